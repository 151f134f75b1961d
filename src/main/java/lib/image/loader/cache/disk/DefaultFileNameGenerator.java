package lib.image.loader.cache.disk;

/**
 * The default name generator of the disk cache.
 */
public class DefaultFileNameGenerator implements FileNameGenerator {
}
