/*
 * Glide target that receives a bitmap loaded at a set width and height and shows it in the given
 * ImageView.
 */
package sticker.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import valentine.hug.day.stickers.HappyBirthdayCodeStickersFragmentActivity;

public class BitmapViewTarget extends SimpleTarget<Bitmap> {
    public final ImageView imageView;


    public BitmapViewTarget(HappyBirthdayCodeStickersFragmentActivity.StickerPagerAdapter adapter, int width, int height, ImageView imageView) {
        // Passing the size to SimpleTarget makes Glide load at these dimensions instead of
        // measuring a view.
        super(width, height);

        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
    }
}
