/*
 * Shows one recipe or inspiration work and drives every action on it: like, collect, comment,
 * follow, share, tipping through WeChat Pay, language switching, editing and deleting. onCreate
 * reads the intent, binds views, subscribes to bus events and starts two requests, one for the
 * detail and one for recommendations. When the detail arrives, bindFoodView fills the page from
 * the FoodView and bindShareCard builds the share card. The shared field food stays null until
 * that first load succeeds, so most handlers check it before use. Likes and collects change food
 * and the on-screen counters in place, while logins, uploads, returning from comments and language
 * changes trigger a full reload.
 */
package cn.com.brirovan.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.ActionCallback;
import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.CornerIconAdapter;
import cn.com.brirovan.adapter.FoodNewsAdapter;
import cn.com.brirovan.adapter.IngredientAdapter2;
import cn.com.brirovan.adapter.MakeListAdapter;
import cn.com.brirovan.adapter.MaterialListAdapter;
import cn.com.brirovan.adapter.VendorAvatarAdapter;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.FoodCardBean;
import cn.com.brirovan.bean.FoodRecommend;
import cn.com.brirovan.bean.FoodView;
import cn.com.brirovan.bean.FoodViewNews;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.WXPayBean;
import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.customview.BannerLayout;
import cn.com.brirovan.customview.CustomRadioGroup;
import cn.com.brirovan.customview.MyListView;
import cn.com.brirovan.customview.SlideFadeAnimations;
import cn.com.brirovan.event.DeleteFoodRefreshEvent;
import cn.com.brirovan.event.LoginEvent;
import cn.com.brirovan.event.UploadFoodNotify;
import cn.com.brirovan.event.WXPayResultsEvent;
import cn.com.brirovan.event.WXRexult;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.fragment.NewYearPopupFragment;
import cn.com.brirovan.fragment.ShareCardFragment;
import cn.com.brirovan.fucation.conversation.ConversationDetailActivity;
import cn.com.brirovan.model.LabelInterface;
import cn.com.brirovan.model.Subject;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ResponseFunc;
import cn.com.brirovan.util.ActionRequest;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.CardTypeUtils;
import cn.com.brirovan.util.CollectHelper;
import cn.com.brirovan.util.DateTextUtil;
import cn.com.brirovan.util.DecimalInputFilter;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.FileUtils;
import cn.com.brirovan.util.FlagUtils;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.LanguagePickerHelper;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.NoticePopups;
import cn.com.brirovan.util.OssServiceUtil;
import cn.com.brirovan.util.ScreenDisplayUtils;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.ShareHelper;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.widget.ConfirmDialog;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.android.tag.Tag;
import com.android.tag.TagView;
import com.google.android.material.imageview.ShapeableImageView;
import com.brirovan.aliyunplayer.util.AliyunScreenMode;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.bottom.BottomDialog;
import dialog.DialogBuilder;
import cn.com.brirovan.subscriber.ApiSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Every handler runs on the main thread and reads the same mutable fields: food, foodId and
 * requestParams. Replacing foodId or the language in requestParams and then calling loadFoodDetail
 * is how the page switches to another work or translation.
 */
public class FoodDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Comes from the "foodId" intent extra and is replaced when an UploadFoodNotify event arrives.
     * It is copied into requestParams at the start of each detail load.
     */
    public String foodId;
    private NestedScrollView scrollView;
    private ConstraintLayout toolbar;
    private ImageView titleBackImage;
    private ShapeableImageView titleHeadImage;
    private ImageView pendantImage;
    private ImageView titleAuthIcon;
    private TextView titleNameText;
    private ListView materialList;
    public ListView methodList;
    private View statusBarMask;
    private View toolbarBg;
    private View includeLayout;
    private View errorNetView;

    /**
     * Stays null until the first successful detail load, then is replaced by each later load.
     * Praise, collect and follow changes write their new state into this object, so counters stay
     * right without a reload.
     */
    private FoodView food;
    private LinearLayout shareLayout;
    private View collectView;
    private View zanView;
    private Button collectButton;
    private ImageView shareIcon;
    private Button zanButton;
    private TextView headerNameText;
    private ImageView headerAvatarImage;
    private ImageView moreButton;
    private TextView headerInfoText;
    private Button collectAnimButton;
    private Button zanAnimButton;
    private RelativeLayout noLoginLayout;
    private LinearLayout allFoodInfoLayout;
    private ListView accessoriesList;
    private ListView seasoningList;
    private TextView foodNameText;
    private ImageView followButton;
    private ImageView avatarPendantImage;
    private ImageView authIconImage;
    private ImageView completeIcon;
    private TextView detailText;
    private TextView zanCountText;
    private TextView collectText;
    private TextView zanPastText;
    private TextView relatedNewsTitle;
    private LinearLayout recommendContainer;
    private RecyclerView newsRecyclerView;
    private FoodNewsAdapter newsAdapter;
    private RecyclerView appreciateRecycler;
    private VendorAvatarAdapter vendorAdapter;
    private TextView appreciateButton;
    private LinearLayout appreciateLayout;
    private TextView appreciateCountText;
    private ImageView appreciateHelpIcon;
    private RelativeLayout bottomContainer;
    private LinearLayout zanAnimContainer;
    private LinearLayout collectAnimContainer;
    private BannerLayout bannerLayout;
    private TagView subjectTagView;
    private TextView trialText;
    private TextView foodDynamicText;
    private PopupWindow tipPopup;
    private BottomDialog appreciateDialog;
    private ImageView appreciateBgImage;

    /**
     * The list's adapter is built over the cornerIcons list below, and bindFoodView refills that
     * same list in place.
     */
    private MyListView cornerIconList;
    private CornerIconAdapter cornerIconAdapter;
    private LinearLayout langChangeLayout;
    private TextView langNowText;
    private TextView langChangeText;
    private PopupWindow langPopup;
    private LinearLayout recommendLayout;
    private LinearLayout secondCommendLayout;

    private TextView bottomCommentText;
    private ImageView bottomCommentImage;
    private View blackView;

    private TextView eventText;    //活动名字
    private TextView voteText;    //投票名字

    /**
     * Kept across loads so that "uid", "referrer" and "lang_id" set once in putCommonParams stay
     * in place. onLangSelected overwrites "lang_id" here, which makes every later reload use the
     * chosen language.
     */
    HashMap<Object, Object> requestParams = new HashMap<>();
    /**
     * Null from the intent becomes "" in onCreate before putCommonParams sends it.
     */
    private String referrer = "";
    /**
     * Starts from the server's point_count in bindFoodView and goes up by one for each successful
     * tip, so the "N people tipped" text can change without a reload.
     */
    private int appreciateCount = 0;

    /**
     * Filled in bindShareCard and handed to ShareCardFragment when the share flow finishes.
     */
    private final FoodCardBean shareCard = new FoodCardBean();
    /**
     * Filled by FileUtils.loadFoodImages for the share card and passed to ShareCardFragment along
     * with shareCard.
     */
    private final List<Bitmap> shareBitmaps = new ArrayList<>();

    /**
     * From the intent or an upload event. It only adds an extra line to the publish tip.
     */
    private boolean isTrial;
    /**
     * Set only when a loaded work has a trial title. onTrialClick does nothing while it is empty.
     */
    private String trialId;

    private LinearLayout deleteTipLayout;
    private ImageView deleteBackImage;


    private final ArrayList<FoodView.CornerIcon> cornerIcons = new ArrayList<>();

    private IWXAPI wxApi;
    private Subscription wxPayResultSubscription;
    private Subscription loginSubscription;
    private LinearLayout topLikeAnimLayout;
    private TextView likeTopAnimText;
    private Button likeTopAnimButton;
    private LinearLayout topCollectAnimLayout;
    private Button topCollectAnimButton;

    private ImageView topLikeIcon;
    private ImageView topCommentIcon;
    private ImageView topCollectIcon;
    private TextView topLikeCountText;
    private TextView topCommentCountText;
    private TextView topCollectCountText;
    /**
     * Set before opening the comment page so that onRestart reloads the detail and refreshes the
     * comment count. onRestart clears it again so the reload happens once.
     */
    private boolean refreshOnRestart;
    private Subscription uploadSubscription;
    /**
     * Status from the last UploadFoodNotify. Any value other than empty or "5" makes
     * showPublishTip show the saved tip instead of the published tip.
     */
    private String uploadStatus;
    /**
     * Start time for the five-second throttle on the network-error toast in onEditClick. onCreate
     * seeds it with the current time.
     */
    private long lastNetErrorTime;

    /**
     * Hold the first related cuisine and first subject title for the view-duration event in
     * onStop. They keep older values if the current work has none.
     */
    private String relationCuisineName = "";
    private String subjectTitle = "";
    /**
     * The "from" extra. "public" marks a just-published work, which gets a publish tip and a
     * return to the main index on back. onStop clears it so the tip shows only once.
     */
    private String fromSource = "";
    private String fromBefore = "";
    /**
     * "newYear" from the intent shows NewYearPopupFragment once after the first load, and the
     * value is then cleared.
     */
    private String newYearFlag = "";

    /**
     * "1" or "2" chooses the published-work or published-inspiration wording in showPublishTip.
     */
    private String workType = "";
    /**
     * "1" makes the first completed load show the app-wide alert box instead of the publish tip.
     * It is cleared after use.
     */
    private String showMsg = "";

    /**
     * The position is sent as a string extra. The whole picture list goes along as a Serializable,
     * so this needs food to be loaded.
     */
    private void openImagePreview(int position, String name, int watermark_location) {
        Intent intent = new Intent(this, FoodImageActivity.class);
        intent.putExtra("position", "" + position);
        intent.putExtra("waterMarkLocation", watermark_location);
        intent.putExtra("name", name);
        Bundle bundle = new Bundle();
        bundle.putSerializable("piclist", food.getPiclist());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Waits 500 ms before reloading quietly. Login and upload events, and activity results, call
     * this rather than reloading at once.
     */
    private void delayedRefresh() {
        new Handler().postDelayed(this::reloadFood, 500);
    }


    /**
     * Tracks the praise tap before checking login, so logged-out taps are counted as well. An
     * already-praised work ("ps" equal to "1") plays the "already liked" fade on whichever bar is
     * visible and sends no request. Otherwise, on server success, the local count goes up by one;
     * for example "41" becomes 42 and is formatted by DateTextUtil.formatCount for both counters.
     * Errors are ignored and the icons stay unchanged.
     */
    private void praiseFood() {
        ShareApi.getInstance().trackPraiseFood(food.getWork_type(), "1", foodId);
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLogin(this);
            return;
        }
        // The bottom container is visible only after the top icons have scrolled under the
        // toolbar. Its visibility decides which of the two hint animations plays.
        if ("1".equals(food.getPs())) {
            if (bottomContainer.getVisibility() == View.VISIBLE) {
                zanPastText.setVisibility(View.VISIBLE);
                SlideFadeAnimations.slideAndFadeOutAndHide(zanPastText);
            } else {
                likeTopAnimText.setVisibility(View.VISIBLE);
                SlideFadeAnimations.slideAndFadeOutAndHide(likeTopAnimText);
            }
            return;
        }
        ActionRequest.sendActionWithCallback(this, foodId, "1", new ActionCallback() {
            @Override
            public void onSuccess() {
                food.setPs("1");
                // zan must be a plain decimal integer string, otherwise Integer.valueOf throws
                // inside the callback.
                int zan = Integer.valueOf(food.getZan());
                food.setZan(String.valueOf(zan + 1));
                if (bottomContainer.getVisibility() == View.VISIBLE) {
                    zanAnimContainer.setVisibility(View.VISIBLE);
                    SlideFadeAnimations.slideAndFadeOut(zanAnimContainer);
                } else {
                    topLikeAnimLayout.setVisibility(View.VISIBLE);
                    SlideFadeAnimations.slideAndFadeOut(topLikeAnimLayout);
                }
                // 点赞时更新按钮状态
                zanButton.setBackgroundResource(R.mipmap.icon_ingood);
                zanAnimButton.setBackgroundResource(R.mipmap.icon_ingood);
                likeTopAnimButton.setBackgroundResource(R.mipmap.icon_ingood);
                topLikeIcon.setBackgroundResource(R.mipmap.food_detial_top_like);


                zanCountText.setText(DateTextUtil.formatCount(zan + 1));
                topLikeCountText.setText(DateTextUtil.formatCount(zan + 1));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }


    /**
     * isShowPB true is a quiet refresh: no loading view, and a network failure leaves the current
     * content on screen. False is a full load that shows the loading view and, if it fails, the
     * retry view. onNext sets food before binding, so bindFoodView and bindShareCard can read
     * either the argument or the field.
     */
    private void loadFoodDetail(boolean isShowPB) {
        try {
            // foodId can change between loads after an upload event, so it is written again each
            // time.
            requestParams.put("id", foodId);
            ApiSubscriber<FoodView> subscriber = new ApiSubscriber<FoodView>(this) {
                @Override
                public void onNext(FoodView foodView) {
                    food = foodView;
                    bindFoodView(foodView);
                    bindShareCard(foodView);
                    ShareApi.getInstance().trackViewFoodDetail(foodId, foodView);
                }

                @Override
                public void onCompleted() {
                    // Stops popups from being shown on an activity that is already closing.
                    if (isFinishing()) {
                        return;
                    }
                    // The one-shot alert and the publish tip never show together. A pending
                    // showMsg wins, and the publish tip appears only when fromSource is "public".
                    if ("1".equals(showMsg)) {
                        showMsg = "";
                        // The alert box is shown only when its type is one of the three listed
                        // values and its message is not empty.
                        if (MyApp.getInstance().getAlertBox() != null && (MyApp.getInstance().getAlertBox().getType() == 29 || MyApp.getInstance().getAlertBox().getType() == 34 || MyApp.getInstance().getAlertBox().getType() == 46) && !TextUtils.isEmpty(MyApp.getInstance().getAlertBox().getMsg())) {
                            tipPopup = NoticePopups.ErrorMessageFormatter.showAlertPopup(FoodDetailActivity.this, MyApp.getInstance().getAlertBox());
                        }
                    } else {
                        if (!TextUtils.isEmpty(fromSource) && fromSource.equals("public")) {
                            showPublishTip();
                        }
                    }
                    // initViews disables the more button, so delete and report options open only
                    // once a load has finished and food is set.
                    moreButton.setEnabled(true);
                    if ("newYear".equals(newYearFlag)) {
                        newYearFlag = "";
                        NewYearPopupFragment.Companion.newInstance().show(FoodDetailActivity.this.getSupportFragmentManager(), "");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof HttpcodeException) {
                        // 404 means the work is gone. The delete tip covers the page, and no error
                        // toast is shown.
                        if (((HttpcodeException) e).getCode() == 404) {
                            getWindow().setStatusBarColor(Color.WHITE);
                            deleteTipLayout.setVisibility(View.VISIBLE);
                        } else {
                            super.onError(e);
                        }
                    } else if (!isShowPB) {
                        // A network or parse failure of a full load swaps the loading view for
                        // the retry view; a refresh keeps the content shown.
                        includeLayout.setVisibility(View.GONE);
                        errorNetView.setVisibility(View.VISIBLE);
                    }
                }
            };
            //获取数据
            MyApp.mainApiClient.getFoodApi().getFoodDetail(ParamSigner.signParams(requestParams)).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle()).subscribe(subscriber);
            // The loading view is set up right after subscribing. Quiet refreshes skip it so the
            // page doesn't flicker.
            if (!isShowPB) {
                ErrorViewUtil.showLoadingView(this, includeLayout, errorNetView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Any extra may be missing and come back null. Later code compares with the constant first,
     * for example "public".equals(fromSource), so nulls are tolerated, and referrer is normalised
     * in onCreate.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            foodId = getIntent().getStringExtra("foodId");
            fromSource = getIntent().getStringExtra("from");
            fromBefore = getIntent().getStringExtra("fromBefore");

            referrer = getIntent().getStringExtra("referrer");
            isTrial = getIntent().getBooleanExtra("isTrial", false);
            newYearFlag = getIntent().getStringExtra("isNewYear");
            workType = getIntent().getStringExtra("workType");
            showMsg = getIntent().getStringExtra("showMsg");
        }
    }

    /**
     * Wires the tip dialog's content view each time the bottom dialog inflates it. The chosen
     * amount lives in a one-element array so that the listeners can change it and the pay click
     * can read it. An empty string there means "use the custom field".
     */
    private void bindAppreciateView(View v) {
        final String[] amount = {"1"};
        CustomRadioGroup customRadioGroup = v.findViewById(R.id.customRadioGroup);
        EditText customMoney = v.findViewById(R.id.et_custom_money);
        // Stored in a field because onOtherFocusChanged changes its background when the custom
        // field gains or loses focus.
        otherAppreciateLayout = v.findViewById(R.id.ll_other_appreciate);
        RelativeLayout payLayout = v.findViewById(R.id.re_weipay);
        ImageView closeImage = v.findViewById(R.id.img_close);
        appreciateBgImage = v.findViewById(R.id.img_bg);

        closeImage.setOnClickListener(this::dismissAppreciateDialog);
        customMoney.setFilters(new InputFilter[]{new DecimalInputFilter(500, 0)});

        // Preselects the first preset, so the default amount is "1" and matches the initial value
        // in the array above.
        customRadioGroup.check(R.id.radio_bt1);

        customRadioGroup.setOnCheckedChangeListener(new CustomRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomRadioGroup group, int checkedId) {
                // Each preset clears focus from the custom field and hides the keyboard, then
                // stores its fixed amount: 1, 2, 5, 10 or 20. Any other id, such as the "other"
                // choice, gives focus to the custom field and empties the amount, so the pay click
                // reads the typed text instead.
                switch (checkedId) {
                    case R.id.radio_bt1:
                        customMoney.clearFocus();
                        CardTypeUtils.hideKeyboard(customMoney, FoodDetailActivity.this);
                        amount[0] = "1";
                        break;
                    case R.id.radio_bt2:
                        customMoney.clearFocus();
                        CardTypeUtils.hideKeyboard(customMoney, FoodDetailActivity.this);
                        amount[0] = "2";
                        break;
                    case R.id.radio_bt3:
                        customMoney.clearFocus();
                        CardTypeUtils.hideKeyboard(customMoney, FoodDetailActivity.this);
                        amount[0] = "5";
                        break;
                    case R.id.radio_bt4:
                        customMoney.clearFocus();
                        CardTypeUtils.hideKeyboard(customMoney, FoodDetailActivity.this);
                        amount[0] = "10";
                        break;
                    case R.id.radio_bt5:
                        customMoney.clearFocus();
                        CardTypeUtils.hideKeyboard(customMoney, FoodDetailActivity.this);
                        amount[0] = "20";
                        break;
                    default:
                        customMoney.requestFocus();
                        amount[0] = "";
                        break;
                }
            }
        });

        customMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The font shrinks as the text gets longer so that large amounts still fit. One
                // character is 20, two are 18, three are 16, four are 14, and five or more are 13.
                // Empty text goes back to 13, the size that matches the hint.
                if (!TextUtils.isEmpty(s)) {
                    customMoney.setTextSize(22);
                    if (s.length() == 1) {
                        customMoney.setTextSize(20);
                    } else if (s.length() == 2) {
                        customMoney.setTextSize(18);
                    } else if (s.length() == 3) {
                        customMoney.setTextSize(16);
                    } else if (s.length() == 4) {
                        customMoney.setTextSize(14);
                    } else if (s.length() == 5) {
                        customMoney.setTextSize(13);
                    } else {
                        customMoney.setTextSize(13);
                    }
                } else {
                    customMoney.setTextSize(13);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Focus changes switch between preset mode and custom mode. See onOtherFocusChanged.
        customMoney.setOnFocusChangeListener((v1, hasFocus) -> onOtherFocusChanged(customRadioGroup, customMoney, v1, hasFocus));

        // The pay click gets the same amount array the radio listener writes, so it always sees
        // the latest choice.
        payLayout.setOnClickListener(v12 -> onAppreciatePayClick(amount, customMoney, v12));

    }

    /**
     * Builds a new adapter on each load, so the list always shows exactly the news from the latest
     * response.
     */
    private void showNews(ArrayList<FoodViewNews> newsList) {
        newsAdapter = new FoodNewsAdapter(this, newsList);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        newsRecyclerView.setAdapter(newsAdapter);
    }

    /**
     * A non-empty upload status other than "5" shows the "saved" tip. Otherwise the message
     * depends on workType: "1" gives the finished-work text, "2" the inspiration text, and any
     * other value leaves it empty. A trial upload adds a second line after an HTML "<br>". For
     * example, workType "2" with isTrial true shows the inspiration text, a line break, and then
     * the trial title.
     */
    private void showPublishTip() {
        String msg = "";
        if ((!TextUtils.isEmpty(uploadStatus) && !"5".equals(uploadStatus))) {
            tipPopup = NoticePopups.ErrorMessageFormatter.showTipPopup(FoodDetailActivity.this, getString(R.string.food_saved));
        } else {
            if (TextUtils.isEmpty(workType)) {

            } else if ("1".equals(workType)) {
                msg = getString(R.string.publish_complete_work);
            } else if ("2".equals(workType)) {
                msg = getString(R.string.publish_complete_inspiration);
            }
            if (isTrial) {
                msg += "<br>" + getString(R.string.food_second_pop_title);
            }
            tipPopup = NoticePopups.ErrorMessageFormatter.showTipPopup(FoodDetailActivity.this, msg);
        }
    }


    /**
     * A logged-out user is sent as uid "0". lang_id starts at "0" and is overwritten only by
     * onLangSelected.
     */
    private void putCommonParams() {
        requestParams.put("uid", TextUtils.isEmpty(MyApp.userInfo.getUid()) ? "0" : MyApp.userInfo.getUid());
        requestParams.put("referrer", referrer);
        requestParams.put("lang_id", "0");
    }

    /**
     * The dialog inflates its layout and calls openAppreciateDialog with the content view, so the
     * amount state is rebuilt fresh each time it opens. The field keeps the dialog so that payment
     * code and onDestroy can dismiss or release it.
     */
    private void showAppreciateDialog() {
        appreciateDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(this::openAppreciateDialog)
                .setLayoutRes(R.layout.dialog_appreciate_layout)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("BottomDialog");
        appreciateDialog.show();
    }


    /**
     * Must run before bindListeners and loadFoodDetail, because both use the view fields assigned
     * here. It also puts the page into its initial state: loading view shown, delete tip hidden
     * and the more button disabled.
     */
    private void initViews() {
        scrollView = findViewById(R.id.nsv);
        toolbar = findViewById(R.id.toolbar);
        toolbarBg = findViewById(R.id.toolbar_bg);

        subjectTagView = findViewById(R.id.food_second_table_tabs);
        subjectTagView.setTexPaddingBottom(4);
        subjectTagView.setTextPaddingLeft(10);
        subjectTagView.setTextPaddingTop(4);
        subjectTagView.setTextPaddingRight(10);
        subjectTagView.setTagMargin(getResources().getDimensionPixelSize(R.dimen.dp6));

        subjectTagView.setOnTagClickListener((position, tag) -> onSubjectTagClick(position, tag));

        trialText = findViewById(R.id.food_second_tv_trail);
        trialText.setOnClickListener(v -> onTrialClick(v));

        foodDynamicText = findViewById(R.id.food_second_tv_food_dynamic);

        shareIcon = findViewById(R.id.iv_formyself_ac_share);

        topLikeIcon = findViewById(R.id.food_detail_top_like);
        topCommentIcon = findViewById(R.id.food_detail_top_comment);
        topCollectIcon = findViewById(R.id.food_detail_top_collect);
        topLikeCountText = findViewById(R.id.food_detail_top_like_count);
        topCommentCountText = findViewById(R.id.food_detail_top_comment_count);
        topCollectCountText = findViewById(R.id.food_detail_top_collect_count);

        completeIcon = findViewById(R.id.food_detail_complete_icon);

        topLikeAnimLayout = findViewById(R.id.food_detail_like_top_animation);
        likeTopAnimButton = findViewById(R.id.food_detail_like_top_btn_animation);
        topCollectAnimLayout = findViewById(R.id.food_detail_top_collect_animation_rl);
        topCollectAnimButton = findViewById(R.id.food_detail_top_collect_animation_btn);

        likeTopAnimText = findViewById(R.id.food_detail_like_top_tv_animation);

        topLikeIcon.setOnClickListener(this);
        topCommentIcon.setOnClickListener(this);
        topCollectIcon.setOnClickListener(this);
        topCommentCountText.setOnClickListener(this);
        topCollectCountText.setOnClickListener(this);
        topLikeCountText.setOnClickListener(this);

        bottomCommentImage = findViewById(R.id.food_detail_bottom_comment_img);
        bottomCommentText = findViewById(R.id.food_detail_bottom_comment_tv);
        blackView = findViewById(R.id.black_view);
        bottomCommentImage.setOnClickListener(this);
        bottomCommentText.setOnClickListener(this);

        cornerIconList = findViewById(R.id.food_second_icon_listView);
        cornerIconAdapter = new CornerIconAdapter(cornerIcons, FoodDetailActivity.this);
        cornerIconList.setAdapter(cornerIconAdapter);

        deleteTipLayout = findViewById(R.id.food_second_delect_tip_layout);
        deleteTipLayout.setVisibility(View.GONE);
        deleteBackImage = findViewById(R.id.food_second_delete_back_img);
        deleteBackImage.setOnClickListener(view -> onDeleteTipBack(view));

        //网络加载出错布局
        includeLayout = findViewById(R.id.include);
        errorNetView = findViewById(R.id.erro_net);

        bottomContainer = findViewById(R.id.bottom_container);

        titleBackImage = findViewById(R.id.food_title_img_back);
        titleHeadImage = findViewById(R.id.food_title_img_head);
        pendantImage = findViewById(R.id.iv_pendant_29);
        titleAuthIcon = findViewById(R.id.food_detail_img_header_icon);
        titleNameText = findViewById(R.id.food_title_tv_name);

        materialList = findViewById(R.id.lv_material);
        methodList = findViewById(R.id.lv_method);
        //收藏和点赞、分享布局
        collectView = findViewById(R.id.view_collect);
        zanView = findViewById(R.id.view_zan);
        shareLayout = findViewById(R.id.rl_share);
        //收藏和点赞按钮
        collectButton = findViewById(R.id.iv_collect);
        zanButton = findViewById(R.id.iv_zan);
        headerNameText = findViewById(R.id.tv_header_name);
        moreButton = findViewById(R.id.iv_formyself_ac);
        // Turned back on in loadFoodDetail's onCompleted once food has been loaded.
        moreButton.setEnabled(false);
        headerInfoText = findViewById(R.id.tv_header_info);
        collectAnimButton = findViewById(R.id.iv_collect_animation);
        zanAnimButton = findViewById(R.id.iv_zan_animation);

        noLoginLayout = findViewById(R.id.food_second_no_login);

        allFoodInfoLayout = findViewById(R.id.ll_all_food_info);

        accessoriesList = findViewById(R.id.lv_accessories);
        seasoningList = findViewById(R.id.lv_seasoning);
        foodNameText = findViewById(R.id.tv_food_name);
        followButton = findViewById(R.id.bt_attention);
        headerAvatarImage = findViewById(R.id.cimg_header);
        avatarPendantImage = findViewById(R.id.iv_pendant);
        authIconImage = findViewById(R.id.cimg_header_icon);
        detailText = findViewById(R.id.tv_food_detils);
        zanCountText = findViewById(R.id.tv_count_zan);
        collectText = findViewById(R.id.tv_collect);
        zanPastText = findViewById(R.id.tv_zan_past);
        relatedNewsTitle = findViewById(R.id.tv_recommend);
        relatedNewsTitle.setText(getString(R.string.related_news));
        recommendContainer = findViewById(R.id.ll_recommend);
        newsRecyclerView = findViewById(R.id.view_ry);

        appreciateRecycler = findViewById(R.id.appreciate_recycler_view);
        appreciateButton = findViewById(R.id.bt_appreciate);
        appreciateLayout = findViewById(R.id.ll_appreciate);
        appreciateCountText = findViewById(R.id.tv_appreciate_count);
        appreciateHelpIcon = findViewById(R.id.iv_appreciate_help);
        zanAnimContainer = findViewById(R.id.rl_zan_animation);
        collectAnimContainer = findViewById(R.id.rl_collect_animation);
        bannerLayout = findViewById(R.id.vp_food_deteil);

        // Shows the loading placeholder before the first request is sent.
        ErrorViewUtil.showLoadingView(FoodDetailActivity.this, includeLayout, errorNetView);

        //避免 scrollview 内的 listview 抢占焦点
        accessoriesList.setFocusable(false);
        materialList.setFocusable(false);
        seasoningList.setFocusable(false);
        methodList.setFocusable(false);

        //沉浸式状态栏：顶部布局下移一个状态栏的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int top = getStatusBarHeight(this);
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
            params2.setMargins(0, top, 0, 0);
            toolbar.setLayoutParams(params2);
            FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) deleteTipLayout.getLayoutParams();
            params3.setMargins(0, top, 0, 0);
            deleteTipLayout.setLayoutParams(params3);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            //状态栏位置的白色遮罩，随滚动渐显
            ViewGroup decor = findViewById(android.R.id.content);
            LinearLayout wrapper = new LinearLayout(this);
            statusBarMask = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, top);
            wrapper.setLayoutParams(params);
            statusBarMask.setLayoutParams(params);
            statusBarMask.setBackgroundColor(Color.rgb(255, 255, 255));
            statusBarMask.setAlpha(0);
            wrapper.addView(statusBarMask);
            decor.addView(wrapper);
        }
        // Reused on each scroll event to receive the like icon's screen position without
        // allocating a new array.
        final int[] pos = new int[2];
        //scrollview 滚动监听
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Title bar opacity grows with scroll distance: alpha is scrollY divided by 230 dp
                // in pixels. For example, at 115 dp scrolled every faded title view is at 0.5, and
                // at 230 dp they reach 1.
                float alphaTmp =
                        (float) scrollView.getScrollY() / MyApp.dpToPx(230);

                if (statusBarMask != null) {
                    statusBarMask.setAlpha(alphaTmp);
                }

                toolbarBg.setAlpha(alphaTmp);
                titleHeadImage.setAlpha(alphaTmp);
                pendantImage.setAlpha(alphaTmp);
                titleAuthIcon.setAlpha(alphaTmp);
                titleNameText.setAlpha(alphaTmp);

                // Reads the top like icon's current screen position to tell whether the top action
                // row has gone under the toolbar.
                topLikeIcon.getLocationOnScreen(pos);

                int likeIconCenterY = pos[1] + topLikeIcon.getHeight() / 2;
                int statusHeight = getStatusBarHeight(FoodDetailActivity.this);
                int toolBarHeight = toolbar.getHeight();

                // Once the centre of the top like icon rises above the bottom of the status bar
                // plus toolbar, the bottom action bar and its dim view appear and the toolbar
                // share icon hides. The reverse happens when it scrolls back. praiseFood and the
                // collect helpers read this visibility to pick which animation to play.
                if (likeIconCenterY < (statusHeight + toolBarHeight)) {
                    bottomContainer.setVisibility(View.VISIBLE);
                    blackView.setVisibility(View.VISIBLE);
                    shareIcon.setVisibility(View.GONE);
                } else {
                    bottomContainer.setVisibility(View.GONE);
                    blackView.setVisibility(View.GONE);
                    shareIcon.setVisibility(View.VISIBLE);
                }

            }
        });


        langChangeLayout = findViewById(R.id.foodview_change_lang);
        langNowText = findViewById(R.id.foodview_change_lang_now);
        langChangeText = findViewById(R.id.foodview_change_lang_change);

        recommendLayout = findViewById(R.id.food_recommend_ll);
        secondCommendLayout = findViewById(R.id.food_second_commend);

        //活动与投票入口
        eventText = findViewById(R.id.tv_event);
        voteText = findViewById(R.id.tv_vote);

    }


    /**
     * Registers three bus subscriptions: WeChat Pay results, upload notices and login events. They
     * are kept in fields because they are not bound to the lifecycle; onDestroy unsubscribes them.
     */
    private void subscribeRxBus() {
        //微信支付结果
        wxPayResultSubscription = RxBus.getInstance().toObservable(WXPayResultsEvent.class)
                .subscribe(new RxBusSubscriber<WXPayResultsEvent>() {
                    @Override
                    public void onEvent(WXPayResultsEvent wxPayResultsEvent) {
                        if (wxPayResultsEvent != null) {
                            // WXRexult.TWO is the only success case. It shows the positive toast
                            // and adds the current user's avatar to the tipper grid. ONE and every
                            // other value show the failure toast.
                            if (wxPayResultsEvent.result == WXRexult.ONE) {
                                ToastHelper.showCenterToastWithDuration(appContext, getString(R.string.admire_fail_tip), Toast.LENGTH_SHORT);
                            } else {
                                if (wxPayResultsEvent.result == WXRexult.TWO) {
                                    ToastHelper.showCenterToastWithDuration(appContext, getString(R.string.admire_positive_tip), Toast.LENGTH_SHORT);
                                    addVendorAvatars();
                                } else {
                                    ToastHelper.showCenterToastWithDuration(appContext, getString(R.string.admire_fail_tip), Toast.LENGTH_SHORT);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        // An upload notice can point this page at a different work. foodId, source, trial flag and
        // status are replaced first, then a quiet reload runs 500 ms later. Because fromSource may
        // now be "public", that reload's onCompleted can show the publish tip.
        uploadSubscription = RxBus.getInstance().toObservable(UploadFoodNotify.class).subscribe(new RxBusSubscriber<UploadFoodNotify>() {
            @Override
            public void onEvent(UploadFoodNotify uploadFoodNotify) {
                if (uploadFoodNotify != null) {
                    fromSource = uploadFoodNotify.from;
                    foodId = uploadFoodNotify.id;
                    isTrial = uploadFoodNotify.isTrial;
                    uploadStatus = uploadFoodNotify.status;
                    delayedRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

        // Only a login, not a logout, reloads the page, so like, collect and follow states come
        // back for the new user.
        loginSubscription = RxBus.getInstance().toObservable(LoginEvent.class)
                .subscribe(new RxBusSubscriber<LoginEvent>() {
                    @Override
                    public void onEvent(LoginEvent loginEvent) {
                        if (loginEvent.isLogin) {
                            delayedRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @SensorsDataInstrumented
    private void dismissAppreciateDialog(View view) {
        appreciateDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends a visit count for the work when the tip dialog opens. A logged-out uid is sent as "0".
     * Success callbacks do nothing, and errors use ApiSubscriber's default handling.
     */
    private void recordFoodVisit() {
        HashMap<String, String> tempRequestParams = new HashMap<>();
        tempRequestParams.put("uid", TextUtils.isEmpty(MyApp.userInfo.getUid()) ? "0" : MyApp.userInfo.getUid());
        tempRequestParams.put("fid", foodId);

        ApiSubscriber<BaseModel> subscriber = new ApiSubscriber<BaseModel>(this) {
            @Override
            public void onNext(BaseModel baseModel) { }

            @Override
            public void onCompleted() { }

        };
        MyApp.mainApiClient.getApi().addFoodCount(ParamSigner.signParams(tempRequestParams))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);

    }

    /**
     * Gaining focus enters custom mode: the background image is hidden, the "other" box is
     * highlighted, the preset check is cleared and the keyboard is shown. Losing focus undoes
     * this, and also empties the field, resets the font to 13 and restores the "(0-500)" hint, so
     * a typed amount is dropped whenever the field loses focus.
     */
    private void onOtherFocusChanged(CustomRadioGroup customRadioGroup, EditText customMoney, View v1, boolean hasFocus) {
        if (hasFocus) {//获得焦点
            appreciateBgImage.setVisibility(View.GONE);
            otherAppreciateLayout.setBackground(ContextCompat.getDrawable(FoodDetailActivity.this, R.drawable.appreciate_other_selected));
            customRadioGroup.clearCheck();

            customMoney.requestFocus();
            CardTypeUtils.showKeyboard(customMoney, FoodDetailActivity.this);
        } else {//失去焦点
            appreciateBgImage.setVisibility(View.VISIBLE);
            otherAppreciateLayout.setBackground(ContextCompat.getDrawable(FoodDetailActivity.this, R.drawable.appreciate_other));
            CardTypeUtils.hideSoftInput(customMoney);
            customMoney.setTextSize(13);
            customMoney.setText("");
            customMoney.setHint("(0-500)");
        }
    }

    /**
     * Adds the current user to the front of the tipper grid after a successful payment, without a
     * reload. Columns per row depend on screen density: 3.0 and up gives 9, 2.0 and up gives 8,
     * below 2.0 gives 7, and only a NaN density reaches the final branch.
     */
    private void addVendorAvatars() {
        ProductTrialBean.VendorBean vendorBean = new ProductTrialBean.VendorBean();
        vendorBean.setNick_name(MyApp.userInfo.getNick_name());
        vendorBean.setUid(MyApp.userInfo.getUid());
        vendorBean.setUsr_pic(MyApp.userInfo.getHeadpic());

        ArrayList<ProductTrialBean.VendorBean> vendors = new ArrayList<>();
        vendors.add(vendorBean);
        float screenDensity = ScreenDisplayUtils.getDensity();

        Log.d("FoodSecondActivity", "screenDensity:" + screenDensity);
        int span;
        if (screenDensity >= 3.0f) {
            span = 9;
        } else if (screenDensity >= 2.0f) {
            span = 8;
        } else if (screenDensity < 2.0f) {
            span = 7;
        } else {
            span = 9;
        }
        // When the grid is already visible, the local count goes up by one. The count text appears
        // only above two full rows; with span 8 that means 17 or more tippers. The column count
        // stays at span once the count reaches span minus 1. Below that the count itself is used;
        // for example, going from 3 to 4 tippers with span 8 gives 4 columns.
        if (appreciateRecycler.getVisibility() == View.VISIBLE) {
            appreciateCount++;
            if (appreciateCount > span * 2) {
                appreciateCountText.setVisibility(View.VISIBLE);
                appreciateCountText.setText(String.format(getString(R.string.appreciate_people_count), "" + appreciateCount));
            } else {
                appreciateCountText.setVisibility(View.GONE);
            }
            if (appreciateCount >= span - 1) {
                appreciateRecycler.setLayoutManager(new GridLayoutManager(FoodDetailActivity.this, span));
            } else {
                appreciateRecycler.setLayoutManager(new GridLayoutManager(FoodDetailActivity.this, appreciateCount));
            }
            vendorAdapter.addVendorToFront(vendorBean);
        } else {
            vendorAdapter = new VendorAvatarAdapter(vendors, span);
            appreciateRecycler.setLayoutManager(new GridLayoutManager(FoodDetailActivity.this, 1));
            appreciateRecycler.setAdapter(vendorAdapter);
            appreciateRecycler.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onAppreciatePayClick(String[] amount, EditText customMoney, View v12) {
        if (CardTypeUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v12);
            return;
        }
        if (FlagUtils.isEnabled(FoodDetailActivity.this)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v12);
            return;
        }

        if (ShareSDK.getPlatform(WechatMoments.NAME) == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v12);
            return;
        }

        if (!ShareSDK.getPlatform(WechatMoments.NAME).isClientValid()) {
            ToastHelper.showCenterToastWithDuration(appContext, getString(R.string.order_unwx), Toast.LENGTH_SHORT);
        } else {
            // An empty preset amount means the custom field is in use, so its trimmed text is used
            // as the price.
            String price;
            if (amount[0].equals("")) {
                price = customMoney.getText().toString().trim();
            } else {
                price = amount[0];
            }
            if (!TextUtils.isEmpty(price)) {
                // The price must be above 0 and at most 500. For example "0" shows the minimum
                // toast and "600" the input-range toast.
                double paryprice = Double.parseDouble(price);
                if (paryprice == 0) {
                    ToastHelper.showCenterToastWithDuration(appContext, getString(R.string.appreciate_min), Toast.LENGTH_SHORT);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                    return;
                } else if (paryprice > 500) {
                    ToastHelper.showCenterToastWithDuration(appContext, getString(R.string.appreciate_input), Toast.LENGTH_SHORT);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                    return;
                } else {
                    // Rejects a leading zero that is not a decimal: "05" is refused, while "0.5"
                    // passes.
                    if (price.startsWith("0") && !price.startsWith("0.")) {
                        ToastHelper.showCenterToastWithDuration(appContext, "输入格式不对", Toast.LENGTH_SHORT);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                        return;
                    }

                    // Before the order is created, the WeChat start time, the "2" tip-origin
                    // marker and the pending-payment flag hasPay2 are stored. queryWxPayResult
                    // later resets hasPay2.
                    CacheHelper.putString(FoodDetailActivity.this, "wxStartTime", "" + System.currentTimeMillis());
                    CacheHelper.putString(FoodDetailActivity.this, "fromToWX", "2");
                    CacheHelper.putBoolean(this, "hasPay2", true);

                    ShareApi.getInstance().trackRewardFood(foodId, food.getFood_name(), food.getUid(), food.getNick_name(), price);
                    createWxOrder(price);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v12);
    }

    /**
     * Nothing is bound when the picture list is null, or when there is neither a live video nor
     * any picture. With a live video, the banner gets a live item whose id is the cover image, or
     * the literal "no pic" when there is no cover, and whose name is the video URL. The picture
     * URLs follow in list order.
     */
    private void bindBanner(FoodView foodView) {
        if (foodView.getPiclist() != null) {
            if (TextUtils.isEmpty(foodView.getFoodlive()) && foodView.getPiclist().size() <= 0) {
                return;
            }

            ArrayList<String> urls = new ArrayList<>();
            if (!TextUtils.isEmpty(foodView.getFoodlive())) {
                KandV kandV = new KandV();
                if (!TextUtils.isEmpty(foodView.getFoodlivepic())) {
                    kandV.setId(foodView.getFoodlivepic());
                } else {
                    kandV.setId("no pic");
                }
                kandV.setName(foodView.getFoodlive());
                bannerLayout.setLiveKv(kandV);
            } else {
                bannerLayout.setLiveKv(null);
            }
            for (int i = 0; i < foodView.getPiclist().size(); i++) {
                urls.add(foodView.getPiclist().get(i).getFoodurl_photo());
            }

            bannerLayout.setViewUrls(urls);
            // The click handler keeps this FoodView, so picture indexes match the banner built
            // here.
            bannerLayout.setOnBannerItemClickListener(position -> onBannerClick(foodView, position));
        }

    }

    private void onBannerClick(FoodView foodView, int position) {
        // With a live video, banner slot 0 is the video, so picture indexes shift down by one. For
        // example, position 3 opens picture 2.
        if (!TextUtils.isEmpty(foodView.getFoodlive()) && position != 0) {
            openImagePreview(position - 1, foodView.getNick_name(), foodView.getWatermark_location());
        } else {
            openImagePreview(position, foodView.getNick_name(), foodView.getWatermark_location());
        }
    }

    /**
     * Tag text was built as "# " plus the title, so substring(2) gets back the bare title; for
     * example "# Noodles" becomes "Noodles". Tracking needs food, and routing only happens when
     * both des and skuid are present.
     */
    private void onSubjectTagClick(int position, Tag tag) {
        String name = subjectTagView.getTags().get(position).text.substring(2);
        String skuid = subjectTagView.getTags().get(position).skuid;
        String des = subjectTagView.getTags().get(position).des;

        if (food != null) {
            ShareApi.getInstance().trackFoodDetailSubjectClick(food.getId(), food.getFood_name(), food.getWork_type(), des, skuid, name, name);


        }

        if (!TextUtils.isEmpty(des) && !TextUtils.isEmpty(skuid)) {
            AppNavigator.handleRoute(des, skuid, name, FoodDetailActivity.this);
        }
    }

    /**
     * The share image comes from the live cover if there is one, otherwise the first picture,
     * otherwise an empty URL. The share card background is left unchanged when there is neither.
     * getShare() must not be null, because its link is read at the end.
     */
    private void bindShareCard(FoodView foodView) {

        FileUtils.loadFoodImages(this, TextUtils.isEmpty(foodView.getFoodlivepic()) ?
                (foodView.getPiclist() != null) && foodView.getPiclist().size() > 0 ? foodView.getPiclist().get(0).getFoodurl_photo() : "" : foodView.getFoodlivepic(), foodView, shareBitmaps);

        //分享的卡片展示
        if (TextUtils.isEmpty(foodView.getFoodlivepic())) {
            if (foodView.getPiclist() != null && foodView.getPiclist().size() > 0) {
                shareCard.setImgBg(foodView.getPiclist().get(0).getFoodurl_photo());
            }
        } else {
            shareCard.setImgBg(foodView.getFoodlivepic());
        }
        shareCard.setImgIcon(foodView.getIcon());
        shareCard.setImgHeader(foodView.getHeadpic());
        shareCard.setImgLabel(foodView.getAuth_icon());
        shareCard.setName(foodView.getNick_name());
        shareCard.setSubName(foodView.getUnit_duty());
        shareCard.setFoodTitle(foodView.getFood_name());
        shareCard.setFoodDetials(foodView.getContent());
        shareCard.setFoodId(foodView.getId());

        shareCard.setFoodUrl(foodView.getShare().getShare_link());
    }

    @SensorsDataInstrumented
    private void onTrialClick(View v) {
        if (!TextUtils.isEmpty(trialId)) {
            ShareApi.getInstance().trackFoodDetailTrailClick(food.getId(), food.getFood_name(), food.getWork_type(), trialId, trialText.getText().toString());

            AppNavigator.openTrialDetail(this, trialId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDeleteTipBack(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTitleBackClick(View v) {
        if ("public".equals(fromSource) && !"h5".equals(fromBefore)) {
            AppNavigator.openMainShowIndex(FoodDetailActivity.this);
        }
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Attaches all non-scroll listeners once, from onCreate. The collect, like and avatar taps go
     * through RxView.clicks with throttleFirst to suppress repeats within the given window.
     * Handlers that need loaded data check food themselves.
     */
    public void bindListeners() {
        //无登录提示点击
        noLoginLayout.setOnClickListener(v -> onNoLoginClick(v));
        //更多
        moreButton.setOnClickListener(v -> onMoreClick(v));
        //错误点击
        errorNetView.setOnClickListener(v -> onErrorRetryClick(v));
        //收藏
        RxView.clicks(collectView).throttleFirst(1, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!TextUtils.isEmpty(foodId) && food != null) {
                    // toggleCollectFull returns "status-count", which is split on '-'. For example
                    // "1-13" means collected with 13 collections. Both parts are written back into
                    // food, and the "2" passed to tracking marks this bottom-bar source.
                    String[] res = CollectHelper.toggleCollectFull(FoodDetailActivity.this, "1"
                            , foodId
                            , food.getLikestatus()
                            , food.getLikenum()
                            , collectButton
                            , collectText
                            , collectAnimButton
                            , topCollectAnimButton
                            , collectAnimContainer
                            , topCollectAnimLayout
                            , topCollectIcon
                            , topCollectCountText
                            , bottomContainer)
                            .split("-");
                    food.setLikestatus(res[0]);
                    food.setLikenum(res[1]);
                    if (res[0].equals("1")) {
                        ShareApi.getInstance().trackCollectionFood(food.getWork_type(), "2", foodId);
                    } else {
                        ShareApi.getInstance().trackCancelCollectionFood(food.getWork_type(), "2", foodId);
                    }
                }
            }
        });
        //点赞
        RxView.clicks(zanView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> onZanViewClicked(v));
        //头像
        RxView.clicks(headerAvatarImage).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (food != null && !TextUtils.isEmpty(food.getUid())) {
                    AppNavigator.openUserPage(food.getUid(), FoodDetailActivity.this);
                }
            }
        });
        //分享
        shareLayout.setOnClickListener(v -> onShareClick(v));
        //分享点击
        shareIcon.setOnClickListener(v -> onShareIconClick(v));

        //返回
        titleBackImage.setOnClickListener(v -> onTitleBackClick(v));
        //赞赏
        appreciateButton.setOnClickListener(v -> onAppreciateClick(v));
        //赞赏规则
        appreciateHelpIcon.setOnClickListener(v -> onPointAlertClick(v));
        //关注
        followButton.setOnClickListener(v -> onFollowClick(v));
    }

    /**
     * Closes the tip dialog, then asks the server for WeChat Pay prepay data for the order, with
     * type "2" and the same price string as total_fee. Each PayReq field is copied from the
     * response and sent to WeChat. Nothing is sent when wxApi was never created, which happens
     * when the FlagUtils switch was on in onCreate. The result comes back later as a
     * WXPayResultsEvent.
     */
    public void startWxPay(String order_id, String price) {
        if (appreciateDialog != null) {
            appreciateDialog.dismiss();
        }
        HashMap<String, String> baseParams = new HashMap<>();
        baseParams.put("body", "示例商城订单-" + order_id);
        baseParams.put("total_fee", price);
        baseParams.put("order_id", order_id);
        baseParams.put("type", "2");
        baseParams.put("uid", MyApp.userInfo.getUid());
        ApiSubscriber<WXPayBean> subscriber = new ApiSubscriber<WXPayBean>(this) {
            @Override
            public void onNext(WXPayBean wxPayBean) {
                PayReq payReq = new PayReq();
                payReq.appId = wxPayBean.getAppid();
                payReq.partnerId = wxPayBean.getPartnerid();
                payReq.prepayId = wxPayBean.getPrepayid();
                payReq.nonceStr = wxPayBean.getNoncestr();
                payReq.timeStamp = wxPayBean.getTimestamp();
                payReq.packageValue = wxPayBean.getWxpackage();
                payReq.sign = wxPayBean.getSign();
                if (wxApi != null) {
                    wxApi.sendReq(payReq);
                }
            }
        };
        MyApp.mainApiClient.getApi().createWxPay(ParamSigner.signParams(baseParams))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(subscriber);
    }

    /**
     * Asks the server for the result of the order cached as "wxOrder" by createWxOrder; an empty
     * id is sent if none was cached. Both outcomes clear hasPay2. Success also adds the user's
     * avatar and closes the tip dialog, so the dialog must have been created first.
     */
    public void queryWxPayResult() {
        String order_id = CacheHelper.getString(this, "wxOrder", "");
        HashMap<String, String> baseParams = new HashMap<>();
        baseParams.put("order_id", order_id);
        baseParams.put("type", "2");
        baseParams.put("uid", MyApp.userInfo.getUid());

        HashMap<String, String> params = (HashMap<String, String>) ParamSigner.signParams(baseParams);

        ApiSubscriber<Object> subscriber = new ApiSubscriber<Object>(this) {
            @Override
            public void onError(Throwable e) {
                ToastHelper.showCenterToastWithDuration(appContext, getString(R.string.admire_fail_tip), Toast.LENGTH_SHORT);
                CacheHelper.putBoolean(FoodDetailActivity.this, "hasPay2", false);
            }

            @Override
            public void onNext(Object baseModel) {
                CacheHelper.putBoolean(FoodDetailActivity.this, "hasPay2", false);
                ToastHelper.showCenterToastWithDuration(appContext, getString(R.string.admire_positive_tip), Toast.LENGTH_SHORT);
                addVendorAvatars();
                appreciateDialog.dismiss();
            }
        };
        // The request runs on the io scheduler and results are delivered on the main thread, since
        // the callbacks touch views.
        MyApp.mainApiClient.getApi().queryWxPayResult(params).map(new ResponseFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Rebuilds the horizontal row of recommendation thumbnails, each 134 dp square. The first one
     * gets a 16 dp left margin and the last a 16 dp right margin; middle ones get 6 dp on the
     * left. With one item the first-item rule wins, so it has no 16 dp right margin.
     */
    public void showRecommend(List<FoodRecommend> recommend) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil2.dp2px(this, 134), DensityUtil2.dp2px(this, 134));
        params.setMargins(DensityUtil2.dp2px(this, 6), DensityUtil2.dp2px(this, 6), 0, DensityUtil2.dp2px(this, 6));

        // Removing the old thumbnails stops reloads from adding a second set.
        if (recommendLayout != null && recommendLayout.getChildCount() > 0) {
            recommendLayout.removeAllViews();
        }

        for (int i = 0; i < recommend.size(); i++) {
            ImageView imageView = new ImageView(FoodDetailActivity.this);

            if (i == 0) {
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(DensityUtil2.dp2px(this, 134), DensityUtil2.dp2px(this, 134));
                params2.setMargins(DensityUtil2.dp2px(this, 16), DensityUtil2.dp2px(this, 6), 0, DensityUtil2.dp2px(this, 6));
                imageView.setLayoutParams(params2);
            } else if (i == recommend.size() - 1) {
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(DensityUtil2.dp2px(this, 134), DensityUtil2.dp2px(this, 134));
                params2.setMargins(DensityUtil2.dp2px(this, 6), DensityUtil2.dp2px(this, 6), DensityUtil2.dp2px(this, 16), DensityUtil2.dp2px(this, 6));
                imageView.setLayoutParams(params2);
            } else {
                imageView.setLayoutParams(params);
            }
            MyApp.appHelper.loadUrl(imageView, recommend.get(i).getPic());
            recommendLayout.addView(imageView);

            // Copied into an effectively final local so the click lambda keeps this item's index.
            int j = i;
            imageView.setOnClickListener(v -> onRecommendClick(recommend, j, v));
        }
    }

    /**
     * Fills the whole page from one detail response, so it must run after food has been set to the
     * same object, because some parts read food instead of the argument. Sections without data are
     * hidden. Counters expect decimal integer strings. getUid, getCompletion, getTrial, getIs_look
     * and getPoint_out must not be null.
     */
    public void bindFoodView(final FoodView foodView) {

        includeLayout.setVisibility(View.GONE);

        // Logged-in users see the ingredient block only for work type "1". Logged-out users see a
        // login prompt for type "1" instead, and see the completion badge when completion is
        // exactly "100".
        if (LoginUtil.isLoggedIn()) {
            noLoginLayout.setVisibility(View.GONE);
            if("1".equals(foodView.getWork_type())) {
                allFoodInfoLayout.setVisibility(View.VISIBLE);
            } else {
                allFoodInfoLayout.setVisibility(View.GONE);
            }
        } else {

            if ("1".equals(foodView.getWork_type())) {
                noLoginLayout.setVisibility(View.VISIBLE);
            } else {
                noLoginLayout.setVisibility(View.GONE);
            }
            allFoodInfoLayout.setVisibility(View.GONE);

            if (foodView.getCompletion().equals("100")) {
                completeIcon.setVisibility(View.VISIBLE);
            } else {
                completeIcon.setVisibility(View.GONE);
            }
        }


        bindBanner(foodView);

        // cornerIcons is the adapter's own list, so it is cleared and refilled in place before
        // notifyDataSetChanged.
        if (foodView.getCorner_icons() != null && foodView.getCorner_icons().size() != 0) {
            cornerIconList.setVisibility(View.VISIBLE);
            cornerIcons.clear();
            cornerIcons.addAll(foodView.getCorner_icons());
            cornerIconAdapter.notifyDataSetChanged();
        } else {
            cornerIconList.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(foodView.getFood_name())) {
            foodNameText.setText(foodView.getFood_name());
        }
        if (!TextUtils.isEmpty(foodView.getContent())) {
            // Hashtags in the text become clickable spans that call onLabelClick. The link
            // movement method is required for span clicks to work. Centering waits for a post
            // because the text layout exists only after measuring.
            detailText.setText(TextSpanUtils.linkHashtags(foodView.getContent(), foodView.getPags(),
                    label -> onLabelClick(foodView, label)));
            detailText.setMovementMethod(LinkMovementMethod.getInstance());
            detailText.setVisibility(View.VISIBLE);
            detailText.post(this::centerSingleLine);
        } else {
            detailText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(foodView.getHeadpic())) {
            MyApp.appHelper.loadUrlAvatar(headerAvatarImage, foodView.getHeadpic());
            MyApp.appHelper.loadUrlAvatar(titleHeadImage, foodView.getHeadpic());
        }

        if (!TextUtils.isEmpty(foodView.getAvatar_pendant())) {
            pendantImage.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(pendantImage, foodView.getAvatar_pendant());
            avatarPendantImage.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(avatarPendantImage, foodView.getAvatar_pendant());
        } else {
            pendantImage.setVisibility(View.GONE);
            avatarPendantImage.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(foodView.getAuth_icon())) {
            titleAuthIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(titleAuthIcon, foodView.getAuth_icon());
            authIconImage.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(authIconImage, foodView.getAuth_icon());
        } else {
            titleAuthIcon.setVisibility(View.GONE);
            authIconImage.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(foodView.getNick_name())) {
            titleNameText.setText(foodView.getNick_name());
            headerNameText.setText(foodView.getNick_name());
        }

        if (!TextUtils.isEmpty(foodView.getUnit_duty())) {
            headerInfoText.setText(foodView.getUnit_duty());
        }

        if ("1".equals(foodView.getPs())) {
            // 已点赞
            zanButton.setBackgroundResource(R.mipmap.icon_ingood);
            zanAnimButton.setBackgroundResource(R.mipmap.icon_ingood);
            //顶部点赞按钮
            topLikeIcon.setBackground(ContextCompat.getDrawable(FoodDetailActivity.this, R.mipmap.food_detial_top_like));
        } else {
            // 未点赞
            topLikeIcon.setBackground(ContextCompat.getDrawable(FoodDetailActivity.this, R.mipmap.food_detial_top_like_un));
        }
        // The top counter shows the raw string, while the bottom counter goes through formatCount,
        // so the two can look different for large numbers.
        topLikeCountText.setText(foodView.getZan());

        zanCountText.setText(DateTextUtil.formatCount(Integer.parseInt(foodView.getZan())));
        //评论数量
        topCommentCountText.setText(foodView.getComment_sum());
        bottomCommentText.setText(foodView.getComment_sum());

        if ("1".equals(foodView.getLikestatus())) {
            // 已收藏
            collectButton.setBackgroundResource(R.mipmap.teb_collection_selected);
            collectAnimButton.setBackgroundResource(R.mipmap.teb_collection_selected);
            //顶部收藏按钮
            topCollectIcon.setBackground(ContextCompat.getDrawable(FoodDetailActivity.this, R.mipmap.food_detial_top_collect));
        } else {
            // 未收藏
            topCollectIcon.setBackground(ContextCompat.getDrawable(FoodDetailActivity.this, R.mipmap.food_detial_top_collect_un));
        }
        topCollectCountText.setText(foodView.getLikenum());

        collectText.setText(DateTextUtil.formatCount(Integer.parseInt(foodView.getLikenum())));
        // uid相同代表是自己的作品
        if (foodView.getUid().equals(MyApp.userInfo.getUid())) {
            followButton.setBackgroundResource(R.mipmap.my_work_write);
        } else {
            if ("1".equals(food.getFs())) {
                followButton.setBackgroundResource(R.mipmap.user_following);
            } else if ("2".equals(food.getFs())) {
                followButton.setBackgroundResource(R.mipmap.user_followed_eachother);
            } else {
                followButton.setBackgroundResource(R.mipmap.addfollow);
            }
        }

        //绑定专题标签信息
        if (foodView.getSubject() != null && foodView.getSubject().size() != 0) {
            subjectTagView.setVisibility(View.VISIBLE);
            subjectTagView.removeAllTags();
            //add to tabs 根据数据进行 动态设置
            for (Subject s : foodView.getSubject()) {
                Tag tag = new Tag("# " + s.getTitle());
                tag.des = s.getDes();
                tag.skuid = s.getSkuid();
                tag.tagTextColor = Color.parseColor("#C99700");
                tag.layoutColor = Color.parseColor("#19C99700");
                tag.layoutColorPress = Color.parseColor("#19C99700");
                tag.tagTextSize = 12.0f;
                tag.radius = getResources().getDimensionPixelSize(R.dimen.dp2);
                tag.clickable = true;
                subjectTagView.addTag(tag);
            }
        } else {
            subjectTagView.setVisibility(View.GONE);
        }

        //绑定试用
        if (TextUtils.isEmpty(foodView.getTrial().getTrial_title())) {
            trialText.setVisibility(View.GONE);
        } else {
            trialText.setVisibility(View.VISIBLE);
            trialText.setText(foodView.getTrial().getTrial_title());
            trialId = foodView.getTrial().getId();
        }


        //绑定与此菜谱关联的内容
        if (foodView.getRelation_food() != null && foodView.getRelation_food().size() != 0) {
            foodDynamicText.setVisibility(View.VISIBLE);
            foodDynamicText.setText(TextSpanUtils.buildFoodRelationText(FoodDetailActivity.this, foodView));
            foodDynamicText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            foodDynamicText.setVisibility(View.GONE);
        }

        //绑定主料
        if (foodView.getIngredients() != null && foodView.getIngredients().size() != 0) {
            IngredientAdapter2 ingredientAdapter = new IngredientAdapter2(
                    FoodDetailActivity.this, foodView.getIngredients());
            materialList.setAdapter(ingredientAdapter);
        } else {
            MaterialListAdapter materialListAdapter =
                    new MaterialListAdapter(FoodDetailActivity.this, getString(R.string.no_main));
            materialList.setAdapter(materialListAdapter);
        }

        //绑定辅料
        if (foodView.getAccessories() != null && foodView.getAccessories().size() != 0) {
            IngredientAdapter2 ingredientAdapter = new IngredientAdapter2(
                    FoodDetailActivity.this, foodView.getAccessories());
            accessoriesList.setAdapter(ingredientAdapter);
        } else {
            MaterialListAdapter materialListAdapter =
                    new MaterialListAdapter(FoodDetailActivity.this, getString(R.string.no_fu));
            accessoriesList.setAdapter(materialListAdapter);
        }

        //调味
        if (foodView.getSeasoning() != null && foodView.getSeasoning().size() != 0) {
            IngredientAdapter2 ingredientAdapter = new IngredientAdapter2(
                    FoodDetailActivity.this, foodView.getSeasoning());
            seasoningList.setAdapter(ingredientAdapter);
        } else {
            MaterialListAdapter materialListAdapter =
                    new MaterialListAdapter(FoodDetailActivity.this, getString(R.string.no_tiao));
            seasoningList.setAdapter(materialListAdapter);
        }

        //步骤
        if (foodView.getStep() != null && foodView.getStep().size() != 0) {
            MakeListAdapter makeListAdapter = new MakeListAdapter(foodView.getStep(), FoodDetailActivity.this);
            methodList.setAdapter(makeListAdapter);
        } else {
            MaterialListAdapter materialListAdapter =
                    new MaterialListAdapter(FoodDetailActivity.this, getString(R.string.no_make));
            methodList.setAdapter(materialListAdapter);
        }

        // 是否可赞赏
        if (foodView.getIs_look().equals("1") && !FlagUtils.isEnabled(FoodDetailActivity.this)) {
            appreciateLayout.setVisibility(View.VISIBLE);
        } else {
            appreciateLayout.setVisibility(View.GONE);
        }

        ///赞赏规则的显示隐藏
        if (foodView.getPoint_out().equals("1")) {
            appreciateHelpIcon.setVisibility(View.VISIBLE);
        } else {
            appreciateHelpIcon.setVisibility(View.GONE);
        }

        ArrayList<ProductTrialBean.VendorBean> vendorList = foodView.getVendor();

        //根据屏幕密度决定每行头像数
        if (vendorList != null) {
            int size = vendorList.size();
            if (size > 0) {
                appreciateRecycler.setVisibility(View.VISIBLE);
                float screenDensity = ScreenDisplayUtils.getDensity();
                Log.d("FoodSecondActivity", "screenDensity:" + screenDensity);
                int span;
                if (screenDensity >= 3.0f) {
                    span = 9;
                } else if (screenDensity >= 2.0f) {
                    span = 8;
                } else if (screenDensity < 2.0f) {
                    span = 7;
                } else {
                    span = 9;
                }
                vendorAdapter = new VendorAvatarAdapter(vendorList, span * 2);
                appreciateCount = Integer.parseInt(food.getPoint_count());
                if (size > span * 2) {
                    appreciateCountText.setVisibility(View.VISIBLE);
                    appreciateCountText.setText(String.format(getString(R.string.appreciate_people_count), "" + appreciateCount));
                } else {
                    appreciateCountText.setVisibility(View.GONE);
                }
                if (size >= span) {
                    appreciateRecycler.setLayoutManager(new GridLayoutManager(FoodDetailActivity.this, span) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                } else {
                    appreciateRecycler.setLayoutManager(new GridLayoutManager(FoodDetailActivity.this, size));
                }
                appreciateRecycler.setAdapter(vendorAdapter);
            } else {
                appreciateRecycler.setVisibility(View.GONE);
            }
        }

        // 相关新闻
        if (foodView.getNews() != null && foodView.getNews().size() != 0) {
            recommendContainer.setVisibility(View.VISIBLE);
            showNews(foodView.getNews());
        } else {
            recommendContainer.setVisibility(View.GONE);
        }

        // Shown only when the work exists in other languages. The current language name is
        // followed by " ," and the change link is throttled to 1.5 s.
        if (food.getExist_lang() != null && food.getExist_lang().size() > 0) {
            langChangeLayout.setVisibility(View.VISIBLE);
            langNowText.setText(getString(R.string.current_lang) + food.getCurrent_lang() + " ,");
            langChangeText.setText(getString(R.string.change_lang));
            RxView.clicks(langChangeText).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(v -> onLangChangeClick(v));
        }

        // The event title becomes a link that opens the event's web page.
        if (food.event != null && !TextUtils.isEmpty(food.event.title)) {
            eventText.setText(food.event.title);
            eventText.setVisibility(View.VISIBLE);
            RxView.clicks(eventText).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> onEventClick(v));
        }

        // A vote takes priority over an operation activity. For an activity, the vote text is
        // shown only when activity_status is not 3 and status is 1, while the event text always
        // shows the activity title.
        if (food.vote != null && !TextUtils.isEmpty(food.vote.title)) {
            voteText.setText(food.vote.title);
            voteText.setVisibility(View.VISIBLE);
            RxView.clicks(voteText).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> onVoteClick(v));
        } else if (food.operation_activity_info != null && !TextUtils.isEmpty(food.operation_activity_info.title)) {
            if (food.operation_activity_info.activity_status != 3 && food.operation_activity_info.status == 1) {
                voteText.setText(getString(R.string.tv_activity_title) + food.operation_activity_info.title + getString(R.string.tv_activity_title2));
                voteText.setVisibility(View.VISIBLE);
                RxView.clicks(voteText).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> onActivityClick(v));
            }
            eventText.setText(food.operation_activity_info.title);
            eventText.setVisibility(View.VISIBLE);
            RxView.clicks(eventText).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> onActivityTextClick(v));

        }
    }

    /**
     * Opens the event page from the loaded food; the link is wired only when an event title
     * exists.
     */
    private void onEventClick(Void v) {
        AppNavigator.openWebView(food.event.link, FoodDetailActivity.this);
    }

    private void onVoteClick(Void v) {
        AppNavigator.openWebView(food.vote.link, FoodDetailActivity.this);
    }

    /**
     * Both activity entries open the same operation activity link.
     */
    private void onActivityClick(Void v) {
        AppNavigator.openWebView(food.operation_activity_info.link, FoodDetailActivity.this);
    }

    private void onActivityTextClick(Void v) {
        AppNavigator.openWebView(food.operation_activity_info.link, FoodDetailActivity.this);
    }

    @SensorsDataInstrumented
    private static void dismissOnCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Second step of deletion, reached only after the server answered the first delete call with
     * code 4 and the user confirmed. It sends is_del "1", and FinishSubscriber closes the page on
     * success.
     */
    @SensorsDataInstrumented
    private void confirmDelete(DialogInterface dialog, int which) {
        HashMap<String, String> baseParams = new HashMap<>();
        baseParams.put("uid", MyApp.userInfo.getUid());
        baseParams.put("id", foodId);
        baseParams.put("is_del", "1");
        ApiSubscriber<Object> subscriber = new FinishSubscriber(FoodDetailActivity.this);
        MyApp.mainApiClient.getFoodApi().deleteFood(ParamSigner.signParams(baseParams)).compose(ApiTransformer.apiTransformer())
                .subscribe(subscriber);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void dismissOnConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void dismissOnEditNotice(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    private static void dismissDialog(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Opens a conversation with a fixed uid and passes the work's name along. It needs food, and
     * the dialog is closed in either case.
     */
    private void onDeleteTalkConfirm(ConfirmDialog dialog) {
        if (food != null) {
            Intent conversationIntent = new Intent(FoodDetailActivity.this, ConversationDetailActivity.class);
            conversationIntent.putExtra("uid", "65120");
            conversationIntent.putExtra("fName", food.getFood_name());
            startActivity(conversationIntent);
        }
        dialog.dismiss();
    }

    /**
     * Shown to the author from the more menu. Confirming starts the first-step delete request.
     */
    private void showDeleteConfirm() {
        dialogFragment =
                DialogBuilder.Companion
                        .newInstance()
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelOnTouchOutside(true)
                        .title(getString(R.string.suredelte))
                        .confirmText(getString(R.string.upload_dialog_sure))
                        .onConfirm(this::deleteFood);
        dialogFragment.showNow(getSupportFragmentManager(), "");
    }

    /**
     * Logged-out users are sent to login. Otherwise the peach page opens with the work and author
     * details, using request code 203.
     */
    private void startPeachActivity() {
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLogin(this);
        } else {
            Intent peachIntent = new Intent(FoodDetailActivity.this, FoodPeachActivity.class);
            peachIntent.putExtra("foodId", foodId);
            peachIntent.putExtra("from", "foodDetail");
            peachIntent.putExtra("foodName", food.getFood_name());
            peachIntent.putExtra("authorId", food.getUid());
            peachIntent.putExtra("authorName", food.getNick_name());
            peachIntent.putExtra("workType", food.getWork_type());
            startActivityForResult(peachIntent, 203);
        }
    }

    /**
     * View listener for the tip dialog, called with its inflated layout.
     */
    private void openAppreciateDialog(View v) {
        bindAppreciateView(v);
    }

    @SensorsDataInstrumented
    private void onAppreciateClick(View v) {
        if (CardTypeUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (LoginUtil.isLoggedIn()) {
            //给作品计数
            recordFoodVisit();

            showAppreciateDialog();
        } else {
            ToastHelper.showCenterToastWithDuration(FoodDetailActivity.this, getString(R.string.longin), Toast.LENGTH_SHORT);
            AppNavigator.openLoginClearTop(FoodDetailActivity.this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Assigned when the tip dialog is bound, and only used by onOtherFocusChanged while that
     * dialog is showing.
     */
    private LinearLayout otherAppreciateLayout;

    @SensorsDataInstrumented
    private void onPointAlertClick(View v) {
        if (food == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (!TextUtils.isEmpty(food.getPoint_alert())) {
            AppNavigator.openWebView(food.getPoint_alert(), FoodDetailActivity.this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFollowClick(View v) {
        if (food == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (!TextUtils.isEmpty(food.getUid()) && food.getUid().equals(MyApp.userInfo.getUid())) {
            if ("0".equals(food.getNot_edit())) {
                onEditClick(food);
            } else {
                showNoEditDialog();
            }
        } else {
            ShareApi.getInstance().trackFoodFollowUser(foodId, food.getUid(), food.getNick_name(), food.getWork_type());

            food.setFs(FollowHelper.toggleFollowImage(FoodDetailActivity.this, food.getUid(), followButton, food.getFs()));

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNoLoginClick(View v) {
        LoginUtil.requireLogin(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMoreClick(View v) {
        if (food == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (TextUtils.isEmpty(food.getUid()) || TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            showPeachDialog();
        } else if (MyApp.userInfo.getUid().equals(food.getUid())) {
            showDeleteConfirm();
        } else {
            showPeachDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onErrorRetryClick(View v) {
        errorNetView.setVisibility(View.GONE);
        includeLayout.setVisibility(View.VISIBLE);
        loadFoodDetail(false);
        loadRecommend();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Bottom-bar like taps do nothing until a work has loaded.
     */
    private void onZanViewClicked(Void v) {
        if (!TextUtils.isEmpty(foodId) && food != null) {
            praiseFood();
        }
    }

    @SensorsDataInstrumented
    private void onShareClick(View v) {
        if (food != null) {
            SharePopupHelper.createUserSharePopup(FoodDetailActivity.this, shareIcon, food.getShare(), foodId, "foodType",true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onShareIconClick(View v) {
        if (food != null) {
            SharePopupHelper.createUserSharePopup(FoodDetailActivity.this, shareIcon, food.getShare(), foodId, "foodType",true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Registered with ShareHelper in onCreate, so it runs when a share flow finishes. It shows the
     * card built by bindShareCard.
     */
    private void showShareDialog() {
        if (food != null) {
            ShareCardFragment.newInstance(shareCard, shareBitmaps, food.getShare()).show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Quiet reload of both the detail and the recommendations, used by delayedRefresh.
     */
    private void reloadFood() {
        loadFoodDetail(true);
        loadRecommend();
    }

    @SensorsDataInstrumented
    private void onRecommendClick(List<FoodRecommend> recommend, int j, View v) {
        if (food != null && !TextUtils.isEmpty(food.getWork_type())) {
            ShareApi.getInstance().trackFoodDetailAllWorkClick(food.getId(), food.getFood_name(), food.getWork_type(), "foodview",
                    recommend.get(j).getId(), "", recommend.get(j).getTitle());
        }
        AppNavigator.openFoodDetailWithReferrer(recommend.get(j).getId(), FoodDetailActivity.this, "");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Works with labels route through their des and skuid. Otherwise the tapped title opens the
     * label collection page with "0".
     */
    private void onLabelClick(FoodView foodView, LabelInterface label) {
        ShareApi.getInstance().trackFoodDetailMarkClick(foodView.getId(), foodView.getFood_name(), foodView.getWork_type(), label.getDes(), label.getSkuid(), "", label.getTitle());

        if (foodView.getPags() != null && foodView.getPags().size() > 0) {
            AppNavigator.handleRoute(label.getDes(), label.getSkuid(), label.getTitle(), FoodDetailActivity.this);
        } else {
            AppNavigator.openLabelCollect(FoodDetailActivity.this, label.getTitle(), "0");
        }
    }

    private void centerSingleLine() {
        // getLayout is null until the text has been laid out, which is why this runs from a post.
        Layout layout = detailText.getLayout();
        // 行数为 1 则居中显示
        if (layout != null && layout.getLineCount() == 1) {
            detailText.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Picking another language stores its id in requestParams, so this reload and all later ones
     * use it, then reloads quietly. Picking the current language only closes the popup. Either way
     * the page scrolls back to the top.
     */
    private void onLangSelected(int index) {
        if (food != null && food.getExist_lang().get(index) != null) {
            if (!food.getExist_lang().get(index).equals(food.getCurrent_lang())) {
                requestParams.put("lang_id", food.getExist_lang().get(index).getId());

                loadFoodDetail(true);
                loadRecommend();

            }
            langPopup.dismiss();
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Builds the popup from the work's language list and routes the chosen index to
     * onLangSelected.
     */
    private void onLangChangeClick(Void v) {
        langPopup = LanguagePickerHelper.getInstance().createLanguagePopup(food.getExist_lang());

        LanguagePickerHelper.getInstance().setListener(position -> onLangSelected(position));

        if (!langPopup.isShowing()) {
            langPopup.showAtLocation(titleBackImage, Gravity.CENTER, 0, 0);
        } else {
            langPopup.dismiss();
        }
    }

    /**
     * First step of deletion, with is_del "0". Server code 3 shows the cannot-delete dialog, 4
     * asks for confirmation and leads to confirmDelete, 6 offers a conversation, and other HTTP
     * codes use the default handling. Non-HTTP errors only hide the loading view.
     */
    public void deleteFood() {
        showLoading();
        HashMap<String, String> baseParams = new HashMap<>();
        baseParams.put("uid", MyApp.userInfo.getUid());
        baseParams.put("id", foodId);
        baseParams.put("is_del", "0");
        ApiSubscriber<Object> subscriber = new ApiSubscriber<Object>(this) {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
                if (e instanceof HttpcodeException) {
                    HttpcodeException httpException = (HttpcodeException) e;
                    if (httpException.getCode() == 3) {
                        showNoDeleteDialog();
                    } else if (httpException.getCode() == 4) {
                        showDeleteNotice();
                    } else if (httpException.getCode() == 6) {
                        showTalkDialog();
                    } else {
                        super.onError(e);
                    }
                }

            }

            @Override
            public void onNext(Object baseModel) {
                dismissLoading();
                // On success the bus gets the integer event 6666. Type "1" works also get
                // DeleteFoodRefreshEvent. The "isChange" cache flag is set and RESULT_OK is
                // returned with "go" equal to 1 before closing.
                RxBus.getInstance().post(6666);

                if (null != food && "1".equals(food.getWork_type())) {
                    RxBus.getInstance().post(new DeleteFoodRefreshEvent(true));
                }

                CacheHelper.putBoolean(FoodDetailActivity.this, "isChange", true);
                Intent intent = new Intent();
                intent.putExtra("go", 1);
                setResult(RESULT_OK, intent);
                Log.d("FoodSecondActivity", "删除作品" + foodId);
                finish();
            }
        };
        MyApp.mainApiClient.getFoodApi().deleteFood(ParamSigner.signParams(baseParams)).compose(ApiTransformer.apiTransformer())
                .subscribe(subscriber);
    }

    /**
     * Reached through server code 4 in deleteFood. The positive button sends the final delete.
     */
    public void showDeleteNotice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.food_delete_tip));
        builder.setNegativeButton(getString(R.string.food_no_delete), (dialog, which) -> dismissOnCancel(dialog, which));
        builder.setPositiveButton(getString(R.string.umeng_sharebutton_custom), (dialog, which) -> confirmDelete(dialog, which));
        builder.show();
    }

    /**
     * Without a token the OSS client is initialised again and a network-error toast is shown, at
     * most once every 5 s. Because onCreate seeds lastNetErrorTime, a tap within the first 5 s of
     * opening shows no toast. With a token, the picture-compression list is cleared, then type "1"
     * opens the full editor and other types open step one, with the work id passed twice.
     */
    public void onEditClick(FoodView food) {
        long currentTime = System.currentTimeMillis();
        if (null == MyApp.getInstance().getToken()) {
            OssServiceUtil.getInstance().initOssClient();
            if (currentTime - lastNetErrorTime > 5000) {
                lastNetErrorTime = currentTime;
                ToastHelper.showCenterToastWithDuration(FoodDetailActivity.this, getString(R.string.live_surface_livestatus_neterror), Toast.LENGTH_SHORT);
            }
        } else {
            MyApp.getInstance().getPicCompresses().clear();
            if (food != null) {
                if ("1".equals(food.getWork_type())) {
                    AppNavigator.openFoodEdit(FoodDetailActivity.this, food.getId(), "all", true);
                } else {
                    AppNavigator.openFoodEditWithTrial(FoodDetailActivity.this, food.getId(), "step_one", true, food.getId());
                }

            }

        }
    }

    /**
     * Reached through server code 3 in deleteFood. The only button closes the dialog.
     */
    public void showNoDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.food_no_delete_tip));
        builder.setPositiveButton(getString(R.string.upload_dialog_sure), (dialog, which) -> dismissOnConfirm(dialog, which));
        builder.show();
    }

    /**
     * Shown when the author taps edit on a work whose not_edit is not "0".
     */
    public void showNoEditDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.food_no_edit_tip));
        builder.setPositiveButton(getString(R.string.upload_dialog_sure), (dialog, which) -> dismissOnEditNotice(dialog, which));
        builder.show();
    }

    /**
     * Reached through server code 6 in deleteFood. The button placed in the yes slot, labelled
     * with tv_dialog_delete_no, only closes the dialog. The button in the no slot, labelled with
     * tv_dialog_delete_yes, opens the conversation.
     */
    public void showTalkDialog() {
        ConfirmDialog dialog = new ConfirmDialog(FoodDetailActivity.this);
        dialog.setTitleText(getString(R.string.tv_dialog_talk_title));
        dialog.setMessage(getString(R.string.tv_dialog_delete));
        dialog.setYesButton(getString(R.string.tv_dialog_delete_no), () -> {
            dismissDialog(dialog);
        });
        dialog.setNoButton(getString(R.string.tv_dialog_delete_yes), () -> {
            onDeleteTalkConfirm(dialog);
        });
        dialog.show();
    }

    /**
     * Creates a tip order for the current author and price. The returned order id starts payment
     * and is cached as "wxOrder" so queryWxPayResult can look it up later. Needs food, because
     * receive_uid is the author's uid.
     */
    public void createWxOrder(String price) {
        ApiSubscriber<String> subscriber = new ApiSubscriber<String>(this) {
            @Override
            public void onNext(String order) {
                startWxPay(order, price);
                CacheHelper.putString(FoodDetailActivity.this, "wxOrder", order);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        HashMap<String, String> baseParams = new HashMap<>();
        baseParams.put("uid", MyApp.userInfo.getUid());
        baseParams.put("foodid", foodId);
        baseParams.put("price", price);
        baseParams.put("receive_uid", food.getUid());

        MyApp.mainApiClient
                .getApi()
                .createAppreciateOrder(ParamSigner.signParams(baseParams))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(subscriber);

    }

    /**
     * An empty or null list hides the recommendation section. A non-empty one shows it and
     * rebuilds the thumbnails.
     */
    public void loadRecommend() {
        HashMap<String, String> baseParams = new HashMap<>();
        baseParams.put("id", foodId);
        ApiSubscriber<List<FoodRecommend>> subscriber = new ApiSubscriber<List<FoodRecommend>>(this) {
            @Override
            public void onNext(List<FoodRecommend> recommend) {
                if (null != recommend && recommend.size() != 0) {
                    secondCommendLayout.setVisibility(View.VISIBLE);
                    showRecommend(recommend);
                } else {
                    secondCommendLayout.setVisibility(View.GONE);
                }
            }
        };
        MyApp.mainApiClient.getApi()
                .getFoodRecommend(ParamSigner.signParams(baseParams))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(subscriber);
    }

    /**
     * Not cancelable by back or an outside tap, so the user must press the confirm button, which
     * opens the peach flow through startPeachActivity.
     */
    public void showPeachDialog() {
        dialogFragment =
                DialogBuilder.Companion
                        .newInstance()
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelOnTouchOutside(false)
                        .confirmTextColor(getResources().getColor(R.color.color_main))
                        .confirmText(getString(R.string.pop_food_peach))
                        .onConfirm(() -> startPeachActivity());
        dialogFragment.showNow(getSupportFragmentManager(), "");
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("$title", "菜品详情页");
        return jsonObject;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 200) {
            if (LoginUtil.isLoggedIn()) {
                delayedRefresh();
            }
        } else if (requestCode == 204) {
            if (LoginUtil.isLoggedIn()) {

                delayedRefresh();

                Intent intent = new Intent(FoodDetailActivity.this, FoodPeachActivity.class);
                intent.putExtra("foodId", foodId);
                intent.putExtra("from", "foodDetail");
                startActivity(intent);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.food_detail_top_like:
            case R.id.food_detail_top_like_count:
                if (food == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                praiseFood();
                break;
            case R.id.food_detail_top_comment:
            case R.id.food_detail_top_comment_count:
                if (LoginUtil.isLoggedIn() && food != null) {
                    refreshOnRestart = true;
                    Intent commentIntent = new Intent(FoodDetailActivity.this, CommentDetialActivity.class);
                    commentIntent.putExtra("foodId", food.getId());
                    commentIntent.putExtra("userUid", food.getUid());
                    startActivity(commentIntent);

                    ShareApi.getInstance().trackInspirationComment(foodId, "1", food.getWork_type());
                } else {
                    LoginUtil.requireLogin(this);
                }
                break;
            case R.id.food_detail_top_collect:
            case R.id.food_detail_top_collect_count:
                if (!TextUtils.isEmpty(foodId) && food != null) {
                    // Same collect toggle as the bottom bar. The "status-count" result is split
                    // and written back into food, and tracking uses source "1" for the top row.
                    String[] res = CollectHelper.toggleCollectFull(FoodDetailActivity.this, "1"
                            , foodId
                            , food.getLikestatus()
                            , food.getLikenum()
                            , collectButton
                            , collectText
                            , collectAnimButton
                            , topCollectAnimButton
                            , collectAnimContainer
                            , topCollectAnimLayout
                            , topCollectIcon
                            , topCollectCountText
                            , bottomContainer)
                            .split("-");
                    food.setLikestatus(res[0]);
                    food.setLikenum(res[1]);
                    if (res[0].equals("1")) {
                        ShareApi.getInstance().trackCollectionFood(food.getWork_type(), "1", foodId);
                    } else {
                        ShareApi.getInstance().trackCancelCollectionFood(food.getWork_type(), "1", foodId);
                    }
                }
                break;
            //点击评论图标和文字
            case R.id.food_detail_bottom_comment_img:
            case R.id.food_detail_bottom_comment_tv:
                if (LoginUtil.isLoggedIn() && food != null) {
                    refreshOnRestart = true;
                    Intent commentIntent = new Intent(FoodDetailActivity.this, CommentDetialActivity.class);
                    commentIntent.putExtra("foodId", food.getId());
                    commentIntent.putExtra("userUid", food.getUid());
                    startActivity(commentIntent);

                    ShareApi.getInstance().trackInspirationComment(foodId, "2", food.getWork_type());
                } else {
                    LoginUtil.requireLogin(this);
                }

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_second);

        // The WeChat API is created only when the FlagUtils switch is off; otherwise wxApi stays
        // null and startWxPay sends nothing.
        if (!FlagUtils.isEnabled(FoodDetailActivity.this)) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        lastNetErrorTime = System.currentTimeMillis();

        readIntentExtras();

        // A missing referrer extra becomes "" so the request parameters never hold null.
        if (TextUtils.isEmpty(referrer)) {
            referrer = "";
        }

        initViews();

        subscribeRxBus();

        bindListeners();

        ShareHelper.setFinishListener(this::showShareDialog);


        putCommonParams();

        loadFoodDetail(false);

        loadRecommend();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (food != null && !TextUtils.isEmpty(food.getFoodlive()) && bannerLayout.getmVideoView() != null) {
            bannerLayout.getmVideoView().onDestroy();
        }
        if (appreciateDialog != null) {
            appreciateDialog.release();
        }
        ShareHelper.setFinishListener(null);
        if (wxPayResultSubscription != null) {
            wxPayResultSubscription.unsubscribe();
        }
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bannerLayout.getmVideoView() != null && bannerLayout.getmVideoView().getScreenMode() == AliyunScreenMode.Full) {
                // 播放器全屏下， 退出全屏
                bannerLayout.getmVideoView().changeScreenMode(AliyunScreenMode.Small, false);
                return true;
            } else {
                if ("public".equals(fromSource)
                        && !"h5".equals(fromBefore)) {
                    AppNavigator.openMainShowIndex(FoodDetailActivity.this);
                }
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (food != null && !TextUtils.isEmpty(food.getFoodlive()) && bannerLayout.getmVideoView() != null) {
            bannerLayout.getmVideoView().onPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (refreshOnRestart) {
            refreshOnRestart = false;
            loadFoodDetail(false);
            loadRecommend();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ShareApi.getInstance().trackTimerStart2("viewFoodDetail_duration");
    }

    @Override
    protected void onStop() {
        super.onStop();
        fromSource = "";
        if (!TextUtils.isEmpty(foodId) && food != null) {

            if (food.getFood_relation_cuisine() != null && !food.getFood_relation_cuisine().isEmpty()) {
                relationCuisineName = food.getFood_relation_cuisine().get(0).getName();
            }

            if (food.getSubject() != null && !food.getSubject().isEmpty()) {
                subjectTitle = food.getSubject().get(0).getTitle();
            }

            ShareApi.getInstance().trackViewFoodDetailDuration(foodId, food.getFood_name(), food.getUid(),
                    food.getNick_name(), food.getWork_type(), relationCuisineName, subjectTitle);
        }


        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }


    }

    // 确认删除请求成功后关闭页面
    private class FinishSubscriber extends ApiSubscriber<Object> {
        /**
         * Passes the context to ApiSubscriber, which handles errors.
         */
        FinishSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            finish();
        }
    }


}
