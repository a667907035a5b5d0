/*
 * Shows a paged list of trials under a header image, with pull-to-refresh and load-more, and on
 * start fetches the trials not yet shown to the user, opening a dialog for each one and reporting
 * it as shown. One shared params map holds the page size, uid and page number. loadFirstPage and
 * loadNextPage each write the current page into it, sign it and call listTrials, then feed the
 * result into TrialAdapter. Adapter position 0 is the header, which loads headerImageUrl from the
 * first-page response; later positions map to trial index position - 1. Every request is composed
 * with bindToLifecycle().
 */
package cn.com.brirovan.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MyTrialBean;
import cn.com.brirovan.bean.TrialPolymerizationBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.widget.dialog.MyTrialDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class TrialPolymerizationActivity extends BaseActivity {

    /**
     * 标题部分
     */
    private static final int TYPE_HEADER = 1;

    /**
     * 内容部分
     */
    private static final int TYPE_ITEM = 2;

    private TextView myTrialText;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * User id sent with every list request; set to "0" when the user has no uid.
     */
    private String uid;
    private View loadingView;
    private View errorNetView;
    private String headerImageUrl;

    /**
     * One-based page number last requested. loadFirstPage resets it to 1 and loadNextPage raises
     * it by one.
     */
    private int page = 1;
    private int pageSize = 10;

    private TrialAdapter adapter;

    /**
     * Shared by both list requests. "listrow" and "uid" are set once in initParams, and "p" is
     * overwritten before each request, so the map must be filled before the first load.
     */
    HashMap<Object, Object> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trial_polymerization);
        setWhiteStatusBar();
        // Order matters: the params must hold uid and listrow before loadFirstPage signs them, and
        // the views and adapter must exist before any response callback touches them.
        initParams();
        initViews();
        loadFirstPage();
        showTrialDialogs();
    }

    private void initParams() {
        uid = MyApp.userInfo.getUid();
        params.put("listrow", pageSize);
        // The length check comes after the uid is read, so both null and "" become "0" before
        // "uid" is put into the map.
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        params.put("uid", uid);
    }

    private void initViews() {
        findViewById(R.id.iv_title_close).setOnClickListener(this::onCloseClicked);

        loadingView = findViewById(R.id.include);
        errorNetView = findViewById(R.id.erro_net);
        ErrorViewUtil.bindErrorView(this, loadingView, errorNetView);
        errorNetView.setOnClickListener(this::onRetryClicked);
        myTrialText = findViewById(R.id.tv_my_trial);
        myTrialText.setOnClickListener(this::onMyTrialClicked);
        refreshLayout = findViewById(R.id.refresh_view);
        // Pull-down reloads page 1 and replaces the list, while pull-up fetches the next page and
        // appends to it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        recyclerView = findViewById(R.id.trailPoly_recycler_id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrialAdapter();
        recyclerView.setAdapter(adapter);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRetryClicked(View v) {
        // With no network the click changes nothing on screen; it is still tracked below.
        if (NetworkUtil.isNetworkAvailable(this)) {
            errorNetView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            loadFirstPage();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 我的试用
     */
    @SensorsDataInstrumented
    private void onMyTrialClicked(View v) {
        // A non-empty uid counts as logged in; otherwise the user is sent to login instead of
        // their trial tab.
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            // 登录
            AppNavigator.openMyTabTrial(this);
        } else {
            AppNavigator.openLoginClearTop(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Resets paging and reloads from page 1. Because page is reset here, a later load-more
     * continues from page 2 whatever was loaded before.
     */
    private void loadFirstPage() {
        page = 1;
        params.put("p", page);
        Map<String, String> paramMap = ParamSigner.signParams(params);
        ApiSubscriber<TrialPolymerizationBean> s = new ApiSubscriber<TrialPolymerizationBean>(this) {
            @Override
            public void onNext(TrialPolymerizationBean bean) {
                if (bean != null) {
                    loadingView.setVisibility(View.GONE);
                    // Stored before setTrials so that its notifyDataSetChanged rebinds the header
                    // with the new URL.
                    headerImageUrl = bean.getImg();

                    // An empty or missing trial list keeps the items already shown rather than
                    // clearing them.
                    if (bean.getTrial() != null && bean.getTrial().size() > 0) {
                        adapter.setTrials(bean.getTrial());
                    }
                    refreshLayout.finishRefresh(true);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The base onError runs first, then the refresh indicator is closed as failed.
                refreshLayout.finishRefresh(false);
            }
        };
        MyApp.mainApiClient.getApi().listTrials(paramMap)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(s);
    }

    /**
     * 加载更多
     */
    private void loadNextPage() {
        // The page number is raised before the request and rolled back on error, so a failed
        // load-more is retried at the same page by the next attempt.
        page++;
        params.put("p", page);
        Map<String, String> paramMap = ParamSigner.signParams(params);
        ApiSubscriber<TrialPolymerizationBean> s = new ApiSubscriber<TrialPolymerizationBean>(this) {
            @Override
            public void onNext(TrialPolymerizationBean bean) {
                // A null response or an empty page ends paging, so the footer stops offering
                // load-more.
                if (bean == null || bean.getTrial().size() <= 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();

                } else {

                    // Appends this page after the existing rows. For example, with 10 rows shown
                    // and 10 new ones, rows 11 to 20 are inserted.
                    adapter.appendTrials(bean.getTrial());
                    refreshLayout.finishLoadMore(true);

                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Rolls back the increment made before the request, e.g. a failed request for page
                // 3 leaves page at 2.
                page--;
                refreshLayout.finishLoadMore(false);
            }
        };
        MyApp.mainApiClient.getApi().listTrials(paramMap)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(s);
    }

    /**
     * Asks for trials not yet shown to this user, sending only the signed empty map, since no uid
     * or page is added. Each returned trial gets its own dialog, so several items open several
     * dialogs.
     */
    private void showTrialDialogs() {

        ApiSubscriber<List<MyTrialBean>> s = new ApiSubscriber<List<MyTrialBean>>(this) {

            @Override
            public void onNext(List<MyTrialBean> bean) {

                    for (MyTrialBean item : bean
                    ) {
                        MyTrialDialog dialog = new MyTrialDialog(TrialPolymerizationActivity.this);
                        dialog.showTrial(item);
                        // Each trial is reported right after its dialog is shown, one request per
                        // item.
                        reportTrialShown(item);
                    }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        };

        HashMap<Object, Object> m = new HashMap<>();
        Map<String, String> paramMap = ParamSigner.signParams(m);
        MyApp.mainApiClient.getApi().listUnshownTrials(paramMap)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(s);
    }

    /**
     * Sends the trial id so the trial is recorded as shown. The response body is not used; success
     * is only logged.
     */
    private void reportTrialShown(MyTrialBean trial) {
        ApiSubscriber<List<MyTrialBean>> s = new ApiSubscriber<List<MyTrialBean>>(this) {
            @Override
            public void onNext(List<MyTrialBean> bean) {
                Log.i("TrialSelectedDialog", "already showed TrialSelectedDialog");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        };

        // Holds only "trial_id"; it is built fresh and does not touch the shared params map.
        HashMap<Object, Object> m = new HashMap<>();
        m.put("trial_id", trial.getId());
        Map<String, String> paramMap = ParamSigner.signParams(m);
        MyApp.mainApiClient.getApi().reportTrialShown(paramMap)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(s);
    }

    /**
     * Backs the list with one header row followed by the trial rows, so adapter positions are one
     * higher than indexes in trials.
     */
    class TrialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Owned by the adapter: setTrials copies the caller's items into it and appendTrials adds
         * to it, so the caller's list is never kept.
         */
        private List<TrialPolymerizationBean.TrialBean> trials = new ArrayList<>();

        /**
         * Replaces all rows, but a null or empty list is ignored and the current rows stay.
         */
        public void setTrials(List<TrialPolymerizationBean.TrialBean> trials) {
            if (trials != null && trials.size() > 0) {
                this.trials.clear();
                this.trials.addAll(trials);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            // The extra row is the header, so with no trials the count is 1 and only the header
            // shows.
            return this.trials.size() + 1;
        }

        public void appendTrials(List<TrialPolymerizationBean.TrialBean> trials) {
            if (trials != null && trials.size() > 0) {
                // Start position = new size - added + 1. With 10 old rows and 10 added, the size
                // becomes 20, so the range starts at 11 and covers 10 rows.
                this.trials.addAll(trials);
                // adapter positions are shifted by one for the header
                adapter.notifyItemRangeInserted(this.trials.size() - trials.size() + 1, trials.size());
            }
        }

        @SuppressLint("StringFormatMatches")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder h = (HeaderViewHolder) holder;
                // The header shows whatever headerImageUrl holds at bind time; before the first
                // response that is null.
                Glide.with(appContext).load(headerImageUrl).format(DecodeFormat.PREFER_RGB_565).dontAnimate().centerCrop().into(h.getHeaderImage());
            } else {
                TrialViewHolder h = (TrialViewHolder) holder;

                // Shifts past the header, so position 1 shows trials[0].
                TrialPolymerizationBean.TrialBean item = trials.get(position - 1);
                h.trialNameText.setText(item.getName());
                MyApp.appHelper.loadUrl(h.productImage,item.getPictop());
                // Status "1" shows a countdown from now_time to end_time and hides the follow
                // count and the lower layout. A status other than 1, 2 or 3 matches no branch, so
                // the row's views keep the state from the holder's last binding.
                if (item.getStatus().equals("1")) {
                    h.followText.setVisibility(View.GONE);
                    h.productTrialTypeText.setText(getString(R.string.trial_polymerization_end) + " " + TimeFormatUtils.formatDayHourMinute(item.getNow_time(), item.getEnd_time()));
                    h.trialTypeText.setVisibility(View.VISIBLE);
                    h.otherLayout.setVisibility(View.GONE);
                } else if (item.getStatus().equals("2")) {
                    // 试用中
                    h.productTrialTypeText.setText(item.getJoin() + getString(R.string.find_trial_join_item));
                    h.followText.setVisibility(View.VISIBLE);
                    h.followText.setText(String.format(getString(R.string.dynamics_follow), item.getFollow()));
                    h.trialTypeText.setVisibility(View.GONE);

                    h.otherLayout.setVisibility(View.VISIBLE);
                    MyApp.appHelper.loadUrl(h.productImage, item.getPictop());
                    h.trialTypeOtherText.setText(R.string.experiencing);
                    // A back_count of "0" gets the plain label; any other value is formatted into
                    // the label, e.g. "5" gives the formatted string with 5.
                    if (item.getBack_count().equals("0")) {
                        h.lookProductText.setText(R.string.see_innovative_dishes);
                    } else {
                        h.lookProductText.setText(String.format(getString(R.string.see_innovative_dishes_format), item.getBack_count()));
                    }
                } else if (item.getStatus().equals("3")) {
                    // 已结束
                    h.productTrialTypeText.setText(item.getJoin() + getString(R.string.find_trial_join_item));
                    h.followText.setVisibility(View.VISIBLE);
                    h.followText.setText(String.format(getString(R.string.dynamics_follow), item.getFollow()));

                    MyApp.appHelper.loadUrl(h.productImage, item.getPictop());
                    h.trialTypeText.setVisibility(View.GONE);

                    h.otherLayout.setVisibility(View.VISIBLE);
                    h.trialTypeOtherText.setText(R.string.live_yijieshu1);
                    if (item.getBack_count().equals("0")) {
                        h.lookProductText.setText(R.string.see_innovative_dishes);
                    } else {
                        h.lookProductText.setText(String.format(getString(R.string.see_innovative_dishes_format), item.getBack_count()));
                    }
                }
                // The listener is set again on every bind, so a reused row always opens the trial
                // it shows now.
                h.itemView.setOnClickListener(v ->onTrialItemClicked(item, v));
            }
        }

        @SensorsDataInstrumented
        private void onTrialItemClicked(TrialPolymerizationBean.TrialBean item, View v) {
            // Opens the detail screen by trial id and then records the click.
            AppNavigator.openTrialDetail(TrialPolymerizationActivity.this, item.getId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 1 is the header type returned by getItemViewType, the same value as TYPE_HEADER; any
            // other type is inflated as a trial row.
            if (viewType == 1) {
                View itemView = View.inflate(parent.getContext(), R.layout.trial_polymerization_header_item_layout, null);
                return new HeaderViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trial_polymerization_item_layout, parent, false);
                return new TrialViewHolder(itemView);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header; every other position is a trial row, which matches
            // the +1 in getItemCount.
            if (position == 0) {
                return 1;
            } else {
                return 2;
            }

        }
    }

    /**
     * Holds the header's one image view, which onBindViewHolder fills from headerImageUrl.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private ImageView headerImage;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.iv_header_view);
        }

        public ImageView getHeaderImage() {
            return headerImage;
        }
    }

    /**
     * 试用item
     */
    static class TrialViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView trialNameText;
        TextView productTrialTypeText;
        TextView followText;
        TextView trialTypeText;
        TextView trialTypeOtherText;
        TextView lookProductText;
        RelativeLayout otherLayout;

        /**
         * Looks up each child view once when the row is created, so binding only sets text, images
         * and visibility.
         */
        public TrialViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.iv_product_content);
            trialNameText = itemView.findViewById(R.id.tv_product_trail);
            productTrialTypeText = itemView.findViewById(R.id.tv_product_trial_type);
            followText = itemView.findViewById(R.id.tv_product_trial_follow);
            trialTypeText = itemView.findViewById(R.id.tv_trial_type);
            trialTypeOtherText = itemView.findViewById(R.id.tv_trial_type_others);
            lookProductText = itemView.findViewById(R.id.tv_look_trial_product);
            otherLayout = itemView.findViewById(R.id.re_other_layout);
        }
    }

}
