/*
 * Closes the rate prompt without storing anything.
 */
package com.quotes.app.common.ui;

import android.content.DialogInterface;

import valentine.hug.day.stickers.quotes.QuotesCategoryActivity;

/** "Later" on the rate prompt: closes it. */
public class RateNegativeListener implements DialogInterface.OnClickListener {
    /**
     * The activity is taken but not kept, and nothing else is done with it.
     */
    public RateNegativeListener(QuotesCategoryActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
