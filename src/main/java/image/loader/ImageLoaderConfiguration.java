/*
 * Builds the image loader's configuration from a Builder whose public fields carry defaults: three
 * threads at priority 3, FIFO queue order, zero sizes, and null executors, downloader, decoder and
 * caches. The Builder keeps the application context and exposes each field through a static getter
 * that takes the builder. The constructor reads through these getters and calls validate, and it
 * keeps only the two executors and the downloader as final fields. It also copies the builder's
 * writeLogs flag into the static ImageLoaderLog.writeDebugLogs, which every logging call reads.
 */
package image.loader;

import android.content.Context;
import android.content.res.Resources;

import lib.image.loader.cache.disk.FileNameGenerator;
import lib.image.loader.cache.disk.decoder.ImageDecoder;
import lib.image.loader.cache.memory.Cache;

import image.loader.download.ImageDownloader;
import image.loader.type.QueueOrder;
import image.loader.util.ImageLoaderLog;

import java.util.concurrent.Executor;

/**
 * An image's initialization parameter and operation configuration class.
 */
public final class ImageLoaderConfiguration {

	/**
	 * Null unless the builder's taskExecutor was set, since the constructor copies the builder
	 * value as is.
	 */
	public final Executor taskExecutor;
	public final Executor taskExecutorForCachedImages;

	/**
	 * Copied unchanged from the builder, so it is null when no downloader was assigned.
	 */
	public final ImageDownloader downloader;

	/**
	 * An ImageLoaderConfiguration Builder class
	 */
	public static class Builder {

		public Context context;

		/**
		 * Shared default for tasksProcessingOrder, so requests run in the order they arrive.
		 */
		public static final QueueOrder DEFAULT_QUEUE_ORDER = QueueOrder.FIFO;

		public int threadPoolSize = 3;
		public int maxImageHeight = 0;
		public int maxImageWidth = 0;
		public int memoryCacheSize = 0;
		public long diskCacheSizeLimit = 0L;
		public int memoryCacheSizePercentage = 0;
		public int diskCacheSize = 0;
		public int diskCacheFileCount = 0;

		public Executor taskExecutor = null;
		public Executor taskExecutorForCachedImages = null;
		public boolean denyCacheImageMultipleSizes = false;
		/** Set when an executor was supplied before the builder's own would be made. */
		public boolean customExecutor = false;
		public boolean customExecutorForCachedImages = false;

		public ImageDownloader downloader = null;
		public ImageDecoder imageDecoder = null;

		public boolean threadPriorityLowered = false;
		public int threadPriority = 3;
		public boolean memoryCacheEnabled = false;
		public QueueOrder tasksProcessingOrder = DEFAULT_QUEUE_ORDER;

		/**
		 * Has no initializer, so it holds null until assigned, just like the fields set to null
		 * explicitly.
		 */
		public Cache memoryCache;

		public Cache diskCache = null;
		public FileNameGenerator fileNameGenerator = null;

		public DisplayImageOptions defaultDisplayImageOptions = null;

		public boolean writeLogs = false;

		/** Creates a builder that keeps the application context */
		public Builder(Context context) {
			// Keeps the application context rather than the one passed in, so a builder made from
			// an Activity does not hold on to that Activity; a null context throws
			// NullPointerException here.
			this.context = context.getApplicationContext();
		}

		/**
		 * Each static accessor takes the builder as an argument and returns its field unchanged;
		 * the configuration constructor reads every value through these.
		 */
		public static Context getContext(Builder builder) {
			return builder.context;
		}

		public static int getMaxImageWidth(Builder builder) {
			return builder.maxImageWidth;
		}

		public static QueueOrder getTasksProcessingOrder(Builder builder) {
			return builder.tasksProcessingOrder;
		}

		public static FileNameGenerator getFileNameGenerator(Builder builder) {
			return builder.fileNameGenerator;
		}

		public static Cache getDiskCache(Builder builder) {
			return builder.diskCache;
		}

		public static DisplayImageOptions getDefaultDisplayImageOptions(Builder builder) {
			return builder.defaultDisplayImageOptions;
		}

		public static ImageDownloader getDownloader(Builder builder) {
			return builder.downloader;
		}

		public static Cache getMemoryCache(Builder builder) {
			return builder.memoryCache;
		}

		public static boolean isDenyCacheImageMultipleSizes(Builder builder) {
			return builder.denyCacheImageMultipleSizes;
		}

		public static boolean isThreadPriorityLowered(Builder builder) {
			return builder.threadPriorityLowered;
		}

		public static boolean isWriteLogs(Builder builder) {
			return builder.writeLogs;
		}

		public static int getMaxImageHeight(Builder builder) {
			return builder.maxImageHeight;
		}

		public static int getMemoryCacheSize(Builder builder) {
			return builder.memoryCacheSize;
		}

		public static int getDiskCacheSize(Builder builder) {
			return builder.diskCacheSize;
		}

		public static Executor getTaskExecutor(Builder builder) {
			return builder.taskExecutor;
		}

		public static Executor getTaskExecutorForCachedImages(Builder builder) {
			return builder.taskExecutorForCachedImages;
		}

		public static int getThreadPoolSize(Builder builder) {
			return builder.threadPoolSize;
		}

		public static int getThreadPriority(Builder builder) {
			return builder.threadPriority;
		}

		/** Currently performs no checks */
		public static void validate(Builder builder) {
		}

	}

	/**
	 * Needs a builder whose context field is non-null, because getResources is called on it first.
	 */
	public ImageLoaderConfiguration(final ImageLoaderConfiguration.Builder builder, SchemeSwitchMap schemeSwitchMap) {

		Resources resources = Builder.getContext(builder).getResources();

		int maxImageWidthForMemoryCache = Builder.getMaxImageWidth(builder);
		int maxImageHeightForMemoryCache = Builder.getMaxImageHeight(builder);

		int memoryCacheSize = Builder.getMemoryCacheSize(builder);
		int diskCacheSize = Builder.getDiskCacheSize(builder);

		// Called after the widths, heights and cache sizes have been read and before the executors
		// are copied.
		Builder.validate(builder);

		// The two executors and the downloader are the only builder values kept on the
		// configuration.
		taskExecutor = Builder.getTaskExecutor(builder);
		taskExecutorForCachedImages = Builder.getTaskExecutorForCachedImages(builder);
		int threadPoolSize = Builder.getThreadPoolSize(builder);
		int threadPriority = Builder.getThreadPriority(builder);

		QueueOrder tasksProcessingOrder = Builder.getTasksProcessingOrder(builder);
		FileNameGenerator fileNameGenerator = Builder.getFileNameGenerator(builder);
		Cache diskCache = Builder.getDiskCache(builder);
		DisplayImageOptions defaultDisplayImageOptions = Builder.getDefaultDisplayImageOptions(builder);
		downloader = Builder.getDownloader(builder);

		Cache memoryCache = Builder.getMemoryCache(builder);

		boolean denyCacheImageMultipleSizesInMemory = Builder.isDenyCacheImageMultipleSizes(builder);

		boolean threadPriorityLowered = Builder.isThreadPriorityLowered(builder);
		// The flag is static and volatile, so the most recently constructed configuration decides
		// debug logging for the whole process and every thread sees it.
		ImageLoaderLog.writeDebugLogs = Builder.isWriteLogs(builder);

	}


}
