/*
 * Shows one user's products in a paged grid. onCreate puts the optional person id into the shared
 * request params, wires the back buttons, loading views, adapter and listeners, then calls
 * loadProducts for the first page. Each request signs the same params map with ParamSigner and
 * subscribes through RxSchedulers.ioToMain. The first page replaces the adapter's items, and an
 * idle scroll that reaches the last cell calls loadMoreProducts to append the next page. The
 * fields page, hasMore and loadingMore decide whether a further page is fetched and which one.
 */
package cn.com.brirovan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.customview.GridViewWithHeaderAndFooter;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.BaseSubscriber;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ZanUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class UserProductActivity extends BaseActivity {
    GridViewWithHeaderAndFooter productGrid;
    ProductAdapter adapter;
    private String personId;
    private View loadingView;
    private GifImageView loadingGif;
    private View errorView;
    /**
     * Every page received is added here as well as to the adapter. The click handler indexes this
     * list by grid position, so both must get the same pages in the same order.
     */
    private List<MarkVIew> products = new ArrayList<>();
    /**
     * One-based number of the last page that was added; it starts at 1 for the first request.
     */
    private int page = 1;
    /**
     * A page with at least this many items is taken to mean that another page may exist.
     */
    private int pageSize = 30;
    /**
     * Request parameters shared by every call: uid is set once in onCreate, and page is
     * overwritten before each request, so the last value written is the one that gets signed.
     */
    HashMap params = new HashMap<>();
    /**
     * Changed only when a non-empty page arrives. It starts false, so no load-more request can run
     * before the first page is received.
     */
    private boolean hasMore = false;
    /**
     * Keeps loadMoreProducts from starting a second request; it is set before the request and
     * cleared on completion or error.
     */
    private boolean loadingMore = false;

    /**
     * Requests the page held in page (1 at start) and shows it as the grid's whole contents.
     */
    private void loadProducts() {
        params.put("page", page);
        Map<String, String> sign = ParamSigner.sign(params);
        BaseSubscriber subscriber = new BaseSubscriber<List<MarkVIew>>(this) {
            @Override
            public void onNext(List<MarkVIew> result) {
                if (result != null && result.size() > 0) {
                    // For example, 30 items with pageSize 30 set hasMore to true, and 12 items set
                    // it to false. A null or empty result leaves hasMore and the grid unchanged.
                    if (result.size() >= pageSize) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                   products.addAll(result);
                    // replaceItems keeps this result list itself as the adapter's backing list, so
                    // later appendItems calls add to this same list.
                    adapter.replaceItems(result);
                }
            }

            @Override
            public void onCompleted() {
                // The loading view is hidden only here. This subscriber does not override onError,
                // so errors are handled by BaseSubscriber.
                loadingView.setVisibility(View.GONE);
            }
        };
        MyApp.mainApiClient.getApi().getProductList(sign).compose(RxSchedulers.ioToMain()).subscribe(subscriber);
    }

    /**
     * Fetches the next page only when the last page was full; page 1 leads to a request for page 2,
     * and the page number is advanced once that request completes.
     */
    private void loadMoreProducts() {
        if (hasMore && !loadingMore) {
            loadingMore = true;
            // The counter is advanced only on successful completion, so a failed request is retried
            // for the same page.
            params.put("page", page + 1);
            Map<String, String> sign = ParamSigner.sign(params);
            BaseSubscriber subscriber = new BaseSubscriber<List<MarkVIew>>(this) {
                @Override
                public void onNext(List<MarkVIew> result) {
                    if (result != null && result.size() > 0) {
                        if (result.size() >= pageSize) {
                            hasMore = true;

                        } else {
                            hasMore =false;
                        }
                        products.addAll(result);
                        // After the first page, this adds to the list object that was handed to
                        // replaceItems.
                        adapter.appendItems(result);
                    }
                }

                @Override
                public void onCompleted() {
                    // For example, once page 2 completes after page 1, page becomes 2 and the next
                    // load-more call asks for page 3.
                    page++;
                    loadingMore = false;
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onError(Throwable e) {
                    // Clearing the guard before delegating lets the next idle scroll at the bottom
                    // start the request again, while hasMore keeps its earlier value.
                    loadingMore = false;
                    super.onError(e);
                }
            };
            MyApp.mainApiClient.getApi().getProductList(sign).compose(RxSchedulers.ioToMain()).subscribe(subscriber);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_product);
        // person_id is optional. When it is missing or empty, no uid is added and requests carry
        // only the page.
        personId = getIntent().getStringExtra("person_id");
        if (!TextUtils.isEmpty(personId)) {
            params.put("uid", personId);
        }
        findViewById(R.id.rl_include_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ((TextView) findViewById(R.id.tv_header_text)).setText(getString(R.string.mycenter_coll_zuopin));
        loadingView = findViewById(R.id.include);
        errorView = findViewById(R.id.erro_net);
        loadingGif = (GifImageView) loadingView.findViewById(R.id.iv_load_more);
        // A failure to decode the GIF is only printed, and setup continues without the animated
        // drawable.
        try {
            GifDrawable drawable = new GifDrawable(this.getResources(), R.drawable.animation_load);
            loadingGif.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ErrorViewUtil.check(UserProductActivity.this, loadingView, errorView);
        productGrid = (GridViewWithHeaderAndFooter) findViewById(R.id.mypro_grid);
        adapter = new ProductAdapter();
        productGrid.setAdapter(adapter);
        productGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When a user id is present, each entry in the cached "zan" string map is sent
                // through ZanUtil before the detail screen opens. The text of the key before its
                // first dot is passed as the id, and the entry's value is passed as the url.
                if (MyApp.userInfo.getUid() != null) {
                    Map<String, String> allZans = CacheHelper.getStringMap(UserProductActivity.this, "zan");
                    for (Map.Entry<String, String> entry : allZans.entrySet()) {
                        String foodId = entry.getKey();
                        String substring = foodId.substring(0, foodId.indexOf("."));
                        final String uid1 = MyApp.userInfo.getUid();
                        final String url = entry.getValue();
                        final String sign = MyApp.userInfo.getAuth_token();
                        ZanUtil.submit((Activity) UserProductActivity.this, url, substring, uid1, sign);
                    }
                }
                Intent intent = new Intent(UserProductActivity.this, FoodDetailActivity.class);
                // The id comes from products at the clicked position, so this depends on products
                // following the adapter's order.
                intent.putExtra("foodId", products.get(position).getId());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        productGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the end of a scroll is checked, and more is loaded only when the final item
                // is visible; with 30 items, position 29 has to be the last visible one.
                if (scrollState == SCROLL_STATE_IDLE) {
                    //滚动到最后一个时加载更多数据
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                      // Repeated idle events at the bottom may call this again before the previous
                      // page returns; loadMoreProducts ignores calls while a request is in flight.
                      loadMoreProducts();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // The first request is made only after the adapter exists, because onNext writes to it.
        loadProducts();
    }

    /**
     * Holds one cell's child views on the cell's tag, so a recycled cell does not need to look
     * them up again.
     */
    class ProductViewHolder {

        ImageView picView;
        LinearLayout dragView;
       ImageView liveView;
        ImageView completeView;
        ImageView iconView;
    }

    /**
     * Backs the grid with its own items list. replaceItems swaps the list and appendItems extends
     * it, and both notify the grid so it redraws.
     */
    class ProductAdapter extends BaseAdapter {
        List<MarkVIew> items = new ArrayList<>();

        public void appendItems(List<MarkVIew> result) {
            items.addAll(result);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        /**
         * The caller's list is stored rather than copied, so later changes to that list appear
         * after the next notify.
         */
        public void replaceItems(List<MarkVIew> result) {
            items = result;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so an id can point to a different item after
            // replaceItems.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ProductViewHolder holder;
            // A new cell inflates the layout and looks up its children once, while a recycled cell
            // takes its holder from the tag.
            if (convertView == null) {
                holder = new ProductViewHolder();
                Context mContext = parent.getContext();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.mycoll_gridview_con, null);
                convertView.setTag(holder);
                holder.picView = ((ImageView) convertView.findViewById(R.id.mycoll_grid_con));
                holder.dragView = ((LinearLayout) convertView.findViewById(R.id.mycoll_grid_con_dragview));
                holder.liveView = ((ImageView) convertView.findViewById(R.id.iv_live_go));
                holder.completeView = (convertView.findViewById(R.id.product_img_complete));
                holder.iconView = (convertView.findViewById(R.id.product_img_icon));
            } else {
                holder = (ProductViewHolder) convertView.getTag();
            }
            MarkVIew markVIew = items.get(position);
            MyApp.appHelper.loadUrl(holder.picView, markVIew.getFoodpicurl());
            String foodLive = markVIew.foodlive;
            // The live marker is shown only when foodlive is non-null and non-empty.
            holder.liveView.setVisibility(foodLive != null && !TextUtils.isEmpty(foodLive)?  View.VISIBLE: View.GONE);
            // Both branches set visibility because a recycled cell keeps the previous item's
            // state. A fraction of exactly 100 shows the complete badge, and 99 hides it.
            if (items.get(position).getFraction() == 100) {
                holder.completeView.setVisibility(View.VISIBLE);
                holder.completeView.setImageResource(R.mipmap.newest_complete_information);
            } else {
                holder.completeView.setVisibility(View.GONE);
            }
            //显示图标
            if (!TextUtils.isEmpty(items.get(position).getIcon())) {
                holder.iconView.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(holder.iconView,
                        items.get(position).getIcon());
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
            return convertView;
        }


    }
}
