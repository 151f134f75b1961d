/*
 * Launcher menu. The hug stickers button goes through the interstitial manager, the other three
 * menu buttons open their screens directly, and settings uses its own listener. onCreate also
 * starts loading a native app-install ad and a separate exit interstitial; back shows that
 * interstitial when it is ready, or else opens the goodbye screen and finishes.
 */
package valentine.hug.day.stickers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ads.InterstitialManager;
import sticker.ui.AdFailedListener;
import sticker.ui.AppInstallAdListener;
import sticker.ui.HomeAdListener;
import sticker.ui.OpenSettingsClickListener;
import sticker.ui.OpenStickersAction;
import sticker.ui.VideoLifecycleListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import valentine.hug.day.stickers.quotes.QuotesCategoryActivity;

/**
 * The launcher screen: the menu of stickers, text stickers, quotes and settings, a native ad slot,
 * and an exit interstitial on back.
 */
public class HomeScreen extends AppCompatActivity implements View.OnClickListener {
    public InterstitialManager interstitialManager;
    /**
     * Exit interstitial, created and loaded once in onCreate.
     */
    public InterstitialAd exitAd;

    /** Hands a loaded native ad to its view and follows the ad's video. */
    public static void populateAppInstallAd(HomeScreen screen, NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        // The video listener is set before the ad is handed to its view.
        ad.getVideoController().setVideoLifecycleCallbacks(new VideoLifecycleListener(screen));
        adView.setNativeAd(ad);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);
        // The instance handles button taps; preload is a separate static call made with this
        // activity.
        interstitialManager = new InterstitialManager();
        InterstitialManager.preload(this);

        findViewById(R.id.hug_stickers_button).setOnClickListener(this);
        findViewById(R.id.sticker_packs_button).setOnClickListener(this);
        findViewById(R.id.text_stickers_button).setOnClickListener(this);
        findViewById(R.id.quotes_button).setOnClickListener(this);
        findViewById(R.id.settings_button).setOnClickListener(new OpenSettingsClickListener(this));

        // Ad load results arrive through AppInstallAdListener on success and AdFailedListener on
        // failure.
        new AdLoader.Builder(this, getString(R.string.ADMOB_NATIVE_AD_ID))
                .forAppInstallAd(new AppInstallAdListener(this))
                .withAdListener(new AdFailedListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());

        exitAd = new InterstitialAd(this);
        exitAd.setAdUnitId(getString(R.string.ADMOB_INTERESTITIAL_AD_ID));
        exitAd.setAdListener(new HomeAdListener(this));
        exitAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hug_stickers_button:
                // Only this button goes through the interstitial manager, with OpenStickersAction
                // as the action to run.
                interstitialManager.showOrFallback(this, new OpenStickersAction(this));
                break;
            case R.id.sticker_packs_button:
                startActivity(new Intent(this, StickerCategoryActivity.class));
                break;
            case R.id.text_stickers_button:
                startActivity(new Intent(this, TextStickersCategoryActivity.class));
                break;
            case R.id.quotes_button:
                startActivity(new Intent(this, QuotesCategoryActivity.class));
                break;
        }
    }

    /** Shows the exit ad when one is loaded (HomeAdListener goes on when it closes). */
    @Override
    public void onBackPressed() {
        // An exit ad that is still loading counts as not loaded, so the user leaves at once
        // instead of waiting.
        if (exitAd.isLoaded()) {
            exitAd.show();
        } else {
            startActivity(new Intent(this, GoodByeActivity.class));
            // finish removes the menu, so the goodbye screen is the last screen shown.
            finish();
        }
    }
}
