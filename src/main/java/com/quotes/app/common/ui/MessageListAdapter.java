/*
 * Backs a ListView with a string array. Each row is a simple_list_item_1 TextView showing one
 * message, and each row id equals its position.
 */
package com.quotes.app.common.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One row per message, in the given typeface (null: the default one).
 */
public class MessageListAdapter extends BaseAdapter {
    public final Activity activity;
    public final String[] messages;
    public final Typeface typeface;

    public MessageListAdapter(Activity activity, String[] messages, Typeface typeface) {
        this.activity = activity;
        this.messages = messages;
        this.typeface = typeface;
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public Object getItem(int position) {
        return messages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled; a new one is inflated only when the list offers none to reuse.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // The cast holds because the root view of simple_list_item_1 is a TextView.
        TextView text = (TextView) convertView;
        // The typeface is set on every bind, so a recycled row never keeps another row's typeface.
        text.setTypeface(typeface);
        text.setText(messages[position]);
        return convertView;
    }
}
