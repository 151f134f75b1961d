package sticker.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import valentine.hug.day.stickers.HappyBirthdayCodeStickersFragmentActivity;

public class BitmapViewTarget extends b.b.a.h.b.g<Bitmap> {
    public final ImageView imageView;


    public BitmapViewTarget(HappyBirthdayCodeStickersFragmentActivity.StickerPagerAdapter adapter, int width, int height, ImageView imageView) {
        super(width, height);

        this.imageView = imageView;
    }

    @Override
    public void a(Bitmap resource, b.b.a.h.a.c_2 transition) {
        final Bitmap bitmap = resource;
        imageView.setImageBitmap(bitmap);
    }
}
