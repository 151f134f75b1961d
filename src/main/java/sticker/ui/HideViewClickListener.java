/*
 * Click listener that hides the share activity's tutorial layout; INVISIBLE keeps the space it
 * took in the layout, unlike GONE.
 */
package sticker.ui;

import android.view.View;

import valentine.hug.day.stickers.StickerShareActivity;

public class HideViewClickListener implements View.OnClickListener {
    public final StickerShareActivity activity;

    public HideViewClickListener(StickerShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StickerShareActivity.getTutorialLayout(activity).setVisibility(View.INVISIBLE);
    }
}
