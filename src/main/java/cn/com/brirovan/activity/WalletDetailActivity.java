/*
 * Shows the user's wallet transaction history as a paged list with pull-to-refresh and load-more.
 * loadWalletList sends the shared params map, with "p" taken from the page counter, to
 * getWalletDetail. Its callback either replaces the list (page 1) or appends to it, and switches
 * between the list and an empty placeholder. The refresh listener resets or advances page before
 * each call, and the error path rolls it back. WalletAdapter draws each record with one of two row
 * layouts chosen by the record's type, and sends taps to user pages, food detail or a withdrawal
 * status screen.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.WalletDetialBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.DateUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import cn.com.brirovan.subscriber.ApiSubscriber;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class WalletDetailActivity extends BaseActivity {
    /**
     * Page number last requested; page 1 replaces the list instead of appending to it. onLoadMore
     * raises it before the request and onError lowers it again, so after a failed load-more the
     * next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Request parameters kept across calls: "uid" and "listrow" are set once in onCreate and only
     * "p" changes per request, so every page uses the same uid and a page size of 15.
     */
    private final HashMap<String, String> params = new HashMap<>();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WalletAdapter adapter;

    private TextView backText;
    private ImageView backImage;
    private TextView titleView;
    /**
     * Backing list read directly by the adapter; created in onCreate before any load, cleared on a
     * first-page result and appended to on later pages.
     */
    private ArrayList<WalletDetialBean> walletList;
    private LinearLayout emptyView;

    public void loadWalletList() {
        // Overwrites the previous "p" entry with the current page, e.g. after two load-mores the
        // request carries p=3.
        params.put("p", String.valueOf(page));
        ApiSubscriber<ArrayList<WalletDetialBean>> callbakc = new ApiSubscriber<ArrayList<WalletDetialBean>>(this) {
            @Override
            public void onNext(ArrayList<WalletDetialBean> walletBeans) {
                // A first-page response (initial load or pull-to-refresh) clears the old rows
                // before the new ones are added, and a null or empty result shows emptyView and
                // hides the list.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    walletList.clear();
                    if (walletBeans == null || walletBeans.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
                // Runs for every page; on page 1 the list was just cleared, so this replaces the
                // content. A null later page adds nothing but has still ended the load-more
                // indicator.
                if (walletBeans != null) {
                    walletList.addAll(walletBeans);
                }
                // A full notify is used because a page 1 result may shrink or replace the whole
                // list, and it has to follow the change to walletList.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the refresh or load-more indicator is ended the same way as on
                // success, so it does not keep spinning; page is rolled back after a failed
                // load-more so the same page is requested again.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }
        };
        MyApp.mainApiClient.getApi().getWalletDetail(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(callbakc);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        setWhiteStatusBar();
        backText = (TextView) findViewById(R.id.head_view_back_t);
        backImage = (ImageView) findViewById(R.id.head_view_back);
        titleView = (TextView) findViewById(R.id.head_view_title);
        emptyView = findViewById(R.id.img_null);
        titleView.setText(R.string.wallet_detial);
        backText.setOnClickListener(this::onBackTextClick);
        backImage.setOnClickListener(this::onBackImageClick);
        walletList = new ArrayList<>();
        refreshLayout = findViewById(R.id.refresh_view);
        recyclerView = findViewById(R.id.recycle_id);
        adapter = new WalletAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh resets to page 1 and load-more advances the page; both reuse
        // loadWalletList, which decides from page whether to replace or append.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadWalletList();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadWalletList();
            }
        });
        // These entries must be in params before the first loadWalletList call below, because
        // later requests only update "p".
        params.put("uid", MyApp.userInfo.getUid());
        params.put("listrow", "15");
        loadWalletList();
    }

    @SensorsDataInstrumented
    private void onBackTextClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackImageClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Adapter over walletList with two row kinds: view type 1 uses wallet_item with
     * ItemViewHolder, and every other type uses wallet_item2 with ReceiveViewHolder.
     */
    class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return walletList == null ? 0 : walletList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type "1" or "5" selects the first layout, which shows the amount with a "+"; any
            // other type, including null, selects the second, which shows it with a "-".
            String type = walletList.get(position).getType();
            if ("1".equals(type) || "5".equals(type)) {
                return 1;
            } else {
                return 2;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WalletDetialBean walletDetialBean = walletList.get(position);
            if (holder instanceof ItemViewHolder) {
                bindItemHolder((ItemViewHolder) holder, walletDetialBean);
            } else if (holder instanceof ReceiveViewHolder) {
                bindReceiveHolder((ReceiveViewHolder) holder, walletDetialBean);
            }
        }

        @SensorsDataInstrumented
        private void onAvatarClick(WalletDetialBean walletDetialBean, View view) {
            AppNavigator.openUserPageWithReferrer(walletDetialBean.getUsr_info().getUid(), WalletDetailActivity.this, "wallet");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onNameClick(WalletDetialBean walletDetialBean, View view) {
            AppNavigator.openUserPageWithReferrer(walletDetialBean.getUsr_info().getUid(), WalletDetailActivity.this, "wallet");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onFoodClick(WalletDetialBean walletDetialBean, View view) {
            AppNavigator.openFoodDetailWithReferrer(walletDetialBean.getFoodid(), WalletDetailActivity.this, "wallet");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onBillClick(WalletDetialBean walletDetialBean, View view) {
            WithdrawStatusActivity.launchWithBillNo(WalletDetailActivity.this, walletDetialBean.getOut_bill_no());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Binds a type 1 or 5 record. Holders are recycled, so each branch sets or clears every
         * listener and visibility it touches; otherwise a row could keep the tap handler or badge
         * of the record it showed before.
         */
        private void bindItemHolder(ItemViewHolder holder, WalletDetialBean walletDetialBean) {
            // A user_status of "-1" leaves name and avatar untappable and hides the auth badge;
            // otherwise both open the user's page, and the badge shows only when an auth picture
            // URL is present.
            if ("-1".equals(walletDetialBean.getUsr_info().user_status)) {
                holder.nameText.setOnClickListener(null);
                holder.avatarImage.setOnClickListener(null);
                holder.authIcon.setVisibility(View.GONE);
            } else {
                holder.nameText.setOnClickListener(v -> onNameClick(walletDetialBean, v));
                holder.avatarImage.setOnClickListener(v -> onAvatarClick(walletDetialBean, v));
                if (!TextUtils.isEmpty(walletDetialBean.getUsr_info().getAuth_pic())) {
                    holder.authIcon.setVisibility(View.VISIBLE);
                    MyApp.appHelper.loadUrl(holder.authIcon, walletDetialBean.getUsr_info().getAuth_pic());
                } else {
                    holder.authIcon.setVisibility(View.GONE);
                }
            }
            MyApp.appHelper.loadUrlAvatar(holder.avatarImage, walletDetialBean.getUsr_info().getUsr_pic());
            holder.nameText.setText(walletDetialBean.getUsr_info().getNick_name());
            holder.moneyText.setText("+" + walletDetialBean.getPrice());
            setTimeText(holder.timeText, walletDetialBean.getPay_time());
            // Only type "1" rows link the content text to the food detail page and show the food
            // name after the tip text; type "5" rows show the record's message with no tap action.
            if ("1".equals(walletDetialBean.getType())) {
                holder.contentText.setOnClickListener(v -> onFoodClick(walletDetialBean, v));
                holder.contentText.setText(Html.fromHtml(getString(R.string.wallet_content_tip) + "<font color='#C99700'>《" + walletDetialBean.getFood_name() + "》</font>"));
            } else {
                holder.contentText.setText(walletDetialBean.message);
                holder.contentText.setOnClickListener(null);
            }
            holder.officialText.setVisibility("1".equals(walletDetialBean.getUsr_info().is_official) ? View.VISIBLE : View.GONE);
        }


        /**
         * pay_time is parsed as a whole number of seconds and multiplied by 1000 for DateUtil,
         * e.g. "60" becomes 60000 ms; an empty value hides the time view instead.
         */
        private void setTimeText(TextView timeText, String payTime) {
            if (TextUtils.isEmpty(payTime)) {
                timeText.setVisibility(View.GONE);
            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateUtil.formatDateMinuteDot(Long.parseLong(payTime) * 1000));
            }
        }

        /**
         * Binds every record whose type is neither 1 nor 5. The receive button is made
         * non-clickable and the whole row becomes the tap target, opening the withdrawal status
         * screen by out_bill_no only for type "7" records that carry a bill number; all other rows
         * show no button and ignore taps.
         */
        private void bindReceiveHolder(ReceiveViewHolder holder, WalletDetialBean walletDetialBean) {
            MyApp.appHelper.loadUrlAvatar(holder.avatarImage, walletDetialBean.getUsr_info().getUsr_pic());
            holder.moneyText.setText("-" + walletDetialBean.getPrice());
            holder.nameText.setText(walletDetialBean.getUsr_info().getNick_name());
            setTimeText(holder.timeText, walletDetialBean.getPay_time());
            holder.receiveButton.setOnClickListener(null);
            holder.receiveButton.setClickable(false);
            if ("7".equals(walletDetialBean.getType()) && !TextUtils.isEmpty(walletDetialBean.getOut_bill_no())) {
                holder.receiveButton.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(v -> onBillClick(walletDetialBean, v));
            } else {
                holder.receiveButton.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than 1 falls through to the second layout, which matches the
            // default of 2 in getItemViewType.
            if (viewType == 1) {
                return new ItemViewHolder(LayoutInflater.from(WalletDetailActivity.this).inflate(R.layout.wallet_item, parent, false));
            } else {
                return new ReceiveViewHolder(LayoutInflater.from(WalletDetailActivity.this).inflate(R.layout.wallet_item2, parent, false));
            }
        }

        /**
         * Views of wallet_item, which adds an auth badge, content text and official label to the
         * avatar, name, time and amount fields.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView avatarImage, authIcon;
            TextView nameText, contentText, timeText, moneyText, officialText;

            ItemViewHolder(View itemView) {
                super(itemView);
                avatarImage = itemView.findViewById(R.id.img_header);
                authIcon = itemView.findViewById(R.id.mycenter_auth_icon);
                nameText = itemView.findViewById(R.id.text_name);
                contentText = itemView.findViewById(R.id.text_content);
                timeText = itemView.findViewById(R.id.text_time);
                moneyText = itemView.findViewById(R.id.money_count);
                officialText = itemView.findViewById(R.id.tv_office);
            }
        }

        /**
         * Views of wallet_item2; receiveButton is only a visible marker, and taps are handled on
         * itemView.
         */
        class ReceiveViewHolder extends RecyclerView.ViewHolder {
            CircleImageView avatarImage;
            TextView nameText, timeText, moneyText, receiveButton;

            ReceiveViewHolder(View itemView) {
                super(itemView);
                avatarImage = itemView.findViewById(R.id.img_header);
                nameText = itemView.findViewById(R.id.text_name);
                timeText = itemView.findViewById(R.id.text_time);
                moneyText = itemView.findViewById(R.id.money_count);
                receiveButton = itemView.findViewById(R.id.btn_wallet_receive);
            }
        }
    }

}
