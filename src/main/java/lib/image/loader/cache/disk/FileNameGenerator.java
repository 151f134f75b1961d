package lib.image.loader.cache.disk;

/**
 * Names the files that a disk cache stores images under.
 */
public interface FileNameGenerator {
}
