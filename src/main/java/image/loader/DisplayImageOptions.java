/*
 * Holds image display settings that are filled in through the nested Builder, whose public fields
 * carry the defaults. With no changes a builder has no placeholder resources or drawables (0 and
 * null), caching off, no delay, a new DefaultImageDisplayer and a fresh BitmapFactory.Options
 * marked purgeable and input-shareable. build() hands the builder to the constructor, which reads
 * each field in turn.
 */
package image.loader;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import image.loader.display.DefaultImageDisplayer;
import image.loader.type.ImageScaleType;

/**
 * Contains options for image displaying. Instances are created with {@link Builder}.
 */
public final class DisplayImageOptions {

	public DisplayImageOptions(Builder builder, AccessMarker marker) {
		// The builder's values are read but not retained
		int imageResOnLoading = builder.imageResOnLoading;
		int imageResForEmptyUri = builder.imageResForEmptyUri;
		int imageResOnFail = builder.imageResOnFail;
		Drawable imageOnLoading = builder.drawableOnLoading;
		Drawable imageForEmptyUri = builder.drawableForEmptyUri;
		Drawable imageOnFail = builder.drawableOnFail;
		boolean cacheInMemory = builder.cacheInMemory;
		boolean cacheOnDisk = builder.cacheOnDisk;
		boolean considerExifParams = builder.considerExifParams;
		ImageScaleType imageScaleType = builder.imageScaleType;
		BitmapFactory.Options decodingOptions = builder.decodingOptions;
		int delayBeforeLoading = builder.delayBeforeLoading;
		boolean resetViewBeforeLoading = builder.resetViewBeforeLoading;
		Object extraForDownloader = builder.extraForDownloader;
		DefaultImageDisplayer displayer = builder.displayer;
		Handler handler = builder.handler;
		boolean syncLoading = builder.syncLoading;
	}

	/**
	 * Builder for {@link DisplayImageOptions}
	 */
	public static class Builder {
		public int imageResOnLoading = 0;
		public int imageResForEmptyUri = 0;
		public int imageResOnFail = 0;
		public Drawable drawableOnLoading = null;
		public Drawable drawableForEmptyUri = null;
		public Drawable drawableOnFail = null;
		public boolean cacheInMemory = false;
		public boolean cacheOnDisk = false;
		public boolean considerExifParams = false;
		public ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
		/**
		 * Each builder makes its own Options object, so flags changed on one builder do not carry
		 * over to another.
		 */
		public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
		public int delayBeforeLoading = 0;
		public boolean resetViewBeforeLoading = false;
		public Object extraForDownloader = null;
		/**
		 * A new displayer for each builder, so no two builders share one displayer instance.
		 */
		public DefaultImageDisplayer displayer = new DefaultImageDisplayer();
		public Handler handler = null;
		public boolean syncLoading = false;

		/**
		 * Purgeable and input-shareable let the system reclaim decoded pixel memory and decode
		 * again from the kept input when the bitmap is next drawn.
		 */
		public Builder() {
			decodingOptions.inPurgeable = true;
			decodingOptions.inInputShareable = true;
		}

		public DisplayImageOptions build() {
			return new DisplayImageOptions(this,null);
		}
	}

}
