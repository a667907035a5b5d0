/*
 * Shows the detail screen for one trial item and lets the user apply, buy, collect, share and
 * comment on it. onCreate reads the intent extras, builds the signed request parameters, finds the
 * views and wires the listeners, then calls loadTrial, whose response flows through bindTrial into
 * the banner, tab, rule, food, feedback, comment, vendor and button binders. Comment paging,
 * posted replies and deletions all change the shared comments list, which the comment adapter and
 * each reply adapter read by index. Bus events, the countdown finishing and a pending refresh flag
 * in onResume each run loadTrial again, and onDestroy tears down the web view, countdown and bus
 * subscriptions.
 */
package cn.com.brirovan.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import dialog.DialogCallback;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.ProductTrialRecommendAdapter;
import cn.com.brirovan.adapter.ProductTrialAdapter;
import cn.com.brirovan.adapter.TrialTastingRulesAdapter;
import cn.com.brirovan.adapter.TrialUserPicAdapter;
import cn.com.brirovan.bean.FoodViewPic;
import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.customview.BannerLayout;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.ClickableLinkMovement;
import cn.com.brirovan.event.CommentSubmitEvent;
import cn.com.brirovan.event.TrialRefreshEvent;
import cn.com.brirovan.event.WXPayResultEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.CollectHelper;
import cn.com.brirovan.util.CommentDialogHelper;
import cn.com.brirovan.util.DateTextUtil;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.FlagUtils;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.PraiseHelper;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.util.WebViewUtil;
import cn.com.brirovan.widget.dialog.TrialDetailDialog;

import com.android.diff.BaseRecyclerAdapter;
import com.android.diff.DiffCallback;
import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.android.tablayout.AppBarStateChangeListener;
import com.android.tablayout.DownTimerListener;
import com.android.tablayout.MainDownTimerView;
import com.android.tablayout.OnTabSelectListener;
import com.android.tablayout.ScrollChangedScrollView;
import com.android.tablayout.SlidingTabLayoutWithNoViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

/**
 * The activity is its own listener for clicks, tab selection, scroll changes, scroll-to-bottom,
 * touch-down, countdown finish and banner item clicks, so most user input arrives through the
 * overridden methods further down.
 */
public class ProductTrialActivity extends BaseActivity implements View.OnClickListener,
        OnTabSelectListener,
        ScrollChangedScrollView.ScrollViewListener,
        ScrollChangedScrollView.OnScrollViewDownListener,
        View.OnTouchListener, DownTimerListener,
        BannerLayout.OnBannerItemClickListener {

    private ImageView closeImage;// 关闭图片
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    private MainDownTimerView countdownView;// 时间
    private Toolbar toolbar;

    private SlidingTabLayoutWithNoViewPager tabLayout;
    private ScrollChangedScrollView scrollView;
    private BannerLayout bannerLayout;
    private ImageView backImage;
    private ImageView authIcon;
    private TextView backText;
    private TextView titleText;
    private TextView integralTipText;
    private TextView integralText;
    private TextView priceText;
    private TextView integralCountText;
    private RelativeLayout integraledLayout;
    private RelativeLayout integralingLayout;
    private TextView integraledTypeText;
    private LinearLayout feedbackLayout;
    private TextView feedbackTitleText;
    private TextView lookMoreFeedbackText;
    private LinearLayout descriptionLayout;
    private TextView descriptionTitleText;
    private WebView webView;
    private RelativeLayout ruleLayout;
    private TextView ruleTimeOne;
    private TextView integralTitleText;
    private ImageView ruleImageOne;
    private TextView ruleNameOne;
    private TextView ruleTimeTwo;
    private ImageView ruleImageTwo;
    private TextView ruleNameTwo;
    private TextView ruleTimeThree;
    private ImageView ruleImageThree;
    private TextView ruleNameThree;
    private RelativeLayout tastingRulesLayout;
    private RecyclerView tastingRulesList;
    private LinearLayout applicationLayout;
    private TextView applyTitleText;
    private RecyclerView commentList;
    private TextView noApplyingText;
    private TextView noDataText;
    private RecyclerView foodList;
    private RecyclerView feedbackList;
    private View loadingView;
    private View errorNetView;
    private TextView videoOrDishesText;
    private CircleImageView userAvatar;
    private TextView productNameText;
    private LinearLayout collectLayout;
    private Button collectButton;
    private TextView collectCountText;
    private LinearLayout collectAnimLayout;
    private Button collectAnimButton;
    private FrameLayout leftButtonLayout;
    private TextView leftButtonText;
    private FrameLayout rightButtonLayout;
    private TextView rightButtonText;
    private RelativeLayout bottomContainer;
    private GifImageView loadMoreGif;
    private ImageView returnTopImage;

    /**
     * Index into tabViewlist of the section the scroll position last passed; together with
     * tabSelectLocked it stops setCurrentTabIndex from pushing the same tab to the strip on every
     * scroll event.
     */
    private int currentTabIndex = 0;
    /**
     * Comment page last requested; it starts at 1 because the detail response already carries the
     * first page, and loadMoreComments advances it before each request.
     */
    private int pageNum = 1;
    /**
     * Set once an index has been applied, and cleared only when the section index changes.
     */
    private boolean tabSelectLocked = false;

    /**
     * Comes from the intent; initParams replaces an empty value with "1" before it is put into the
     * request map.
     */
    private String trialId = "";
    /**
     * Banner image URLs kept in the same order as picList, so a banner position is also an index
     * into picList in onItemClick.
     */
    private final ArrayList<String> picUrls = new ArrayList<String>();
    private final List<String> tabTitles = new ArrayList<>();

    /**
     * The five section views in fixed order; index i pairs with tab i of the response and with
     * titleViews.get(i) in bindTabs.
     */
    private List<View> tabContentViews;
    private List<ProductTrialBean.PiclistBean> picList = new ArrayList<>();// 图片视频
    private ProductTrialBean.VendorBean vendorBean;
    /**
     * Parameters for the detail request, filled by initParams and reused unchanged by both
     * loadTrial and reloadComments, so both ask for the same first page.
     */
    HashMap<Object, Object> requestParams = new HashMap<Object, Object>();
    /**
     * True after a finger touches the scroll view and false after a tab tap, so only user-driven
     * scrolling moves the tab strip and the scroll started by a tap does not fight the tapped tab.
     */
    private boolean isTouchScrolling = false;
    /**
     * Whether another comment page may exist; a page of 10 with pageSize 10 sets it true, a page
     * of 7 sets it false.
     */
    private boolean hasMorePages = false;
    private String referrer = "";
    private String userId;
    private ProgressDialog progressDialog;
    private ProductTrialBean trialBean;
    /**
     * Position of the user's own reply opened in the action dialog, with -1 meaning none;
     * onActivityResult treats -2 as removing the whole comment at replyCommentIndex.
     */
    private int replyIndex = -1;
    /**
     * Comment index paired with replyIndex for the delete handling in onActivityResult.
     */
    private int replyCommentIndex = -1;
    /**
     * Sent as "listrow" for the detail request and used as the full-page size when deciding
     * hasMorePages.
     */
    private int pageSize = 10;
    private TextView joinCountText;// 参加人数
    private TextView focusCountText;// 关注人数
    private RelativeLayout ficLayout;// 中间可见的FIC层
    private ImageView ficImage;// 可见的FIC层的图标
    private TextView ficDetailText;// 可见的FIC层中的详情字样
    private List<ProductTrialBean.CommentBean> comments = new ArrayList<>();
    /**
     * Comment the next posted reply belongs to; handleCommentResult appends the reply there and
     * resets it to -1.
     */
    private int replyToCommentIndex = -1;
    private CommentAdapter commentAdapter;
    /**
     * Whether the first page held comments; after a first-level comment it chooses between
     * reloading only the comments and reloading the whole trial.
     */
    boolean hasComments = false;
    private LinearLayout userInfoLayout;
    private RecyclerView userInfoList;
    private LinearLayout eventLayout;
    private TextView eventTitleText;
    private ImageView eventIcon;
    private ReplyAdapter currentReplyAdapter;
    private Subscription refreshSubscription;
    private Subscription commentSubscription;
    private List<View> titleViews;
    private PopupWindow tipPopup;
    /**
     * Only the visible sections, in response order, so a tab position in the strip is the same
     * index here.
     */
    private final List<View> tabViewlist = new ArrayList<>();
    /**
     * Time of the last offline toast, used to show it at most once per 10 seconds.
     */
    long lastToastTime = 0L;
    private ImageView tryNextImage;
    private View bottomView;
    /**
     * Set before sending the user to login or verification; onResume rebuilds the parameters,
     * reloads once and clears it.
     */
    private boolean needRefreshOnResume = false;
    private Subscription wxPaySubscription;
    private LinearLayout recommendedLayout;
    private TextView lookMoreFoodText;
    private TextView noFoodText;
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("$title", "试用详情页");
        return o;
    }


    /**
     * Listens for payment result bus events and reloads the trial when an event asks for a
     * refresh; the subscription is kept so onDestroy can cancel it.
     */
    private void subscribeWxPayResult(){
        wxPaySubscription = RxBus.getInstance().toObservable(WXPayResultEvent.class).map(new Func1<WXPayResultEvent, WXPayResultEvent>() {
            @Override
            public WXPayResultEvent call(WXPayResultEvent event) {
                return event;
            }
        }).subscribe(new RxBusSubscriber<WXPayResultEvent>() {
            @Override
            public void onEvent(WXPayResultEvent message) {
                if (null != message){
                    if(message.isToRefresh ){
                        loadTrial(true);
                    }
                }
            }
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
        });
    }
    /**
     * A null or empty list leaves the current banner and picList untouched; otherwise both are
     * rebuilt in the same order.
     */
    private void setPicList(List<ProductTrialBean.PiclistBean> list) {
        if (list != null && list.size() > 0) {
            picList = list;
            picUrls.clear();
            for (ProductTrialBean.PiclistBean bean : list) {
                picUrls.add(bean.getTrialurl());
            }
            bannerLayout.setViewtrialUrls(picUrls);
        }
    }

    /**
     * The caller passes a non-empty list. One vendor fills the avatar, badge and name in the
     * bottom container; several vendors show a horizontal avatar strip capped at the first three,
     * so five vendors show three, while the dialog opened from the strip lists all of them.
     */
    private void bindVendorInfo(List<ProductTrialBean.VendorInfoBean> vendor_info) {
        if (vendor_info.size() == 1) {
            MyApp.appHelper.loadUrlAvatar(userAvatar, vendor_info.get(0).usr_pic);
            MyApp.appHelper.loadUrlAvatar(authIcon, vendor_info.get(0).auth_pic);
            productNameText.setText(vendor_info.get(0).nick_name);
            bottomContainer.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.GONE);
        } else {
            List<ProductTrialBean.VendorInfoBean> data = vendor_info;
            TrialUserPicAdapter adapter = null;
            if (data.size() > 3) {
                adapter = new TrialUserPicAdapter(data.subList(0, 3));
            } else {
                adapter = new TrialUserPicAdapter(data);
            }
            this.userInfoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            this.userInfoList.setAdapter(adapter);
            // Opens the vendor dialog on finger-up and returns false, so the RecyclerView still
            // receives and handles the touch.
            userInfoList.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (trialBean != null) {
                        TrialDetailDialog dialog = new TrialDetailDialog(this);
                        dialog.setVendorList(this.trialBean.vendor_info);
                        dialog.show();
                    }
                }
                return false;
            });
            bottomContainer.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both button codes are server strings and must be non-null, since a switch on a null String
     * throws. Left: "0" hides, "1" is the discount trial unless FlagUtils.isEnabled hides it, "2"
     * is buy now. Right: "0" applies with points, "1" is a disabled grey button, "2" goes to
     * onRightBuyClick, "3" is grey without a listener. Any other code leaves the button as the
     * layout or an earlier bind left it.
     */
    private void bindLeftRightButtons(ProductTrialBean bean) {
        String left_button = bean.getLeft_button();
        String right_button = bean.getRight_button();
        switch (left_button) {
            case "0":
                leftButtonLayout.setVisibility(View.GONE);
                break;
            case "1":
                if (FlagUtils.isEnabled(this)) {
                    leftButtonLayout.setVisibility(View.GONE);
                } else {
                    leftButtonLayout.setBackgroundResource(R.drawable.product_trial_applyed_pay_bg_stroke);
                    leftButtonText.setTextColor(ContextCompat.getColor(this, R.color.color_AD8748));
                    leftButtonText.setText(R.string.discount_trial);
                    leftButtonLayout.setOnClickListener(v -> onDiscountApplyClick(bean, v));
                }
                break;

            case "2":
                leftButtonLayout.setBackgroundResource(R.drawable.product_trial_applyed_pay_bg_stroke);
                leftButtonText.setTextColor(ContextCompat.getColor(this, R.color.color_AD8748));
                leftButtonText.setText(R.string.trial_pay_buy_now);
                leftButtonLayout.setOnClickListener(v -> onBuyNowClick(bean, v));
                break;
        }

        switch (right_button) {
            case "0":
                rightButtonLayout.setBackgroundResource(R.drawable.product_trial_applying_bg);
                rightButtonText.setTextColor(ContextCompat.getColor(this, R.color.white));
                rightButtonText.setText(bean.getRight_button_text());
                rightButtonLayout.setOnClickListener(v -> onIntegralApplyClick(bean, v));
                break;
            case "1":
                rightButtonLayout.setBackgroundResource(R.drawable.circle_2_e5e5e5);
                rightButtonText.setTextColor(ContextCompat.getColor(this, R.color.white));
                rightButtonText.setText(bean.getRight_button_text());
                // Both the text and the layout are disabled so the layout stops delivering clicks
                // and any enabled-state drawables switch.
                rightButtonText.setEnabled(false);
                rightButtonLayout.setEnabled(false);
                break;
            case "2":
                rightButtonLayout.setBackgroundResource(R.drawable.product_trial_applying_bg);
                rightButtonText.setTextColor(ContextCompat.getColor(this, R.color.white));
                rightButtonText.setText(bean.getRight_button_text());
                rightButtonLayout.setOnClickListener(v -> onRightBuyClick(bean, v));
                break;
            case "3":
                rightButtonLayout.setBackgroundResource(R.drawable.circle_2_e5e5e5);
                rightButtonText.setTextColor(ContextCompat.getColor(this, R.color.white));
                rightButtonText.setText(bean.getRight_button_text());
                // The first-trial tip needs left code "1" and the cached flag, which defaults to
                // true and is set false by showFirstTrialTip, so it appears once per stored flag.
                if (left_button.equals("1") && CacheHelper.getBoolean(this, "isFirstTrialShow", true)) {
                    showFirstTrialTip();
                }
                break;
        }
    }

    private void bindTrialInfo(ProductTrialBean bean) {
        integralTipText.setText(bean.getCondition());
        titleText.setText(bean.getTrial_title());
        this.focusCountText.setText("" + bean.getFollow());
        int count = bean.getJoin();
        // Counts of 0 and 1 use the singular string; 3 uses the plural one.
        if (count > 1) {
            this.joinCountText.setText(count + getString(R.string.find_trial_joins));
        } else {
            this.joinCountText.setText(count + getString(R.string.find_trial_join));
        }
        // An FIC value of 0 hides the FIC row; any other value shows its icon and makes the detail
        // text open the FIC link.
        if (bean.getFic_free() == 0) {
            ficLayout.setVisibility(View.GONE);
        } else {
            ficLayout.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(this.ficImage, bean.getFic_img());
            ficDetailText.setOnClickListener(v -> onFicDetailClick(bean, v));
        }
        // When need_integral is "0" no points are needed, so the price is hidden and the condition
        // text replaces the points value; otherwise the price, if shown, is prefixed with the
        // currency sign and struck through.
        if(bean.getNeed_integral().equals("0")){
            priceText.setVisibility(View.GONE);
            integralText.setText(bean.getConditionTxt());
        }else{
            if(bean.getIs_show_price().equals("0")){
                priceText.setVisibility(View.GONE);
            }else{
                priceText.setText("¥"+bean.getPrice());
                priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                priceText.setVisibility(View.VISIBLE);
            }
            integralText.setText(bean.getIntegral());
        }

        integralCountText.setText(bean.getTrial_num());

        // end_time and now_time are seconds, turned into milliseconds; end 1000 and now 400 give a
        // 600000 ms countdown. A negative difference means the application period is over, zero
        // still starts the countdown, and non-numeric values throw NumberFormatException.
        long startDiff = (Long.parseLong(bean.getEnd_time()) - Long.parseLong(bean.getNow_time())) * 1000;
        if (startDiff < 0) {
            integraledLayout.setVisibility(View.VISIBLE);
            integralingLayout.setVisibility(View.GONE);
            integraledTypeText.setText(R.string.trial_applying_end_look_list);
            integraledLayout.setOnClickListener(v -> onIntegralEndClick(bean, v));
        } else {
            countdownView.setDownTime(startDiff);
            countdownView.start();
            // When the countdown ends, onFinish reloads the trial so the closed state comes from
            // the server.
            countdownView.setDownTimerListener(this);
            integraledLayout.setVisibility(View.GONE);
            integralingLayout.setVisibility(View.VISIBLE);
        }
        // Buttons are bound before the status check, and status "2" below then overrides whichever
        // layout the time check chose.
        bindLeftRightButtons(bean);
        if (bean.getStatus().equals("2")) {
            integraledLayout.setVisibility(View.VISIBLE);
            integralingLayout.setVisibility(View.GONE);
            integraledTypeText.setText(R.string.trial_end_and_look_list);
            integraledLayout.setOnClickListener(v -> onTrialEndClick(bean, v));
        }
        if (bean.getTrial_like().equalsIgnoreCase("0")) {
            collectCountText.setText("");
        } else {
            // A collect count of "0" shows no number; other values must parse as int before
            // formatting.
            collectCountText.setText(DateTextUtil.formatCount(Integer.parseInt(bean.getTrial_like())));
        }

        // Any likestatus other than "0" is treated as collected.
        if (!bean.getLikestatus().equalsIgnoreCase("0")) {
            collectButton.setBackgroundResource(R.mipmap.teb_collection_selected1);
        } else {
            collectButton.setBackgroundResource(R.mipmap.teb_collection1);
        }
    }

    /**
     * With foods, the list is shown with a layout manager that refuses vertical scrolling so the
     * list grows inside the outer scroll view, and the look-more text routes through onClick to
     * the vendor page; without foods only the empty text shows.
     */
    private void bindFoodList(ProductTrialBean.FoodBeanX food) {
        if(food.getFood() != null && food.getFood().size() > 0) {
            noFoodText.setVisibility(View.GONE);
            foodList.setVisibility(View.VISIBLE);
            this.foodList.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            ProductTrialAdapter foodAdapter = new ProductTrialAdapter(food.getFood());
            this.foodList.setAdapter(foodAdapter);
            lookMoreFoodText.setVisibility(View.VISIBLE);
            lookMoreFoodText.setText(getString(R.string.look_more_businessmen_tip));
            lookMoreFoodText.setOnClickListener(this);
        } else {
            noFoodText.setVisibility(View.VISIBLE);
            foodList.setVisibility(View.GONE);
            lookMoreFoodText.setVisibility(View.GONE);

        }

    }

    /**
     * When tabs are present the loop reads indexes 0 to 4, so the list must hold at least five
     * entries. Only tabs with is_show "1" become visible and are appended to tabTitles and
     * tabViewlist in the same order, which keeps strip positions and tabViewlist indexes equal.
     */
    private void bindTabs(ProductTrialBean bean) {
        this.tabTitles.clear();
        if (null != bean.getTabs() && bean.getTabs().size() > 0) {
            for (int i = 0; i < 5; i++) {
                if ("1".equals(bean.getTabs().get(i).getIs_show())) {
                    this.tabTitles.add(bean.getTabs().get(i).getTitle());
                    tabContentViews.get(i).setVisibility(View.VISIBLE);
                    tabViewlist.add(tabContentViews.get(i));
                    ((TextView) titleViews.get(i)).setText(bean.getTabs().get(i).getTitle());
                } else {
                    tabContentViews.get(i).setVisibility(View.GONE);
                }
            }
            // Fewer than four tabs share the width equally; with four or more, a zh-CN locale
            // makes exactly four equal and leaves five as they were, while other locales turn
            // equal spacing off so longer titles keep their own widths.
            if (tabTitles.size() < 4) {
                tabLayout.setTabSpaceEqual(true);
            } else {
                if (LanguageUtil.getLocaleLanguage().contains("zh") && LanguageUtil.getLocaleLanguage().contains("CN")) {
                    if (tabTitles.size() == 4) {
                        tabLayout.setTabSpaceEqual(true);
                    }
                } else {
                    tabLayout.setTabSpaceEqual(false);
                }
            }
            tabLayout.setTabTitles(tabTitles);
        }
    }

    /**
     * A non-empty first page replaces the shared comments list and gets a fresh adapter; an empty
     * or null page shows the empty text and turns off paging.
     */
    private void bindComments(List<ProductTrialBean.CommentBean> comment) {
        if (comment != null && comment.size() > 0) {
            noApplyingText.setVisibility(View.GONE);
            commentList.setVisibility(View.VISIBLE);
            // A full first page, for example 10 of 10, means scrolling to the bottom will request
            // page 2.
            hasMorePages = comment.size() >= pageSize;
            hasComments = true;
            comments = comment;
            commentAdapter = new CommentAdapter();
            commentList.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            this.commentAdapter.replaceItems(comments);
            commentList.setAdapter(commentAdapter);
        } else {
            hasComments = false;
            hasMorePages = false;
            noApplyingText.setVisibility(View.VISIBLE);
            commentList.setVisibility(View.GONE);
        }
    }

    /**
     * With a null base URL the HTML is loaded under about:blank, so relative links in the content
     * are not resolved against any site.
     */
    private void loadContentHtml(String content) {
        JSHookAop.loadDataWithBaseURL(webView, null, content, "text/html", "utf-8", null);
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * An empty or null list returns without touching the feedback views. Up to five entries are
     * shown; above five only the first five appear and the look-more text shows the total count,
     * so 8 entries show 5 with the server's count in the text.
     */
    private void bindBackFood(ProductTrialBean.BackFoodBeanX back_food) {
        if (back_food.getBack_food() == null || back_food.getBack_food().size() == 0) {
            return;
        }
        ProductTrialRecommendAdapter feedbackAdapter = null;
        List<ProductTrialBean.BackFoodBeanX.BackFoodBean> list = back_food.getBack_food();
        if (list.size() > 5) {
            feedbackAdapter = new ProductTrialRecommendAdapter(list.subList(0, 5), this);
            lookMoreFeedbackText.setVisibility(View.VISIBLE);
            lookMoreFeedbackText.setText(String.format(getString(R.string.look_more_tip), back_food.getBack_food_count()));
            lookMoreFeedbackText.setOnClickListener(this);

        } else {
            feedbackAdapter = new ProductTrialRecommendAdapter(list, this);
        }
        feedbackList.setLayoutManager(new LinearLayoutManager(this));
        feedbackList.setAdapter(feedbackAdapter);
    }

    /**
     * The rule list must hold at least three steps, each bound to its fixed row; a null rule
     * leaves all rule views as they were. The tasting rules are optional and their block is hidden
     * when empty.
     */
    private void bindRules(ProductTrialBean.RuleBeanX rule) {
        if (rule != null) {
            List<ProductTrialBean.RuleBeanX.RuleBean> list = rule.getRule();
            ruleTimeOne.setText(list.get(0).getTime());
            MyApp.appHelper.loadUrl(ruleImageOne, list.get(0).getImg());
            ruleNameOne.setText(list.get(0).getName());

            ruleTimeTwo.setText(rule.getRule().get(1).getTime());
            MyApp.appHelper.loadUrl(ruleImageTwo, list.get(1).getImg());
            ruleNameTwo.setText(list.get(1).getName());

            ruleTimeThree.setText(rule.getRule().get(2).getTime());
            MyApp.appHelper.loadUrl(ruleImageThree, list.get(2).getImg());
            ruleNameThree.setText(list.get(2).getName());

            if (rule.getTast_rule() == null || rule.getTast_rule().size() <= 0) {
                tastingRulesLayout.setVisibility(View.GONE);
                tastingRulesList.setVisibility(View.GONE);
            } else {
                tastingRulesLayout.setVisibility(View.VISIBLE);
                tastingRulesList.setVisibility(View.VISIBLE);
                TrialTastingRulesAdapter tastingRulesAdapter = null;
                tastingRulesList.setLayoutManager(new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                tastingRulesAdapter = new TrialTastingRulesAdapter(rule.getTast_rule());
                tastingRulesList.setAdapter(tastingRulesAdapter);
            }
        }
    }

    /**
     * trialBean and vendorBean are stored first because click handlers, collecting and sharing
     * read them; bindTrialInfo runs last and binds the buttons, whose handlers also read
     * trialBean.
     */
    private void bindTrial(ProductTrialBean bean) {

        List<ProductTrialBean.VendorInfoBean> vendor_info;

        trialBean = bean;
        vendorBean = bean.getVendor();

        // 设置图片视频
        setPicList(bean.getPiclist());

        bindTabs(bean);
        // Feedback is bound only when the section exists and its count is not "0".
        if (bean.getBack_food() != null && !bean.getBack_food().getBack_food_count().equals("0")) {
            bindBackFood(bean.getBack_food());
        }
        loadContentHtml(bean.getContent());
        bindRules(bean.getRule());
        bindFoodList(bean.getFood());
        bindComments(bean.getComment());

        vendor_info = bean.vendor_info;
        if (vendor_info != null && vendor_info.size() > 0) {
            bindVendorInfo(bean.vendor_info);
        }

        // The related-event row appears when it has a title, and becomes clickable with an arrow
        // only when it also has a link.
        if (bean.activity_relate != null && !TextUtils.isEmpty(bean.activity_relate.title)) {
            eventLayout.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.activity_relate.link)) {
                eventLayout.setOnClickListener(v -> onActivityRelateClick(bean, v));
                tryNextImage.setVisibility(View.VISIBLE);
            }
            eventTitleText.setText(bean.activity_relate.title);
            MyApp.appHelper.loadUrl(eventIcon, bean.activity_relate.icon);
        }
        bindTrialInfo(bean);
    }

    /**
     * Needs a loaded trial and an id. The helper toggles the collect state and returns
     * "status-count", for example "1-13", which is split on "-" and written back so the next
     * toggle starts from likestatus "1" and trial_like "13".
     */
    private void collectTrial() {
        if (!TextUtils.isEmpty(this.trialId)&&this.trialBean!=null) {
            String result = CollectHelper.toggleCollectDualButtonAlt(this, "9", this.trialId, this.trialBean.getLikestatus(), this.trialBean.getTrial_like(), collectButton, collectCountText, collectAnimButton, collectAnimLayout);
            String[] collectResult = result.split("-");
            this.trialBean.setLikestatus(collectResult[0]);
            this.trialBean.setTrial_like(collectResult[1]);
        }
    }

    /**
     * The diff is computed first, then the adapter receives the new items, and only then are the
     * updates dispatched, so the notified positions match the data the adapter now holds.
     */
    private void diffComments(List<ProductTrialBean.CommentBean> oldData, List<ProductTrialBean.CommentBean> newData) {
        DiffCallback<ProductTrialBean.CommentBean> diffCallback = new DiffCallback<>(oldData, newData);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        commentAdapter.replaceItems(newData);
        diffResult.dispatchUpdatesTo(commentAdapter);
    }

    /**
     * Either extra may be null; initParams falls back to "1" for an empty trialId and omits an
     * empty referrer.
     */
    private void readIntentExtras() {
        trialId = getIntent().getStringExtra("trialId");
        referrer = getIntent().getStringExtra("referrer");
    }

    /**
     * Builds "nickname[ reply-word target] : content" with three clickable parts. With nickname
     * "Ann", a reply part 4 long, target "Bo" and content "hi", the name spans 0 to 3, the target
     * 7 to 9 and the content 9 to 14. When uid equals ruid the target and reply word are both
     * empty, so the target span has zero length.
     */
    private SpannableString buildReplySpan(String nickname, String reply_nickname, String content, String uid, String ruid, String commentId, String replyId, int commentIndex, int replyIndex) {
        boolean isMine = uid.equals(ruid);
        String replyText = "";
        String replayTo2;
        if (isMine) {
            replayTo2 = "";
        } else {
            replayTo2 = reply_nickname;
        }

        // Opens the commenter's page; underlines are removed so only the colour spans style the
        // text.
        ClickableSpan clickableSpanNickname1 = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openCommentUser(uid, v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Opens the page of the user being replied to.
        ClickableSpan clickableSpanNickname2 = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openReplyUser(ruid, v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // A tap on the content goes to onReplyClick, which either opens the action dialog for the
        // user's own reply or starts a reply to this one.
        ClickableSpan clickableSpanReply = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onReplyClick(uid, commentIndex, replyIndex, content, nickname, commentId, replyId, v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        if (!replayTo2.equals("")) {
            replyText = " " + getString(R.string.me_reply);
        }
        String contentText = " : " + content;
        SpannableString spanString = new SpannableString(nickname + replyText + replayTo2 + contentText);
        int replyNameStart = nickname.length() + replyText.length();
        int replyNameEnd = nickname.length() + replayTo2.length() + replyText.length();
        int nicknameEnd = nickname.length();
        int contentStart = nickname.length() + replyText.length() + replayTo2.length();
        int contentEnd = nickname.length() + replayTo2.length() + replyText.length() + contentText.length();
        // Name and target use the same accent colour and the content a darker grey, each over the
        // same range as its click span.
        spanString.setSpan(clickableSpanNickname1, 0, nicknameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#ad8748")), 0, nicknameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpanNickname2, replyNameStart, replyNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#ad8748")), replyNameStart, replyNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpanReply, contentStart, contentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), contentStart, contentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Drops null arguments, so the result holds at most six views; initViews passes a trailing
     * null, giving five-entry lists as long as every view id was found.
     */
    private ArrayList<View> listOf(@Nullable View view1, @Nullable View view2, @Nullable View view3, @Nullable View view4,
            @Nullable View view5, @Nullable View view6) {
        ArrayList<View> basicList = new ArrayList<View>();
        if (view1 != null) {
            basicList.add(view1);
        }
        if (view2 != null) {
            basicList.add(view2);
        }
        if (view3 != null) {
            basicList.add(view3);
        }
        if (view4 != null) {
            basicList.add(view4);
        }
        if (view5 != null) {
            basicList.add(view5);
        }
        if (view6 != null) {
            basicList.add(view6);
        }
        return basicList;
    }

    /**
     * Signs requestParams and fetches the detail. A non-null result logs a view event, shows the
     * layout and binds it; a null result hides the layout but keeps its space. Completion hides
     * the loading and error views, and a 403 or 404 error keeps the loading view visible.
     * bindToLifecycle ties the request to this activity's lifecycle.
     */
    private void loadTrial(boolean showAnimation) {

        Map<String, String> map = ParamSigner.signParams(requestParams);
        ApiSubscriber<ProductTrialBean> apiSubscriber = new ApiSubscriber<ProductTrialBean>(this) {
            @Override
            public void onNext(ProductTrialBean productTrialBean) {
                if (productTrialBean != null) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("trail_id", productTrialBean.getId());
                    map.put("trail_title", productTrialBean.getTrial_title());
                    //剩余可领取数量
                    map.put("trial_num", productTrialBean.getTrial_num());
                    //所需积分
                    map.put("consumption_integral", productTrialBean.getIntegral());
                    //申请开始时间
                    map.put("apply_start_time", DateUtil.formatDateMinute(Long.parseLong(productTrialBean.getBegin_time())));
                    //申请截止时间
                    map.put("apply_end_time", DateUtil.formatDateMinute(Long.parseLong(productTrialBean.getEnd_time())));
                    //开奖时间
                    map.put("list_publish_time", "");
                    //反馈截止时间
                    map.put("trail_feedback_end_time", "");
                    //反馈开始时间
                    map.put("trail_feedback_start_time", "");
                    //试用收藏数
                    map.put("trail_collect_num", Integer.parseInt(productTrialBean.getTrial_like()));
                    //当前试用可领取状态
                    map.put("trail_current_type", productTrialBean.getTrial_status());
                    //按钮位置用户的试用状态
                    map.put("trail_current_user_type", productTrialBean.getRight_button());
                    ShareApi.getInstance().trackEvent(map, "viewTrail");
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    bindTrial(productTrialBean);
                } else {
                    coordinatorLayout.setVisibility(View.INVISIBLE);
                }
            }


            @Override
            public void onCompleted() {
                loadingView.setVisibility(View.GONE);
                errorNetView.setVisibility(View.GONE);
                loadMoreGif.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {

                Log.d("DynamicsActivity", e.getMessage());
                // Only errors whose message is a 403 or contains 404 change the views; other
                // errors leave them as they were.
                if (e.getMessage().equals("HTTP 403 Forbidden") || e.getMessage().contains("404")) {
                    loadingView.setVisibility(View.VISIBLE);
                    errorNetView.setVisibility(View.GONE);
                    loadMoreGif.setVisibility(View.VISIBLE);
                }
            }
        };
        MyApp.mainApiClient.getApi().getTrialDetail(map).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle()).subscribe(apiSubscriber);

    }

    /**
     * Runs in onCreate and again in onResume after a login, overwriting the same keys. An empty
     * uid is sent as "0", an empty trialId becomes "1", and referrer is added only when present.
     */
    private void initParams() {
        userId = MyApp.userInfo.getUid();
        requestParams.put("listrow", pageSize);
        if (TextUtils.isEmpty(userId)) {
            userId = "0";
        }
        requestParams.put("uid", userId);
        if (TextUtils.isEmpty(trialId)) {
            trialId = "1";
        }
        if (!TextUtils.isEmpty(referrer)) {
            requestParams.put("referrer", referrer);
        }
        requestParams.put("id", trialId);

    }

    private void initViews() {

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.activity_tab_layout);
        tabLayout = (SlidingTabLayoutWithNoViewPager) findViewById(R.id.anchor_tagContainer);
        scrollView = (ScrollChangedScrollView) findViewById(R.id.anchor_bodyContainer);
        bannerLayout = (BannerLayout) findViewById(R.id.banner_layout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        backImage = (ImageView) findViewById(R.id.iv_back);
        backText = (TextView) findViewById(R.id.tv_back);
        closeImage = (ImageView) findViewById(R.id.iv_close);
        countdownView = (MainDownTimerView) findViewById(R.id.tv_time_timer);
        titleText = (TextView) findViewById(R.id.iv_title);
        integralTipText = (TextView) findViewById(R.id.tv_integral_tip);
        integralText = (TextView) findViewById(R.id.tv_integral);
        priceText = (TextView) findViewById(R.id.tv_price);
        integralCountText = (TextView) findViewById(R.id.tv_integral_count);
        integraledLayout = (RelativeLayout) findViewById(R.id.re_integraled);
        integralingLayout = (RelativeLayout) findViewById(R.id.re_integraling);
        integraledTypeText = (TextView) findViewById(R.id.tv_integraled_type);
        feedbackLayout = (LinearLayout) findViewById(R.id.ll_try_feedback);
        feedbackTitleText = (TextView) findViewById(R.id.tv_title_one_feedback);
        lookMoreFeedbackText = (TextView) findViewById(R.id.tv_product_trail_item_look_more_one);
        descriptionLayout = (LinearLayout) findViewById(R.id.ll_product_description);
        descriptionTitleText = (TextView) findViewById(R.id.tv_title_two_product_trial);
        webView = (WebView) findViewById(R.id.web_view);
        ruleLayout = (RelativeLayout) findViewById(R.id.ll_trial_rule);
        ruleTimeOne = (TextView) findViewById(R.id.tv_integral_time_one);
        integralTitleText = (TextView) findViewById(R.id.tv_title_three_integral);
        ruleImageOne = (ImageView) findViewById(R.id.iv_rule_one);
        ruleNameOne = (TextView) findViewById(R.id.tv_rule_one);
        ruleTimeTwo = (TextView) findViewById(R.id.tv_integral_time_two);
        ruleImageTwo = (ImageView) findViewById(R.id.iv_rule_two);
        ruleNameTwo = (TextView) findViewById(R.id.tv_rule_two);
        ruleTimeThree = (TextView) findViewById(R.id.tv_integral_time_three);
        ruleImageThree = (ImageView) findViewById(R.id.iv_rule_three);
        ruleNameThree = (TextView) findViewById(R.id.tv_rule_three);
        tastingRulesLayout = (RelativeLayout) findViewById(R.id.rl_tasting_rules);
        tastingRulesList = (RecyclerView) findViewById(R.id.recycler_view_tasting_rules);
        feedbackList = (RecyclerView) findViewById(R.id.recycler_view_feedback);

        recommendedLayout = (LinearLayout) findViewById(R.id.ll_recommended_dishes);
        foodList = (RecyclerView) findViewById(R.id.recyclerview_item);
        lookMoreFoodText = (TextView) findViewById(R.id.tv_product_trail_item_look_more_four);
        noFoodText = (TextView) findViewById(R.id.tv_no_recommend_dishes);
        videoOrDishesText = (TextView) findViewById(R.id.tv_video_or_dishes);


        applicationLayout = (LinearLayout) findViewById(R.id.ll_trial_application);
        applyTitleText = (TextView) findViewById(R.id.tv_title_five_apply);
        commentList = (RecyclerView) findViewById(R.id.id_recyclerview_comment);
        noApplyingText = (TextView) findViewById(R.id.tv_no_applying);
        noDataText = (TextView) findViewById(R.id.tv_no_data);
        userAvatar = (CircleImageView) findViewById(R.id.iv_product_user);
        authIcon = (ImageView) findViewById(R.id.iv_auth_icon);
        productNameText = (TextView) findViewById(R.id.tv_product_name);
        collectLayout = (LinearLayout) findViewById(R.id.ll_collect);
        collectButton = (Button) findViewById(R.id.bt_collect);
        collectCountText = (TextView) findViewById(R.id.tv_collect);
        collectAnimLayout = (LinearLayout) findViewById(R.id.ll_collect_animation);
        collectAnimButton = (Button) findViewById(R.id.bt_collect_animation);
        leftButtonLayout = (FrameLayout) findViewById(R.id.fragment_left);
        leftButtonText = (TextView) findViewById(R.id.tv_trial_left);
        rightButtonLayout = (FrameLayout) findViewById(R.id.fragment_right);
        rightButtonText = (TextView) findViewById(R.id.tv_trial_right);

        bottomContainer = (RelativeLayout) findViewById(R.id.rr_bottom_container);

        loadingView = findViewById(R.id.include);
        errorNetView = findViewById(R.id.erro_net);

        // The load-more GIF lives inside the loading view, so it is visible only while that view
        // is.
        loadMoreGif = (GifImageView) loadingView.findViewById(R.id.iv_load_more);

        // Both lists follow the section order feedback, description, rules, dishes, application,
        // so index i matches tab i in bindTabs.
        this.titleViews = this.listOf(feedbackTitleText, descriptionTitleText, integralTitleText, videoOrDishesText, applyTitleText, null);
        this.tabContentViews = this.listOf(feedbackLayout, descriptionLayout, ruleLayout, recommendedLayout, applicationLayout, null);
        // A spinner dialog shared by the comment requests, which dismiss it when they finish or
        // fail.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.getWindow().setGravity(Gravity.CENTER);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.delete_commnet));
        returnTopImage = (ImageView) findViewById(R.id.iv_return_top);

        joinCountText = (TextView) findViewById(R.id.trial_product_join_count);// 参加人数
        focusCountText = (TextView) findViewById(R.id.trial_product_focus_count);// 关注人数
        ficLayout = (RelativeLayout) findViewById(
                R.id.product_trial_rl_fic);
        ficImage = (ImageView) findViewById(R.id.product_trial_img_fic);
        ficDetailText = (TextView) findViewById(R.id.product_trial_tv_detail);
        userInfoLayout = (LinearLayout) findViewById(R.id.layout_user_info);
        userInfoList = (RecyclerView) findViewById(R.id.re_user_info);

        eventLayout = (LinearLayout) findViewById(R.id.layout_event);
        eventTitleText = (TextView) findViewById(R.id.tv_trial_event);
        eventIcon = (ImageView) findViewById(R.id.iv_try_event);

        bottomView = findViewById(R.id.view_bottom);
        tryNextImage = (ImageView) findViewById(R.id.iv_try_next);

    }

    /**
     * A Chinese locale uses one text for any amount; other locales use the singular text when the
     * amount parses to 1 and the plural text otherwise, so "1" and "100" differ. Confirming opens
     * the points centre.
     */
    private void showInsufficientPointsDialog(String integral) {
        String tip = "";
        if(LanguageUtil.getLocaleLanguage().contains("zh")){
            tip = String.format(getString(R.string.point_insufficient_tip_content), integral);
        }else if(Integer.parseInt(integral)==1){
            tip = String.format(getString(R.string.point_insufficient_tip_content_en), integral);
        }else {
            tip = String.format(getString(R.string.point_insufficient_tip_content_en_plural), integral);
        }
        showDialogPopup((ViewGroup) this.getWindow().getDecorView(), "", getString(R.string.get_more_points),
                getString(R.string.cancle), false, false, "", tip, true, new DialogCallback() {

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(String event) {
                        AppNavigator.openIntegralCenter(ProductTrialActivity.this);
                    }

                    @Override
                    public void onTextConfirm(String event) {

                    }
                });
    }

    @SensorsDataInstrumented
    private void openCommentUser(String uid, View v) {
        // Each handler marked for click instrumentation ends by reporting the view click to the
        // analytics helper.
        AppNavigator.openUserPage(uid, this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openReplyUser(String uid, View v) {
        AppNavigator.openUserPage(uid, this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * For the user's own reply it opens the action dialog with that reply's id and records both
     * indexes, so a "delete" result in onActivityResult removes that reply. For someone else's
     * reply it records the comment index and opens the comment dialog addressed to the reply's
     * author.
     */
    @SensorsDataInstrumented
    private void onReplyClick(String uid, int commentIndex, int replyIndex, String content, String nickname, String commentId, String replyId, View v) {
        if (uid.equals(MyApp.userInfo.getUid())) {
            AppNavigator.openShowDialog(this, comments.get(commentIndex).getReply().get(replyIndex).getId(), "2", "me", content);
            replyCommentIndex = commentIndex;
            this.replyIndex = replyIndex;
        } else {
            String reply = this.getString(R.string.me_reply) + nickname + ":";
            replyToCommentIndex = commentIndex;
            String id = MyApp.userInfo.getUid();
            openCommentDialog(reply, MyApp.userInfo.getNick_name(), nickname, trialId, id, uid, commentId, replyId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void expandAppBar() {
        appBarLayout.setExpanded(true, true);
    }

    /**
     * Scrolls to the top first and expands the app bar 100 ms later, after the scroll has begun.
     */
    @SensorsDataInstrumented
    private void onReturnTopClick(ScrollChangedScrollView scrollView, View v) {
        scrollView.smoothScrollTo(0, 0);
        new Handler().postDelayed(() -> expandAppBar(), 100);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The Rx timer calls back off the main thread, so the scroll is posted to the UI thread.
     */
    private void scrollTabTo(int top, Long l) {
        runOnUiThread(() -> scrollTo(top));
    }

    /**
     * The extra 5 px puts scrollY past the section top, so the strict greater-than test in
     * updateTabOnScroll selects that section rather than the one before it.
     */
    private void scrollTo(int top) {
        scrollView.smoothScrollTo(0, top + 5);
    }

    @SensorsDataInstrumented
    private void dismissTipPopup(View v) {
        if (tipPopup.isShowing()) {
            if (tipPopup != null) {
                tipPopup.dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Guests are sent to login with a refresh flagged for onResume; logged-in users go to the
     * order screen for the trial's sale id.
     */
    @SensorsDataInstrumented
    private void onDiscountApplyClick(ProductTrialBean bean, View v) {
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            needRefreshOnResume = true;
            AppNavigator.openLoginClearTop(this);
        } else {
            AppNavigator.openOrderTrial(bean.getSale_id(), trialId, this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openMiniProgram(String userName, String path) {
        // Intentionally empty.
    }

    /**
     * Guests go to login; otherwise an empty mini program id opens the store link in a web view
     * and a non-empty one is handed to openMiniProgram.
     */
    @SensorsDataInstrumented
    private void onBuyNowClick(ProductTrialBean bean, View v) {
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            needRefreshOnResume = true;
            AppNavigator.openLoginClearTop(this);
        } else {
            if (TextUtils.isEmpty(bean.getMini_program_id())) {
                AppNavigator.openWebView(bean.getWeidian(), this);
            } else {
                openMiniProgram(bean.getMini_program_id(), bean.getWeidian());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Guests go to login. need_integral "0" applies at once. Identity "2" needs a verified user
     * and enough points, for example 80 against 100 shows the points dialog with 100; unverified
     * users get the verification dialog, which cannot be cancelled for role "4". Identity "1"
     * needs only enough points. Any other identity shows the update dialog.
     */
    @SensorsDataInstrumented
    private void onIntegralApplyClick(ProductTrialBean bean, View v) {
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            needRefreshOnResume = true;
            AppNavigator.openLoginClearTop(this);
        } else if (bean.getNeed_integral().equals("0")) {
            AppNavigator.openTryApply(this, bean.getId());
        } else if (trialBean.getJoin_identity().equals("2")) {
            if (!TextUtils.isEmpty(MyApp.userInfo.getIsauth()) && MyApp.userInfo.getIsauth().equals("1")) {
                if (Integer.parseInt(bean.getUser_integral()) >= Integer.parseInt(bean.getIntegral())) {
                    AppNavigator.openTryApply(this, bean.getId());
                } else {
                    showInsufficientPointsDialog(bean.getIntegral());
                }
            } else {
                // 显示审核提示弹窗
                if ("4".equals(MyApp.userInfo.getRole())) {
                    showLoginDialog(getString(R.string.i_know), false);
                } else {
                    showLoginDialog(getString(R.string.product_trail_dialog_tip_button), true);
                }
            }
        } else if (trialBean.getJoin_identity().equals("1")) {
            if (Integer.parseInt(bean.getUser_integral()) >= Integer.parseInt(bean.getIntegral())) {
                AppNavigator.openTryApply(this, bean.getId());
            } else {
                showInsufficientPointsDialog(bean.getIntegral());
            }
        } else {
            showUpdateDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Goods type "2" opens the back link in a web view; any other type logs the add-food click and
     * opens the camera picker.
     */
    @SensorsDataInstrumented
    private void onRightBuyClick(ProductTrialBean bean, View v) {
        if (trialBean.getGood_type().equals("2")) {
            AppNavigator.openWebView(bean.getBack_link(), ProductTrialActivity.this);
        } else {
            ShareApi.getInstance().trackAddFoodButtonClick("试用");
            AppNavigator.pickCameraPhoto(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFicDetailClick(ProductTrialBean bean, View v) {
        AppNavigator.handleRoute("H5", null, bean.getFic_link(), this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Nothing opens when the winner list link is empty.
     */
    @SensorsDataInstrumented
    private void onIntegralEndClick(ProductTrialBean bean, View v) {
        if (!TextUtils.isEmpty(bean.getName_list())) {
            AppNavigator.openWebView(bean.getName_list(), this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTrialEndClick(ProductTrialBean bean, View v) {
        if (!TextUtils.isEmpty(bean.getName_list())) {
            AppNavigator.openWebView(bean.getName_list(), this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onActivityRelateClick(ProductTrialBean bean, View v) {
        ProductTrialBean.ActivityRelate activity_relate = bean.activity_relate;
        AppNavigator.handleRoute(activity_relate.des, activity_relate.skuid, activity_relate.link, this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called by onScrollToBottom. With more pages it requests the next page; results are appended
     * to comments and the adapter is refreshed, and the bottom trigger is reset so the next scroll
     * to the bottom fires again. Without more pages only the no-more text is set.
     */
    private void loadMoreComments() {
        if (hasMorePages) {
            noDataText.setText(R.string.loading);
            HashMap<Object, Object> requestParams2 = new HashMap<>();
            // The page number is advanced before the request and is rolled back when the request
            // fails.
            pageNum += 1;
            requestParams2.put("id", trialId);
            requestParams2.put("uid", userId);
            requestParams2.put("page", pageNum);
            Map<String, String> map = ParamSigner.signParams(requestParams2);

            ApiSubscriber<List<ProductTrialBean.CommentBean>> apiSubscriber = new ApiSubscriber<List<ProductTrialBean.CommentBean>>(this) {
                @Override
                public void onNext(List<ProductTrialBean.CommentBean> commentBeans) {

                    if (commentBeans != null) {
                        scrollView.resetReachedBottom();
                        // A full page keeps paging on; a short or empty page shows the no-more
                        // text.
                        hasMorePages = commentBeans.size() >= pageSize;
                        if (commentBeans.size() > 0) {
                            comments.addAll(commentBeans);
                            commentAdapter.replaceItems(comments);
                        } else {
                            noDataText.setText(R.string.has_load_more_tip);
                        }
                    } else {
                        hasMorePages = false;
                        noDataText.setText(R.string.has_load_more_tip);
                    }
                }

                @Override
                public void onCompleted() {
                    loadingView.setVisibility(View.GONE);
                    errorNetView.setVisibility(View.GONE);
                    loadMoreGif.setVisibility(View.GONE);
                    if (progressDialog.isShowing()&&progressDialog!=null) {
                        progressDialog.dismiss();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // Undoes the advance, so a page 2 request that fails leaves pageNum at 1 and
                    // the next attempt asks for page 2 again.
                    pageNum -= 1;
                    if (e.getMessage().equals("HTTP 403 Forbidden") || e.getMessage().contains("404")) {
                        loadingView.setVisibility(View.GONE);
                        errorNetView.setVisibility(View.GONE);
                        loadMoreGif.setVisibility(View.GONE);
                    }
                    if (progressDialog.isShowing()&&progressDialog!=null) {
                        progressDialog.dismiss();
                    }

                }
            };
            MyApp.mainApiClient.getApi().getTrialComments(map).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle()).subscribe(apiSubscriber);
        } else {
            noDataText.setText(R.string.has_load_more_tip);
        }
    }

    /**
     * The toast wording depends on whether this was a first-level comment. Such a comment reloads
     * only the comments when some exist, or the whole trial when the list was empty and had no
     * adapter; a reply is built locally and appended to the comment at replyToCommentIndex.
     * Exceptions, such as an index of -1, are printed and leave the list unchanged.
     */
    private void handleCommentResult(String nickname, String r_nikename, String uid, String r_uid, String commentId, String content, boolean isFirst) {
        try {
            scrollView.resetReachedBottom();
            if (isFirst) {
                ToastHelper.showCenterToast(this, this.getString(R.string.food_commment_sucess));
            } else {
                ToastHelper.showCenterToast(this, this.getString(R.string.food_review_sucess));
            }
            if (hasComments && isFirst) {
                reloadComments();
            } else if (!hasComments && isFirst) {
                loadTrial(true);
            } else {
                ProductTrialBean.CommentBean.ReplyBean reply = new ProductTrialBean.CommentBean.ReplyBean();
                reply.setContent(content);
                reply.setId(commentId);
                reply.setNickname(nickname);
                reply.setRnickname(r_nikename);
                reply.setUid(uid);
                reply.setRuid(r_uid);

                comments.get(replyToCommentIndex).getReply().add(reply);
                commentAdapter.replaceItems(comments);
                replyToCommentIndex = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the detail request with the same parameters, so it returns the first comment page,
     * and animates the difference between the adapter's current items and that page.
     */
    private void reloadComments() {
        Map<String, String> map = ParamSigner.signParams(requestParams);
        ApiSubscriber<ProductTrialBean> apiSubscriber = new ApiSubscriber<ProductTrialBean>(this) {
            @Override
            public void onNext(ProductTrialBean productTrialBean) {
                if (productTrialBean != null) {
                    hasMorePages = productTrialBean.getComment().size() >= pageSize;
                    if (productTrialBean.getComment() != null && productTrialBean.getComment().size() > 0) {

                        List<ProductTrialBean.CommentBean> oldData=commentAdapter.getItems();
                        List<ProductTrialBean.CommentBean> newData=productTrialBean.getComment();
                        comments.addAll(newData);
                        diffComments(oldData,newData);
                    }

                } else {
                    hasMorePages = false;
                }

            }


            @Override
            public void onCompleted() {
                loadingView.setVisibility(View.GONE);
                errorNetView.setVisibility(View.GONE);
                loadMoreGif.setVisibility(View.GONE);
                if (progressDialog.isShowing()&&progressDialog!=null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e.getMessage().equals("HTTP 403 Forbidden") || e.getMessage().contains("404")) {
                    loadingView.setVisibility(View.GONE);
                    errorNetView.setVisibility(View.GONE);
                    loadMoreGif.setVisibility(View.GONE);
                }
                if (progressDialog.isShowing()&&progressDialog!=null) {
                    progressDialog.dismiss();
                }

            }
        };
        MyApp.mainApiClient.getApi().getTrialDetail(map).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle()).subscribe(apiSubscriber);
    }

    /**
     * A new index unlocks and stores itself; the first call after that pushes the index to the
     * strip only during touch scrolling, and the lock is taken either way, so later calls with the
     * same index do nothing.
     */
    private void setCurrentTabIndex(int index) {
        if (this.currentTabIndex != index) {
            this.tabSelectLocked = false;
            this.currentTabIndex = index;
        }
        if (!this.tabSelectLocked) {
            this.tabSelectLocked = true;
            if (this.isTouchScrolling) {
                this.tabLayout.setCurrentTab(index);
            }
        }
    }

    /**
     * Later sections override earlier ones, so the last visible section whose top is above scrollY
     * wins; with tops 0, 800 and 1600 and scrollY 1000 the calls go to 0 then 1, ending on 1.
     */
    private void updateTabOnScroll(NestedScrollView scrollView) {
        if (scrollView == null) {
            return;
        }
        int scrollY = scrollView.getScrollY();
        for (int i = 0; i < tabViewlist.size(); i++) {
            if (scrollY > tabViewlist.get(i).getTop() && tabViewlist.get(i).getVisibility() == View.VISIBLE) {
                setCurrentTabIndex(i);
            }
        }
    }

    private void showUpdateDialog() {

        showDialogPopup((ViewGroup) this.getWindow().getDecorView(), "", getString(R.string.update_go),
                getString(R.string.myeditor_open_dissmiss), false, false, "", getString(R.string.dialog_des), true, new DialogCallback() {

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    // With the flag set it opens the store app's details page and falls back to
                    // the web store page when no app handles it; otherwise it opens a store
                    // search. Any exception, such as no activity for the intent, shows the store
                    // toast.
                    @Override
                    public void onConfirm(String event) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (FlagUtils.isEnabled(ProductTrialActivity.this)) {
                                Uri uri = Uri.parse("market://details?id=cn.brirovan.cn");
                                intent.setData(uri);
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                } else {
                                    uri = Uri.parse("https://play.google.com/store/apps/details?id=cn.brirovan.cn");
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            } else {
                                Uri uri = Uri.parse("market://search?q=名厨");
                                intent.setData(uri);
                                startActivity(intent);

                            }
                        } catch (Exception e) {
                            ToastHelper.showCenterToastWithDuration(ProductTrialActivity.this,
                                    getString(R.string.dialog_appStore), 0);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onTextConfirm(String event) {

                    }
                });

    }

    /**
     * A refresh event reloads the trial, and a successful comment submission is passed to
     * handleCommentResult; both subscriptions are kept for onDestroy.
     */
    private void subscribeRxBus() {

        refreshSubscription = RxBus.getInstance().toObservable(TrialRefreshEvent.class).subscribe(new RxBusSubscriber<TrialRefreshEvent>() {
            @Override
            public void onEvent(TrialRefreshEvent refreshEvent) {
                if (null != refreshEvent) {
                    if (refreshEvent.isToRefresh) {
                        loadTrial(true);
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
        });

        commentSubscription = RxBus.getInstance().toObservable(CommentSubmitEvent.class).subscribe(new RxBusSubscriber<CommentSubmitEvent>() {
            @Override
            public void onEvent(CommentSubmitEvent commentSubmitResult) {
                if (null != commentSubmitResult ) {
                    if(commentSubmitResult.isCommitSuccess()){
                        handleCommentResult(commentSubmitResult.getNickName(), commentSubmitResult.getRNickName(), commentSubmitResult.getUid(), commentSubmitResult.getRUid(), commentSubmitResult.getCommentId(), commentSubmitResult.getComment(), commentSubmitResult.isFirstComment());
                    }

                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
        });
    }

    /**
     * Toolbar alpha is the app bar offset divided by 250 dp in pixels, so an offset of half that
     * many pixels gives 0.5.
     */
    public void initListeners() {
        scrollView.setScrollViewListener(this);
        scrollView.setOnTouchListener(this);
        scrollView.setOnScrollViewDownListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state, int offset) {
                float alpha = (float) offset / MyApp.dpToPx(250);
                toolbar.setAlpha(alpha);
            }
        });
        backImage.setOnClickListener(this);
        backText.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        tabLayout.setOnTabSelectListener(this);
        errorNetView.setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.iv_share2).setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        userAvatar.setOnClickListener(this);
        productNameText.setOnClickListener(this);
        bannerLayout.setOnBannerItemClickListener(this);
        bottomContainer.setOnClickListener(this);
        // Until bindLeftRightButtons sets its own listener, a left-button click reaches onClick,
        // which has no case for it and only reports the click.
        leftButtonLayout.setOnClickListener(this);
    }

    /**
     * Touch scrolling is cleared so the programmatic scroll does not move the strip; the target
     * top is read now, the app bar collapses, and the scroll runs 100 ms later.
     */
    @Override
    public void onTabSelect(int position, String title) {
        isTouchScrolling = false;
        int top = tabViewlist.get(position).getTop();
        appBarLayout.setExpanded(false, true);

        Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribe(l -> scrollTabTo(top, l));

        tabLayout.setCurrentTab(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Integer division shows the return-top button past two screen heights; with a 2000 px screen,
     * y 4002 gives 2001 and shows it, while y 4001 gives 2000 and hides it.
     */
    @Override
    public void onScrollChanged2(ScrollChangedScrollView scrollView, int x, int y, int oldx, int oldy) {
        updateTabOnScroll(scrollView);
        if (y / 2 > MyApp.getInstance().getScreenHeight()) {
            Log.e("aas", "ssd");
            returnTopImage.setVisibility(View.VISIBLE);
            returnTopImage.setOnClickListener(v -> onReturnTopClick(scrollView, v));

        } else {
            returnTopImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void onScrollToBottom() {
        // Without a network, warn at most once every 10 seconds instead of loading more.
        if (NetworkUtil.getNetworkType(this) == -1) {
            if (hasMorePages && System.currentTimeMillis() - lastToastTime > 10000L) {
                ToastHelper.showCenterToastWithDuration(this, getString(R.string.net_erro), 0);
                lastToastTime = System.currentTimeMillis();
            }
        } else {
            loadMoreComments();
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Request 1 comes back from the comment action
     * dialog: "delete" removes either a whole comment or one reply using the stored indexes, then
     * both are reset. Request 200 reloads the trial, and request 300 opens the food editor for
     * this trial.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent arg2) {
        super.onActivityResult(requestCode, resultCode, arg2);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (arg2 != null) {
                    String result = arg2.getExtras().getString("result");
                    if ("delete".equals(result)) {
                        if (this.replyIndex == -2) {
                            if (comments.get(replyCommentIndex).getReply() != null) {
                                comments.remove(replyCommentIndex);
                            }
                        } else {
                            if (replyCommentIndex >= 0 && this.replyIndex >= 0) {
                                comments.get(replyCommentIndex).getReply().remove(this.replyIndex);
                            }
                        }
                        commentAdapter.replaceItems(comments);
                        replyIndex = -1;
                        replyCommentIndex = -1;
                    }
                    scrollView.resetReachedBottom();
                }
                break;
            case 200:
                loadTrial(false);
                break;
            case 300:
                if (resultCode == RESULT_OK) {
                    AppNavigator.openFoodEditWithSubjectIds(ProductTrialActivity.this, "", "all", false, this.trialId, this.trialBean.getTrial_title());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Confirming routes to the user's verification link when the role is not "4" and a link
     * exists, flagging a refresh for when the user returns.
     */
    public void showLoginDialog(String title, boolean isCancel) {
        showDialogPopup((ViewGroup) this.getWindow().getDecorView(), "", title, getString(R.string.product_trail_dialog_then_tip_button), true, false, getString(R.string.dialog_title_notice), getString(R.string.product_trail_dialog_tip_content), isCancel, new DialogCallback() {

            @Override
            public void onDismiss() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(String event) {
                if (!"4".equals(MyApp.userInfo.getRole()) && MyApp.userInfo.getAuth_link() != null && !TextUtils.isEmpty(MyApp.userInfo.getAuth_link())) {
                    needRefreshOnResume = true;
                    AppNavigator.handleRoute("H5", "", MyApp.userInfo.getAuth_link(), ProductTrialActivity.this);
                }
            }

            @Override
            public void onTextConfirm(String event) {

            }
        });
    }

    /**
     * Back, back text and close finish the activity; the vendor avatar, name and look-more food
     * text all open the vendor page, so vendorBean must be loaded first.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
            case R.id.tv_back:
            case R.id.iv_close:
                finish();
                break;
            case R.id.fragment_applying:
                if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                    needRefreshOnResume = true;
                    AppNavigator.openLoginClearTop(this);
                } else {
                    // Identity "2" opens the application only for role "1" users who are verified;
                    // other users see no response. Identity "1" applies directly and any other
                    // identity shows the update dialog.
                    if (trialBean.getJoin_identity().equals("2")) {
                        if (MyApp.userInfo.getRole().equals("1")) {
                            if (MyApp.userInfo.getIsauth().equals("1")) {
                                AppNavigator.openTryApply(this, trialId);
                            }
                        }
                    } else {
                        if (this.trialBean.getJoin_identity().equals("1")) {
                            AppNavigator.openTryApply(this, trialId);
                        } else {
                            showUpdateDialog();
                        }
                    }
                }

                break;
            // Retry happens only when the network is available, swapping the error view for the
            // loading view.
            case R.id.erro_net:
                if (NetworkUtil.isAvailable(this)) {
                    errorNetView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    loadTrial(false);
                }
                break;
            case R.id.tv_product_trail_item_look_more_one:
                ProductTrialFeedbackActivity.start(this, trialBean.getId(), trialBean.getBack_food().getBack_food_count());
                break;
            case R.id.iv_product_user:
            case R.id.tv_product_name:
            case R.id.tv_product_trail_item_look_more_four:
                AppNavigator.openUserPage(vendorBean.getUid(), this);
                break;
            case R.id.iv_share:
            case R.id.iv_share2:
                if (this.trialBean != null) {
                    SharePopupHelper.createUserSharePopup(this, this.bannerLayout,this.trialBean.getShare(), trialBean.getId() + "", "tryType", false);
                }
                break;
            case R.id.ll_collect:
                collectTrial();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * readIntentExtras must run before initParams, which reads trialId, and initViews before
     * anything that uses the views; the payment subscription starts before the first load, the
     * other bus subscriptions right after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_trial);
        setWhiteStatusBar();
        readIntentExtras();
        initParams();
        initViews();
        initListeners();
        ErrorViewUtil.setup(this, loadingView, errorNetView);
        WebViewUtil.initWebViewWithLoading(webView, this, loadingView);
        subscribeWxPayResult();
        loadTrial(false);
        subscribeRxBus();
    }

    /**
     * The web view is detached from its parent, stopped, cleared and destroyed before the
     * superclass call, then the countdown is cancelled and the bus subscriptions are dropped so
     * events stop reaching the finished activity.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.clearHistory();
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        countdownView.cancel();
        countdownView.setOnClickListener(null);
        refreshSubscription.unsubscribe();
        wxPaySubscription.unsubscribe();
        if (commentSubscription != null) {
            commentSubscription.unsubscribe();
        }
    }


    /**
     * The countdown reaching zero reloads the trial so the closed state and buttons come from the
     * server.
     */
    @Override
    public void onFinish() {
        loadTrial(true);
        countdownView.cancel();

    }

    @Override
    public void onScrollStateChanged(boolean scrollEnd) {

    }

    /**
     * The back key finishes the activity only when exitFullscreenVideo returns true, and the
     * method returns false, leaving the key event unconsumed.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            if (WebViewUtil.exitFullscreenVideo(webView, this)) {
                this.finish();
            }
        }
        return false;
    }

    /**
     * The web view is paused and resumed with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();

        // Runs once per flag: the parameters are rebuilt so a new login's uid is sent, then the
        // trial reloads.
        if(needRefreshOnResume){
            initParams();
            loadTrial(false);
            needRefreshOnResume = false;
        }


    }

    /**
     * Only marks touch scrolling on finger-down and returns false, so the scroll view still
     * handles the touch.
     */
    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
            isTouchScrolling = true;
        }
        return false;
    }

    /**
     * Builds the viewer list from picList in banner order, so the tapped position selects the same
     * image; every entry carries the vendor's nickname, so vendorBean must be set.
     */
    @Override
    public void onItemClick(int pos) {

        Intent intent = new Intent(this, FoodImageActivity.class);
        intent.putExtra("position", pos + "");
        Bundle bundle = new Bundle();

        ArrayList<FoodViewPic> list = new ArrayList<FoodViewPic>();
        for (ProductTrialBean.PiclistBean productPic : picList) {
            list.add(new FoodViewPic(productPic.getTrialurl(), productPic.getTrialurl_photo(), vendorBean.getNick_name()));
        }
        bundle.putSerializable("piclist", list);

        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * The cached flag is cleared before display so the tip is not offered again. The popup is
     * created once and reused; calling while it is showing dismisses it, and a tap on its content
     * also dismisses it.
     */
    public void showFirstTrialTip() {
        View v = LayoutInflater.from(this).inflate(R.layout.pop_trial_tip, null);
        CacheHelper.putBoolean(this, "isFirstTrialShow", false);
        v.setOnClickListener(v12 -> dismissTipPopup(v12));
        if (tipPopup == null) {
            tipPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            tipPopup.setBackgroundDrawable(
                    new ColorDrawable(0xFFFFFF));
            tipPopup.setOutsideTouchable(true);
        }
        if (!tipPopup.isShowing()) {

            tipPopup.showAtLocation(userAvatar, Gravity.NO_GRAVITY, 0, 48);
        } else {
            tipPopup.dismiss();
        }
    }

    /**
     * Guests get a login toast and the login screen; logged-in users get the shared comment dialog
     * for this trial, whose result returns as a comment submit event.
     */
    public void openCommentDialog(String comment, String nickname, String rNickname, String id, String uid, String ruid, String commentId, String replayId) {
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            ToastHelper.showCenterToastWithDuration(this, getString(R.string.longin), 0);
            AppNavigator.openLoginClearTop(this);
        } else {
            CommentDialogHelper.Companion.showCommentDialog(this, comment, this.getWindow().getDecorView(), "0", nickname, rNickname, "9", id, uid, ruid, commentId, replayId);
        }
    }

    /**
     * Every comment uses the same item layout, returned as the view type.
     */
    class CommentAdapter extends BaseRecyclerAdapter<ProductTrialBean.CommentBean> {
        @Override
        protected BaseRecyclerAdapter.BaseViewHolder2<ProductTrialBean.CommentBean> createViewHolder(View view, int viewType) {
            return new CommentViewHolder(view);
        }

        @Override
        protected int getItemType(int position, ProductTrialBean.CommentBean bean) {
            return R.layout.product_trial_detail_apply_comment_layout;
        }
    }

    /**
     * Reads comments.get(commentPosition) at bind and count time, so changes to the shared list
     * show on the next bind.
     */
    class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder> {
        int commentPosition;

        public ReplyAdapter(int commentPosition) {
            this.commentPosition = commentPosition;
        }

        /**
         * Long-pressing someone else's reply opens the action dialog for it; the user's own
         * replies do nothing. Returning true consumes the long press.
         */
        private boolean onReplyLongClick(int position, String content, View view) {
            if (!comments.get(commentPosition).getReply().get(position).getUid().equals(MyApp.userInfo.getUid())) {
                AppNavigator.openShowDialog(ProductTrialActivity.this,
                        comments.get(commentPosition).getReply().get(position).getId(), "2", "you", content);
            }
            return true;
        }

        /**
         * Equal nicknames mean a self reply, so the target name is empty and buildReplySpan omits
         * the reply word. Emoji are added to the span; any exception is printed and the row keeps
         * its earlier text.
         */
        @Override
        public void onBindViewHolder(ReplyViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ProductTrialBean.CommentBean.ReplyBean reply = comments.get(commentPosition).getReply().get(position);
            String nickname = reply.getNickname();
            String rnickname = reply.getRnickname();
            String content = reply.getContent();
            String nicknameHtml = "<font color=\"#ad8748' >" + nickname + "</font>";
            String prefixHtml;
            String replyName;
            if (nickname.equals(rnickname)) {
                prefixHtml = nicknameHtml + "<font color='#4a4a4a' ></font>";
                replyName = "";
            } else {
                prefixHtml = nicknameHtml + "<font color='#4a4a4a' >"
                        + getString(R.string.answer) + "</font>";
                replyName = reply.getRnickname();
            }
            String html = prefixHtml + "<font color='#ad8748' >" + replyName + ":</font>";
            try {
                SpannableString spanString = buildReplySpan(nickname, replyName, content, reply.getUid(),
                        reply.getRuid(), comments.get(commentPosition).getId(), reply.getId(), commentPosition,
                        position);
                SpannableString emotionContent = TextSpanUtils.addLandlordEmoji(ProductTrialActivity.this,
                        holder.replyText, spanString, "");
                Log.d("ReviewRecyclerViewAdapt", "emotionContent:" + emotionContent);
                holder.replyText.setText(emotionContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A transparent highlight stops tapped spans from flashing, and the link movement
            // method is what lets the clickable spans receive taps.
            holder.replyText.setHighlightColor(0);
            holder.replyText.setMovementMethod(ClickableLinkMovement.getInstance());
            holder.replyText.setOnLongClickListener(v -> onReplyLongClick(position, content, v));
        }

        @Override
        public int getItemCount() {
            // A comment without a reply list counts as zero rows.
            return comments.get(commentPosition).getReply() == null ? 0
                    : comments.get(commentPosition).getReply().size();
        }

        @Override
        public ReplyViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
            View view = LayoutInflater.from(group.getContext())
                    .inflate(R.layout.dynamic_detail_review_comment_item, group, false);
            return new ReplyViewHolder(view);
        }

        class ReplyViewHolder extends RecyclerView.ViewHolder {
            TextView replyText;

            public ReplyViewHolder(View view) {
                super(view);
                replyText = (TextView) view.findViewById(R.id.tv_review_comment);
            }
        }
    }

    /**
     * Holds one comment row; the listeners set in onBindData capture the bound bean and position.
     */
    class CommentViewHolder extends BaseRecyclerAdapter.BaseViewHolder2<ProductTrialBean.CommentBean> {
        LinearLayout replyLayout;
        View commentBottom;
        View commentBottomLong;
        CircleImageView headerImage;
        ImageView pendantImage;
        TextView headerNameText;
        TextView headerInfoText;
        TextView detailText;
        TextView publishText;
        TextView replyButton;
        RecyclerView replyList;
        ImageView approvalImage;
        TextView approvalCountText;
        TextView applaudAnimText;
        View dividerView;
        ImageView checkmarkImage;
        CircleImageView headerIconImage;

        public CommentViewHolder(View view) {
            super(view);
            replyLayout = (LinearLayout) view.findViewById(R.id.ll_review_comment);
            commentBottom = view.findViewById(R.id.view_comment_bottom);
            commentBottomLong = view.findViewById(R.id.view_comment_bottom_long);
            headerImage = (CircleImageView) view.findViewById(R.id.cimg_header);
            pendantImage = (ImageView) view.findViewById(R.id.iv_pendant);
            headerNameText = (TextView) view.findViewById(R.id.tv_header_name);
            headerInfoText = (TextView) view.findViewById(R.id.tv_header_info);
            detailText = (TextView) view.findViewById(R.id.detail_text);
            publishText = (TextView) view.findViewById(R.id.publish_text);
            replyButton = (TextView) view.findViewById(R.id.commen_replay);
            replyList = (RecyclerView) view.findViewById(R.id.lv_review_comment);
            approvalImage = (ImageView) view.findViewById(R.id.iv_approval);
            approvalCountText = (TextView) view.findViewById(R.id.tv_approval_count);
            applaudAnimText = (TextView) view.findViewById(R.id.animation);
            dividerView = view.findViewById(R.id.dynamic_commtent_view);
            checkmarkImage = (ImageView) view.findViewById(R.id.iv_checkmark);
            headerIconImage = (CircleImageView) view.findViewById(R.id.cimg_header_icon);
        }

        /**
         * Records the comment index and opens the reply dialog addressed to the comment's author,
         * with reply id "0" for a reply to the comment itself.
         */
        @SensorsDataInstrumented
        private void onReplyButtonClick(ProductTrialBean.CommentBean bean, int position, View view) {
            String nickname = bean.getNickname();
            String uid = MyApp.userInfo.getUid();
            String reply = getString(R.string.me_reply) + nickname + ":";
            replyToCommentIndex = position;
            openCommentDialog(reply, MyApp.userInfo.getNick_name(), comments.get(position).getNickname(), trialId,
                    uid, bean.getUid(), bean.getId(), "0");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * The user's own comment opens the action dialog for it; anyone else's opens the reply
         * dialog, as the reply button does.
         */
        @SensorsDataInstrumented
        private void onCommentClick(ProductTrialBean.CommentBean bean, int position, View view) {
            if (bean.getUid().equals(MyApp.userInfo.getUid())) {
                AppNavigator.openShowDialogNoDelete(ProductTrialActivity.this, bean.getId(), "1", "me", bean.getComment(),
                        true);
            } else {
                String nickname = bean.getNickname();
                String uid = MyApp.userInfo.getUid();
                String reply = getString(R.string.me_reply) + nickname + ":";
                replyToCommentIndex = position;
                openCommentDialog(reply, MyApp.userInfo.getNick_name(), comments.get(position).getNickname(),
                        trialId, uid, bean.getUid(), bean.getId(), "0");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        private void hideApplaudAnim() {
            applaudAnimText.setVisibility(View.GONE);
        }

        /**
         * Guests are sent to login. An already praised comment only plays the animation for 500 ms
         * without a request; otherwise a praise request runs and on success marks the bean praised
         * and raises its count, for example "4" to "5".
         */
        @SensorsDataInstrumented
        private void onApplaudClick(ProductTrialBean.CommentBean bean, View view) {
            if (!LoginUtil.isLoggedIn()) {
                LoginUtil.requireLogin(ProductTrialActivity.this);
            } else if ("1".equals(bean.getPs())) {
                Animation animation = AnimationUtils.loadAnimation(ProductTrialActivity.this,
                        R.anim.applaud_animation);
                applaudAnimText.setVisibility(View.VISIBLE);
                applaudAnimText.startAnimation(animation);
                new Handler().postDelayed(() -> hideApplaudAnim(), 500L);
            } else {
                PraiseHelper.praise(ProductTrialActivity.this, bean.getId(), "9", new PraiseHelper.Callback() {
                    @Override
                    public void onSuccess() {
                        bean.setPs("1");
                        bean.setZan(String.valueOf(Integer.parseInt(bean.getZan()) + 1));
                        approvalImage.setImageResource(R.mipmap.comment_good_selected);
                        approvalCountText.setVisibility(View.VISIBLE);
                        approvalCountText.setText(bean.getZan());
                    }
                });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onNameClick(String uid, View view) {
            AppNavigator.openUserPage(uid, ProductTrialActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onInfoClick(String uid, View view) {
            AppNavigator.openUserPage(uid, ProductTrialActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onAvatarClick(String uid, View view) {
            AppNavigator.openUserPage(uid, ProductTrialActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * The divider is hidden on the last comment. The praise state must parse as int, and a
         * count of "0" blanks the number.
         */
        @Override
        protected void onBindData(ProductTrialBean.CommentBean bean, int position) {
            dividerView.setVisibility(comments.size() - 1 == getLayoutPosition() ? View.INVISIBLE : View.VISIBLE);
            MyApp.appHelper.loadUrlAvatar(headerImage, bean.getHeadpic());
            if (!TextUtils.isEmpty(bean.getAvatar_pendant())) {
                pendantImage.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(pendantImage, bean.getAvatar_pendant());
            } else {
                pendantImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getAuth_icon())) {
                headerIconImage.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(headerIconImage, bean.getAuth_icon());
            } else {
                headerIconImage.setVisibility(View.GONE);
            }
            String comment = bean.getComment();
            detailText.setText(TextSpanUtils.addHotEmoji(ProductTrialActivity.this, detailText, comment));
            publishText.setText(bean.getChild_title());
            headerNameText.setText(bean.getNickname());
            if (!TextUtils.isEmpty(bean.getUnit_duty())) {
                headerInfoText.setText(bean.getUnit_duty());
            }
            if (bean.getIs_select().equals("0")) {
                checkmarkImage.setVisibility(View.GONE);
            } else if (bean.getIs_select().equals("1")) {
                checkmarkImage.setVisibility(View.VISIBLE);
            }
            if (bean.getReply() != null && bean.getReply().size() > 0) {
                replyLayout.setVisibility(View.VISIBLE);
                replyList.setVisibility(View.VISIBLE);
                // The reply adapter is indexed by this row's layout position, which is the
                // comment's index in the shared comments list.
                currentReplyAdapter = new ReplyAdapter(getLayoutPosition());
                replyList.setLayoutManager(new LinearLayoutManager(ProductTrialActivity.this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                replyList.setAdapter(currentReplyAdapter);
            } else {
                replyLayout.setVisibility(View.GONE);
                replyList.setVisibility(View.GONE);
            }
            replyButton.setOnClickListener(v -> onReplyButtonClick(bean, position, v));
            detailText.setOnClickListener(v -> onCommentClick(bean, position, v));
            if (Integer.parseInt(bean.getPs()) == 1) {
                approvalImage.setImageResource(R.mipmap.comment_good_selected);
            } else {
                approvalImage.setImageResource(R.mipmap.comment_good);
            }
            if (bean.getZan().equals("0")) {
                approvalCountText.setText("");
            } else {
                approvalCountText.setVisibility(View.VISIBLE);
                approvalCountText.setText(bean.getZan());
            }
            approvalImage.setOnClickListener(v -> onApplaudClick(bean, v));
            String uid = bean.getUid();
            headerNameText.setOnClickListener(v -> onNameClick(uid, v));
            headerInfoText.setOnClickListener(v -> onInfoClick(uid, v));
            headerImage.setOnClickListener(v -> onAvatarClick(uid, v));
        }
    }

}
