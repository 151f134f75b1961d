/*
 * Handles a tap on a quote category. The tap goes to the activity's interstitial manager, which
 * either shows an ad or runs the fallback, and the fallback starts the quote list for that
 * category.
 */
package com.quotes.app.common.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import valentine.hug.day.stickers.quotes.QuotesCategoryActivity;
import valentine.hug.day.stickers.quotes.QuotesListActivity;

/**
 * Opens the tapped category's quote list, going through the interstitial step first.
 */
public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final QuotesCategoryActivity activity;

    public CategoryItemClickListener(QuotesCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        QuotesCategoryActivity.getInterstitialManager(activity).showOrFallback(activity, () -> {
            Intent intent = new Intent(activity, QuotesListActivity.class);
            // The tapped row's position indexes categories directly, so the list rows must be in
            // that array's order.
            intent.putExtra("categoryMessage", QuotesCategoryActivity.categories[position]);
            activity.startActivity(intent);
        });
    }
}
