package image.loader;

import image.loader.download.ImageDownloader;

/**
 * Switch map for specific schemes, indexed by scheme ordinal.
 */
public class SchemeSwitchMap {

	/**
	 * Sized to the Scheme enum, so any scheme not assigned below maps to zero.
	 */
	public static final int[] schemeSwitchMap = new int[ImageDownloader.Scheme.values().length];

	static {
		// Each assignment is guarded on its own, so one absent constant leaves the other entry
		// set.
		try {
			schemeSwitchMap[ImageDownloader.Scheme.HTTP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			schemeSwitchMap[ImageDownloader.Scheme.HTTPS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
