package cn.com.brirovan.community.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o_2;

import b.l0_2;

import java.util.List;

/**
 * Pager over a fixed fragment list; position maps directly to the list index.
 */
public class ContentPagerAdapter extends o_2 {

    private List<Fragment> fragments;

    public ContentPagerAdapter(@l0_2 FragmentManager fm, int behavior, Context context, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public int e() {
        // A null list yields zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @l0_2
    @Override
    public Fragment v(int position) {
        return fragments.get(position);
    }
}
