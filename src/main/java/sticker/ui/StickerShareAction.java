/*
 * Ad callback that, once the ad flow finishes, opens the sticker share screen for one category.
 * index picks the title and the count from the category activity's two arrays, so it must be in
 * range for both.
 */
package sticker.ui;

import android.content.Intent;

import ads.AdCallback;

import valentine.hug.day.stickers.StickerCategoryActivity;
import valentine.hug.day.stickers.StickerShareActivity;

public class StickerShareAction implements AdCallback {
    public final StickerCategoryActivity activity;
    public final int index;

    public StickerShareAction(StickerCategoryActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onFinished() {
        Intent viewIntent = new Intent(activity, StickerShareActivity.class);
        viewIntent.putExtra("type", "stickers");
        viewIntent.putExtra("category", StickerCategoryActivity.getCategoryTitles(activity)[index]);
        // The count is sent as a string, so 12 is passed as "12".
        viewIntent.putExtra("number", "" + StickerCategoryActivity.getStickerCounts(activity)[index]);
        activity.startActivity(viewIntent);
    }
}
