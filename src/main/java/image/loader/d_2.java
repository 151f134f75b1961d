package image.loader;

/**
 * The image loader singleton; it keeps the configuration that the application builds.
 */
public class d_2 {

	private static volatile d_2 instance;

	public ImageLoaderConfiguration configuration;

	/** Returns the singleton, creating it on first use. */
	public static d_2 a() {
		if (instance == null) {
			synchronized (d_2.class) {
				if (instance == null) {
					instance = new d_2();
				}
			}
		}
		return instance;
	}

	/** Keeps the configuration that images are loaded with. */
	public synchronized void a(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
