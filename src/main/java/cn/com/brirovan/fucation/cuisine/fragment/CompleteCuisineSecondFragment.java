/*
 * Hosts three cuisine category pages, each a CompleteCuisineThirdFragment, in a ViewPager and
 * submits the dishes picked on the page shown. The category list comes from the arguments, and
 * onCreateView builds three things from it: a scrolling title indicator, a fixed three-tab header
 * and the pager. The list therefore needs at least three entries. Each child page reports its
 * selection count through onCountChanged, which drives the hint text and the next button. When a
 * page change settles, all selections are cleared. The next button posts only the shown page's
 * choices and passes the server's next route to the NextStepListener.
 */
package cn.com.brirovan.fucation.cuisine.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.CompleteCuisineActivity;
import cn.com.brirovan.fragment.BaseContentFragment;
import cn.com.brirovan.fucation.bean.KandV1;
import cn.com.brirovan.model.BackData;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.widget.CustomSimplePagerTitleView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rx.functions.Action1;

/**
 * @ClassName CompleteCuisineSecondFragment
 * @Description 第二个页面
 */
public class CompleteCuisineSecondFragment extends BaseContentFragment implements View.OnClickListener, CompleteCuisineThirdFragment.ItemCountListener {

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    private Unbinder unbinder;

    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.bottom_view1)
    View bottom_view1;
    @BindView(R.id.bottom_view2)
    View bottom_view2;
    @BindView(R.id.bottom_view3)
    View bottom_view3;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Parallel lists indexed by tab position 0 to 2. The header layout, underline and title of one
     * tab share an index, and selectTab and resetTabs rely on that.
     */
    private ArrayList<LinearLayout> tabLayouts = new ArrayList<>();
    private ArrayList<View> bottomViews = new ArrayList<>();
    private ArrayList<TextView> tabTexts = new ArrayList<>();
    /**
     * Host activity, cast in onAttach. It supplies the context for the drawables in setTvBg and
     * the loading dialog shown while submitting.
     */
    private CompleteCuisineActivity activity;
    /**
     * Tab to open first, read from the "index" argument. It stays 0 when the fragment has no
     * arguments.
     */
    private int currentIndex;
    /**
     * Category list from the "data" argument. Its first three entries back the pages, tabs and
     * titles, and each entry's pic is the background image for its page.
     */
    private ArrayList<KandV1> cuisineData;
    @BindView(R.id.complete_cuisine_tv_error)
    TextView mTvError;
    @BindView(R.id.complete_cuisine_tv_next)
    TextView mTvNext;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMITab;

    /**
     * Returns the same layout that onCreateView inflates itself.
     */
    @Override
    public int getContentLayoutResource() {
        return R.layout.fragment_complete_cuisine_second;
    }


    /**
     * 根据选中个数更新提示文字和下一步按钮状态
     */
    private void setTvBg(int count) {
        // Zero selections: the error hint shows and the button is disabled, so an empty choice
        // cannot be submitted.
        if (count == 0) {
            mTvError.setVisibility(View.VISIBLE);
            mTvError.setText(getString(R.string.complete_cuisine_error));
            mTvNext.setEnabled(false);
            mTvNext.setBackground(ContextCompat.getDrawable(activity, R.drawable.login_un_state));
        } else if (count > 0 && count < 5) {
            mTvError.setVisibility(View.GONE);
            mTvNext.setEnabled(true);
            mTvNext.setBackground(ContextCompat.getDrawable(activity, R.drawable.identity_bg));
        } else if (count == 5) {
            mTvError.setVisibility(View.VISIBLE);
            mTvError.setText(getString(R.string.complete_cuisine_error_3));
            mTvNext.setEnabled(true);
            mTvNext.setBackground(ContextCompat.getDrawable(activity, R.drawable.identity_bg));
        }
    }

    /**
     * The three child pages in pager order. The list is filled in setupViewPager before the
     * adapter that reads it is set.
     */
    private ArrayList<Fragment> pages;
    /**
     * Kept as separate fields so the scroll listener can clear each page's selection and
     * submitSelection can read the shown page's choices.
     */
    private CompleteCuisineThirdFragment firstFragment;
    private CompleteCuisineThirdFragment secondFragment;
    private CompleteCuisineThirdFragment thirdFragment;


    /**
     * Builds the scrolling title indicator: one title per category name, a line under the selected
     * title and a 15 dp gap between titles. A null list returns at once and leaves the indicator
     * without a navigator.
     */
    private void setupNavigator(ArrayList<KandV1> cuisines) {
        if (cuisines==null){
            return;
        }
        final ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < cuisines.size(); i++) {
            names.add(cuisines.get(i).getName());
        }
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);//自适应模式
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return names == null ? 0 : names.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(5f);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_C99700));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 1.0));
                linePagerIndicator.setMode(1);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                CustomSimplePagerTitleView simplePagerTitleView = new CustomSimplePagerTitleView(context);
                //普通颜色
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.white));
                //选中的颜色
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
                simplePagerTitleView.setPadding(0, 0, 0, 0);
                simplePagerTitleView.setTextSize(25f);
                simplePagerTitleView.setText(names.get(i));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap moves the pager, swaps the background to that category's
                        // picture and moves the indicator directly, without waiting for the pager
                        // callback.
                        vp.setCurrentItem(i);
                        MyApp.appHelper.loadUrl(ivBackground, cuisines.get(i).getPic());
                        mMITab.getNavigator().onPageSelected(i);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }
        });
        mMITab.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers are drawn only between titles, never before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                // Every gap between titles is 15 units wide; UIUtil.a converts that value for the
                // given context.
                return UIUtil.dip2px(getActivity(), 15.0);
            }
        });
        // Highlights the starting title so the indicator matches the page set in setupViewPager.
        mMITab.onPageSelected(currentIndex);
    }


    /**
     * Creates one child page from each of the first three categories and registers this fragment
     * as their count listener. It then links the pager to the indicator. A null list leaves the
     * pager without an adapter; fewer than three entries throw IndexOutOfBoundsException.
     */
    private void setupViewPager() {
        if (cuisineData == null) {
            return;
        }
        firstFragment = CompleteCuisineThirdFragment.newInstance(0, cuisineData.get(0).getChildren(), "");
        secondFragment = CompleteCuisineThirdFragment.newInstance(1, cuisineData.get(1).getChildren(), "");
        thirdFragment = CompleteCuisineThirdFragment.newInstance(2, cuisineData.get(2).getChildren(), "");
        //设置选择个数监听
        firstFragment.setmListener(this);
        secondFragment.setmListener(this);
        thirdFragment.setmListener(this);
        pages = new ArrayList<>();
        pages.add(firstFragment);
        pages.add(secondFragment);
        pages.add(thirdFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        // The change listener is attached only after this call, so the initial move does not reach
        // it and clears no selections.
        vp.setCurrentItem(currentIndex);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forwarded so the indicator line follows the finger during a swipe.
                mMITab.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
                mMITab.onPageScrollStateChanged(position);

                // position is the scroll state here: when a swipe or a tab tap settles (state 2),
                // the selections on every page are cleared and the hint reset to the zero state,
                // since a submit sends only the page shown. A child whose view is not created yet
                // has a null flowLayout and is skipped.
                if (position == 2) {
                    //清除所有页面的选中状态
                    setTvBg(0);
                    if (firstFragment != null) {
                        if (firstFragment.flowLayout != null) {
                            firstFragment.flowLayout.clearSelection();
                        }
                    }
                    if (secondFragment != null) {
                        if (secondFragment.flowLayout != null) {
                            secondFragment.flowLayout.clearSelection();
                        }
                    }
                    if (thirdFragment != null) {
                        if (thirdFragment.flowLayout != null) {
                            thirdFragment.flowLayout.clearSelection();
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int state) {
                // Here the parameter is the page index. The background switches to that category's
                // picture and the indicator moves to the same title.
                MyApp.appHelper.loadUrl(ivBackground, cuisineData.get(state).getPic());
                mMITab.onPageSelected(state);
            }
        });
    }

    /**
     * Wires the fixed three-tab header and labels each tab with its category name. The parallel
     * lists are cleared first so a recreated view does not append a second set, then filled in the
     * same tab order. With no data the lists stay empty and nothing is wired.
     */
    private void setupTabClicks() {
        tabLayouts.clear();
        tabTexts.clear();
        bottomViews.clear();
        if (cuisineData == null) {
            return;
        }
        tabLayouts.add(ll_1);
        tabLayouts.add(ll_2);
        tabLayouts.add(ll_3);
        tabTexts.add(tv_name1);
        tabTexts.add(tv_name2);
        tabTexts.add(tv_name3);
        bottomViews.add(bottom_view1);
        bottomViews.add(bottom_view2);
        bottomViews.add(bottom_view3);
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        for (int i = 0; i < tabTexts.size(); i++) {
            tabTexts.get(i).setText(cuisineData.get(i).getName());
        }

        // Starts in the zero-selection state: hint shown, next button disabled.
        setTvBg(0);
        selectTab(currentIndex);

        // throttleFirst keeps the first tap and drops the rest for 1000 ms. Taps at 0, 400 and
        // 1200 ms submit twice, at 0 and at 1200.
        RxView.clicks(mTvNext).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submitSelection();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a CompleteCuisineActivity, or this cast throws ClassCastException when
        // the fragment attaches.
        activity = (CompleteCuisineActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete_cuisine_second, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are read before the three setup calls because each of them uses cuisineData or
        // currentIndex.
        Bundle arguments = getArguments();
        if (arguments != null) {
            currentIndex = arguments.getInt("index");
            cuisineData = (ArrayList<KandV1>) arguments.getSerializable("data");
        }
        setupNavigator(cuisineData);
        setupTabClicks();
        setupViewPager();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view. The binding class throws IllegalStateException if unbind runs a
        // second time.
        unbinder.unbind();
    }

    @Override
    public void onCountChanged(int count) {
        setTvBg(count);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each header tap moves the pager, restyles the tabs and scrolls the header strip.
        // smoothScrollBy is relative: the first tab scrolls by zero, the others by their edge
        // position in pixels.
        switch (v.getId()) {
            case R.id.ll_1:
                vp.setCurrentItem(0);
                selectTab(0);
                hsv.smoothScrollBy(0, 0);
                break;
            case R.id.ll_2:
                vp.setCurrentItem(1);
                selectTab(1);
                hsv.smoothScrollBy(ll_2.getLeft(), 0);
                break;
            case R.id.ll_3:
                vp.setCurrentItem(2);
                selectTab(2);
                hsv.smoothScrollBy(ll_3.getRight(), 0);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 取消选中的状态
     */
    private void resetTabs() {
        // Puts every tab back to 16 sp normal text with its underline hidden. The loop runs over
        // tabLayouts but indexes tabTexts and bottomViews, so all three lists must keep the same
        // size.
        for (int i = 0; i < tabLayouts.size(); i++) {
            tabTexts.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            tabTexts.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            bottomViews.get(i).setVisibility(View.GONE);
        }

    }

    /**
     * 选中
     *
     * @param i
     */
    private void selectTab(int i) {
        // Resetting first means only tab i ends up at 30 sp bold with its underline shown. i must
        // be below the size of tabTexts, which is 3 after setupTabClicks.
        resetTabs();
        if (cuisineData != null && cuisineData.size() != 0) {
            MyApp.appHelper.loadUrl(ivBackground, cuisineData.get(i).getPic());
        }
        tabTexts.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
        tabTexts.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        bottomViews.get(i).setVisibility(View.VISIBLE);

    }

    // 提交当前页面选中的菜系
    private void submitSelection() {
        // The dialog shown here is dismissed in both onNext and onError below.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.show();
        }
        ArrayList<String> strs = new ArrayList<>();
        List<KandV1.Children> data = new ArrayList<>();
        // Only the page on screen is submitted; the other pages' selections were cleared when the
        // page change settled.
        int currentItem = vp.getCurrentItem();
        switch (currentItem) {
            case 0:
                //第一个页面
                strs = firstFragment.flowLayout.getAllItemSelectedTextWithListArray();
                data = cuisineData.get(0).getChildren();
                break;
            case 1:
                strs = secondFragment.flowLayout.getAllItemSelectedTextWithListArray();
                data = cuisineData.get(1).getChildren();
                break;
            case 2:
                strs = thirdFragment.flowLayout.getAllItemSelectedTextWithListArray();
                data = cuisineData.get(2).getChildren();
                break;
        }
        //本地json的生成
        List<KandV1> lists = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        // Each selected label is matched by name against the page's children. A match adds that
        // child's id and name; a label that matches none by the last child is a typed entry and
        // gets id "0". Example: children A(id 11) and B(id 12) with selections [B, X] give [(12,
        // B), (0, X)]. An empty children list adds nothing.
        for (int i = 0; i < strs.size(); i++) {
            String url = strs.get(i);
            for (int j = 0; j < data.size(); j++) {
                if (url.equals(data.get(j).getName())) {
                    lists.add(new KandV1(data.get(j).getId(), data.get(j).getName()));
                    break;
                } else if (j == data.size() - 1) {
                    lists.add(new KandV1("0", strs.get(i)));
                    break;
                }
            }
        }
        String haveInformation;
        Gson gson = new Gson();
        // The pairs become one JSON array string, sent as the "cuisine" parameter.
        haveInformation = gson.toJson(lists);
        map.put("router_name", "gc_router_good_cuisine");
        map.put("cuisine", haveInformation);
        // The cuisine type comes from the page's first child, so that page's children list must
        // not be empty.
        map.put("cuisine_type", data.get(0).getType());
        ApiSubscriber<BackData> subscriber = new ApiSubscriber<BackData>(getActivity()) {
            @Override
            public void onNext(BackData backData) {
                // On success the dialog closes and the server's next route and button text go to
                // the listener. With no listener set, nothing else happens.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                if (nextStepListener != null) {
                    nextStepListener.onNextStep(backData.getNext_router(), backData.getButton_msg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the dialog closes. The selection is kept, so the user can tap
                // next again.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
            }
        };

        MyApp.mainApiClient.getApi().postRouterInfo(ParamSigner.sign(map)).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
    }

    /**
     * Pager adapter over the pages list built in setupViewPager. getItem returns those stored
     * instances by index 0 to 2 rather than creating new ones.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return pages.get(i);
        }
    }

    /**
     * Receives the next route after a successful submit. The host sets it through setListener, and
     * it may stay null.
     */
    private NextStepListener nextStepListener;

    public void setListener(NextStepListener listener) {
        this.nextStepListener = listener;
    }

    /**
     * Callback for a successful submit, carrying the server's next_router and button_msg values.
     */
    public interface NextStepListener {
        void onNextStep(String nextRouter, String buttonMsg);
    }
}
