/*
 * Shows the user's collections in three tabs, each a fragment in a ViewPager, with a
 * MagicIndicator tab strip above it. onCreate builds the tab titles and fragments as two lists
 * matched by index. It links strip and pager through ViewPagerHelper and a page-change listener,
 * and puts gaps between the tabs. About a second after the window attaches, a guide popup may
 * appear under the strip, gated by a stored flag. Callbacks from the collection fragments are
 * received but do nothing here.
 */
package cn.com.brirovan.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.R;
import cn.com.brirovan.adapter.FragmentListPagerAdapter;
import cn.com.brirovan.fragment.MyCollMyProductFragment;
import cn.com.brirovan.fragment.MyCollContentFragment;
import cn.com.brirovan.fragment.MyCollDynamiFragment;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.widget.TipPopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionActivity extends BaseActivity implements MyCollMyProductFragment.OnFragmentInteractionListener,
        MyCollContentFragment.OnFragmentInteractionListener {

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject sensorsArg = new JSONObject();
        sensorsArg.put("$title", "我的收藏页");
        return sensorsArg;
    }

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment fragmentTab1;
    private Fragment fragmentTab2;
    private Fragment fragmentTab3;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private List<String> tabTitles;
    private MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    private LinearLayout rootLayout;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A Handler created here uses the main thread's looper, so the popup code runs on the UI
        // thread. By the time the 1000 ms delay ends, the indicator has normally been laid out, so
        // its screen position and height used below are real.
        new Handler().postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void run() {
                // The tip shows once. The flag is cleared only after the popup is shown, so if
                // this never runs, or the screen was left before it, the tip appears on a later
                // visit.
                if (isFinishing()) {
                    return;
                }
                boolean isFirst = CacheHelper.getBoolean(getApplicationContext(), "key_first_mycollectionactivity", true);
                if (isFirst) {
                    int[] location = new int[2];
                    // location[1] is the strip's top on screen, and adding its height puts the
                    // popup's top edge just below the strip. For example, top 200 px plus height
                    // 120 px gives y = 320.
                    magicIndicator.getLocationOnScreen(location);
                    PopupWindow pop = TipPopupWindow.create(getApplicationContext(), R.string.text_guide_favorite, R.drawable.bg_guide_text_arrow_top);
                    pop.showAtLocation(rootLayout, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1] + magicIndicator.getHeight());
                    CacheHelper.putBoolean(MyCollectionActivity.this, "key_first_mycollectionactivity", false);
                }
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        TextView topCenterTitle = findViewById(R.id.id_activity_page_title);
        TextView cancel = findViewById(R.id.id_activity_cancel);
        rootLayout = findViewById(R.id.id_mycollection_root_ll);
        findViewById(R.id.id_activity_imbt_send_food_info).setVisibility(View.GONE);
        topCenterTitle.setText(getString(R.string.page_collect));
        topCenterTitle.setTextSize(16);

        magicIndicator = findViewById(R.id.magic_indicator_collection);
        viewPager = findViewById(R.id.viewpager_collection);
        viewPager.setCurrentItem(1);

        // Title i belongs to fragment i: 0 with MyCollMyProductFragment, 1 with
        // MyCollDynamiFragment, 2 with MyCollContentFragment. A new tab must be added to both
        // lists in the same position.
        tabTitles = new ArrayList<String>();
        tabTitles.add(getString(R.string.collect_tab1));
        tabTitles.add(getString(R.string.my_food_title));
        tabTitles.add(getString(R.string.collect_tab3));
        fragmentTab1 = new MyCollMyProductFragment();
        fragmentTab2 = new MyCollDynamiFragment();
        fragmentTab3 = new MyCollContentFragment();

        fragments = new ArrayList<Fragment>();
        fragments.add(fragmentTab1);
        fragments.add(fragmentTab2);
        fragments.add(fragmentTab3);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        magicIndicator = findViewById(R.id.magic_indicator_collection);
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from tabTitles, so it must match the number of fragments the
                // pager adapter holds.
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(MyCollectionActivity.this, R.color.main_yellow));
                // The offset is given as 3 dp and turned into pixels for the screen density.
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setMode(1);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Each colored title is wrapped in a BadgePagerTitleView that can carry a badge;
                // none is set here.
                BadgePagerTitleView bad = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(MyCollectionActivity.this, R.color.dynamics_publish_color));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(MyCollectionActivity.this, R.color.main_yellow));
                colorTransitionPagerTitleView.setText(tabTitles.get(position));
                colorTransitionPagerTitleView.setTextSize(14);
                // position is captured as final, so each title moves the pager to its own page.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                bad.setInnerPagerTitleView(colorTransitionPagerTitleView);
                return bad;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles, not at the ends, so three tabs get two gaps.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                // Width is computed on every call from the 15 value passed to UIUtil.a.
                return UIUtil.dip2px(MyCollectionActivity.this, 15);
            }
        });

        // Links the indicator to the pager so the strip follows page changes.
        ViewPagerHelper.bind(magicIndicator,viewPager);
        // The adapter shares the activity's fragment manager and serves the fragments in list
        // order.
        FragmentListPagerAdapter collectionPagerAdapter = new FragmentListPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(collectionPagerAdapter);
        // Forwards each pager callback to the indicator. The value named state in onPageSelected
        // is the new page index, and the one named position in onPageScrollStateChanged is the
        // scroll state.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
                magicIndicator.onPageScrollStateChanged(position);
            }

            @Override
            public void onPageSelected(int state) {
                magicIndicator.onPageSelected(state);
            }
        });
    }

    /**
     * The fragment listener methods are required by the implemented interfaces; calls to them have
     * no effect in this activity.
     */
    @Override
    public void onInteraction(String str) {
    }

    @Override
    public void forwardUri(Uri uri) {
    }

}
