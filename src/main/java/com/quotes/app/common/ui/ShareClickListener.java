/*
 * Shares the text of the slide now on screen. The pager's current item picks the entry of the
 * activity's message array, which share then sends out.
 */
package com.quotes.app.common.ui;

import android.view.View;

import valentine.hug.day.stickers.quotes.QuotesDetailsSlideActivity;

/** Shares the message of the page on screen as text. */
public class ShareClickListener implements View.OnClickListener {
    public final QuotesDetailsSlideActivity activity;

    public ShareClickListener(QuotesDetailsSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int page = QuotesDetailsSlideActivity.getPager(activity).getCurrentItem();
        QuotesDetailsSlideActivity.share(activity, QuotesDetailsSlideActivity.getMessages(activity)[page]);
    }
}
