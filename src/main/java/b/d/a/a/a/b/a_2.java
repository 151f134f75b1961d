package b.d.a.a.a.b;

import lib.image.loader.cache.disk.FileNameGenerator;

/**
 * The default name generator of the disk cache.
 */
public class a_2 implements FileNameGenerator {
}
