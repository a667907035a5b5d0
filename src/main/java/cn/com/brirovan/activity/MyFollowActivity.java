/*
 * Shows a paged list of the current user's followed users, or of their fans when the launching
 * intent's boolean extra "flag" is true, with a search box as the list's first header.
 * loadFirstPage and searchFollows replace the list with page 1. loadMore, fired when scrolling
 * stops on the last row, and the pull handlers in FollowRefreshListener reload or append pages.
 * All of them share followList, the adapter built on it, the two page counters and isSearching,
 * which decides whether a request goes to the search or the browse endpoint. Each request map is
 * signed with ParamSigner and sent through RxSchedulers to a ProgressSubscriber whose callbacks
 * update the list and the empty-state views.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.FollowAdapter;
import cn.com.brirovan.bean.MyFollewBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.RefreshViewHelper;
import cn.com.brirovan.util.JumpUtil;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.android.pulltorefresh.PullnoListview;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

public class MyFollowActivity extends BaseActivity {

    private RelativeLayout emptyLayout;
    private FollowAdapter adapter;
    /**
     * Set once in onCreate from the "flag" extra. False selects the follow endpoints and title,
     * true the fans endpoints and title; it is also handed to FollowAdapter.
     */
    private Boolean isFans = false;
    /**
     * Reused by every browse request: "p" is overwritten each time, then the map is replaced by
     * the signed copy. The cast requires ParamSigner.sign to return a HashMap.
     */
    private HashMap<String, String> requestParams;
    private PullnoListview listView;
    private View searchView;
    private TextView titleView;
    /**
     * Passed to FollowAdapter at construction and afterwards only changed in place with clear and
     * addAll, then announced with notifyDataSetChanged; it is never reassigned.
     */
    private ArrayList<MyFollewBean> followList;
    private PullToRefreshLayout refreshLayout;
    /**
     * Browse page number, starting at 1. loadFirstPage and pull-down refresh reset it to 1, each
     * browse load-more raises it by one, and the scroll path lowers it again when that request
     * fails.
     */
    private int page = 1;
    private ImageView emptyPic;
    private TextView emptyText;
    private ImageView footImage;
    private EditText searchEdit;

    /**
     * End-of-list marker added as the list footer; onScroll shows it only while the list is taller
     * than the screen.
     */
    private View footerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        ImageView backImg = (ImageView) findViewById(R.id.head_view_back);
        TextView backTxt = (TextView) findViewById(R.id.head_view_back_t);
        titleView = (TextView) findViewById(R.id.head_view_title);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        backTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Inflated with no parent because it becomes a list header below rather than a child of
        // the activity layout.
        searchView = LayoutInflater.from(this).inflate(R.layout.follow_search_view, null);
        searchEdit = (EditText) searchView.findViewById(R.id.myfollow_edit_serach);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the header only records whether the box already holds text and moves
                // focus to the box; the request itself comes from the text watcher.
                isSearching = searchEdit.getText().length() > 0;
                searchEdit.requestFocus();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                isSearching = searchEdit.getText().length() > 0;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request. Non-empty text runs a search from page 1.
                // Clearing the box leaves search mode and reloads the normal list from
                // page 1.
                if(s.length()>0){
                    isSearching = true;
                    searchFollows(s.toString());
                }
                else{
                    isSearching = false;
                    loadFirstPage();
                }
            }
        });

        emptyLayout = (RelativeLayout) findViewById(R.id.my_follow_nobody);
        emptyPic = (ImageView) findViewById(R.id.my_follow_nobody_pic);
        emptyText = (TextView) findViewById(R.id.my_follow_nobody_text);
        footImage = (ImageView) findViewById(R.id.my_follow_foot);
        followList = new ArrayList<>();

        FollowRefreshListener followRefreshListener = new FollowRefreshListener();
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.myfollow_view);
        refreshLayout.setOnPullListener(followRefreshListener);
        // Pull-up on the layout is switched off, so paging while scrolling runs through loadMore
        // from the scroll listener below.
        refreshLayout.setPullUpEnable(false);
        // RefreshViewHelper returns the list inside refreshLayout; the cast to PullnoListview
        // gives access to setCanPullDown, which the search and first-page paths toggle.
        listView = (PullnoListview) RefreshViewHelper.setupGifRefresh(refreshLayout, this, followRefreshListener);

        listView.setDivider(null);
        footerView = View.inflate(this, R.layout.ending_layout, null);
        footerView.setVisibility(View.GONE);
        // Header and footer are added before setAdapter, so adapter positions are shifted by the
        // header, as the item click handler accounts for.
        listView.addHeaderView(searchView);
        listView.addFooterView(footerView);

        // Must exist before loadFirstPage runs at the end of onCreate, since that call writes "p"
        // into it.
        requestParams = new HashMap<>();
        isFans = getIntent().getBooleanExtra("flag", false);
        if (!isFans) {
            titleView.setText(getString(R.string.page_myfollow));

        } else {
            titleView.setText(getString(R.string.page_myfans));
        }

        // The uid is stored as returned, with no fallback for an empty value.
        String uid = MyApp.userInfo.getUid();
        requestParams.put("uid", uid);


        adapter = new FollowAdapter(followList, isFans, MyFollowActivity.this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the header and footer. Example: 10 follows plus header and
                // footer give a count of 12, so a load starts when scrolling stops with position
                // 11, the footer, in view.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    loadMore(refreshLayout);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // A positive difference means some rows are off screen. Otherwise everything fits,
                // e.g. total 5 and visible 5: the footer hides, and the foot image shows only if
                // followList holds at least one entry.
                if (totalItemCount - visibleItemCount > 0) {
                    footerView.setVisibility(View.VISIBLE);
                    footImage.setVisibility(View.GONE);
                } else {
                    if (followList != null) {
                        if (followList.size() == 0) {
                            footImage.setVisibility(View.GONE);
                        } else {
                            footImage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        footImage.setVisibility(View.GONE);
                    }
                    footerView.setVisibility(View.GONE);
                }
            }
        });
        listView.setAdapter(adapter);
        // Issued after the adapter is attached so the first result is drawn as soon as it arrives.
        loadFirstPage();
        setItemClickListener();
    }

    private int searchPage = 1;

    /**
     * Always fetches page 1 of the results for keyword and replaces the list. Pull-down is
     * switched off for the search; only a non-empty result in loadFirstPage switches it back on.
     */
    private void searchFollows(final String keyword) {
        listView.setCanPullDown(false);
        searchPage = 1;

        // A fresh map is built, so the browse page and signature held in requestParams stay as
        // they were; "listrow" asks for 10 rows per page.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("keyword", keyword);
        params.put("listrow", "10");
        params.put("p", searchPage + "");
        params = (HashMap<String, String>) ParamSigner.sign(params);
        ProgressSubscriber<ArrayList<MyFollewBean>> follewsearchsubscriber = new ProgressSubscriber<ArrayList<MyFollewBean>>(this) {
            @Override
            public void onNext(ArrayList<MyFollewBean> myFollewBeans) {
                handleList(myFollewBeans);
            }

            // Replaces the list with the results; when nothing matches, the empty layout shows the
            // nobady picture with the no_body text.
            public void handleList(ArrayList<MyFollewBean> myFollewBeans) {
                followList.clear();
                followList.addAll(myFollewBeans);
                adapter.notifyDataSetChanged();
                if (followList.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyPic.setBackgroundResource(R.mipmap.nobady);
                    emptyText.setText(R.string.no_body);
                }

            }

        };
        // isFans picks the fans search endpoint; both use the same subscriber.
        if (!isFans) {
            MyApp.mainApiClient.getApi().searchFollowList(params)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(follewsearchsubscriber);
        } else {
            MyApp.mainApiClient.getApi().searchFansList(params)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(follewsearchsubscriber);
        }
    }


    /**
     * Appends the next page of either the current search or the browse list, depending on
     * isSearching. layout is the refresh layout, whose load-more state the browse branch finishes.
     */
    private void loadMore(final PullToRefreshLayout layout) {
        if (isSearching) {
            // Incremented before the request so it asks for the next result page of the current
            // box text, and lowered again if the request fails.
            searchPage++;
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", MyApp.userInfo.getUid());
            // The keyword is read from the box at call time; any edit of the box has already
            // restarted the search at page 1 through the text watcher.
            params.put("keyword", searchEdit.getText().toString());
            params.put("listrow", "10");
            params.put("p", searchPage + "");
            params = (HashMap<String, String>) ParamSigner.sign(params);
            ProgressSubscriber<ArrayList<MyFollewBean>> follewsearchsubscriber = new ProgressSubscriber<ArrayList<MyFollewBean>>(this) {
                @Override
                public void onNext(ArrayList<MyFollewBean> myFollewBeans) {
                    handleList(myFollewBeans);
                }

                public void handleList(ArrayList<MyFollewBean> myFollewBeans) {
                    // Appends to the current results, so the empty state appears only when both
                    // the list and the new page are empty.
                    followList.addAll(myFollewBeans);
                    adapter.notifyDataSetChanged();
                    if (followList.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyPic.setBackgroundResource(R.mipmap.followsomebody);
                        emptyText.setText(R.string.no_body);
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Calls ProgressSubscriber's own error handling first, then steps the page
                    // back.
                    searchPage--;
                }

            };
            if (!isFans) {
                MyApp.mainApiClient.getApi().searchFollowList(params)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(follewsearchsubscriber);
            } else {
                MyApp.mainApiClient.getApi().searchFansList(params)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(follewsearchsubscriber);
            }
        } else {
            // Example: after the first page, page becomes 2 and "p" is sent as "2".
            page++;
            requestParams.put("p", page + "");
            // The signed map replaces requestParams; the next request puts a new "p" into that
            // signed map and signs it again.
            requestParams = (HashMap<String, String>) ParamSigner.sign(requestParams);
            ProgressSubscriber<ArrayList<MyFollewBean>> moreSubscriber = new ProgressSubscriber<ArrayList<MyFollewBean>>(this) {
                @Override
                public void onNext(ArrayList<MyFollewBean> myFollewBeans) {
                    handleList(myFollewBeans);
                }

                @Override
                public void onError(Throwable e) {
                    // Passes 1 here on error, where handleList passes 0 after appending. The page
                    // goes back, so the next load asks for the failed page again.
                    page--;
                    layout.loadmoreFinish(1);
                    Toast.makeText(MyFollowActivity.this, e.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }


                public void handleList(ArrayList<MyFollewBean> myFollewBeans) {
                    followList.addAll(myFollewBeans);
                    adapter.notifyDataSetChanged();
                    if (followList.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyPic.setBackgroundResource(R.mipmap.followsomebody);
                        emptyText.setText(R.string.you_no_person);
                    }
                    // Reports success to the layout only after the new rows are in the adapter.
                    layout.loadmoreFinish(0);
                }

            };
            if (!isFans) {

                MyApp.mainApiClient.getApi().getFollowList(requestParams)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(moreSubscriber);
            } else {
                MyApp.mainApiClient.getApi().getFansList(requestParams)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(moreSubscriber);
            }
        }
    }


    /**
     * Runs from onCreate and whenever the search box is emptied. Resets page to 1, replaces the
     * list, and turns pull-down on or off according to whether anything came back.
     */
    public void loadFirstPage() {
        page = 1;
        requestParams.put("p", page + "");
        requestParams = (HashMap<String, String>) ParamSigner.sign(requestParams);
        ProgressSubscriber<ArrayList<MyFollewBean>> firstSubscriber = new ProgressSubscriber<ArrayList<MyFollewBean>>(this) {
            @Override
            public void onNext(ArrayList<MyFollewBean> myFollewBeans) {
                handleList(myFollewBeans);
            }

            public void handleList(ArrayList<MyFollewBean> myFollewBeans) {
                followList.clear();
                followList.addAll(myFollewBeans);
                adapter.notifyDataSetChanged();
                if (followList.size() > 0) {
                    // Re-enables pull-down, which searchFollows turned off, once the browse list
                    // has entries.
                    listView.setCanPullDown(true);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    listView.setCanPullDown(false);
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyPic.setBackgroundResource(R.mipmap.followsomebody);
                    emptyText.setText(R.string.you_no_person);
                }

            }

        };
        if (!isFans) {

            MyApp.mainApiClient.getApi().getFollowList(requestParams)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(firstSubscriber);
        } else {
            MyApp.mainApiClient.getApi().getFansList(requestParams)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(firstSubscriber);
        }
    }

    /**
     * Receives pull gestures from refreshLayout and is also handed to RefreshViewHelper. Each branch
     * repeats the request building used by the scroll path.
     */
    class FollowRefreshListener implements PullToRefreshLayout.OnRefreshListener {

        // pull down: reload the first page
        @Override
        public void onRefresh(final PullToRefreshLayout layout) {
            // In search mode a pull-down reruns page 1 of the search with the current box text.
            if(isSearching){
                searchFollows(searchEdit.getText().toString());
            }
            else {
                // Same request as loadFirstPage, but it ends the layout's refresh state and leaves
                // the empty-state views and pull-down setting untouched.
                page = 1;
                requestParams.put("p", page + "");
                requestParams = (HashMap<String, String>) ParamSigner.sign(requestParams);
                ProgressSubscriber<ArrayList<MyFollewBean>> refreshSubscriber = new ProgressSubscriber<ArrayList<MyFollewBean>>(MyFollowActivity.this) {

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyFollowActivity.this, e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                        // Reports 1 to the layout on failure and 0 on success.
                        layout.refreshFinish(1);
                    }

                    @Override
                    public void onNext(ArrayList<MyFollewBean> myFollewBeans) {
                        handleList(myFollewBeans);
                    }

                    public void handleList(ArrayList<MyFollewBean> myFollewBeans) {
                        followList.clear();
                        followList.addAll(myFollewBeans);
                        adapter.notifyDataSetChanged();
                        layout.refreshFinish(0);
                    }

                };
                if (!isFans) {
                    MyApp.mainApiClient.getApi().getFollowList(requestParams)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(refreshSubscriber);
                } else {
                    MyApp.mainApiClient.getApi().getFansList(requestParams)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(refreshSubscriber);
                }
            }

        }

        // pull up: load the next page
        @Override
        public void onLoadMore(final PullToRefreshLayout layout) {
            // Mirrors loadMore, but appends without touching the empty-state views; both branches
            // raise their page counter before sending.
            if(isSearching){
                searchPage++;
                HashMap<String, String> params = new HashMap<>();
                params.put("uid", MyApp.userInfo.getUid());
                params.put("keyword", searchEdit.getText().toString());
                params.put("listrow", "10");
                params.put("p", searchPage + "");
                params = (HashMap<String, String>) ParamSigner.sign(params);
                ProgressSubscriber<ArrayList<MyFollewBean>> follewsearchsubscriber = new ProgressSubscriber<ArrayList<MyFollewBean>>(MyFollowActivity.this) {
                    @Override
                    public void onNext(ArrayList<MyFollewBean> myFollewBeans) {
                        handleList(myFollewBeans);
                    }

                    public void handleList(ArrayList<MyFollewBean> myFollewBeans) {
                        followList.addAll(myFollewBeans);
                        adapter.notifyDataSetChanged();

                    }

                };
                if (!isFans) {
                    MyApp.mainApiClient.getApi().searchFollowList(params)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(follewsearchsubscriber);
                } else {
                    MyApp.mainApiClient.getApi().searchFansList(params)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(follewsearchsubscriber);
                }
            }
            else {
                // Example: page 3 becomes 4 and "p" is sent as "4" on the signed map from the
                // previous request.
                page++;
                requestParams.put("p", page + "");
                requestParams = (HashMap<String, String>) ParamSigner.sign(requestParams);
                ProgressSubscriber<ArrayList<MyFollewBean>> loadmoreSubscriber = new ProgressSubscriber<ArrayList<MyFollewBean>>(MyFollowActivity.this) {
                    @Override
                    public void onNext(ArrayList<MyFollewBean> myFollewBeans) {
                        handleList(myFollewBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyFollowActivity.this, e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                        layout.loadmoreFinish(1);
                    }

                    public void handleList(ArrayList<MyFollewBean> myFollewBeans) {
                        followList.addAll(myFollewBeans);
                        adapter.notifyDataSetChanged();
                        layout.loadmoreFinish(0);
                    }

                };
                if (!isFans) {
                    MyApp.mainApiClient.getApi().getFollowList(requestParams)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(loadmoreSubscriber);
                } else {
                    MyApp.mainApiClient.getApi().getFansList(requestParams)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(loadmoreSubscriber);
                }
            }

        }

    }

    /**
     * Opens the tapped user's page; taps on the search header or the footer are only tracked.
     */
    private void setItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the search box is a header view, so list positions are shifted by it
                int index = position - listView.getHeaderViewsCount();
                // Example with one header: position 0 gives index -1, the search box, and position
                // followList.size() + 1 gives the footer; both fall here. Position 3 gives index 2
                // and opens followList.get(2).
                if (index < 0 || index >= followList.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                } else {
                    // Jumps using the uid of the tapped follow entry.
                    JumpUtil.toUserPage(followList.get(index).getUid(), MyFollowActivity.this);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            }
        });
    }

    /**
     * Decides which endpoints loadMore and both pull handlers call. Tapping the header or the box
     * sets it only when the box holds text. It is cleared when the box text becomes empty.
     */
    private boolean isSearching = false;
}
