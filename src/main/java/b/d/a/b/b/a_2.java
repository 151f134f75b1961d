package b.d.a.b.b;

import lib.image.loader.cache.disk.decoder.ImageDecoder;

/**
 * The default image decoder; it writes its own log lines when logging is enabled.
 */
public class a_2 implements ImageDecoder {
	public final boolean loggingEnabled;

	public a_2(boolean loggingEnabled) {
		this.loggingEnabled = loggingEnabled;
	}
}
