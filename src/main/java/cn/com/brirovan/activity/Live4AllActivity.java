/*
 * Shows live streams grouped by category, in swipeable pages with a tab strip on top. onCreate
 * builds an empty pager first, then loadLiveTypes fetches the categories. A non-empty reply
 * replaces liveTypes and calls initViewPager again, which creates one LiveListFragment per
 * category from its name and id and rebuilds the tab strip. The indicator's titles read liveTypes
 * by index, so the title order matches the fragment order. Clicking a title moves the pager, and
 * ViewPagerHelper keeps the strip following swipes.
 */
package cn.com.brirovan.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.FragmentListPagerAdapter;
import cn.com.brirovan.bean.LiveTypeBean;
import cn.com.brirovan.customview.ColorFlipPagerTitleView;
import cn.com.brirovan.fragment.LiveListFragment;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ApiTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class Live4AllActivity extends BaseActivity {
    private ViewPager viewPager;
    /**
     * Categories in display order: position i drives both fragment i and tab title i. The list
     * starts empty and is replaced whole by the server reply.
     */
    private List<LiveTypeBean> liveTypes;

    private FragmentListPagerAdapter pagerAdapter;

    private FragmentManager fragmentManager;

    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        setContentView(R.layout.activity_live4_all);
        ImageView back = findViewById(R.id.head_view_back);
        TextView back_t = findViewById(R.id.head_view_back_t);
        TextView tv_title = findViewById(R.id.head_view_title);
        tv_title.setText(getString(R.string.page_live4all));
        back.setOnClickListener(this::onBackClick);
        back_t.setOnClickListener(this::onBackTextClick);
        // Set before initViewPager so that the first call builds a pager with zero pages instead
        // of reading a null list.
        liveTypes = new ArrayList<>();
        viewPager = findViewById(R.id.live4_all_viewpager);
        fragmentManager = getSupportFragmentManager();
        loadLiveTypes();
        initViewPager();
    }

    /**
     * Builds a fresh fragment list and adapter each time it runs, so the second call, made after
     * the categories arrive, replaces the empty pager rather than adding to it.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        for (int i = 0; i < liveTypes.size(); i++) {
            fragments.add(LiveListFragment.newInstance(liveTypes.get(i).getName(), liveTypes.get(i).getId()));
        }
        pagerAdapter = new FragmentListPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching among nearby
        // categories does not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
        initIndicator();
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onBackTextClick(View view) {
        finish();
    }


    /**
     * Requests the category list with an empty signed parameter map. A null or empty reply is
     * ignored, which leaves the empty pager from onCreate in place.
     */
    private void loadLiveTypes() {

        ApiSubscriber<List<LiveTypeBean>> apiSubscriber = new ApiSubscriber<List<LiveTypeBean>>(Live4AllActivity.this) {
            @Override
            public void onNext(List<LiveTypeBean> liveTypeBeans) {
                if (liveTypeBeans == null || liveTypeBeans.size() == 0) {
                    return;
                }
                liveTypes = liveTypeBeans;
                initViewPager();
            }
        };

        MyApp.mainApiClient.getLiveApi()
                .getLiveTypes(
                        ParamSigner.signParams(new HashMap<>()))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(apiSubscriber);
    }

    private void initIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator7);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.5 scrolls the tab strip so that the selected title sits toward the middle.
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows liveTypes, so the strip has one title per fragment created in
                // initViewPager.
                return liveTypes == null ? 0 : liveTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(liveTypes.get(index).getName());
                colorFlipPagerTitleView.setTextSize(15);
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#4a4a4a"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#ad8748"));
                // index is captured for each title, so each title switches the pager to its own
                // page.
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onIndicatorClick(index, view);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set below rather than
                // at the title's width. The two interpolators make the line's leading and trailing
                // edges move at different rates during a swipe.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(5.0f));
                indicator.setColors(Color.parseColor("#ad8748"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // title follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void onIndicatorClick(int index, View view) {
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the list so the activity no longer holds its fragments after it is destroyed.
        fragments = null;
    }
}
