/*
 * Click listener that reads the current page index of the adapter's activity pager and logs it
 * under the check tag. It then shows that page's sticker through showSticker.
 */
package sticker.ui;

import android.util.Log;
import android.view.View;

import valentine.hug.day.stickers.HappyBirthdayCodeStickersFragmentActivity;

public class PageChangeClickListener implements View.OnClickListener {
    public final HappyBirthdayCodeStickersFragmentActivity.StickerPagerAdapter owner;

    public PageChangeClickListener(HappyBirthdayCodeStickersFragmentActivity.StickerPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int value = owner.activity.viewPager.getCurrentItem();
        Log.d("check", "value : " + value);
        HappyBirthdayCodeStickersFragmentActivity.showSticker(owner.activity, value);
    }
}
