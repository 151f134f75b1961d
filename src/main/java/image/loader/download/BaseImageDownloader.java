package image.loader.download;

import android.content.Context;

/**
 * Base image downloader
 */
public class BaseImageDownloader implements ImageDownloader {

	/**
	 * A null context throws here, at construction.
	 */
	public BaseImageDownloader(Context context) {
		// The application context is requested but not stored
		context.getApplicationContext();
	}
}
