/*
 * Shows the user's points-redemption records as a paged list with pull-to-refresh and automatic
 * load-more. The refresh listener sets the shared pageNumber and calls loadRecords, which writes
 * that page into the shared params map, signs it and requests the records. The subscriber then
 * ends the matching refresh or load-more animation and either replaces the records list (page 1)
 * or adds to it. RecordAdapter reads that same list directly, so every change to records is
 * followed by a notify call. Each row opens either the order-detail screen or the logistics screen
 * for its record.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.GiftRecordBean;
import cn.com.brirovan.fucation.express.ExpressActivity;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.HttpSubscriber;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.DateUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 积分兑换记录
 */
public class IntegralGoodsRecordActivity extends BaseActivity {

    /**
     * 回退
     */
    private TextView backText;

    private ImageView backImage;

    private TextView titleView;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private LinearLayout emptyLayout;

    private TextView emptyTextView;

    /**
     * 记录数据
     */
    private List<GiftRecordBean> records;

    private RecordAdapter adapter;

    /**
     * Page to request next; starts at 1, is raised by load-more, reset by refresh, and lowered
     * back when a load-more request fails.
     */
    private int pageNumber = 1;

    /**
     * Request parameters reused across calls; only the "page" entry is written here, so each call
     * overwrites the previous page value before signing.
     */
    private HashMap<String, String> params;

    /**
     * Intent extra key under which the order id is passed to IntegralOrderInfoActivity.
     */
    public static final String ORDER_ID_EXTRA = "order_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_goods_record);

        backText = findViewById(R.id.fg_tv_bcak);
        backImage = findViewById(R.id.iv_back);

        titleView = findViewById(R.id.fg_tv_title);
        titleView.setText(getString(R.string.redemption_record));

        emptyLayout = findViewById(R.id.ly_emptyview);
        emptyTextView = findViewById(R.id.tv_note);
        emptyTextView.setText(getString(R.string.tv_no_intgral_record));

        backImage.setOnClickListener(v -> onBackClick(v));
        backText.setOnClickListener(v -> onBackTextClick(v));

        // Both collections must exist before loadRecords runs, since it writes into params and its
        // callback fills records.
        records = new ArrayList<>();
        params = new HashMap<>();
        initViews();
        loadRecords();

    }

    private void onBackClick(View view) {
        finish();
    }

    private void onBackTextClick(View view) {
        finish();
    }

    public void initViews() {
        refreshLayout = findViewById(R.id.gift_refresh_view);
        recyclerView = findViewById(R.id.gift_recycleview);
        adapter = new RecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request; if the request fails, onError undoes
                // this so the same page is asked for again on the next pull.
                pageNumber++;
                loadRecords();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes onNext clear the old records before adding the fresh
                // ones.
                pageNumber = 1;
                loadRecords();
            }
        });
    }

    /**
     * 加载记录
     */
    public void loadRecords() {
        //记录分页
        params.put("page", pageNumber + "");
        HttpSubscriber<List<GiftRecordBean>> httpSubscriber = new HttpSubscriber<List<GiftRecordBean>>(this) {
            @Override
            public void onNext(List<GiftRecordBean> result) {
                // pageNumber is read when the response arrives, and page 1 means a refresh: end
                // the refresh animation, drop the old rows, and show the empty layout instead of
                // the list when the result is null or empty.
                if (pageNumber == 1) {
                    refreshLayout.finishRefresh();
                    records.clear();

                    if (result != null && result.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
                // A null result on a later page adds nothing, but the load-more animation above
                // has still been ended.
                if (result != null) {
                    records.addAll(result);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load-more drops the counter back by one; for example, failing on page 3
                // leaves pageNumber at 2, so the next pull again requests page 3.
                if (pageNumber == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    pageNumber--;
                    refreshLayout.finishLoadMore();
                }
            }
        };

        MyApp.mainApiClient.getGiftApi().getGiftRecords(ParamSigner.signParams(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(httpSubscriber);
    }


    /**
     * Binds each element of the activity's records list to a record_goods row; the item count is
     * the size of that list.
     */
    public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.GoodsViewHolder> {

        public class GoodsViewHolder extends RecyclerView.ViewHolder {

            private ImageView picView;

            private TextView titleView;

            private TextView timeView;

            private TextView statusView;

            private TextView priceView;

            private TextView detailView;

            private TextView logisticsView;

            private View dividerView;

            public GoodsViewHolder(View itemView) {
                super(itemView);

                picView = itemView.findViewById(R.id.record_img_pic);
                titleView = itemView.findViewById(R.id.record_tv_title);
                timeView = itemView.findViewById(R.id.record_tv_time);
                statusView = itemView.findViewById(R.id.record_tv_status);
                priceView = itemView.findViewById(R.id.record_tv_price2);
                detailView = itemView.findViewById(R.id.record_tv_xq);
                logisticsView = itemView.findViewById(R.id.record_tv_wl);
                dividerView = itemView.findViewById(R.id.record_view_id);

            }

        }


        @Override
        public int getItemCount() {
            return records.size();
        }

        @Override
        public void onBindViewHolder(GoodsViewHolder holder, final int position) {
            MyApp.appHelper.loadUrl(holder.picView, records.get(position).getGoods_pic());
            holder.titleView.setText(records.get(position).getGoods_title());
            // Chinese locales get a label string before the submit time, while other locales show
            // only the time, formatted with the pattern yyyy.MM.dd HH:mm.
            if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                holder.timeView.setText(getString(R.string.record_tv_time) + " " + DateUtil.formatTimestamp(records.get(position).getSubmit_time(), "yyyy.MM.dd HH:mm"));
            } else {
                holder.timeView.setText(DateUtil.formatTimestamp(records.get(position).getSubmit_time(), "yyyy.MM.dd HH:mm"));
            }
            holder.statusView.setText(records.get(position).status_text);

            // Only records whose status string equals "8" get color_E45343; every other status,
            // including null, uses color_C99700.
            if ("8".equals(records.get(position).status)) {
                holder.statusView.setTextColor(getResources().getColor(R.color.color_E45343));
            } else {
                holder.statusView.setTextColor(getResources().getColor(R.color.color_C99700));
            }

            holder.priceView.setText(records.get(position).integral);

            Typeface price_type = Typeface.createFromAsset(IntegralGoodsRecordActivity.this.getAssets(), "fonts/BrutalType-Medium.otf");

            holder.priceView.setTypeface(price_type);

            // The order id is captured at bind time, while the logistics click below looks up the
            // record by its position when the click happens.
            final String order_id = records.get(position).getOrder_id();

            holder.detailView.setOnClickListener(v -> {
                Intent orderInfoIntent = new Intent(IntegralGoodsRecordActivity.this, IntegralOrderInfoActivity.class);
                orderInfoIntent.putExtra(ORDER_ID_EXTRA, order_id);
                startActivity(orderInfoIntent);

            });
            holder.logisticsView.setOnClickListener((final View v) -> {
                // 查看物流
                Intent intent = new Intent(IntegralGoodsRecordActivity.this, ExpressActivity.class);
                intent.putExtra("id", records.get(position).getId());
                intent.putExtra("from", "integral");
                startActivity(intent);
            });
            // The last row hides its divider; the else branch shows it again because a recycled
            // holder may have had it hidden.
            if (position == records.size() - 1) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
        }

        @NonNull
        @Override
        public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            return new RecordAdapter.GoodsViewHolder(LayoutInflater.from(IntegralGoodsRecordActivity.this).inflate(R.layout.record_goods, parent, false));
        }

    }
}
