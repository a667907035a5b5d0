/*
 * Shows the latest-items feed in a six-column grid and puts a date marker before each run of items
 * from a new day. onCreateView starts the page-1 load, and the SmartRefreshLayout pull-down and
 * pull-up call loadLatest and loadMore. Both requests share one params map that carries timestamp
 * and page and is passed through the signer. Each result goes through fillList, which builds
 * items, the list the LatestAdapter displays. A successful first-page load resets page to 1.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.LatestAdapter;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.DateUtil;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.android.pulltorefresh.PullableRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MomentPager2Fragment extends Fragment {
    private PullToRefreshLayout pullLayout;
    private PullableRecyclerView pullRecycler;
    /**
     * The formatted date of the last item placed, with its first five characters dropped. It
     * carries over between pages, so a load-more compares against the previous page's last day.
     */
    String currentDate;
    private ArrayList<MarkVIew> sourceList;
    /**
     * The list shown by the adapter. It mixes data items with marker items that carry only
     * addtime.
     */
    ArrayList<MarkVIew> items;
    private LatestAdapter latestAdapter;
    private Activity activity;
    private long timestamp;
    /**
     * One raw map is reused for every request. Each call overwrites timestamp and page and then
     * stores the signer's returned map, which goes into the next signing.
     */
    private HashMap params;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefresh;
    int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.pager_latest, null);
        params = new HashMap();
        timestamp = System.currentTimeMillis() / 1000;
        params.put("timestamp", timestamp);

        items = new ArrayList<>();
        // The load starts before latestAdapter is assigned below. fillList calls
        // notifyDataSetChanged on it, so the reply must arrive after onCreateView has finished.
        loadLatest(null);
        smartRefresh = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadLatest(refreshlayout);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore(refreshlayout);
            }
        });
        recyclerView = ((RecyclerView) view.findViewById(R.id.recyclerView));
        // No span size lookup is set, so every item, markers included, takes one of the six cells
        // in a row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false));
        latestAdapter = new LatestAdapter(getActivity(), items);
        recyclerView.setAdapter(latestAdapter);

        return view;
    }

    /**
     * Ends the pull-down and stores "isChange" as false. Before onCreateView has run it does
     * nothing.
     */
    public void finishRefresh() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            CacheHelper.putBoolean(MyApp.getAppContext(), "isChange", false);
        }
    }


    public void loadLatest(final RefreshLayout refresh) {
        try {
            if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            }
            // A fresh timestamp, in seconds, is set on each request.
            timestamp = System.currentTimeMillis() / 1000;
            params.put("timestamp", timestamp);

            params.put("page", "1");
            params = (HashMap) ParamSigner.sign(params);
            ProgressSubscriber subscriber = new ProgressSubscriber(getActivity()) {
                @Override
                public void onNext(Object o) {
                    handleItems((ArrayList<MarkVIew>) o);
                }

                /*Processed when failed*/
                @Override
                public void onError(Throwable e) {
                    // Uses the activity stored in onAttach.
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    if (refresh != null) {
                        refresh.finishRefresh(false);
                    }
                }

                /*Processing get data*/
                public void handleItems(ArrayList<MarkVIew> data) {
                    fillList(data, false);
                    if (refresh != null) {
                        refresh.finishRefresh(true);
                    }
                    // Resetting page makes the next loadMore ask for page 2.
                    page = 1;
                }
            };
            MyApp.mainApiClient.getApi().getLatest(params).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadMore(final RefreshLayout refresh) {
        try {
            // Raised before the request and undone on error, so a failed page is asked for again on
            // the next try.
            page++;
            params.put("page", page + "");
            params = (HashMap) ParamSigner.sign(params);
            ProgressSubscriber subscriber = new ProgressSubscriber(getActivity()) {
                @Override
                public void onNext(Object o) {
                    handleItems((ArrayList<MarkVIew>) o);
                }

                /*Processed when failed*/
                @Override
                public void onError(Throwable e) {
                    page--;
                    Toast.makeText(MyApp.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    if (refresh != null) {
                        refresh.finishLoadMore(false);
                    }
                }

                /*Processing get data*/
                public void handleItems(ArrayList<MarkVIew> data) {
                    // Appends the page, continuing from the currentDate left by the earlier pages.
                    fillList(data, true);
                    if (refresh != null) {
                        refresh.finishLoadMore(true);
                    }
                }
            };
            MyApp.mainApiClient.getApi().getLatest(params).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*Fill the item list with time mark view*/
    @SuppressWarnings("unchecked")
    private void fillList(ArrayList<MarkVIew> data, boolean isLoadMore) {
        try {
            // A first page rebuilds items from scratch, and an empty or null page throws at get(0),
            // is logged and leaves an empty grid. Later pages append and keep currentDate, so a day
            // that continues across pages gets no second divider.
            if (!isLoadMore) {
                if (items != null) items.clear();
                currentDate = "";
                sourceList = data;
                // addtime is in seconds, is multiplied by 1000 and passed as a millisecond string;
                // for example "100" becomes "100000".
                currentDate = DateUtil.formatIsoDate(Long.parseLong(sourceList.get(0).addtime) * 1000
                        + "").substring(5);

                // The first marker copies the first item's addtime. The loop then starts at index
                // 0, and because the first item matches currentDate it is added straight after
                // this marker, not after a second one.
                MarkVIew markVIew = new MarkVIew();
                markVIew.setAddtime(sourceList.get(0).getAddtime());
                items.add(markVIew);

                for (int i = 0; i < sourceList.size(); i++) {
                    String dateS = DateUtil.formatIsoDate(Long.parseLong(sourceList.get(i).addtime) * 1000
                            + "");
                    // Items are grouped by comparing dates. With days A, A, B the result is marker
                    // A, item 1, item 2, marker B, item 3.
                    if (dateS.substring(5).equals(currentDate)) {
                        items.add(sourceList.get(i));
                    } else {
                        String markTime = sourceList.get(i).getAddtime();
                        MarkVIew mv = new MarkVIew();
                        mv.setAddtime(markTime);
                        items.add(mv);
                        items.add(sourceList.get(i));
                        currentDate = dateS.substring(5);
                    }
                }
                latestAdapter.notifyDataSetChanged();
            } else {
                // An empty next page adds an ending footer. A null page then fails on data.size()
                // and is logged, and a second empty page adds a second footer.
                if (data == null || data.size() == 0) {
                    latestAdapter.addFooter(LayoutInflater.from(getActivity()).inflate(R.layout.ending_layout, null));
                }
                for (int i = 0; i < data.size(); i++) {
                    String dateS = DateUtil.formatIsoDate(Long.parseLong(data.get(i).addtime) * 1000
                            + "");
                    if (dateS.substring(5).equals(currentDate)) {
                        items.add(data.get(i));
                    } else {
                        String markTime = data.get(i).getAddtime();
                        MarkVIew markVIew = new MarkVIew();
                        markVIew.setAddtime(markTime);
                        items.add(markVIew);
                        items.add(data.get(i));
                        currentDate = dateS.substring(5);
                    }
                }
                // The adapter is notified only when items is non-empty.
                if (items.size() != 0) latestAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // The log gets the exception text, and the adapter is still notified so that the grid
            // shows whatever was added before the failure.
            LogUtil.logWithTag("Alex===========>", "\u89e3\u6790\u52a8\u6001\u6700\u65b0\u6570\u636e\u5931\u8d25" + e.toString());
            if (latestAdapter != null) latestAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity and kept for the toast in loadLatest.
        activity = (Activity) context;
    }
}
