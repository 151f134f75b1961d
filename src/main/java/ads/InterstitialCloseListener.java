/*
 * Is attached to an interstitial once it is shown. Closing the ad, or a failed load, counts one
 * step in the shared counter and runs the callback. Closing also preloads the next ad.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

import valentine.hug.day.stickers.util.HugMeMyApplication;

public class InterstitialCloseListener extends AdListener {
    public final AdCallback callback;
    public final Context context;

    public InterstitialCloseListener(InterstitialManager interstitialManager, AdCallback adCallback, Context c) {
        this.callback = adCallback;
        context = c;
    }

    @Override
    public void onAdClosed() {
        HugMeMyApplication.sharedCounter++;
        callback.onFinished();
        // The shown ad cannot be reused, so a fresh one is loaded for the next call.
        InterstitialManager.preload(context);
    }

    @Override
    public void onAdFailedToLoad(int error) {
        HugMeMyApplication.sharedCounter++;
        callback.onFinished();
    }
}
