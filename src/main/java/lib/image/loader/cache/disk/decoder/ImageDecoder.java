package lib.image.loader.cache.disk.decoder;

/**
 * Turns loaded image data into bitmaps.
 */
public interface ImageDecoder {
}
