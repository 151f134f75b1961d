package image.loader.memory;

/**
 * Instances carry no fields, so every instance behaves the same.
 */
public class BaseMemoryCache implements MemoryCache {

	public BaseMemoryCache(boolean usesSoftReference) {
	}

}
