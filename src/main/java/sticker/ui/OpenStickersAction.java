/*
 * Ad callback that, once the ad flow reports it has finished, opens the sticker pager activity on
 * top of the home screen, which stays open.
 */
package sticker.ui;

import android.content.Intent;

import ads.AdCallback;

import valentine.hug.day.stickers.HappyBirthdayCodeStickersFragmentActivity;
import valentine.hug.day.stickers.HomeScreen;

public class OpenStickersAction implements AdCallback {
    public final HomeScreen screen;

    public OpenStickersAction(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFinished() {
        screen.startActivity(new Intent(screen, HappyBirthdayCodeStickersFragmentActivity.class));
    }
}
