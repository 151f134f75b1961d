/*
 * Dialog button on the text sticker category screen that sets the rateapp preference to true,
 * opens the store page for this package and then cancels the dialog.
 */
package sticker.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import valentine.hug.day.stickers.TextStickersCategoryActivity;

public class TextRateAppDialogListener implements DialogInterface.OnClickListener {
    public final TextStickersCategoryActivity activity;

    public TextRateAppDialogListener(TextStickersCategoryActivity activity) {
        this.activity = activity;
    }

    /**
     * equals and hashCode defer to Object, so two listeners are equal only when they are the same
     * instance.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor prefsEditor = TextStickersCategoryActivity.getPrefs(activity).edit();
        prefsEditor.putBoolean("rateapp", true);
        // commit writes synchronously, so the flag is stored before the store intent starts.
        prefsEditor.commit();
        // The market scheme needs a store app; without one, a toast says so.
        try {
            // The id is this app's own package name, so the store opens the listing for the
            // running app.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app store found", Toast.LENGTH_SHORT).show();
        }
        dialog.cancel();
    }
}
