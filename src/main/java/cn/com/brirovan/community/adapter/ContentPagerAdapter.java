/*
 * Hands a caller-supplied list of fragments to a ViewPager by index, and passes the behavior flag
 * straight through to FragmentPagerAdapter.
 */
package cn.com.brirovan.community.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.annotation.NonNull;

import java.util.List;

public class ContentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public ContentPagerAdapter(@NonNull FragmentManager fm, int behavior, Context context, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem is never called against it.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
