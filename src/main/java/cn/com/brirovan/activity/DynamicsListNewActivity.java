/*
 * Shows two feed fragments, a list fragment and a hot-list fragment, as swipeable pages under a
 * sliding tab strip, with a close view that finishes the activity. onCreate fills the fragment
 * list and the title array before it builds the pager adapter, because the inner adapter reads
 * both outer fields whenever the pager asks for page count, page content or tab titles. onDestroy
 * empties the fragment list, so after that the adapter reports zero pages.
 */
package cn.com.brirovan.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.R;
import cn.com.brirovan.fragment.DynamicsHotListFragment;
import cn.com.brirovan.fragment.DynamincsListFragment;

import com.android.tablayout.SlidingTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class DynamicsListNewActivity extends BaseActivity implements DynamicsHotListFragment.DynamicsHotListListener, DynamincsListFragment.OnFragmentInteractionListener {

    /**
     * Indexed by page position in getPageTitle, so it must hold one entry per fragment; both have
     * two, in the same order.
     */
    private String[] tabTitles;

    private ArrayList<Fragment> fragments;

    private void initTabTitles() {
        tabTitles = new String[2];
        tabTitles[0] = getString(R.string.dynamic_list_tab1);
        tabTitles[1] = getString(R.string.dynamic_list_tab2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamics_list_new);

        // The click is handed to the analytics helper after finish(), so the activity is already
        // finishing when the click is recorded.
        findViewById(R.id.dynamic_list_new_end).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        SlidingTabLayout tabLayout = findViewById(R.id.dynamic_list_new_tab);
        ViewPager viewPager = findViewById(R.id.dynamic_list_new_vp);

        // Position 0 is the plain list and position 1 the hot list; this order must match
        // tabTitles.
        fragments = new ArrayList<>();
        fragments.add(DynamincsListFragment.newInstance("", ""));
        fragments.add(DynamicsHotListFragment.newInstance("", ""));

        initTabTitles();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Runs any queued fragment transactions first, so the manager is in its current state when
        // the adapter starts looking up pages.
        fragmentManager.executePendingTransactions();
        PagerAdapter adapter = new DynamicsPagerAdapter(fragmentManager);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Bound last, once the pager has its adapter, because the tab strip is built from that
        // pager and the titles its adapter returns.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onUriSelected(Uri uri) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the list rather than setting it to null, so getCount then returns 0 through
        // fragments.size().
        fragments.clear();
    }

    /**
     * A non-static inner class, so it reads fragments and tabTitles straight from the enclosing
     * activity instead of holding its own copies.
     */
    private class DynamicsPagerAdapter extends FragmentPagerAdapter {

        public DynamicsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The null check returns 0 pages if the pager asks before onCreate has built the list.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No bounds check: position must be 0 or 1, or the array access throws.
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the instance made in onCreate; FragmentPagerAdapter calls this only when
            // it finds no fragment already attached for that position.
            return fragments.get(position);
        }
    }

}
