/*
 * Holds a disk cache's folders, its name generator, and its size and count limits, and makes sure
 * the main folder exists before anything is stored.
 */
package lib.image.loader.cache.disk;

import lib.image.loader.cache.memory.Cache;

import java.io.File;
import java.io.IOException;

/**
 * Disk cache limited in total size and in file count (zero means no limit of that kind).
 */
public class LimitedDiskCache implements Cache {
	public final File cacheDir;
	public final File reserveCacheDir;
	public final FileNameGenerator fileNameGenerator;
	public final long maxSize;
	public final int maxFileCount;

	/** @throws IOException when the cache folder can't be created */
	public LimitedDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator, long maxSize, int maxFileCount)
			throws IOException {
		// An existing folder passes; otherwise it is created, and a failure, such as a plain file
		// already at that path, throws.
		if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
			throw new IOException("Can't create cache folder " + cacheDir);
		}
		this.cacheDir = cacheDir;
		this.reserveCacheDir = reserveCacheDir;
		this.fileNameGenerator = fileNameGenerator;
		this.maxSize = maxSize;
		this.maxFileCount = maxFileCount;
	}
}
