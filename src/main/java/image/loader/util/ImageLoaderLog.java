/*
 * Static helpers that print formatted messages, plus any throwable's stack trace, to the Android
 * log under ImageLoaderConstants.TAG, unless the volatile loggingEnabled switch is off.
 */
package image.loader.util;

import android.util.Log;

import image.loader.ImageLoaderConstants;

public final class ImageLoaderLog {

	public static volatile boolean writeDebugLogs;

	public static volatile boolean loggingEnabled = true;

	public static void warn(String message, Object... args) {
		log(Log.WARN, null, message, args);
	}

	/** Prints error log */
	public static void error(Throwable error) {
		log(Log.ERROR, error, null);
	}


	public static void log(int priority, Throwable error, String message, Object... args) {

		if (!loggingEnabled) return;

		// Formatting runs only when arguments are given, so a message with a stray percent sign
		// and no args prints as is.
		if (args.length > 0) {
			message = String.format(message, args);
		}

		if (error != null) {
			if (message == null) {
				message = error.getMessage();
			}
			message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(error));
		}
		Log.println(priority, ImageLoaderConstants.TAG, message);

	}
}
