/*
 * Robolectric test that starts the app's launcher activity. It checks the menu texts, the empty
 * native ad container, and the image loader configuration the application set up.
 */
package valentine.hug.day.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import image.loader.ImageLoader;
import image.loader.ImageLoaderConfiguration;
import image.loader.download.BaseImageDownloader;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valentine.hug.day.stickers.util.HugMeMyApplication;

/** The launcher intent opens HomeScreen, after the application configured the image loader. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void launcherOpensHomeMenuWithConfiguredImageLoader() {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms that the manifest's application class ran, because the loader checks below
        // depend on it.
        assertTrue(app instanceof HugMeMyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent must resolve to HomeScreen itself.
        assertEquals(HomeScreen.class.getName(), launch.getComponent().getClassName());

        // setup drives the activity through create, start and resume.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, launch).setup().get();
        assertEquals("Hug Stickers", ((Button) home.findViewById(R.id.hug_stickers_button)).getText().toString());
        assertEquals("Quotes", ((Button) home.findViewById(R.id.quotes_button)).getText().toString());
        // the ad stand-in fills nothing
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_placeholder)).getChildCount());

        ImageLoaderConfiguration configuration = ImageLoader.getInstance().configuration;
        // Both executors are expected to have ten threads. The cached-image one is checked through
        // its maximum, which equals its core size for pools from createExecutor.
        assertEquals(10, ((ThreadPoolExecutor) configuration.taskExecutor).getCorePoolSize());
        assertEquals(10, ((ThreadPoolExecutor) configuration.taskExecutorForCachedImages).getMaximumPoolSize());
        assertTrue(configuration.downloader instanceof BaseImageDownloader);
        // The disk cache folder must already exist under the internal cache folder.
        assertTrue(new File(app.getCacheDir(), "uil-images").isDirectory());
    }
}
