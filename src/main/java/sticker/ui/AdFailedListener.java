/*
 * Ad listener built from the home screen; its load-failure callback takes no action.
 */
package sticker.ui;

import com.google.android.gms.ads.AdListener;

import valentine.hug.day.stickers.HomeScreen;

public class AdFailedListener extends AdListener {
    public AdFailedListener(HomeScreen screen) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
