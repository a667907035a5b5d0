/*
 * Shows the detail screen of one live session and drives sign-up and payment for it. onCreate
 * binds the views and listeners; loadDetail then signs the request parameters and zips the detail
 * and content requests, and its subscriber fills the header, anchor banner, HTML body, lists, like
 * count and main action button. The action button, the points popup and the WeChat Pay popup lead
 * either to requestSignUp or to createWxOrder, payWithWx and the WeChat SDK. Payment results come
 * back through an RxBus event or, on resume, through queryWxPayResult, and both end in
 * refreshDetail and updateActionButton. Cached flags such as hasPay3, isResume and wxOrder carry
 * payment state across the trip out to WeChat and back.
 */
package cn.com.brirovan.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.subscriber.ApiSubscriber;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.LiveTopicAdapter;
import cn.com.brirovan.adapter.LiveVideoFoodAdapter;
import cn.com.brirovan.adapter.RecommendVideoAdapter;
import cn.com.brirovan.bean.LiveContent;
import cn.com.brirovan.bean.LiveState;
import cn.com.brirovan.bean.LiveVideoAnchor;
import cn.com.brirovan.bean.LiveVideoDetailBean;
import cn.com.brirovan.bean.LiveVideoFoods;
import cn.com.brirovan.bean.LiveVideoTopics;
import cn.com.brirovan.bean.LiveVideorelation;
import cn.com.brirovan.bean.OrderBean;
import cn.com.brirovan.bean.WXPayBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.event.WXPayLiveResultEvent;
import cn.com.brirovan.event.WXRexult;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.fragment.LiveNoticeFragment;
import cn.com.brirovan.fragment.LiveShareDialogFragment;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ResponseFunc;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.CardTypeUtils;
import cn.com.brirovan.util.CollectHelper;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.LanguagePickerHelper;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.ShareHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.UrlHandler;
import cn.com.brirovan.util.WebViewUtil;
import cn.com.brirovan.util.LogUtil;

import com.alibaba.fastjson.JSON;
import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class LiveDetailActivity extends BaseActivity {
	/**
	 * Public and static, so any class can set it. The value 3 means nothing is pending: onResume
	 * applies the like state and count only when this differs from 3, and then resets it to 3.
	 */
	public static int pendingLikeStatus = 3;
	/**
	 * Like count that onResume writes to the counter text and to liveDetail together with
	 * pendingLikeStatus.
	 */
	public static int pendingLikeNum = 0;
	/**
	 * Set to true just before the replay video page is opened. onResume looks at the pending like
	 * values only while this is set.
	 */
	private boolean needLikeUpdate = false;
	/**
	 * Stays null until a load returns a bean. After that, every loadDetail result and every
	 * refreshDetail result replaces it, and the bindings and click handlers read it.
	 */
	private LiveVideoDetailBean liveDetail = null;
	private LinearLayout ficLayout;
	private TextView integerLoginText;
	private RelativeLayout tagLayout;
	private TextView titleText;
	private TextView labelText;
	private TextView stateText;
	private TextView dateText;
	private TextView lengthText;
	private LinearLayout headContainer;
	private TextView signUpText;
	private BGABanner anchorBanner;
	private WebView contentWebView;
	private TextView foodTitleText;
	private RecyclerView foodList;
	private View foodView;
	private LiveVideoFoodAdapter foodAdapter;
	private TextView talkTitleText;
	private RecyclerView talkList;
	private View talkListView;
	private LiveTopicAdapter talkAdapter;
	private TextView recommendTitleText;
	private RecyclerView recommendList;
	private View recommendListView;
	private RecommendVideoAdapter relationAdapter;
	private ImageView bgImage;
	private LinearLayout likeLayout;
	private TextView collectText;
	private TextView goVideoButton;
	private Button bottomButton;
	private TextView bottomText;
	private NestedScrollView scrollView;
  private View errorNetView;
  private  ImageView closeImage;
	private ArrayList<LiveVideoTopics> topics;
	private ArrayList<LiveVideoFoods> foods;
	private ArrayList<LiveVideorelation> relations;
	/**
	 * Stays "-1" until bindPriceAndCover copies the detail's price. It is then sent as price by
	 * createWxOrder and as total_fee by payWithWx, and showWxPayPopup parses it for display.
	 */
	private String  price = "-1";
	private IWXAPI wxApi;
	/**
	 * Holds the RxBus payment-result subscription. subscribeWxPayEvents unsubscribes the old one
	 * before storing a new one, so a retry through onErrorNetClick does not add a second listener;
	 * onDestroy unsubscribes it.
	 */
	private Subscription wxPaySubscription;
	/**
	 * payPopup and integerPayPopup are created on first use and reused after that; each later call
	 * toggles them between shown and dismissed.
	 */
	private PopupWindow payPopup,integerPayPopup,langPopup;
	/**
	 * Raw map, so it can hold both strings and the anchor id and nickname lists. Being a field,
	 * its keys are overwritten on each load.
	 */
	private HashMap sensorsParams = new HashMap();
	private Toolbar toolbar;
	private AppBarLayout appBarLayout;
	/**
	 * Package-private, so AppBarOffsetRunnable can read the head height and toggle the title.
	 */
	RelativeLayout headLayout;
	TextView toolbarTitleText;
	/**
	 * Kept across loads, so a lang_id put by the language picker is still present in the next
	 * loadDetail call. Each load replaces this map with its signed version.
	 */
	HashMap<String,String> requestParams = new HashMap<>();
	private ImageView shareImage;
	private View includeView;
	private LinearLayout langLayout;
	private TextView langNowText;
	private TextView langChangeText;
	/**
	 * Always set to 0 before login is started; onActivityResult reacts only to request code 0.
	 */
	private int loginRequestCode;
	/**
	 * isResume is cleared first because onResume runs right after onCreate, and it must not query
	 * a pending payment before the detail has loaded; the detail subscriber sets the flag again.
	 * initViews must run before initListeners, because the listeners are attached to views that it
	 * looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_detail);
		CacheHelper.putBoolean(this,"isResume",false);
		initViews();
		// The app bar is hidden only while loading; the detail subscriber shows it again.
		if (ScreenUtils.needHideAppBar()) {
			appBarLayout.setVisibility(View.GONE);
		}
		initListeners();
		initWxApiAndLoad();
	}

	/**
	 * Also called by the network-error retry, so everything in it must be safe to repeat.
	 */
	private void initWxApiAndLoad() {
		wxApi =  WXAPIFactory.createWXAPI(this,  "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		subscribeWxPayEvents();
		// The extras default to 100 when absent, so the live player opens here only when the
		// caller passed both signed=1 and state=1. The detail still loads behind it.
		if (getIntent().getIntExtra("signed",100) == 1&& getIntent().getIntExtra("state",100) == 1) {
			AppNavigator.openLiveSimple(""+getIntent().getStringExtra("id"),this);
		}
		loadDetail();
	}
	/**
	 * Looks up every view once and wires the three list adapters to the lists that the bind
	 * methods later refill.
	 */
	private void initViews() {
		integerLoginText = findViewById(R.id.live_login_integer);
		ficLayout = findViewById(R.id.live_detail_fic);
		integerLoginText.setOnClickListener(LiveDetailActivity.this::onLoginOrPayClick);
		appBarLayout = findViewById(R.id.app_bar_layout);
		headLayout = findViewById(R.id.head_layout);
		bgImage = findViewById(R.id.live_detail_image_bg);
		scrollView = findViewById(R.id.live_detail_nestSV);
		toolbar = findViewById(R.id.toolbar);
		toolbarTitleText= findViewById(R.id.toolbar_live_title);
		closeImage = findViewById(R.id.toolbar_live_close);
		shareImage = findViewById(R.id.toolbar_live_share);
		likeLayout = findViewById(R.id.live_detail_bottom_like);
		goVideoButton = findViewById(R.id.live_detail_bottom_govideo);
		collectText = findViewById(R.id.live_detail_bottom_collect);
		bottomButton = findViewById(R.id.live_detail_bottom_button);
		// From API 24 the layout draws behind a transparent status bar with dark icons, so the
		// toolbar is pushed down by getStatusBarHeight. The cast requires the toolbar's parent to
		// be a CollapsingToolbarLayout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			FrameLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
			lp.setMargins(0, getStatusBarHeight(this), 0, 0);
			toolbar.setLayoutParams(lp);
			Window window = getWindow();
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							 | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
		titleText = findViewById(R.id.livevideo_content_info_title);
		tagLayout = findViewById(R.id.livevideo_content_tagview);
		labelText = findViewById(R.id.livevideo_content_label);
		stateText = findViewById(R.id.livevideo_content_top_state);
		dateText = findViewById(R.id.livevideo_content_top_time_date);
		lengthText = findViewById(R.id.livevideo_content_top_time_videolength);
		headContainer = findViewById(R.id.ll_head_container);
		signUpText = findViewById(R.id.livevideo_content_top_signup_txt);
		anchorBanner = findViewById(R.id.banner);
		contentWebView = findViewById(R.id.live_detail_content_webview);
		foodView = findViewById(R.id.livevideo_content_auout_food_view);
		foodTitleText = findViewById(R.id.livevideo_content_auout_foodtitle);
		foodList = findViewById(R.id.livevideo_content_about_food_list);
		foods = new ArrayList<>();
		foodAdapter = new LiveVideoFoodAdapter(foods,this);
		// canScrollVertically returns false so that the list inside the NestedScrollView does not
		// scroll by itself; the outer scroll view scrolls it with the page. The same holds for the
		// two lists below.
		foodList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		foodAdapter.setOnItemClicklistener(LiveDetailActivity.this::onFoodItemClick);
		foodList.setAdapter(foodAdapter);
		talkListView = findViewById(R.id.livevideo_content_about_talk_list_view);
		talkTitleText = findViewById(R.id.livevideo_content_about_talk_list_title);
		talkList = findViewById(R.id.livevideo_content_about_talk_list);
		topics = new ArrayList<>();
		talkAdapter = new LiveTopicAdapter(topics,this);
		talkList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false){
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		talkAdapter.setOnitemClickListener(LiveDetailActivity.this::onTopicItemClick);
		talkList.setAdapter(talkAdapter);
		recommendListView = findViewById(R.id.livevideo_content_about_recommend_list_view);
		recommendTitleText = findViewById(R.id.livevideo_content_about_recommend_list_title);
		recommendList = findViewById(R.id.livevideo_content_about_recommend_list);
		relations = new ArrayList<>();
		relationAdapter = new RecommendVideoAdapter(relations,this);
		relationAdapter.setOnitemClickListener(LiveDetailActivity.this::onRelationItemClick);
		recommendList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		recommendList.setAdapter(relationAdapter);
		bottomText = findViewById(R.id.livevideo_content_about_bottom_txt);
		// Hidden until bindDetailInfo finds live state 1.
		bottomText.setVisibility(View.GONE);
		errorNetView = findViewById(R.id.erro_net);
		includeView = findViewById(R.id.include);
		ErrorViewUtil.bindErrorView(this,includeView,errorNetView);
		errorNetView.setOnClickListener(LiveDetailActivity.this::onErrorNetClick);
		langLayout = findViewById(R.id.foodview_change_lang);
		langNowText = findViewById(R.id.foodview_change_lang_now);
		langChangeText = findViewById(R.id.foodview_change_lang_change);
	}

	/**
	 * Sends one analytics event for the loaded detail. The anchor id list and nickname list are
	 * filled in the same loop, so index i of each refers to the same anchor.
	 */
	private void trackLiveDetail() {
		ArrayList<String>  nam =new ArrayList<>();
		ArrayList<String>  id =new ArrayList<>();
		if(liveDetail.getAnchor()!=null) {
			for (LiveVideoAnchor anchor : liveDetail.getAnchor()) {
				nam.add(anchor.getNick_name());
				id.add("" + anchor.getUid());
			}
		}
		sensorsParams.put("live_id",""+liveDetail.getId());
		// "0" only when the price is exactly "0.00" and is_fic is 0. For example, "0.00" with
		// is_fic 0 gives "0", "9.90" with is_fic 0 gives "1", and any price with is_fic 1 gives
		// "1".
		sensorsParams.put("is_live_pay", liveDetail.getPrice().equals("0.00")&&liveDetail.getIs_fic()==0?"0":"1");
		sensorsParams.put("is_live_integral", ""+liveDetail.getIntegral());
		sensorsParams.put("is_live_fic", ""+liveDetail.getIs_fic());
		sensorsParams.put("anchor_id_list",id);
		sensorsParams.put("anchor_nickname_list", nam);
		sensorsParams.put("type_name", liveDetail.getType_name());
		sensorsParams.put("live_state", ""+liveDetail.getLive_state());
		ShareApi.getInstance().trackEvent(sensorsParams, "liveDetail");
	}

	/**
	 * Registers the callback that hands each offset to AppBarOffsetRunnable. It is called from the
	 * detail subscriber once a bean has arrived.
	 */
	private void listenAppBarOffset() {
		appBarLayout.addOnOffsetChangedListener(LiveDetailActivity.this::onAppBarOffsetChanged);
	}

	/**
	 * throttleFirst keeps only the first share tap in any 1500 ms window. Taps before the detail
	 * loads do nothing. An empty share description is replaced by the app name, and the last
	 * argument tells the popup whether a share image exists.
	 */
	private void initListeners() {
		closeImage.setOnClickListener(LiveDetailActivity.this::onCloseClick);
		RxView.clicks(shareImage).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if(liveDetail==null){
					return;
				}
				if (TextUtils.isEmpty(liveDetail.getShare_des())) {
					liveDetail.setShare_des(getString(R.string.app_name));
				}
				if (!TextUtils.isEmpty(liveDetail.live_share_img)){
					SharePopupHelper.showUserSharePopup(LiveDetailActivity.this, toolbar,
							liveDetail.getShare(),
							liveDetail.getId() + "",
							"livetype", true);
				}else {
					SharePopupHelper.showUserSharePopup(LiveDetailActivity.this, toolbar,
							liveDetail.getShare(),
							liveDetail.getId() + "",
							"livetype", false);
				}
			}
		});
		// ShareHelper calls showShareDialog when a share finishes; onDestroy clears this listener.
		ShareHelper.setFinishListener(LiveDetailActivity.this::showShareDialog);
	}

	/**
	 * Handles the points sign-up button. A user who is not logged in goes to login with request
	 * code 0, which makes onActivityResult refresh the detail. A logged-in user gets the points
	 * popup toggled.
	 */
	@SensorsDataInstrumented
	private void onLoginOrPayClick(View v) {
		if (TextUtils.isEmpty(MyApp.userInfo.getUid())){
			Intent intent = new Intent(this, LoginActivity.class);
			loginRequestCode = 0;
			startActivityForResult(intent, loginRequestCode);
		} else {
			showIntegerPayPopup();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);

	}

	/**
	 * p indexes foods, which is the same list the adapter shows. The size check guards only
	 * against an empty list. The same pattern applies to the two handlers below.
	 */
	private void onFoodItemClick(View v, int p) {
		if (foods != null && foods.size() > 0) {
			AppNavigator.openFoodDetail(foods.get(p).getId() + "", appContext);
		}
	}

	private void onTopicItemClick(View v, int p) {
		if (topics != null && topics.size() > 0) {
			AppNavigator.openDynamics(appContext, topics.get(p).getId() + "");
		}
	}

	/**
	 * The item's des value picks the route that AppNavigator.handleRoute takes for the id.
	 */
	private void onRelationItemClick(View v, int p) {
		if (relations != null && relations.size() > 0) {
			AppNavigator.handleRoute(relations.get(p).getDes(), relations.get(p).getId() + "", "", LiveDetailActivity.this);
		}
	}

	/**
	 * The retry runs only when a connection exists. It shows the loading view again and reruns the
	 * whole WeChat setup and load.
	 */
	@SensorsDataInstrumented
	private void onErrorNetClick(View v) {
		if (NetworkUtil.isConnected( LiveDetailActivity.this)) {
			errorNetView.setVisibility(View.GONE);
			includeView.setVisibility(View.VISIBLE);
			initWxApiAndLoad();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * post queues the visibility check on the app bar's UI thread instead of changing the title
	 * view inside the offset callback. The parameter shadows the field but refers to the same
	 * view.
	 */
	private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
		appBarLayout.post(new AppBarOffsetRunnable(this, offset));
	}

	@SensorsDataInstrumented
	private void onCloseClick(View v) {
		finish();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Reached through the ShareHelper finish listener; nothing is shown before the detail has
	 * loaded.
	 */
	private void showShareDialog() {
		if (liveDetail != null) {
			LiveShareDialogFragment f = LiveShareDialogFragment.newInstance(liveDetail,liveDetail.getShare());
			f.show(getSupportFragmentManager(), "");
		}
	}

	/**
	 * Callback from the notice dialog opened by showSubscribeDialog. "1" reopens the same share
	 * popup as the toolbar share button, "0" opens the notification settings, and any other value
	 * is ignored.
	 */
	private void onShareDialogCallback(String s) {
		if ("1".equals(s)) {
			if (liveDetail == null) {
				return;
			}
			if (TextUtils.isEmpty(liveDetail.getShare_des())) {
				liveDetail.setShare_des(getString(R.string.app_name));
			}
			if (!TextUtils.isEmpty(liveDetail.live_share_img)){
				SharePopupHelper.showUserSharePopup(LiveDetailActivity.this, toolbar,
						liveDetail.getShare(),
						liveDetail.getId() + "",
						"livetype", true);
			}else {
				SharePopupHelper.showUserSharePopup(LiveDetailActivity.this, toolbar,
						liveDetail.getShare(),
						liveDetail.getId() + "",
						"livetype", false);
			}
		}else if ("0".equals(s)){
			CardTypeUtils.openNotificationSettings(LiveDetailActivity.this);
		}
	}

	/**
	 * The lists are cleared first, so reloading in another language does not add to the old items.
	 * A section with no data is hidden, and it is shown again in this method if a later load has
	 * items.
	 */
	private void refreshContentLists() {
		foods.clear();
		topics.clear();
		relations.clear();
		// Each section's container, title and list are hidden or shown together, so a section
		// never shows a title over an empty list.
		if (liveDetail.getTopics() == null||liveDetail.getTopics().size()==0) {
			talkList.setVisibility(View.GONE);
			talkTitleText.setVisibility(View.GONE);
			talkListView.setVisibility(View.GONE);
		} else {
			talkList.setVisibility(View.VISIBLE);
			talkTitleText.setVisibility(View.VISIBLE);
			talkListView.setVisibility(View.VISIBLE);
			topics.addAll(liveDetail.getTopics());
			talkAdapter.notifyDataSetChanged();
		}
		if (liveDetail.getFoods() == null||liveDetail.getFoods().size()==0) {
			foodView.setVisibility(View.GONE);
			foodTitleText.setVisibility(View.GONE);
			foodList.setVisibility(View.GONE);
		} else {
			foodView.setVisibility(View.VISIBLE);
			foodTitleText.setVisibility(View.VISIBLE);
			foodList.setVisibility(View.VISIBLE);
			foods.addAll(liveDetail.getFoods());
			foodAdapter.notifyDataSetChanged();
		}
		if (liveDetail.getRelation() == null||liveDetail.getRelation().size()==0) {
			recommendListView.setVisibility(View.GONE);
			recommendTitleText.setVisibility(View.GONE);
			recommendList.setVisibility(View.GONE);
		} else {
			recommendListView.setVisibility(View.VISIBLE);
			recommendTitleText.setVisibility(View.VISIBLE);
			recommendList.setVisibility(View.VISIBLE);
			relations.addAll(liveDetail.getRelation());
			relationAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Builds the signed parameters from the intent's id and referrer and from the login state,
	 * then fetches detail and content together.
	 */
	private void loadDetail() {
		if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
			finish();
		}else {
			requestParams.put("id", getIntent().getStringExtra("id"));
			if (!TextUtils.isEmpty(getIntent().getStringExtra("referrer"))){
				requestParams.put("referrer", getIntent().getStringExtra("referrer"));
			}
		}
		// Anonymous users are sent with uid "0" and no token; a token is added only for a
		// logged-in user.
		if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
			requestParams.put("uid", "0");
		} else {
			requestParams.put("uid", MyApp.userInfo.getUid() + "");
			requestParams.put("token", MyApp.userInfo.getAuth_token());
		}
		// The signed map replaces requestParams, so the next load and language switch start from
		// it.
		requestParams = (HashMap) ParamSigner.signParams(requestParams);
		Subscriber<HashMap<String,Object>> detailSubscriber =
				new Subscriber<HashMap<String,Object>>() {
					@Override
					public void onCompleted() {

					}

					// A failed load hides the loading view and shows the error view, which retries.
					@Override
					public void onError(Throwable e) {
						includeView.setVisibility(View.GONE);
						errorNetView.setVisibility(View.VISIBLE);
					}

					@Override
					public void onNext(HashMap<String,Object> data) {
					  includeView.setVisibility(View.GONE);
						// The keys come from the zip function below: "1" holds the content
						// response and "2" holds the detail response.
						LiveContent content = (LiveContent) data.get("1");
						LiveVideoDetailBean bean = (LiveVideoDetailBean)data.get("2");
						// JavaScript is enabled and the user agent is prefixed with "brirovan/"
						// and the app version before the HTML body is loaded.
						WebViewUtil.initWebViewBasic(contentWebView, LiveDetailActivity.this);
						contentWebView.getSettings().setJavaScriptEnabled(true);
						contentWebView.getSettings().setUserAgentString("brirovan/" + MyApp.getVersionName() + " " +
								contentWebView.getSettings().getUserAgentString());

						String d = content.getContent();

						// The analytics hook is given the same arguments as the real load on the
						// next line.
						JSHookAop.loadDataWithBaseURL(contentWebView,null,d, "text/html", "utf-8", null);
						contentWebView.loadDataWithBaseURL(null, d, "text/html", "utf-8", null);

						// Links tapped in the HTML body go to UrlHandler.handleUrl. When it
						// returns true the WebView does not load the URL itself; when it returns
						// false the WebView loads it.
						contentWebView.setWebViewClient(new WebViewClient() {
							@Override
							public boolean shouldOverrideUrlLoading(WebView view, String url) {
								boolean b = UrlHandler.handleUrl(url, LiveDetailActivity.this, false);

								return b;
							}

							@Override
							public void onPageFinished(WebView view, String url) {
								super.onPageFinished(view, url);
							}
						});
						// A null bean finishes the screen and returns before the code below, which
						// reads liveDetail.
						if (bean==null) {
							finish();
							return;
						}
						liveDetail = bean;

						// The order matters: the title and bindings read the new liveDetail, and
						// bindPriceAndCover stores price before bindLikeAndActions wires the
						// button that can open the pay popup.
						trackLiveDetail();
						toolbarTitleText.setText(liveDetail.getName());
						listenAppBarOffset();
						bindDetailInfo();
						bindAnchors();
						refreshContentLists();
						bindPriceAndCover();
						bindLikeAndActions();
						// Shows again the app bar that onCreate hid. A 1 ms timer delivered on the
						// main thread makes it appear after this binding pass has returned.
						if (ScreenUtils.needHideAppBar()) {
							Observable
									.timer(1, TimeUnit.MILLISECONDS)
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new Action1<Long>() {
										@Override
										public void call(Long aLong) {
											appBarLayout.setVisibility(View.VISIBLE);
										}
									});
						}
						// From here on onResume may query a pending payment. If a payment was
						// already started before this load finished, its result is queried right
						// away.
						CacheHelper.putBoolean(LiveDetailActivity.this,"isResume",true);
						if (CacheHelper.getBoolean(LiveDetailActivity.this, "hasPay3", false)) {
							queryWxPayResult();
						}
						// The language switcher appears only when the session exists in more than
						// one language. For example, a list of two languages shows "current
						// language" plus the current name and a change link.
						if (liveDetail.getExist_lang()!=null&&liveDetail.getExist_lang().size()>1){
							langLayout.setVisibility(View.VISIBLE);
							langNowText.setText(getString(R.string.current_lang) + liveDetail.getCurrent_lang() + " ,");
							langChangeText.setText(getString(R.string.change_lang));
							// Each throttled tap builds a new popup from the language list and
							// sets a new listener on the shared LanguagePickerHelper instance.
							RxView.clicks(langChangeText).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
								@Override
								public void call(Void aVoid) {
									langPopup = LanguagePickerHelper.getInstance().createLanguagePopup(liveDetail.getExist_lang());
									LanguagePickerHelper.getInstance().setListener(new LanguagePickerHelper.PickerListener() {
										@Override
										public void onLanguageSelected(int i) {
											// Picking a language other than the current one puts
											// its lang_id into requestParams, scrolls to the top
											// and reloads the whole page. Picking the current
											// language only closes the popup.
											if (!liveDetail.getExist_lang().get(i).equals(liveDetail.getCurrent_lang())){
												requestParams.put("lang_id",liveDetail.getExist_lang().get(i).getId());
												scrollView.scrollTo(0,0);
												loadDetail();
											}
											langPopup.dismiss();
										}
									});
									if (!langPopup.isShowing()) {
										langPopup.showAtLocation(closeImage, Gravity.CENTER, 0, 0);
									} else {
										langPopup.dismiss();
									}
								}
							});
						}

					}
				};

		// The zip emits once, only after both requests succeed; if either fails, onError is called
		// and the error view is shown.
		Observable.zip(MyApp.mainApiClient.getLiveApi().getLiveDetail(
				requestParams).compose(ApiTransformer.apiTransformer()),
						MyApp.mainApiClient.getLiveApi().getLiveContent(
								requestParams).compose(ApiTransformer.apiTransformer()), new Func2<Object, Object, HashMap<String, Object>>() {
			@Override
			public HashMap<String, Object> call(Object o, Object o2) {
				// o is the detail response and o2 is the content response, so "2" maps to detail
				// and "1" to content, matching the casts in onNext. The requests run on the IO
				// scheduler, and the result is delivered on the main thread.
				HashMap<String, Object> hashMap = new HashMap();
				hashMap.put("1", o2);
				hashMap.put("2", o);
				return hashMap;
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(detailSubscriber);
	}

	/**
	 * Fills the anchor banner. It autoplays only when there is more than one anchor; with exactly
	 * one it stays still.
	 */
	private void bindAnchors() {
		if (liveDetail.getAnchor() != null&&liveDetail.getAnchor().size()!=0&&liveDetail.getAnchor().size()>0) {
			if (liveDetail.getAnchor().size()>1){
				anchorBanner.setAutoPlayAble(true);
			} else {
				anchorBanner.setAutoPlayAble(false);
			}
			anchorBanner.setAdapter(new BGABanner.Adapter<View, LiveVideoAnchor>() {
				@Override
				public void fillBannerItem(BGABanner banner, View itemView, @Nullable LiveVideoAnchor model, int position) {

					TextView bt = itemView.findViewById(R.id.tv_header_name);
					TextView textView = itemView.findViewById(R.id.tv_header_info);
					CircleImageView im = itemView.findViewById(R.id.cimg_header);
					CircleImageView icon = itemView.findViewById(R.id.cimg_header_icon);
					ImageView focus = itemView.findViewById(R.id.live_tv_focus);
					RelativeLayout userHeader = itemView.findViewById(R.id.include_header_s);
					// An anchor with user_status "-1" shows only its avatar and nickname; the auth
					// icon, follow button and info text are hidden.
					if ("-1".equals(model.user_status)){
						icon.setVisibility(View.GONE);
						focus.setVisibility(View.GONE);
						textView.setVisibility(View.GONE);
					}else {
						if (!TextUtils.isEmpty(model.getAuth_icon())) {
							icon.setVisibility(View.VISIBLE);
							MyApp.appHelper.loadUrl(icon, model.getAuth_icon());
						} else {
							icon.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(model.getUnit_duty())) {
							textView.setText(model.getUnit_duty());
						}
						// Follow icon codes: 1 means following, 2 means mutual follow, and any
						// other value shows the add-follow icon. For a logged-in user viewing
						// their own card, the follow button is hidden instead.
						if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
							if (model.getIsFollow() == 1) {
								focus.setBackgroundResource(R.mipmap.user_following);
							} else if (model.getIsFollow() == 2) {
								focus.setBackgroundResource(R.mipmap.user_followed_eachother);
							} else {
								focus.setBackgroundResource(R.mipmap.addfollow);
							}
						}else {
							// Integer.parseInt requires the stored uid of a logged-in user to be
							// numeric.
							if (model.getUid()==Integer.parseInt(MyApp.userInfo.getUid())){
								focus.setVisibility(View.GONE);
							}else {
								focus.setVisibility(View.VISIBLE);
								if (model.getIsFollow() == 1) {
									focus.setBackgroundResource(R.mipmap.user_following);
								} else if (model.getIsFollow() == 2) {
									focus.setBackgroundResource(R.mipmap.user_followed_eachother);
								} else {
									focus.setBackgroundResource(R.mipmap.addfollow);
								}
							}
						}
						// Tapping the header opens the anchor's user page; the 1500 ms throttle
						// drops repeat taps.
						RxView.clicks(userHeader).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
							@Override
							public void call(Void aVoid) {
								AppNavigator.openUserPage(""+model.getUid(),appContext);
							}
						});

						// Tapping follow sends an anonymous user to login (not for a result). The
						// user's own card opens the editor with flag 0 and their role. Any other
						// anchor is toggled through FollowHelper.
						RxView.clicks(focus).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
							@Override
							public void call(Void aVoid) {
								Intent intent;
								if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
									intent = new Intent(appContext, LoginActivity.class);
									startActivity(intent);
								} else {
									if (String.valueOf(model.getUid()).equals(MyApp.userInfo.getUid())) {
										String role = MyApp.userInfo.getRole();
										intent = new Intent(appContext, MyEditorActivity.class);
										intent.putExtra("flag", 0);
										intent.putExtra("role",role);
										startActivity(intent);
									} else {
										// FollowHelper switches the icon and returns the new
										// follow status as a string, which is stored in the model.
										// A new status of 0 selects the cancel-follow analytics
										// event; any other value selects the follow event.
										String  s =FollowHelper.toggleFollowImage(LiveDetailActivity.this,""+model.getUid(),focus,""+model.getIsFollow());
										model.setIsFollow(Integer.parseInt(s));
										HashMap<String,String> data = new HashMap<>();
										data.put("live_id",""+liveDetail.getId());
										data.put("anchor_nickname",model.getNick_name());
										data.put("anchor_id",""+model.getUid());
										ShareApi.getInstance().trackEvent(data,model.getIsFollow()==0?"detailCancelFllowAnchor":"detailFllowAnchor");
									}
								}
							}
						});

					}
					MyApp.appHelper.loadUrlAvatar(im, model.getUsr_pic());
					bt.setText(model.getNick_name());
				}
			});
			// Each anchor is drawn with the chef card layout; the null third argument gives the
			// items no tip texts.
			anchorBanner.setData(R.layout.livevideo_content_anchor_chefcard_vplayout, liveDetail.getAnchor(), null);
		}
	}

	/**
	 * A detail id of 0 disables the main button and skips the cover image.
	 */
	private void bindPriceAndCover() {
		this.price = liveDetail.getPrice();
		if (liveDetail.getId() == 0) {
			goVideoButton.setEnabled(false);
		} else {
			goVideoButton.setEnabled(true);
			MyApp.appHelper.loadUrl(bgImage, liveDetail.getPic_top());
		}
	}

	/**
	 * Live state 0 is the preview, 1 is live and any other value is the replay. The state decides
	 * the status label, the length line, which avatar row is shown and the people-count text.
	 */
	private void bindDetailInfo() {
		if (liveDetail.getLive_state() == 0) {
			stateText.setText(getString(R.string.yugao));
		} else if (liveDetail.getLive_state() == 1){
			stateText.setText(getString(R.string.live_zhibozhong1));
			bottomText.setVisibility(View.VISIBLE);
			// While live, the scroll view gets an 82 dp bottom margin to make room for the bottom
			// text that was just shown.
			ViewGroup.MarginLayoutParams mlp = (CoordinatorLayout.LayoutParams) scrollView.getLayoutParams();
			mlp.setMargins(0, 0, 0, MyApp.dpToPx(82));
			scrollView.setLayoutParams(mlp);
		} else {
			stateText.setText(getString(R.string.huifang));
		}
		// The server times are in seconds and are multiplied by 1000 into milliseconds for
		// formatting.
		long start = liveDetail.getBegin_time()*1000L;
		long end = liveDetail.getEnd_time()*1000L;
		dateText.setText(TimeFormatUtils.formatTimeRange(start, end));
		titleText.setText(liveDetail.getName());
		String label = "";
		// Label names are joined with two trailing spaces each: "A" and "B" give "A  B  ". With no
		// labels the whole tag row is hidden.
		if (liveDetail.getLabels()!=null&&liveDetail.getLabels().size()!=0) {
			for (LiveVideoDetailBean.Labels labels : liveDetail.getLabels()) {
				label = label + labels.getName() + "  ";
				LogUtil.logWithTag("===>", labels.getName());
			}
			labelText.setText(label);
		}else {
			tagLayout.setVisibility(View.GONE);
		}
		if (liveDetail.getLive_state() == 0) {
			lengthText.setVisibility(View.GONE);
			lengthText.setText(TimeFormatUtils.formatDuration(liveDetail.getEnd_time() *1000L-liveDetail.getBegin_time()));
		} else if (liveDetail.getLive_state() == 1) {
			// While live, the elapsed time counts from live_begin_time, or from begin_time when
			// that is 0. If both are 0 the length line is hidden.
			long live_begin_time = 0;
			if (liveDetail.getLive_begin_time() == 0) {
				live_begin_time = liveDetail.getBegin_time();
			} else {
				live_begin_time = liveDetail.getLive_begin_time();
			}
			if (live_begin_time==0){
				lengthText.setVisibility(View.GONE);
			}else {
				// now in ms minus the start in seconds × 1000 gives the elapsed milliseconds; a
				// start 90 s ago gives 90000.
				lengthText.setText(getResources().getString(R.string.live_fourAll_hadLive)+TimeFormatUtils.formatDuration(System.currentTimeMillis() - live_begin_time * 1000));
			}
		} else if (liveDetail.getLive_state() == 2){
			// For the replay, video_length in seconds is formatted as milliseconds, so 600 gives
			// 600000.
			lengthText.setText(TimeFormatUtils.formatDuration(liveDetail.getVideo_length() * 1000));
		}

		// Preview and live show avatars of the users who signed up; the replay shows avatars of
		// watchers. Each avatar is 28 dp square with a 10 dp right margin, appended to the head
		// container.
		if (liveDetail.getLive_state() == 0 || liveDetail.getLive_state() == 1) {
			if (liveDetail.getSigns() != null&&liveDetail.getSigns().size()>0) {
				headContainer.setVisibility(View.VISIBLE);
				for (int i = 0; i < liveDetail.getSigns().size(); ++i) {
					ImageView imageView = new ImageView(this);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil2.dip2px(this, 28), DensityUtil2.dip2px(this, 28));
					lp.rightMargin = DensityUtil2.dip2px(this, 10);
					imageView.setLayoutParams(lp);
					MyApp.appHelper.loadCircleAvatar(this, imageView, liveDetail.getSigns().get(i).getUsr_pic());
					headContainer.addView(imageView);
				}
			}else {
				headContainer.setVisibility(View.GONE);
			}
		} else {
			if (liveDetail.getWatched() != null&&liveDetail.getWatched().size()>0) {
				headContainer.setVisibility(View.VISIBLE);
				for (int i = 0; i < liveDetail.getWatched().size(); ++i) {
					ImageView imageView = new ImageView(this);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil2.dip2px(this, 28), DensityUtil2.dip2px(this, 28));
					lp.rightMargin = DensityUtil2.dip2px(this, 10);
					imageView.setLayoutParams(lp);
					MyApp.appHelper.loadCircleAvatar(this, imageView, liveDetail.getWatched().get(i).getUsr_pic());
					headContainer.addView(imageView);
				}
			}else {
				headContainer.setVisibility(View.GONE);
			}
		}

		// The count shown is sign_up_num for the preview, living_people_count while live, and the
		// history count with a unit for the replay.
		if (liveDetail.getLive_state() == 0) {
			signUpText.setText(getString(R.string.livevideo_top_sign) + liveDetail.getSign_up_num() + getString(R.string.livevideo_top_sign_0));
		} else if (liveDetail.getLive_state() == 1){
			signUpText.setText(getString(R.string.livevideo_top_sign) + liveDetail.getLiving_people_count() + getString(R.string.live_font_yijingwatch));
		} else if (liveDetail.getLive_state() == 2) {
			signUpText.setText(getString(R.string.livevideo_top_sign) + TextSpanUtils.formatCountWithUnit(liveDetail.getHistory_people_count() + "", getString(R.string.live_font_yijingwatch)));
		}
	}

	/**
	 * Opens the notice dialog after a preview sign-up, with a title that carries the start time.
	 */
	private void showSubscribeDialog() {
		LiveNoticeFragment f = null;
	   String liveTiTle ;
	   // Chinese locales use the minute date format. Others use "yyyy.MM.dd", then "at", then
	   // "HH:mm" between the two title strings.
	   if (LanguageUtil.getLocaleLanguage().contains("zh")) {
		    liveTiTle = getString(R.string.live_suc_title)+ DateUtil.formatDateMinute(liveDetail.getBegin_time())+
										getString(R.string.live_suc_title2);
	   }else {
		   liveTiTle = getString(R.string.live_suc_title)+ DateUtil.formatTimestamp(String.valueOf(liveDetail.getBegin_time()), "yyyy.MM.dd")+"at"+
				   DateUtil.formatTimestamp(String.valueOf(liveDetail.getBegin_time()), "HH:mm")+
				   getString(R.string.live_suc_title2);
	   }

		// With notifications enabled the dialog gets "1". With them disabled it gets "0" for the
		// first three times, counted in live_notice, and "1" after that: counts 0, 1 and 2 become
		// 1, 2 and 3 and pass "0", while a stored 3 passes "1".
		NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
		if (notificationManagerCompat.areNotificationsEnabled()) {
			f = LiveNoticeFragment.newInstance(liveDetail.live_share_img,liveTiTle,"1");
		}else {
			int  live_notice = CacheHelper.getInt(LiveDetailActivity.this,"live_notice",0);
			if (3>live_notice) {
				live_notice++;
				CacheHelper.putInt(LiveDetailActivity.this,"live_notice", live_notice);
				f = LiveNoticeFragment.newInstance(liveDetail.live_share_img,liveTiTle,"0");
			}else {
				f = LiveNoticeFragment.newInstance(liveDetail.live_share_img,liveTiTle,"1");
			}
		}

		// The dialog is kept in a field so that onDestroy can clear its callback.
		f.show(getSupportFragmentManager(), "");
		liveNoticeDialog = f;
		f.setCallBackListener(LiveDetailActivity.this::onShareDialogCallback);
	}

	private LiveNoticeFragment liveNoticeDialog;

	/**
	 * Chooses between a confirmation and the pay popup before paying.
	 */
	private void choosePayDialog() {
		if (liveDetail.getLive_state() == 1) {
			// Only while live, and only when between 1 and 1799 seconds remain before the end
			// time, is a confirmation asked first. For example, 600 s left shows the dialog; a
			// session that has already passed its end time goes straight to the pay popup.
			long now = System.currentTimeMillis() / 1000;
			long last = liveDetail.getEnd_time() - now;
			if (last > 0 && last < 1800) {
				showLiveStartDialog();
				return;
			}
			showWxPayPopup();
		} else {
			showWxPayPopup();
		}
	}

	/**
	 * Points sign-up popup. Its texts come from the detail as it was when the popup was first
	 * built, because later calls only toggle it.
	 */
	private void showIntegerPayPopup() {
		if (integerPayPopup == null) {
			LayoutInflater inflater =
					(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(R.layout.pop_live_integer_pay, null);
			LinearLayout payLayout = v.findViewById(R.id.pop_ll_pay);
			TextView pay = v.findViewById(R.id.upload2_sharee);
			TextView cancle = v.findViewById(R.id.pop_tx_cancel);
			TextView context = (TextView) v.findViewById(R.id.pop_tx_context);
			TextView integerCanUse = (TextView) v.findViewById(R.id.tx_integer_can_use);
			pay.setText(getString(R.string.livevideo_singn));
			// Outside Chinese locales, a cost of exactly 1 point uses a literal English ending;
			// every other case uses the fic_pop_context3 resource.
			if (!LanguageUtil.getLocaleLanguage().contains("zh") && liveDetail.getIntegral() == 1) {
				if (liveDetail == null){
					String text = getString(R.string.fic_pop_context1) + 0 +" point to sign up?";
					context.setText(text);
				}else {
					String text = getString(R.string.fic_pop_context1) + liveDetail.getIntegral() + " point to sign up?";
					context.setText(text);
				}
			} else if (liveDetail == null){
				String text = getString(R.string.fic_pop_context1)+ 0 + getString(R.string.fic_pop_context3);
				context.setText(text);
			}else {
				String text = getString(R.string.fic_pop_context1)+ liveDetail.getIntegral() + getString(R.string.fic_pop_context3);
				context.setText(text);
			}
			String canUse = "(" + liveDetail.getAvailable_integral() + getString(R.string.fic_pop_tip) + ")";
			integerCanUse.setText(canUse);

			cancle.setOnClickListener(new View.OnClickListener() {
        @SensorsDataInstrumented
				@Override
				public void onClick(View v) {
					integerPayPopup.dismiss();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});

			payLayout.setOnClickListener(new View.OnClickListener() {
        @SensorsDataInstrumented
				@Override
				public void onClick(View v) {
				   // The current live state is passed as the sign-up type, which decides what
				   // requestSignUp does after it succeeds.
				   requestSignUp(liveDetail.getLive_state());
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			// Full-screen, with a translucent dark backdrop, and shown from the bottom.
			integerPayPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			integerPayPopup.setBackgroundDrawable(new ColorDrawable(0xB0000000));
			integerPayPopup.setFocusable(false);
		}
		if (!integerPayPopup.isShowing()) {
			integerPayPopup.showAtLocation(closeImage, Gravity.BOTTOM, 0, 0);
		} else {
			integerPayPopup.dismiss();
		}
	}

	/**
	 * Listens for payment results posted on RxBus and refreshes the detail for each one.
	 */
	private void subscribeWxPayEvents() {
		if (wxPaySubscription != null) {
			wxPaySubscription.unsubscribe();
		}
		wxPaySubscription = RxBus.getInstance().toObservable(WXPayLiveResultEvent.class)
				.subscribe(new RxBusSubscriber<WXPayLiveResultEvent>() {
					@Override
					public void onEvent(WXPayLiveResultEvent event) {
						if (event != null) {
							// Only WXRexult.TWO refreshes with paySuccess true, which opens the
							// player for the state. ONE and every other value refresh as a
							// failure, which shows the failure toast.
							if (event.result == WXRexult.ONE) {
								onLikeResult("0");
								refreshDetail(false, true);
							} else if (event.result == WXRexult.TWO) {
								onLikeResult("1");
								refreshDetail(true, true);
							} else {
								onLikeResult("0");
								refreshDetail(false, true);
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	/**
	 * Creates a cash order for the stored price, then requests WeChat Pay parameters for it.
	 */
	public void createWxOrder() {
		HashMap data = new HashMap<>();
		String uid = MyApp.userInfo.getUid();
		data.put("uid", TextUtils.isEmpty(uid) ? "0" : uid);
		data.put("price", price);
		data.put("liveid", liveDetail.getId());
		data = (HashMap) ParamSigner.signParams(data);
		ApiSubscriber<OrderBean> orderSubsriber = new ApiSubscriber<OrderBean>(this) {
			@Override
			public void onNext(OrderBean orderBean) {
				// The order id is cached so that queryWxPayResult can check this order after the
				// user returns from WeChat.
				CacheHelper.putString(LiveDetailActivity.this, "wxOrder", orderBean.getOrder_id());
				payWithWx(orderBean.getOrder_id());
			}
		};
		MyApp.mainApiClient.getApi().createOrder(data).compose(ApiTransformer.apiTransformer()).subscribe(orderSubsriber);
	}

	/**
	 * Gives the analytics SDK a fixed page title for this screen.
	 */
	@Override
	public JSONObject getTrackProperties() throws JSONException {
		JSONObject prop = new JSONObject();
		prop.put("$title", "直播详情页");
		return prop;
	}

	/**
	 * Signs the user up without a price through the same order endpoint. On success the main
	 * button changes according to signUpType, which callers pass as the live state: 0 (preview), 1
	 * (live) or any other value (replay).
	 */
	public void requestSignUp(final int signUpType) {
		HashMap<String, String> data = new HashMap<>();
		String uid = MyApp.userInfo.getUid();
		data.put("uid", TextUtils.isEmpty(uid) ? "0" : uid);
		data.put("liveid", "" + liveDetail.getId());
		ApiSubscriber<OrderBean> orderSubsriber = new ApiSubscriber<OrderBean>(this) {
			@Override
			public void onNext(OrderBean orderBean) {
				onLikeResult("1");
				goVideoButton.setVisibility(View.VISIBLE);
				ficLayout.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(orderBean.getIntegral_msg())) {
					showSuccessToast(orderBean.getIntegral_msg(), getString(R.string.live_applySuccess));
				}
				// Preview: show the notice dialog and a disabled grey button with the start time.
				// Live: mark as signed up and open the player. Replay: open the video if it is
				// ready, otherwise show a disabled wait button.
				if (signUpType == 0) {
					showSubscribeDialog();
					String text;
					if (LanguageUtil.getLocaleLanguage().contains("zh")){
							text = DateUtil.formatDateMinute(liveDetail.getBegin_time())+getString(R.string.live_start);
					}else {
						text = "Live will begin on "+DateUtil.formatDateMinute(liveDetail.getBegin_time());
					}
					goVideoButton.setText(text);
					goVideoButton.setEnabled(false);
					goVideoButton.setBackgroundColor(ContextCompat.getColor(LiveDetailActivity.this, R.color.color_9B9B9B));
				} else if (signUpType == 1) {
					liveDetail.setSign_up_status(1);
					goVideoButton.setText(getString(R.string.livevideo_watch));
					AppNavigator.openLiveSimple(""+liveDetail.getId(),LiveDetailActivity.this);
				} else {
					if (liveDetail.replay_is_ready == 1) {
						liveDetail.setSign_up_status(1);
						goVideoButton.setText(getString(R.string.livevideo_watch));
						needLikeUpdate = true;
						AppNavigator.openLiveVideo(""+liveDetail.getId(),LiveDetailActivity.this);
					} else {
						goVideoButton.setText(getString(R.string.livevideo_wait));
						goVideoButton.setEnabled(false);
						goVideoButton.setBackgroundColor(ContextCompat.getColor(LiveDetailActivity.this, R.color.color_9B9B9B));
					}
				}
				// The points popup, if open, is closed after a successful sign-up.
				if (integerPayPopup!=null&&integerPayPopup.isShowing()) {
					integerPayPopup.dismiss();
				}

			}
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				onLikeResult("0");
			}
		};
		// bindToLifecycle ties this request to the activity's lifecycle.
		MyApp.mainApiClient.getApi().createOrder(ParamSigner.signParams(data)).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle()).subscribe(orderSubsriber);
	}

	/**
	 * Turns an order id into a WeChat Pay request. total_fee is the price string, for example
	 * "19.90". type is "3", the same value that showWxPayPopup stores in fromToWX.
	 */
	public void payWithWx(String order) {
		HashMap<String, String> data = new HashMap<>();
		data.put("body", "名厨订单-" + order);
		data.put("total_fee", price);
		data.put("order_id", order);
		data.put("type", "3");
		data.put("uid", MyApp.userInfo.getUid());
		data = (HashMap<String, String>) ParamSigner.signParams(data);
		ApiSubscriber<WXPayBean> payApiSubsriber = new ApiSubscriber<WXPayBean>(this) {
			@Override
			public void onNext(WXPayBean wxPayBean) {
				PayReq request = new PayReq();
				request.appId = wxPayBean.getAppid();
				request.partnerId = wxPayBean.getPartnerid();
				request.prepayId = wxPayBean.getPrepayid();
				request.nonceStr = wxPayBean.getNoncestr();
				request.timeStamp = wxPayBean.getTimestamp();
				request.packageValue =wxPayBean.getWxpackage();
				request.sign = wxPayBean.getSign();
				// The full pay request is cached as JSON before sendReq hands it to the WeChat
				// app.
				CacheHelper.putString(LiveDetailActivity.this, "wxBaseData", JSON.toJSONString(request));
				wxApi.sendReq(request);
			}
		};
		MyApp.mainApiClient.getApi().getWxPayParams(data).compose(ApiTransformer.apiTransformer()).subscribe(payApiSubsriber);
	}

	/**
	 * Reloads only the detail (not the content or lists) and updates the action button. paySuccess
	 * and showResult are passed on to updateActionButton.
	 */
	public void refreshDetail(final boolean paySuccess, final boolean showResult) {
		HashMap<String, String> data = new HashMap<>();
		// Without a loaded detail the request carries no id. These parameters do not include
		// referrer or lang_id from requestParams.
		if (liveDetail!=null){
			data.put("id", liveDetail.getId() + "");
		}
		if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
			data.put("uid", "0");
		} else {
			data.put("uid", MyApp.userInfo.getUid() + "");
			data.put("token", MyApp.userInfo.getAuth_token());
		}
		ApiSubscriber<LiveVideoDetailBean> apiSubscriber = new ApiSubscriber<LiveVideoDetailBean>(this) {
			@Override
			public void onNext(LiveVideoDetailBean liveVideoDetailBean) {
				// The new bean replaces liveDetail before updateActionButton reads it.
				liveDetail = liveVideoDetailBean;
				updateActionButton(paySuccess, showResult);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		};
		MyApp.mainApiClient.getLiveApi().getLiveDetail(ParamSigner.signParams(data)).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle()).subscribe(apiSubscriber);
	}

	/**
	 * Checks the cached order after a WeChat payment attempt.
	 */
	public void queryWxPayResult() {
		// An empty string is sent when no order id was cached.
		String order = CacheHelper.getString(LiveDetailActivity.this, "wxOrder", "");
		HashMap<String, String> data = new HashMap<>();
		data.put("order_id", order);
		data.put("type", "3");
		data.put("uid", MyApp.userInfo.getUid());
		data = (HashMap<String, String>) ParamSigner.signParams(data);
		ApiSubscriber paySubscriber = new ApiSubscriber(this) {
			@Override
			public void onNext(Object o) {
				onLikeResult("1");
				// hasPay3 is cleared on success and on every error, so each payment attempt is
				// queried once.
				CacheHelper.putBoolean(LiveDetailActivity.this, "hasPay3", false);
				refreshDetail(true, true);
			}

			@Override
			public void onError(Throwable e) {
				onLikeResult("0");
				// Only an HttpcodeException refreshes the detail, which shows the failure toast.
				// Other errors only clear the flag.
				if (e instanceof HttpcodeException) {
					refreshDetail(false, true);
				}
				CacheHelper.putBoolean(LiveDetailActivity.this, "hasPay3", false);
			}
		};
		MyApp.mainApiClient.getApi().queryPayResult(data).map(new ResponseFunc<>()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(paySubscriber);

	}

	/**
	 * Only a successful return from login, which uses request code 0, refreshes the detail, and it
	 * does so silently so the button matches the newly logged-in user.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results change nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case 0:
				refreshDetail(false, false);
				break;
		}
	}

	/**
	 * Sets the main button from live state, sign-up status and cost. A session counts as free when
	 * is_fic is 0 with price "0.00", or is_fic is 1 with integral 0; && binds tighter than ||, so
	 * the condition reads as two pairs. A paid cash session shows "¥" and the price; a points
	 * session hides the button and shows the points layout with its cost.
	 */
	public void updateActionButton(final boolean paySuccess, boolean showResult) {
		// With showResult set, a success opens the live player while live or the video for a
		// replay (in the preview it opens nothing), and a failure shows a toast.
		if (showResult) {
			if (paySuccess) {
				if (liveDetail.getLive_state() == 0) {

				} else if (liveDetail.getLive_state() == 1){
					AppNavigator.openLiveSimple(""+liveDetail.getId(),LiveDetailActivity.this);
				} else {
					needLikeUpdate = true;
					AppNavigator.openLiveVideo(""+liveDetail.getId(),LiveDetailActivity.this);
				}
			} else {
				Toast.makeText(appContext, getString(R.string.admire_fail_tip),
						Toast.LENGTH_SHORT).show();
			}
		}
		// The main button is shown first; the points branches below hide it again.
		goVideoButton.setVisibility(View.VISIBLE);
		ficLayout.setVisibility(View.GONE);
		// Example: preview, not signed up, is_fic 0, price "19.90" gives "¥19.90" plus the sign-up
		// label.
		if (liveDetail.getLive_state() == 0) {
			if (liveDetail.getSign_up_status() == 1) {
				String  text ;
				if (LanguageUtil.getLocaleLanguage().contains("zh")) {
					text = DateUtil.formatDateMinute(liveDetail.getBegin_time()) + getString(R.string.live_start);
				}else{
					text = "Begin on "+DateUtil.formatDateMinute(liveDetail.getBegin_time());
				}
				goVideoButton.setText(text);
				goVideoButton.setEnabled(false);
				goVideoButton.setBackgroundColor(ContextCompat.getColor(LiveDetailActivity.this, R.color.color_9B9B9B));
			} else {
				if ((liveDetail.getIs_fic() == 0&&liveDetail.getPrice().equals("0.00"))
						||liveDetail.getIs_fic() == 1&&liveDetail.getIntegral() == 0) {
					goVideoButton.setText(getString(R.string.livevideo_singn));
				} else if (liveDetail.getIs_fic() == 0){
					goVideoButton.setText("¥" + liveDetail.getPrice() + getString(R.string.livevideo_singn));
				}else {
					goVideoButton.setVisibility(View.GONE);
					ficLayout.setVisibility(View.VISIBLE);
					integerLoginText.setText(getString(R.string.live_login_integer)+"("+liveDetail.getIntegral()+getString(R.string.live_integer)+")");
				}
			}
		} else if (liveDetail.getLive_state() == 1) {
			if (liveDetail.getSign_up_status() == 1) {
				goVideoButton.setText(getString(R.string.livevideo_watch));
			} else {
				if ((liveDetail.getIs_fic() == 0&&liveDetail.getPrice().equals("0.00"))
				||liveDetail.getIs_fic() == 1&&liveDetail.getIntegral() == 0) {
					goVideoButton.setText(getString(R.string.livevideo_watch));
				} else if (liveDetail.getIs_fic() == 0){
					goVideoButton.setText("¥" + liveDetail.getPrice() + getString(R.string.livevideo_singn));
				}else {
					goVideoButton.setVisibility(View.GONE);
					ficLayout.setVisibility(View.VISIBLE);
					integerLoginText.setText(getString(R.string.live_login_integer)+"("+liveDetail.getIntegral()+getString(R.string.live_integer)+")");
				}
			}
		} else {
			if (liveDetail.getSign_up_status() == 1) {
				if (liveDetail.replay_is_ready == 1) {
					goVideoButton.setText(getString(R.string.livevideo_watch));
				} else {
					goVideoButton.setText(getString(R.string.livevideo_wait));
					goVideoButton.setEnabled(false);
					goVideoButton.setBackgroundColor(ContextCompat.getColor(LiveDetailActivity.this, R.color.color_9B9B9B));
				}
			} else {
				if ((liveDetail.getIs_fic() == 0&&liveDetail.getPrice().equals("0.00"))
						||liveDetail.getIs_fic() == 1&&liveDetail.getIntegral() == 0) {
					if (liveDetail.replay_is_ready == 1) {
						goVideoButton.setText(getString(R.string.livevideo_watch));
					} else {
						goVideoButton.setText(getString(R.string.livevideo_wait));
						goVideoButton.setEnabled(false);
						goVideoButton.setBackgroundColor(ContextCompat.getColor(LiveDetailActivity.this, R.color.color_9B9B9B));
					}
				} else if (liveDetail.getIs_fic() == 0){
					goVideoButton.setText("¥" + liveDetail.getPrice() + getString(R.string.livevideo_watch));
				}else {
					goVideoButton.setVisibility(View.GONE);
					ficLayout.setVisibility(View.VISIBLE);
					integerLoginText.setText(getString(R.string.live_login_integer)+"("+liveDetail.getIntegral()+getString(R.string.live_integer)+")");
				}

			}
		}
		// Any open pay popup is closed once the button reflects the new state.
		if (payPopup != null&&payPopup.isShowing()) {
			payPopup.dismiss();
		}
	}

	/**
	 * Binds the like counter and the two bottom click handlers, then sets the initial main button.
	 */
	public void bindLikeAndActions() {
		collectText.setText(liveDetail.getLike_num()+"");
		if (liveDetail.getLike_status() == 1){
			bottomButton.setBackground(ContextCompat.getDrawable(LiveDetailActivity.this,R.mipmap.teb_collection_selected));
		}else {
			bottomButton.setBackground(ContextCompat.getDrawable(LiveDetailActivity.this,R.mipmap.teb_collection));
		}
		// The like tap is throttled to one per 5 s.
		RxView.clicks(likeLayout).throttleFirst(5000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if( liveDetail == null||TextUtils.isEmpty(liveDetail.getId() + "")){
					return;
				}
				String  s= CollectHelper.toggleCollectButton(LiveDetailActivity.this,"7",
						liveDetail.getId() + "",
						liveDetail.getLike_status()+"",
						liveDetail.getLike_num()+"",
						bottomButton,
						collectText);
				// CollectHelper returns "status-num": "1-15" stores like status 1 and count 15.
				String []  su = s.split("-");
				liveDetail.setLike_status(Integer.parseInt(su[0]));
				liveDetail.setLike_num(Integer.parseInt(su[1]));
			}
		});
		// Sets the initial button without navigating or showing a toast.
		updateActionButton(false, false);

		// The main button tap is throttled to one per 3 s. A user who is not logged in goes to
		// login with request code 0.
		RxView.clicks(goVideoButton).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
					Intent intent = new Intent(LiveDetailActivity.this, LoginActivity.class);
					loginRequestCode = 0;
					startActivityForResult(intent, loginRequestCode);
				} else {
					// Replay: a cash session that is paid and not signed up goes to payment, a
					// signed-up user opens the video, and otherwise the user is signed up with
					// type 2.
					if (liveDetail.getLive_state() == 2) {
						if (liveDetail.getIs_fic() == 0 &&
								liveDetail.getSign_up_status() == 0&&!liveDetail.getPrice().equals("0.00")) {
							choosePayDialog();
						} else if (liveDetail.getSign_up_status() == 1) {
							needLikeUpdate = true;
							AppNavigator.openLiveVideo(""+liveDetail.getId(),LiveDetailActivity.this);
						} else {
							requestSignUp(2);
						}
					} else if (liveDetail.getLive_state() == 0) {
						// Preview: only a user who is not signed up can act; paid cash goes to
						// payment, and anything else signs up with type 0.
						if (liveDetail.getSign_up_status() == 0) {
							if (liveDetail.getIs_fic() == 0&&
									!liveDetail.getPrice().equals("0.00")) {
								choosePayDialog();
							} else {
								requestSignUp(0);
							}
						}
					} else {
						// While live, a fresh state is fetched before acting, and its sign-up
						// status and live state decide between payment, opening the live player or
						// the video, and sign-up.
						ApiSubscriber<LiveState> liveStateApiSubscriber = new ApiSubscriber<LiveState>(appContext) {
							@Override
							public void onNext(LiveState liveState) {
								if (liveDetail.getIs_fic() == 0 &&
										liveState.getSign_up_status() == 0&&!liveDetail.getPrice().equals("0.00")) {
									choosePayDialog();
								} else if (liveState.getSign_up_status() == 1) {
									if (liveState.getLive_state() == 1){
										AppNavigator.openLiveSimple(""+liveDetail.getId(),LiveDetailActivity.this);
									} else {
										needLikeUpdate = true;
										AppNavigator.openLiveVideo(""+liveDetail.getId(),LiveDetailActivity.this);
									}
								}else {
									requestSignUp(liveState.getLive_state());
								}
							}
						};
						HashMap<String, String> data = new HashMap<>();
						data.put("id", "" + liveDetail.getId());
						MyApp.mainApiClient.getLiveApi().getLiveState(ParamSigner.signParams(data)).compose(ApiTransformer.apiTransformer()).subscribe(liveStateApiSubscriber);
					}
				}
			}
		});
	}

	private void onLikeResult(String s){
	}

	/**
	 * Confirms paying close to the live end time. Confirm opens the pay popup; cancel closes the
	 * dialog and finishes the activity.
	 */
	public void showLiveStartDialog() {
		AlertDialog.Builder builder = new  AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.ispop_tip));
		builder.setPositiveButton(getString(R.string.upload_dialog_sure), new DialogInterface.OnClickListener() {
			@SensorsDataInstrumented
			@Override
			public void onClick(DialogInterface dialog, int which) {
				showWxPayPopup();
				SensorsDataAutoTrackHelper.trackDialog(dialog, which);
			}
		});
		builder.setNegativeButton(getString(R.string.myeditor_open_dissmiss), new DialogInterface.OnClickListener() {
			@SensorsDataInstrumented
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
				SensorsDataAutoTrackHelper.trackDialog(dialog, which);
			}
		});
		builder.show();
	}

	/**
	 * Builds the WeChat Pay popup with the pay message and the formatted price, and toggles it.
	 */
	public void showWxPayPopup() {

		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View view = layoutInflater.inflate(R.layout.live_wx_pop, null);


		RelativeLayout lianer_pop_topay = (RelativeLayout) view.findViewById(R.id.to_pay);

		//温馨提示
		TextView tv_context = view.findViewById(R.id.live_pop_tip);
		tv_context.setText(liveDetail.getPay_msg());
		//金额
		TextView tv_mone = view.findViewById(R.id.tv_monty);
		// The price is formatted with two decimals: "9.9" becomes "9.90".
		DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
		String filesize = df.format(Float.valueOf(price));//返回的是String类型的
		tv_mone.setText("¥" + filesize);

		//关闭
		ImageView img_delect = (ImageView) view.findViewById(R.id.img_delect);
		img_delect.setOnClickListener(new View.OnClickListener() {
      @SensorsDataInstrumented
			@Override
			public void onClick(View v) {
				if (payPopup.isShowing() && payPopup != null) {
					payPopup.dismiss();
				}
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		lianer_pop_topay.setOnClickListener(new View.OnClickListener() {
      @SensorsDataInstrumented
			@Override
			public void onClick(View v) {
				// The order is created only when the WeChat client is available; otherwise a toast
				// is shown.
				if (cn.sharesdk.framework.ShareSDK.getPlatform(cn.sharesdk.wechat.friends.Wechat.NAME).isClientValid()) {
					long wxTime = System.currentTimeMillis();
					CacheHelper.putString(LiveDetailActivity.this, "wxStartTime", wxTime + "");
					// The flags are written before the order is created, so that onResume after
					// returning from WeChat finds hasPay3 and queries the result.
					CacheHelper.putBoolean(LiveDetailActivity.this, "hasPay3", true);
					CacheHelper.putString(LiveDetailActivity.this, "fromToWX", "3");
					createWxOrder();
				} else {
					Toast.makeText(appContext, getString(R.string.order_unwx), Toast.LENGTH_SHORT).show();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		// A tap on the backdrop outside the card closes the popup.
		view.setOnClickListener(new View.OnClickListener() {
      @SensorsDataInstrumented
			@Override
			public void onClick(View v) {
				if (payPopup.isShowing() && payPopup != null) {
					payPopup.dismiss();
				}
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		// The PopupWindow is created once and keeps the view it was created with; outside touches
		// close it.
		if (payPopup == null) {
			payPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			payPopup.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
			//设置popupwindow外的区域是否可以点击,设置true,点击外面的区域,popupwindow会消失
			payPopup.setOutsideTouchable(true);
		}
		if (!payPopup.isShowing()) {
			payPopup.showAtLocation(toolbarTitleText, Gravity.NO_GRAVITY, 0, 48);
		} else {
			payPopup.dismiss();
		}
	}

	/**
	 * Releases what outlives this activity: the RxBus subscription, the static share finish
	 * listener, the notice dialog callback and the app-wide current callback.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Assigned in onCreate through initWxApiAndLoad, so it is set by the time the activity is
		// destroyed.
		wxPaySubscription.unsubscribe();
		ShareHelper.setFinishListener(null);
		if (liveNoticeDialog!=null) {
			liveNoticeDialog.setCallBackListener(null);
		}
		if (MyApp.getInstance().getCurrentCallback() != null) {
			MyApp.getInstance().setCurrentCallback(null);
		}
	}

	/**
	 * On every resume, checks for a pending WeChat payment and applies a like change left by the
	 * video page.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Boolean isPay = CacheHelper.getBoolean(this, "hasPay3", false);
		Boolean isResume = CacheHelper.getBoolean(this,"isResume",false);
		// Both flags are needed: a payment was started, and the detail has loaded since the
		// activity was created.
		if (isPay && isResume) {
			queryWxPayResult();
		}
		// Applied only after the video page was opened and only if a value other than 3 is
		// pending; resetting it to 3 makes each change apply once.
		if (needLikeUpdate) {
			if (pendingLikeStatus != 3) {
				if (pendingLikeStatus == 1){
					bottomButton.setBackground(ContextCompat.getDrawable(LiveDetailActivity.this,R.mipmap.teb_collection_selected));
				}else {
					bottomButton.setBackground(ContextCompat.getDrawable(LiveDetailActivity.this,R.mipmap.teb_collection));
				}
				collectText.setText("" + pendingLikeNum);
				liveDetail.setLike_num(pendingLikeNum);
				liveDetail.setLike_status(pendingLikeStatus);
				pendingLikeStatus = 3;
			}
		}
	}
}
