/*
 * Copies the text of the slide now shown: the pager's current item indexes the activity's message
 * array. A toast confirms only when copyToClipboard reports success.
 */
package com.quotes.app.common.ui;

import android.view.View;
import android.widget.Toast;

import valentine.hug.day.stickers.quotes.QuotesDetailsSlideActivity;

/** Copies the message of the page on screen to the clipboard. */
public class CopyClickListener implements View.OnClickListener {
    public final QuotesDetailsSlideActivity activity;

    public CopyClickListener(QuotesDetailsSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The page index equals the message index, because the pages come from the same array.
        int page = QuotesDetailsSlideActivity.getPager(activity).getCurrentItem();
        if (activity.copyToClipboard(activity, QuotesDetailsSlideActivity.getMessages(activity)[page])) {
            Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
    }
}
