/*
 * Shows the user's messages as two tabs, chats and notices, in a pager, and lets the user clear
 * unread notices. initViews fills the header and the two tab entries. The pager itself is built
 * only after loadRedDots returns, because the notice tab needs the unread count. That result is
 * stored in MainActivity's static userCenterRedDots, which initViewPager and setupTabFragments
 * then read to pass the count to the notice fragment and to show or hide the dot on tab 1. Tab
 * clicks and page swipes each update the other side, and both run applyTabChange.
 */
package cn.com.brirovan.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.fragment.MessageChatsFragment;
import cn.com.brirovan.fragment.MyMessageNoticeFragment;
import cn.com.brirovan.fucation.event.MessageEvent;
import cn.com.brirovan.model.UserCenterRedDots;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.ToastHelper;

import com.android.tablayout.CommonTabLayout;
import com.android.tablayout.OnTabSelectListener;
import com.android.tablayout.CustomTabEntity;
import com.android.tablayout.TabEntity;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.com.brirovan.subscriber.ApiSubscriber;

/**
 * 消息页
 */
public class MessageActivity extends BaseActivity {

    private CommonTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab labels: index 0 is chats and index 1 is notices, matching the fragment order in
     * setupTabFragments.
     */
    private final String[] titles = new String[2];
    private final ArrayList<CustomTabEntity> tabEntries = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;

    /**
     * Pager adapter whose page list can be swapped after construction. setFragments copies the
     * given list and notifies the pager to refresh its pages.
     */
    private static class FragmentTabAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragmentList = new ArrayList<>();

        @SuppressLint("WrongConstant")
        public FragmentTabAdapter(FragmentManager fragmentManager) {
            // 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT value, so only the
            // page on screen reaches the resumed state. The lint suppression covers passing the
            // raw number.
            super(fragmentManager, 1);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * Clears before copying, so the adapter holds only the new list and none of its earlier
         * entries.
         */
        public void setFragments(List<Fragment> list) {
            fragmentList.clear();
            fragmentList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setWhiteStatusBar();
        initViews();
        // The pager is not built here; it waits for the red-dot reply.
        loadRedDots();
    }

    /**
     * Asks the server to mark messages as read, using an empty signed parameter map. The reply
     * content is ignored, and errors are only passed to the base onError.
     */
    private void markMessagesRead() {
        HashMap<String, String> params = new HashMap<>();
        ApiSubscriber<Object> apiSubscriber = new ApiSubscriber<Object>(MyApp.getAppContext()) {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
        };

        MyApp.mainApiClient.getApi()
                .clearMessages(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(apiSubscriber);

    }

    private void loadRedDots() {
        HashMap<String, String> map = new HashMap<>();
        ApiSubscriber<UserCenterRedDots> subscriber = new ApiSubscriber<UserCenterRedDots>(MyApp.getAppContext()) {
            @Override
            public void onNext(UserCenterRedDots user_list_red_dot_id) {
                // A null reply leaves the screen with no pager and no tabs. Otherwise the static
                // field is updated first because initViewPager and setupTabFragments both read it.
                // initViewPager must run before setupTabFragments, which uses the adapter it
                // creates.
                if (user_list_red_dot_id != null) {
                    MainActivity.userCenterRedDots = user_list_red_dot_id;
                    initViewPager();
                    setupTabFragments();
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
        };
        MyApp.mainApiClient.getApi()
                .getUserCenterRedDots(ParamSigner.signParams(map))
                .compose(ApiTransformer.apiTransformer())
                .compose(this.bindToLifecycle())
                .subscribe(subscriber);
    }

    private void setupTabFragments() {
        if (MainActivity.userCenterRedDots != null) {
            fragments.add(new MessageChatsFragment());
            // The notice fragment receives the unread notice count as a string, so a count of 3
            // becomes "3", along with an empty second argument.
            fragments.add(MyMessageNoticeFragment.newInstance(MainActivity.userCenterRedDots.getNotice_red() + "", ""));
        } else {
            fragments.add(new MessageChatsFragment());
            fragments.add(new MyMessageNoticeFragment());
        }
        pagerAdapter.setFragments(fragments);
        // Opens on the chats tab, whose dot is hidden here. Tab 1 shows an unread dot only when
        // the parsed notice count is above zero.
        tabLayout.setCurrentTab(0);
        viewPager.setCurrentItem(0);
        tabLayout.hideMsg(0);
        if (MainActivity.userCenterRedDots != null && TextSpanUtils.parseIntSafe(MainActivity.userCenterRedDots.getNotice_red()) > 0) {
            tabLayout.showMsg(1, -1); // 显示未读红点
            tabLayout.setMsgMargin(1, -6, 0);
        } else {
            tabLayout.hideMsg(1); // titles[1]
        }
    }


    /**
     * 红点数据返回后初始化 viewpager
     */
    private void initViewPager() {

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabData(tabEntries);
        // titles.length is 2, so both pages stay created while the user switches between them.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position, String title) {
                // Tab selection drives the pager and the page listener below drives the tab, so
                // taps and swipes both keep the two aligned.
                viewPager.setCurrentItem(position);
                applyTabChange(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                applyTabChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * create 时调用初始化界面
     */
    private void initViews() {
        findViewById(R.id.id_head_bottom_line_tv).setVisibility(View.GONE);
        TextView title_tv = findViewById(R.id.head_view_back_t);
        ImageView back = findViewById(R.id.head_view_back);
        TextView tv_title = findViewById(R.id.head_view_title);

        // Header icon that clears notices; it is made visible here.
        ImageView clear = findViewById(R.id.img_icon);
        clear.setOnClickListener(this::onClearClick);
        clear.setVisibility(View.VISIBLE);

        //设置头部标题
        tv_title.setText(getString(R.string.page_message));
        back.setOnClickListener(this::onBackClick);
        title_tv.setOnClickListener(this::onBackTextClick);


        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
        titles[0] = getString(R.string.tv_chats);
        titles[1] = getString(R.string.message_notice);
        // Builds tabEntries in the same order as titles; initViewPager later hands them to the tab
        // layout.
        for (String title : titles) {
            tabEntries.add(new TabEntity(title, 0, 0));
        }
    }

    /**
     * Clears unread state everywhere it is shown. It hides the notice dot, posts MessageEvent "3"
     * on RxBus for other listeners, asks the server to mark messages read, and sets the launcher
     * badge to 0 through the push SDK's three vendor badge calls. The toast appears at once, not
     * after the server replies.
     */
    private void onClearClick(View view) {
        tabLayout.hideMsg(1);
        com.android.rxbus.RxBus.getInstance().post(new MessageEvent("3"));
        markMessagesRead();
        PushManager.getInstance().setHwBadgeNum(MessageActivity.this, 0);
        PushManager.getInstance().setOPPOBadgeNum(MessageActivity.this, 0);
        PushManager.getInstance().setVivoAppBadgeNum(MessageActivity.this, 0);
        ToastHelper.showCenterToast(this, getString(R.string.message_clear));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onBackTextClick(View view) {
        finish();
    }


    /**
     * Opening the notices tab (index 1) hides its dot when the stored count is above zero. The
     * chats tab, or a count of zero, leaves the dots unchanged.
     */
    private void applyTabChange(int index) {
        if (index == 1 && MainActivity.userCenterRedDots != null && TextSpanUtils.parseIntSafe(MainActivity.userCenterRedDots.getNotice_red()) > 0) {

            tabLayout.hideMsg(1);

        }
    }

}
