/*
 * Hands a list of fragments to a pager, one page per entry, either from the constructor or later
 * through setFragments; no pager state is saved.
 */
package cn.com.brirovan.adapter;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    @SuppressLint("WrongConstant")
    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // The bare 1 is the behaviour value given to FragmentStatePagerAdapter; the lint
        // suppression allows passing it as a literal.
        super(fm,1);
        this.fragments = fragments;
    }

    @SuppressLint("WrongConstant")
    public FragmentListPagerAdapter(@NonNull FragmentManager fm) {
        // The list stays empty, so getCount is 0 until setFragments fills it.
        super(fm,1);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setFragments(List<Fragment> fragments){
        // Copying first keeps the entries when the argument is this adapter's own list, which
        // clear would otherwise empty before addAll runs.
        List<Fragment> incoming = new ArrayList<>(fragments);
        this.fragments.clear();
        this.fragments.addAll(incoming);
        // notifyDataSetChanged() is called after the list is replaced.
        notifyDataSetChanged();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
