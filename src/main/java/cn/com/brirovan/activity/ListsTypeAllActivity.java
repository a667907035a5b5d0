/*
 * Shows one scrolling list of brands, topics or news, chosen by the "type" intent extra. onCreate
 * picks the adapter and the title for that type. refreshByType and loadMoreByType then send
 * pull-to-refresh and load-more to either a brand request pair or a topic request pair; topic and
 * news share one endpoint and differ only in the "type" parameter they send. Each request signs
 * its parameters, goes through the shared API client and hands its results to the adapter, which
 * replaces items on refresh and appends them on load-more. Two page counters, one per endpoint,
 * track the last page loaded and must stay in step with what the adapter holds.
 */
package cn.com.brirovan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.MixedListAdapter;
import cn.com.brirovan.bean.BrandListsBean;
import cn.com.brirovan.bean.TopicListBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.widget.RecyclerScrollHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

import cn.com.brirovan.subscriber.ApiSubscriber;

/**
 * 通用的专题、品牌、资讯列表展示
 */
public class ListsTypeAllActivity extends BaseActivity {
    /**
     * Last page of topic or news results held by the adapter. loadMoreTopics raises it before
     * requesting and lowers it again on error, and a successful refresh sets it back to 1.
     */
    private int topicPage = 1;
    /**
     * The same paging counter for the brand endpoint, kept separate from topicPage.
     */
    private int brandPage = 1;
    // 类型：news - 资讯列表，topic - 专题列表，brand - 品牌列表
    private String type;
    private MixedListAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_lists);
        setWhiteStatusBar();
        TextView title_tv = findViewById(R.id.head_view_back_t);
        ImageView back = findViewById(R.id.head_view_back);
        TextView tv_title = findViewById(R.id.head_view_title);
        back.setOnClickListener(this::onBackClick);
        title_tv.setOnClickListener(this::onBackTextClick);
        type = getIntent().getStringExtra("type");
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));
        recyclerView = findViewById(R.id.topic_lists_recycler);
        RecyclerScrollHelper.Companion.attachScrollListener(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra becomes an empty string because a switch on a null String throws
        // NullPointerException. With an empty type no case matches, adapter stays null, and
        // refreshByType and loadMoreByType do nothing.
        if (type == null) {
            type = "";
        }
        switch (type) {
            case "brand":
                adapter = new MixedListAdapter(ListsTypeAllActivity.this, "brand");
                tv_title.setText(getString(R.string.company_default_intro));
                break;
            case "topic":
                adapter = new MixedListAdapter(ListsTypeAllActivity.this, "topic");
                tv_title.setText(getString(R.string.topic_title));
                break;
            case "news":
                // Only the news adapter gets a callback into loadMoreByType, bound to this refresh
                // layout, plus an extra count argument. The brand and topic adapters rely only on
                // the layout's own load-more listener.
                adapter = new MixedListAdapter(ListsTypeAllActivity.this, "news", () -> loadMoreByType(refreshLayout), 5);
                tv_title.setText(getString(R.string.news_title));
                break;
            default:
        }
        // The initial load passes the layout in, so its refresh indicator is finished when the
        // first page arrives or fails.
        refreshByType(refreshLayout);
        recyclerView.setAdapter(adapter);
        // Both listeners receive the RefreshLayout from the library, so the same dispatchers serve
        // user gestures and the initial call above.
        refreshLayout.setOnRefreshListener(this::refreshByType);
        refreshLayout.setOnLoadMoreListener(this::loadMoreByType);

    }

    private void onBackClick(View view) {
        finish();
    }

    private void onBackTextClick(View view) {
        finish();
    }

    /**
     * Sends a refresh to the endpoint for the current type; topic and news both fall through to
     * refreshTopics.
     */
    public void refreshByType(RefreshLayout refreshLayout) {

        switch (type) {
            case "topic":
            case "news":
                refreshTopics(refreshLayout);
                break;
            case "brand":
                refreshBrands(refreshLayout);
                break;
            default:
        }
    }

    public void loadMoreByType(RefreshLayout refreshLayout) {

        switch (type) {
            case "topic":
            case "news":
                loadMoreTopics(refreshLayout);
                break;
            case "brand":
                loadMoreBrands(refreshLayout);
                break;
            default:
        }
    }

    /**
     * Reloads the first brand page of 15 rows and replaces the adapter contents, since addBrands
     * is called with true. brandPage is reset only after success, so a failed refresh lets
     * load-more continue from the old page. refreshLayout may be null: the adapter still updates
     * and only the indicator step is skipped.
     */
    public void refreshBrands(RefreshLayout refreshLayout) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("listrow", "15");
        ApiSubscriber<List<BrandListsBean>> apiSubscriber = new ApiSubscriber<List<BrandListsBean>>(ListsTypeAllActivity.this) {
            @Override
            public void onNext(List<BrandListsBean> brands) {
                adapter.addBrands(brands, true);
                recyclerView.setHasFixedSize(true);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                }
                brandPage = 1;

            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                }
            }
        };
        MyApp.mainApiClient.getApi()
                .getBrandLists(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(this.bindToLifecycle())
                .subscribe(apiSubscriber);

    }

    /**
     * Requests the next brand page. The counter is advanced first so the request carries it:
     * brandPage 2 sends page "3", and on error it is moved back to 2 so the next attempt asks for
     * page 3 again. An empty list marks the layout as having no more data instead of appending.
     */
    public void loadMoreBrands(RefreshLayout refreshLayout) {
        brandPage++;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", brandPage + "");
        params.put("listrow", "15");
        ApiSubscriber<List<BrandListsBean>> apiSubscriber = new ApiSubscriber<List<BrandListsBean>>(ListsTypeAllActivity.this) {
            @Override
            public void onNext(List<BrandListsBean> brands) {
                // Without a layout this callback returns early, so the page is not added to the
                // adapter either.
                if (refreshLayout == null) {
                    return;
                }
                if (brands.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.addBrands(brands, false);
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onError(Throwable ex) {
                brandPage--;
                super.onError(ex);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        };
        MyApp.mainApiClient.getApi()
                .getBrandLists(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(this.bindToLifecycle())
                .subscribe(apiSubscriber);

    }

    /**
     * Reloads page 1 of topics or news: "topic" sends type "4", and any other type, in practice
     * news, sends "1". Unlike the brand request, no listrow is sent. On success the adapter
     * contents are replaced and topicPage is reset to 1; on failure only the refresh indicator is
     * finished as failed.
     */
    public void refreshTopics(RefreshLayout refreshLayout) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        if (type.equals("topic")) {
            params.put("type", "4");
        } else {
            params.put("type", "1");
        }
        ApiSubscriber<List<TopicListBean>> apiSubscriber = new ApiSubscriber<List<TopicListBean>>(ListsTypeAllActivity.this) {
            @Override
            public void onNext(List<TopicListBean> topicList2s) {
                adapter.addTopics(topicList2s, true);
                recyclerView.setHasFixedSize(true);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                }
                topicPage = 1;
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                }
            }
        };
        MyApp.mainApiClient.getApi().getTopicLists(
                ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(this.bindToLifecycle())
                .subscribe(apiSubscriber);
    }


    /**
     * Requests the page after topicPage, using the same type mapping as refreshTopics. For
     * example, topicPage 1 becomes 2 and page "2" is sent, and an error rolls it back to 1. An
     * empty response marks the layout as having no more data rather than appending anything.
     */
    public void loadMoreTopics(RefreshLayout refreshLayout) {
        topicPage++;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", topicPage + "");
        if (type.equals("topic")) {
            params.put("type", "4");
        } else {
            params.put("type", "1");
        }
        ApiSubscriber<List<TopicListBean>> apiSubscriber = new ApiSubscriber<List<TopicListBean>>(ListsTypeAllActivity.this) {
            @Override
            public void onNext(List<TopicListBean> topicList2s) {
                if (refreshLayout == null) {
                    return;
                }
                if (topicList2s.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.addTopics(topicList2s, false);
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onError(Throwable ex) {
                topicPage--;
                super.onError(ex);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        };
        MyApp.mainApiClient.getApi().getTopicLists(
                ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(this.bindToLifecycle())
                .subscribe(apiSubscriber);
    }
}
