package image.cache.lru;

import lib.image.loader.cache.memory.Cache;

import java.util.Comparator;

/**
 * Cache created from a wrapped cache and a key comparator. Neither argument is retained.
 */
public class ComparatorCache implements Cache {

	/**
	 * Instances have no fields, so equality and hashing are by identity.
	 */
	public ComparatorCache(Cache bitmapCache, Comparator<String> keyComparator) {
	}

}
