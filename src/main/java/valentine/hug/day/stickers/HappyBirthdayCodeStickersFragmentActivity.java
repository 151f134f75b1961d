/*
 * Shows the hug stickers in a ViewPager. Each page is an ImageView that Glide fills with a
 * screen-width square bitmap of the drawable named after the category and page number, and tapping
 * a page hands it to PageChangeClickListener. showSticker loads the same bitmap into
 * ShareImageTarget instead.
 */
package valentine.hug.day.stickers;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import sticker.ui.BitmapViewTarget;
import sticker.ui.PageChangeClickListener;
import sticker.ui.ShareImageTarget;

/**
 * Pages through the hug stickers (Stickers_categories[1] + 1..no_of_stickers[1]); tapping a page
 * shares its sticker.
 */
public class HappyBirthdayCodeStickersFragmentActivity extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hug_stickers_pager);
        setSupportActionBar(findViewById(R.id.toolbar));
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new StickerPagerAdapter(this));
    }

    /** Drawable id of the hug sticker on that page. */
    public static int stickerId(HappyBirthdayCodeStickersFragmentActivity activity, int position) {
        // Drawable names are category + (position + 1): page 0 uses the name ending in 1, and page
        // 4 the one ending in 5.
        String category = activity.getResources().getStringArray(R.array.Stickers_categories)[1];
        // getIdentifier returns 0 when no drawable has that name, so the sticker count and the
        // drawable names must agree.
        return activity.getResources().getIdentifier(category + (position + 1), "drawable", activity.getPackageName());
    }

    /** Side of the square bitmaps: the screen width. */
    public static int stickerSize(HappyBirthdayCodeStickersFragmentActivity activity) {
        // The width is used for both sides, so the bitmaps are square.
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    /** Loads the sticker on that page and shares it. */
    public static void showSticker(HappyBirthdayCodeStickersFragmentActivity activity, int position) {
        int size = stickerSize(activity);
        Glide.with(activity).asBitmap().load(stickerId(activity, position))
                .into(new ShareImageTarget(activity, size, size));
    }

    public static class StickerPagerAdapter extends PagerAdapter {
        public final HappyBirthdayCodeStickersFragmentActivity activity;

        public StickerPagerAdapter(HappyBirthdayCodeStickersFragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // The page count comes from the resource array, not from the drawables that exist.
            return activity.getResources().getIntArray(R.array.no_of_stickers)[1];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(activity);
            view.setOnClickListener(new PageChangeClickListener(this));
            // The view must be added to the container here; returning it as the key lets
            // isViewFromObject compare by identity.
            container.addView(view);
            int size = stickerSize(activity);
            Glide.with(activity).asBitmap().load(stickerId(activity, position))
                    .into(new BitmapViewTarget(this, size, size, view));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
