/*
 * Covers the settings link switch, the privacy page and the exit flow, each reached by clicking
 * through from HomeScreen. The helpers read the next intent an activity started, check its target
 * class and rebuild that activity from the same intent, so extras reach it as they would on a
 * device. shareLinkText opens a heart-sticker grid, taps the first cell and returns the link text
 * of the shared intent. That text shows whether the "disableLink" preference written by the
 * settings switch reaches a later share.
 */
package valentine.hug.day.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsPrivacyExitTest {
    /**
     * Consumes the intent, so a second call returns the one started after it, or null.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Fails if the last start went to another class, then builds the target with that intent so
     * its extras match a real launch.
     */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String shareLinkText() {
        // FileProvider caches its roots for the JVM, and each test has its own external storage
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Category and count are passed as strings, which is the form the grid reads them in.
        Intent grid = new Intent().putExtra("category", "heart_stickers").putExtra("number", "3");
        StickerShareActivity share = Robolectric.buildActivity(StickerShareActivity.class, grid).setup().get();
        // Lets posted work run so the grid has child views before one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        GridView stickers = share.findViewById(R.id.stickers_grid);
        // Taps the first laid-out cell, position 0, which starts the share chooser.
        stickers.performItemClick(stickers.getChildAt(0), 0, 0);
        Intent chooser = next(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text sits on the wrapped send intent, not on the chooser; it is null when the link
        // is switched off.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Goes through the home screen's button, so the test also checks that settings is reached from
     * there.
     */
    private static HugMeSettingActivity openSettings() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.findViewById(R.id.settings_button).performClick();
        return started(home, HugMeSettingActivity.class);
    }

    /** The link switch, on by default, writes disableLink, which a later sticker share reads. */
    @Test
    public void settingsSwitchTogglesShareLink() {
        // The share writes the sticker to external storage, so without a mounted state
        // shareLinkText would find no chooser.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HugMeSettingActivity settings = openSettings();
        CompoundButton link = settings.findViewById(R.id.link_switch);
        assertTrue(link.isChecked());
        link.performClick();
        // The fallback here is true, so false can only come from a value the switch wrote.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("disableLink", true));
        assertNull(shareLinkText());
        link.performClick();
        // Switching back on brings the share link text back into the next share.
        assertTrue(shareLinkText().contains(settings.getString(R.string.share_bitly)));
    }

    /** The settings entry opens the policy page with JavaScript on; a followed link loads in the same WebView. */
    @Test
    public void privacyPolicyLoadsInWebViewAndKeepsLinksInside() {
        HugMeSettingActivity settings = openSettings();
        settings.findViewById(R.id.privacy_policy).performClick();
        // Entering through settings also checks that the privacy entry starts WebActivity.
        WebActivity web = started(settings, WebActivity.class);
        WebView view = web.findViewById(R.id.webView1);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("privacy-policy"));
        // Returning true means the client handles the URL itself, and the next assert shows it
        // loaded it into the same view instead of handing it out.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/terms"));
        assertEquals("https://example.org/terms", shadowOf(view).getLastLoadedUrl());
    }

    /** Back with no exit ad opens the goodbye screen, which finishes itself after its delay. */
    @Test
    public void backWithoutExitAdShowsGoodbyeThatFinishesItself() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        GoodByeActivity bye = started(home, GoodByeActivity.class);
        assertEquals(bye.getString(R.string.goodbye_text), ((TextView) bye.findViewById(R.id.goodbye_text)).getText().toString());
        assertFalse(bye.isFinishing());
        // Moves the looper clock three seconds ahead, which has to cover the goodbye screen's
        // finish delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(bye.isFinishing());
    }
}
