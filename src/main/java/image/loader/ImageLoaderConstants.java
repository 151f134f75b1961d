package image.loader;

import image.loader.util.ImageLoaderLog;

/**
 * Holds the loader's log tag and a check that only warns, without throwing, when the singleton has
 * no configuration yet.
 */
public final class ImageLoaderConstants {

	/** Log tag of the image loader */
	public static final String TAG = "ImageLoader";

	/** Warns when images are about to be used before the loader was given its configuration. */
	public static void init() {
		if (ImageLoader.getInstance().configuration == null) {
			ImageLoaderLog.warn("ImageLoader must be init with configuration before using");
		}
	}
}
