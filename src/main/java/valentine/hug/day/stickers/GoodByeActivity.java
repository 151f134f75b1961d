/*
 * Shows the goodbye layout and schedules FinishActivityRunnable on the main thread 2000 ms later.
 */
package valentine.hug.day.stickers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import sticker.ui.FinishActivityRunnable;

/**
 * The goodbye screen shown on leaving the app; it closes itself after a short delay.
 */
public class GoodByeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodbye_screen);
        // The runnable is posted to the main looper, so it runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new FinishActivityRunnable(this), 2000);
    }
}
