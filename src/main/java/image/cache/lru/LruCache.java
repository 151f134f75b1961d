package image.cache.lru;

import lib.image.loader.cache.memory.Cache;

import java.util.LinkedHashMap;

public class LruCache implements Cache {

	/** Maximum size of this cache */
	public final int maxSize;

	/**
	 * @param maxSize maximum size of the cache, must be positive
	 */
	public LruCache(int maxSize) {
		// Zero and negative sizes are rejected before any field is set, so maxSize is always
		// positive.
		if (maxSize <= 0) {
			throw new IllegalArgumentException("maxSize <= 0");
		}
		this.maxSize = maxSize;
		// The access-ordered map is created but not kept
		new LinkedHashMap<>(0, 0.75f, true);
	}

	@Override
	public synchronized final String toString() {
		return String.format("LruCache[maxSize=%d]", maxSize);
	}
}
