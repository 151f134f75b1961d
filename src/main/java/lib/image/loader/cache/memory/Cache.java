package lib.image.loader.cache.memory;

/**
 * A cache of loaded images: the memory caches and the disk caches of the image loader.
 */
public interface Cache {
}
