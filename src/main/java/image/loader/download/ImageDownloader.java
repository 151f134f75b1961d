/*
 * Names the URI schemes an image source can have.
 */
package image.loader.download;

/**
 * Fetches images by URI.
 */
public interface ImageDownloader {

	/** The URI schemes an image can come from. */
	enum Scheme {
		HTTP, HTTPS, FILE, CONTENT, ASSETS, DRAWABLE, UNKNOWN
	}
}
