/*
 * Keeps the folders and name generator of an unbounded disk cache.
 */
package lib.image.loader.cache.disk;

import lib.image.loader.cache.memory.Cache;

import java.io.File;

/**
 * Disk cache with no limit on size or file count. Files go to the cache folder, or to the reserve
 * folder when the cache folder can't be used.
 */
public class UnlimitedDiskCache implements Cache {
	public final File cacheDir;
	public final File reserveCacheDir;
	public final FileNameGenerator fileNameGenerator;

	/**
	 * Unlike LimitedDiskCache, nothing here checks or creates the folders, so they may not exist
	 * yet.
	 */
	public UnlimitedDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
		this.cacheDir = cacheDir;
		this.reserveCacheDir = reserveCacheDir;
		this.fileNameGenerator = fileNameGenerator;
	}
}
