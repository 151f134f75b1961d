/*
 * Orders cache keys by the text before their last underscore. For example, "a_b_480x800" and
 * "a_b_100x100" both reduce to "a_b" and compare equal.
 */
package image.loader.util;

import java.util.Comparator;

/**
 * Compares memory cache keys ("uri_WIDTHxHEIGHT") by their image URI alone, so the keys of one
 * image at different sizes are equal.
 */
public class ImageUriKeyComparator implements Comparator<String> {
	@Override
	public int compare(String key1, String key2) {
		return uri(key1).compareTo(uri(key2));
	}

	private static String uri(String key) {
		int separator = key.lastIndexOf('_');
		// A key with no underscore is compared whole.
		return separator < 0 ? key : key.substring(0, separator);
	}
}
