/*
 * Sets the shared interstitial to null when it fails to load, so the next show attempt runs its
 * callback at once.
 */
package ads;

import com.google.android.gms.ads.AdListener;

public final class InterstitialResetListener extends AdListener {

    @Override
    public void onAdFailedToLoad(int errorCode) {
        InterstitialManager.ad = null;
    }
}
