/*
 * Fills sticker-category rows from three parallel arrays: row i shows labels[i] as text,
 * backgrounds[i] as its background and images[i] as its image. The row count comes from labels
 * alone, so backgrounds and images must be at least that long, or getView throws
 * ArrayIndexOutOfBoundsException. getItem always returns null and getItemId always returns 0.
 */
package adapter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import valentine.hug.day.stickers.R;
import valentine.hug.day.stickers.view.CustomFontTextView;

public class StickerListAdapter extends BaseAdapter {

    public Activity activity;
    public String[] labels;
    public int[] backgrounds;
    public int[] images;
    public final int itemHeight;

    /**
     * The heart drawable must be a BitmapDrawable for the height lookup below; any other drawable
     * type makes the cast fail.
     */
    public StickerListAdapter(Activity activity, String[] label, int[] backgrounds, int[] images) {
        this.activity = activity;
        this.labels = label;
        this.backgrounds = backgrounds;
        this.images = images;
        // Row height follows the width of the heart drawable
        this.itemHeight = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.heart)).getBitmap().getWidth();
    }

    /**
     * Caches a row's text and image views so a recycled row skips findViewById.
     */
    private class ViewHolder {
        public CustomFontTextView titleView;
        public ImageView imageView;
    }

    @Override
    public int getCount() {
        return this.labels.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = this.activity.getLayoutInflater();
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sticker_list_row, null);
            LinearLayout mainLayout = convertView.findViewById(R.id.item_list_container);
            // Rows fill the width and take the heart's width as their height.
            mainLayout.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)));

            holder = new ViewHolder();
            holder.titleView = convertView.findViewById(R.id.textView1);
            holder.imageView = convertView.findViewById(R.id.item_list_ImageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three values are set on every call, because a recycled row still shows whatever the
        // row it last held displayed.
        convertView.setBackgroundResource(this.backgrounds[position]);
        holder.titleView.setText(this.labels[position]);
        holder.imageView.setImageResource(this.images[position]);
        return convertView;
    }

}
