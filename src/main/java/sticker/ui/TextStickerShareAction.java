/*
 * Ad callback that, once the ad flow finishes, opens the text sticker share screen for one
 * category. index picks the title and the count from the category activity's two arrays, so it
 * must be in range for both.
 */
package sticker.ui;

import android.content.Intent;

import ads.AdCallback;

import valentine.hug.day.stickers.TextStickersCategoryActivity;
import valentine.hug.day.stickers.TextStickersShareActivity;

public class TextStickerShareAction implements AdCallback {
    public final TextStickersCategoryActivity activity;
    public final int index;

    public TextStickerShareAction(TextStickersCategoryActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onFinished() {
        Intent viewIntent = new Intent(activity, TextStickersShareActivity.class);
        viewIntent.putExtra("type", "stickers");
        viewIntent.putExtra("category", TextStickersCategoryActivity.getCategoryTitles(activity)[index]);
        // The count is sent as a string, so 12 is passed as "12".
        viewIntent.putExtra("number", "" + TextStickersCategoryActivity.getStickerCounts(activity)[index]);
        activity.startActivity(viewIntent);
    }
}
