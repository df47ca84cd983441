/*
 * Feeds a Gallery: the item at a position is its drawable id, the item id is the position itself,
 * and each view is a new ImageView showing that drawable.
 */
package com.base.testOpos.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The image gallery's adapter: one square image view per drawable id, width pixels wide.
 */
public class ImageAdapter extends BaseAdapter {

    private Activity activity;
    private Integer[] ids;
    private int width;

    public ImageAdapter(Activity activity, Integer[] ids, int width) {
        this.activity = activity;
        this.ids = ids;
        this.width = width;
    }

    @Override
    public int getCount() {
        return ids.length;
    }

    @Override
    public Object getItem(int position) {
        return ids[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(ids[position]);
        // FIT_CENTER scales the image to fit inside the width-by-width square while keeping its
        // proportions, so a wide image leaves empty space above and below.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new Gallery.LayoutParams(width, width));
        return imageView;
    }
}
