/*
 * Builds one row per album for a list: a 60 dp square cover loaded with Glide from the album's
 * recent-picture path, then the name and picture count. Rows are built in code and reused through
 * convertView, which relies on the fixed child order of cover, then label.
 */
package com.android.albumlcc.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.albumlcc.bean.AlbumModel;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * The list of the device's albums: cover, name and picture count.
 */
public class AlbumListAdapter extends BaseAdapter {

    private final Context context;
    private final List<AlbumModel> albums;

    public AlbumListAdapter(Context context, List<AlbumModel> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return albums == null ? 0 : albums.size();
    }

    @Override
    public AlbumModel getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        ImageView cover;
        TextView name;
        // Cover edge of 60 dp in pixels; the label's left padding is a quarter of it, 15 dp.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics());
        // A reused row is one this adapter built, so child 0 is the cover and child 1 the label.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
            cover = (ImageView) row.getChildAt(0);
            name = (TextView) row.getChildAt(1);
        } else {
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cover, new LinearLayout.LayoutParams(size, size));
            name = new TextView(context);
            name.setPadding(size / 4, 0, 0, 0);
            row.addView(name);
        }
        AlbumModel album = albums.get(position);
        // For an album named Camera holding 42 pictures, the label reads "Camera (42)".
        name.setText(album.getName() + " (" + album.getCount() + ")");
        // The cover is loaded only when the album has a recent-picture path.
        if (album.getRecent() != null) {
            Glide.with(context).load(new File(album.getRecent())).into(cover);
        }
        return row;
    }
}
