package imagerequest.manager;

import android.app.Activity;

import imagerequest.LoadRequest;

/**
 * Starts image requests for an activity.
 */
public class RequestSource {
    public static final RequestSource shared = new RequestSource();

    public LoadRequest forActivity(Activity activity) {
        return new LoadRequest(activity);
    }
}
