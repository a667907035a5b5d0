/*
 * Gives a ViewPager one full-screen ImageView per file path. Each picture is loaded from disk with
 * Glide when its page is created, and the view is removed when the pager destroys that page.
 */
package com.android.albumlcc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * Pages of full-screen local pictures for the picker's preview.
 */
public class PicPagerAdapter extends PagerAdapter {

    private final List<String> pics;

    public PicPagerAdapter(List<String> pics) {
        this.pics = pics;
    }

    @Override
    public int getCount() {
        return pics == null ? 0 : pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The ImageView itself is returned as the page key, which is why isViewFromObject compares
        // by identity.
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(container.getContext()).load(new File(pics.get(position))).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page count as changed on notifyDataSetChanged, so all pages
        // are rebuilt from the current list.
        return POSITION_NONE;
    }
}
