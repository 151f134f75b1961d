/*
 * When a native app-install ad loads, inflates the ad layout and sizes the home screen's
 * placeholder frame. It then fills the view through HomeScreen.populateAppInstallAd and makes it
 * the frame's only child.
 */
package sticker.ui;

import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import valentine.hug.day.stickers.HomeScreen;
import valentine.hug.day.stickers.R;

public class AppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    public final HomeScreen screen;

    public AppInstallAdListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        FrameLayout frameLayout =
                screen.findViewById(R.id.native_ad_placeholder);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) screen.getLayoutInflater().inflate(R.layout.ad_app_install, null);
        Display display = screen.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // The height is 60% of the display width, and the multiply comes first so integer division
        // keeps precision: a width of 1080 gives 1080*60/100 = 648 pixels.
        layoutParams.height = width * 60 / 100;
        frameLayout.setLayoutParams(layoutParams);
        HomeScreen.populateAppInstallAd(screen, ad, adView);
        // Clearing first means a later ad replaces the earlier one instead of stacking under it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
