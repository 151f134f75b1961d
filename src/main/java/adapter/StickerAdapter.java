/*
 * Shows a list or grid of stickers, where each item is a String that names a drawable resource.
 * The constructor fixes the cell size and must receive an Activity, because getView uses it to
 * inflate rows and read resources. getView inflates a cell only when nothing is recycled, keeps
 * the ImageView in a StickerHolder stored as the view tag, then turns the item's name into a
 * drawable id and loads it with Glide. Every other override just forwards to ArrayAdapter.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import holder.StickerHolder;

import image.loader.ImageLoaderConstants;
import image.loader.display.DefaultImageDisplayer;
import image.loader.type.ImageScaleType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Comparator;
import java.util.List;

import valentine.hug.day.stickers.R;

public class StickerAdapter extends ArrayAdapter {
    public Activity activity;
    public List items;
    public int itemWidth, itemHeight;

    /**
     * The cast to Activity throws ClassCastException for any other Context. getView reads names
     * from items, not from ArrayAdapter's own storage, so items must keep the same elements, in
     * the same order, as the counts the base class reports.
     */
    public StickerAdapter(Context context, int resource, List objects, int width, int height, int imagePadding) {
        super(context, resource, objects);
        this.activity = (Activity) context;
        this.items = objects;
        this.itemWidth = width;
        this.itemHeight = height;

        ImageLoaderConstants.init();
        ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        DefaultImageDisplayer imageDisplayer = new DefaultImageDisplayer();

        decodingOptions.inPurgeable = true;
        decodingOptions.inInputShareable = true;

        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        decodingOptions.inPreferredConfig = bitmapConfig;
    }

    /**
     * From here on, each override except getView only forwards to ArrayAdapter, so adding,
     * removing, sorting and filtering behave as in the base class.
     */
    @Override
    public void add(Object object) {
        super.add(object);
    }

    @Override
    public void addAll(Object[] objects) {
        super.addAll(objects);
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(position, convertView, parent);
    }

    @Override
    public Filter getFilter() {
        return super.getFilter();
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getPosition(Object object) {
        return super.getPosition(object);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View vi = view;
        StickerHolder holder;
        // Only a newly inflated cell is set up and plays the appearing animation; a recycled cell
        // reuses its holder and does not replay it.
        if (view == null) {
            LayoutInflater inflater = this.activity.getLayoutInflater();
            vi = inflater.inflate(R.layout.facebook_indiv_sticker, null);

            RelativeLayout mainLayout = vi.findViewById(R.id.sticker_row);
            // The layout is inflated with no parent, so its XML size is dropped; setting
            // AbsListView params here gives every cell the fixed itemWidth by itemHeight passed to
            // the constructor.
            mainLayout.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
            holder = new StickerHolder();
            holder.image = vi.findViewById(R.id.img);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            Animation apearingAnimation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.apearing_animation);
            holder.image.setAnimation(apearingAnimation);
            holder.image.startAnimation(apearingAnimation);
            vi.setTag(holder);
        } else {
            holder = (StickerHolder) vi.getTag();
        }
        // Every item must be a String, or this cast throws ClassCastException.
        String st = (String) this.items.get(position);
        holder.setCaption(st);
        // getIdentifier looks the name up among the drawables in the app's package and returns 0
        // when no drawable has that name.
        holder.resourceId = this.activity.getResources().getIdentifier(st, "drawable", this.activity.getPackageName());
        RequestBuilder<Drawable> request = Glide.with(this.activity).load(Integer.valueOf(holder.resourceId));
        // The app icon shows while the sticker loads. Because Glide targets the same ImageView, a
        // recycled cell drops its earlier request.
        request = request.placeholder(R.drawable.icon);
        request.into(holder.image);
        return vi;
    }

    @Override
    public boolean hasStableIds() {
        return super.hasStableIds();
    }

    @Override
    public void insert(Object object, int index) {
        super.insert(object, index);
    }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void remove(Object object) {
        super.remove(object);
    }

    @Override
    public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
    }

    @Override
    public void setDropDownViewTheme(Resources.Theme theme) {
        super.setDropDownViewTheme(theme);
    }

    @Override
    public void setNotifyOnChange(boolean notifyOnChange) {
        super.setNotifyOnChange(notifyOnChange);
    }

    @Override
    public void sort(Comparator comparator) {
        super.sort(comparator);
    }

}
