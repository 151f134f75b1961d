package image.loader.display;

/**
 * Displays a loaded image as it is, with no animation.
 */
public final class DefaultImageDisplayer {
}
