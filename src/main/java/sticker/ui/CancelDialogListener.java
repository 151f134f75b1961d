/*
 * Dialog button listener that only cancels the dialog it belongs to; the activity argument is not
 * kept, and toString is Object's.
 */
package sticker.ui;

import android.content.DialogInterface;

import valentine.hug.day.stickers.StickerCategoryActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(StickerCategoryActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
