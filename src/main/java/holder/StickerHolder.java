/*
 * Holds one grid cell's image view and drawable id. setCaption needs image to be assigned first,
 * because it calls the view directly.
 */
package holder;

import android.widget.ImageView;

/**
 * The views and sticker of one grid cell, kept as the cell's tag.
 */
public class StickerHolder {
    public ImageView image;
    /** Drawable resource id of the cell's sticker */
    public int resourceId;

    /** Names the sticker for accessibility services. */
    public void setCaption(String caption) {
        image.setContentDescription(caption);
    }
}
