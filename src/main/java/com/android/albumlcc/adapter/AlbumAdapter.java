/*
 * Backs an adapter-view list of albums, where each row shows an album's name, cover thumbnail and
 * item count. A row is marked as chosen when its name matches element 0 of the selected list, or
 * when it is row 0 and that list is empty. Rows reuse inflated views through a holder kept in the
 * view tag. Covers ending in .mp4 load through Glide from the file, and other covers go through
 * the app helper.
 */
package com.android.albumlcc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;

import com.bumptech.glide.Glide;

import model.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 专辑目录列表适配器
 */
public class AlbumAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Album> albums;
    /**
     * Only element 0 is read, and it is compared with Album.getName(). A null or empty list makes
     * row 0 the highlighted row.
     */
    private ArrayList<String> selectedPaths;

    public AlbumAdapter(List<Album> albums, Context context, ArrayList<String> selectedPaths) {
        // A null list becomes an empty one, so getItem and getView never dereference a null albums
        // field.
        this.albums = albums == null ? new ArrayList<Album>() : albums;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.selectedPaths = selectedPaths;
    }

    /**
     * Starts with a private empty list that this class has no way to fill, so getCount stays 0.
     */
    public AlbumAdapter(Context context, ArrayList<String> selectedPaths) {
        this(null, context, selectedPaths);
    }

    @Override
    public int getCount() {
        return albums == null ? 0 : albums.size();
    }

    @Override
    public Album getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;

        // Child views are looked up only for a fresh row. A recycled row reuses the holder stored
        // in its tag.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.list_albums_item, parent, false);
            holder = new AlbumViewHolder();
            holder.thumb = (ImageView) convertView.findViewById(R.id.iv_album);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_album_name);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_album_num);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.album_check);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }

        Album album = getItem(position);

        // Each branch sets both the check icon and the background for every row, because a
        // recycled view keeps its previous highlight.
        if (selectedPaths != null && selectedPaths.size() > 0 ) {

            if ( !TextUtils.isEmpty(selectedPaths.get(0)) &&  selectedPaths.get(0).equals(album.getName())) { // 当前路径选中
                holder.checkIcon.setSelected(true);
                convertView.setBackgroundColor(Color.parseColor("#F0F0F0"));
            } else {
                holder.checkIcon.setSelected(false);
                convertView.setBackgroundColor(Color.WHITE);
            }
        } else {
            if ( position == 0 ) { // 没有选中路径时，第一项选中
                holder.checkIcon.setSelected(true);
                convertView.setBackgroundColor(Color.parseColor("#F0F0F0"));
            } else {
                holder.checkIcon.setSelected(false);
                convertView.setBackgroundColor(Color.WHITE);
            }
        }

        holder.nameText.setText(album.getName());
        // The cover's extension picks the loader and the count suffix. For example, a cover at
        // /x/clip.mp4 shows a frame loaded by Glide and the video suffix string, while /x/a.jpg
        // uses the helper and the picture suffix.
        if (album.getCoverPath().endsWith(".mp4")) {
            Glide.with(context).load(Uri.fromFile(new File(album.getCoverPath()))).into(holder.thumb);
            holder.countText.setText(album.getCount() + context.getString(R.string.howmany_video));

        } else {
            MyApp.appHelper.loadUrl(holder.thumb, album.getCoverPath());
            holder.countText.setText(album.getCount() + context.getString(R.string.howmany_pic));
        }
        return convertView;
    }

    static class AlbumViewHolder {
        ImageView thumb, checkIcon;
        TextView nameText, countText;
    }
}
