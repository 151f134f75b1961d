package imagerequest;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Loads a drawable resource into a view or a target on the main thread's next turn; a view shows
 * the placeholder until then.
 */
public class LoadRequest {
    public final Activity activity;
    public int resId;
    public int placeholderResId;

    public LoadRequest(Activity activity) {
        this.activity = activity;
    }

    public LoadRequest load(Integer resId) {
        this.resId = resId;
        return this;
    }

    public void into(final ImageView view) {
        view.setImageResource(placeholderResId);
        new Handler(Looper.getMainLooper()).post(() -> view.setImageResource(resId));
    }

    /** Decodes the drawable at the target's size and hands it to the target. */
    public void into(final b.b.a.h.b.g<Bitmap> target) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
            target.a(Bitmap.createScaledBitmap(bitmap, target.width, target.height, true), null);
        });
    }
}
