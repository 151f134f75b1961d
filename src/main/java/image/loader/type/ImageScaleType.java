package image.loader.type;

/**
 * Defines image scale types.
 */
public enum ImageScaleType {
	NONE,
	NONE_SAFE,
	/**
	 * Default scale type of DisplayImageOptions.Builder.
	 */
	IN_SAMPLE_POWER_OF_2,
	IN_SAMPLE_INT,
	EXACTLY,
	EXACTLY_STRETCHED
}
