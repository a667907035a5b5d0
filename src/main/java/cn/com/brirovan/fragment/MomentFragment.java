/*
 * Hosts a two-tab moments screen whose ViewPager shows MomentPager1Fragment at index 0 and
 * MomentPager2Fragment at index 1. Both come from the shared pages list that the inner adapter
 * reads. onCreateView fills that list, attaches the adapter through the child fragment manager and
 * calls bindListeners, which links the two tab labels, their underline views and the search row to
 * the pager. refreshPages and onResume reach into the list by index, so they depend on the list
 * order being the tab order. The fragment also feeds page-view data to Sensors Analytics through
 * ScreenAutoTracker.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.RecommandAttentionActivity;
import cn.com.brirovan.util.CacheHelper;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MomentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MomentFragment extends Fragment implements ScreenAutoTracker {
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String KEY_PARAM1 = "param1";
    private static final String KEY_PARAM2 = "param2";

    private String title;
    private String subtitle;
    private TextView attentionTab;
    private TextView latestTab;
    private View attentionIndicator;
    private View latestIndicator;
    private RelativeLayout searchLayout;
    private ViewPager pager;

    private OnMomentInteractionListener listener;
    private FragmentManager fragmentManager;
    /**
     * Shared with ViewPagerAdapter, which reads it on every getItem and getCount call, so any
     * change to its size has to be followed by notifyDataSetChanged on the adapter.
     */
    private List<Fragment> pages = new ArrayList<>();

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MomentFragment.
     */
    public static MomentFragment newInstance(String title, String subtitle) {
        MomentFragment fragment = new MomentFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PARAM1, title);
        args.putString(KEY_PARAM2, subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title and subtitle stay null when no arguments were given.
        if (getArguments() != null) {
            title = getArguments().getString(KEY_PARAM1);
            subtitle = getArguments().getString(KEY_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment1, container, false);

        attentionTab = view.findViewById(R.id.tv_attention);
        latestTab = view.findViewById(R.id.tv_latest);
        attentionIndicator = view.findViewById(R.id.view_attention);
        latestIndicator = view.findViewById(R.id.view_latest);
        searchLayout = view.findViewById(R.id.rl_add_search);
        pager = view.findViewById(R.id.vp_action);

        // Index 0 is the attention page and index 1 the latest page, matching the tab click
        // handlers and onPageSelected.
        MomentPager1Fragment fragment01 = new MomentPager1Fragment();
        MomentPager2Fragment fragment02 = new MomentPager2Fragment();

        // pages is a field, so it is cleared before each call to onCreateView adds the two
        // fragments; after a view re-creation the list still holds two.
        pages.clear();
        pages.add(fragment01);
        pages.add(fragment02);

        // The adapter is given getChildFragmentManager, so the pages belong to this fragment.
        fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction();
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(fragmentManager);
        pager.setAdapter(viewPagerAdapter);

        // Listeners are bound after the pager has its adapter, since the tab clicks call
        // setCurrentItem on it.
        bindListeners();
        return view;
    }

    /**
     * Switches to the latest tab without animation, and needs onCreateView to have run first
     * because it uses pager. With exactly two pages in the list it only jumps. Otherwise it
     * rebuilds both pages, notifies the adapter so the pager sees the new count, and then jumps to
     * index 1.
     */
    public void refreshPages() {
        if (pages != null && pages.size() == 2) {
            pager.setCurrentItem(1, false);

        } else {
            pages.clear();
            pages.add(new MomentPager1Fragment());
            pages.add(new MomentPager2Fragment());
            pager.getAdapter().notifyDataSetChanged();
            pager.setCurrentItem(1, false);

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // The isChange flag read through CacheHelper defaults to false when it was never stored.
        Boolean isChange = CacheHelper.getBoolean(MyApp.getAppContext(), "isChange", false);
        // When the flag is set, the page at index 1 is cast to MomentPager2Fragment and told to
        // finish its refresh, which relies on that list order.
        if(isChange){
            ((MomentPager2Fragment) pages.get(1)).finishRefresh();
        }
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    /**
     * 绑定page的视图事件
     */
    private void bindListeners() {
        // Tapping the search row opens RecommandAttentionActivity.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openRecommendAttention();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Tab taps move the pager with its default smooth scroll; the tab styling is updated in
        // onPageSelected, not here.
        attentionTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                pager.setCurrentItem(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        latestTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                pager.setCurrentItem(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the selected tab in #ad8748 and shows its indicator, and resets the
                // other tab to black with its indicator hidden; positions other than 0 and 1
                // change nothing.
                if (position == 0) {
                    attentionTab.setTextColor(Color.parseColor("#ad8748"));
                    attentionIndicator.setVisibility(View.VISIBLE);
                    latestTab.setTextColor(Color.parseColor("#000000"));
                    latestIndicator.setVisibility(View.GONE);
                }
                if (position == 1) {
                    latestTab.setTextColor(Color.parseColor("#ad8748"));
                    latestIndicator.setVisibility(View.VISIBLE);
                    attentionTab.setTextColor(Color.parseColor("#000000"));
                    attentionIndicator.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void openRecommendAttention() {
        // Started from the host activity, so the fragment has to be attached when the search row
        // is tapped.
        Intent intent = new Intent(getActivity(), RecommandAttentionActivity.class);
        getActivity().startActivity(intent);

    }

    public void dispatchUri(Uri uri) {
        if (listener != null) {
            listener.onUriSelected(uri);
        }
    }

    /**
     * Uses the Activity variant of onAttach; the host must implement OnMomentInteractionListener
     * or a RuntimeException is thrown.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnMomentInteractionListener) {
            listener = (OnMomentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Returns no screen URL; only the title from getTrackProperties is supplied to the tracker.
     */
    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Supplies a fixed $title for the Sensors Analytics page-view events of this screen.
        JSONObject properties = new JSONObject();
        properties.put("$title", "动态页");
        return properties;
    }

    /**
     * Each override below calls super and then forwards the event to the Sensors Analytics
     * auto-track helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface OnMomentInteractionListener {
        void onUriSelected(Uri uri);
    }


    /**
     * Non-static inner class so it can read the outer pages list. FragmentStatePagerAdapter may
     * destroy off-screen page fragments and save their state, but getItem returns the instance
     * held in pages at that index.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }
}
