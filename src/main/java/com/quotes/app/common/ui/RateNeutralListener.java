/*
 * Sends the user to an e-mail app with the feedback address and subject filled in, then closes the
 * rate prompt.
 */
package com.quotes.app.common.ui;

import android.content.DialogInterface;
import android.content.Intent;

import valentine.hug.day.stickers.R;
import valentine.hug.day.stickers.quotes.QuotesCategoryActivity;

/** "Needs Work" on the rate prompt: opens an e-mail chooser for feedback. */
public class RateNeutralListener implements DialogInterface.OnClickListener {
    public final QuotesCategoryActivity activity;

    public RateNeutralListener(QuotesCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle e-mail messages.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.email_id)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + activity.getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        // This always goes through a chooser titled "Choose"; the dialog is cancelled only after
        // the chooser has been started.
        activity.startActivity(Intent.createChooser(emailIntent, "Choose"));
        dialog.cancel();
    }
}
