/*
 * Shows a user's published food works in a three-column paged grid. When the page belongs to the
 * signed-in user, it also offers a keyword search over those works with a saved search history. On
 * creation it reads the work type from the intent and wires the header and list. It then uploads
 * every locally cached draft that has no server id, one request per draft, and reloads the grid
 * only after each upload has either succeeded or failed. The grid pages with pageIndex while
 * search pages separately with searchPage, and the search history list and history tag view are
 * kept in the same order, newest first, capped at ten.
 */
package cn.com.brirovan.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.SearchWorksAdapter;
import cn.com.brirovan.adapter.GridSpacingItemDecoration;
import cn.com.brirovan.adapter.MyCollectionAdapter;
import cn.com.brirovan.bean.DraftBackData;
import cn.com.brirovan.bean.FoodLocalDraf;
import cn.com.brirovan.bean.FoodView;
import cn.com.brirovan.bean.MyCollectionFoodSearch;
import cn.com.brirovan.event.DeleteFoodRefreshEvent;
import cn.com.brirovan.model.Productdata;
import cn.com.brirovan.model.UserKnowledge;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.PrefUtils;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.UserDataConverter;

import com.alibaba.fastjson.JSON;
import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.android.tag.Tag;
import com.android.tag.TagView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MyProductActivity extends BaseActivity {

    private ImageView backButton;
    private TextView noWorkTip;
    private RelativeLayout searchViewLayout;
    private View searchPanel;
    private RelativeLayout historyLayout;
    private ImageView historyDeleteButton;
    private TagView historyTagView;
    private TextView cancelButton;
    private RelativeLayout noDataLayout;
    private TextView noDataTip;
    private RecyclerView searchRecyclerView;
    private RelativeLayout searchingLayout;
    private EditText searchEdit;
    private RelativeLayout noNetLayout;
    /**
     * Shared request map for search calls: searchKeyword fills page, listrow, work_type and
     * keyword, while fetchMoreSearchResults overwrites only page and work_type, so later pages
     * keep the last keyword.
     */
    private HashMap<String, String> requestParams;
    /**
     * Gate for search paging: the scroll listener clears it before asking for the next page and
     * only a non-empty page sets it again, so an empty page or a failed request leaves further
     * loading off.
     */
    private boolean canLoadMore;
    /**
     * Set when a search returns hits; together with canLoadMore it guards the scroll-triggered
     * load, and nothing in this class sets it back to false.
     */
    private boolean hasResult = false;
    /**
     * Page number for search results, reset to 1 by each new keyword and raised by the scroll
     * listener; it is separate from pageIndex, which the grid uses.
     */
    private int searchPage;
    /**
     * Number of drafts the current upload started; with uploadedCount it drives the progress bar
     * and decides when every upload has finished.
     */
    private int draftCount;
    private int uploadedCount = 0;
    /**
     * Analytics properties for search events; it is created only in initSearchViews, which runs
     * just for the user's own works, the only case where the search controls are wired.
     */
    private HashMap trackParams;
    private SmartRefreshLayout refreshLayout;
    private ArrayList<MyCollectionFoodSearch> searchResults = new ArrayList<>();
    /**
     * Current grid page; loadFoodList resets it to 1 and loadNextPage moves it forward and back.
     */
    private int pageIndex = 1;
    private MyCollectionAdapter foodAdapter;
    /**
     * Backing list handed to foodAdapter; code here only changes it in place and then calls
     * notifyDataSetChanged.
     */
    private final ArrayList<MyCollectionFoodSearch> foodList = new ArrayList<>();
    /**
     * Search history, newest first, at most ten entries; each index matches the tag at the same
     * index in historyTagView, which the move and remove steps rely on.
     */
    private ArrayList<String> searchHistory;
    public static final String EXTRA_WORK_TYPE = "extra_worktype";
    public static final String WORK_TYPE_DEFAULT = "2";
    /**
     * Work type sent with both grid and search requests; it is "1" unless the intent carries
     * EXTRA_WORK_TYPE, and it also picks which empty-state text loadFoodList shows.
     */
    private String workType = "1";
    /**
     * Drafts still without a server id, filled by loadLocalDrafts; each entry's draft_id is what
     * updateDraftId matches when an upload answers.
     */
    ArrayList<FoodView> drafts;

    /**
     * Seconds at construction time; uploadDrafts sets each draft's add_time to this base minus the
     * draft's position, so with base T the first three drafts get T, T-1 and T-2 and keep their
     * relative order.
     */
    long baseTimestamp = System.currentTimeMillis() / 1000; //基准时间

    /**
     * Rebuilds drafts from the cached JSON, keeping only entries with an empty id. Each kept entry
     * gets a draft_id equal to its position in the full cached list, not in the filtered one: for
     * cached [A with id, B, C] the kept B and C get "1" and "2". The filtered list is written back
     * only when it is non-empty, so when nothing is pending the cache is left as it was.
     */
    private void loadLocalDrafts() {
        drafts.clear();
        ArrayList<FoodView> localDrafts = (ArrayList<FoodView>) JSON.parseArray(CacheHelper.getDrafts(), FoodView.class);
        for (int i = 0; i < localDrafts.size(); i++) {
            if (TextUtils.isEmpty(localDrafts.get(i).getId())) {
                localDrafts.get(i).setDraft_id(i + "");
                drafts.add(localDrafts.get(i));
            }
        }
        draftCount = drafts.size();
        if (draftCount != 0) {
            CacheHelper.saveDrafts(drafts);
        }
    }

    //搜索方法
    private void doSearch() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchEdit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        // Runs only for non-empty text; the keyboard has already been hidden in every case.
        if (searchEdit.getText().length() > 0) {
            if (!TextUtils.isEmpty(searchEdit.getText())) {
                CacheHelper.putBoolean(MyProductActivity.this, "searchHIstory", false);
                CacheHelper.putBoolean(MyProductActivity.this, "searchHot", false);
                searchKeyword(searchEdit.getText().toString());
                historyLayout.setVisibility(View.GONE);
                Gson gson = new Gson();
                // Created lazily so the keyword can still be recorded when no list exists yet.
                if (searchHistory == null) {
                    searchHistory = new ArrayList<>();
                }
                // A repeated keyword moves to the front. The tag view moves first using the list
                // index, which works only because both keep the same order; then the list entry is
                // removed and reinserted at 0. For history [a, b, c] and keyword c, both become
                // [c, a, b].
                if (searchHistory.contains(searchEdit.getText().toString())) {
                    historyTagView.moveTagToFront(searchHistory.indexOf(searchEdit.getText().toString()));
                    searchHistory.remove(searchHistory.indexOf(searchEdit.getText().toString()));
                    searchHistory.add(0, searchEdit.getText().toString());
                } else {
                    // A new keyword goes to the front. When the list already holds ten, the last
                    // entry is first dropped from both the list and the tag view, so the size
                    // stays at ten.
                    if (searchHistory.size() == 10) {
                        searchHistory.remove(9);
                        historyTagView.removeTag(9);
                    }
                    searchHistory.add(0, searchEdit.getText().toString());
                    Tag newTag = new Tag(searchEdit.getText().toString());
                    newTag.isDeletable = false;
                    newTag.layoutBorderSize = 1f;
                    newTag.layoutColor = Color.parseColor("#ece4d5");
                    newTag.selected = false;
                    newTag.tagTextColor = Color.parseColor("#525252");
                    newTag.layoutColorPress = Color.parseColor("#ffffff");
                    newTag.layoutBorderColor = Color.parseColor("#cccccc");
                    newTag.tagTextSize = 14f;
                    newTag.radius = 4f;
                    historyTagView.addTag(0, newTag);
                }
                // Writes the same text back and puts the cursor at its end.
                searchEdit.setText(searchEdit.getText().toString());
                searchEdit.setSelection(searchEdit.getText().toString().length());
                // Persists the whole history as JSON under the same key that loadSearchHistory
                // reads and onDeleteConfirm empties.
                PrefUtils.putPref("search_history_me", gson.toJson(searchHistory).toString(), MyProductActivity.this);
            }
        }
    }

    /**
     * Builds the signed request for one page of a user's works; loadFoodList and loadNextPage both
     * go through it, differing only in the page number, and the result passes through
     * ApiTransformer before callers subscribe.
     */
    private Observable fetchProducts(String types, int pageIndex, String uid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("work_type", types);
        params.put("type", "0");
        params.put("my_food_show_video", "0");
        params.put("page", pageIndex + "");
        params.put("uid", uid);
        return MyApp.mainApiClient.getMineApi().getUserWorks(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer());
    }

    /**
     * Watches debounced text changes: when the box has focus and becomes empty, the history panel
     * comes back and the no-data view is hidden. An error in the stream is shown as a toast.
     */
    private rx.Observer<? super TextViewTextChangeEvent> createSearchTextObserver() {
        return new rx.Observer<TextViewTextChangeEvent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyProductActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(TextViewTextChangeEvent textViewTextChangeEvent) {
                if (searchEdit.hasFocus()) {
                    if (textViewTextChangeEvent.text().toString().length() <= 0
                            || TextUtils.isEmpty(textViewTextChangeEvent.text())) {
                        historyLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    /**
     * The keyboard search action or an Enter key press runs doSearch with an empty source and
     * consumes the event; other actions pass through. Text changes reach createSearchTextObserver
     * only after 500 ms without typing, and on the main thread.
     */
    private void setupSearchInput() {
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                trackParams.put("source", "");
                doSearch();
                return true;
            }
            return false;
        });
        RxTextView.textChangeEvents(searchEdit)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSearchTextObserver());
    }

    /**
     * Starts a fresh search: the page goes back to 1, and hits replace old results through
     * showSearchResults. An empty keyword is still recorded for tracking and sets listrow, then
     * returns without a request. A null response body changes nothing and sends no tracking event.
     */
    private void searchKeyword(String keyword) {
        trackParams.put("keyword", keyword);
        searchPage = 1;
        requestParams.put("listrow", "10");
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        requestParams.put("page", searchPage + "");
        requestParams.put("work_type", workType);
        requestParams.put("keyword", keyword);
        Observable<Productdata> searchObservable = MyApp.mainApiClient.getApi().searchMyFoods(ParamSigner.signParams(requestParams)).compose(ApiTransformer.apiTransformer());
        searchObservable.subscribe(new ApiSubscriber<Productdata>(MyProductActivity.this) {

            @Override
            public void onStart() {
                super.onStart();
                searchingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                searchingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // A failure is shown the same way as no hits: the keyword in quotes inside the
                // no-data tip, and a tracking event with has_result false.
                noDataTip.setText(getString(R.string.search_no_data_tip0) + "“" + keyword + "”" + getString(R.string.search_no_data_tip1));
                searchingLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);

                trackParams.put("has_result", false);
                ShareApi.getInstance().trackEvent(trackParams, "myFoodSearch");
            }

            @Override
            public void onNext(Productdata data) {
                if (data != null) {

                    // Hits enable paging and replace searchResults; no hits clear it and show the
                    // no-data tip. Either way one tracking event is sent.
                    if (data.getFood_list() != null && data.getFood_list().size() > 0) {
                        canLoadMore = true;
                        hasResult = true;
                        noDataLayout.setVisibility(View.GONE);
                        searchResults = data.getFood_list();
                        showSearchResults(searchResults);
                        trackParams.put("has_result", true);
                    } else {
                        searchResults.clear();
                        noDataTip.setText(getString(R.string.search_no_data_tip0) + "“" + keyword + "”" + getString(R.string.search_no_data_tip1));
                        noDataLayout.setVisibility(View.VISIBLE);
                        trackParams.put("has_result", false);
                    }
                    ShareApi.getInstance().trackEvent(trackParams, "myFoodSearch");
                }
            }
        });
    }


    /**
     * Must run before uploadDrafts and loadFoodList: it creates userParams, which
     * initHeaderAndFields fills with the uid those requests send, and it binds the grid views
     * their callbacks use.
     */
    private void initFoodList(TextView head_view_title) {
        userParams = new HashMap<>();
        initHeaderAndFields(head_view_title);
        emptyLayout = findViewById(R.id.rl_self_empt);
        productLayout = findViewById(R.id.my_product_rl);
        refreshLayout = findViewById(R.id.my_product_smart_food);
        foodRecyclerView = findViewById(R.id.my_product_ry_food);
        progressBar = findViewById(R.id.my_product_progress);
        progressBar.setIndeterminate(false);

        // Pulling down reloads page 1; pulling up past the end asks for the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFoodList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        // Three columns, with spacing from dimension resources also applied at the outer edges.
        foodRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration.GridSpacingBuilder(this).setHorizontalSpacingResource(R.dimen.common_vew_column_padding)
                .setVerticalSpacingResource(R.dimen.common_vew_raw_padding)
                .setColorResource(R.color.white)
                .setIncludeEdge(true)
                .build();
        foodRecyclerView.addItemDecoration(decoration);
        foodAdapter = new MyCollectionAdapter(this, foodList);
        foodRecyclerView.setAdapter(foodAdapter);

    }

    private RecyclerView foodRecyclerView;
    private RelativeLayout productLayout;//多草稿箱item展示
    private ProgressBar progressBar;
    private RelativeLayout emptyLayout;
    private HashMap<String, String> userParams;

    /**
     * Both header back views finish the activity and report the click to the auto-track helper.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTitleBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends a publish tracking event and then starts the camera photo pick.
     */
    @SensorsDataInstrumented
    private void onPublishClick(View v) {
        ShareApi.getInstance().trackEvent(null, "myWorkPublishClick");
        AppNavigator.pickCameraPhoto(MyProductActivity.this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Fills the tag view from stored JSON, first trimming the list to ten entries from the end: 13
     * stored entries lose indices 12, 11 and 10. An empty string or an empty list hides the
     * history layout instead. Tags get the same style as those added in doSearch.
     */
    private void restoreSearchHistory(String historyJson) {
        if (!TextUtils.isEmpty(historyJson)) {
            searchHistory = (ArrayList<String>) JSON.parseArray(historyJson, String.class);
            if (searchHistory != null && searchHistory.size() != 0) {
                if (searchHistory.size() > 10) {
                    for (int x = searchHistory.size(); x > 10; x--) {
                        searchHistory.remove(x - 1);
                    }
                }
                for (String string : searchHistory) {
                    Tag newTag = new Tag(string);
                    newTag.isDeletable = false;
                    newTag.layoutBorderSize = 1f;
                    newTag.layoutColor = Color.parseColor("#ece4d5");
                    newTag.selected = false;
                    newTag.tagTextColor = Color.parseColor("#525252");
                    newTag.layoutColorPress = Color.parseColor("#ffffff");
                    newTag.layoutBorderColor = Color.parseColor("#cccccc");
                    newTag.tagTextSize = 14f;
                    newTag.radius = 4f;
                    historyTagView.addTag(newTag);
                }
            } else {
                historyLayout.setVisibility(View.GONE);
            }
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Searches for the tapped tag and moves it to the front of both the list and the tag view,
     * keeping them in the same order. Any exception, such as getCurrentFocus returning null when
     * hiding the keyboard, is printed and the remaining steps are skipped.
     */
    private void onHistoryTagClick(int position, Tag tag) {
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            searchHistory.remove(position);
            searchHistory.add(0, tag.text);
            trackParams.put("source", "myFoodSearch");
            searchKeyword(tag.text);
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
     * Checks the network again for the no-network view and repeats the current keyword search when
     * the box has text.
     */
    @SensorsDataInstrumented
    private void onNoNetRetryClick(View view) {
        ErrorViewUtil.checkNetwork(MyProductActivity.this, noNetLayout);
        if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
            searchKeyword(searchEdit.getText().toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSearchClearClick(View view) {
        noDataLayout.setVisibility(View.GONE);
        searchPanel.setVisibility(View.GONE);
        searchEdit.setText("");
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(searchEdit.getWindowToken(), 2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Tapping the cancel view runs the same search as the keyboard action, with an empty source.
     */
    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        trackParams.put("source", "");
        doSearch();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onDeleteCancel(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    /**
     * Clears the history in memory, in the tag view and in preferences; the empty preference makes
     * restoreSearchHistory hide the history layout on the next creation.
     */
    @SensorsDataInstrumented
    private void onDeleteConfirm(DialogInterface dialogInterface, int i) {
        if (searchHistory != null) {
            searchHistory.clear();
        }
        historyTagView.removeAllTags();
        PrefUtils.putPref("search_history_me", "", MyProductActivity.this);
        historyLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    /**
     * Reached through a click stream throttled to one click per second, so a fast double tap opens
     * a single dialog.
     */
    private void showDeleteHistoryDialog(Void aVoid) {
        new AlertDialog.Builder(MyProductActivity.this)
                .setTitle(R.string.search_del)
                .setNegativeButton(R.string.live_font_no, (dialogInterface, i) -> onDeleteCancel(dialogInterface, i))
                .setPositiveButton(R.string.live_font_yes, (dialogInterface, i) -> onDeleteConfirm(dialogInterface, i))
                .create().show();
    }

    /**
     * Emits the stored history JSON once and completes; initSearchViews wraps it in an Observable
     * on the main thread.
     */
    private void loadSearchHistory(Subscriber subscriber) {
        subscriber.onNext(PrefUtils.getPref("search_history_me", MyProductActivity.this));
        subscriber.onCompleted();
    }

    /**
     * Requests searchPage using the keyword still held in requestParams and appends hits to
     * searchAdapter. The adapter exists because this runs only when hasResult is already true, and
     * a first search sets that only alongside showSearchResults. An empty page or an error leaves
     * canLoadMore false.
     */
    private void fetchMoreSearchResults() {
        requestParams.put("page", searchPage + "");
        requestParams.put("work_type", workType);
        ApiSubscriber<Productdata> loadNextSubscriber = new ApiSubscriber<Productdata>(MyProductActivity.this) {
            @Override
            public void onNext(Productdata productdata) {
                if (productdata != null) {
                    if (productdata.getFood_list() != null && productdata.getFood_list().size() > 0) {
                        canLoadMore = true;
                        hasResult = true;
                        searchAdapter.appendItems(productdata.getFood_list());
                    }
                }

            }
        };

        Observable<Productdata> searchObservable = MyApp.mainApiClient.getApi()
                .searchMyFoods(ParamSigner.signParams(requestParams))
                .compose(ApiTransformer.apiTransformer());

        searchObservable.subscribe(loadNextSubscriber);
    }

    /**
     * Records the server id on the draft whose draft_id matches, then saves all drafts to the
     * cache; an entry that now has an id is dropped by the next loadLocalDrafts. When no draft
     * matches, the list is saved unchanged.
     */
    private void updateDraftId(String drafId, String id) {
        for (int i = 0; i < drafts.size(); i++) {
            if (drafts.get(i).getDraft_id().equals(drafId)) {
                drafts.get(i).setId(id);
                break;
            }
        }
        CacheHelper.saveDrafts(drafts);
    }

    /**
     * Wires the search side for the user's own works: views, keyboard and text listeners, panel
     * buttons, the throttled history delete, history loading and paging on scroll. trackParams is
     * created first because the listeners set up here write to it.
     */
    private void initSearchViews() {
        trackParams = new HashMap<>();
        noDataLayout = (RelativeLayout) findViewById(R.id.re_no_data);
        noDataTip = (TextView) findViewById(R.id.iv_no_data_tip1);
        findViewById(R.id.search_nodata_hottag).setVisibility(View.GONE);
        searchRecyclerView = (RecyclerView) findViewById(R.id.my_pro_serach_rv);
        searchingLayout = (RelativeLayout) findViewById(R.id.re_searching);
        noNetLayout = (RelativeLayout) findViewById(R.id.re_has_no_net);
        ErrorViewUtil.checkNetwork(this, noNetLayout);
        noNetLayout.setOnClickListener(this::onNoNetRetryClick);
        // INVISIBLE keeps the view's layout space while hidden, unlike the GONE used elsewhere.
        noDataLayout.setVisibility(View.INVISIBLE);
        setupSearchInput();
        backButton.setOnClickListener(this::onSearchClearClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        com.jakewharton.rxbinding.view.RxView.clicks(historyDeleteButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::showDeleteHistoryDialog);

        // Starts empty so later code has a list even when the stored history is blank;
        // restoreSearchHistory replaces it when JSON is present.
        searchHistory = new ArrayList<String>();
        Observable.<String>create(this::loadSearchHistory)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::restoreSearchHistory);
        historyTagView.setOnTagClickListener(this::onHistoryTagClick);

        // Loads the next search page when scrolling stops with the last adapter item visible and
        // at least one child on screen. The cast relies on showSearchResults having set a
        // LinearLayoutManager.
        searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                int lastItemPosition = recyclerView.getAdapter().getItemCount() - 1;
                int realItemCount = recyclerView.getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == lastItemPosition && realItemCount > 0) {
                    // canLoadMore is cleared before the request, so repeated idle events at the
                    // bottom don't ask for the same page twice.
                    if (hasResult && canLoadMore) {
                        canLoadMore = false;
                        searchPage++;
                        ErrorViewUtil.checkNetwork(MyProductActivity.this, noNetLayout);
                        fetchMoreSearchResults();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private SearchWorksAdapter searchAdapter;

    /**
     * Each call builds a new layout manager and adapter, so earlier results and any appended pages
     * are dropped.
     */
    private void showSearchResults(List<MyCollectionFoodSearch> results) {
        searchRecyclerView.setVisibility(View.VISIBLE);

        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchWorksAdapter(true, this);
        searchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setItems(results);
    }

    /**
     * With no pending drafts the grid loads at once. Otherwise the draft panel shows while each
     * draft is sent as its own request. The requests may finish in any order, and both success and
     * error count toward uploadedCount, so the grid reloads once, after the last one.
     */
    private void uploadDrafts() {
        loadLocalDrafts();//加载所有的草稿并且把它保存在drafts
        //用户没有草稿
        if (drafts.size() == 0) {
            loadFoodList();
            foodRecyclerView.setVisibility(View.VISIBLE);
            productLayout.setVisibility(View.GONE);


        } else {//如果有草稿
            foodRecyclerView.setVisibility(View.GONE);
            productLayout.setVisibility(View.VISIBLE);


            for (int i = 0; i < drafts.size(); i++) {
                FoodLocalDraf foodLocalDraf = new FoodLocalDraf();
                List<String> imglist = new ArrayList<>();
                foodLocalDraf.setName(drafts.get(i).getFood_name());
                // The first picture becomes the cover name and the rest, from index 1, go into
                // piclist, so each draft needs at least one picture.
                foodLocalDraf.setFoodlivename(drafts.get(i).getPiclist().get(0).getImgname());
                foodLocalDraf.setFoodlivepicname(drafts.get(i).getFoodlivepicname());
                foodLocalDraf.setIngredients(drafts.get(i).getIngredients());
                foodLocalDraf.setAccessories(drafts.get(i).getAccessories());
                foodLocalDraf.setSeasoning(drafts.get(i).getSeasoning());
                foodLocalDraf.setStep(drafts.get(i).getStep());
                foodLocalDraf.setDraft_id(drafts.get(i).getDraft_id());
                foodLocalDraf.setCuisines(drafts.get(i).getFood_relation_cuisine());
                foodLocalDraf.setAdd_time(baseTimestamp - i + "");
                foodLocalDraf.setContent(drafts.get(i).getContent());
                for (int j = 1; j < drafts.get(i).getPiclist().size(); j++) {
                    imglist.add(drafts.get(i).getPiclist().get(j).getImgname());
                }
                foodLocalDraf.setPiclist(imglist);
                String contentString = JSON.toJSONString(foodLocalDraf);

                // The request carries the draft as JSON text plus its local draft_id;
                // updateDraftId later uses the draft_id from the response to find the entry.
                HashMap<String, String> contentmap = new HashMap<>();
                contentmap.put("content", contentString);
                contentmap.put("draft_id", foodLocalDraf.getDraft_id());

                ApiSubscriber<DraftBackData> apiSubscriber = new ApiSubscriber<DraftBackData>(MyProductActivity.this) {
                    @Override
                    public void onNext(DraftBackData draf) {
                        updateDraftId(draf.getDraft_id(), draf.getId());
                        uploadedCount++;
                        // Progress per draft is 100 / draftCount in integer math, floored at 5.
                        // With 3 drafts the bar shows 33, 66, then 100 on the last. With 30 drafts
                        // the step is 3, so the first upload shows 5. Above 100 drafts the step is
                        // 0, and the bar stays at 5 until the last upload sets 100.
                        if ((100 / draftCount) * uploadedCount < 5) {
                            progressBar.setProgress(5);
                        } else {
                            progressBar.setProgress((100 / draftCount) * uploadedCount);
                        }
                        if (uploadedCount == draftCount) {
                            progressBar.setProgress(100);
                            foodRecyclerView.setVisibility(View.VISIBLE);
                            productLayout.setVisibility(View.GONE);
                                    loadFoodList();


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed upload still counts, so one failure cannot hold the draft panel
                        // up; that draft keeps no id and is sent again on the next creation.
                        uploadedCount++;
                        if (uploadedCount == draftCount) {
                            progressBar.setProgress(100);
                            foodRecyclerView.setVisibility(View.VISIBLE);
                            productLayout.setVisibility(View.GONE);
                            loadFoodList();
                        }
                    }
                };
                Observable<DraftBackData> searchObservable = MyApp.mainApiClient.getApi()
                        .saveDraft(ParamSigner.signParams(contentmap))
                        .compose(ApiTransformer.apiTransformer());
                searchObservable.subscribe(apiSubscriber);
            }
        }
    }


    /**
     * Reloads page 1 and resets pageIndex, so the next load-more continues from page 2. The
     * subscriber gets the application context.
     */
    public void loadFoodList() {
        int page = 1;
        refreshLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        pageIndex = 1;//重新刷新，下拉分页初始值为1

        fetchProducts(workType, page, userParams.get("uid"))
                .subscribe(new ApiSubscriber<UserKnowledge>(MyApp.getAppContext()) {
                    @Override
                    public void onNext(UserKnowledge userKnowledge) {

                        Productdata data = UserDataConverter.toProductData(userKnowledge);
                        // The list is cleared only when the response arrives, so old items stay
                        // visible during the request.
                        foodList.clear();
                        if (data != null && data.getFood_list().size() > 0) {
                            foodList.addAll(data.getFood_list());
                            // When the response has a draft count, a synthetic entry carrying the
                            // draft image and count goes in at index 0 and the adapter is told to
                            // show a draft entry. This happens whether or not there are works;
                            // only with no works and no draft count does the empty state replace
                            // the list.
                            if (!TextUtils.isEmpty(data.getDraft_count())) {
                                MyCollectionFoodSearch collectionFoodSearch = new MyCollectionFoodSearch();
                                collectionFoodSearch.setFood_pic_url(data.getDraft_img_url());
                                collectionFoodSearch.setDraw_count(data.getDraft_count());
                                foodList.add(0, collectionFoodSearch);
                                foodAdapter.setShowDraftEntryFlag(true);
                            } else {
                                foodAdapter.setShowDraftEntryFlag(false);
                            }
                        } else {
                            if (data != null && !TextUtils.isEmpty(data.getDraft_count())) {
                                MyCollectionFoodSearch collectionFoodSearch = new MyCollectionFoodSearch();
                                collectionFoodSearch.setFood_pic_url(data.getDraft_img_url());
                                collectionFoodSearch.setDraw_count(data.getDraft_count());
                                foodList.add(0, collectionFoodSearch);
                                foodAdapter.setShowDraftEntryFlag(true);
                            } else {
                                refreshLayout.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                // "1" shows the works empty text; any other type shows the other
                                // one.
                                if (workType.equals("1")) {
                                    noWorkTip.setText(getString(R.string.text_nocontent_user_zuopin));
                                } else {
                                    noWorkTip.setText(getString(R.string.text_nocontent_user_lingan));
                                }
                            }

                        }

                        foodAdapter.notifyDataSetChanged();
                        foodAdapter.updateWorkType(workType);

                        // Called on the success path even when the empty state is shown, and
                        // onError finishes the refresh too, so the pull indicator stops either
                        // way.
                        refreshLayout.finishRefresh(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * Supplies the page title property for analytics page events.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", "我的作品页");
        return properties;
    }

    /**
     * A result with request code 300 and RESULT_OK opens the food editor at step_one with an empty
     * id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 300) {// 拍照完成,直接启动编辑菜品界面
            AppNavigator.openFoodEdit(MyProductActivity.this, "", "step_one", false);
        }
    }

    /**
     * Back closes the search panel when it is showing, clearing the text and the no-data view; the
     * activity finishes only when the panel is not visible.
     */
    @Override
    public void onBackPressed() {
        if (searchPanel.getVisibility() == View.VISIBLE) {
            noDataLayout.setVisibility(View.GONE);
            searchPanel.setVisibility(View.GONE);
            searchEdit.setText("");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters: workType is read before any request, drafts is created before uploadDrafts
     * fills it, and initFoodList must finish before uploadDrafts because uploads end in
     * loadFoodList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_product);
        setWhiteStatusBar();

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(EXTRA_WORK_TYPE)) {
            workType = intent.getStringExtra(EXTRA_WORK_TYPE);
        }
        drafts = new ArrayList<>();
        ImageView back = findViewById(R.id.head_view_back);
        TextView head_view_back_t = findViewById(R.id.head_view_back_t);
         noWorkTip = findViewById(R.id.tv_no_work);
        back.setOnClickListener(this::onBackClick);
        head_view_back_t.setOnClickListener(this::onTitleBackClick);
        TextView head_view_title = findViewById(R.id.head_view_title);
        head_view_title.setText(getString(R.string.my_production_page_title));
        TextView head_view_commit = findViewById(R.id.head_view_commit);
        head_view_commit.setTextColor(Color.parseColor("#666666"));
        head_view_commit.setText(getString(R.string.public_title_right));
        head_view_commit.setVisibility(View.VISIBLE);//发布
        head_view_commit.setOnClickListener(this::onPublishClick);
        initFoodList(head_view_title);
        uploadDrafts();
        // Reloads the grid when a delete event with isToRefresh arrives; the subscription is kept
        // so that onDestroy can release it.
        deleteSubscription = RxBus.getInstance()
                .toObservable(DeleteFoodRefreshEvent.class)
                .subscribe(new RxBusSubscriber<DeleteFoodRefreshEvent>() {
                    @Override
                    public void onEvent(DeleteFoodRefreshEvent event) {
                        if (event != null && event.isToRefresh()) {
                            loadFoodList();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private Subscription deleteSubscription;
    @Override
    protected void onDestroy() {
        if (deleteSubscription != null) {
            deleteSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * pageIndex moves forward before the request is made and back when it fails. An empty or null
     * page ends loading for the refresh layout.
     */
    public void loadNextPage() {
        this.pageIndex++;
        fetchProducts(workType, pageIndex, userParams.get("uid"))
                .subscribe(new ApiSubscriber<UserKnowledge>(MyApp.getAppContext()) {
                    @Override
                    public void onNext(UserKnowledge userKnowledge) {
                        Productdata data = UserDataConverter.toProductData(userKnowledge);
                        // A null or empty page marks the end of data on the refresh layout, and
                        // foodList is left unchanged.
                        if (data == null || data.getFood_list().size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // New items are appended after everything already in foodList,
                            // including any draft entry at index 0.
                            foodList.addAll(data.getFood_list());
                            foodAdapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pageIndex--;
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }


    /**
     * Binds the search panel views and decides whose works are shown. A non-empty "id" extra means
     * another user's works: the title uses the "name" extra, the search entry is hidden, and
     * initSearchViews never runs. Otherwise the signed-in uid is used and the search side is
     * wired. Tapping the search bar opens the panel, focuses the box and shows the keyboard,
     * showing history only when there are tags.
     */
    public void initHeaderAndFields(TextView head_view_title) {
        requestParams = new HashMap<String, String>();
        searchViewLayout = findViewById(R.id.my_product_search_view);
        this.findViewById(R.id.my_product_search_view).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                searchPanel.setVisibility(View.VISIBLE);
                searchViewLayout.setVisibility(View.GONE);
                searchEdit.requestFocus();
                if (historyTagView.getTags().size() > 0) {
                    historyLayout.setVisibility(View.VISIBLE);
                }
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                        showSoftInput(searchEdit, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        searchPanel = this.findViewById(R.id.my_pro_serach_view);
        searchPanel.setClickable(true);
        backButton = findViewById(R.id.re_title_back);
        searchEdit = findViewById(R.id.edit_text_search);
        cancelButton = findViewById(R.id.tv_cancel);

        historyLayout = findViewById(R.id.search_activity_history);
        historyDeleteButton = findViewById(R.id.search_activity_history_del);
        historyTagView = findViewById(R.id.search_activity_history_tagview);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {//不是自己进入的,头部文字为“XXX的作品”
            userParams.put("uid", getIntent().getStringExtra("id"));
            head_view_title.setText(getIntent().getStringExtra("name") + getString(R.string.person_dynamic) + getString(R.string.work));
            searchViewLayout.setVisibility(View.GONE);
            searchPanel.setVisibility(View.GONE);
        } else {//点击自己作品，添加搜索框widget
            userParams.put("uid", MyApp.userInfo.getUid());
            initSearchViews();
            searchViewLayout.setVisibility(View.VISIBLE);
            searchPanel.setVisibility(View.GONE);
        }
    }
}
