/*
 * Click listener that hides the text share activity's tutorial layout; INVISIBLE keeps the space
 * it took in the layout, unlike GONE.
 */
package sticker.ui;

import android.view.View;

import valentine.hug.day.stickers.TextStickersShareActivity;

public class TextHideViewClickListener implements View.OnClickListener {
    public final TextStickersShareActivity activity;

    public TextHideViewClickListener(TextStickersShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextStickersShareActivity.getTutorialLayout(activity).setVisibility(View.INVISIBLE);
    }
}
