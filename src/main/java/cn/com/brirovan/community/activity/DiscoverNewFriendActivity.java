/*
 * Hosts a two-page discovery screen, one page from ChefDiscoverFragment and one from
 * BrandDiscoverFragment, switched by a MagicIndicator tab strip bound to a ViewPager. onCreate
 * must run initViews before initTabs and setListeners, because both use the view fields it fills;
 * the starting page comes from the EXTRA_DEFAULT_TAB extra. Tapping the contact prompt asks for
 * READ_CONTACTS, reads the phone contacts into matchedContacts and opens
 * ContactFriendsListActivity with request code 100. An OK result from that screen carries a count
 * that swaps the prompt for a count label, and tapping the label reopens the list from the stored
 * contacts.
 */
package cn.com.brirovan.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.activity.BaseActivity;
import cn.com.brirovan.activity.FindUserActivity;
import cn.com.brirovan.community.bean.ContactDataBean;
import cn.com.brirovan.community.fragment.BrandDiscoverFragment;
import cn.com.brirovan.community.fragment.ChefDiscoverFragment;
import cn.com.brirovan.util.CardTypeUtils;
import cn.com.brirovan.util.PermissionUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.ToastHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class DiscoverNewFriendActivity extends BaseActivity implements View.OnClickListener {

    // Tab 类型
    public static final int TAB_CHEF = 0;
    /**
     * Page indices that match the order in which initTabs fills fragments and titles, so TAB_BRAND
     * selects the second page.
     */
    public static final int TAB_BRAND = 1;

    // Intent extra
    public static final String EXTRA_DEFAULT_TAB = "default_tab";
    /**
     * Key under which the contact list is passed to ContactFriendsListActivity as a parcelable
     * ArrayList, both from the permission callback and from the count label.
     */
    public static final String EXTRA_MATCHED_CONTACT_LIST = "matched_contact_list";
    /**
     * Int extra expected in the result of request 100; only a result that carries it updates the
     * count label.
     */
    public static final String EXTRA_MATCHED_CONTACT_LIST_COUNT = "matched_contact_list_count";

    private ImageView backButton;
    private ImageView searchButton;
    private TextView checkContactText;
    private LinearLayout contactCountLayout;
    private TextView contactCountText;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    private List<String> titles;
    private List<Fragment> fragments;

    private ChefDiscoverFragment friendsFragment;
    private BrandDiscoverFragment brandFragment;
    /**
     * Last count returned by ContactFriendsListActivity; it is used only to build the label text.
     */
    private int matchedContactCount;
    /**
     * Stays null until READ_CONTACTS is granted and the contacts are read, and while it is null a
     * tap on the count layout does nothing.
     */
    private List<ContactDataBean> matchedContacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_new_friend);
        setWhiteStatusBar();

        initViews();
        initTabs();
        setListeners();

        // 设置默认显示的 Tab
        int defaultTab = getIntent().getIntExtra(EXTRA_DEFAULT_TAB, TAB_CHEF);
        // This runs after initTabs has set the adapter, so the pager already has both pages when
        // the extra, or TAB_CHEF if it is absent, is applied.
        viewPager.setCurrentItem(defaultTab);
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        searchButton = findViewById(R.id.iv_search);
        checkContactText = findViewById(R.id.tv_check_contact);
        contactCountLayout = findViewById(R.id.ll_contact_count);
        contactCountText = findViewById(R.id.tv_contact_count);
        magicIndicator = findViewById(R.id.magic_indicator_discover);
        viewPager = findViewById(R.id.viewpager_discover);
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        checkContactText.setOnClickListener(this);
        contactCountLayout.setOnClickListener(this);
        // All three page-change callbacks are empty; title colours and the underline follow the
        // pager through ViewPagerHelper.bind in initTabs.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int state) {
            }
        });
    }

    /**
     * Builds titles and fragments as parallel lists, index 0 for chefs and 1 for brands, then
     * wires the pager adapter and the tab strip to them. Both adapters take their counts from
     * these lists, so a new tab needs an entry in each list.
     */
    private void initTabs() {
        titles = new ArrayList<>();
        titles.add("厨师");
        titles.add("品牌");

        friendsFragment = ChefDiscoverFragment.newInstance();
        brandFragment = BrandDiscoverFragment.newInstance();

        fragments = new ArrayList<>();
        fragments.add(friendsFragment);

        fragments.add(brandFragment);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
        });
        // A limit equal to the page count (2) keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.color_999999));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_main));
                commonPagerTitleView.setText(titles.get(index));
                commonPagerTitleView.setTextSize(16);
                // The typeface is fixed when the title view is built, so the first title stays
                // bold whichever page is shown.
                commonPagerTitleView.setTypeface(Typeface.defaultFromStyle(index == 0 ? Typeface.BOLD : Typeface.NORMAL));
                commonPagerTitleView.setOnClickListener(v -> onTabClick(index, v));
                return commonPagerTitleView;
            }

            // Selecting the pager page is enough here, because the bound indicator follows the
            // pager. The tap is then reported to the Sensors auto-track helper.
            @SensorsDataInstrumented
            private void onTabClick(int index, View v) {
                viewPager.setCurrentItem(index);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.color_main));
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setYOffset(UIUtil.dip2px(context, 0.0));
                // MODE_MATCH_EDGE makes the underline as wide as the title view; it is 2 dp tall
                // and sits at the bottom with a zero offset.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, which then animates
        // the title colours and the underline.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Dispatches by view id, and every tap, whether it matched a branch or not, is reported to
     * analytics at the end.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.iv_search) {
            // 跳转搜索页面
            Intent intent = new Intent(this, FindUserActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.tv_check_contact) {
            ShareApi.getInstance().trackCommunityContact();
            requestContacts();
        } else if (viewId == R.id.ll_contact_count) {
            // matchedContacts is set only after a granted permission request, so this opens the
            // list again without asking for permission.
            if (matchedContacts != null) {
                Intent intent = new Intent(this, ContactFriendsListActivity.class);
                intent.putParcelableArrayListExtra(EXTRA_MATCHED_CONTACT_LIST, (ArrayList<? extends Parcelable>) matchedContacts);
                // Request code 100 is shared with requestContacts and is checked in
                // onActivityResult.
                startActivityForResult(intent, 100);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Does nothing below Android M. When permission is granted it reads the contacts through
     * CardTypeUtils, keeps them for later taps on the count layout and opens the list; when it is
     * denied it only shows a centred toast.
     */
    public void requestContacts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.Companion.requestPermissionsWithNotice(this, new PermissionUtil.PermissionCallback() {
                @Override
                public void onSuccess() {
                    DiscoverNewFriendActivity.this.matchedContacts = CardTypeUtils.getContacts(DiscoverNewFriendActivity.this);
                    Intent intent = new Intent(DiscoverNewFriendActivity.this, ContactFriendsListActivity.class);
                    intent.putParcelableArrayListExtra(EXTRA_MATCHED_CONTACT_LIST, (ArrayList<? extends Parcelable>) DiscoverNewFriendActivity.this.matchedContacts);
                    startActivityForResult(intent, 100);
                }

                @Override
                public void onDenied() {
                    ToastHelper.showCenterToast(DiscoverNewFriendActivity.this,
                            DiscoverNewFriendActivity.this.getString(R.string.dialog_notice_contacts_failed_toast));
                }
            }, android.Manifest.permission.READ_CONTACTS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 that carries the count extra switches the header; any
        // other result leaves the prompt visible.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra(EXTRA_MATCHED_CONTACT_LIST_COUNT)) {
                matchedContactCount = data.getIntExtra(EXTRA_MATCHED_CONTACT_LIST_COUNT, 0);
                contactCountLayout.setVisibility(View.VISIBLE);
                checkContactText.setVisibility(View.GONE);
                // The label is the count followed by the resource suffix, so a count of 3 shows
                // "3" and then that string.
                contactCountText.setText(matchedContactCount + getResources().getString(R.string.string_community_contacts_count));
            }
        }
    }

    /**
     * Page title reported with this screen's analytics events.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject p = new JSONObject();
        p.put("$title", "发现新朋友页");
        return p;
    }
}
