/*
 * Shows one food entry, fetched from the server by the foodId passed in the intent. It displays
 * the entry's pictures, ingredient and step lists, praise avatars, comments with nested replies,
 * related news, reward avatars and recommended foods, and lets the user praise, collect, comment,
 * reply, follow, share, edit, delete or pay a reward to the author. onCreate reads the extras,
 * fills the shared request map, binds views and listeners, then calls loadFoodDetail and
 * loadRecommendFoods; the detail response ends in bindFoodDetail, which fills every section and
 * stores the FoodView that most click handlers read later. Comment paging shares requestParams,
 * page, hasMoreComments and commentList across loadFoodDetail, loadMoreComments, reloadCommentList
 * and both comment adapters. A reward runs createWxOrder, requestWxPay and the WeChat SDK, and its
 * outcome comes back either as an RxBus WXPayEvent or, on resume with the cached pending flag set,
 * through checkPendingPayment.
 */
package cn.com.brirovan.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.transition.Transition;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.CornerIconAdapter;
import cn.com.brirovan.adapter.EmptyTipAdapter;
import cn.com.brirovan.adapter.FicAdapter;
import cn.com.brirovan.adapter.FoodAppreciateAdapter;
import cn.com.brirovan.adapter.IngredientAdapter2;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.FoodCardBean;
import cn.com.brirovan.bean.FoodRecommend;
import cn.com.brirovan.bean.FoodView;
import cn.com.brirovan.bean.FoodViewComment;
import cn.com.brirovan.bean.FoodViewNews;
import cn.com.brirovan.bean.FoodViewPraise;
import cn.com.brirovan.bean.FoodViewReply;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.ServiceMessage;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.bean.TokenBean;
import cn.com.brirovan.bean.WXPayBean;
import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.customview.BannerLayout;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.ClickableLinkMovement;
import cn.com.brirovan.customview.CustomRadioGroup;
import cn.com.brirovan.customview.FollowButtonStyler;
import cn.com.brirovan.customview.HorizontialListView;
import cn.com.brirovan.customview.MyListView;
import cn.com.brirovan.customview.ObservableScrollView;
import cn.com.brirovan.customview.ScrollViewListener;
import cn.com.brirovan.customview.ViewAnimUtil;
import cn.com.brirovan.event.DataChangeEvent;
import cn.com.brirovan.event.WXPayEvent;
import cn.com.brirovan.event.WXRexult;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.fragment.NotifyShareFoodCardFragment;
import cn.com.brirovan.listener.ProgressTarget;
import cn.com.brirovan.network.ResponseFunc;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.DateTextUtil;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.EmotionUtils;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.LanguagePickerHelper;
import cn.com.brirovan.util.LikeCollectHelper;
import cn.com.brirovan.util.LoginManager;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.RangeInputFilter;
import cn.com.brirovan.util.ScreenDisplayUtils;
import cn.com.brirovan.util.ShareHelper;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.UserInfoFormatter;
import cn.com.brirovan.util.WalletCheckUtil;
import cn.com.brirovan.util.WatermarkUtils;
import cn.com.brirovan.util.ZanHelper;
import cn.com.brirovan.util.ZanUtil;

import com.android.bottom.BottomDialog;
import com.android.diff.DiffUiDataCallback;
import com.android.diff.RecyclerAdapter;
import com.android.emojetextview.EmojiContentFiller;
import com.android.emojetextview.EmojiFormatter;
import com.android.rxbus.RxBusSubscriber;
import com.android.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.dalrolin.view.GradientActionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The activity is its own OnClickListener, but only the views of the owner's editor popup built in
 * showMyEditorPopup are routed to onClick here; every other view gets its own anonymous listener.
 */
public class FoodSecondActivity extends BaseActivity implements OnClickListener {
    private Button attentionButton;
    private ImageView headerBgImage;
    private CircleImageView authIconView;
    private TextView detailText;
    private LinearLayout commentLayout;
    private EditText commentEdit;
    private Button commentButton;
    private TextView cancelButton;
    private TextView submitButton;
    private TextView submitButton1;
    private TextView submitButton2;
    private TextView backText;
    private ImageView shareImage;
    private TextView materialTab;
    private TextView methodTab;
    private ImageView methodIcon;
    private ImageView materialIcon;
    private Button collectButton;
    private Button zanButton;
    private TextView zanCountText;
    private TextView collectCountText;
    private ImageView circleBackImage;
    /**
     * Read from the intent extra "flag" and replaced with "myCenter" in bindFoodDetail when the
     * signed-in user wrote the food.
     */
    private String flag;
    private GifImageView gifImage;
    private View loadingView;
    private RelativeLayout accessoriesLayout;
    RelativeLayout materialLayout;
    /**
     * Avatars shown in the horizontal praise list. bindFoodDetail swaps in the server's list by
     * reference, and ZanAdapter reads this field on every call, so a swap followed by
     * notifyDataSetChanged is enough to refresh the row.
     */
    private ArrayList<FoodViewPraise> praiseList;
    /**
     * Comments of the current food, shared by CommentAdapter, every ReplyAdapter, onCommentPosted
     * and onActivityResult. The positions stored in replyGroupPos, replyPos and replyTargetPos are
     * indexes into this list, so any code that reorders or replaces it must also keep those
     * indexes in step.
     */
    private List<FoodViewComment> commentList;
    private TextView emotionButton;
    private View emotionPanel;
    private LinearLayout emotionDashboard;
    private ViewPager emotionPager;
    private View commentDialog;
    private LinearLayout allLayout;
    private RelativeLayout moreLayout;
    private ProgressDialog progressDialog;
    private BannerLayout foodBanner;
    private TextView zanPastText;
    private RelativeLayout dialogCancelLayout;
    private LinearLayout zanAnimationLayout;
    private LinearLayout collectAnimationLayout;
    private ImageView selfImage;
    private ImageView selfAcImage;
    private PopupWindow morePopup;
    private PopupWindow peachPopup;
    private PopupWindow imagePopup;
    private RelativeLayout bottomContainer;
    private TextView recommendTitle;
    private LinearLayout recommendLayout;
    private RelativeLayout newsOneLayout;
    private ImageView newsOneImage;
    private TextView newsOneName;
    private ListView accessoriesList;
    private TextView accessoriesTab;
    private ImageView accessoriesIcon;
    private ListView seasoningList;
    private TextView seasoningTab;
    private ImageView seasoningIcon;
    private RelativeLayout seasoningLayout;
    private TextView stateText;
    private TextView accessoriesStateText;
    private TextView seasoningStateText;
    private TextView methodStateText;
    private RelativeLayout backLayout;
    private Button collectAnimationButton;
    private Button zanAnimationButton;
    private ScheduledExecutorService scheduler;
    private ImageView pendingImage;
    private RelativeLayout shareLayout;
    /**
     * When true, back starts MainActivity and finishes this screen instead of returning to the
     * previous one.
     */
    private boolean returnToMain = false;
    private LinearLayout blankLayout;
    private View errorNetView;
    private ArrayList<ImageView> avatarViews;
    private int picViewCount = 0;
    private View collectView;
    private View zanView;
    /**
     * One reusable entry for the signed-in user, filled with their uid and avatar and put at the
     * front of praiseList right after they praise the food.
     */
    private FoodViewPraise selfPraise;
    private ZanAdapter praiseAdapter;
    public ListView methodList;
    private ImageView appreciateHelpImage;
    private TextView appreciateCountText;
    private TextView approvalTopicText;
    private TextView commentTopicText;
    private CommentAdapter commentAdapter;
    private ReplyAdapter replyAdapter;
    private RelativeLayout horizontalItemLayout;
    /**
     * Reassigned by every ReplyAdapter.bindReply call to the reply list of the comment being
     * bound, so it only ever holds the group bound last.
     */
    private ArrayList<FoodViewReply> replyList = new ArrayList<>();
    private View praiseCommentView;
    /**
     * Pages are counted from 1; loadFoodDetail and reloadCommentList reset this to 1 and
     * loadMoreComments increments it before each request.
     */
    private int page = 1;
    /**
     * Sent as "listrow"; a page that returns at least this many comments (10) is taken as a sign
     * that another page may exist.
     */
    private int pageSize = 10;
    private TokenBean tokenBean;
    /**
     * One map reused by loadFoodDetail, loadMoreComments and reloadCommentList. Each call changes
     * "page" in place and the language picker writes "lang_id", so the value chosen last stays in
     * force for every later request.
     */
    HashMap<Object, Object> requestParams = new HashMap<>();
    /**
     * True while the last comment page came back full; the scroll-to-bottom handler and
     * loadMoreComments use it to decide whether to fetch again or show the no-more-data text.
     */
    private boolean hasMoreComments = false;
    private String referrer = "";
    /**
     * Time of the last offline toast from the scroll handler, used to show that toast at most once
     * every 10 seconds.
     */
    private long lastToastTime;
    private RecyclerView ficRecycler;
    /**
     * Watermarked or plain bitmaps of the food pictures, filled one by one on a background thread
     * in showImageViewer. ImagePagerAdapter uses them only once their count has reached the number
     * of pictures.
     */
    private ArrayList<Bitmap> imageBitmaps = new ArrayList<>();
    private int imagePosition = 0;
    private ViewPager imagePager;
    private View imagePopupView;
    private TextView imageNumberText;
    /**
     * Comment index recorded before opening the comment operation screen, read back in
     * onActivityResult under request code 1; -1 means nothing is pending.
     */
    private int replyGroupPos = -1;
    /**
     * Reply index inside the comment at replyGroupPos; -2 marks that the whole top-level comment
     * was chosen, and -1 means nothing is pending.
     */
    private int replyPos = -1;
    /**
     * Local count of comments plus replies, seeded from the server's comment_sum and then moved up
     * or down on each post and delete so the header label stays current without a reload.
     */
    private int commentCount = 0;
    /**
     * Index of the comment a reply is being posted under, set when the reply is submitted and
     * cleared back to -1 by onCommentPosted after the reply is appended.
     */
    private int replyTargetPos = -1;
    private long lastTapTime;
    private TextView newsOneTime;
    private TextView newsOneTitle;
    private View newsOneBlank;
    private ImageView newsOneLiveIcon;
    private TextView newsOneVideoType;
    private RelativeLayout newsTwoLayout;
    private ImageView newsTwoImage;
    private TextView newsTwoName;
    private TextView newsTwoTime;
    private TextView newsTwoTitle;
    private View newsTwoBlank;
    private ImageView newsTwoLiveIcon;
    private TextView newsTwoVideoType;
    private RelativeLayout newsThreeLayout;
    private ImageView newsThreeImage;
    private TextView newsThreeName;
    private TextView newsThreeTime;
    private TextView newsThreeTitle;
    private View newsThreeBlank;
    private ImageView newsThreeLiveIcon;
    private TextView newsThreeVideoType;
    private RecyclerView appreciateRecycler;
    private TextView appreciateButton;
    private FoodAppreciateAdapter appreciateAdapter;
    private BottomDialog bottomDialog;
    private LinearLayout appreciateLayout;
    public String foodId;
    private String foodName;
    private String foodImg;
    private ImageView trainsImage;
    private Subscription busSubscription;
    private TextView noDataText;
    private View horizontalBlankView;
    private View includeLayout;
    private IWXAPI wxApi;
    private CacheHelper prefs;
    private long lastLoadTime;
    private LinearLayout otherAppreciateLayout;
    private ImageView otherAppreciateIcon;
    private View otherAppreciateView;
    private ImageView appreciateBgImage;
    /**
     * Number of people who rewarded the food, seeded from getPoint_count in bindFoodDetail and
     * raised by one in refreshAppreciate after each successful payment.
     */
    private int appreciateCount = 0;
    /**
     * Set when the owner leaves for the edit screen, so that onResume reloads the entry once on
     * return and then clears it.
     */
    private boolean needRefresh = false;
    /**
     * Starts as the creation time; goUpload reuses it to show its token-error toast no more than
     * once every 5 seconds.
     */
    private long openTime;
    /**
     * The server's not_edit value; only "0" lets the owner open the edit screen.
     */
    private String notEditFlag;
    private LinearLayout deleteTipLayout;
    private ImageView deleteBackImage;
    private MyListView iconListView;
    private LinearLayout changeLangLayout;
    private TextView currentLangText;
    private TextView changeLangText;
    private PopupWindow langPopup;
    private LinearLayout recommendContainer;
    private LinearLayout commendLayout;
    /**
     * Data for the share card built by NotifyShareFoodCardFragment, filled in loadFoodDetail from
     * each detail response.
     */
    private FoodCardBean foodCard = new FoodCardBean();
    /**
     * Bitmaps for the share card, held by index: 0 cover, 1 author avatar, 2 icon, 3 auth icon.
     */
    private List<Bitmap> shareBitmaps = new ArrayList<>();
    private ArrayList<FoodView.CornerIcon> cornerIcons = new ArrayList<>();
    private CornerIconAdapter cornerIconAdapter;
    private String foodUserName;
    private String foodUserAvatar;
    public String pageTag;
    /**
     * Whether the entry has any comments; decides between reloading only the comment list or the
     * whole entry after a new comment, and which sections bindFoodDetail shows.
     */
    boolean hasComments;
    boolean hasZan;
    private ListView materialList;
    private RelativeLayout methodLayout;
    private FrameLayout noLoginLayout;
    private TextView noLoginButton;
    private ObservableScrollView scrollView;
    private GradientActionBar actionBar;
    private RecyclerView commentRecycler;
    private HorizontialListView praiseListView;
    private FoodView foodView;
    private TextView headerNameText;
    private TextView headerInfoText;
    private TextView foodNameText;
    ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lookup below depends on this content view being set first.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_food_second);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        wxApi = WXAPIFactory.createWXAPI(this, "");
        wxApi.registerApp("");

        // The extras besides foodId carry the name, picture and author shown by loadHeaderImages,
        // so the header is filled before the detail request returns.
        foodId = getIntent().getStringExtra("foodId");
        flag = getIntent().getStringExtra("flag");
        referrer = getIntent().getStringExtra("referrer");
        openTime = System.currentTimeMillis();
        foodImg = getIntent().getStringExtra("foodImg");
        foodName = getIntent().getStringExtra("foodName");
        foodUserAvatar = getIntent().getStringExtra("foodUserAvatar");
        foodUserName = getIntent().getStringExtra("foodUserName");
        // Normalized to "" so that putCommentParams never puts a null referrer into the request
        // map.
        if (TextUtils.isEmpty(referrer)) {
            referrer = "";
        }

        // Created once so the praise handler can fill and insert it without allocating a new entry
        // on each tap.
        selfPraise = new FoodViewPraise();

        // Must run after the extras are read, because it copies foodId and referrer into
        // requestParams, and before any load, because every detail and comment request signs that
        // map.
        putCommentParams();

        // Views are looked up before the listeners below attach to them.
        initViews();
        registerRxBus();
        // With no id there is nothing to load: the global current id is cleared and a toast shows
        // the id text, which reads "null" when the extra was missing.
        if (TextUtils.isEmpty(foodId)) {
            MyApp.currentFoodId = "";
            Toast.makeText(this, foodId + "", Toast.LENGTH_LONG).show();
        } else {

            // The id is also kept on the application object for code outside this activity.
            MyApp.currentFoodId = foodId;
            loadFoodDetail(false);
            loadRecommendFoods();

        }

        // Handlers that need the loaded entry check foodView for null, because the detail response
        // usually arrives after this point.
        bindListeners();
        commentButton.setBackgroundResource(R.mipmap.comment_inputbox);

        // The share helper calls back here when the user picks the share card; the fragment is
        // shown only once the detail has loaded, and it receives whatever share bitmaps have
        // finished downloading by then.
        ShareHelper.setOnShareCardListener(new ShareHelper.OnShareCardListener() {
            @Override
            public void onShareCard() {
                if (foodView != null) {
                    NotifyShareFoodCardFragment.newInstance(foodCard, shareBitmaps).show(getSupportFragmentManager(), "");
                }

            }
        });

    }

    /**
     * Adds the signed-in user to the reward avatar grid after a successful payment, without a
     * reload. The column count comes from screen density: 3.0 or more gives 9, 2.0 or more gives
     * 8, lower gives 7. When the grid is already visible, the count goes up by one; the "N people"
     * text appears only above two full rows. For example, at density 2.75 (8 columns) a count of
     * 17 shows the text. The grid uses the full column count once the count reaches num - 1, and
     * otherwise one column per avatar. When the grid is hidden, a new one-column grid holding just
     * this user is created and shown.
     */
    private void refreshAppreciate() {
        int num = 9;
        ProductTrialBean.VendorBean vendorBean = new ProductTrialBean.VendorBean();
        // The vendor entry for the current user is built from the global user info, so a reward by
        // a signed-out user would carry empty fields.
        vendorBean.setNick_name(MyApp.userInfo.getNick_name());
        vendorBean.setUid(MyApp.userInfo.getUid());
        vendorBean.setUsr_pic(MyApp.userInfo.getHeadpic());
        ArrayList<ProductTrialBean.VendorBean> vendorBeans = new ArrayList<>();
        vendorBeans.add(vendorBean);
        float sizeType = ScreenDisplayUtils.getDensity();
        Log.d("FoodSecondActivity", "screenDensity:" + sizeType);
        if (sizeType >= 3.0f) {
            num = 9;
        } else if (sizeType >= 2.0f) {
            num = 8;
        } else if (sizeType < 2.0f) {
            num = 7;
        }
        if (appreciateRecycler.getVisibility() == View.VISIBLE) {
            appreciateCount++;
            if (appreciateCount > num * 2) {
                appreciateCountText.setVisibility(View.VISIBLE);
                appreciateCountText.setText(String.format(getString(R.string.appreciate_people_count), appreciateCount));
            } else {
                appreciateCountText.setVisibility(View.GONE);
            }
            if (appreciateCount >= num - 1) {
                appreciateRecycler.setLayoutManager(new GridLayoutManager(this, num));
            } else {
                appreciateRecycler.setLayoutManager(new GridLayoutManager(this, appreciateCount));
            }
            appreciateAdapter.addVendor(vendorBean);

        } else {
            appreciateAdapter = new FoodAppreciateAdapter(vendorBeans, num);
            appreciateRecycler.setLayoutManager(new GridLayoutManager(this, 1));
            appreciateRecycler.setAdapter(appreciateAdapter);
            appreciateRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up every view, creates the adapters that hold on to activity lists, and wires the
     * listeners that need no loaded data. The scroll listener fades the action bar in as the page
     * scrolls, and the progress dialog built here is later dismissed by the comment and praise
     * requests.
     */
    private void initViews() {
        // The corner icon adapter wraps the cornerIcons list itself, so bindFoodDetail refills
        // that list in place and only needs to call notifyDataSetChanged.
        iconListView = (MyListView) findViewById(R.id.food_second_icon_listView);
        cornerIconAdapter = new CornerIconAdapter(cornerIcons, this);
        iconListView.setAdapter(cornerIconAdapter);

        deleteTipLayout = (LinearLayout) findViewById(R.id.food_second_delect_tip_layout);
        // Stays hidden until a detail request fails with HTTP 404, which is how loadFoodDetail
        // reports a deleted entry.
        deleteTipLayout.setVisibility(View.GONE);
        deleteBackImage = (ImageView) findViewById(R.id.food_second_delete_back_img);
        // Back from the deleted-entry notice closes the screen, since there is nothing else to
        // show.
        deleteBackImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                FoodSecondActivity.this.finish();
            }
        });

        loadingView = findViewById(R.id.include);
        errorNetView = findViewById(R.id.erro_net);
        bottomContainer = (RelativeLayout) findViewById(R.id.bottom_container);
        praiseListView = (HorizontialListView) findViewById(R.id.horizontialListView);

        horizontalBlankView = findViewById(R.id.horizontal_view_blank);
        backText = (TextView) findViewById(R.id.bt_back);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);

        materialList = (ListView) findViewById(R.id.lv_material);

        methodList = (ListView) findViewById(R.id.lv_method);

        collectView = findViewById(R.id.view_collect);
        zanView = findViewById(R.id.view_zan);

        horizontalItemLayout = (RelativeLayout) findViewById(R.id.re_horizontal_item);
        commentRecycler = (RecyclerView) findViewById(R.id.lv_comment);
        shareLayout = (RelativeLayout) findViewById(R.id.rl_share);
        collectButton = (Button) findViewById(R.id.iv_collect);
        zanButton = (Button) findViewById(R.id.iv_zan);
        headerNameText = (TextView) findViewById(R.id.tv_header_name);
        ficRecycler = (RecyclerView) findViewById(R.id.recycler_fic);
        selfImage = (ImageView) findViewById(R.id.iv_formyself);
        selfAcImage = (ImageView) findViewById(R.id.iv_formyself_ac);
        headerInfoText = (TextView) findViewById(R.id.tv_header_info);
        circleBackImage = (ImageView) findViewById(R.id.iv_circle_goback);
        collectAnimationButton = (Button) findViewById(R.id.iv_collect_animation);
        zanAnimationButton = (Button) findViewById(R.id.iv_zan_animation);
        materialLayout = (RelativeLayout) findViewById(R.id.rl_material);
        methodLayout = (RelativeLayout) findViewById(R.id.rl_method);
        noLoginLayout = (FrameLayout) findViewById(R.id.food_second_no_login);
        noLoginButton = (TextView) findViewById(R.id.no_login_to_login);
        shareImage = (ImageView) findViewById(R.id.iv_share);
        accessoriesLayout = (RelativeLayout) findViewById(R.id.rl_accessories);
        accessoriesList = (ListView) findViewById(R.id.lv_accessories);
        accessoriesTab = (TextView) findViewById(R.id.tv_accessories);
        accessoriesIcon = (ImageView) findViewById(R.id.iv_accessories);

        seasoningLayout = (RelativeLayout) findViewById(R.id.rl_seasoning);
        seasoningList = (ListView) findViewById(R.id.lv_seasoning);
        seasoningTab = (TextView) findViewById(R.id.tv_seasoning);
        seasoningIcon = (ImageView) findViewById(R.id.iv_seasoning);
        scrollView = (ObservableScrollView) findViewById(R.id.scro_observer);

        actionBar = (GradientActionBar) findViewById(R.id.actionbar);
        foodNameText = (TextView) findViewById(R.id.tv_food_name);
        attentionButton = (Button) findViewById(R.id.bt_attention);
        headerBgImage = (ImageView) findViewById(R.id.cimg_header);
        authIconView = (CircleImageView) findViewById(R.id.cimg_header_icon);
        detailText = (TextView) findViewById(R.id.tv_food_detils);
        commentButton = (Button) findViewById(R.id.et_comment);
        materialTab = (TextView) findViewById(R.id.tv_material);
        methodTab = (TextView) findViewById(R.id.tv_method);
        methodIcon = (ImageView) findViewById(R.id.iv_method);
        materialIcon = (ImageView) findViewById(R.id.iv_material);
        zanCountText = (TextView) findViewById(R.id.tv_count_zan);
        collectCountText = (TextView) findViewById(R.id.tv_collect);
        stateText = (TextView) findViewById(R.id.tv_state);
        accessoriesStateText = (TextView) findViewById(R.id.tv_state_accessories);
        seasoningStateText = (TextView) findViewById(R.id.tv_state_seasoning);
        methodStateText = (TextView) findViewById(R.id.tv_state_method);
        zanPastText = (TextView) findViewById(R.id.tv_zan_past);

        recommendTitle = (TextView) findViewById(R.id.tv_recommend);
        recommendTitle.setText(getString(R.string.related_news));
        recommendLayout = (LinearLayout) findViewById(R.id.ll_recommend);
        newsOneLayout = (RelativeLayout) findViewById(R.id.ll_recommend_one);
        newsOneImage = (ImageView) findViewById(R.id.iv_content_one);
        newsOneName = (TextView) findViewById(R.id.tv_content_name_one);
        newsOneTime = (TextView) findViewById(R.id.tv_content_time_one);
        newsOneTitle = (TextView) findViewById(R.id.tv_content_title_one);
        newsOneBlank = findViewById(R.id.view_blank_one);
        newsOneLiveIcon = (ImageView) findViewById(R.id.iv_live_go_one);
        newsOneVideoType = (TextView) findViewById(R.id.tv_video_type_one);
        newsTwoLayout = (RelativeLayout) findViewById(R.id.ll_recommend_second);
        newsTwoImage = (ImageView) findViewById(R.id.iv_content_second);
        newsTwoName = (TextView) findViewById(R.id.tv_content_name_second);
        newsTwoTime = (TextView) findViewById(R.id.tv_content_time_second);
        newsTwoTitle = (TextView) findViewById(R.id.tv_content_title_second);
        newsTwoBlank = findViewById(R.id.view_blank_second);
        newsTwoLiveIcon = (ImageView) findViewById(R.id.iv_live_go_two);
        newsTwoVideoType = (TextView) findViewById(R.id.tv_video_type_two);
        newsThreeLayout = (RelativeLayout) findViewById(R.id.ll_recommend_three);
        newsThreeImage = (ImageView) findViewById(R.id.iv_content_three);
        newsThreeName = (TextView) findViewById(R.id.tv_content_name_three);
        newsThreeTime = (TextView) findViewById(R.id.tv_content_time_three);
        newsThreeTitle = (TextView) findViewById(R.id.tv_content_title_three);
        newsThreeLiveIcon = (ImageView) findViewById(R.id.iv_live_go_three);
        newsThreeVideoType = (TextView) findViewById(R.id.tv_video_type_three);
        approvalTopicText = (TextView) findViewById(R.id.approval_topic_text);
        commentTopicText = (TextView) findViewById(R.id.comment_topic_text);
        appreciateRecycler = (RecyclerView) findViewById(R.id.appreciate_recycler_view);
        appreciateButton = (TextView) findViewById(R.id.bt_appreciate);
        appreciateLayout = (LinearLayout) findViewById(R.id.ll_appreciate);
        appreciateCountText = (TextView) findViewById(R.id.tv_appreciate_count);
        appreciateHelpImage = (ImageView) findViewById(R.id.iv_appreciate_help);

        // The comment input controls are looked up inside the included comment dialog view, so the
        // lookups stay within that subtree.
        commentDialog = findViewById(R.id.commnet_diaolog);
        commentLayout = (LinearLayout) commentDialog.findViewById(R.id.rl_comment);
        blankLayout = (LinearLayout) commentDialog.findViewById(R.id.rl_blank);
        cancelButton = (TextView) commentDialog.findViewById(R.id.bt_cancle);
        submitButton1 = (TextView) commentDialog.findViewById(R.id.bt_submit_commnet_1);
        // All three submit buttons start clickable; each submit path disables its button while its
        // request is in flight and re-enables it on an empty text, an error or success.
        submitButton1.setClickable(true);
        submitButton2 = (TextView) commentDialog.findViewById(R.id.bt_submit_commnet_2);
        submitButton2.setClickable(true);
        submitButton = (TextView) commentDialog.findViewById(R.id.bt_submit_commnet);
        submitButton.setClickable(true);
        commentEdit = (EditText) commentDialog.findViewById(R.id.et_comment_big);
        emotionButton = (TextView) commentDialog.findViewById(R.id.tv_emtion);
        emotionPanel = commentDialog.findViewById(R.id.emotion_show);
        emotionDashboard = (LinearLayout) emotionPanel.findViewById(R.id.ll_emotion_dashboard);
        emotionPager = (ViewPager) emotionPanel.findViewById(R.id.vp_emotion_dashboard);
        allLayout = (LinearLayout) findViewById(R.id.ll_all);
        moreLayout = (RelativeLayout) findViewById(R.id.rl_more);
        dialogCancelLayout = (RelativeLayout) findViewById(R.id.rl_dialog_cancle);
        zanAnimationLayout = (LinearLayout) findViewById(R.id.rl_zan_animation);
        collectAnimationLayout = (LinearLayout) findViewById(R.id.rl_collect_animation);
        praiseCommentView = findViewById(R.id.view_praise_comment);
        includeLayout = findViewById(R.id.include_layout);

        noDataText = (TextView) findViewById(R.id.tv_no_data);
        foodBanner = (BannerLayout) findViewById(R.id.vp_food_deteil);
        trainsImage = (ImageView) findViewById(R.id.trains_img);

        // The six views are handed with the emoji pager and the comment field to
        // EmotionUtils.initEmotion below.
        View biaoqingView1 = findViewById(R.id.view_one);
        View biaoqingView2 = findViewById(R.id.view_two);
        View biaoqingView3 = findViewById(R.id.view_three);
        View biaoqingView4 = findViewById(R.id.view_four);
        View biaoqingView5 = findViewById(R.id.view_five);
        View biaoqingView6 = findViewById(R.id.view_six);
        ArrayList<View> biaoqingViews = new ArrayList<>();
        biaoqingViews.add(biaoqingView1);
        biaoqingViews.add(biaoqingView2);
        biaoqingViews.add(biaoqingView3);
        biaoqingViews.add(biaoqingView4);
        biaoqingViews.add(biaoqingView5);
        biaoqingViews.add(biaoqingView6);

        avatarViews = new ArrayList<>();

        praiseList = new ArrayList<>();
        praiseAdapter = new ZanAdapter();
        praiseListView.setAdapter(praiseAdapter);

        // Tapping an avatar opens that user's page; entries without a uid are ignored.
        praiseListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!TextUtils.isEmpty(praiseList.get(position).getUid())) {
                    JumpUtil.toUserPage(praiseList.get(position).getUid(), FoodSecondActivity.this);
                }
            }
        });

        // Shows the loading or the network-error view depending on the current connection before
        // any response comes back.
        ErrorViewUtil.checkNetwork(FoodSecondActivity.this, loadingView, errorNetView);

        // The action bar starts hidden and fully transparent; the scroll listener makes it visible
        // and sets its alpha as the page moves.
        actionBar.setAlpha(0);
        actionBar.setVisibility(View.GONE);
        scrollView.smoothScrollTo(0, 20);
        // The embedded lists are made non-focusable so they do not take focus from the scroll view
        // that contains them.
        accessoriesList.setFocusable(false);
        materialList.setFocusable(false);
        seasoningList.setFocusable(false);
        methodList.setFocusable(false);
        commentRecycler.setFocusable(false);
        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy) {

                // Opacity grows linearly with scroll distance and reaches 1 at 313 dp; for
                // example, a scroll of about 156 dp gives an alpha of about 0.5.
                float alpha = (float) scrollView.getScrollY() / MyApp.dpToPx(313);

                actionBar.setVisibility(View.VISIBLE);

                actionBar.setAlpha(alpha);
            }
        });
        EmotionUtils.initEmotion(this, emotionPager, commentEdit, biaoqingViews);

        // A spinner dialog with the delete message; the praise and comment requests dismiss it in
        // onCompleted when it is showing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);

        progressDialog.getWindow().setGravity(Gravity.CENTER);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.delete_commnet));

        changeLangLayout = (LinearLayout) findViewById(R.id.foodview_change_lang);
        currentLangText = (TextView) findViewById(R.id.foodview_change_lang_now);
        changeLangText = (TextView) findViewById(R.id.foodview_change_lang_change);
        recommendContainer = (LinearLayout) findViewById(R.id.food_recommend_ll);

        commendLayout = (LinearLayout) findViewById(R.id.food_second_commend);

        // Request code 206 lets onActivityResult reveal the steps section right after the login
        // screen returns.
        noLoginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FoodSecondActivity.this, LoginActivity.class);
                startActivityForResult(intent, 206);
            }
        });


        // Transition names let these views take part in a shared-element enter transition from the
        // screen that opened this one.
        ViewCompat.setTransitionName(trainsImage, "foodImg");
        ViewCompat.setTransitionName(foodNameText, "foodName");
        ViewCompat.setTransitionName(headerNameText, "foodUserName");
        ViewCompat.setTransitionName(headerBgImage, "foodName");

        // Fills the header from the intent extras right away, before the detail request has
        // answered.
        loadHeaderImages();
    }

    /**
     * Fills the header from the intent extras alone. The food name overrides the author name in
     * the same text view when both are present.
     */
    private void loadHeaderImages() {
        if (!TextUtils.isEmpty(foodUserName)) {
            foodNameText.setText(foodUserName);
        }
        if (!TextUtils.isEmpty(foodName)) {
            foodNameText.setText(foodName);
        }
        if (!TextUtils.isEmpty(foodImg)) {
        }
        if (!TextUtils.isEmpty(foodUserAvatar)) {
        }

        // Both branches load the author avatar and the food picture the same way, but evaluating
        // the condition still makes hasSharedElementTransition attach its listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && hasSharedElementTransition()) {

            MyApp.appHelper.loadUrlAvatar(headerBgImage, foodUserAvatar);
            MyApp.appHelper.loadUrl(trainsImage, foodImg);

        } else {

            MyApp.appHelper.loadUrlAvatar(headerBgImage, foodUserAvatar);

            MyApp.appHelper.loadUrl(trainsImage, foodImg);
        }
    }

    /**
     * Returns true on Lollipop and later when the window has a shared-element enter transition,
     * and false otherwise. The listener it attaches removes itself on end or on cancel, so it
     * lives for a single run of the transition.
     */
    private boolean hasSharedElementTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = getWindow().getSharedElementEnterTransition();
            if (transition != null) {
                transition.addListener(new Transition.TransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {

                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        transition.removeListener(this);
                    }

                    @Override
                    public void onTransitionCancel(Transition transition) {
                        transition.removeListener(this);
                    }

                    @Override
                    public void onTransitionPause(Transition transition) {

                    }

                    @Override
                    public void onTransitionResume(Transition transition) {

                    }
                });
                return true;
            }

        }
        return false;
    }

    /**
     * Fills the fixed part of the map shared by the detail and comment list requests. A signed-out
     * user is sent as uid "0", the page size goes in as "listrow", and the language starts at "0"
     * until the picker changes it. "page" is added later by each loader.
     */
    private void putCommentParams() {
        String uid = MyApp.userInfo.getUid();
        uid = TextUtils.isEmpty(uid) ? "0" : uid;
        requestParams.put("", foodId);
        requestParams.put("uid", uid);
        requestParams.put("referrer", referrer);
        requestParams.put("listrow", pageSize);
        requestParams.put("lang_id", "0");

    }

    /**
     * Clears the local comments and restarts from page 1, then reloads the entry and the
     * recommendations after 500 ms. commentList must already have been set by bindFoodDetail. It
     * is called from onResume after an edit and from onActivityResult when the last comment was
     * deleted.
     */
    private void reloadCommentsDelayed() {
        commentList.clear();
        page = 1;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFoodDetail(true);
                loadRecommendFoods();
                // Tells the scroll view that loading has finished, so it can report reaching the
                // bottom again.
                scrollView.loadFinished();
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        // The main screen is started explicitly so that back still leads somewhere when this
        // screen was opened without it underneath.
        if (returnToMain) {
            startActivity(new Intent(FoodSecondActivity.this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Attaches the click, scroll and throttled listeners for the page. It runs once from onCreate
     * after initViews. Handlers that read foodView use the entry stored by the latest
     * bindFoodDetail call.
     */
    public void bindListeners() {
        // The collapsed "more" row swaps itself for the full block and animates that block open.
        moreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moreLayout.setVisibility(View.GONE);
                allLayout.setVisibility(View.VISIBLE);
                ViewAnimUtil.expand(allLayout);
            }
        });
        // The owner of the entry gets the editor popup with the delete action; everyone else, and
        // anyone signed out, gets the other popup.
        selfImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(foodView.getUid()) || TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                    showPeachPopup();
                } else {
                    if (MyApp.userInfo.getUid().equals(foodView.getUid())) {
                        showMyEditorPopup();
                    } else {
                        showPeachPopup();
                    }
                }
            }
        });
        selfAcImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(foodView.getUid()) || TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                    showPeachPopup();
                } else {
                    if (MyApp.userInfo.getUid().equals(foodView.getUid())) {
                        showMyEditorPopup();
                    } else {
                        showPeachPopup();
                    }
                }
            }
        });
        // Tapping the text field always goes back to the keyboard and hides the emoji panel.
        commentEdit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                emotionDashboard.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) commentEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(commentEdit, 0);

            }

        });

        // The return value of hideSoftInputFromWindow picks the direction: true switches to the
        // emoji panel with the selected icon, and false hides the panel, restores the plain icon
        // and brings the keyboard back.
        emotionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0)) {
                    emotionButton.setBackgroundResource(R.mipmap.food_face_selected);
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    emotionDashboard.setVisibility(View.VISIBLE);

                } else {
                    emotionButton.setBackgroundResource(R.mipmap.food_face);
                    emotionDashboard.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) commentEdit.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(commentEdit, 0);
                }
            }
        });

        // Retrying from the error view hides it, shows the loading view and repeats the first-load
        // requests.
        errorNetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                errorNetView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                loadFoodDetail(false);
                loadRecommendFoods();
            }
        });

        // Tapping the blank area above the input closes the comment dialog and resets the field.
        blankLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCommentInput();
                commentLayout.setVisibility(View.GONE);
            }
        });

        // The collect helper returns "status-count", which is split on '-' and written back to the
        // entry. For example, "1-13" stores status "1" and count "13", so the next tap toggles
        // from the new state.
        RxView.clicks(collectView).throttleFirst(1, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!TextUtils.isEmpty(foodId) && foodView != null) {
                    String arg = LikeCollectHelper.toggleCollect(FoodSecondActivity.this, "1",
                            foodId, foodView.getLikestatus(), foodView.getLikenum(), collectButton,
                            collectCountText, collectAnimationButton, collectAnimationLayout);
                    String[] args = arg.split("-");
                    foodView.setLikestatus(args[0]);
                    foodView.setLikenum(args[1]);
                }
            }
        });

        // Clicks are throttled to one per second. The praise helper returns a "status-count"
        // string in the same format as collect, and the header label uses the singular word when
        // the count is 1 or less.
        RxView.clicks(zanView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!TextUtils.isEmpty(foodId) && foodView != null) {
                    String arg = ZanUtil.toggleFoodZan(FoodSecondActivity.this, "", foodId,
                            foodView.getZan(), zanButton, zanCountText, foodView.getPs(),
                            zanAnimationButton, zanPastText, zanAnimationLayout);
                    String[] args = arg.split("-");
                    foodView.setPs(args[0]);
                    foodView.setZan(args[1]);
                    if (Integer.valueOf(args[1]) <= 1) {
                        approvalTopicText.setText(args[1] + getString(R.string.zan));
                    } else {
                        approvalTopicText.setText(args[1] + getString(R.string.zans));
                    }
                    boolean isPraised = false;
                    // Checks whether the current user already appears among the praise avatars, so
                    // that praising again does not add a second copy.
                    for (int i = 0; i < praiseList.size(); i++) {

                        if (praiseList.get(i).getUid().equals(MyApp.userInfo.getUid())) {
                            isPraised = true;
                            break;
                        }
                    }

                    if ("1".equals(foodView.getPs()) && isPraised == false) {

                        if (MyApp.userInfo.getHeadpic() != null && MyApp.userInfo.getUid() != null) {
                            selfPraise.setHeadpic(MyApp.userInfo.getHeadpic());
                            selfPraise.setUid(MyApp.userInfo.getUid());
                        }
                        // With an empty list the praise row was hidden by bindFoodDetail, so the
                        // whole entry is reloaded after one second to rebuild that section;
                        // otherwise the user's avatar is put first and the row refreshed in place.
                        if (praiseList.size() == 0) {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadFoodDetail(true);
                                    loadRecommendFoods();
                                    scrollView.loadFinished();
                                }
                            }, 1000);
                        } else {
                            praiseList.add(0, selfPraise);
                            praiseAdapter.notifyDataSetChanged();
                        }
                    }

                }

            }
        });

        // Taps on the author avatar are throttled to one per 1.5 seconds and open the author's
        // page once the entry has loaded.
        RxView.clicks(headerBgImage).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (foodView != null && !TextUtils.isEmpty(foodView.getUid())) {
                    JumpUtil.toUserPage(foodView.getUid(), FoodSecondActivity.this);
                }
            }
        });

        circleBackImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shareLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ShareHelper.share(FoodSecondActivity.this, foodView.getShare(), foodId, "food", "foodType");
            }
        });
        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        // Posts a top-level comment. The button is disabled first so a double tap cannot send
        // twice; postComment re-enables it on empty text, on error and on success. The final "0"
        // argument is sent as "pid".
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                submitButton.setClickable(false);
                Editable edit = commentEdit.getText();
                MyApp.userInfo.getAuth_token();
                String uid = MyApp.userInfo.getUid();
                if (TextUtils.isEmpty(uid)) {
                    Toast.makeText(FoodSecondActivity.this, R.string.longin, Toast.LENGTH_SHORT).show();

                    JumpUtil.toLogin(FoodSecondActivity.this);
                } else {
                    if (foodView != null) {
                        postComment(foodView.getId(), edit.toString(), "" + uid, "0");
                    } else {
                        submitButton.setClickable(false);
                        Toast.makeText(FoodSecondActivity.this, getString(R.string.net_erro), Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
        dialogCancelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCommentInput();
                commentLayout.setVisibility(View.GONE);
            }
        });

        // The three submit buttons share one dialog; making only the main one visible sends the
        // text as a top-level comment rather than as a reply.
        commentButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                submitButton.setVisibility(View.VISIBLE);
                submitButton1.setVisibility(View.GONE);
                submitButton2.setVisibility(View.GONE);

                // The hint passed here is the dialog's prompt for a new top-level comment.
                showCommentInput(getString(R.string.problems));
            }
        });

        // At the bottom of the page, an offline device shows the network toast at most once every
        // 10 seconds, and only while more comments exist; otherwise the next page is requested.
        scrollView.setOnScrollViewDownListener(new ObservableScrollView.OnScrollViewDownListener() {
            @Override
            public void onScrollDown() {
                if (NetworkUtil.getNetworkType(FoodSecondActivity.this) == -1) {
                    if (hasMoreComments) {
                        if (System.currentTimeMillis() - lastToastTime > 10000) {
                            Toast.makeText(FoodSecondActivity.this, getString(R.string.net_erro),
                                    Toast.LENGTH_SHORT).show();
                            lastToastTime = System.currentTimeMillis();
                        }
                    }
                } else {
                    loadMoreComments();
                }
            }
        });

        // The reward record request is sent before the login check, so it runs for signed-out
        // users as well; only signed-in users get the payment dialog.
        appreciateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                loadPraiseList();

                if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                    Toast.makeText(FoodSecondActivity.this, R.string.longin, Toast.LENGTH_SHORT).show();
                    JumpUtil.toLogin(FoodSecondActivity.this);
                } else {

                    showAppreciateDialog();

                }
            }
        });
        // Shows the entry's point_alert text when it has one; bindFoodDetail shows this icon only
        // when point_out is "1".
        appreciateHelpImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String pointAlert = foodView.getPoint_alert();
                if (!TextUtils.isEmpty(pointAlert))
                    JumpUtil.showPointAlert(pointAlert, FoodSecondActivity.this);
            }
        });
    }

    /**
     * Requests the reward record for this food with the caller's uid, "0" when signed out.
     * Completion dismisses the shared progress dialog if it is showing.
     */
    private void loadPraiseList() {
        HashMap params = new HashMap();
        String uid = MyApp.userInfo.getUid();
        uid = TextUtils.isEmpty(uid) ? "0" : uid;
        params.put("uid", uid);
        params.put("", foodId);

        ProgressSubscriber subscriber = new ProgressSubscriber(this) {
            @Override
            public void onNext(Object result) {
                BaseModel baseModel = (BaseModel) result;
            }

            @Override
            public void onCompleted() {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };
        MyApp.mainApiClient.getApi()
                .appreciateRecord(ParamSigner.sign(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Opens the reward sheet. The bottom dialog calls bindView when its view is created, and the
     * result is kept in bottomDialog so the payment result handlers can close it.
     */
    private void showAppreciateDialog() {
        bottomDialog = BottomDialog.create(getSupportFragmentManager()).setViewListener(new BottomDialog.ViewListener() {
            @Override
            public void bindView(View view) {
                FoodSecondActivity.this.bindAppreciateDialog(view);
            }
        })
                .setLayoutRes(R.layout.dialog_appreciate_layout).setDimAmount(0.5f)
                .setCancelOutside(true).setTag("BottomDialog");
        bottomDialog.show();
    }

    /**
     * Wires the reward sheet. reward_sums is a one-element array because the anonymous listeners
     * below have to change the chosen amount, and locals they capture must be effectively final.
     * It starts at "1" to match the first radio button, which is checked right below.
     */
    private void bindAppreciateDialog(View view) {
        final String[] reward_sums = {"1"};
        final CustomRadioGroup group = (CustomRadioGroup) view.findViewById(R.id.customRadioGroup);
        final EditText customEditText = (EditText) view.findViewById(R.id.et_custom_money);
        otherAppreciateLayout = (LinearLayout) view.findViewById(R.id.ll_other_appreciate);
        RelativeLayout weipayLayout = (RelativeLayout) view.findViewById(R.id.re_weipay);
        ImageView closePopup = (ImageView) view.findViewById(R.id.img_close);
        appreciateBgImage = (ImageView) view.findViewById(R.id.img_bg);
        closePopup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // The filter gets 500 and 0, the same bounds as the "(0-500)" hint restored when the field
        // loses focus.
        customEditText.setFilters(new InputFilter[]{new RangeInputFilter(500, 0)});
        group.check(R.id.radio_bt1);
        group.setOnCheckedChangeListener(new CustomRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomRadioGroup customRadioGroup, int i) {
                // Presets map to 1, 2, 5, 10 and 20. Any other id, such as the custom option,
                // clears the preset to "" so that the pay handler reads the typed amount instead.
                switch (i) {
                    case R.id.radio_bt1:
                        // Clearing focus from the custom field runs its focus listener, which
                        // empties the field and hides the keyboard, so an amount typed earlier is
                        // not left behind a preset.
                        customEditText.clearFocus();
                        FoodSecondActivity.hideKeyboardFor(customEditText, FoodSecondActivity.this);
                        reward_sums[0] = "1";
                        break;
                    case R.id.radio_bt2:
                        customEditText.clearFocus();
                        FoodSecondActivity.hideKeyboardFor(customEditText, FoodSecondActivity.this);
                        reward_sums[0] = "2";
                        break;
                    case R.id.radio_bt3:
                        customEditText.clearFocus();
                        FoodSecondActivity.hideKeyboardFor(customEditText, FoodSecondActivity.this);
                        reward_sums[0] = "5";
                        break;
                    case R.id.radio_bt4:
                        customEditText.clearFocus();
                        FoodSecondActivity.hideKeyboardFor(customEditText, FoodSecondActivity.this);
                        reward_sums[0] = "10";
                        break;
                    case R.id.radio_bt5:
                        customEditText.clearFocus();
                        FoodSecondActivity.hideKeyboardFor(customEditText, FoodSecondActivity.this);
                        reward_sums[0] = "20";
                        break;
                    default:
                        customEditText.requestFocus();
                        reward_sums[0] = "";
                        break;

                }
            }
        });

        customEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The font shrinks as the amount gets longer: one character is 20 sp, two 18,
                // three 16, four 14, five or more 13, and an empty field 13. For example, "100" is
                // shown at 16 sp. The first setTextSize(22) is always replaced by a later branch.
                if (!TextUtils.isEmpty(charSequence)) {
                    customEditText.setTextSize(22);
                    if (charSequence.length() == 1) {
                        customEditText.setTextSize(20);
                    } else if (charSequence.length() == 2) {
                        customEditText.setTextSize(18);
                    } else if (charSequence.length() == 3) {
                        customEditText.setTextSize(16);
                    } else if (charSequence.length() == 4) {
                        customEditText.setTextSize(14);
                    } else if (charSequence.length() == 5) {
                        customEditText.setTextSize(13);
                    } else {
                        customEditText.setTextSize(13);
                    }
                } else {
                    customEditText.setTextSize(13);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        customEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus on the custom field hides the background image, marks the field selected,
                // unchecks the presets and opens the keyboard. Losing focus restores the look and
                // clears the typed amount.
                if (b) {
                    appreciateBgImage.setVisibility(View.GONE);
                    otherAppreciateLayout.setBackground(ContextCompat.getDrawable(FoodSecondActivity.this, R.drawable.appreciate_other_selected));
                    group.clearCheck();
                    customEditText.requestFocus();
                    FoodSecondActivity.this.showKeyboardFor(customEditText);
                } else {
                    appreciateBgImage.setVisibility(View.VISIBLE);
                    otherAppreciateLayout.setBackground(ContextCompat.getDrawable(FoodSecondActivity.this, R.drawable.appreciate_other));
                    FoodSecondActivity.this.hideKeyboard();
                    customEditText.setTextSize(13);
                    customEditText.setText("");
                    customEditText.setHint("(0-500)");
                }
            }
        });

        weipayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String reward_sum;

                // Without WeChat installed the payment cannot start, so a toast is shown and
                // nothing else happens.
                if (!UMShareAPI.get(FoodSecondActivity.this).isInstall(FoodSecondActivity.this, SHARE_MEDIA.WEIXIN)) {
                    Toast.makeText(appContext, getString(R.string.order_unwx), Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty preset means the custom option is active, so the trimmed typed text is
                // the amount; an empty amount leaves the click with no effect.
                if (reward_sums[0].equals("")) {
                    reward_sum = customEditText.getText().toString().trim();

                } else {
                    reward_sum = reward_sums[0];
                }

                if (!TextUtils.isEmpty(reward_sum)) {
                    long payTime = System.currentTimeMillis();
                    // The start time and the "hasPay2" flag are cached before the order request,
                    // so that onResume can query the order when the user comes back from WeChat.
                    CacheHelper.putString(FoodSecondActivity.this, "wxStartTime", "" + payTime);
                    CacheHelper.putString(FoodSecondActivity.this, "", "2");
                    CacheHelper.putBoolean(FoodSecondActivity.this, "hasPay2", true);
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("reward_name", MyApp.userInfo.getNick_name());
                    paramsMap.put("reward_id", MyApp.userInfo.getUid());
                    paramsMap.put("receiver_name", foodView.getNick_name());
                    paramsMap.put("receiver_id", foodView.getUid());
                    paramsMap.put("reward_sum", reward_sum);
                    paramsMap.put("food_id", foodId);
                    paramsMap.put("food_name", foodView.getFood_name());
                    // The analytics event records both users, the amount and the food.
                    AnalyticsTracker.getInstance().track(paramsMap, "rewardFood");
                    createWxOrder(reward_sum);
                }

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Runs on every return to the screen. It first updates the steps section for the current login
     * state, because the user may have signed in or out elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Signed-out users see a login prompt instead of the preparation steps.
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            noLoginLayout.setVisibility(View.VISIBLE);
            methodLayout.setVisibility(View.GONE);
            methodList.setVisibility(View.GONE);

        } else {
            noLoginLayout.setVisibility(View.GONE);
            methodLayout.setVisibility(View.VISIBLE);
            methodList.setVisibility(View.VISIBLE);
        }

        Boolean hasPend = CacheHelper.getBoolean(FoodSecondActivity.this, "hasPay2", false);

        // A pending reward payment is checked with the server each time the screen resumes until
        // checkPendingPayment clears the flag.
        if (hasPend) {
            checkPendingPayment();
        }
        // The banner's video is restarted only when the entry has a live video and the banner has
        // created its player; onPause pauses it.
        if (foodView != null && !TextUtils.isEmpty(foodView.getFoodlive()) && foodBanner.getmVideoView() != null) {
            foodBanner.getmVideoView().start();

        }

        // needRefresh is cleared after one reload, so returning from the edit screen triggers a
        // single refresh.
        if (needRefresh) {

            reloadCommentsDelayed();
            needRefresh = false;
        }


    }

    /**
     * Asks the server for a reward order at the given price, addressed to the author of the entry.
     * The response value is the order id, which goes on to requestWxPay and is cached under
     * "wxOrder" for checkPendingPayment. priceSum is captured by the subscriber and so must not be
     * reassigned in this method.
     */
    public void createWxOrder(String priceSum) {

        ProgressSubscriber subscriber = new ProgressSubscriber(this) {
            @Override
            public void onNext(Object baseModel) {
                String wxOrderId = (String) baseModel;
                requestWxPay(wxOrderId, priceSum);
                CacheHelper.putString(FoodSecondActivity.this, "wxOrder", wxOrderId);

            }
        };

        HashMap params = new HashMap();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("foodid", foodId);
        params.put("price", priceSum);
        params.put("receive_uid", foodView.getUid());

        params = (HashMap) ParamSigner.sign(params);
        MyApp.mainApiClient.getApi()
                .createRewardOrder(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Turns an order id into a WeChat payment request. The order id is sent as both "body" and
     * "order_id", the amount as typed or chosen goes in as "total_fee", and type "2" matches the
     * value used by checkPendingPayment. The signed prepay fields in the response are copied into
     * a PayReq and handed to the WeChat SDK.
     */
    public void requestWxPay(String wxOrderId, String priceSum) {
        HashMap params = new HashMap();
        params.put("body", "" + wxOrderId);
        params.put("total_fee", priceSum);
        params.put("order_id", wxOrderId);
        params.put("type", "2");
        params.put("uid", MyApp.userInfo.getUid());
        params = (HashMap) ParamSigner.sign(params);
        ProgressSubscriber ps = new ProgressSubscriber(this) {
            @Override
            public void onNext(Object baseModel) {
                WXPayBean wxPayBean = (WXPayBean) baseModel;

                PayReq req = new PayReq();
                req.appId = wxPayBean.getAppid();
                req.partnerId = wxPayBean.getPartnerid();
                req.prepayId = wxPayBean.getPrepayid();
                req.nonceStr = wxPayBean.getNoncestr();
                req.timeStamp = wxPayBean.getTimestamp();
                req.packageValue = wxPayBean.getWxpackage();
                req.sign = wxPayBean.getSign();

                wxApi.sendReq(req);
            }
        };

        MyApp.mainApiClient.getApi()
                .wxPrepay(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(ps);
    }

    /**
     * Listens for WeChat payment results posted on the RxBus. WXRexult.TWO shows the success
     * toast, adds the user to the reward grid and closes the sheet; ONE and every other value show
     * the failure toast. The subscription is kept so onDestroy can release it.
     */
    private void registerRxBus() {

        busSubscription = RxBus.getInstance().toObservable(WXPayEvent.class).subscribe(new RxBusSubscriber<WXPayEvent>() {
            @Override
            public void onEvent(WXPayEvent event) {

                if (event != null) {
                    if (event.result == WXRexult.ONE) {
                        Toast.makeText(appContext, getString(R.string.admire_fail_tip), Toast.LENGTH_SHORT).show();
                    } else if (event.result == WXRexult.TWO) {
                        Toast.makeText(appContext, getString(R.string.admire_positive_tip), Toast.LENGTH_SHORT).show();
                        refreshAppreciate();
                        bottomDialog.dismiss();
                    } else {
                        Toast.makeText(appContext, getString(R.string.admire_fail_tip), Toast.LENGTH_SHORT).show();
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
     * Asks the server about the cached order after a payment attempt; the order id defaults to ""
     * when none was cached. Success shows the success toast, adds the user to the reward grid and
     * closes the sheet, failure shows the failure toast, and both clear the "hasPay2" flag, so
     * each attempt is checked once. The chain maps through ResponseFunc and sets its own
     * schedulers, subscribing on io and observing on the main thread.
     */
    public void checkPendingPayment() {
        String orderId = CacheHelper.getString(FoodSecondActivity.this, "wxOrder", "");
        HashMap params = new HashMap();
        params.put("order_id", orderId);
        params.put("type", "2");
        params.put("uid", MyApp.userInfo.getUid());
        params = (HashMap) ParamSigner.sign(params);

        ProgressSubscriber subscriber = new ProgressSubscriber(this) {
            @Override
            public void onNext(Object baseModel) {

                CacheHelper.putBoolean(FoodSecondActivity.this, "hasPay2", false);
                Toast.makeText(appContext, getString(R.string.admire_positive_tip), Toast.LENGTH_SHORT).show();
                refreshAppreciate();
                bottomDialog.dismiss();

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(appContext, getString(R.string.admire_fail_tip), Toast.LENGTH_SHORT).show();
                CacheHelper.putBoolean(FoodSecondActivity.this, "hasPay2", false);
            }
        };
        MyApp.getInstance();
        MyApp.mainApiClient.getApi().queryOrder(params).map(new ResponseFunc()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboardFor(EditText editText, Context context) {
        // Static so the reward sheet's radio listener can pass its own field; the hide request
        // uses that field's window token.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void showKeyboardFor(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Hides the keyboard using the activity window's decor view token; if the decor view is not
     * yet created there is nothing to hide.
     */
    private void hideKeyboard() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Loads the next comment page when the previous one came back full, and otherwise just shows
     * the no-more-data text. page is raised before the request and stored in the shared map. A
     * page of 10 keeps paging on; a page of 7 or an empty page ends it.
     */
    private void loadMoreComments() {
        if (hasMoreComments) {
            noDataText.setVisibility(View.GONE);
            page++;
            requestParams.put("page", page);
            ProgressSubscriber subscriber = new ProgressSubscriber(this) {
                @Override
                public void onNext(Object baseModel) {
                    ArrayList<FoodViewComment> commentList = (ArrayList<FoodViewComment>) baseModel;
                    if (commentList != null) {
                        scrollView.loadFinished();
                        if (commentList.size() > 0) {
                            hasMoreComments = commentList.size() >= pageSize;
                            FoodSecondActivity.this.commentList.addAll(commentList);
                            scrollView.loadFinished();
                            commentAdapter.addItems(commentList);
                        } else {
                            hasMoreComments = false;
                            noDataText.setVisibility(View.VISIBLE);
                        }
                    }

                }

                @Override
                public void onCompleted() {
                    if (progressDialog.isShowing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            };

            MyApp.mainApiClient.getApi()
                    .commentList(ParamSigner.sign(requestParams))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(subscriber);
        } else {
            noDataText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks for confirmation and then deletes the food with is_del "1", finishing the screen on
     * success. deleteComment opens this dialog when its first attempt, sent with is_del "0", is
     * refused with code 4.
     */
    public void showDeleteFoodDialog() {
        AlertDialog.Builder signInDialog = new AlertDialog.Builder(this);
        signInDialog.setMessage(getString(R.string.food_delete_tip));

        signInDialog.setNegativeButton(getString(R.string.food_no_delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        signInDialog.setPositiveButton(getString(R.string.umeng_sharebutton_custom),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String uid = MyApp.userInfo.getUid();
                        HashMap params = new HashMap();
                        params.put("uid", uid);
                        params.put("", foodId);
                        params.put("is_del", "1");
                        params = (HashMap) ParamSigner.sign(params);
                        ProgressSubscriber subscriber = new ProgressSubscriber(FoodSecondActivity.this) {
                            @Override
                            public void onNext(Object o) {
                                finish();
                            }
                        };
                        MyApp.mainApiClient.getFoodApi()
                                .deleteFood(params)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(subscriber);

                    }
                });
        signInDialog.show();
    }

    /**
     * Shown when the server refuses a delete with code 3; the only action closes it.
     */
    public void showCannotDeleteDialog() {
        AlertDialog.Builder signInDialog = new AlertDialog.Builder(this);
        signInDialog.setMessage(getString(R.string.food_no_delete_tip));
        signInDialog.setPositiveButton(getString(R.string.upload_dialog_sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        signInDialog.show();
    }

    /**
     * Shown when the owner taps edit while not_edit is anything but "0".
     */
    public void showCannotEditDialog() {
        AlertDialog.Builder signInDialog = new AlertDialog.Builder(this);
        signInDialog.setMessage(getString(R.string.food_no_edit_tip));
        signInDialog.setPositiveButton(getString(R.string.upload_dialog_sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        signInDialog.show();
    }

    /**
     * Builds the owner's popup on first use and then toggles it. Its first action, relabelled
     * here, and its dismiss views all go to this activity's onClick, and the middle action is
     * hidden. The full-screen window sits on a translucent black background and closes on outside
     * touches.
     */
    private void showMyEditorPopup() {
        if (morePopup == null) {
            View popView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.myeditor_pop, null);
            RelativeLayout view = (RelativeLayout) popView
                    .findViewById(R.id.myeditor_change_head_pop);
            TextView pop_ca = (TextView) popView.findViewById(R.id.myeditor_pop_ca);
            pop_ca.setText(R.string.umeng_sharebutton_custom);
            TextView pop_am = (TextView) popView.findViewById(R.id.myeditor_pop_am);
            pop_am.setVisibility(View.GONE);
            TextView pop_dis = (TextView) popView.findViewById(R.id.myeditor_pop_dis);
            pop_ca.setOnClickListener(this);
            pop_dis.setOnClickListener(this);
            popView.setOnClickListener(this);
            morePopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            morePopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            morePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            morePopup.setOutsideTouchable(true);
            view.setOnClickListener(this);
        }
        if (!morePopup.isShowing()) {
            morePopup.showAtLocation(actionBar, Gravity.CENTER, 0, 0);
        } else {
            morePopup.dismiss();
        }
    }

    /**
     * Builds the other popup on first use and then toggles it. Its action sends signed-out users
     * to login with request 204, after which onActivityResult opens FoodPeachActivity; signed-in
     * users go there directly with request 203, and a result of RESULT_OK shows a toast.
     */
    public void showPeachPopup() {
        if (peachPopup == null) {
            View popView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.pop_food_peach, null);
            RelativeLayout pop_rl_bg = (RelativeLayout) popView.findViewById(R.id.pop_rl_bg);
            TextView pop_peach = (TextView) popView.findViewById(R.id.pop_food_tv_peach);
            TextView pop_quiet = (TextView) popView.findViewById(R.id.pop_food_tv_quiet);
            pop_peach.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                        startActivityForResult(new Intent(FoodSecondActivity.this, LoginActivity.class), 204);
                    } else {
                        Intent intent = new Intent(FoodSecondActivity.this, FoodPeachActivity.class);
                        intent.putExtra("foodId", foodId);
                        intent.putExtra("foodName", foodView.getFood_name());
                        intent.putExtra("authorId", foodView.getUid());
                        intent.putExtra("authorName", foodView.getNick_name());
                        startActivityForResult(intent, 203);
                    }
                    if (peachPopup != null) {
                        peachPopup.dismiss();
                    }
                }
            });
            pop_quiet.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (peachPopup != null) {
                        peachPopup.dismiss();
                    }
                }
            });
            pop_rl_bg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (peachPopup != null) {
                        peachPopup.dismiss();
                    }
                }
            });
            peachPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            peachPopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            peachPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            peachPopup.setOutsideTouchable(true);
        }
        if (!peachPopup.isShowing()) {
            peachPopup.showAtLocation(actionBar, Gravity.CENTER, 0, 0);
        } else {
            peachPopup.dismiss();
        }
    }

    /**
     * Sends a top-level comment. Empty text re-enables all three submit buttons and shows a hint
     * instead of sending. The value passed as ruid goes out as "pid". On success the dialog is
     * reset and closed; if the entry already had comments only the list is reloaded, otherwise the
     * whole entry is reloaded, because bindFoodDetail decides whether the comment section is shown
     * at all.
     */
    private void postComment(String id, String content, String uid, String ruid) {
        if (TextUtils.isEmpty(content)) {
            submitButton.setClickable(true);
            submitButton1.setClickable(true);
            submitButton2.setClickable(true);
            Toast.makeText(this, getString(R.string.commnet_content), Toast.LENGTH_SHORT).show();
        } else {
            HashMap params = new HashMap();
            params.put("type", "1");
            params.put("", id);
            params.put("comment", content);
            params.put("uid", uid);
            params.put("pid", ruid);
            ProgressSubscriber subscriber = new ProgressSubscriber(this) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    submitButton.setClickable(true);
                    submitButton1.setClickable(true);
                    submitButton2.setClickable(true);
                }

                @Override
                public void onNext(Object baseModel) {
                    submitButton.setClickable(true);
                    submitButton1.setClickable(true);
                    submitButton2.setClickable(true);
                    Toast.makeText(FoodSecondActivity.this, getString(R.string.food_commment_sucess),
                            Toast.LENGTH_LONG).show();
                    resetCommentInput();
                    commentLayout.setVisibility(View.GONE);
                    if (hasComments) {
                        reloadCommentList();
                    } else {
                        loadFoodDetail(true);
                        loadRecommendFoods();
                    }
                    scrollView.loadFinished();
                }
            };
            MyApp.mainApiClient.getApi().addComment(ParamSigner.sign(params))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(subscriber);

        }
    }

    /**
     * Sends a reply to a comment or to another reply. Empty text re-enables the buttons and shows
     * a hint. A signed-out sender goes out as uid "0", the replied-to user as "ruid" and ispid as
     * "pid". On success the server's new id is used to append the reply locally through
     * onCommentPosted, without a reload.
     */
    private void postReply(String nickname, String rnickname, String id, String content, String uid, String ruid, String ownerId, String ispid) {
        if (TextUtils.isEmpty(content)) {
            submitButton.setClickable(true);
            submitButton1.setClickable(true);
            submitButton2.setClickable(true);
            Toast.makeText(this, getString(R.string.commnet_content), Toast.LENGTH_SHORT).show();
        } else {
            try {
                TreeMap<String, String> map = new TreeMap<>();
                map.put("uid", uid);
                uid = TextUtils.isEmpty(uid) ? "0" : uid;
                HashMap params = new HashMap();
                params.put("type", "1");
                params.put("", id);
                URLEncoder.encode(URLEncoder.encode(content, "UTF-8"), "UTF-8");
                params.put("comment", content);
                params.put("uid", uid);
                params.put("ruid", ruid);
                params.put("", ownerId);
                params.put("pid", ispid);
                params = (HashMap) ParamSigner.sign(params);

                // A copy is needed because uid is reassigned above, so the anonymous subscriber
                // cannot capture uid itself.
                String tempUid = uid;
                ProgressSubscriber subscriber = new ProgressSubscriber(this) {
                    @Override
                    public void onNext(Object baseModel) {
                        ServiceMessage serviceMessage = (ServiceMessage) baseModel;
                        String commendId = serviceMessage.getId();
                        onCommentPosted(nickname, rnickname, tempUid, ruid, commendId, content, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        submitButton.setClickable(true);
                        submitButton1.setClickable(true);
                        submitButton2.setClickable(true);
                    }
                };

                MyApp.mainApiClient.getApi().addComment(params)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(subscriber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Shared success path for posts. It re-enables the buttons and closes the dialog, then shows
     * one toast when isSend is true and another when it is false; postReply passes false. The
     * false branch builds the reply from the values just sent, appends it under the comment at
     * replyTargetPos, raises commentCount and rebinds the list. For example, 4 becomes 5 and the
     * label switches to the plural word.
     */
    private void onCommentPosted(String nickname, String rnickname, String uid, String ruid,
                                 String commendId, String content, boolean isSend) {
        try {
            submitButton.setClickable(true);
            submitButton1.setClickable(true);
            submitButton2.setClickable(true);
            resetCommentInput();
            commentLayout.setVisibility(View.GONE);
            scrollView.loadFinished();
            if (isSend) {
                Toast.makeText(this, getString(R.string.food_commment_sucess),
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, getString(R.string.food_review_sucess), Toast.LENGTH_LONG).show();
            }
            if (hasComments && isSend) {
                reloadCommentList();
            } else if (!hasComments && isSend) {
                loadFoodDetail(true);
                loadRecommendFoods();
            } else {
                FoodViewReply reply = new FoodViewReply();
                reply.setContent(content);
                reply.setId(commendId);
                reply.setNickname(nickname);
                reply.setRnickname(rnickname);
                reply.setUid(uid);
                reply.setRuid(ruid);

                commentList.get(replyTargetPos).getReply().add(reply);
                ++commentCount;
                if (Integer.valueOf(commentCount) <= 1) {
                    commentTopicText.setText(commentCount + getString(R.string.comment));
                } else {
                    commentTopicText.setText(commentCount + getString(R.string.comments));
                }
                // replaceItems rebinds the comments, and each comment's ReplyAdapter reads the
                // updated reply list, so the new reply appears without a request.
                commentAdapter.replaceItems(commentList);
                replyTargetPos = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 刷新评论列表
     */
    private void reloadCommentList() {
        // Fetches page 1 again after a new top-level comment. A non-empty result is diffed against
        // the adapter's current items and becomes commentList; an empty result leaves the old rows
        // in place. The header label and commentCount take the comment_sum from the last detail
        // response, not the size of the new list.
        page = 1;
        requestParams.put("page", page);

        ProgressSubscriber subscriber = new ProgressSubscriber(this) {
            @Override
            public void onNext(Object baseModel) {
                ArrayList<FoodViewComment> commentList = (ArrayList<FoodViewComment>) baseModel;
                if (commentList != null) {
                    hasMoreComments = commentList.size() >= pageSize;
                    if (commentList.size() > 0) {
                        List<FoodViewComment> oldList = commentAdapter.getItems();
                        FoodSecondActivity.this.commentList = commentList;
                        updateCommentDiff(oldList, commentList);
                        commentTopicText.setVisibility(View.VISIBLE);
                        if (Integer.valueOf(foodView.getComment_sum()) <= 1) {
                            commentTopicText
                                    .setText(foodView.getComment_sum() + getResources().getString(R.string.comment));
                        } else {
                            commentTopicText.setText(
                                    foodView.getComment_sum() + getResources().getString(R.string.comments));
                        }
                        commentCount = Integer.parseInt(foodView.getComment_sum());
                    }
                } else {
                    hasMoreComments = false;
                }
            }

            @Override
            public void onCompleted() {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };
        MyApp.mainApiClient.getApi()
                .commentList(ParamSigner.sign(requestParams))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Loads the entry for the current requestParams, including the chosen language, and restarts
     * comment paging at page 1. isRefreshData is false for the first load and for retries, which
     * show the error view on a non-HTTP failure; true is a silent refresh. HTTP 404 shows the
     * deleted-entry notice, and other HTTP codes use the subscriber's default handling.
     */
    private void loadFoodDetail(boolean isRefreshData) {
        noDataText.setVisibility(View.GONE);
        try {
            page = 1;
            requestParams.put("page", page);
            ProgressSubscriber subscriber = new ProgressSubscriber(this) {
                @Override
                public void onNext(Object baseModel) {
                    final FoodView foodView = (FoodView) baseModel;

                    // The live-video cover is used when present, and the first picture otherwise;
                    // the first picture must exist when there is no live cover.
                    String foodImg;
                    if (TextUtils.isEmpty(foodView.getFoodlivepic())) {
                        foodImg = foodView.getPiclist().get(0).getFoodurl_photo();
                    } else {
                        foodImg = foodView.getFoodlivepic();
                    }
                    // Four images for the share card: cover, author avatar, icon and auth icon, in
                    // that order.
                    List<String> urlList = new ArrayList<>();
                    urlList.add(foodImg);
                    urlList.add(foodView.getHeadpic());
                    urlList.add(foodView.getIcon());
                    urlList.add(foodView.getAuth_icon());
                    shareBitmaps.clear();

                    // The map runs the four Glide downloads one after another on the io thread, so
                    // indexes 0 to 3 are filled in order. A failed download still adds null, which
                    // keeps the later images at their positions. Integer.MIN_VALUE is Glide's
                    // value for the original image size.
                    Observable.from(urlList).map(new Func1<String, Bitmap>() {
                        @Override
                        public Bitmap call(String s) {
                            Bitmap bitmap = null;
                            try {
                                bitmap = Glide.with(FoodSecondActivity.this).asBitmap().load(s)
                                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            }
                            if (s.equals(urlList.get(0))) {
                                shareBitmaps.add(0, bitmap);
                            } else if (s.equals(urlList.get(1))) {
                                shareBitmaps.add(1, bitmap);
                            } else if (s.equals(urlList.get(2))) {
                                shareBitmaps.add(2, bitmap);
                            } else {
                                shareBitmaps.add(3, bitmap);
                            }

                            return bitmap;
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ProgressSubscriber<Bitmap>(FoodSecondActivity.this) {
                                @Override
                                public void onNext(Bitmap bitmap) {

                                }
                            });

                    // The share card's background follows the same live-cover-first rule as the
                    // cover image above.
                    if (TextUtils.isEmpty(foodView.getFoodlivepic())) {
                        foodCard.setImgBg(foodView.getPiclist().get(0).getFoodurl_photo());

                    } else {
                        foodCard.setImgBg(foodView.getFoodlivepic());

                    }
                    foodCard.setImgIcon(foodView.getIcon());
                    foodCard.setImgHeader(foodView.getHeadpic());
                    foodCard.setImgLabel(foodView.getAuth_icon());
                    foodCard.setName(foodView.getNick_name());
                    foodCard.setSubName(UserInfoFormatter.buildSubName(foodView.getUnit(),
                            foodView.getDuty(), null, foodView.getRole(),
                            FoodSecondActivity.this));
                    foodCard.setFoodTitle(foodView.getFood_name());
                    foodCard.setFoodDetials(foodView.getContent());
                    foodCard.setFoodId(foodView.getId());
                    foodCard.setFicList(foodView.getMembers());
                    foodCard.setFoodUrl(foodView.getShare().getShare_link());
                    // The food name is also kept on the application object, as "" when the entry
                    // has none.
                    if (TextUtils.isEmpty(foodView.getFood_name())) {
                        MyApp.currentFoodName = "";
                    } else {
                        MyApp.currentFoodName = foodView.getFood_name();
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("food_id", foodId);
                    map.put("food_name", foodView.getFood_name());
                    map.put("author_id", foodView.getUid());
                    map.put("author_name", foodView.getNick_name());
                    AnalyticsTracker.getInstance().track(map, "viewFoodDetail");

                    // Binding the views comes last, after the share card data and the analytics
                    // event have been filled from the same response.
                    bindFoodDetail(foodView);
                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof HttpcodeException) {
                        if (((HttpcodeException) e).getCode() == 404) {
                            deleteTipLayout.setVisibility(View.VISIBLE);
                        } else {
                            super.onError(e);
                        }
                    } else if (!isRefreshData) {
                        loadingView.setVisibility(View.GONE);
                        errorNetView.setVisibility(View.VISIBLE);
                    }
                }
            };
            MyApp.mainApiClient.getApi()
                    .foodDetail(ParamSigner.sign(requestParams))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(subscriber);
            // The network state check is shown only for a first load, so silent refreshes do not
            // flash the loading or error view.
            if (!isRefreshData) {
                ErrorViewUtil.checkNetwork(FoodSecondActivity.this, loadingView, errorNetView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the recommended foods with an empty signed map and hides the section when the result
     * is null or empty.
     */
    public void loadRecommendFoods() {
        ProgressSubscriber subscriber = new ProgressSubscriber(this) {

            @Override
            public void onNext(Object o) {
                List<FoodRecommend> foodRecommendList = (List<FoodRecommend>) o;
                if (foodRecommendList == null || foodRecommendList.size() == 0) {
                    commendLayout.setVisibility(View.GONE);
                } else {
                    commendLayout.setVisibility(View.VISIBLE);
                    bindRecommendCards(foodRecommendList);

                }
            }
        };


        MyApp.mainApiClient.getApi().recommendFoods(ParamSigner.sign(new HashMap()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);

    }


    /**
     * Fills up to three related-news slots from the list, one per item. des selects the kind:
     * "liveview" prefixes a live label and shows signups, current viewers or past viewers for live
     * states "0", "1" and "2"; "" and "articlesview" show the add time; "videoview" shows play
     * count and duration. addtime is in seconds and is multiplied by 1000 before formatting. Each
     * slot's blank spacer is shown only when a later slot is filled, so the last visible item has
     * no gap under it.
     */
    private void bindNewsItems(final ArrayList<FoodViewNews> news) {

        int count = news.size();

        if (count > 0) {

            newsOneLayout.setVisibility(View.VISIBLE);
            newsOneBlank.setVisibility(View.GONE);
            MyApp.appHelper.loadUrl(newsOneImage, news.get(0).getPicnewurl());
            newsOneName.setText(news.get(0).getStitle());
            newsOneVideoType.setVisibility(View.GONE);
            // The text equality checks expect des and livestate to be non-null.
            if (news.get(0).getDes().equals("liveview")) {
                newsOneTitle.setText(EmojiFormatter.prependLabel(getString(R.string.live_font),
                        news.get(0).getTitle(), this));
                newsOneLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        newsOneLayout.setClickable(false);
                        JumpUtil
                                .toLive(news.get(0).getId(),
                                        Integer.parseInt(news.get(0).getLivestate()), "",
                                        FoodSecondActivity.this);
                        newsOneLayout.setClickable(true);
                    }
                });
                if (news.get(0).getLivestate().equals("0")) {
                    newsOneTime.setText(
                            news.get(0).getSignupnum() + getString(R.string.live_font_yijingbaoming));
                } else if (news.get(0).getLivestate().equals("1")) {
                    newsOneTime.setText(news.get(0).getLivingpeoplecount()
                            + getString(R.string.live_font_nowwatch));
                } else if (news.get(0).getLivestate().equals("2")) {
                    newsOneTime.setText(TextSpanUtils.formatCountWithUnit(
                            news.get(0).getHistorypeoplecount(),
                            getString(R.string.live_font_yijingwatch)));
                }
                newsOneLiveIcon.setVisibility(View.VISIBLE);

            } else if (news.get(0).getDes().equals("")) {
                newsOneTitle.setText(news.get(0).getTitle());
                String time = DateUtil.formatDotDateFromString("" + Long.parseLong(news.get(0).getAddtime()) * 1000L);
                newsOneTime.setText(time);
                newsOneLiveIcon.setVisibility(View.GONE);
                newsOneLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtil.toNews(news.get(0).getId(), FoodSecondActivity.this, "Dish_Recommend");
                    }
                });
            } else if (news.get(0).getDes().equals("articlesview")) {
                newsOneTitle.setText(EmojiFormatter.prependLabel(getString(R.string.new_itme_article), news.get(0).getTitle(), this));

                String time = DateUtil.formatDotDateFromString("" + Long.parseLong(news.get(0).getAddtime()) * 1000L);
                newsOneTime.setText(time);
                newsOneLiveIcon.setVisibility(View.GONE);
                newsOneLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtil.toArticle(FoodSecondActivity.this, news.get(0).getId());
                    }
                });
            } else if (news.get(0).getDes().equals("videoview")) {
                newsOneTitle.setText(EmojiFormatter.prependLabel(getString(R.string.new_itme_video), news.get(0).getTitle(), this));
                newsOneTime.setText(news.get(0).getPlay_num() + " " + appContext.getResources().getString(R.string.play_num));
                newsOneVideoType.setVisibility(View.VISIBLE);
                // The video length is parsed from text as a number of seconds before formatting.
                newsOneVideoType.setText(Strings.secondToTsxt(Long.parseLong(news.get(0).getVideo_time())));
                newsOneLiveIcon.setVisibility(View.VISIBLE);
                newsOneLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtil.toVideo(news.get(0).getId(), FoodSecondActivity.this);
                    }
                });
            }
        }

        // Filling the second slot also shows the spacer under the first.
        if (count > 1) {
            newsTwoLayout.setVisibility(View.VISIBLE);
            newsOneBlank.setVisibility(View.VISIBLE);
            newsTwoBlank.setVisibility(View.GONE);
            MyApp.appHelper.loadUrl(newsTwoImage, news.get(1).getPicnewurl());
            newsTwoName.setText(news.get(1).getStitle());
            newsTwoVideoType.setVisibility(View.GONE);
            if (news.get(1).getDes().equals("liveview")) {
                newsTwoTitle.setText(EmojiFormatter.prependLabel(getString(R.string.live_font),
                        news.get(1).getTitle(), this));
                newsTwoLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        newsTwoLayout.setClickable(false);

                        JumpUtil
                                .toLive(news.get(1).getId(),
                                        Integer.parseInt(news.get(1).getLivestate()), "",
                                        FoodSecondActivity.this);
                        newsTwoLayout.setClickable(true);
                    }
                });
                if (news.get(1).getLivestate().equals("0")) {
                    newsTwoTime.setText(
                            news.get(1).getSignupnum() + getString(R.string.live_font_yijingbaoming));

                } else if (news.get(1).getLivestate().equals("1")) {
                    newsTwoTime.setText(news.get(1).getLivingpeoplecount()
                            + getString(R.string.live_font_nowwatch));
                } else if (news.get(1).getLivestate().equals("2")) {
                    newsTwoTime.setText(TextSpanUtils.formatCountWithUnit(
                            news.get(1).getHistorypeoplecount(),
                            getString(R.string.live_font_yijingwatch)));
                }
                newsTwoLiveIcon.setVisibility(View.VISIBLE);

            } else if (news.get(1).getDes().equals("")) {
                newsTwoTitle.setText(news.get(1).getTitle());
                String time = DateUtil.formatDotDateFromString("" + Long.parseLong(news.get(1).getAddtime()) * 1000L);
                newsTwoTime.setText(time);
                newsTwoLiveIcon.setVisibility(View.GONE);
                newsTwoLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtil.toNews(news.get(1).getId(), FoodSecondActivity.this, "Dish_Recommend");
                    }
                });
            } else if (news.get(1).getDes().equals("articlesview")) {
                newsTwoTitle.setText(EmojiFormatter.prependLabel(getString(R.string.new_itme_article), news.get(1).getTitle(), this));
                String time = DateUtil.formatDotDateFromString("" + Long.parseLong(news.get(1).getAddtime()) * 1000L);
                newsTwoTime.setText(time);
                newsTwoLiveIcon.setVisibility(View.GONE);
                newsTwoLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtil.toArticle(FoodSecondActivity.this, news.get(1).getId());
                    }
                });
            } else if (news.get(1).getDes().equals("videoview")) {
                newsTwoTitle.setText(EmojiFormatter.prependLabel(getString(R.string.new_itme_video), news.get(1).getTitle(), this));
                newsTwoTime.setText(news.get(1).getPlay_num() + " " + appContext.getResources().getString(R.string.play_num));
                newsTwoVideoType.setVisibility(View.VISIBLE);
                newsTwoVideoType.setText(Strings.secondToTsxt(Long.parseLong(news.get(1).getVideo_time())));
                newsTwoLiveIcon.setVisibility(View.VISIBLE);
                newsTwoLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtil.toVideo(news.get(1).getId(), FoodSecondActivity.this);
                    }
                });
            }
        }

        // The third slot chooses its target by live state: "0" and "2" open the live detail page,
        // and "1" enters the live room when the price is "0.00" or the user has signed up, and
        // opens the detail page otherwise.
        if (count > 2) {
            newsThreeLayout.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(newsThreeImage, news.get(2).getPicnewurl());
            newsThreeName.setText(news.get(2).getStitle());
            newsThreeVideoType.setVisibility(View.GONE);
            newsTwoBlank.setVisibility(View.VISIBLE);
            if (news.get(2).getDes().equals("liveview")) {
                newsThreeTitle.setText(EmojiFormatter.prependLabel(getString(R.string.live_font),
                        news.get(2).getTitle(), this));
                if (news.get(2).getLivestate().equals("0")) {

                    newsThreeTime
                            .setText(news.get(2).getSignupnum() + getString(R.string.live_font_yijingbaoming));
                    newsThreeLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpUtil.toLiveDetail(news.get(2).getId(), FoodSecondActivity.this);
                        }
                    });
                } else if (news.get(2).getLivestate().equals("1")) {
                    newsThreeTime
                            .setText(news.get(2).getLivingpeoplecount() + getString(R.string.live_font_nowwatch));
                    newsThreeLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!TextUtils.isEmpty(news.get(2).getPrice()) && news.get(2).getPrice().equals("0.00")) {
                                JumpUtil.toLiveRoom(news.get(2).getId(), FoodSecondActivity.this);
                            } else if (news.get(2).getSignupstatus().equals("1")) {
                                JumpUtil.toLiveRoom(news.get(2).getId(), FoodSecondActivity.this);
                            } else {
                                JumpUtil.toLiveDetail(news.get(2).getId(), FoodSecondActivity.this);
                            }
                        }
                    });
                } else if (news.get(2).getLivestate().equals("2")) {
                    newsThreeTime.setText(TextSpanUtils.formatCountWithUnit(
                            news.get(2).getHistorypeoplecount(),
                            getString(R.string.live_font_yijingwatch)));
                    newsThreeLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpUtil.toLiveDetail(news.get(2).getId(), FoodSecondActivity.this);
                        }
                    });
                }
                newsThreeLiveIcon.setVisibility(View.VISIBLE);
            } else if (news.get(2).getDes().equals("")) {
                newsThreeTitle.setText(news.get(2).getTitle());
                String time = DateUtil.formatDotDateFromString("" + Long.parseLong(news.get(2).getAddtime()) * 1000L);
                newsThreeTime.setText(time);
                newsThreeLiveIcon.setVisibility(View.GONE);
                newsThreeLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtil.toNews(news.get(2).getId(), FoodSecondActivity.this, "Dish_Recommend");
                    }
                });
            } else if (news.get(2).getDes().equals("articlesview")) {
                newsThreeTitle.setText(EmojiFormatter.prependLabel(getString(R.string.new_itme_article), news.get(2).getTitle(), this));
                String time = DateUtil.formatDotDateFromString("" + Long.parseLong(news.get(2).getAddtime()) * 1000L);
                newsThreeTime.setText(time);
                newsThreeLiveIcon.setVisibility(View.GONE);
                newsThreeLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtil.toArticle(FoodSecondActivity.this, news.get(2).getId());
                    }
                });
            } else if (news.get(2).getDes().equals("videoview")) {
                newsThreeTitle.setText(EmojiFormatter.prependLabel(getString(R.string.new_itme_video), news.get(2).getTitle(), this));
                newsThreeTime.setText(news.get(2).getPlay_num() + " " + appContext.getResources().getString(R.string.play_num));
                newsThreeVideoType.setVisibility(View.VISIBLE);
                newsThreeVideoType.setText(Strings.secondToTsxt(Long.parseLong(news.get(2).getVideo_time())));
                newsThreeLiveIcon.setVisibility(View.VISIBLE);
                newsThreeLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtil.toVideo(news.get(2).getId(), FoodSecondActivity.this);
                    }
                });
            }

        }
    }

    private void resetTabState(int tab) {
    }

    /**
     * Handles the owner's editor popup. Every branch closes the popup, and the first action also
     * asks to confirm the delete.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.layout.myeditor_pop:
                if (morePopup != null) {
                    morePopup.dismiss();
                }
                break;
            case R.id.myeditor_change_head_pop:
                if (morePopup != null) {
                    morePopup.dismiss();
                }

                break;
            case R.id.myeditor_pop_ca:
                confirmDeleteComment();
                if (morePopup != null) {
                    morePopup.dismiss();
                }

                break;
            case R.id.myeditor_pop_dis:
                if (morePopup != null) {
                    morePopup.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks once more before deleteComment sends the delete request.
     */
    public void confirmDeleteComment() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.suredelte));
        builder.setPositiveButton(getString(R.string.upload_dialog_sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteComment();
                    }
                });
        builder.setNegativeButton(getString(R.string.upload_dialog_quit),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Deletes the current food, starting with is_del "0". On success it marks "isChange" in the
     * cache, returns RESULT_OK, posts a DataChangeEvent carrying the food id so other screens can
     * drop the entry, and finishes. Code 3 means the delete is refused and code 4 leads to the
     * confirmation that resends with is_del "1".
     */
    public void deleteComment() {
        String uid = MyApp.userInfo.getUid();
        HashMap params = new HashMap();
        params.put("uid", uid);
        params.put("", foodId);
        params.put("is_del", "0");

        params = (HashMap) ParamSigner.sign(params);

        ProgressSubscriber subscriber = new ProgressSubscriber(this) {
            @Override
            public void onNext(Object o) {
                CacheHelper.putBoolean(FoodSecondActivity.this, "isChange", true);
                Intent intent = new Intent();
                intent.putExtra("", 1);
                setResult(RESULT_OK, intent);

                DataChangeEvent dataChangeEvent = new DataChangeEvent(true, false, true, foodId);
                RxBus.getInstance().post(dataChangeEvent);
                Log.d("FoodSecondActivity", "" + foodId);
                FoodSecondActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpcodeException) {
                    if (((HttpcodeException) e).getCode() == 3) {
                        showCannotDeleteDialog();
                    } else if (((HttpcodeException) e).getCode() == 4) {
                        showDeleteFoodDialog();
                    }
                }
            }
        };
        MyApp.mainApiClient.getFoodApi()
                .deleteFood(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);

    }


    /**
     * Fills every section of the page from one detail response and is called again after each
     * silent reload, including after a language change. It decides which of the praise, comment
     * and reward sections are visible, rebuilds the comment adapter and resets comment paging
     * state. The server's number fields arrive as text and are parsed here, so they must hold
     * digits.
     */
    public void bindFoodDetail(final FoodView foodView) {

        if (foodView.getCorner_icons() == null || foodView.getCorner_icons().size() == 0) {
            iconListView.setVisibility(View.GONE);
        } else {
            iconListView.setVisibility(View.VISIBLE);
            // The list the adapter wraps is refilled in place rather than replaced, so
            // notifyDataSetChanged is enough.
            cornerIcons.clear();
            cornerIcons.addAll(foodView.getCorner_icons());
            cornerIconAdapter.notifyDataSetChanged();
        }

        // The placeholder picture filled from the extras is hidden once the real banner has data.
        trainsImage.setVisibility(View.GONE);


        notEditFlag = foodView.getNot_edit();

        // These text comparisons expect point_out and is_look to be non-null.
        if (foodView.getPoint_out().equals("1")) {
            appreciateHelpImage.setVisibility(View.VISIBLE);
        } else {
            appreciateHelpImage.setVisibility(View.GONE);
        }

        if (foodView.getIs_look().equals("1")) {

            // The reward section also needs WalletCheckUtil to allow it on this device.
            if (WalletCheckUtil.shouldHide(this)) {
                appreciateLayout.setVisibility(View.GONE);
            } else {
                appreciateLayout.setVisibility(View.VISIBLE);
            }
        } else {
            appreciateLayout.setVisibility(View.GONE);
        }

        loadingView.setVisibility(View.GONE);
        // Stored before bindPictures and the listeners below run, because they read the field
        // rather than the parameter.
        this.foodView = foodView;
        // The owner case also changes the attention button into an edit button further down.
        if (foodView.getUid().equals(MyApp.userInfo.getUid())) {
            flag = "myCenter";
        }
        if (Integer.parseInt(foodView.getLikestatus()) == 1) {
            collectButton.setBackgroundResource(R.mipmap.teb_collection_selected);
            collectAnimationButton.setBackgroundResource(R.mipmap.teb_collection_selected);
        }
        if (Integer.parseInt(foodView.getPs()) == 1) {
            zanButton.setBackgroundResource(R.mipmap.icon_ingood);
            zanAnimationButton.setBackgroundResource(R.mipmap.icon_ingood);
        }


        // An absent or "0" comment_sum hides the comment header and stops paging; otherwise
        // commentCount starts from this value.
        if (!TextUtils.isEmpty(foodView.getComment_sum()) && !foodView.getComment_sum().equals("0")) {
            hasComments = true;
            commentTopicText.setVisibility(View.VISIBLE);
            if (Integer.valueOf(foodView.getComment_sum()) <= 1) {
                commentTopicText.setText(foodView.getComment_sum() + getString(R.string.comment));
            } else {
                commentTopicText.setText(foodView.getComment_sum() + getString(R.string.comments));
            }
            commentCount = Integer.parseInt(foodView.getComment_sum());


        } else {
            commentTopicText.setVisibility(View.GONE);
            hasComments = false;
            hasMoreComments = false;
        }

        if (!TextUtils.isEmpty(foodView.getZan()) && !foodView.getZan().equals("0")) {
            hasZan = true;
            approvalTopicText.setVisibility(View.VISIBLE);
            if (Integer.valueOf(foodView.getZan()) <= 1) {
                approvalTopicText.setText(foodView.getZan() + getString(R.string.zan));
            } else {
                approvalTopicText.setText(foodView.getZan() + getString(R.string.zans));
            }
            zanCountText.setText(DateTextUtil.formatCount(Integer.parseInt(foodView.getZan())));
        } else {
            approvalTopicText.setVisibility(View.GONE);
            hasZan = false;
        }

        if (!TextUtils.isEmpty(foodView.getLikenum()) && !foodView.getLikenum().equals("0")) {
            collectCountText.setText(DateTextUtil.formatCount(Integer.parseInt(foodView.getLikenum())));
        }

        bindPictures();


        // Each list shows a one-line empty tip instead of an empty list when its data is null or
        // empty.
        if (foodView.getIngredients() == null || foodView.getIngredients().size() == 0) {
            materialList.setAdapter(new EmptyTipAdapter(FoodSecondActivity.this, getString(R.string.no_main)));
        } else {

            materialList.setAdapter(new IngredientAdapter2(FoodSecondActivity.this,
                    foodView.getIngredients()));
        }

        if (foodView.getAccessories() == null || foodView.getAccessories().size() == 0) {
            accessoriesList.setAdapter(new EmptyTipAdapter(FoodSecondActivity.this, getString(R.string.no_fu)));
        } else {

            accessoriesList.setAdapter(new IngredientAdapter2(FoodSecondActivity.this,
                    foodView.getAccessories()));
        }

        if (foodView.getSeasoning() == null || foodView.getSeasoning().size() == 0) {
            seasoningList.setAdapter(new EmptyTipAdapter(FoodSecondActivity.this, getString(R.string.no_tiao)));
        } else {

            seasoningList.setAdapter(new IngredientAdapter2(FoodSecondActivity.this,
                    foodView.getSeasoning()));
        }

        if (foodView.getStep() == null || foodView.getStep().size() == 0) {
            methodList.setAdapter(new EmptyTipAdapter(FoodSecondActivity.this, getString(R.string.no_make)));
        } else {
            // The step adapter reads foodView.getStep on each call, so it follows the entry stored
            // above.
            methodList.setAdapter(new MakeStepAdapter());
        }

        // A non-empty list replaces praiseList by reference, and ZanAdapter reads that field, so
        // notifying is enough; an empty list hides the row.
        if (foodView.getPraiselist().size() != 0) {
            praiseList = foodView.getPraiselist();
            praiseAdapter.notifyDataSetChanged();
        } else {
            praiseListView.setVisibility(View.GONE);
        }

        if (foodView.getNews().size() != 0) {

            recommendLayout.setVisibility(View.VISIBLE);
            bindNewsItems(foodView.getNews());
        } else {
            recommendLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(foodView.getFood_name())) {
            foodNameText.setText(foodView.getFood_name());
        }
        if (!TextUtils.isEmpty(foodView.getNick_name())) {
            headerNameText.setText(foodView.getNick_name());
        }

        if (foodView.getMembers() != null && foodView.getMembers().size() > 0) {
            ficRecycler.setVisibility(View.VISIBLE);
            ficRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            ficRecycler.setAdapter(new FicAdapter(foodView.getMembers(), this, false));

        } else {
            ficRecycler.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(foodView.getAuth_icon())) {
            authIconView.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(authIconView, foodView.getAuth_icon());
        } else {
            authIconView.setVisibility(View.GONE);
        }

        // Only the first experience line is shown in the header.
        if (foodView.getExperience() != null && foodView.getExperience().size() != 0) {
            String content = foodView.getExperience().get(0);
            UserInfoFormatter.bindInfo(foodView.getUnit(),
                    foodView.getDuty(), content, foodView.getRole(),
                    headerInfoText, this);
        } else {
            UserInfoFormatter.bindInfo(foodView.getUnit(),
                    foodView.getDuty(), null, foodView.getRole(),
                    headerInfoText, this);
        }

        if (!TextUtils.isEmpty(foodView.getHeadpic())) {
            MyApp.appHelper.loadUrlAvatar(headerBgImage, foodView.getHeadpic());
        }

        if (!TextUtils.isEmpty(foodView.getContent())) {

            EmojiContentFiller.setContent(foodView.getContent(), this, detailText, null);
            detailText.setVisibility(View.VISIBLE);
        } else {
            detailText.setVisibility(View.GONE);
        }

        // Non-owners see one of three follow states from the parsed fs value: 1, 2, or any other
        // number for the add style.
        if (foodView.getUid().equals(MyApp.userInfo.getUid())) {
            attentionButton.setBackgroundResource(R.mipmap.my_work_write);
        } else {
            int fs = Integer.parseInt(foodView.getFs());
            if (fs == 1) {
                attentionButton.setBackgroundResource(R.mipmap.user_following);
            } else if (fs == 2) {
                attentionButton.setBackgroundResource(R.mipmap.user_followed_eachother);
            } else {
                attentionButton.setBackgroundResource(R.mipmap.addfollow);
                FollowButtonStyler.applyAddStyle(attentionButton);
            }
        }
        // The listener reads the stored entry at click time rather than the parameter, so it acts
        // on the entry from the latest load. The owner opens the edit screen only when not_edit is
        // "0" and sets needRefresh so onResume reloads afterwards; other users toggle follow, and
        // the returned value is stored back on the entry.
        attentionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FoodView currentFood = FoodSecondActivity.this.foodView;
                if (currentFood.getUid().equals(MyApp.userInfo.getUid())) {
                    if (notEditFlag.equals("0")) {
                        goUpload(currentFood);
                        needRefresh = true;
                    } else {
                        showCannotEditDialog();
                    }
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("food_id", foodId);
                    map.put("affected_user_id", currentFood.getUid());
                    map.put("nickname", currentFood.getNick_name());
                    AnalyticsTracker.getInstance().track(map, "foodFollowUser");

                    currentFood.setFs(
                            FollowHelper.toggleFollowButton(FoodSecondActivity.this, currentFood.getUid(), attentionButton,
                                    currentFood.getFs()));

                }

            }
        });

        ArrayList<ProductTrialBean.VendorBean> vendorBeans = new ArrayList<>();

        vendorBeans = foodView.getVendor();


        if (vendorBeans != null) {
            int vendoeSize = vendorBeans.size();

            // The reward grid uses the same density-based column count as refreshAppreciate, and
            // its adapter is limited to two rows (num * 2). For example, at density 2.0 there are
            // 8 columns; 20 vendors exceed 16, so the text shows point_count, while 5 vendors give
            // a 5-column grid.
            if (vendoeSize > 0) {
                appreciateRecycler.setVisibility(View.VISIBLE);
                int num;
                float sizeType = ScreenDisplayUtils.getDensity();
                Log.d("FoodSecondActivity", "screenDensity:" + sizeType);
                if (sizeType >= 3.0f) {
                    num = 9;
                } else if (sizeType >= 2.0f) {
                    num = 8;
                } else if (sizeType < 2.0f) {
                    num = 7;
                } else {
                    num = 9;
                }
                appreciateAdapter = new FoodAppreciateAdapter(vendorBeans, num * 2);
                appreciateCount = Integer.parseInt(foodView.getPoint_count());
                if (vendoeSize > num * 2) {
                    appreciateCountText.setVisibility(View.VISIBLE);
                    appreciateCountText.setText(String.format(getString(R.string.appreciate_people_count), appreciateCount));
                } else {
                    appreciateCountText.setVisibility(View.GONE);
                }
                if (vendoeSize >= num) {
                    // Vertical scrolling is turned off so the grid lays out at full height inside
                    // the page's scroll view.
                    appreciateRecycler.setLayoutManager(new GridLayoutManager(this, num) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                } else {
                    appreciateRecycler.setLayoutManager(new GridLayoutManager(this, vendoeSize));
                }

                appreciateRecycler.setAdapter(appreciateAdapter);
            } else {
                appreciateRecycler.setVisibility(View.GONE);
            }
        }


        loadingView.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.VISIBLE);
        // The comment adapter is rebuilt on every bind, and a full first page of 10 or more turns
        // paging on.
        if (foodView.getComments() != null) {
            commentList = foodView.getComments();
            hasMoreComments = commentList.size() >= pageSize;
            // The comment list does not scroll by itself; the page's scroll view does the
            // scrolling and triggers paging at its bottom.
            commentRecycler.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            commentAdapter = new CommentAdapter();
            commentRecycler.setAdapter(commentAdapter);
            commentAdapter.replaceItems(commentList);
        }
        // Only the four combinations of praises and comments decide which rows show: the praise
        // row needs praises, the comment list needs comments, and the header row is hidden only
        // when there are neither.
        if (hasComments && hasZan) {
            praiseListView.setVisibility(View.VISIBLE);
            horizontalBlankView.setVisibility(View.VISIBLE);
            horizontalItemLayout.setVisibility(View.VISIBLE);
            commentRecycler.setVisibility(View.VISIBLE);
            includeLayout.setVisibility(View.VISIBLE);
        } else if (hasZan && !hasComments) {
            praiseListView.setVisibility(View.VISIBLE);
            horizontalBlankView.setVisibility(View.VISIBLE);
            horizontalItemLayout.setVisibility(View.VISIBLE);
            commentRecycler.setVisibility(View.GONE);
            includeLayout.setVisibility(View.VISIBLE);
        } else if (hasComments && !hasZan) {
            horizontalItemLayout.setVisibility(View.VISIBLE);
            praiseListView.setVisibility(View.GONE);
            horizontalBlankView.setVisibility(View.VISIBLE);
            commentRecycler.setVisibility(View.VISIBLE);
            includeLayout.setVisibility(View.VISIBLE);
        } else {
            includeLayout.setVisibility(View.VISIBLE);
            commentRecycler.setVisibility(View.GONE);
            horizontalItemLayout.setVisibility(View.GONE);
        }

        // The language switch appears only when the entry exists in more than one language.
        // Picking a different language writes its id into the shared requestParams, so every later
        // detail and comment request uses it, and then reloads and scrolls to the top.
        if (foodView.getExist_lang() != null && foodView.getExist_lang().size() > 1) {
            changeLangLayout.setVisibility(View.VISIBLE);
            currentLangText.setText(getString(R.string.current_lang) + foodView.getCurrent_lang() + " ,");
            changeLangText.setText(getString(R.string.change_lang));
            RxView.clicks(changeLangText).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    langPopup = LanguagePickerHelper.getInstance().createLanguagePopup(FoodSecondActivity.this.foodView.getExist_lang());
                    LanguagePickerHelper.getInstance().setListener(new LanguagePickerHelper.PickerListener() {
                        @Override
                        public void onLanguageSelected(int i) {
                            FoodView currentFood = FoodSecondActivity.this.foodView;
                            if (!currentFood.getExist_lang().get(i).equals(currentFood.getCurrent_lang())) {

                                requestParams.put("lang_id", currentFood.getExist_lang().get(i).getId());
                                loadFoodDetail(true);
                                loadRecommendFoods();
                            }
                            langPopup.dismiss();
                            scrollView.scrollTo(0, 0);
                        }
                    });
                    if (!langPopup.isShowing()) {
                        langPopup.showAtLocation(backLayout, Gravity.CENTER, 0, 0);
                    } else {
                        langPopup.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Fills the banner from the stored entry and needs the foodView field already set. When the
     * entry has both a live cover and a live video, the video becomes the banner's first item.
     */
    private void bindPictures() {
        if (foodView.getPiclist() != null) {
            ArrayList<String> foodImageUrls = new ArrayList<>();

            if (!TextUtils.isEmpty(foodView.getFoodlivepic()) && !TextUtils.isEmpty(foodView.getFoodlive())) {
                KandV kandV = new KandV();
                kandV.setId(foodView.getFoodlivepic());
                kandV.setName(foodView.getFoodlive());
                foodBanner.setLiveKv(kandV);
            }

            for (int i = 0; i < foodView.getPiclist().size(); i++) {
                foodImageUrls.add(foodView.getPiclist().get(i).getFoodurl_photo());
            }

            if (!TextUtils.isEmpty(foodView.getIcon())) {
                foodBanner.setViewUrls(foodImageUrls);
            } else {
                foodBanner.setViewUrls(foodImageUrls);
            }
            imageUrls = foodImageUrls;
            // With a live cover, banner item 0 is the video, so picture indexes are shifted by
            // one; for example, tapping item 2 opens picture 1. Tapping the video opens nothing.
            foodBanner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (!TextUtils.isEmpty(foodView.getFoodlivepic())) {
                        if (position != 0) {
                            showImageViewer(position - 1, foodView.getNick_name());
                        }
                    } else {
                        showImageViewer(position, foodView.getNick_name());
                    }
                }
            });

            // Auto-play stops only for a single picture with no live cover, since there is nothing
            // to rotate to.
            if (TextUtils.isEmpty(foodView.getFoodlivepic()) && foodView.getPiclist().size() == 1) {
                foodBanner.stopAutoPlay();
            } else {
                foodBanner.startAutoPlay();
            }

        }
    }

    /**
     * Opens the shared comment dialog with the given hint, or sends a signed-out user to login
     * instead. Callers choose which submit button is visible before calling, and that choice
     * decides what the text is sent as.
     */
    public void showCommentInput(String commentHint) {
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            Toast.makeText(this, R.string.longin, Toast.LENGTH_SHORT).show();
            JumpUtil.toLogin(FoodSecondActivity.this);
        } else {

            commentEdit.setHint(commentHint);
            commentEdit.setFocusable(true);
            commentEdit.setFocusableInTouchMode(true);
            commentEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) commentEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(commentEdit, 0);
            emotionDashboard.setVisibility(View.GONE);
            commentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a full-screen viewer at the given picture, building it on first use and toggling it
     * after that. While the popup exists, the circular back image closes the viewer instead of the
     * screen. A background thread downloads each picture, center-cropped at original size, and
     * stamps the seal and the given text in the bottom-right corner when that text is non-empty.
     * When the downloads finish the pager is reset to show those bitmaps. The counter reads
     * "position + 1 / total", so the first of 4 pictures shows "1/4".
     */
    private void showImageViewer(int position, final String watermarkText) {
        imagePosition = position;

        if (imagePopup == null) {

            imagePopupView = LayoutInflater.from(FoodSecondActivity.this)
                    .inflate(R.layout.activity_food_image, null);
            imagePager = (ViewPager) imagePopupView.findViewById(R.id.vp_food_image);
            imageNumberText = (TextView) imagePopupView.findViewById(R.id.tv_number);
            ImageView dismissButton = (ImageView) imagePopupView.findViewById(R.id.pop_dissmiss);
            dismissButton.setVisibility(View.VISIBLE);
            dismissButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (imagePopup != null && imagePopup.isShowing()) {
                        imagePopup.dismiss();
                    }
                }
            });
            Button saveButton = (Button) imagePopupView.findViewById(R.id.bt_down);

            circleBackImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imagePopup != null && imagePopup.isShowing()) {
                        imagePopup.dismiss();
                    }
                }
            });

            imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    imageNumberText.setText((position + 1) + "/" + foodView.getPiclist().size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            imagePager.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imagePopup != null && imagePopup.isShowing()) {
                        imagePopup.dismiss();
                    }
                }
            });

            imagePager.setAdapter(new ImagePagerAdapter());

            Observable.create(new Observable.OnSubscribe<FoodView>() {
                @Override
                public void call(Subscriber<? super FoodView> subscriber) {
                    // A failed download adds nothing, so imageBitmaps stays shorter than the
                    // picture list and ImagePagerAdapter keeps loading those pages by URL.
                    for (int i = 0; i < foodView.getPiclist().size(); i++) {

                        try {
                            Bitmap bitmap = Glide.with(FoodSecondActivity.this).asBitmap().load(foodView.getPiclist().get(i).getFoodurl_photo()).centerCrop()
                                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                            if (!TextUtils.isEmpty(watermarkText)) {
                                Bitmap watermarkBitmap = WatermarkUtils.addBottomRightWatermark(FoodSecondActivity.this, bitmap, BitmapFactory
                                        .decodeResource(getResources(), R.mipmap.mingchuseal), watermarkText);
                                imageBitmaps.add(watermarkBitmap);
                            } else {
                                imageBitmaps.add(bitmap);
                            }

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                    subscriber.onNext(foodView);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<Object>(FoodSecondActivity.this) {
                @Override
                public void onNext(Object o) {
                    // A new adapter makes the pager rebuild its pages, now from the finished
                    // bitmaps, and the viewer then returns to the picture that was opened.
                    imagePager.setAdapter(new ImagePagerAdapter());
                    imagePager.setCurrentItem(imagePosition);
                    imageNumberText.setText((imagePosition + 1) + "/" + foodView.getPiclist().size());
                }
            });

            imagePopup = new PopupWindow(imagePopupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            imagePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            imagePopup.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        }
        if (!imagePopup.isShowing()) {
            imagePopup.showAtLocation(foodBanner, Gravity.CENTER, 0, 0);
            imageNumberText.setText((imagePosition + 1) + "/" + foodView.getPiclist().size());
            imagePager.setCurrentItem(imagePosition);
        } else {
            imagePopup.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner video when leaving, mirroring the restart in onResume.
        if (foodView != null && !TextUtils.isEmpty(foodView.getFoodlive()) && foodBanner.getmVideoView() != null) {
            foodBanner.getmVideoView().pause();
        }
    }

    /**
     * Builds one reply line as author label, reply word, target name and " : text", with three
     * clickable parts. The author label opens the author's page and the target name opens the
     * target's page. The " : text" part opens the operation screen for the user's own reply, or
     * starts a reply to it. For example, with author "abc", a two-character reply word and target
     * "xy", the spans cover 0-3, 5-7 and 7-12 for text "hi". A blank target also blanks the reply
     * word, which leaves the middle span empty.
     */
    private SpannableString buildCommentSpan(String commentAuthorName, String replyToName, String text,
                                             String commendAuthorId, String replyToId, String food_id, String comment_id, final int groupPosition,
                                             final int position) {
        // The author's label gets the identity mark when the author wrote the food
        String authorLabel;
        if (commendAuthorId.equals(foodView.getUid())) {
            authorLabel = commentAuthorName + getString(R.string.comment_identity);
        } else {
            authorLabel = commentAuthorName;
        }

        // A reply to oneself drops the target name. A reply to the food's author gets the identity
        // mark on the target name.
        if (replyToId.equals(foodView.getUid())) {
            if (commendAuthorId.equals(replyToId)) {
                replyToName = "";
            } else {
                replyToName = replyToName + getString(R.string.comment_identity);
            }
        } else {
            if (commendAuthorId.equals(replyToId)) {
                replyToName = "";
            }
        }

        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.toUserPage(commendAuthorId, FoodSecondActivity.this);
            }
        };

        OnClickListener listener1 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtil.toUserPage(replyToId, FoodSecondActivity.this);
            }
        };
        OnClickListener listener2 = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping your own reply opens the operation screen and records its group and
                // reply index for onActivityResult code 1.
                if (commendAuthorId.equals(MyApp.userInfo.getUid())) {
                    JumpUtil.toCommentOperation(FoodSecondActivity.this,
                            commentList.get(groupPosition).getReply().get(position).id, "2", "", text);
                    replyGroupPos = groupPosition;
                    replyPos = position;
                } else {
                    String commentHint =
                            getString(R.string.me_reply) + commentAuthorName + ":";
                    // Replies to a reply use the third submit button; its listener is replaced on
                    // every tap, so it always posts under the group captured for the reply tapped
                    // last.
                    submitButton2.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.GONE);
                    submitButton1.setVisibility(View.GONE);
                    showCommentInput(commentHint);

                    submitButton2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitButton2.setClickable(false);
                            commentEdit.getText();
                            String uid = MyApp.userInfo.getUid();
                            replyTargetPos = groupPosition;
                            // The reply goes to the reply's author. The parent comment's id and
                            // the tapped reply's id are passed on as postReply's ownerId and
                            // ispid.
                            postReply(MyApp.userInfo.getNick_name(), commentAuthorName, foodId,
                                    commentEdit.getText().toString(), uid, commendAuthorId, food_id, comment_id);
                        }
                    });
                }
            }

        };
        String replyAction = TextUtils.isEmpty(replyToName) ? "" : getString(R.string.me_reply);
        String emotion = " : " + text;
        SpannableString spanString =
                new SpannableString(authorLabel + replyAction + replyToName + emotion);
        int length1 = authorLabel.length();
        int length2 = authorLabel.length() + replyAction.length();
        int length3 = authorLabel.length() + replyToName.length() + replyAction.length();
        int length4 = authorLabel.length() + replyAction.length() + replyToName.length();
        int length5 = authorLabel.length() + replyToName.length() + replyAction.length() +
                emotion.length();

        if (length1 >= 0) {
            spanString.setSpan(new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(""));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);

                }
            }, 0, length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (replyAction.length() >= 0) {
                spanString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(""));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        listener1.onClick(widget);

                    }

                }, length2, length3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (emotion.length() >= 0) {
                    spanString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor(""));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            listener2.onClick(widget);
                        }

                    }, length4, length5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return spanString;
    }

    /**
     * Share results go to the Umeng share API first, and each request code is then handled as
     * below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // The operation screen reports "delete". With replyPos -2 the whole comment
                    // goes, and the count drops by its replies plus one: 10 with 3 replies becomes
                    // 6. Otherwise one reply goes and the count drops by one.
                    if ("delete".equals(data.getExtras().getString("result"))) {
                        if (replyPos == -2) {
                            int deleteCount = 0;
                            if (commentList.get(replyGroupPos).getReply() != null)
                                deleteCount = commentList.get(replyGroupPos).getReply().size();
                            commentList.remove(replyGroupPos);
                            commentCount = commentCount - deleteCount - 1;
                        } else {
                            if (replyGroupPos >= 0 && replyPos >= 0) {
                                commentList.get(replyGroupPos).getReply().remove(replyPos);
                            }
                            commentCount--;
                        }
                        // With no comments left, the whole entry is reloaded so bindFoodDetail
                        // hides the section. Otherwise the label is updated locally and the list
                        // rebound, and the stored indexes are cleared.
                        if (commentCount <= 0) {
                            hasComments = false;
                            reloadCommentsDelayed();
                            break;
                        } else {
                            if (commentCount <= 3) {
                                noDataText.setVisibility(View.INVISIBLE);
                            }
                            Integer comment_sum = commentCount;
                            if (Integer.valueOf(comment_sum) <= 1) {
                                commentTopicText.setText(
                                        comment_sum + getResources().getString(R.string.comment));
                            } else {
                                commentTopicText.setText(
                                        comment_sum + getResources().getString(R.string.comments));
                            }
                            commentAdapter.replaceItems(commentList);
                            replyPos = -1;
                            replyGroupPos = -1;
                        }
                    }

                    scrollView.loadFinished();
                }
                break;
            case 202:

                // After a login started from a praise tap, each queued praise is sent. A value of
                // "clickzan" marks a food praise whose key is id and flag joined by a dot: "123.1"
                // gives id "123" and flag "1". Any other value is a comment praise keyed by the
                // comment id, with its row taken from the cached "position". The queue is then
                // emptied so nothing is sent twice.
                if (MyApp.userInfo.getUid() != null) {
                    Map<String, String> strObj = CacheHelper.getStringMap(FoodSecondActivity.this, "");
                    for (Map.Entry<String, String> entry : strObj.entrySet()) {
                        // This local shadows the field and holds the cached key, not necessarily
                        // the food shown here.
                        String foodId = entry.getKey();
                        String uid = MyApp.userInfo.getUid();
                        String zanValue = entry.getValue();
                        String authToken = MyApp.userInfo.getAuth_token();
                        if (zanValue.equals("clickzan")) {
                            String id = foodId.substring(0, foodId.indexOf("."));
                            String flag = foodId.substring(foodId.lastIndexOf(".") + 1);

                            zanButton.setBackgroundResource(R.mipmap.icon_ingood);
                            zanCountText.setText(DateTextUtil.formatCount(Integer.parseInt(foodView.getZan()) + 1));
                            ZanHelper.sendZan(FoodSecondActivity.this, flag, id, uid, authToken);
                        } else {
                            String commentId = foodId.substring(0);
                            int commentPos = CacheHelper.getInt(FoodSecondActivity.this, "position", 0);
                            // The comment's count goes up by one and it is marked as praised
                            // before the request is sent, so the row updates at once.
                            commentList.get(commentPos).setZan(String.valueOf(
                                    Integer.parseInt(commentList.get(commentPos).getZan()) +
                                            1));
                            commentList.get(commentPos).setPs("1");
                            commentAdapter.notifyDataSetChanged();

                            ZanHelper.sendZan(FoodSecondActivity.this, "9", commentId, uid, authToken);
                        }
                    }
                    CacheHelper.putStringMap(FoodSecondActivity.this, "", new HashMap<String, String>());
                }

                break;

            case 203:
                if (resultCode == RESULT_OK) {
                    Toast.makeText(FoodSecondActivity.this, getString(R.string.pop_food_toast_tip),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case 204:
                // Reached after the login started from the popup for a signed-out user, so the
                // popup's action is continued without a second tap.
                Intent intent = new Intent(FoodSecondActivity.this, FoodPeachActivity.class);
                intent.putExtra("foodId", foodId);
                startActivityForResult(intent, 203);
                break;

            case 206:
                // Reveals the steps right after the login prompt's own login finishes, without
                // waiting for onResume.
                noLoginLayout.setVisibility(View.GONE);
                methodLayout.setVisibility(View.VISIBLE);
                methodList.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner's player is paused and released only when the entry has a live video and the
        // player exists.
        if (foodView != null && !TextUtils.isEmpty(foodView.getFoodlive()) && foodBanner.getmVideoView() != null) {
            foodBanner.getmVideoView().pause();
            foodBanner.getmVideoView().destroy();
        }
        // Releasing the bus subscription stops later payment events from reaching this finished
        // activity.
        busSubscription.unsubscribe();
    }

    /**
     * Empties the comment field, hides the keyboard and the emoji panel and restores the emoji
     * icon. Callers hide commentLayout themselves.
     */
    public void resetCommentInput() {
        View view = getWindow().peekDecorView();
        commentEdit.setText("");
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        emotionDashboard.setVisibility(View.GONE);

        emotionButton.setBackgroundResource(R.mipmap.food_face);

    }

    /**
     * Opens the edit screen for the entry, passing the entry and "fromwhere" 2. Without a token it
     * asks LoginManager for a fresh one and shows the network toast at most once every 5 seconds,
     * measured from openTime. For example, a tap 3 seconds after the screen opened shows no toast.
     */
    public void goUpload(FoodView foodView) {
        long newOpenTime = System.currentTimeMillis();
        if (MyApp.getInstance().getToken() == null) {
            LoginManager.getInstance().refreshToken();
            if (newOpenTime - openTime > 5000) {
                openTime = newOpenTime;
                Toast.makeText(this, getString(R.string.live_surface_livestatus_neterror),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(this, UpLoadActivity.class);
            intent.putExtra("food", foodView);
            intent.putExtra("fromwhere", 2);
            startActivity(intent);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the emoji panel, then the comment dialog, and only then the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (commentLayout.getVisibility() == View.VISIBLE) {
                if (emotionDashboard.getVisibility() == View.VISIBLE) {
                    emotionDashboard.setVisibility(View.GONE);
                } else {
                    resetCommentInput();
                    commentLayout.setVisibility(View.GONE);
                }
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * The diff between the adapter's old rows and the new list is computed before the adapter
     * switches to the new list; dispatchUpdatesTo then reports only the changed ranges.
     */
    private void updateCommentDiff(final List<FoodViewComment> oldDatas, final List<FoodViewComment> newDatas) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUiDataCallback(oldDatas, newDatas));
        commentAdapter.replaceItems(newDatas);
        diffResult.dispatchUpdatesTo(commentAdapter);
    }


    /**
     * Every comment row uses the same layout and is bound by CommentViewHolder.
     */
    public class CommentAdapter extends RecyclerAdapter<FoodViewComment> {
        @Override
        protected int getItemLayoutId(int viewType, FoodViewComment data) {
            return R.layout.food_topic_comment_item_layout;
        }

        @Override
        protected RecyclerAdapter.ViewHolder<FoodViewComment> newViewHolder(View view, int viewType) {
            return new CommentViewHolder(view);
        }
    }


    /**
     * Holds one comment row's views, looked up once when the row view is created.
     */
    public class CommentViewHolder extends RecyclerAdapter.ViewHolder<FoodViewComment> {

        private CircleImageView headerImage;
        private CircleImageView authIcon;
        private TextView nameText;

        private TextView infoText;

        private TextView detailTextView;

        private TextView publishText;

        private TextView replyText;

        private ImageView approvalIcon;

        private TextView approvalCountText;

        private TextView animationText;

        private LinearLayout replyLayout;

        private RecyclerView replyRecycler;

        private RecyclerView memberRecycler;

        private View dividerView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            headerImage = (CircleImageView) itemView.findViewById(R.id.cimg_header);
            authIcon = (CircleImageView) itemView.findViewById(R.id.cimg_header_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_header_name);
            infoText = (TextView) itemView.findViewById(R.id.tv_header_info);
            detailTextView = (TextView) itemView.findViewById(R.id.detail_text);
            publishText = (TextView) itemView.findViewById(R.id.publish_text);
            replyText = (TextView) itemView.findViewById(R.id.commen_replay);
            approvalIcon = (ImageView) itemView.findViewById(R.id.iv_approval);
            approvalCountText = (TextView) itemView.findViewById(R.id.tv_approval_count);
            animationText = (TextView) itemView.findViewById(R.id.animation);
            replyLayout = (LinearLayout) itemView.findViewById(R.id.ll_review_comment);
            replyRecycler = (RecyclerView) itemView.findViewById(R.id.lv_review_comment);
            memberRecycler = (RecyclerView) itemView.findViewById(R.id.recycler_fic);
            dividerView = itemView.findViewById(R.id.food_topic_commtent_view);
        }

        /**
         * Binds one comment and wires its praise, reply, delete and profile taps. position is the
         * row's index in commentList and is captured by the listeners, which later use it to
         * record replyTargetPos or replyGroupPos.
         */
        @Override
        protected void bindData(FoodViewComment data, int position) {
            // The divider is hidden under the last comment.
            dividerView.setVisibility(position == commentList.size() - 1 ? View.INVISIBLE : View.VISIBLE);

            MyApp.appHelper.loadUrlAvatar(headerImage, data.getHeadpic());
            if (!TextUtils.isEmpty(data.getAuth_icon())) {

                authIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(authIcon, data.getAuth_icon());

            } else {
                authIcon.setVisibility(View.GONE);
            }

            String comment;
            if ("1".equals(data.getIshot())) {
                comment = "" + data.getComment();
            } else {
                comment = data.getComment();
            }

            String content = comment;
            detailTextView.setText(TextSpanUtils.addHotEmoji(FoodSecondActivity.this, detailTextView, content));

            // addtime is in seconds, so it is multiplied by 1000; the text shown is the
            // formatSmartTime result.
            String publishTime = DateUtil
                    .formatTimeAgo(System.currentTimeMillis() - Long.parseLong(data.getAddtime()) * 1000,
                            Long.parseLong(data.getAddtime()) * 1000);
            publishTime = TimeFormatUtils.formatSmartTime(Long.parseLong(data.getAddtime()) * 1000);

            publishText.setText(publishTime);
            nameText.setText(data.getNickname());

            String info = "";
            if (data.experience != null && data.experience.size() > 0) {
                info = data.experience.get(0);
            }
            UserInfoFormatter.bindInfo(data.getUnit(), data.getDuty(), info, data.getRole(), infoText, FoodSecondActivity.this);

            if (data.getMembers() != null && data.getMembers().size() > 0) {

                memberRecycler.setVisibility(View.VISIBLE);
                memberRecycler.setLayoutManager(new LinearLayoutManager(FoodSecondActivity.this, LinearLayoutManager.HORIZONTAL, false));

                memberRecycler.setAdapter(new FicAdapter(data.getMembers(), FoodSecondActivity.this, false));
            } else {
                memberRecycler.setVisibility(View.GONE);
            }

            if (data.getReply() != null && data.getReply().size() > 0) {
                replyLayout.setVisibility(View.VISIBLE);
                replyRecycler.setVisibility(View.VISIBLE);
                // Each comment gets its own ReplyAdapter fixed to this row's index, with scrolling
                // turned off so the replies lay out at full height.
                replyAdapter = new ReplyAdapter(position);
                replyRecycler.setLayoutManager(new LinearLayoutManager(FoodSecondActivity.this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                replyRecycler.setAdapter(replyAdapter);

            } else {
                replyLayout.setVisibility(View.GONE);
                replyRecycler.setVisibility(View.GONE);
            }


            // A count of "0" shows no number next to the praise icon.
            if (data.zan.equals("0")) {
                approvalCountText.setText("");
            } else {
                approvalCountText.setText(data.zan);
            }
            if (Integer.parseInt(data.ps) == 1) {
                approvalIcon.setImageResource(R.mipmap.comment_good_selected);
            } else {
                approvalIcon.setImageResource(R.mipmap.comment_good);
            }

            approvalIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    String uid = MyApp.userInfo.getUid();
                    String authToken = MyApp.userInfo.getAuth_token();
                    // Without a token the tap is queued: the comment id goes into the cached map
                    // with the value "comment" and the row into "position", and onActivityResult
                    // code 202 sends it after login.
                    if (TextUtils.isEmpty(authToken)) {
                        Toast.makeText(FoodSecondActivity.this, R.string.longin, Toast.LENGTH_SHORT)
                                .show();
                        startActivityForResult(
                                new Intent(FoodSecondActivity.this, LoginActivity.class), 202);

                        String id = data.getId();
                        Map<String, String> strObjMap = CacheHelper.getStringMap(FoodSecondActivity.this, "");
                        strObjMap.put(id, "comment");
                        CacheHelper.putStringMap(FoodSecondActivity.this, "", strObjMap);
                        CacheHelper.putInt(FoodSecondActivity.this, "position", position);// 记录该评论在数组中的位置
                    } else {
                        // The helper returns "status-count", or null when nothing changed; for
                        // example, "1-6" marks the comment praised with 6 praises.
                        String arg = ZanUtil
                                .toggleCommentZan(FoodSecondActivity.this, uid, authToken, data.ps, data.getId(),
                                        data.zan, approvalIcon, approvalCountText, animationText);
                        if (arg != null) {
                            String[] args = arg.split("-");
                            data.ps = args[0];
                            data.zan = args[1];

                        }
                    }
                }
            });

            // Replying to a top-level comment uses the second submit button. The reply goes to the
            // comment's author with the comment's id and a pid of "0".
            replyText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    String commentHint =
                            getString(R.string.me_reply) + data.getNickname() + ":";

                    submitButton.setVisibility(View.GONE);
                    submitButton2.setVisibility(View.GONE);
                    submitButton1.setVisibility(View.VISIBLE);
                    showCommentInput(commentHint);

                    submitButton1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitButton1.setClickable(false);
                            Editable commentEdit = FoodSecondActivity.this.commentEdit.getText();
                            String uid = MyApp.userInfo.getUid();
                            replyTargetPos = position;
                            postReply(MyApp.userInfo.getNick_name(),
                                    commentList.get(position).getNickname(), foodId,
                                    commentEdit.toString(), uid, data.getUid(),
                                    data.getId(), "0");
                        }
                    });
                }
            });

            detailTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping your own comment opens its operation screen, and replyPos -2 tells
                    // onActivityResult that the whole comment was chosen. Tapping anyone else's
                    // comment starts a reply, the same as the reply link.
                    if (data.getUid().equals(MyApp.userInfo.getUid())) {
                        JumpUtil.toCommentOperation(FoodSecondActivity.this, data.getId(), "1", "", data.getComment());

                        replyGroupPos = position;
                        replyPos = -2;
                    } else {
                        String commentHint =
                                getString(R.string.me_reply) + data.getNickname() + ":";
                        submitButton.setVisibility(View.GONE);
                        submitButton2.setVisibility(View.GONE);
                        submitButton1.setVisibility(View.VISIBLE);
                        showCommentInput(commentHint);

                        submitButton1.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitButton1.setClickable(false);
                                Editable commentEdit = FoodSecondActivity.this.commentEdit.getText();
                                String uid = MyApp.userInfo.getUid();
                                replyTargetPos = position;
                                postReply(MyApp.userInfo.getNick_name(),
                                        commentList.get(position).getNickname(), foodId,
                                        commentEdit.toString(), uid, data.getUid(),
                                        data.getId(), "0");
                            }
                        });
                    }
                }
            });

            detailTextView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long press on someone else's comment opens the operation screen with the
                    // "you" argument.
                    if (!data.getUid().equals(MyApp.userInfo.getUid())) {
                        JumpUtil.toCommentOperation(FoodSecondActivity.this, data.getId(), "1", "you", data.getComment());
                    }
                    return false;
                }

            });
            headerImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtil.toUserPage(data.getUid(), FoodSecondActivity.this);
                }
            });
        }
    }

    /**
     * Shows the replies of one comment, fixed to that comment's index when the adapter is created.
     */
    class ReplyAdapter extends RecyclerView.Adapter {


        int groupPosition;

        ReplyAdapter(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindReply((ReplyViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createReplyHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            // The count is read from commentList on every call, so it follows later appends and
            // deletes. It is 0 when the list is empty or the comment has no reply list.
            return commentList == null || commentList.size() == 0 ? 0 :
                    commentList.get(groupPosition).getReply() == null ? 0
                            : commentList.get(groupPosition).getReply().size();
        }


        public ReplyViewHolder createReplyHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_detail_review_comment_item, parent, false);
            return new ReplyViewHolder(itemView);
        }

        /**
         * Binds one reply line built by buildCommentSpan. Each step catches its own exception and
         * reports it to the crash reporter with the food id, so one bad reply does not stop the
         * rest of the list from binding.
         */
        public void bindReply(ReplyViewHolder holder, final int position) {

            replyList = commentList.get(groupPosition).getReply();
            String nickName = replyList.get(position).getNickname();
            String replyNick = replyList.get(position).getRnickname();
            final String detail = replyList.get(position).getContent();
            // When someone replies to themselves the target name is left blank.
            String replyTo = nickName.equals(replyNick) ? "" : replyList.get(position).getRnickname();

            SpannableString replySpanString = new SpannableString("");
            SpannableString replySpan = new SpannableString("");

            try {
                replySpanString = buildCommentSpan(nickName,
                        replyTo, detail, replyList.get(position).getUid(),
                        replyList.get(position).getRuid(),
                        commentList.get(groupPosition).getId(),
                        replyList.get(position).id, groupPosition, position);
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
                CrashReport.setUserId(foodId);
            }

            try {
                replySpan = TextSpanUtils
                        .addProducerEmoji(FoodSecondActivity.this, holder.contentText, replySpanString);
            } catch (Exception e) {
                CrashReport.setUserId(foodId);
                CrashReport.postCatchedException(e);
            }
            try {
                // A transparent highlight stops the tapped span from flashing, and the link
                // movement method makes the spans respond to taps.
                holder.contentText.setHighlightColor(Color.TRANSPARENT);
                holder.contentText.setText(replySpan);
                holder.contentText.setMovementMethod(ClickableLinkMovement.getInstance());
                holder.contentText.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        // The bound check uses the current reply count, because the list may have
                        // shrunk since this row was bound.
                        if (position < commentList.get(groupPosition).getReply().size()) {
                            JumpUtil.toCommentOperation(FoodSecondActivity.this, commentList.get(groupPosition).getReply().get(position).id, "2", "you", detail);
                        }

                        return false;
                    }
                });
            } catch (Exception e) {
                CrashReport.setUserId(foodId);
                CrashReport.postCatchedException(e);
            }

        }

        public class ReplyViewHolder extends RecyclerView.ViewHolder {

            private TextView contentText;

            public ReplyViewHolder(View itemView) {
                super(itemView);
                contentText = (TextView) itemView.findViewById(R.id.tv_review_comment);
            }


        }
    }


    public class ZanViewHolder {
        ImageView avatarImage;
    }


    /**
     * Adapts praiseList for the horizontal avatar row, reusing row views through the tag.
     */
    class ZanAdapter extends BaseAdapter {
        ZanViewHolder holder;

        @Override
        public int getCount() {
            return praiseList.size();
        }

        @Override
        public Object getItem(int position) {
            return praiseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup group) {

            if (view == null) {
                view = View.inflate(FoodSecondActivity.this, R.layout.food_zan_list_item, null);
                holder = new ZanViewHolder();
                view.setTag(holder);
            } else {
                holder = (ZanViewHolder) view.getTag();
            }
            holder.avatarImage = (ImageView) view.findViewById(R.id.iv_zan);
            MyApp.appHelper.loadUrlAvatar(holder.avatarImage, praiseList.get(position).getHeadpic());

            // The first avatar pops in when it belongs to the signed-in user, which is where the
            // praise handler inserts them.
            if (position == 0 && MyApp.userInfo.getUid() != null) {
                if (praiseList.get(position).getUid().equals(MyApp.userInfo.getUid())) {
                    ViewAnimUtil.popIn(holder.avatarImage);
                }
            }
            return view;
        }
    }

    /**
     * Lists the preparation steps with a running number and alternating row colors, reading
     * foodView's steps on each call.
     */
    class MakeStepAdapter extends BaseAdapter {
        TextView itemText;
        TextView numberText;
        private LinearLayout rowLayout;

        @Override
        public int getCount() {
            return foodView.getStep().size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = View.inflate(FoodSecondActivity.this, R.layout.food_detail_make_list_item,
                        null);
            }
            itemText = (TextView) view.findViewById(R.id.tv_item);
            numberText = (TextView) view.findViewById(R.id.tv_number);
            rowLayout = (LinearLayout) view.findViewById(R.id.ll_mak);
            // Even rows use one color and odd rows the other, starting with the first color on row
            // 0.
            if (position % 2 == 0) {
                rowLayout.setBackgroundColor(ContextCompat.getColor(FoodSecondActivity.this,
                        R.color.colorMake));
            } else {
                rowLayout.setBackgroundColor(ContextCompat.getColor(FoodSecondActivity.this,
                        R.color.colorMaterial));
            }
            // Steps are numbered from 1, so position 0 shows "1".
            int mm = position + 1;
            numberText.setText("" + mm);
            itemText.setText("" + foodView.getStep().get(position).toString());
            return view;
        }
    }

    public void bindRecommendCards(final List<FoodRecommend> recommendList) {
        // Each card is a 134 dp square with 6 dp margins on the left, top and bottom; one params
        // object is shared by all the cards.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil2.dip2px(this, 134), DensityUtil2.dip2px(this, 134));
        params.setMargins(DensityUtil2.dip2px(this, 6), DensityUtil2.dip2px(this, 6), 0, DensityUtil2.dip2px(this, 6));
        // Removing the old cards first lets a reload replace the row rather than append to it.
        recommendContainer.removeAllViews();
        for (int i = 0; i < recommendList.size(); i++) {
            ImageView cardImg = new ImageView(this);
            cardImg.setLayoutParams(params);

            MyApp.appHelper.loadUrl(cardImg, recommendList.get(i).getPic());

            recommendContainer.addView(cardImg);
            // The index is copied into a final local so each card's listener opens its own food.
            final int index = i;
            cardImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtil.toFood(recommendList.get(index).getId(), FoodSecondActivity.this, "");
                }
            });
        }

    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", "");
        return properties;
    }

    @SuppressLint("")
    private static class DownloadProgressTarget<Z> extends ProgressTarget<String, Z> {
        private ProgressBar progressBar;
        private ImageView progressImage;
        private TextView progressText;

        public DownloadProgressTarget(com.bumptech.glide.request.target.Target<Z> target, ProgressBar progressBar, ImageView progressImage, TextView progressText) {
            super(target);
            this.progressBar = progressBar;
            this.progressImage = progressImage;
            this.progressText = progressText;
        }

        public DownloadProgressTarget(com.bumptech.glide.request.Request arg0) {
            super(arg0);
        }

        @Override
        public float getGranularity() {
            return 0.1f;
        }

        @Override
        protected void onConnecting() {
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            progressText.setText("...");
        }

        @Override
        protected void onDownloading(long read, long total) {

            progressBar.setIndeterminate(false);
            // Percent is read * 100 / total with integer division, and sizes are shown in units of
            // 10^6 bytes; for example, 2,500,000 of 10,000,000 bytes gives 25 and "2.50/10.00 MB
            // 25.0%". total must be above zero.
            progressBar.setProgress((int) (read * 100L / total));
            progressText.setText(
                    String.format(Locale.ROOT, "downloading %.2f/%.2f MB %.1f%%", read / 1e6, total / 1e6,
                            (read * 100.0f / total)));
            Log.d("=========>", read + "   " + total);
        }

        @Override
        protected void onDownloaded() {
            progressBar.setIndeterminate(true);
            progressText.setText("decoding and transforming");
        }

        @Override
        protected void onDelivered() {
            progressBar.setVisibility(View.INVISIBLE);
            progressText.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Pages the food pictures in the full-screen viewer, with one PhotoView per page.
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return foodView.getPiclist().size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @SuppressWarnings("deprecation")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(FoodSecondActivity.this)
                    .inflate(R.layout.photoprelayout, null);
            final PhotoView pic = (PhotoView) view.findViewById(R.id.photo_pre);

            pic.setScaleLevels(1.0f, 1.25f, 1.5f);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.photo_progress);

            // Until every picture has a finished bitmap the page loads its image by URL with the
            // progress bar visible; afterwards it shows the prepared bitmap for that index.
            if (imageBitmaps.size() < foodView.getPiclist().size()) {
                MyApp.appHelper.loadUrl(pic, foodView.getPiclist().get(position).getFoodurl());
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
                pic.setImageBitmap(imageBitmaps.get(position));
            }
            // A tap on the photo closes the viewer; onOutsidePhotoTap finishes the whole screen.
            pic.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (imagePopup != null && imagePopup.isShowing()) {
                        imagePopup.dismiss();
                    }
                }

                public void onOutsidePhotoTap() {
                    finish();
                }
            });

            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            return view;
        }

    }

}
