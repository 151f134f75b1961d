package image.loader.display;

/**
 * Holder without state; a new instance is the default displayer of display options.
 */
public final class ImageSize {
}
