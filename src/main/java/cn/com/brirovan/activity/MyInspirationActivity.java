/*
 * Shows the signed-in user's works or inspirations and quietly publishes any locally cached drafts
 * first. On creation, loadDrafts keeps only the cached drafts that have no server id, and
 * uploadDrafts sends one request per draft while a progress bar tracks finished requests. Once
 * every request has succeeded or failed, UserCenterTabFragment is added with this activity as its
 * listener. When no "id" extra is passed, a search overlay is also wired up. Enter or the cancel
 * text runs a 10-per-page search, scrolling to the end loads further pages through the shared
 * requestParams, and up to 10 past queries are kept as tags and saved as JSON in the
 * "search_history_me" preference.
 */
package cn.com.brirovan.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.SearchWorksAdapter;
import cn.com.brirovan.bean.DraftBackData;
import cn.com.brirovan.bean.FoodLocalDraf;
import cn.com.brirovan.bean.FoodView;
import cn.com.brirovan.bean.FoodViewPic;
import cn.com.brirovan.bean.MyCollectionFoodSearch;
import cn.com.brirovan.fragment.UserCenterTabFragment;
import cn.com.brirovan.listener.UserCenterListener;
import cn.com.brirovan.model.Productdata;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.PrefUtils;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.UserDataConverter;

import com.alibaba.fastjson.JSON;
import com.android.tag.TagView;
import com.android.tag.Tag;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 灵感页面
 */
public class MyInspirationActivity extends BaseActivity implements UserCenterListener {
    /**
     * Intent key for the work type; onCreate reads EXTRA_CENTERDATA only when this key is present.
     */
    public static final String EXTRA_WORKTYPE = "extra_worktype";
    /**
     * A workType equal to this value selects the inspiration page title, while the default "1"
     * selects the products title.
     */
    public static final String WORK_TYPE_INSPIRATION = "2";
    public static final String EXTRA_CENTERDATA = "extra_centerdata";
    private int page = 1;
    /**
     * Set true after a page with items arrives and reset to false just before a load-more request,
     * so only one next-page request runs at a time; an empty page leaves it false and paging
     * stops.
     */
    private boolean loading = false;// 是否加载更多
    private ArrayList<MyCollectionFoodSearch> foodList = new ArrayList<>();
    /**
     * Shared by searchFood and loadMoreFood: loadMoreFood never sets keyword or listrow, so
     * further pages reuse the query and page size of the last searchFood call.
     */
    private HashMap requestParams;
    /**
     * Holds the uid being viewed, either from the "id" extra or the current user; it must exist
     * before initHeader fills it.
     */
    private HashMap<String, String> uidParams;
    /**
     * Together with loading, gates the scroll listener's load-more; it is only ever set true, by a
     * non-empty page.
     */
    private boolean hasResult;
    /**
     * Analytics properties (source, keyword, has_result) sent with the "myFoodSearch" event; it is
     * created only in initSearchPage, so it exists only in own-works mode.
     */
    private HashMap searchParams;
    // 草稿列表
    ArrayList<FoodView> drafts;
    private TextView noDataTipText;
    private RelativeLayout productLayout;// 草稿布局
    private ProgressBar progressBar;// 草稿进度条
    /**
     * Number of drafts sent in this upload round; uploadedCount reaching it marks the round as
     * finished.
     */
    private int draftTotal;// 草稿总数
    /**
     * Counts finished upload requests, successful or failed, so completion is still detected when
     * some uploads fail.
     */
    private int uploadedCount = 0;// 草稿上传个数
    /**
     * Page number sent to the server: 1 for a new search, then increased by one before each
     * load-more.
     */
    private int currentPage;
    private SearchWorksAdapter foodAdapter;
    private RelativeLayout noDataLayout;
    private RelativeLayout noNetLayout;
    private RecyclerView resultRecycler;
    // 搜索布局
    private RelativeLayout searchViewLayout;
    private View searchView;
    private RelativeLayout historyLayout;
    private TagView historyTagView;
    private ArrayList<String> historyList;
    private EditText searchEdit;
    private RelativeLayout searchingLayout;
    private ImageView backButton;
    private TextView cancelText;
    private ImageView historyDeleteButton;
    /**
     * Sent as "work_type" with every search and load-more request.
     */
    private String workType = "1";//1:作品，2：灵感，默认作品
    /**
     * Supplies the uid for the fragment and is returned to it through getUserData; onCreate never
     * leaves it null.
     */
    private UserCenterData userCenterData;

    /**
     * 上传草稿
     */
    private void uploadDrafts() {
        // loadDrafts refills drafts and sets draftTotal. With nothing to upload, the progress
        // layout is hidden and the fragment is shown straight away.
        loadDrafts();
        if (drafts.size() == 0) {
            productLayout.setVisibility(View.GONE);
            // Posting to a Handler with a 10 ms delay means the fragment transaction runs after
            // onCreate has returned, not inside it.
            new Handler().postDelayed(MyInspirationActivity.this::showFavoriteFragment, 10);
            return;
        } else {
            productLayout.setVisibility(View.VISIBLE);
        }

        // 遍历每个草稿进行发布
        for (int i = 0; i < drafts.size(); i++) {
            FoodLocalDraf food_em = new FoodLocalDraf();
            // 实例化图片
            List<String> list = new ArrayList<>();
            food_em.setName(drafts.get(i).getFood_name());
            // The first picture becomes the live picture name and pictures from index 1 on go into
            // piclist, so each draft needs at least one picture or get(0) throws.
            food_em.setFoodlivename(drafts.get(i).getPiclist().get(0).getImgname());
            food_em.setFoodlivepicname(drafts.get(i).getFoodlivepicname());
            food_em.setIngredients(drafts.get(i).getIngredients());
            food_em.setAccessories(drafts.get(i).getAccessories());
            food_em.setSeasoning(drafts.get(i).getSeasoning());
            food_em.setStep(drafts.get(i).getStep());
            food_em.setDraft_id(drafts.get(i).getDraft_id());
            food_em.setCuisines(drafts.get(i).getFood_relation_cuisine());
            // Timestamps count down by one second per draft from the activity's start time; for
            // example, a startTime of 1000 gives 1000, 999 and 998 for three drafts.
            food_em.setAdd_time(startTime - i + "");
            food_em.setContent(drafts.get(i).getContent());
            for (int j = 1; j < drafts.get(i).getPiclist().size(); j++) {
                list.add(drafts.get(i).getPiclist().get(j).getImgname());
            }
            food_em.setPiclist(list);
            Map<String, String> draftsMap = new HashMap<>();
            // The whole draft is serialized with fastjson into "content", and draft_id is sent
            // beside it so the response can name which local draft it belongs to.
            final String jsonContent = JSON.toJSONString(food_em);
            draftsMap.put("content", jsonContent);
            draftsMap.put("draft_id", food_em.getDraft_id());
            ApiSubscriber<DraftBackData> listApiSubscriber = new ApiSubscriber<DraftBackData>(MyInspirationActivity.this) {
                @Override
                public void onNext(DraftBackData draftBackData) {
                    // Storing the server id in the cached draft means the next loadDrafts skips
                    // this draft.
                    updateDraftId(draftBackData.getDraft_id(), draftBackData.getId());
                    // 计算进度条
                    uploadedCount = uploadedCount + 1;
                    // The integer division runs first, so 3 drafts give steps of 33, 66 and then
                    // 100 at completion. With 30 drafts the first step is 3, which is raised to 5;
                    // with more than 100 drafts, 100 / draftTotal is 0 and the bar stays at 5
                    // until the end.
                    if (100 / draftTotal * uploadedCount < 5) {
                        progressBar.setProgress(5);
                    } else {
                        progressBar.setProgress(100 / draftTotal * uploadedCount);
                    }
                    // Failed uploads are counted as well in onError, so this matches once every
                    // request has finished, hiding the progress layout and showing the fragment.
                    if (uploadedCount == draftTotal) {
                        progressBar.setProgress(100);
                        productLayout.setVisibility(View.GONE);
                        new Handler().postDelayed(MyInspirationActivity.this::showFavoriteFragment, 10);
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // A failed upload still counts toward completion so the fragment appears. Its
                    // cached draft keeps an empty id, so the next loadDrafts picks it up again.
                    super.onError(e);
                    uploadedCount = uploadedCount + 1;
                    if (uploadedCount == draftTotal) {
                        progressBar.setProgress(100);
                        productLayout.setVisibility(View.GONE);
                        new Handler().postDelayed(MyInspirationActivity.this::showFavoriteFragment, 10);
                    }
                }

            };
            // Request parameters are signed with ParamSigner before the call, and the response is
            // shaped by ApiTransformer before it reaches the subscriber.
            MyApp.mainApiClient.getApi().uploadDraft(ParamSigner.signParams(draftsMap)).compose(ApiTransformer.apiTransformer()).subscribe(listApiSubscriber);

        }

    }

    private void showFavoriteFragment() {
        // The fragment is added, not replaced, into the wrapper container, and this activity
        // becomes its change listener. Each path above calls this method once per upload round.
        UserCenterTabFragment fragment = UserCenterTabFragment.newInstance(2, userCenterData.getUid(), true);
        fragment.setOnChangeListener(MyInspirationActivity.this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.id_favorite_frgment_warrper_fl, fragment)
                .commit();
    }

    /**
     * 读取草稿文件
     */
    private void loadDrafts() {
        drafts.clear();
        // The draft cache is a JSON array parsed by fastjson into FoodView objects.
        ArrayList<FoodView> s = (ArrayList<FoodView>) JSON.parseArray(CacheHelper.getDrafts(), FoodView.class);
        for (int i = 0; i < s.size(); i++) {
            // Only drafts without a server id are kept, and each gets its index in the full cached
            // list as its draft_id; for example, entries 0 and 2 lacking ids become drafts "0" and
            // "2".
            if (TextUtils.isEmpty(s.get(i).getId())) {
                s.get(i).setDraft_id(i + "");//自定义草稿id
                drafts.add(s.get(i));
            }
        }

        draftTotal = drafts.size();//草稿总数, 判断草稿是否处于上传中的状态
        // When some drafts remain, the cache is overwritten with only those drafts, so entries
        // that already had an id drop out at this point; when none remain, the cache is left
        // untouched.
        if (draftTotal != 0) {
            CacheHelper.saveDrafts(drafts);
        }
    }

    /**
     * 修改成功的时候更新id
     *
     * @param draftId 草稿id
     * @param id      该草稿服务器端生成的id
     */
    private void updateDraftId(String draftId, String id) {
        for (int i = 0; i < drafts.size(); i++) {
            // Linear search by local draft_id; the first match takes the server id. The cache is
            // rewritten after every response, even when nothing matched.
            if (drafts.get(i).getDraft_id().equals(draftId)) {
                drafts.get(i).setId(id);
                break;
            }
        }
        CacheHelper.saveDrafts(drafts);
    }


    /**
     * Seconds since the epoch, taken when the activity object is constructed; uploadDrafts builds
     * each draft's add_time from it.
     */
    long startTime = System.currentTimeMillis() / 1000;

    /**
     * 初始化视图
     */
    private void initViews(TextView titleText) {
        // Must be created before initHeader, which puts the uid into it.
        uidParams = new HashMap<>();
        initHeader(titleText);

        productLayout = (RelativeLayout) findViewById(R.id.my_product_rl);// 我的产品布局
        progressBar = (ProgressBar) findViewById(R.id.my_product_progress);// 进度条
        // Determinate mode, so the values passed to setProgress in uploadDrafts are drawn.
        progressBar.setIndeterminate(false);
    }

    /**
     * 菜品搜索回车
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Because && binds tighter than ||, this means an IME search action, or a non-null key
        // event whose code is Enter. Returning true consumes the event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // An empty source marks a typed search, while history tag clicks set "myFoodSearch".
            searchParams.put("source", "");
            doSearch();
            return true;
        }
        return false;
    }

    /**
     * 头部返回事件
     */
    private void onTitleBackClick(View v) {
        this.finish();
    }

    private void onTextBackClick(View v) {
        this.finish();
    }

    /**
     * 发布点击
     */
    private void onPublishClick(View v) {
        ShareApi.getInstance().trackEvent(null, "myWorkPublishClick");
        AppNavigator.pickCameraPhoto(MyInspirationActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a result with request code 300 opens the food
        // editor at step_one.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 300) {
            AppNavigator.openFoodEdit(MyInspirationActivity.this, "", "step_one", false);
        }
    }

    /**
     * 初始化头部View
     */
    public void initHeader(TextView titleText) {
        requestParams = new HashMap<>();
        searchViewLayout = (RelativeLayout) findViewById(R.id.my_product_search_view);// 搜索布局
        // Tapping the search bar opens the search overlay.
        findViewById(R.id.my_product_search_view).setOnClickListener(this::onSearchViewClick);
        searchView = findViewById(R.id.my_pro_serach_view);//搜索页面
        // A clickable overlay takes taps itself, so they do not fall through to the list beneath
        // it.
        searchView.setClickable(true);// 拦截点击
        backButton = (ImageView) findViewById(R.id.re_title_back);// 返回按钮
        searchEdit = (EditText) findViewById(R.id.edit_text_search);// 搜索输入框
        cancelText = (TextView) findViewById(R.id.tv_cancel);// 取消按钮
        historyLayout = (RelativeLayout) findViewById(R.id.search_activity_history);
        historyDeleteButton = (ImageView) findViewById(R.id.search_activity_history_del);
        historyTagView = (TagView) findViewById(R.id.search_activity_history_tagview);

        // With an "id" extra the page shows another user: the title comes from the "name" extra,
        // the search bar is hidden and initSearchPage is not called, so the search fields stay
        // null in that mode.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            uidParams.put("uid", getIntent().getStringExtra("id"));
            titleText.setText(getIntent().getStringExtra("name") + getString(R.string.person_dynamic) + getString(R.string.work));
            searchViewLayout.setVisibility(View.GONE);

        } else {
            uidParams.put("uid", MyApp.userInfo.getUid());
            initSearchPage();
            searchViewLayout.setVisibility(View.VISIBLE);
        }
        // The overlay starts hidden in both modes and opens only from the search bar or closes via
        // back.
        searchView.setVisibility(View.GONE);//搜索页面
    }

    /**
     * 点击搜索框
     */
    private void onSearchViewClick(View v) {
        searchView.setVisibility(View.VISIBLE);
        // Earlier results are hidden when the overlay reopens; the history section is shown only
        // if there are tags to show.
        resultRecycler.setVisibility(View.GONE);
        searchEdit.requestFocus();
        if (historyTagView.getTags().size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is requested after focusing the field so typing can start at once.
        imm.showSoftInput(searchEdit, 0);
    }

    /**
     * 初始化搜索界面
     */
    private void initSearchPage() {
        searchParams = new HashMap<>();
        noDataLayout = (RelativeLayout) findViewById(R.id.re_no_data);
        noDataTipText = (TextView) findViewById(R.id.iv_no_data_tip1);
        findViewById(R.id.search_nodata_hottag).setVisibility(View.GONE);
        resultRecycler = (RecyclerView) findViewById(R.id.my_pro_serach_rv);// 列表
        searchingLayout = (RelativeLayout) findViewById(R.id.re_searching);
        noNetLayout = (RelativeLayout) findViewById(R.id.re_has_no_net);// 没有网络布局
        ErrorViewUtil.bindErrorView(this, noNetLayout);
        noNetLayout.setOnClickListener(this::onNoNetRetryClick);
        // INVISIBLE keeps the no-data layout's space while hiding it, unlike the GONE used
        // elsewhere.
        noDataLayout.setVisibility(View.INVISIBLE);
        bindSearchInput();

        backButton.setOnClickListener(this::onClearSearchClick);// 点击清空搜索，返回到我的菜品
        cancelText.setOnClickListener(this::onCancelSearchClick);// 点击执行搜索
        // throttleFirst ignores further taps within one second of the first, so a burst of taps
        // opens a single confirm dialog.
        RxView.clicks(historyDeleteButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        new AlertDialog.Builder(MyInspirationActivity.this)
                                .setTitle(R.string.search_del)
                                .setNegativeButton(R.string.live_font_no, (dialog, which) -> dialog.dismiss())
                                .setPositiveButton(R.string.live_font_yes, (dialog, which) -> {
                                    // Confirming clears history everywhere it lives: the in-memory
                                    // list, the tags and the stored preference.
                                    if (historyList != null) {
                                        historyList.clear();
                                    }
                                    historyTagView.removeAllTags();
                                    PrefUtils.putPref("search_history_me", "", MyInspirationActivity.this);
                                    historyLayout.setVisibility(View.GONE);
                                }).create()
                                .show();
                    }
                });

        historyList = new ArrayList<>();

        // Reads the saved history and builds tags; both subscribe and observe run on the Android
        // main thread.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(PrefUtils.getPref("search_history_me", MyInspirationActivity.this));
                subscriber.onCompleted();
            }

        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            historyList = (ArrayList<String>) JSON.parseArray(result, String.class);
                            if (historyList == null || historyList.size() == 0) {
                                historyLayout.setVisibility(View.GONE);
                            } else {
                                // Keeps only the first 10 entries by removing from the end; for
                                // example, 13 entries lose indexes 12, 11 and 10.
                                if (historyList.size() > 10) {
                                    for (int i = historyList.size(); i > 10; i--) {
                                        historyList.remove(i - 1);
                                    }
                                }
                                // Tags are added in list order, so tag index and historyList index
                                // refer to the same entry, which doSearch and onHistoryTagClick
                                // rely on.
                                for (String str : historyList) {
                                    Tag tag = new Tag(str);
                                    tag.isDeletable = false;
                                    tag.layoutBorderSize = 1f;
                                    tag.layoutColorPress = Color.parseColor("#ece4d5");
                                    tag.selected = false;
                                    tag.tagTextColor = Color.parseColor("#525252");
                                    tag.layoutColor = Color.parseColor("#ffffff");
                                    tag.layoutBorderColor = Color.parseColor("#cccccc");
                                    tag.tagTextSize = 14f;
                                    tag.radius = 4f;
                                    historyTagView.addTag(tag);
                                }
                            }
                        } else {
                            historyLayout.setVisibility(View.GONE);
                        }
                    }
                });
        historyTagView.setOnTagClickListener(MyInspirationActivity.this::onHistoryTagClick);
        resultRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //滚动状态变化
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Last adapter index. The next page loads only when scrolling has stopped, the
                // last visible item is the last item and the list has children.
                int itemCount = recyclerView.getAdapter().getItemCount() - 1;
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == itemCount && childCount > 0) {
                    // loading is cleared before the request so repeated idle events cannot send
                    // duplicate pages; only a non-empty reply sets it true again.
                    if (hasResult && loading) {
                        loading = false;
                        currentPage = currentPage + 1;
                        ErrorViewUtil.bindErrorView(MyInspirationActivity.this, noNetLayout);
                        loadMoreFood();
                    }

                }
            }

            //已经滚动
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 绑定输入框事件
     */
    private void bindSearchInput() {
        searchEdit.setOnEditorActionListener(this::onEditorAction);// 按下Enter时进行搜索
        // Text changes are debounced by 500 ms and only used to reveal history when the field is
        // emptied; searching itself starts from Enter or the cancel text.
        RxTextView.textChangeEvents(searchEdit)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSearchWatcher());
    }

    /**
     * 创建搜索文字监听器
     */
    private Observer<? super TextViewTextChangeEvent> createSearchWatcher() {
        return new Observer<TextViewTextChangeEvent>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyInspirationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(TextViewTextChangeEvent event) {
                // 输入框清空时显示搜索历史
                if (searchEdit.hasFocus()
                        && (event.text().toString().length() <= 0
                        || TextUtils.isEmpty(event.text()))) {
                    historyLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * 搜索菜品
     */
    private void searchFood(final String searchTxt) {
        // The keyword is recorded for analytics and the page is reset to 1 even when the text is
        // empty and no request is sent.
        searchParams.put("keyword", searchTxt);
        currentPage = 1;
        // Page size of 10, which loadMoreFood reuses through the shared map.
        requestParams.put("listrow", "10");
        if (TextUtils.isEmpty(searchTxt)) {
            return;
        }
        // The page is stored as an Integer in this untyped map; signParams returns the signed map
        // as strings.
        requestParams.put("page", currentPage);
        requestParams.put("work_type", workType);
        requestParams.put("keyword", searchTxt);
        Map<String, String> signParams = ParamSigner.signParams(requestParams);
        ApiSubscriber<Productdata> listApiSubscriber = new ApiSubscriber<Productdata>(this) {
            @Override
            public void onCompleted() {
                searchingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // A failed search shows the no-data tip with the quoted keyword, hides the
                // searching indicator and reports has_result as false.
                noDataTipText.setText(getString(R.string.search_no_data_tip0) + "“" + searchTxt + "”" + getString(R.string.search_no_data_tip1));
                searchingLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                searchParams.put("has_result", false);
                ShareApi.getInstance().trackEvent(searchParams, "myFoodSearch");
            }

            @Override
            public void onNext(Productdata productdata) {
                if (productdata != null) {
                    // A non-empty page enables load-more and shows the list. An empty one clears
                    // foodList and shows the no-data tip instead.
                    if (productdata.getFood_list() != null && productdata.getFood_list().size() > 0) {
                        loading = true;// 可以加载更多
                        hasResult = true;
                        noDataLayout.setVisibility(View.GONE);
                        foodList = productdata.getFood_list();
                        showSearchResult(foodList);
                        searchParams.put("has_result", true);
                    } else {
                        foodList.clear();
                        noDataTipText.setText(getString(R.string.search_no_data_tip0) + "“" + searchTxt + "”" + getString(R.string.search_no_data_tip1));
                        noDataLayout.setVisibility(View.VISIBLE);
                        searchParams.put("has_result", false);
                    }
                    ShareApi.getInstance().trackEvent(searchParams, "myFoodSearch");
                }
            }

            @Override
            public void onStart() {
                // The searching indicator appears before the request is sent and is hidden in
                // onCompleted or onError.
                super.onStart();
                searchingLayout.setVisibility(View.VISIBLE);
            }
        };
        MyApp.mainApiClient.getApi().searchMyWorks(signParams).compose(ApiTransformer.apiTransformer()).subscribe(listApiSubscriber);

    }

    /**
     * 显示搜索结果
     */
    private void showSearchResult(List<MyCollectionFoodSearch> foodList) {
        resultRecycler.setVisibility(View.VISIBLE);
        // Each search builds a new layout manager and adapter, so loadMoreFood appends into the
        // adapter of the latest search only.
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        foodAdapter = new SearchWorksAdapter(true, this);
        resultRecycler.setAdapter(foodAdapter);
        foodAdapter.refreshItems(foodList);
    }

    /**
     * 清空搜索，返回我的菜品
     */
    private void onClearSearchClick(View v) {
        // Closes the overlay: hides no-data, empties the field and dismisses the keyboard.
        noDataLayout.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        searchEdit.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 取消按钮点击，执行搜索
     */
    private void onCancelSearchClick(View v) {
        // Despite its label, the cancel text runs the same search as Enter.
        searchParams.put("source", "");
        doSearch();
    }

    /**
     * search历史
     *
     * @param position 标签位置
     * @param tag      被点击的标签
     */
    private void onHistoryTagClick(int position, Tag tag) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // position indexes historyList and the tags alike. The clicked entry moves to the
            // front of both, but only doSearch writes the history preference.
            historyList.remove(position);
            historyList.add(0, tag.text);
            searchParams.put("source", "myFoodSearch");
            searchFood(tag.text);
            historyLayout.setVisibility(View.GONE);
            historyTagView.getTags().remove(position);
            historyTagView.addTag(0, tag);
            searchEdit.setText(tag.text);
            searchEdit.setSelection(tag.text.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索无网络重试
     */
    private void onNoNetRetryClick(View v) {
        // Retrying repeats the search only when the field holds text.
        ErrorViewUtil.bindErrorView(this, noNetLayout);
        if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
            searchFood(searchEdit.getText().toString());
        }
    }

    /**
     * 搜索
     */
    private void doSearch() {
        // 向输入法管理器发送隐藏输入法的请求
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search field's window token works whether or not any view has focus.
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // A search and a history update happen only for non-empty text, after the two cache flags
        // are set to false.
        if (searchEdit.getText().length() > 0
                && !TextUtils.isEmpty(searchEdit.getText())) {
            CacheHelper.putBoolean(this, "searchHIstory", false);
            CacheHelper.putBoolean(this, "searchHot", false);
            searchFood(searchEdit.getText().toString());

            historyLayout.setVisibility(View.GONE);
            Gson gson = new Gson();
            if (historyList == null) {
                historyList = new ArrayList<>();
            }
            // 添加进搜索历史
            if (historyList.contains(searchEdit.getText().toString())) {
                historyTagView.moveTagToFront(historyList.indexOf(searchEdit.getText().toString()));
                historyList.remove(historyList.indexOf(searchEdit.getText().toString()));
                historyList.add(0, searchEdit.getText().toString());
            } else {
                // A new query with 10 stored first drops the oldest at index 9 from both the list
                // and the tags, then inserts at the front, so at most 10 are kept.
                if (historyList.size() == 10) {
                    historyList.remove(9);
                    historyTagView.removeTag(9);
                }
                historyList.add(0, searchEdit.getText().toString());
                Tag tag = new Tag(searchEdit.getText().toString());
                tag.isDeletable = false;
                tag.layoutBorderSize = 1f;
                tag.layoutColorPress = Color.parseColor("#ece4d5");
                tag.selected = false;
                tag.tagTextColor = Color.parseColor("#525252");
                tag.layoutColor = Color.parseColor("#ffffff");
                tag.layoutBorderColor = Color.parseColor("#cccccc");
                tag.tagTextSize = 14f;
                tag.radius = 4f;
                historyTagView.addTag(0, tag);
            }
            // Setting the same text again and placing the cursor at the end leaves the query
            // visible with the caret after it.
            searchEdit.setText(searchEdit.getText().toString());
            searchEdit.setSelection(searchEdit.getText().toString().length());
            // The whole list is saved as JSON with Gson and read back by fastjson in
            // initSearchPage.
            PrefUtils.putPref("search_history_me", gson.toJson(historyList), this);
        }

    }

    public int getLayoutFlags() {
        return 512;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 分页加载食物
     */
    private void loadMoreFood() {
        // Only page and work_type are updated; keyword and listrow stay from the last searchFood
        // call.
        requestParams.put("page", currentPage);
        requestParams.put("work_type", workType);
        Map<String, String> signParams = ParamSigner.signParams(requestParams);
        ApiSubscriber<Productdata> listApiSubscriber = new ApiSubscriber<Productdata>(this) {
            @Override
            public void onNext(Productdata productdata) {
                if (productdata != null) {
                    if (productdata.getFood_list() != null && productdata.getFood_list().size() > 0) {
                        loading = true;// 可以加载更多
                        hasResult = true;
                        // Items are appended to the adapter that showSearchResult created for the
                        // current search.
                        foodAdapter.appendItems(productdata.getFood_list());
                    }
                }
            }

        };
        MyApp.mainApiClient.getApi().searchMyWorks(signParams).compose(ApiTransformer.apiTransformer()).subscribe(listApiSubscriber);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the search overlay and only leaves the activity when the overlay is
        // already hidden.
        if (searchView.getVisibility() == View.VISIBLE) {
            searchView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        setContentView(R.layout.activity_my_inspiration);
        Intent intent = getIntent();
        // Both extras are read only when the work type extra is present; otherwise the default
        // workType and an empty user data are used.
        if (intent != null && intent.hasExtra(EXTRA_WORKTYPE)) {
            workType = intent.getStringExtra(EXTRA_WORKTYPE);
            userCenterData = (UserCenterData) intent.getSerializableExtra(EXTRA_CENTERDATA);
        }
        if (userCenterData == null) {
            userCenterData = UserDataConverter.emptyUserCenterData();
        }
        // Must exist before uploadDrafts at the end of onCreate, which clears and refills it.
        drafts = new ArrayList<>();
        ImageView backView = (ImageView) findViewById(R.id.head_view_back);// 返回小按钮
        TextView titleBackText = (TextView) findViewById(R.id.head_view_back_t);// 返回大按钮
        backView.setOnClickListener(this::onTitleBackClick);// 头部返回按钮
        titleBackText.setOnClickListener(this::onTextBackClick);// 头部返回按钮（整个左侧返回）
        TextView titleText = (TextView) findViewById(R.id.head_view_title);// 头部标题
        // The title follows workType; initHeader overwrites it when another user's page is shown.
        titleText.setText(getString(WORK_TYPE_INSPIRATION.equals(workType) ? R.string.my_inspiration_page_title : R.string.page_my_product));
        final TextView titleRightText = (TextView) findViewById(R.id.head_view_commit);// 头部右侧按钮
        titleRightText.setTextColor(Color.parseColor("#666666"));
        titleRightText.setText(getString(R.string.public_title_right));
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setOnClickListener(this::onPublishClick);// 头部发布按钮点击事件

        // initViews must run first, because uploadDrafts uses the progress layout and bar that it
        // looks up.
        initViews(titleText);
        uploadDrafts();// 上传草稿
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Adds the page title under "$title" for event tracking.
        jsonObject.put("$title", "\u6211\u7684\u7075\u611f\u9875");
        return jsonObject;
    }

    @Override
    public UserCenterData getUserData() {
        // The favorite fragment gets its user data through this listener method.
        return userCenterData;
    }

    @Override
    public void setCount(int curPosition) {

    }

    @Override
    public int getCount() {
        return 0;
    }
}
