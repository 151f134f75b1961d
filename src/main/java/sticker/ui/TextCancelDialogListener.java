/*
 * Dialog button listener for the text sticker categories that only cancels its dialog; the
 * activity argument is not kept, and toString is Object's.
 */
package sticker.ui;

import android.content.DialogInterface;

import valentine.hug.day.stickers.TextStickersCategoryActivity;

public class TextCancelDialogListener implements DialogInterface.OnClickListener {
    public TextCancelDialogListener(TextStickersCategoryActivity activity) {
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
