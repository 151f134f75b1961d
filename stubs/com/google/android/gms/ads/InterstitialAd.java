// Stand-in for Google Mobile Ads (an ad service, not rebuilt): an interstitial that never loads.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad is ever served, so nothing is loaded. */
    public void loadAd(AdRequest request) {
    }

    /**
     * Always false here, unlike a real ad once it has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    /** Only a loaded ad can be shown, and none ever is. */
    public void show() {
    }
}
