package ads;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import valentine.hug.day.stickers.R;
import valentine.hug.day.stickers.util.HugMeMyApplication;

public class InterstitialManager {
    /**
     * Shared by every manager; null means there is no ad to show.
     */
    public static InterstitialAd ad;

    /**
     * Loads the next {@link InterstitialAd} when a network is available, otherwise clears it.
     * @param ctx The {@link Context} used to load the ad.
     */
    public static void preload(final Context ctx) {
        if(isNetworkAvailable(ctx)){
            try {
                ad = new InterstitialAd(ctx);
                ad.setAdUnitId(ctx.getString(R.string.ADMOB_INTERESTITIAL_AD_ID));
                ad.loadAd(new AdRequest.Builder().build());
                // A load failure clears the shared ad through this listener.
                ad.setAdListener(new InterstitialResetListener());
            }
            catch(Exception e){}
        }
        else {
            ad=null;
        }
    }

    /**
     * Shows the loaded {@link InterstitialAd} on every (startLevel + 1)-th call, otherwise runs the callback at once.
     * @param ctx The {@link Context} used to show the ad.
     * @param adCallback The {@link AdCallback} executed after the ad is closed or when no ad is shown.
     */
    public void showOrFallback(final Context ctx, final AdCallback adCallback) {
        try {
            // With no network or no ad, the caller continues at once.
            if (!isNetworkAvailable(ctx) || ad == null) {
                adCallback.onFinished();
                return;
            }
            int show = HugMeMyApplication.startLevel;
            // Negative levels become 1, so the modulo below never divides by zero or a negative
            // number. A level of 2 gives 3, so an ad is offered on calls 1, 4, 7 and so on.
            if (show < 0) {
                show = 1;
            } else {
                show++;
            }
            if (HugMeMyApplication.sharedCounter % show == 0) {
                // The counter stays at zero while the ad is unavailable, so the next call tries to
                // show again.
                HugMeMyApplication.sharedCounter = 0;
                if (ad != null) {
                    if (ad.isLoaded()) {
                        ad.show();
                        // Replacing the reset listener means closing the ad runs the callback,
                        // bumps the counter and preloads the next ad.
                        ad.setAdListener(new InterstitialCloseListener(this, adCallback, ctx));
                    } else {
                        adCallback.onFinished();
                        preload(ctx);
                    }
                } else {
                    adCallback.onFinished();
                    preload(ctx);
                }
            } else {
                adCallback.onFinished();
                // Skipped calls advance the counter toward the next multiple of show.
                HugMeMyApplication.sharedCounter++;
            }
        } catch (Exception e) {
            adCallback.onFinished();
            preload(ctx);
        }
    }

    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
}
