/*
 * Runnable that closes the goodbye activity it holds by calling finish when run.
 */
package sticker.ui;

import valentine.hug.day.stickers.GoodByeActivity;

public class FinishActivityRunnable implements Runnable {
    public final GoodByeActivity activity;

    public FinishActivityRunnable(GoodByeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
