/*
 * Holds the one ImageLoader and the configuration it was last given.
 */
package image.loader;

/**
 * The image loader singleton; it keeps the configuration that the application builds.
 */
public class ImageLoader {

	private static volatile ImageLoader instance;

	public ImageLoaderConfiguration configuration;

	/** Returns the singleton, creating it on first use. */
	public static ImageLoader getInstance() {
		// Double-checked locking; volatile makes a fully built instance visible to other threads.
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if (instance == null) {
					instance = new ImageLoader();
				}
			}
		}
		return instance;
	}

	/** Keeps the configuration that images are loaded with. */
	public synchronized void init(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
