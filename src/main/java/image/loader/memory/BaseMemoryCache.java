/*
 * Memory cache whose constructor takes a soft-reference flag and keeps no state.
 */
package image.loader.memory;

import lib.image.loader.cache.memory.Cache;

public class BaseMemoryCache implements Cache {

	public BaseMemoryCache(boolean usesSoftReference) {
	}

}
