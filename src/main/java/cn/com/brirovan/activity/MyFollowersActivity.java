/*
 * Shows a paged list of users for the current user or for the uid passed in the intent: either the
 * accounts that user follows or that user's fans, chosen by the "flag" extra. onCreate builds the
 * views, wires the search box, the pull listener and a scroll listener, then calls loadFollowers
 * for page 1. Every request path fills the shared followList that the FollowListAdapter reads,
 * clearing it for a first page and appending for later pages. The searching flag decides whether
 * paging goes through the keyword search with searchPage or through plain paging with page and
 * params. A FunsDelEvent delivered on the main thread reloads page 1.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.FollowListAdapter;
import cn.com.brirovan.bean.MyFollewBean;
import cn.com.brirovan.event.FunsDelEvent;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.RefreshViewHelper;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.android.pulltorefresh.PullnoListview;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注列表页面
 */
public class MyFollowersActivity extends BaseActivity {

    private TextView titleView;
    private PullnoListview listView;
    /**
     * The single list handed to the adapter; it is only assigned once in onCreate and afterwards
     * changed in place with clear and addAll, so the adapter keeps seeing the same object.
     */
    private ArrayList<MyFollewBean> followList;
    private FollowListAdapter adapter;
    /**
     * Read from the "flag" extra; true sends every request to getFansList and false to
     * getAttentionList, and it also picks the title and the empty-list text.
     */
    private boolean isFans = false;
    /**
     * Holds uid and page for plain paging; each load stores the map returned by ParamSigner.sign
     * back into this field, so the next page number is written into that returned map.
     */
    private HashMap<String, String> params;
    private PullToRefreshLayout refreshLayout;
    /**
     * The footer row appears only while the list has more rows than fit on screen.
     */
    private View footerView;
    /**
     * Holds the search box; it is added to the list only when viewing one's own list.
     */
    private View headerView;
    private EditText searchEdit;
    private RelativeLayout nobodyLayout;
    private ImageView nobodyImage;
    private TextView nobodyText;
    /**
     * The "uid" extra; null or empty means the logged-in user, which isSelf and every request's
     * uid fallback rely on.
     */
    private String targetUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        setWhiteStatusBar();
        // Must be read before isSelf is called further down.
        targetUid = getIntent().getStringExtra("uid");
        ImageView headViewBackButton = (ImageView) findViewById(R.id.head_view_back);
        TextView headViewT = (TextView) findViewById(R.id.head_view_back_t);
        this.titleView = (TextView) findViewById(R.id.head_view_title);
        headViewBackButton.setOnClickListener(v -> onBackClick(v));
        headViewT.setOnClickListener(v -> onTitleBackClick(v));
        // Inflated without a parent because the list view attaches it as a header row.
        headerView = LayoutInflater.from(this).inflate(R.layout.follow_search_view, null);
        searchEdit = headerView.findViewById(R.id.myfollow_edit_serach);
        headerView.setOnClickListener(v -> onSearchViewClick(v));
        searchEdit.setOnClickListener(v -> onSearchEditClick(v));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text runs a fresh page-1 keyword search; clearing the box leaves
                // search mode, turns pull-down back on (searchFollowers turned it off) and reloads
                // the plain list from page 1.
                if (s.length() > 0) {
                    searching = true;
                    searchFollowers(s.toString());
                } else {
                    searching = false;
                    listView.setCanPullDown(true);
                    loadFollowers();
                }
            }
        });
        this.nobodyLayout = (RelativeLayout) findViewById(R.id.my_follow_nobody);
        nobodyImage = (ImageView) findViewById(R.id.my_follow_nobody_pic);
        nobodyText = (TextView) findViewById(R.id.my_follow_nobody_text);
        this.followList = new ArrayList<MyFollewBean>();
        PullRefreshListener pullRefreshListener = new PullRefreshListener();
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.myfollow_view);
        refreshLayout.setOnPullListener(pullRefreshListener);
        // Pull-up is switched off on the layout, so loading more pages is driven by the scroll
        // listener set below.
        refreshLayout.setPullUpEnable(false);
        listView = (PullnoListview) RefreshViewHelper.setupGifRefresh(refreshLayout, this, pullRefreshListener);
        listView.setDivider(null);
        footerView = View.inflate(this, R.layout.ending_layout, null);
        footerView.setVisibility(View.GONE);
        boolean mine = isSelf();
        // Header and footer are added before setAdapter is called below, the order older ListView
        // versions require.
        if (mine) {
            listView.addHeaderView(headerView);
        }
        listView.addFooterView(footerView);
        this.params = new HashMap<>();
        isFans = getIntent().getBooleanExtra("flag", false);
        // Four cases pick the title: following or fans, crossed with self or another user; the
        // search hint is set only for one's own list.
        if (!isFans) {
            if (!isSelf()) {
                this.titleView.setText(R.string.text_other_attention);
            } else {
                this.titleView.setText(R.string.text_my_attention);
                searchEdit.setHint(R.string.text_search_friend_hint);
            }
        } else {
            if (!isSelf()) {
                this.titleView.setText(getString(R.string.text_other_fans));
            } else {
                this.titleView.setText(getString(R.string.page_myfans));
                searchEdit.setHint(getString(R.string.search_follows));
            }
        }
        String myUid = MyApp.userInfo.getUid();
        // With no target uid the request uses the logged-in user's uid.
        this.params.put("uid", !TextUtils.isEmpty(targetUid) ? targetUid : myUid);
        adapter = new FollowListAdapter(followList, isFans, mine, this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes header and footer rows, so the test is met when the footer is
                // the last visible row; for example, a header, 10 users and a footer give a count
                // of 12, and loading starts when position 11 is visible and scrolling stops.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    loadMoreData(refreshLayout);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // totalItemCount larger than visibleItemCount means the list scrolls, and only
                // then is the "ending" footer shown.
                if (totalItemCount - visibleItemCount > 0) {
                    footerView.setVisibility(View.VISIBLE);
                } else {
                    footerView.setVisibility(View.GONE);
                }

            }
        });
        listView.setAdapter(adapter);
        // The first load runs after the adapter is attached so its result can be shown at once.
        loadFollowers();
        bindItemClick();

    }

    private void bindItemClick() {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Positions outside followList, such as the header or footer row, are ignored instead of
            // indexing out of range.
            int index = position - listView.getHeaderViewsCount();
            if (index < 0 || index >= followList.size()) {
                return;
            }
            AppNavigator.openUserPage(followList.get(index).getUid(), MyFollowersActivity.this);
        });
    }

    /**
     * A FunsDelEvent reloads the list from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersion(FunsDelEvent event) {
        loadFollowers();
    }


    /**
     * 是否是查看自己的粉丝列表或者关注列表
     *
     * @return {@code true} 代表是查看自己的粉丝列表或者关注列表
     */
    private boolean isSelf() {
        // True when no target uid was passed or it equals MyApp.getCurrentUid(); note that
        // requests build their uid fallback from MyApp.userInfo.getUid() instead.
        return TextUtils.isEmpty(targetUid) || MyApp.getCurrentUid().equals(targetUid);
    }


    private void onSearchEditClick(View view) {
        // Tapping the box enters search mode only if it already holds text.
        searching = searchEdit.getText().length() > 0;
    }


    private void onSearchViewClick(View v) {
        searching = searchEdit.getText().length() > 0;
        searchEdit.requestFocus();
    }

    /**
     * 搜索当前列表
     */
    private void searchFollowers(String content) {
        // Pull-down stays off while search results are shown; it is turned back on only when the
        // box is cleared.
        listView.setCanPullDown(false);
        // a new keyword always starts from the first page
        searchPage = 1;
        // A fresh map is built for each search, so the plain-paging params and page are left
        // untouched, and 10 rows are asked per page.
        HashMap<String, String> parameters = new HashMap<>();
        String myUid = MyApp.userInfo.getUid();
        parameters.put("uid", !TextUtils.isEmpty(targetUid) ? targetUid : myUid);
        parameters.put("keyword", content);
        parameters.put("listrow", "10");
        parameters.put("page", searchPage + "");
        ApiSubscriber<ArrayList<MyFollewBean>> subscriber = new ApiSubscriber<ArrayList<MyFollewBean>>(this) {
            @Override
            public void onNext(ArrayList<MyFollewBean> myFollewBeen) {
                // Search results replace the whole list; an empty result shows the generic no_body
                // text rather than the following or fans message.
                followList.clear();
                followList.addAll(myFollewBeen);
                adapter.notifyDataSetChanged();
                if (followList.size() > 0) {
                    nobodyLayout.setVisibility(View.GONE);
                } else {
                    nobodyLayout.setVisibility(View.VISIBLE);
                    nobodyImage.setBackgroundResource(R.mipmap.nobady);
                    nobodyText.setText(R.string.no_body);

                }
            }
        };
        if (!this.isFans) {
            MyApp.mainApiClient.getApi().getAttentionList(ParamSigner.sign(parameters)).compose(ApiTransformer.create()).compose(this.bindToLifecycle()).subscribe(subscriber);

        } else {
            MyApp.mainApiClient.getApi().getFansList(ParamSigner.sign(parameters)).compose(ApiTransformer.create()).compose(this.bindToLifecycle()).subscribe(subscriber);
        }

    }

    /**
     * Resets plain paging to page 1 and replaces the list, called from onCreate, from clearing the
     * search box and from FunsDelEvent.
     */
    public void loadFollowers() {
        this.page = 1;
        this.params.put("page", "" + page);
        // The signed map becomes params, so later load-more and refresh calls add their page
        // number to it.
        this.params = (HashMap<String, String>) ParamSigner.sign(this.params);
        ApiSubscriber<ArrayList<MyFollewBean>> subscriber = new ApiSubscriber<ArrayList<MyFollewBean>>(this) {

            @Override
            public void onNext(ArrayList<MyFollewBean> myFollewBeen) {
                followList.clear();
                followList.addAll(myFollewBeen);
                adapter.notifyDataSetChanged();
                if (followList.size() > 0) {
                    nobodyLayout.setVisibility(View.GONE);
                } else {
                    // An empty first page turns pull-down off and picks one of four messages from
                    // isFans and isSelf; a non-empty result does not turn pull-down back on here.
                    listView.setCanPullDown(false);
                    nobodyLayout.setVisibility(View.VISIBLE);
                    nobodyImage.setBackgroundResource(R.mipmap.followsomebody);
                    if (isFans) {
                        if (isSelf()) {
                            nobodyText.setText(R.string.text_nofans);
                        } else {
                            nobodyText.setText(R.string.text_nofans_other);
                        }
                    } else {
                        if (isSelf()) {
                            nobodyText.setText(R.string.text_noattention);
                        } else {
                            nobodyText.setText(R.string.text_noattentinon_other);
                        }
                    }

                }

            }
        };
        if (!this.isFans) {
            MyApp.mainApiClient.getApi().getAttentionList(this.params).compose(ApiTransformer.create()).subscribe(subscriber);
        } else {
            MyApp.mainApiClient.getApi().getFansList(this.params).compose(ApiTransformer.create()).subscribe(subscriber);

        }

    }

    /**
     * searching selects which paging path runs. Typing sets it, tapping the search box or the
     * header sets it only when the box holds text, and clearing the text resets it.
     */
    private boolean searching = false;
    /**
     * Page number of the current keyword search, reset to 1 by searchFollowers and raised by each
     * load-more while searching.
     */
    private int searchPage = 1;


    /**
     * Called by the scroll listener when the last row is reached; the search branch and the plain
     * branch both append the next page to followList.
     */
    private void loadMoreData(final PullToRefreshLayout view) {
        if (searching) {
            // searchPage is raised before the request is built, so the first load-more after a
            // search sends page 2; a failed request lowers it again.
            searchPage++;
            // The keyword is reread from the box each time, so the page always follows whatever
            // text is currently shown.
            HashMap<String, String> searchMap = new HashMap<>();
            String myUid = MyApp.userInfo.getUid();
            searchMap.put("uid", !TextUtils.isEmpty(targetUid) ? targetUid : myUid);
            searchMap.put("keyword", searchEdit.getText().toString());
            searchMap.put("listrow", "10");
            searchMap.put("page", searchPage + "");
            ApiSubscriber<ArrayList<MyFollewBean>> ApiSubscriber = new ApiSubscriber<ArrayList<MyFollewBean>>(MyFollowersActivity.this) {
                @Override
                public void onNext(ArrayList<MyFollewBean> myFollewBeen) {
                    followList.addAll(myFollewBeen);
                    adapter.notifyDataSetChanged();
                    if (followList.size() > 0) {
                        nobodyLayout.setVisibility(View.GONE);
                    } else {
                        nobodyLayout.setVisibility(View.VISIBLE);
                        nobodyImage.setBackgroundResource(R.mipmap.followsomebody);
                        nobodyText.setText(R.string.no_body);

                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    searchPage--;
                }
            };
            if (!isFans) {
                MyApp.mainApiClient.getApi().getAttentionList(ParamSigner.sign(searchMap)).compose(ApiTransformer.create()).subscribe(ApiSubscriber);
            } else {
                MyApp.mainApiClient.getApi().getFansList(ParamSigner.sign(searchMap)).compose(ApiTransformer.create()).subscribe(ApiSubscriber);
            }
            // Returning here keeps the plain-paging request from also running.
            return;
        }
        // The page is raised before the request and lowered again on failure.
        page++;
        params.put("page", "" + page);
        params = (HashMap<String, String>) ParamSigner.sign(params);
        ApiSubscriber<ArrayList<MyFollewBean>> subscriber = new ApiSubscriber<ArrayList<MyFollewBean>>(MyFollowersActivity.this) {
            @Override
            public void onNext(ArrayList<MyFollewBean> myFollewBeen) {
                followList.addAll(myFollewBeen);
                adapter.notifyDataSetChanged();
                if (followList.size() > 0) {
                    nobodyLayout.setVisibility(View.GONE);
                } else {
                    nobodyLayout.setVisibility(View.VISIBLE);
                    nobodyImage.setBackgroundResource(R.mipmap.followsomebody);
                    if (isFans) {
                        if (isSelf()) {
                            nobodyText.setText(R.string.text_nofans);
                        } else {
                            nobodyText.setText(R.string.text_nofans_other);
                        }
                    } else {
                        if (isSelf()) {
                            nobodyText.setText(R.string.text_noattention);
                        } else {
                            nobodyText.setText(R.string.text_noattentinon_other);
                        }
                    }

                }

                // The layout is told 0 after a result and 1 after an error.
                view.loadmoreFinish(0);
            }

            @Override
            public void onError(Throwable throwable) {
                page--;
                view.loadmoreFinish(1);
                // The error's message is shown to the user as a short toast.
                Toast.makeText(MyFollowersActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
        if (!isFans) {
            MyApp.mainApiClient.getApi().getAttentionList(params).compose(ApiTransformer.create()).subscribe(subscriber);
        } else {
            MyApp.mainApiClient.getApi().getFansList(params).compose(ApiTransformer.create()).subscribe(subscriber);
        }

    }


    /**
     * Pull callbacks: onLoadMore(...) loads the next page, and onRefresh(...) reloads from the first page.
     */
    class PullRefreshListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onLoadMore(final PullToRefreshLayout view) {
            // In search mode the next keyword page is requested and appended to followList; this
            // branch does not call loadmoreFinish.
            if (searching) {
                searchPage++;
                HashMap<String, String> searchMap = new HashMap<>();
                String myUid = MyApp.userInfo.getUid();
                searchMap.put("uid", !TextUtils.isEmpty(targetUid) ? targetUid : myUid);
                searchMap.put("keyword", searchEdit.getText().toString());
                searchMap.put("listrow", "10");
                searchMap.put("page", searchPage + "");
                HashMap<String, String> signedMap = (HashMap<String, String>) ParamSigner.sign(searchMap);
                ApiSubscriber<ArrayList<MyFollewBean>> ApiSubscriber = new ApiSubscriber<ArrayList<MyFollewBean>>(MyFollowersActivity.this) {
                    @Override
                    public void onNext(ArrayList<MyFollewBean> myFollewBeen) {
                        followList.addAll(myFollewBeen);
                        adapter.notifyDataSetChanged();
                    }
                };
                if (!isFans) {
                    MyApp.mainApiClient.getApi().getAttentionList(signedMap).compose(ApiTransformer.create()).subscribe(ApiSubscriber);
                } else {
                    MyApp.mainApiClient.getApi().getFansList(signedMap).compose(ApiTransformer.create()).subscribe(ApiSubscriber);
                }
                return;
            }
            // Plain paging: page is raised, written into params and signed, and the result
            // appended; loadmoreFinish gets 0 on success and 1 on error, while page is left raised
            // after an error.
            page++;
            params.put("page", "" + page);
            params = (HashMap<String, String>) ParamSigner.sign(params);
            ApiSubscriber<ArrayList<MyFollewBean>> subscriber = new ApiSubscriber<ArrayList<MyFollewBean>>(MyFollowersActivity.this) {
                @Override
                public void onNext(ArrayList<MyFollewBean> myFollewBeen) {
                    followList.addAll(myFollewBeen);
                    adapter.notifyDataSetChanged();
                    view.loadmoreFinish(0);
                }

                @Override
                public void onError(Throwable throwable) {
                    view.loadmoreFinish(1);
                }
            };
            if (!isFans) {
                MyApp.mainApiClient.getApi().getAttentionList(params).compose(ApiTransformer.create()).subscribe(subscriber);
            } else {
                MyApp.mainApiClient.getApi().getFansList(params).compose(ApiTransformer.create()).subscribe(subscriber);
            }
        }

        @Override
        public void onRefresh(final PullToRefreshLayout view) {
            // In search mode a pull-down reruns the current keyword search from page 1.
            if (searching) {
                searchFollowers(searchEdit.getText().toString());
                return;
            }
            // Otherwise plain paging restarts at page 1, the list is replaced, and refreshFinish
            // gets 0 on success or 1 with a toast on error.
            page = 1;
            params.put("page", "" + page);
            params = (HashMap<String, String>) ParamSigner.sign(params);
            ApiSubscriber<ArrayList<MyFollewBean>> ApiSubscriber = new ApiSubscriber<ArrayList<MyFollewBean>>(MyFollowersActivity.this) {
                @Override
                public void onNext(ArrayList<MyFollewBean> myFollewBeen) {
                    followList.clear();
                    followList.addAll(myFollewBeen);
                    adapter.notifyDataSetChanged();
                    view.refreshFinish(0);
                }

                @Override
                public void onError(Throwable throwable) {
                    Toast.makeText(MyFollowersActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    view.refreshFinish(1);
                }
            };
            if (!isFans) {
                MyApp.mainApiClient.getApi().getAttentionList(params).compose(ApiTransformer.create()).subscribe(ApiSubscriber);
            } else {
                MyApp.mainApiClient.getApi().getFansList(params).compose(ApiTransformer.create()).subscribe(ApiSubscriber);
            }

        }

    }

    /**
     * 设置界面标题栏返回按钮的事件
     */
    private void onBackClick(View v) {
        // The back arrow closes the screen.
        finish();
    }

    /**
     * Current plain-paging page, set to 1 by loadFollowers and onRefresh and raised by each
     * load-more.
     */
    private int page = 1;

    /**
     * The title-bar back text closes the screen the same way as the arrow.
     */
    private void onTitleBackClick(View v) {
        finish();
    }

}
