/*
 * Ad listener for the home screen that acts only when the ad closes: it starts the goodbye
 * activity, then finishes the home screen so back navigation cannot return to it.
 */
package sticker.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import valentine.hug.day.stickers.GoodByeActivity;
import valentine.hug.day.stickers.HomeScreen;

public class HomeAdListener extends AdListener {
    public final HomeScreen screen;

    public HomeAdListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
        screen.startActivity(new Intent(screen, GoodByeActivity.class));
        screen.finish();
    }
}
