/*
 * Click listener that starts the settings activity from the home screen; the home screen stays in
 * the back stack because it is not finished.
 */
package sticker.ui;

import android.content.Intent;
import android.view.View;

import valentine.hug.day.stickers.HomeScreen;
import valentine.hug.day.stickers.HugMeSettingActivity;

public class OpenSettingsClickListener implements View.OnClickListener {
    public final HomeScreen screen;

    public OpenSettingsClickListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(screen, HugMeSettingActivity.class);
        screen.startActivity(i);
    }
}
