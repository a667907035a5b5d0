/*
 * Shows the latest works in a pull-to-refresh grid, grouped under date header rows. refreshWorks
 * and loadMoreWorks fill one shared requestParams map, sign it and ask the food API for a page of
 * works. Their subscribers pass the returned list to renderWorks, which rebuilds or extends works,
 * the list that FoodMarkAdapter draws from. A header is a MarkVIew holding only addtime; one is
 * added at the start of a refresh and again whenever an item's date key differs from lastDateKey.
 * lastDateKey persists between calls, so a date group that continues onto the next page gets no
 * second header.
 */
package cn.com.brirovan.community.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.BaseActivity;
import cn.com.brirovan.adapter.FoodMarkAdapter;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.LogUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.com.brirovan.subscriber.ApiSubscriber;

/**
 * 最新作品
 */
public class NewestWorksActivity extends BaseActivity {

    private FoodMarkAdapter adapter;
    private HashMap<String, String> requestParams;
    /**
     * Last page loaded; it goes back to 1 only when a refresh succeeds.
     */
    int page = 1;
    private ArrayList<MarkVIew> works;
    /**
     * Seconds since the epoch, sent as timestamp. Load-more requests leave it unchanged, so every
     * later page uses the moment of the last refresh.
     */
    private long lastRequestTime;
    /**
     * Date key of the last group in works; load-more compares each new item with it.
     */
    String lastDateKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_latest);
        setWhiteStatusBar();
        initViews();
    }

    private void initViews() {
        requestParams = new HashMap<>();
        lastRequestTime = System.currentTimeMillis() / 1000;
        requestParams.put("timestamp", lastRequestTime + "");
        works = new ArrayList<>();
        // The first load passes no layout, so its subscriber skips the finish calls.
        refreshWorks(null);
        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.setOnRefreshListener(this::refreshWorks);
        smartRefreshLayout.setOnLoadMoreListener(this::loadMoreWorks);
        RecyclerView workList = findViewById(R.id.recyclerView);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        // Six spans per row; how many spans headers and works take is left to the adapter.
        workList.setLayoutManager(new GridLayoutManager(this, 6, RecyclerView.VERTICAL, false));
        workList.setAdapter(adapter = new FoodMarkAdapter(this,works));
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * On a refresh, works is cleared and always starts with a header for the first item, which
     * then matches lastDateKey and joins that group. Example: keys A, A, B give header A, item 1,
     * item 2, header B, item 3. A load-more that returns nothing adds the ending footer instead.
     */
    private void renderWorks(ArrayList<MarkVIew> data, boolean loadMore) {
        try {
            if (!loadMore) {
                if (works != null) {
                    works.clear();
                } else {
                    works = new ArrayList<>();
                }
                lastDateKey = "";
                // addtime is a string of seconds, and multiplying by 1000 gives milliseconds for
                // the formatter ("5" becomes "5000"). Only the text from the sixth character on is
                // compared.
                lastDateKey = DateUtil.formatDotDateFromString(1000*Long.parseLong(data.get(0).addtime)+"").substring(5);
                MarkVIew markVIew = new MarkVIew();
                markVIew.setAddtime(data.get(0).getAddtime());
                works.add(markVIew);
                for (int i = 0; i < data.size(); i++) {
                    String dateKey = DateUtil.formatDotDateFromString(1000*Long.parseLong(data.get(i).addtime)+"");
                    if (dateKey.substring(5).equals(lastDateKey)) {
                        works.add(data.get(i));
                    } else {
                        String temp = data.get(i).getAddtime();
                        MarkVIew markVIew1 = new MarkVIew();
                        markVIew1.setAddtime(temp);
                        works.add(markVIew1);
                        works.add(data.get(i));
                        lastDateKey = dateKey.substring(5);
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                if (data == null || data.size() == 0) {
                    View footView = LayoutInflater.from(this).inflate(R.layout.ending_layout, null);
                    adapter.addFooter(footView);
                } else {
                    // Items before startPos are untouched, so only the appended range is
                    // announced. A page that continues the last date adds no header.
                    int startPos = works.size();
                    for (int i = 0; i < data.size(); i++) {
                        String dateKey = DateUtil.formatDotDateFromString(1000*Long.parseLong(data.get(i).addtime)+"");
                        if (dateKey.substring(5).equals(lastDateKey)) {
                            works.add(data.get(i));
                        } else {
                            String temp = data.get(i).getAddtime();
                            MarkVIew markVIew1 = new MarkVIew();
                            markVIew1.setAddtime(temp);
                            works.add(markVIew1);
                            works.add(data.get(i));
                            lastDateKey = dateKey.substring(5);
                        }
                    }
                    if (works.size() != 0)
                        adapter.notifyItemRangeInserted(startPos, works.size() - startPos);
                }
            }
        } catch (Exception e) {
            // Any parse or format failure stops the loop, but items added so far stay in works; a
            // full notify keeps the adapter in step with them.
            LogUtil.logWithTag("Nora===========>", "解析动态最新数据失败" + e.toString());
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets timestamp to now and asks for page 1. On success renderWorks replaces the list and
     * the refresh finishes as successful; on failure the error message is shown as a toast and the
     * list is kept.
     */
    public void refreshWorks(final RefreshLayout refreshLayout) {
        try {
            lastRequestTime = System.currentTimeMillis() / 1000;
            requestParams.put("timestamp", lastRequestTime + "");
            requestParams.put("page", "1");
            requestParams.put("work_type", "1");
            ApiSubscriber<ArrayList<MarkVIew>> subscriber = new ApiSubscriber<ArrayList<MarkVIew>>(NewestWorksActivity.this) {
                @Override
                public void onNext(ArrayList<MarkVIew> data) {
                    renderWorks(data, false);
                    if (refreshLayout != null)
                        refreshLayout.finishRefresh(true);
                    page = 1;
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(NewestWorksActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    if (refreshLayout != null)
                        refreshLayout.finishRefresh(false);
                }
            };
            MyApp.mainApiClient.getFoodApi().getLatestWorks(ParamSigner.signParams(requestParams))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle()).subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the next page, keeping the timestamp left by the last refresh, and renderWorks
     * appends the result.
     */
    public void loadMoreWorks(final RefreshLayout refreshLayout) {
        try {
            // The page is advanced before the request; a failed load rolls it back, so the next
            // attempt asks for that page again.
            page = page + 1;
            requestParams.put("page", page + "");
            requestParams.put("work_type", "1");
            ApiSubscriber<ArrayList<MarkVIew>> subscriber = new ApiSubscriber<ArrayList<MarkVIew>>(NewestWorksActivity.this) {
                @Override
                public void onNext(ArrayList<MarkVIew> data) {
                    renderWorks(data, true);
                    if (refreshLayout != null)
                        refreshLayout.finishLoadMore(true);
                }

                @Override
                public void onError(Throwable e) {
                    page = page - 1;
                    Toast.makeText(NewestWorksActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    if (refreshLayout != null)
                        refreshLayout.finishLoadMore(false);
                }
            };
            MyApp.mainApiClient.getFoodApi().getLatestWorks(ParamSigner.signParams(requestParams))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle()).subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Analytics page title for this screen.
        JSONObject p = new JSONObject();
        p.put("$title","最新作品页");
        return p;
    }
}
