/*
 * Records that the user chose to rate, then tries to open the app's store page and closes the
 * prompt either way.
 */
package com.quotes.app.common.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import valentine.hug.day.stickers.quotes.QuotesCategoryActivity;

/** "Love it!" on the rate prompt: remembers the rating and opens the store page. */
public class RatePositiveListener implements DialogInterface.OnClickListener {
    public final QuotesCategoryActivity activity;

    public RatePositiveListener(QuotesCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit writes synchronously, so "rateapp" is stored before the store app takes the
        // foreground.
        QuotesCategoryActivity.getAppPreferences(activity).edit().putBoolean("rateapp", true).commit();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app store found", Toast.LENGTH_SHORT).show();
        }
        dialog.cancel();
    }
}
