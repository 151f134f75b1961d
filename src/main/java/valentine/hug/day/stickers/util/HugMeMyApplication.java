/*
 * Sets up the app-wide image loader when the process starts: onCreate fills an
 * ImageLoaderConfiguration.Builder field by field with a 40 MB memory cache size, a 100 MB disk
 * cache size and ten-thread executors. It then supplies a default for each part still null, builds
 * the configuration and hands it to the ImageLoader singleton. The builder's fields are written
 * directly rather than through its setter methods, so the overlap warnings and custom-executor
 * flags are checked by hand here. Every other override only passes its call to the superclass.
 */
package valentine.hug.day.stickers.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.preference.PreferenceManager;

import image.cache.lru.ComparatorCache;
import image.cache.lru.LruCache;
import image.loader.DefaultConfigurationFactory;
import image.loader.DisplayImageOptions;
import image.loader.ImageLoader;
import image.loader.ImageLoaderConfiguration;
import image.loader.download.BaseImageDownloader;
import image.loader.util.ImageLoaderLog;
import image.loader.util.ImageUriKeyComparator;
import lib.image.loader.cache.disk.DefaultFileNameGenerator;
import lib.image.loader.cache.disk.FileNameGenerator;
import lib.image.loader.cache.disk.LimitedDiskCache;
import lib.image.loader.cache.disk.UnlimitedDiskCache;
import lib.image.loader.cache.disk.decoder.BaseImageDecoder;
import lib.image.loader.cache.memory.Cache;

import java.io.File;
import java.io.IOException;

public class HugMeMyApplication extends Application {
    /**
     * Public mutable statics starting at 1 and 0; nothing in this class reads or changes either of
     * them.
     */
    public static int startLevel = 1;
    public static int sharedCounter = 0;

    /**
     * Each override from here through attachBaseContext only calls the superclass version with the
     * same arguments, so behavior is the framework default.
     */
    @Override
    public int checkCallingOrSelfPermission(String permission) {
        return super.checkCallingOrSelfPermission(permission);
    }

    @Override
    public int checkCallingUriPermission(Uri uri, int modeFlags) {
        return super.checkCallingUriPermission(uri, modeFlags);
    }

    @Override
    public int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        return super.checkUriPermission(uri, pid, uid, modeFlags);
    }

    @Override
    public void enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message) {
        super.enforceUriPermission(uri, pid, uid, modeFlags, message);
    }

    @Override
    public ClassLoader getClassLoader() {
        return super.getClassLoader();
    }

    @Override
    public PackageManager getPackageManager() {
        return super.getPackageManager();
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return super.getSharedPreferences(name, mode);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        super.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks componentCallbacks) {
        super.registerComponentCallbacks(componentCallbacks);
    }

    @Override
    public void registerOnProvideAssistDataListener(OnProvideAssistDataListener onProvideAssistDataListener) {
        super.registerOnProvideAssistDataListener(onProvideAssistDataListener);
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        super.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks componentCallbacks) {
        super.unregisterComponentCallbacks(componentCallbacks);
    }

    @Override
    public void unregisterOnProvideAssistDataListener(OnProvideAssistDataListener onProvideAssistDataListener) {
        super.unregisterOnProvideAssistDataListener(onProvideAssistDataListener);
    }

    @Override
    public int checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {
        return super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
    }

    @Override
    public void enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message) {
        super.enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        super.onCreate();
        // Built from the application context; every default created below takes its context from
        // builder.context, not from this Application.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        Cache memoryCache = builder.memoryCache;
        if (memoryCache != null) {
            // The size set next is read only when memoryCache is still null (see the memory block below), so
            // a cache set earlier would make that size have no effect.
            ImageLoaderLog.warn("memoryCache() and memoryCacheSize() calls overlap each other");
        }
        // 40 MB memory cache
        builder.memoryCacheSize = 41943040;
        // diskCacheSize is used only when diskCache is null, so a disk cache set earlier would ignore this 100 MB
        // limit.
        if (builder.diskCache != null) {
            ImageLoaderLog.warn("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // 100 MB disk cache
        builder.diskCacheSize = 104857600;
        // threadPoolSize feeds only executors built here; executors already present keep their own
        // setup and set a custom-executor flag.
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            ImageLoaderLog.warn("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // Ten threads per executor; the value must be set before the createExecutor calls below,
        // which read it along with priority and processing order.
        builder.threadPoolSize = 10;
        if (builder.taskExecutor == null) {
            // Each executor comes from its own createExecutor call with identical size, priority
            // and ordering, so both get the same setup.
            builder.taskExecutor = DefaultConfigurationFactory.createExecutor(builder.threadPoolSize, builder.threadPriority, builder.tasksProcessingOrder);
        } else {
            // The custom-executor flags become true only for executors supplied before this point, never for ones
            // built here.
            builder.customExecutor = true;
        }
        if (builder.taskExecutorForCachedImages == null) {
            builder.taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(builder.threadPoolSize, builder.threadPriority, builder.tasksProcessingOrder);
        } else {
            builder.customExecutorForCachedImages = true;
        }
        // The disk cache is built only if none was supplied, and a default file name generator is
        // filled in first because both cache types below take it.
        if (builder.diskCache == null) {
            if (builder.fileNameGenerator == null) {
                builder.fileNameGenerator = new DefaultFileNameGenerator();
            }
            Context context = builder.context;
            FileNameGenerator fileNameGenerator = builder.fileNameGenerator;
            long diskCacheSize = builder.diskCacheSize;
            int diskCacheFileCount = builder.diskCacheFileCount;
            // Use an "uil-images" subfolder wherever it exists or can be created
            File reserveCacheDir = DefaultConfigurationFactory.getCacheDirectory(context, false);
            File reserveImagesDir = new File(reserveCacheDir, "uil-images");
            if (reserveImagesDir.exists() || reserveImagesDir.mkdir()) {
                reserveCacheDir = reserveImagesDir;
            }
            Cache diskCache = null;
            // This branch is always taken here, because diskCacheSize was set to 104857600 above.
            if (diskCacheSize > 0L || diskCacheFileCount > 0) {
                File baseCacheDir = DefaultConfigurationFactory.getCacheDirectory(context);
                File imagesDir = new File(baseCacheDir, "uil-images");
                // If uil-images neither exists nor can be made, the base directory itself is used;
                // for example a failed mkdir on base/uil-images leaves cacheDir equal to base.
                File cacheDir = !imagesDir.exists() && !imagesDir.mkdir() ? baseCacheDir : imagesDir;
                try {
                    // Both limits pass through: 104857600 bytes and whatever file count the
                    // builder held.
                    diskCache = new LimitedDiskCache(cacheDir, reserveCacheDir, fileNameGenerator, diskCacheSize, diskCacheFileCount);
                } catch (IOException e) {
                    ImageLoaderLog.error(e);
                }
            }
            // diskCache is still null only when the LimitedDiskCache constructor threw; this
            // fallback has no size limit and uses the base cache directory, not the uil-images
            // subfolder.
            if (diskCache == null) {
                diskCache = new UnlimitedDiskCache(DefaultConfigurationFactory.getCacheDirectory(context), reserveCacheDir, fileNameGenerator);
            }
            builder.diskCache = diskCache;
        }
        if (builder.memoryCache == null) {
            Context context = builder.context;
            int memoryCacheSize = builder.memoryCacheSize;
            // A zero size falls back to one eighth of the heap limit, taking the large-heap limit
            // when the manifest flag is on; for example a 256 MB class gives 256 * 1048576 / 8 =
            // 33554432 bytes.
            if (memoryCacheSize == 0) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                int memoryClass = activityManager.getMemoryClass();
                boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
                // One eighth of the memory class, in bytes
                memoryCacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            }
            // Sized in bytes, so with the value set above this is a 41943040-byte LRU cache.
            builder.memoryCache = new LruCache(memoryCacheSize);
        }
        // Wrapping runs after the memory cache is created, so ComparatorCache always wraps a
        // non-null cache and compares keys with ImageUriKeyComparator.
        if (builder.denyCacheImageMultipleSizes) {
            builder.memoryCache = new ComparatorCache(builder.memoryCache, new ImageUriKeyComparator());
        }
        // Downloader, decoder and default display options each get a default only when still null;
        // the decoder takes the builder's writeLogs flag.
        if (builder.downloader == null) {
            builder.downloader = new BaseImageDownloader(builder.context);
        }
        if (builder.imageDecoder == null) {
            builder.imageDecoder = new BaseImageDecoder(builder.writeLogs);
        }
        if (builder.defaultDisplayImageOptions == null) {
            builder.defaultDisplayImageOptions = new DisplayImageOptions.Builder().build();
        }
        // Every field must be filled before this point, since the configuration is built from the
        // builder as it stands; the second argument is passed as null.
        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration(builder, null);
        // Installs the configuration on the shared ImageLoader instance in Application.onCreate,
        // which runs before any activity is created.
        ImageLoader.getInstance().init(imageLoaderConfiguration);
    }
}
