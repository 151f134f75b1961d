package image.loader.display;

/**
 * Holder without state; a new instance is the default displayer of display options. It displays a
 * loaded image as it is, with no animation.
 */
public final class DefaultImageDisplayer {
}
