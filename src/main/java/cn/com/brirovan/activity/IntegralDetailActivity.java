/*
 * Shows the user's point records as a paged list, with a header button that opens the rule link.
 * onCreate wires the header and a scroll listener, fills the shared params with the uid and the
 * page size, then loads page 1, which creates the adapter. When scrolling stops on the last row
 * and more pages are expected, the next page number is requested and its rows are appended. The
 * only request parameter that changes between pages is "p", and the params are signed again before
 * each request.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.IntegralDetailAdapter;
import cn.com.brirovan.bean.IntegralDetailBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class IntegralDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView backTitle;
    private ImageView backIcon;
    private TextView titleView;
    private TextView commitButton;

    private RecyclerView detailList;
    private IntegralDetailAdapter detailAdapter;

    /**
     * The uid and listrow are set once in putUserParams. The "p" entry is overwritten before every
     * request.
     */
    private HashMap params = new HashMap();
    private IntegralDetailBean detailBean;
    /**
     * Page numbers start at 1. The scroll listener increments this before loadNextPage reads it.
     */
    private int pageNum = 1;
    /**
     * Set to true only when the latest page came back large enough to suggest that another page
     * exists.
     */
    private boolean hasMore = false;
    /**
     * Cleared in the scroll listener before a request, so idle events during a pending load do not
     * send it again. It is set back to true when a next page returns rows.
     */
    private boolean canLoadMore = true;
    /**
     * Matches the listrow value of "20" sent in putUserParams.
     */
    private int pageSize = 20;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both back views finish the activity. The rule button acts only after the first page has
        // stored a bean with a non-empty rule link.
        switch (v.getId()) {
            case R.id.head_view_back:
            case R.id.head_view_back_t:
            finish();
                break;
            case R.id.head_view_commit:
            if (detailBean != null && !TextUtils.isEmpty(detailBean.getIntegral_rule())) {
                AppNavigator.openWebView(detailBean.getIntegral_rule(), this);
            }
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Requests the page already chosen by the scroll listener and appends its rows to the existing
     * adapter.
     */
    private void loadNextPage() {
        params.put("p", pageNum);

        ApiSubscriber subscriber1 = new ApiSubscriber<IntegralDetailBean>(this) {

            @Override
            public void onNext(IntegralDetailBean bean) {

                if (bean.getIntegral_detail().size() > 0) {
                    canLoadMore = true;
                    // A full page of 20 rows keeps hasMore true. A page of 13 rows sets it to
                    // false, so no further pages are requested.
                    hasMore = bean.getIntegral_detail().size() >= pageSize;
                    detailAdapter.addIntegrals(bean.getIntegral_detail());
                }

            }
        };
        Map<String, String> map = ParamSigner.signParams(params);
        MyApp.mainApiClient.getApi()
                .getIntegralDetail(map)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber1);
    }

    /**
     * Resets paging to page 1. The adapter is created only when this page has rows.
     */
    private void loadFirstPage() {
        pageNum = 1;
        params.put("p", pageNum);

        ApiSubscriber subscriber1 = new ApiSubscriber<IntegralDetailBean>(this) {

            @Override
            public void onNext(IntegralDetailBean bean) {

                // The bean is kept even when its list is empty, so the rule button still works.
                detailBean = bean;
                if (bean.getIntegral_detail().size() > 0) {
                    setupAdapter(bean);
                    // For example, 12 rows on the first page set hasMore to true, while 8 rows set
                    // it to false.
                    hasMore = bean.getIntegral_detail().size() >= 10;
                }

            }
        };
        Map<String, String> map = ParamSigner.signParams(params);
        MyApp.mainApiClient.getApi()
                .getIntegralDetail(map)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber1);
    }

    private void setupAdapter(IntegralDetailBean bean) {
        detailAdapter = new IntegralDetailAdapter(bean.getIntegral_detail());
        detailList.setLayoutManager(new LinearLayoutManager(this));
        detailList.setAdapter(detailAdapter);
    }

    /**
     * An empty uid is sent as "0".
     */
    private void putUserParams() {
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        params.put("uid", uid);
        params.put("listrow", "20");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail);
        setWhiteStatusBar();
        backTitle = findViewById(R.id.head_view_back_t);
        backTitle.setOnClickListener(this);
        backIcon = findViewById(R.id.head_view_back);
        backIcon.setOnClickListener(this);
        titleView = findViewById(R.id.head_view_title);
        titleView.setText(R.string.integral_detail_title);

        commitButton = findViewById(R.id.head_view_commit);
        commitButton.setVisibility(View.VISIBLE);
        commitButton.setText(getString(R.string.sign_rule_2));
        commitButton.setTextSize(14f);
        commitButton.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        commitButton.setOnClickListener(this);

        detailList = findViewById(R.id.re_integral_detail);
        // Paging is driven by the scroll state rather than by onScrolled.
        detailList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = lm.findLastVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                // load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == (totalItemCount - 1) && visibleItemCount > 0) {
                    // With 20 items and the last visible position at 19, this requests page 2,
                    // provided that more pages are expected and no request is pending.
                    if (hasMore && canLoadMore) {
                        canLoadMore = false;
                        pageNum++;
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The params must be filled before loadFirstPage signs them.
        putUserParams();
        loadFirstPage();
    }

}
