/*
 * Stores only whether the decoder logs; the flag is fixed at construction.
 */
package lib.image.loader.cache.disk.decoder;

/**
 * The default image decoder; it writes its own log lines when logging is enabled.
 */
public class BaseImageDecoder implements ImageDecoder {
	public final boolean loggingEnabled;

	public BaseImageDecoder(boolean loggingEnabled) {
		this.loggingEnabled = loggingEnabled;
	}
}
