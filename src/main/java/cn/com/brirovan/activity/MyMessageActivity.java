/*
 * Shows the current user's messages in a paged list inside a pull-to-refresh layout. loadFirstPage
 * runs once from onCreate, loadMore appends the next page when scrolling stops on the last row,
 * and MessageRefreshListener.onRefresh reloads page 1 on pull-down. They share messageList, which
 * MessageAdapter was built with, the page counter and requestParams. requestParams holds uid and
 * "p" and is replaced by its signed copy before each request. Tapping a message whose action is
 * "4" and whose url is non-empty opens either an in-app trial detail page or a web page.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.MessageAdapter;
import cn.com.brirovan.bean.MyMessageBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.RefreshViewHelper;
import cn.com.brirovan.util.JumpUtil;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

public class MyMessageActivity extends BaseActivity {

    private MessageAdapter adapter;
    private ArrayList<MyMessageBean> messageList;
    /**
     * Holds uid and "p"; each request replaces it with the map returned by ParamSigner.sign, and
     * later requests write "p" into that signed map.
     */
    private HashMap<String, String> requestParams;
    private PullToRefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Message page number, starting at 1; reset by loadFirstPage and pull-down, raised by loadMore
     * and lowered again when that request fails.
     */
    private int page = 1;
    private ImageView footImage;
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);

        messageList = new ArrayList<MyMessageBean>();
        adapter = new MessageAdapter(this, messageList);
        MessageRefreshListener messageRefreshListener = new MessageRefreshListener();
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.mymsg_view);
        footImage = (ImageView) findViewById(R.id.my_nsg_foot);

        refreshLayout.setOnPullListener(messageRefreshListener);
        // Pull-up is off, and the listener's onLoadMore is empty, so paging comes only from the
        // scroll listener's loadMore.
        refreshLayout.setPullUpEnable(false);
        listView = (ListView) RefreshViewHelper.setupGifRefresh(refreshLayout, this, messageRefreshListener);
        listView.setDivider(null);
        footerView = View.inflate(this, R.layout.ending_layout, null);

        footerView.setVisibility(View.GONE);
        // The footer goes in before setAdapter; there is no header, so click positions map
        // straight onto messageList.
        listView.addFooterView(footerView);

        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the footer. Example: 10 messages plus the footer give 11, so a
                // load starts when scrolling stops with position 10 in view.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    loadMore(refreshLayout);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Rows off screen show the footer; when everything fits, the foot image shows only
                // if at least one message is loaded.
                if (totalItemCount - visibleItemCount > 0) {
                    footerView.setVisibility(View.VISIBLE);
                    footImage.setVisibility(View.GONE);
                } else {
                    if (messageList != null) {
                        if (messageList.size() == 0) {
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
        ImageView backImg = (ImageView) findViewById(R.id.head_view_back);
        TextView backTxt = (TextView) findViewById(R.id.head_view_back_t);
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
        TextView titleTxt = (TextView) findViewById(R.id.head_view_title);
        titleTxt.setText(R.string.page_message);
        requestParams = new HashMap<String, String>();
        requestParams.put("p", page + "");
        String uid = MyApp.userInfo.getUid();
        // TextUtils.isEmpty covers both null and empty, so the request always carries a uid, "0"
        // when none is known.
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        requestParams.put("uid", uid);
        loadFirstPage();
        setItemClickListener();
    }

    /**
     * Requests the next page and appends it. The layout's load-more state is finished with 0 on
     * success and 1 on failure.
     */
    private void loadMore(final PullToRefreshLayout layout) {
        page++;
        requestParams.put("p", page + "");
        requestParams = (HashMap<String, String>) ParamSigner.sign(requestParams);
        ProgressSubscriber<ArrayList<MyMessageBean>> loadmoreSubscriber = new ProgressSubscriber<ArrayList<MyMessageBean>>(MyMessageActivity.this) {
            @Override
            public void onNext(ArrayList<MyMessageBean> myFeedBacks) {
                handleList(myFeedBacks);
            }

            // Replaces ProgressSubscriber's onCompleted; finishing with 0 here also covers a
            // stream that completes without delivering a page.
            @Override
            public void onCompleted() {
                layout.loadmoreFinish(0);
            }
            @Override
            public void onError(Throwable e) {
                // Stepping back means the next scroll to the bottom asks for the same page again.
                page--;
                layout.loadmoreFinish(1);
                Toast.makeText(MyMessageActivity.this, e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }

            public void handleList(ArrayList<MyMessageBean> myFeedBacks) {
                messageList.addAll(myFeedBacks);
                adapter.notifyDataSetChanged();
                // The layout background becomes transparent once any message is loaded and is not
                // set back here.
                if (messageList.size() > 0) {
                    // white with zero alpha
                    layout.setBackgroundColor(0x00FFFFFF);
                }
                layout.loadmoreFinish(0);
            }
        };

        MyApp.mainApiClient.getApi().getMessageList(requestParams)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(loadmoreSubscriber);
    }

    private void setItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position equal to messageList.size() is the footer, which is only tracked.
                if (position >= messageList.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                } else {
                    // Only action "4" with a non-empty url navigates; getAction must not return
                    // null here. Every other message is only tracked.
                    if (messageList.get(position).getAction().equals("4")
                            && !TextUtils.isEmpty(messageList.get(position).getUrl())) {

                        String urlMei = messageList.get(position).getUrl();

                        // A url on the trial-view page, over either scheme, opens the in-app trial
                        // detail after cookies are synced for that url.
                        if (urlMei.startsWith("http://m.cuisine.example/trialview?") || urlMei.startsWith("https://m.cuisine.example/trialview?")) {

                            MyApp.syncCookies(MyMessageActivity.this, urlMei);
                            String zhizhuStr = "";
                            if (urlMei.startsWith("http://m.cuisine.example/trialview?")) {
                                // Removing the prefix leaves only the query string.
                                zhizhuStr = urlMei.replace("http://m.cuisine.example/trialview?", "");
                            } else if (urlMei.startsWith("https://m.cuisine.example/trialview?")) {
                                zhizhuStr = urlMei.replace("https://m.cuisine.example/trialview?", "");
                            }

                            // Example: "id=123" splits into two parts and 123 is passed on. A
                            // query with two "=" signs, such as "a=1&b=2", gives three parts and
                            // nothing opens.
                            String zhizhu[] = zhizhuStr.split("=");
                            if (zhizhu.length == 2) {
                                JumpUtil.toTrialDetail(MyMessageActivity.this, zhizhu[1]);
                            }

                        } else {
                            // Any other url opens in the web page screen.
                            JumpUtil.toWebPage(messageList.get(position).getUrl(), MyMessageActivity.this);
                        }

                    }
                    String feedId = messageList.get(position).getId();
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            }
        });

    }

    /**
     * Called only from onCreate in this class, while messageList is still empty, so appending
     * without clearing yields just page 1.
     */
    public void loadFirstPage() {
        page = 1;
        requestParams.put("p", page + "");
        requestParams = (HashMap<String, String>) ParamSigner.sign(requestParams);
        ProgressSubscriber<ArrayList<MyMessageBean>> firstSubscriber = new ProgressSubscriber<ArrayList<MyMessageBean>>(this) {
            @Override
            public void onNext(ArrayList<MyMessageBean> myFeedBacks) {
                handleList(myFeedBacks);
            }

            public void handleList(ArrayList<MyMessageBean> myFeedBacks) {
                messageList.addAll(myFeedBacks);
                if (messageList.size() > 0) {
                    // Same transparent background that loadMore applies once the list has content.
                    refreshLayout.setBackgroundColor(0x00FFFFFF);
                }
                // Logs the whole loaded list under the tag "datas".
                Log.d("datas", messageList.toString());
                adapter.notifyDataSetChanged();
            }
        };

        MyApp.mainApiClient.getApi().getMessageList(requestParams)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(firstSubscriber);
    }

    class MessageRefreshListener implements PullToRefreshLayout.OnRefreshListener {

        // pull down: reload the first page
        @Override
        public void onRefresh(final PullToRefreshLayout layout) {
            // Resets to page 1 and, on success, replaces the list; the background is left as it
            // is.
            page = 1;
            requestParams.put("p", page + "");
            requestParams = (HashMap<String, String>) ParamSigner.sign(requestParams);
            ProgressSubscriber<ArrayList<MyMessageBean>> refreshSubscriber = new ProgressSubscriber<ArrayList<MyMessageBean>>(MyMessageActivity.this) {
                @Override
                public void onNext(ArrayList<MyMessageBean> myFeedBacks) {
                    handleList(myFeedBacks);
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(MyMessageActivity.this, e.getMessage(),
                            Toast.LENGTH_SHORT).show();
                    // Ends the refresh state with 1 on failure, 0 on success.
                    layout.refreshFinish(1);
                }

                public void handleList(ArrayList<MyMessageBean> myFeedBacks) {
                    messageList.clear();
                    messageList.addAll(myFeedBacks);
                    adapter.notifyDataSetChanged();
                    layout.refreshFinish(0);
                }
            };

            MyApp.mainApiClient.getApi().getMessageList(requestParams)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(refreshSubscriber);
        }

        /**
         * Left empty because pull-up is switched off in onCreate.
         */
        @Override
        public void onLoadMore(PullToRefreshLayout layout) {

        }
    }
}
