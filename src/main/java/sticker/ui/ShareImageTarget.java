/*
 * Glide target that, once a bitmap is ready at the requested size, saves it as a new image in the
 * device's media store. It then offers that image through a share chooser, with the app name and a
 * share link as the text.
 */
package sticker.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import valentine.hug.day.stickers.HappyBirthdayCodeStickersFragmentActivity;
import valentine.hug.day.stickers.R;

public class ShareImageTarget extends SimpleTarget<Bitmap> {
    public final HappyBirthdayCodeStickersFragmentActivity activity;

    public ShareImageTarget(HappyBirthdayCodeStickersFragmentActivity activity, int width, int height) {
        super(width, height);

        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Each share inserts a new gallery image; insertImage returns null when that fails.
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), resource, "title", null);
        if (path == null) {
            Toast.makeText(activity, "Error in sdcard", Toast.LENGTH_SHORT).show();
            return;
        }
        // The returned string is a content URI for the stored image, parsed here so it can be sent
        // as the share stream.
        Uri screenshotUri = Uri.parse(path);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        // The text is the app name followed by the share_bitly string after a blank line.
        share.putExtra(Intent.EXTRA_TEXT, "-Share Via " + activity.getString(R.string.app_name) + "\n \n" + activity.getString(R.string.share_bitly));
        share.putExtra(Intent.EXTRA_SUBJECT, "Awesome Image created using " + activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(share, "Choose"));
    }
}
