/*
 * Opens the slide screen for a tapped message. It passes the list's category index as "type" and
 * the tapped text as "message", so the slides can start on that message.
 */
package com.quotes.app.common.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import valentine.hug.day.stickers.quotes.QuotesDetailsSlideActivity;
import valentine.hug.day.stickers.quotes.QuotesListActivity;

/**
 * Opens the slides of the list's category on the tapped message.
 */
public class MessageItemClickListener implements AdapterView.OnItemClickListener {
    public final QuotesListActivity activity;

    public MessageItemClickListener(QuotesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, QuotesDetailsSlideActivity.class);
        intent.putExtra("type", QuotesListActivity.getCategoryIndex(activity));
        // The position indexes the activity's messages array, so the list rows must follow that
        // array's order.
        intent.putExtra("message", activity.messages[position]);
        activity.startActivity(intent);
    }
}
