/*
 * Checks how InterstitialManager paces interstitial ads against the shared static startLevel and
 * sharedCounter, and against its static preloaded ad. Each test sets startLevel to 1 and
 * sharedCounter to 0 and runs a preload. Then it drives showOrFallback or the two listeners and
 * counts how often the callback ran. The callback must run on every path, whether an ad is shown,
 * skipped, missing or failed. The counter moves only on a skipped call or a closed or failed ad,
 * and an unloaded ad is swapped for a new preload when its turn comes.
 */
package valentine.hug.day.stickers.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ads.AdCallback;
import ads.InterstitialCloseListener;
import ads.InterstitialManager;
import ads.InterstitialResetListener;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valentine.hug.day.stickers.util.HugMeMyApplication;

@RunWith(RobolectricTestRunner.class)
public class InterstitialPacingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final InterstitialManager manager = new InterstitialManager();
    private int runs;
    /**
     * Counts callback runs, so each assert shows whether the caller was resumed exactly once per
     * call.
     */
    private final AdCallback callback = () -> runs++;

    @Before
    public void reset() {
        HugMeMyApplication.startLevel = 1;
        HugMeMyApplication.sharedCounter = 0;
        // Fills the static ad that the pacing cases compare against.
        InterstitialManager.preload(context);
    }

    /** No network: the callback runs at once and preload clears the ad; network but no ad: the callback runs too. */
    @Test
    public void noNetworkOrNoAdRunsCallbackAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the manager skips the ad and calls back at once.
        shadowOf(cm).setActiveNetworkInfo(null);
        manager.showOrFallback(context, callback);
        assertEquals(1, runs);
        // Preloading without a network leaves no ad at all.
        InterstitialManager.preload(context);
        assertNull(InterstitialManager.ad);
        shadowOf(cm).setActiveNetworkInfo(network);
        manager.showOrFallback(context, callback);
        assertEquals(2, runs);
        // Neither fallback touches the counter.
        assertEquals(0, HugMeMyApplication.sharedCounter);
    }

    /** startLevel 1: a skipped call advances the counter; on a multiple of 2 the unloaded ad is dropped for a fresh preload. */
    @Test
    public void adTriedOnEveryOtherCallAndReloadedWhenNotLoaded() {
        InterstitialAd first = InterstitialManager.ad;
        // With the counter at 1, this call is skipped: the callback runs, the counter becomes 2
        // and the same ad is kept.
        HugMeMyApplication.sharedCounter = 1;
        manager.showOrFallback(context, callback);
        assertEquals(1, runs);
        assertEquals(2, HugMeMyApplication.sharedCounter);
        assertSame(first, InterstitialManager.ad);
        // At 2 the ad is tried, but it never loaded in the test. The callback runs, the counter
        // resets to 0 and a new ad replaces the old one.
        manager.showOrFallback(context, callback);
        assertEquals(2, runs);
        assertEquals(0, HugMeMyApplication.sharedCounter);
        assertNotNull(InterstitialManager.ad);
        assertNotSame(first, InterstitialManager.ad);
    }

    /** A failed preload clears the shared ad; a closed or failed shown ad advances the counter and runs the callback. */
    @Test
    public void listenersClearFailedAdAndKeepCounter() {
        // A failed preload clears the shared ad, whatever the error code.
        new InterstitialResetListener().onAdFailedToLoad(0);
        assertNull(InterstitialManager.ad);
        InterstitialCloseListener close = new InterstitialCloseListener(manager, callback, context);
        // Closing the ad advances the counter from 0 to 1, runs the callback and preloads a new
        // ad.
        close.onAdClosed();
        assertEquals(1, HugMeMyApplication.sharedCounter);
        assertEquals(1, runs);
        assertNotNull(InterstitialManager.ad);
        // A failed shown ad is treated like a close: the counter goes to 2 and the callback runs
        // again.
        close.onAdFailedToLoad(3);
        assertEquals(2, HugMeMyApplication.sharedCounter);
        assertEquals(2, runs);
    }
}
