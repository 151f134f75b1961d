/*
 * Builds fixed-size thread pools for image loading and picks the cache folder, falling back to
 * internal storage when external storage is unusable.
 */
package image.loader;

import android.content.Context;
import android.os.Environment;

import image.loader.type.QueueOrder;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Factory of the image loader's executors and cache folders.
 */
public final class DefaultConfigurationFactory {

	/**
	 * A pool of exactly {@code threads} threads at {@code priority}, taking queued tasks first in,
	 * first out or, for LIFO, newest first.
	 */
	public static Executor createExecutor(int threads, final int priority, QueueOrder order) {
		BlockingQueue<Runnable> queue = order == QueueOrder.LIFO ? new LinkedBlockingDeque<Runnable>() {
			@Override
			public boolean offer(Runnable runnable) {
				// ThreadPoolExecutor enqueues through offer and workers take from the head, so
				// putting each task first makes the newest run next: with A, B and C waiting, C
				// runs first.
				return offerFirst(runnable);
			}
		} : new LinkedBlockingQueue<Runnable>();
		// Thread names are numbered from 1 within each executor.
		final AtomicInteger count = new AtomicInteger(1);
		ThreadFactory factory = runnable -> {
			Thread thread = new Thread(runnable, "uil-pool-thread-" + count.getAndIncrement());
			thread.setPriority(priority);
			return thread;
		};
		// Core size equals maximum size and the queue is unbounded, so the pool stays at exactly
		// threads threads.
		return new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS, queue, factory);
	}

	/** The app's cache folder: on external storage when preferred and mounted, else internal. */
	public static File getCacheDirectory(Context context, boolean preferExternal) {
		File dir = null;
		if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir = context.getExternalCacheDir();
		}
		// getExternalCacheDir may return null, so internal storage is the fallback in that case
		// too.
		return dir != null ? dir : context.getCacheDir();
	}

	/** The app's cache folder, external storage preferred. */
	public static File getCacheDirectory(Context context) {
		return getCacheDirectory(context, true);
	}
}
