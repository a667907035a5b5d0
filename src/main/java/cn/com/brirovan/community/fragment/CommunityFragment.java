/*
 * Shows a two-page community screen: a ViewPager with a follow feed at index 0 and a square feed
 * at index 1, two tab headers, and an add-friend button. onCreate subscribes to RxBus integer,
 * login and logout events for the fragment's whole life, and onCreateView finds the views and
 * binds click and page listeners. Each onResume subscribes to sensitive-content events and, on the
 * first resume after a view is created, builds the pager. Tab styling always runs through
 * updateTabState, whether from clicks, swipes or pager setup. onPause drops what onResume
 * subscribed, and onDestroy drops what onCreate subscribed.
 */
package cn.com.brirovan.community.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.community.activity.DiscoverNewFriendActivity;
import cn.com.brirovan.community.adapter.ContentPagerAdapter;
import cn.com.brirovan.event.LoginEvent;
import cn.com.brirovan.event.LogoutEvent;
import cn.com.brirovan.fragment.BaseFragment;
import cn.com.brirovan.fucation.event.SensitiveEvent;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.widget.ConfirmDialog;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CommunityFragment extends BaseFragment implements View.OnClickListener, ScreenAutoTracker {
    ViewPager viewPager;
    RelativeLayout attentionTab;
    RelativeLayout squareTab;
    TextView attentionText;
    TextView squareText;
    View attentionIndicator;
    View squareIndicator;
    ImageView addFriendButton;
    private ContentPagerAdapter pagerAdapter;
    /**
     * Index 0 is the CommunityAttentionFragment and index 1 the SquareFragment; the event handlers
     * cast by these indexes. The list stays null until the first initViewPager.
     */
    private List<Fragment> fragments;
    /**
     * Reset to false in onCreateView, so a recreated view gets a new adapter on its next onResume.
     */
    private boolean pagerInitialized = false;
    /**
     * Sets the page the pager opens on when it is built. In this class only the 33331 event
     * changes it, so tab clicks and swipes do not carry over to a rebuilt pager.
     */
    private int currentPosition = 0;
    private Subscription integerEventSubscription;
    private Subscription loginSubscription;
    private Subscription logoutSubscription;
    private Subscription sensitiveSubscription;


    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Supplies analytics page properties with only the $title key; if put throws a JSONException,
     * the trace is printed and the object is returned as it stands.
     */
    @Override
    public JSONObject getTrackProperties() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$title", "社区页");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    public static CommunityFragment newInstance() {
        CommunityFragment communityFragment = new CommunityFragment();
        return communityFragment;
    }

    /**
     * Static, so every instance shares it; updateTabState writes 0 or 1 into it.
     */
    public static int selectedTab = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEvents();
    }

    /**
     * Runs once per fragment instance, from onCreate, and the subscriptions last until onDestroy,
     * so events still arrive while the fragment is paused or its view is gone.
     */
    private void registerEvents() {
        // 3333: 当前页回到顶部并刷新; 33331: 切换到广场页
        integerEventSubscription = RxBus.getInstance()
                .toObservable(Integer.class)
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void onEvent(Integer integer) {
                        // Needs viewPager and fragments to exist, meaning onCreateView and the
                        // first onResume have run. Event 3333 on page 0 refreshes the follow feed;
                        // on page 1 it only scrolls the square feed to the top.
                        if (integer == 3333) {
                            if (viewPager.getCurrentItem() == 0) {
                                ((CommunityAttentionFragment)fragments.get(0)).scrollToTopAndRefresh();
                            } else if (viewPager.getCurrentItem() == 1) {
                                ((SquareFragment)fragments.get(1)).scrollToTop();
                            }
                        } else if (integer == 33331) {
                            // Changing the page fires onPageSelected, which restyles the tabs.
                            // Storing 1 in currentPosition makes a rebuilt pager open on the
                            // square as well.
                            viewPager.setCurrentItem(1);
                            currentPosition = 1;
                        }
                    }
                });

        // 注册登录事件
        loginSubscription = RxBus.getInstance()
                .toObservable(LoginEvent.class)
                .subscribe(new RxBusSubscriber<LoginEvent>() {
                    @Override
                    public void onEvent(LoginEvent loginEvent) {
                        // Login and logout both reset the pages the same way, so the attention
                        // feed reloads for the new account state; pages not made yet load it when made.
                        if (loginEvent.isLogin && fragments != null) {
                            ((CommunityAttentionFragment)fragments.get(0)).scrollToTopAndRefresh();
                            if (fragments.get(1) != null) {
                                ((SquareFragment)fragments.get(1)).scrollToTop();
                            }
                        }

                    }
                });

        // 注册退出登录事件
        logoutSubscription = RxBus.getInstance()
                .toObservable(LogoutEvent.class)
                .subscribe(new RxBusSubscriber<LogoutEvent>() {
                    @Override
                    public void onEvent(LogoutEvent logoutEvent) {
                        // Handled the same way as login. If isLogout is false or the pager was
                        // never built, the pages are left as they are.
                        if (logoutEvent.isLogout && fragments != null) {
                            ((CommunityAttentionFragment)fragments.get(0)).scrollToTopAndRefresh();
                            if (fragments.get(1) != null) {
                                ((SquareFragment)fragments.get(1)).scrollToTop();
                            }
                        }
                    }
                });
    }

    private void subscribeSensitiveEvent() {
        // observeOn the main thread because the handler builds and shows a dialog. This
        // subscription lives from onResume to onPause, so only a resumed fragment shows the
        // dialog, and each resume creates a fresh subscription after the previous pause dropped
        // the old one.
        sensitiveSubscription = RxBus.getInstance()
                .toObservable(SensitiveEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxBusSubscriber<SensitiveEvent>() {
                    @Override
                    public void onEvent(SensitiveEvent sensitiveEvent) {
                        if (sensitiveEvent != null) {
                            // The title and button text come from resources, while the message
                            // comes from the event itself.
                            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                            confirmDialog.setTitleText(getString(R.string.commit_failed_dialog_title));
                            confirmDialog.setMessage(sensitiveEvent.getMessage());

                            confirmDialog.setHideButtons(true);
                            confirmDialog.setYesButton(getString(R.string.commit_failed_dialog_ok_i_know), () -> {
                            });
                            confirmDialog.show();
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates the layout directly rather than going through getLayoutId. bindListeners must
        // run after these lookups, because it uses the views they find.
        View view = inflater.inflate(R.layout.fragment_community, container, false);

        attentionTab = view.findViewById(R.id.rl_community_attention);
        squareTab = view.findViewById(R.id.rl_community_square);
        attentionText = view.findViewById(R.id.tv_attention);
        squareText = view.findViewById(R.id.tv_square);
        attentionIndicator = view.findViewById(R.id.view_attention_indicator);
        squareIndicator = view.findViewById(R.id.view_square_indicator);
        addFriendButton = view.findViewById(R.id.iv_add_friend);

        viewPager = view.findViewById(R.id.vp_community);
        // No adapter is set here; it is made in onResume, so a view that is created but never
        // resumed has an empty pager.
        pagerInitialized = false;

        bindListeners();

        return view;
    }

    @Override
    public void onDestroy() {
        // Drops only the three subscriptions made in onCreate; the sensitive-content subscription
        // is dropped in onPause.
        if (integerEventSubscription != null) {
            integerEventSubscription.unsubscribe();
        }
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
        if (logoutSubscription != null) {
            logoutSubscription.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensitiveSubscription != null) {
            sensitiveSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        subscribeSensitiveEvent();
        // 首次显示时初始化ViewPager
        if (!pagerInitialized && viewPager != null) {
            // pagerInitialized stops later resumes from replacing the adapter and its pages, and
            // the viewPager check skips a resume that has no view.
            initViewPager();
            pagerInitialized = true;
        }
    }

    /**
     * 为控件绑定点击事件和页面切换监听
     */
    private void bindListeners() {
        addFriendButton.setOnClickListener(this);
        attentionTab.setOnClickListener(this);
        squareTab.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Fires on swipes and on setCurrentItem calls that change the page, keeping the
                // headers in step with the page shown.
                updateTabState(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 切换标签的选中样式
     */
    private void updateTabState(int tabIndex) {
        // The selected tab gets 21sp bold color_333333 text and its indicator; the other tab gets
        // 17sp normal color_999999 text and its indicator is hidden. For example,
        // updateTabState(1) bolds the square title and hides the follow indicator. Any index other
        // than 0 or 1 changes nothing.
        switch (tabIndex) {
            case 0:
                selectedTab = 0;
                attentionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                attentionText.setTextColor(getResources().getColor(R.color.color_333333));
                attentionText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                squareText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                squareText.setTextColor(getResources().getColor(R.color.color_999999));
                squareText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                attentionIndicator.setVisibility(View.VISIBLE);
                squareIndicator.setVisibility(View.GONE);
                break;
            case 1:
                selectedTab = 1;
                squareText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                squareText.setTextColor(getResources().getColor(R.color.color_333333));
                squareText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                attentionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                attentionText.setTextColor(getResources().getColor(R.color.color_999999));
                attentionText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                squareIndicator.setVisibility(View.VISIBLE);
                attentionIndicator.setVisibility(View.GONE);
                break;
        }
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        CommunityAttentionFragment communityAttentionFragment = new CommunityAttentionFragment();
        SquareFragment squareFragment = new SquareFragment();
        fragments.add(communityAttentionFragment);
        fragments.add(squareFragment);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new ContentPagerAdapter(getChildFragmentManager(), 1, getContext(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // updateTabState is called directly because setCurrentItem on a fresh pager, targeting the
        // item it already shows (currentPosition 0), does not fire onPageSelected.
        viewPager.setCurrentItem(currentPosition);
        updateTabState(currentPosition);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_community_attention:
                // Styles the tab first; setCurrentItem then fires onPageSelected with the same
                // index, which applies the same styling again.
                updateTabState(0);
                ShareApi.getInstance().trackCommunityFollowPageNum();
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_community_square:
                updateTabState(1);
                ShareApi.getInstance().trackCommunitySquarePageNum();
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_add_friend:
                // A user who is not logged in goes to the login screen instead of the
                // friend-discovery screen.
                if (LoginUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), DiscoverNewFriendActivity.class));
                } else {
                    AppNavigator.openLogin(getContext());
                }
                break;
            default:
                break;

        }
        // Runs for every click, including ids that match none of the cases above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
