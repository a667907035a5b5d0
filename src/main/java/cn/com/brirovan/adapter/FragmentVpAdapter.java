/*
 * Feeds a pager from a fixed list of fragments. getItem returns the fragment at the index and
 * getCount returns the list size, while FragmentStatePagerAdapter handles saving and dropping the
 * state of off-screen pages.
 */
package cn.com.brirovan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentVpAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public FragmentVpAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Delegates to the superclass unchanged.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
