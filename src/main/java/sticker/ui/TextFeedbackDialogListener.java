/*
 * Dialog button on the text sticker category screen that opens a chooser for a feedback email. The
 * email goes to the email_id address, has a subject naming the app and an empty body, and the
 * dialog is cancelled afterwards.
 */
package sticker.ui;

import android.content.DialogInterface;
import android.content.Intent;

import valentine.hug.day.stickers.R;
import valentine.hug.day.stickers.TextStickersCategoryActivity;

public class TextFeedbackDialogListener implements DialogInterface.OnClickListener {
    public final TextStickersCategoryActivity activity;

    public TextFeedbackDialogListener(TextStickersCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.email_id)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + activity.getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        activity.startActivity(Intent.createChooser(emailIntent, "Choose"));
        dialog.cancel();
    }
}
