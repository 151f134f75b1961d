package sticker.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import valentine.hug.day.stickers.StickerCategoryActivity;

public class RateAppDialogListener implements DialogInterface.OnClickListener {
    public final StickerCategoryActivity activity;

    public RateAppDialogListener(StickerCategoryActivity activity) {
        this.activity = activity;
    }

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
        SharedPreferences.Editor prefsEditor = StickerCategoryActivity.getPrefs(activity).edit();
        prefsEditor.putBoolean("rateapp", true);
        // commit writes synchronously, so the flag is saved before the store is opened.
        prefsEditor.commit();
        // The market scheme needs a store app; without one, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        dialog.cancel();
    }
}
