/*
 * Lets the user pick cuisine tags from one group at a time, shows each picked tag as a removable
 * label in a bottom strip, and saves the picks of the visible group to the server. onCreate finds
 * the views and requests the groups; the response fills the tab indicator, builds one fragment per
 * group, opens a starting page and preselects the tags the server marked. Each page's fragment
 * reports taps through onTagSelected, which adds or removes the matching strip label, and a
 * label's delete icon goes back through removeLabel and deselectTag. The strip's children and
 * mBottomViewList are changed together, so both share the same indexes.
 */
package cn.com.brirovan.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.fucation.bean.ChangeCuisineBean;
import cn.com.brirovan.fucation.bean.KandV1;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.widget.CustomSimplePagerTitleView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import cn.com.brirovan.fucation.cuisine.fragment.ChangeTagFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class ChangeTagActivity extends BaseActivity implements ChangeTagFragment.OnTagSelectedListener {
    /**
     * Fragment for pager position 2; reassigned from the adapter whenever the current page is
     * handled.
     */
    private ChangeTagFragment thirdPage;
    /**
     * Fragment for pager position 0, built from group 0's children.
     */
    private ChangeTagFragment firstPage;
    /**
     * Backing list for CuisinePagerAdapter, in pager order; it must be filled before the adapter
     * is set.
     */
    private ArrayList<Fragment> pageFragments;
    /**
     * Fragment for pager position 1, built from group 1's children.
     */
    private ChangeTagFragment secondPage;
    /**
     * Groups from the server, indexed like the pages; saveSelection reads children by the current
     * page index.
     */
    private List<KandV1> cuisineList = new ArrayList<>();
    /**
     * Inflated bottom labels in the order they were added, kept index-for-index with the strip's
     * children.
     */
    private final List<View> mBottomViewList = new ArrayList<>();

    ImageView mbackBtn;

    TextView mSettingBtn;

    TextView mTitle;

    /**
     * Tip banner used both for the server's upgrade tip and for the five-tag limit notice.
     */
    View upgradeTipView;

    LinearLayout backgroundLayout;

    TextView contentText;

    ImageView closeIv;

    ViewPager viewPager;

    TextView tvSave;

    HorizontalScrollView mHorizontalScrollView;

    LinearLayout mHorizontalScrollViewByLayout;

    MagicIndicator magicIndicator;


    /**
     * Close icon of the tip banner; finishes the screen and then reports the click to the
     * analytics helper.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Receives the throttled click from initViews; an empty strip means nothing is picked, so only
     * a toast is shown and nothing is sent.
     */
    private void onSaveClick(Void v) {
        if (mHorizontalScrollViewByLayout.getChildCount() == 0) {
            Toast.makeText(this, R.string.chose_cuisine, Toast.LENGTH_SHORT).show();
        } else {
            saveSelection();
        }
    }

    /**
     * Header back icon; finishes without saving.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Header text button, wired in onCreate, that also finishes without saving.
     */
    @SensorsDataInstrumented
    private void onBackTextClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Scrolls the strip fully to the right, where addSelectedLabel appends each new label.
     */
    private void scrollToStart() {
        mHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
    }

    /**
     * Scrolls through the view's message queue after 100 ms rather than at once, so it runs after
     * the method that just added a label has returned.
     */
    private void scrollToEndDelayed() {
        mHorizontalScrollView.postDelayed(this::scrollToStart, 100);
    }


    /**
     * Sends only the current page's picks: names selected in that page's flow layout are matched
     * to the group's children, and the result replaces the cached user cuisines once the server
     * accepts it.
     */
    private void saveSelection() {
        // 显示加载对话框
        showLoadingWithText(getString(R.string.loading_dialog_saving));
        // Both defaults are replaced for pages 0 to 2; they stay empty only if the pager reports
        // another position.
        ArrayList<String> list = new ArrayList<>();
        List<KandV1.Children> selectedCuisine = new ArrayList<>();
        switch (viewPager.getCurrentItem()) {
            case 0:
                list = firstPage.flowLayout.getAllItemSelectedTextWithListArray();
                selectedCuisine = cuisineList.get(0).getChildren();
                break;
            case 1:
                list = secondPage.flowLayout.getAllItemSelectedTextWithListArray();
                selectedCuisine = cuisineList.get(1).getChildren();
                break;
            case 2:
                list = thirdPage.flowLayout.getAllItemSelectedTextWithListArray();
                selectedCuisine = cuisineList.get(2).getChildren();
                break;
        }

        ArrayList<KandV1> selectedList = new ArrayList<>();
        Map<String, String> p = new HashMap<>();
        // 获取选中的选项的id与名字
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i);

            // The first matching child wins; with an empty children list the inner loop does not
            // run and the name is dropped.
            for (int j = 0; j < selectedCuisine.size(); j++) {
                if (name.equals(selectedCuisine.get(j).getName())) {
                    selectedList.add(new KandV1(selectedCuisine.get(j).getId(), selectedCuisine.get(j).getName(), selectedCuisine.get(j).getType()));
                    break;
                }
                // Checked only after the name test, so a match on the last child is still added
                // with its real id.
                if (j == selectedCuisine.size() - 1) {
                    selectedList.add(new KandV1("0", list.get(i), selectedCuisine.get(j).getType())
                    );
                    break;
                }
            }

        }
        // 添加请求参数
        p.put("uid", MyApp.userInfo.getUid());
        // The whole list goes as one JSON string under a single key, alongside uid and the group
        // type.
        p.put("cuisines", new Gson().toJson(selectedList));
        // Takes the type of the group's first child, so the current group needs at least one
        // child.
        p.put("cuisine_type", selectedCuisine.get(0).getType());

        // Handles the save response; the loading dialog opened above is dismissed on both success
        // and error.
        ApiSubscriber<Object> subscribe = new ApiSubscriber<Object>(this) {

            // Calls the base subscriber's error handling first and then closes the dialog; the
            // screen stays open so the user can retry.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // 关闭加载对话框
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            // The response body is not read; any successful emission counts as saved.
            @Override
            public void onNext(Object list) {
                // 关闭加载对话框
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // Without a logged-in user the cache is left alone and the screen stays open.
                if (MyApp.userInfo == null) return;

                // 更新用户数据并关闭页面
                MyApp.userCenterData.setCuisines(selectedList);
                // Writes the cache after the in-memory user data is updated, so both hold the same
                // cuisine list before the screen closes.
                CacheHelper.saveUserCenterData(MyApp.userCenterData);
                finish();
            }
        };

        // 调用API保存设置
        MyApp.mainApiClient.getUserSettingApi()
                .saveCuisines(ParamSigner.signParams(p))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(subscribe);
    }

    /**
     * 加载菜系数据
     */
    private void loadCuisines() {
        // Empties the old list before the request; it stays empty until a non-null response
        // arrives and replaces it.
        cuisineList.clear();
        ApiSubscriber<ChangeCuisineBean> subscribe = new ApiSubscriber<ChangeCuisineBean>(this) {

            // A null body is ignored, leaving no tabs and no pages.
            @Override
            public void onNext(ChangeCuisineBean changeCuisine) {
                if (changeCuisine != null) {
                    // Stored before the finishing check, so the list is kept even when no UI is
                    // built.
                    cuisineList = changeCuisine.getCuisines();
                    // Skips all view work once the activity is closing.
                    if (ChangeTagActivity.this.isFinishing()) return;
                    updateUpgradeTip(changeCuisine);
                    // 初始化菜系指示器
                    setupIndicator(changeCuisine);
                }
            }

        };
        // 调用API获取菜系数据
        MyApp.mainApiClient.getApi()
                .getCuisines(ParamSigner.signParams(new HashMap<String, String>()))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(subscribe);
    }

    /**
     * 设置菜系指示器
     */
    private void setupIndicator(ChangeCuisineBean bean) {
        // Builds one tab per group, with titles in server order, and then hands the same groups to
        // initSelection to create the pages.
        if (bean == null) return;

        List<KandV1> cuisines = bean.getCuisines();
        final ArrayList<String> list = new ArrayList<>();

        // 初始化菜系名称列表
        for (int i = 0; i < cuisines.size(); i++) {
            list.add(cuisines.get(i).getName());
        }


        // Adjust mode off lets the tabs keep their own width instead of sharing the bar's width.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return list != null ? list.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                CustomSimplePagerTitleView simplePagerTitleView = new CustomSimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_333333));
                simplePagerTitleView.setPadding(0, 0, 0, 0);
                simplePagerTitleView.setTextSize(16f);
                simplePagerTitleView.setText(list.get(index));
                // A tab tap moves the pager and tells the navigator directly, so the title colours
                // and line follow at once.
                simplePagerTitleView.setOnClickListener(view -> {
                    viewPager.setCurrentItem(index);
                    magicIndicator.getNavigator().onPageSelected(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(5.0f);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_main));
                // Line height is 5 px and the line sits 1 dp from the bottom edge.
                linePagerIndicator.setYOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.0));
                linePagerIndicator.setMode(1);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Divider shown only between titles; the drawable's intrinsic width gives a 15 dp gap.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(ChangeTagActivity.this, 15.0);
            }
        });

        // 初始化选中状态
        initSelection(cuisines);
    }

    /**
     * Needs at least three groups, since it reads groups 0, 1 and 2; any further groups get a tab
     * but no page.
     */
    private void setupPages(List<KandV1> cuisines) {
        // Each page gets its group index and the children it shows as tags.
        firstPage = ChangeTagFragment.newInstanceWithData(0, cuisines.get(0).getChildren());
        secondPage = ChangeTagFragment.newInstanceWithData(1, cuisines.get(1).getChildren());
        thirdPage = ChangeTagFragment.newInstanceWithData(2, cuisines.get(2).getChildren());

        /* Set listener for each page to handle selection changes */
        firstPage.setmListener(this);
        secondPage.setmListener(this);
        thirdPage.setmListener(this);


        pageFragments = new ArrayList<>();
        pageFragments.add(firstPage);
        pageFragments.add(secondPage);
        pageFragments.add(thirdPage);


        // Built after pageFragments is filled, because getCount and getItem read that list.
        CuisinePagerAdapter adapter = new CuisinePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of three keeps all three pages created while swiping, so their flow layouts stay
        // in memory.
        viewPager.setOffscreenPageLimit(3);
        // The indicator is not bound to the pager, so each pager event is forwarded to it here by
        // hand.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
                magicIndicator.onPageScrollStateChanged(position);

                // position is the scroll state here: when a swipe or a tab tap settles (state 2),
                // every selection and label on all pages is dropped, so a save, which sends only
                // the page shown, never mixes pages.
                if (position == 2) {
                    clearSelections();
                    updateSaveButton(0);
                    if (firstPage != null && firstPage.flowLayout != null)
                        firstPage.flowLayout.clearSelected();
                    if (secondPage != null && secondPage.flowLayout != null)
                        secondPage.flowLayout.clearSelected();
                    if (thirdPage != null && thirdPage.flowLayout != null)
                        thirdPage.flowLayout.clearSelected();
                }
            }

            // Keeps the tab titles and line on the page that was selected.
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Looks up every view once, which must happen before any listener or response handler uses
        // them.
        this.mbackBtn = (ImageView) findViewById(R.id.head_view_back);
        this.mSettingBtn = (TextView) findViewById(R.id.head_view_back_t);
        this.mTitle = (TextView) findViewById(R.id.head_view_title);
        this.upgradeTipView = findViewById(R.id.vs);
        this.backgroundLayout = (LinearLayout) findViewById(R.id.ll_background);
        this.contentText = (TextView) findViewById(R.id.tvContent);
        this.closeIv = (ImageView) findViewById(R.id.iv_close);
        this.viewPager = (ViewPager) findViewById(R.id.vp);
        this.tvSave = (TextView) findViewById(R.id.tv_save);
        this.mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.hsv);
        this.mHorizontalScrollViewByLayout = (LinearLayout) findViewById(R.id.ll_horizontal);
        this.magicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        // The header title is set in code to the page's title string.
        this.mTitle.setText(this.getString(R.string.page_changcai));
        this.closeIv.setOnClickListener(view -> onCloseClick(view));
        // Save starts disabled until a tag is picked.
        this.updateSaveButton(0);
        // throttleFirst lets only the first tap in each 1000 ms through; taps at 0 ms and 400 ms
        // give one save, and a tap at 1100 ms gives another.
        RxView.clicks(this.tvSave).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe((key) -> {
            onSaveClick(key);
        });
    }

    /*
     * 初始化每个item的选中状态
     */
    private void initSelection(List<KandV1> cuisines) {
        // Pages must exist before one can be opened or preselected.
        setupPages(cuisines);
        // Opens on the first group with a page that is marked "1", or on group 0 if none is marked.
        int index = 0;
        for (int i = 0; i < cuisines.size() && i < pageFragments.size(); i++) {
            if ("1".equals(cuisines.get(i).getCheck())) {
                index = i;
                break;
            }
        }
        viewPager.setCurrentItem(index);
        magicIndicator.onPageSelected(index);

        // Preselects only the opening group; with children A(check 0), B(check 1) and C(check 1)
        // the indexes become [1, 2] and labels B and C are added in that order.
        List<KandV1.Children> lists = cuisines.get(index).getChildren();
        List<Integer> mCurrentCheck = new ArrayList<>();

        for (int j = 0; j < lists.size(); j++) {
            if ("1".equals(lists.get(j).getCheck())) {
                mCurrentCheck.add(j);
                addSelectedLabel(lists.get(j).getName());
            }
        }
        // The flow layout is only told when at least one child is marked.
        if (mCurrentCheck.size() != 0) {
            ((ChangeTagFragment) pageFragments.get(index)).flowLayout.setIndexListItemSelected(mCurrentCheck);
        }
        // Brings the last preselected label into view once the strip has its labels.
        scrollToEndDelayed();
    }


    /**
     * Appends one label to the strip and records it in mBottomViewList at the same index.
     */
    private void addSelectedLabel(String tagName) {

        // Inflated with no parent, so the label's layout params are set in code below.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_bottom_selected_label, null);

        LinearLayout rootView = inflate.findViewById(R.id.ll_rootView);
        final TextView tvName = inflate.findViewById(R.id.tv_name);

        tvName.setText(tagName);

        // 设置布局参数
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Wrap-content size with 10 px on the left and right of each label.
        p.setMargins(10, 0, 10, 0);
        rootView.setLayoutParams(p);

        ImageView ivDelete = inflate.findViewById(R.id.iv_delete);

        // tvName is captured so the label's text is read when the icon is tapped.
        ivDelete.setOnClickListener(view -> {
            removeLabel(tvName, view);
        });

        mHorizontalScrollViewByLayout.addView(inflate);

        mBottomViewList.add(inflate);
    }

    /**
     * 更新保存按钮的状态
     *
     * @param count 已选中的标签数量
     */
    private void updateSaveButton(int count) {
        // Sets the button for the tag count: 0 disables it, 1 to 4 enable it, 5 enables it and
        // turns the tip banner into the limit notice; counts above 5 change nothing.
        if (count == 0) {
            this.tvSave.setEnabled(false);
            this.tvSave.setBackground(ContextCompat.getDrawable(this, R.drawable.login_un_state));
        } else if (count > 0 && count < 5) {
            this.tvSave.setEnabled(true);
            this.tvSave.setBackground(ContextCompat.getDrawable(this, R.drawable.identity_bg));
        } else if (count == 5) {
            // At five the banner shows the limit text in its own colours and hides its close icon,
            // so it cannot be dismissed.
            this.upgradeTipView.setVisibility(View.VISIBLE);
            this.backgroundLayout.setBackgroundColor(this.getResources().getColor(R.color.color_1AFA4338));
            this.contentText.setText(this.getResources().getString(R.string.most_cuisine));
            this.contentText.setTextColor(this.getResources().getColor(R.color.color_FA4338));
            this.closeIv.setVisibility(View.GONE);
            this.tvSave.setEnabled(true);
            this.tvSave.setBackground(ContextCompat.getDrawable(this, R.drawable.identity_bg));
        }
    }

    /**
     * 根据升级提示更新UI
     */
    private void updateUpgradeTip(ChangeCuisineBean bean) {
        // Upgrade tip 0 hides the banner and 1 shows it with the close icon; other values leave
        // the banner as it is.
        if (bean.getUpgrade_tip() == 0) {
            this.upgradeTipView.setVisibility(View.GONE);
        } else if (bean.getUpgrade_tip() == 1) {
            this.upgradeTipView.setVisibility(View.VISIBLE);
            this.backgroundLayout.setBackgroundColor(this.getResources().getColor(R.color.color_1AC99700));
            this.contentText.setTextColor(this.getResources().getColor(R.color.color_main));
            this.closeIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by a page after a tag tap, with the page's selected count and the tapped name;
     * whether the name is still selected decides between removing and adding a label.
     */
    @Override
    public void onTagSelected(int selectedCount, final String tagName) {
        // Runs before the label change, so the count comes from the page rather than from the
        // strip.
        updateSaveButton(selectedCount);

        /* Add or remove the tag in the bottom bar */
        switch (this.viewPager.getCurrentItem()) {
            case 0:
                // Reads the current fragment back from the adapter and stores it, so the field
                // points at the fragment the pager shows.
                this.firstPage = (ChangeTagFragment) this.viewPager.getAdapter().instantiateItem(this.viewPager, 0);
                if (this.firstPage != null && this.firstPage.flowLayout != null) {
                    // -1 means the tap cleared this tag, so the label with the same text is
                    // removed and the method returns without scrolling.
                    if (this.firstPage.flowLayout.getSelectedIndex(tagName) == -1) {
                        for (int i = 0; i < this.mHorizontalScrollViewByLayout.getChildCount(); i++) {
                            final View childView = this.mHorizontalScrollViewByLayout.getChildAt(i);
                            final TextView childTextView = childView.findViewById(R.id.tv_name);
                            final String childText = childTextView.getText().toString();
                            if (tagName.equals(childText)) {
                                this.mHorizontalScrollViewByLayout.removeView(childView);
                                // Removes the same index from the list, keeping it matched with
                                // the strip.
                                this.mBottomViewList.remove(i);
                                return;
                            }
                        }
                        return;
                    }


                    // The tag is now selected: a label is added at the end and the strip scrolls
                    // to show it.
                    addSelectedLabel(tagName);
                    scrollToEndDelayed();
                }
                break;
            case 1:
                // Same handling as page 0, for the second page.
                secondPage = (ChangeTagFragment) this.viewPager.getAdapter().instantiateItem(this.viewPager, 1);
                if (secondPage != null && secondPage.flowLayout != null) {
                    if (secondPage.flowLayout.getSelectedIndex(tagName) == -1) {
                        for (int i = 0; i < this.mHorizontalScrollViewByLayout.getChildCount(); i++) {
                            final View childView = this.mHorizontalScrollViewByLayout.getChildAt(i);
                            final TextView childTextView = childView.findViewById(R.id.tv_name);
                            final String childText = childTextView.getText().toString();
                            if (tagName.equals(childText)) {
                                this.mHorizontalScrollViewByLayout.removeView(childView);
                                mBottomViewList.remove(i);
                                return;
                            }
                        }
                        return;
                    }



                    addSelectedLabel(tagName);
                    scrollToEndDelayed();
                }
                break;
            case 2:
                // Same handling as page 0, for the third page.
                this.thirdPage = (ChangeTagFragment) this.viewPager.getAdapter().instantiateItem(this.viewPager, 2);
                if (this.thirdPage != null && this.thirdPage.flowLayout != null) {
                    // If deselected, remove it from bottom horizontal bar and return
                    if (this.thirdPage.flowLayout.getSelectedIndex(tagName) == -1) {
                        for (int i = 0; i < this.mHorizontalScrollViewByLayout.getChildCount(); i++) {
                            final View childView = this.mHorizontalScrollViewByLayout.getChildAt(i);
                            final TextView childTextView = childView.findViewById(R.id.tv_name);
                            final String childText = childTextView.getText().toString();
                            if (tagName.equals(childText)) {
                                mHorizontalScrollViewByLayout.removeView(childView);
                                mBottomViewList.remove(i);
                                return;
                            }
                        }
                        return;
                    }


                    addSelectedLabel(tagName);
                    scrollToEndDelayed();
                }
                break;
        }
    }


    /**
     * 初始化页面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initViews, and the views are found before loadCuisines starts
        // the request whose callback fills them.
        super.onCreate(savedInstanceState);

        setWhiteStatusBar();

        setContentView(R.layout.activity_change_tag);
        this.initViews();
        this.loadCuisines();
        // Both header controls close the screen without saving.
        this.mbackBtn.setOnClickListener(view -> onBackClick(view));
        this.mSettingBtn.setOnClickListener(view -> onBackTextClick(view));
    }

    /**
     * 移除标签
     *
     * @param tvName 标签名称
     * @param v      关闭视图
     */
    @SensorsDataInstrumented
    private void removeLabel(TextView tvName, View v) {
        // Handles a label's delete icon: it removes the label from the strip and the list, clears
        // the tag on the current page, and recounts the strip.
        String name = tvName.getText().toString();
        View parent = (View) v.getParent();
        // A label is removed only when the icon's direct parent is one of the strip's children;
        // otherwise only the click is reported.
        for (int i = 0; i < mHorizontalScrollViewByLayout.getChildCount(); i++) {
            if (parent == mHorizontalScrollViewByLayout.getChildAt(i)) {
                mHorizontalScrollViewByLayout.removeView(parent);
                mBottomViewList.remove(i);
                // 调用取消选中的标签
                deselectTag(name);
                // Recounts from the strip after removal; removing one of three labels leaves 2,
                // which keeps save enabled.
                updateSaveButton(mHorizontalScrollViewByLayout.getChildCount());
                break;
            }
        }

        // The click is reported whether or not a label was found.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 取消选中指定标签
     *
     * @param tagName 标签名称
     */
    private void deselectTag(String tagName) {
        /*Deselect the tag in the corresponding page*/
        switch (this.viewPager.getCurrentItem()) {
            case 0:
                // Refreshes the stored fragment from the adapter before its flow layout is used.
                this.firstPage = (ChangeTagFragment) this.viewPager.getAdapter().instantiateItem(this.viewPager, 0);
                if (this.firstPage != null && this.firstPage.flowLayout != null) {
                    int index = this.firstPage.flowLayout.getItemIndex(tagName);
                    if (index != -1) {
                        this.firstPage.flowLayout.setItemSelected(index, false);
                    }
                }
                break;

            case 1:
                this.secondPage = (ChangeTagFragment) this.viewPager.getAdapter().instantiateItem(this.viewPager, 1);
                if (this.secondPage != null && this.secondPage.flowLayout != null) {
                    int index = this.secondPage.flowLayout.getItemIndex(tagName);
                    if (index != -1) {
                        this.secondPage.flowLayout.setItemSelected(index, false);
                    }
                }
                break;

            case 2:
                this.thirdPage = (ChangeTagFragment) this.viewPager.getAdapter().instantiateItem(this.viewPager, 2);
                if (this.thirdPage != null && this.thirdPage.flowLayout != null) {
                    int index = this.thirdPage.flowLayout.getItemIndex(tagName);
                    if (index != -1) {
                        this.thirdPage.flowLayout.setItemSelected(index, false);
                    }
                }
                break;
        }
    }


    /**
     * 清除所有选中状态
     */
    private void clearSelections() {

        // Empties the list and the strip together, so their indexes still match.
        mBottomViewList.clear();
        mHorizontalScrollViewByLayout.removeAllViews();
        updateSaveButton(0);

        // Only the current page's flow layout is cleared here; the page listener clears all three
        // after calling this.
        switch (this.viewPager.getCurrentItem()) {
            case 0:
                if (this.firstPage != null) {
                    if (this.firstPage.flowLayout != null) {
                        this.firstPage.flowLayout.clearSelected();
                    }
                }
                break;

            case 1:
                if (this.secondPage != null) {
                    if (this.secondPage.flowLayout != null) {
                        this.secondPage.flowLayout.clearSelected();
                    }
                }
                break;

            case 2:
                if (this.thirdPage != null) {
                    if (this.thirdPage.flowLayout != null) {
                        this.thirdPage.flowLayout.clearSelected();
                    }
                }
                break;
        }
    }

    /**
     * Serves the prebuilt fragments from pageFragments; the fragment manager asks getItem only for
     * a position it does not already hold.
     */
    class CuisinePagerAdapter extends FragmentPagerAdapter {
        public CuisinePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page count follows pageFragments, which is three once setupPages has run.
            return pageFragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return pageFragments.get(i);
        }
    }
}
