/*
 * Shows the moment feed's first tab, which is either a list of suggested users or a paged food
 * list, chosen by the tips value the server returns. On creation it first shows any cached index
 * JSON and then fetches page 1 from the network. A successful page-1 result is written back to the
 * cache and resets the page counter. Scrolling to the end of the food list calls loadMore, which
 * asks for the next page and appends it through the same showIndex. Other code can set the static
 * needRefresh flag to ask for a reload on the next onResume.
 */
package cn.com.brirovan.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.RecommandAttentionActivity;
import cn.com.brirovan.adapter.UserAdapter;
import cn.com.brirovan.adapter.FoodAdapter;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.bean.DynamicIndex;
import cn.com.brirovan.bean.HomeBottom;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.util.RefreshViewHelper;
import cn.com.brirovan.util.CacheUtil;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class MomentPager1Fragment extends Fragment {
    /**
     * attentionList shows users when tips is 1 or 3, and foodList, which comes from the refresh
     * helper, shows foods when tips is 2.
     */
    private ListView attentionList, foodList;
    private ImageView headImage1, headImage2, headImage3;
    private TextView hintText;
    private PullToRefreshLayout refreshLayout;
    private ArrayList<DynamicIndex.User> users;
    /**
     * The food adapter holds this list, so loadMore appends into it, and a showIndex call that is
     * not a load-more must set it first.
     */
    ArrayList<HomeBottom.Food> foods;
    private FoodAdapter foodAdapter;
    private View headView;
    /**
     * Static, so a single flag is shared by every instance; onResume reads it and clears it.
     */
    public static Boolean needRefresh = false;
    public Boolean hasData = false;
    /**
     * Last food page requested; refreshIndex resets it to 1 and loadMore raises it.
     */
    int page = 1;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.pager_attention, null);
        attentionList = (ListView) view.findViewById(R.id.lv_attention);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        PullListener pullListener = new PullListener();
        refreshLayout.setOnPullListener(pullListener);
        // The same listener is given to the helper, and the view it returns is used as the food
        // list.
        foodList = (ListView) RefreshViewHelper.setupGifRefresh(refreshLayout, getActivity(), pullListener);

        // 关闭上拉加载功能
        refreshLayout.setPullUpEnable(false);

        // With pull-up turned off, paging comes only from this listener. When scrolling stops and
        // the last visible position equals count minus one, the next page is requested. Count
        // includes headers and footers, so with count 21 a last visible position of 20 triggers
        // loadMore. Stopping at the bottom again triggers it again.
        foodList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == view.getCount() - 1) loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

    /*Recommend like list*/
        headView = View.inflate(getActivity(), R.layout.attention_list_head_item, null);
        headImage1 = (ImageView) headView.findViewById(R.id.rv_iv1);
        headImage2 = (ImageView) headView.findViewById(R.id.rv_iv2);
        headImage3 = (ImageView) headView.findViewById(R.id.rv_iv3);

        // This header holds the hint text and is added to attentionList once, so it sits above the
        // user rows in cases 1 and 3.
        View header = View.inflate(getActivity(), R.layout.no_attention, null);
        hintText = (TextView) header.findViewById(R.id.tv_hint);
        attentionList.addHeaderView(header);
        loadCachedIndex();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after the load is started, so each request to refresh causes only
        // one reload.
        if (needRefresh) {
            loadCachedIndex();
            needRefresh = false;
        }
    }

    /**
     * 从缓存中获取动态首页信息
     */
    public void loadCachedIndex() {
        // handleIndex in refreshIndex writes the newest page-1 result under this key. The cached
        // copy only fills the screen until the network reply arrives, because refreshIndex is
        // always called afterwards.
        String data = CacheUtil.get("dynamic/index", getActivity());
        if (!TextUtils.isEmpty(data)) {
            showIndex(new Gson().fromJson(data, DynamicIndex.class), false);
        }
        refreshIndex();
    }

    /**
     * 获取动态首页信息
     */
    public void refreshIndex() {
        try {
            String mUid = MyApp.userInfo.getUid();
            // A missing uid is sent as "0" so that the request is still made. loadMore sends the
            // uid unchanged.
            if (TextUtils.isEmpty(mUid)) mUid = "0";
            Map<String, String> map = new TreeMap<>();
            map.put("uid", mUid);
            map.put("page", "1");
            // The signer receives the keys in sorted order, and the map it returns replaces the
            // original.
            map = ParamSigner.sign(map);
            ProgressSubscriber subscriber = new ProgressSubscriber(getActivity()) {
                @Override
                public void onNext(Object o) {
                    handleIndex((DynamicIndex) o);
                }

                @Override
                public void onError(Throwable e) {
                    // A failed refresh ends the pull-down with status 1 and leaves whatever is
                    // shown, including cached data, in place.
                    refreshLayout.refreshFinish(1);
                }

                public void handleIndex(DynamicIndex index) {
                    if (index != null) {
                        // Only a non-null result is cached, but showIndex is still called with a
                        // null one.
                        CacheUtil.put("dynamic/index",
                                new Gson().toJson(index), MomentPager1Fragment.this.getActivity());
                    }
                    showIndex(index, false);
                    refreshLayout.refreshFinish(0);
                    // Resetting page makes the next loadMore ask for page 2.
                    page = 1;
                }
            };
            MyApp.mainApiClient.getApi().getDynamicIndex(map).compose(RxSchedulers.applySchedulers())
                    .subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载更多数据
     */
    public void loadMore() {
        try {
            // The page number is raised before the request and is rolled back on error, so a
            // failed page is asked for again next time.
            page++;
            String mUid = MyApp.userInfo.getUid();
            Map<String, String> map = new TreeMap<>();
            map.put("uid", mUid);
            map.put("page", page + "");
            map = ParamSigner.sign(map);
            ProgressSubscriber subscriber = new ProgressSubscriber(getActivity()) {
                @Override
                public void onNext(Object o) {
                    handleIndex((DynamicIndex) o);
                }

                @Override
                public void onError(Throwable e) {
                    page--;
                    refreshLayout.loadmoreFinish(1);
                }

                public void handleIndex(DynamicIndex index) {
                    // A later page is passed with isLoadMore true, so its foods are appended
                    // rather than replacing the list, and page keeps its raised value.
                    showIndex(index, true);
                    refreshLayout.loadmoreFinish(0);
                }
            };
            MyApp.mainApiClient.getApi().getDynamicIndex(map).compose(RxSchedulers.applySchedulers())
                    .subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses index.tips as an integer. With 1 it shows the user list with the no-food hint, with 2
     * the food feed, and with 3 the user list with the no-person hint. Any other value changes no
     * view. hasData records only whether index was non-null. The empty catch absorbs every
     * exception, such as a null index failing at index.user or a tips value that is not a number,
     * and the screen then stays as it was.
     */
    public void showIndex(DynamicIndex index, boolean isLoadMore) {
        try {
            if (index == null) {
                hasData = false;
            } else {
                hasData = true;
            }

            // Kept in a field so that the header click opens the recommendation screen with the
            // latest users.
            users = index.user;
            switch (Integer.parseInt(index.tips)) {
                case 1:
                    hintText.setText(R.string.you_no_food);

                    refreshLayout.setVisibility(View.GONE);
                    foodList.setVisibility(View.GONE);
                    attentionList.setVisibility(View.VISIBLE);
                    UserAdapter userAdapter = new UserAdapter(getActivity(), users);
                    attentionList.setAdapter(userAdapter);
                    break;
                case 2:

                    refreshLayout.setVisibility(View.VISIBLE);
                    foodList.setVisibility(View.VISIBLE);
                    attentionList.setVisibility(View.GONE);

                    // On a first page a new adapter wraps index.food. An empty list sets no
                    // adapter and adds one ending footer, and the footer count check keeps it to
                    // one. The header is shown only while users is non-empty, and the header count
                    // check stops it from being added twice.
                    if (!isLoadMore) {
                        foods = index.food;
                        foodAdapter = new FoodAdapter(getActivity(), foods);
                        if (foods.size() != 0) {
                            foodList.setAdapter(foodAdapter);
                        } else {
                            if (foodList.getFooterViewsCount() == 0)
                                foodList.addFooterView(View.inflate(getActivity(), R.layout.ending_layout, null));
                        }
                        if (users.size() == 0) foodList.removeHeaderView(headView);
                        else if (foodList.getHeaderViewsCount() == 0) foodList.addHeaderView(headView);
                    } else {
                        // On a later page the items go into foods, the list the adapter already
                        // holds, before notifying. If foods was never set, addAll throws and the
                        // catch absorbs it.
                        ArrayList<HomeBottom.Food> list = index.food;
                        foods.addAll(list);
                        foodAdapter.notifyDataSetChanged();
                        if (list.size() == 0 && foodList.getFooterViewsCount() == 0) {
                            foodList.addFooterView(View.inflate(getActivity(), R.layout.ending_layout, null));
                        }
                    }
                    attentionList.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    refreshLayout.setVisibility(View.GONE);
                    attentionList.setVisibility(View.VISIBLE);
                    UserAdapter adapter = new UserAdapter(getActivity(), users);
                    attentionList.setAdapter(adapter);
                    hintText.setText(R.string.you_no_person);
                    break;
            }

            // The listener is replaced on every call and reads the users field at the moment of
            // the click.
            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRecommend(users);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Puts the user list in the extras as a serializable under "user". getActivity must be
     * non-null here.
     */
    private void openRecommend(ArrayList<DynamicIndex.User> list) {
        Intent intent = new Intent(getActivity(), RecommandAttentionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", list);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * A pull-down calls refreshIndex. onLoadMore is reached only if pull-up is enabled, and
     * onCreateView turns it off.
     */
    class PullListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            loadMore();
        }

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            refreshIndex();
        }
    }
}
