/*
 * Video lifecycle callback for the home screen; its video-end handler takes no action.
 */
package sticker.ui;

import com.google.android.gms.ads.VideoController;

import valentine.hug.day.stickers.HomeScreen;

public class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    public VideoLifecycleListener(HomeScreen screen) {
    }

    @Override
    public void onVideoEnd() {

    }
}
