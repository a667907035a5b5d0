/*
 * Pages through one trial's feedback entries into a vertical list, with the refresh layout driving
 * both pull-to-refresh and load-more. loadFeedback(true) asks for page 1; on success it clears the
 * shared list and retitles the header with the server's count. loadFeedback(false) asks for page +
 * 1 and appends. The page field advances only after a non-empty page arrives, so a failed or empty
 * load-more is retried at the same page number next time. The first load runs from onCreate after
 * the adapter and listeners are in place.
 */
package cn.com.brirovan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ProductTrialFeedbackBinding;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.ProductTrialFeedbackAdapter;
import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All feedback works of one product trial ("look more" on ProductTrialActivity, route
 * "trial_feedback"): extra "PRODUCT_TRIAL_ID", and the count shown in the title. Pages through the
 * trial's feedback foods with ProductTrialFeedbackAdapter; pull to refresh, load more at the end.
 */
public class ProductTrialFeedbackActivity extends BaseActivity {

    /**
     * These are public so that start() and onCreate write and read the same extra keys.
     */
    public static final String EXTRA_TRIAL_ID = "PRODUCT_TRIAL_ID";
    public static final String EXTRA_FOOD_COUNT = "PRODUCT_TRIAL_FOOD_COUNT";

    private ProductTrialFeedbackBinding binding;
    private final List<ProductTrialBean.BackFoodBeanX.BackFoodBean> feedbackList = new ArrayList<>();
    private ProductTrialFeedbackAdapter adapter;
    private String trialId;
    /**
     * This holds the last page that brought items; the starting value of 1 matches the first
     * request made from onCreate.
     */
    private int page = 1;

    /**
     * The count is passed as a String, and it only fills the title until the first refresh
     * replaces it with the server's count.
     */
    public static void start(Context context, String trialId, String foodCount) {
        Intent intent = new Intent(context, ProductTrialFeedbackActivity.class);
        intent.putExtra(EXTRA_TRIAL_ID, trialId);
        intent.putExtra(EXTRA_FOOD_COUNT, foodCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProductTrialFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        trialId = getIntent().getStringExtra(EXTRA_TRIAL_ID);
        String foodCount = getIntent().getStringExtra(EXTRA_FOOD_COUNT);
        // With no count passed, the plain title is shown; otherwise the count, for example "12",
        // is formatted into the titled string.
        binding.dynamicAllHead.headViewTitle.setText(TextUtils.isEmpty(foodCount) ? getString(R.string.try_feedback) : getString(R.string.try_feedback_title, foodCount));
        binding.dynamicAllHead.headViewBack.setOnClickListener(v -> finish());
        binding.dynamicAllHead.headViewBackT.setOnClickListener(v -> finish());
        adapter = new ProductTrialFeedbackAdapter(feedbackList, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshView.setOnRefreshListener(layout -> loadFeedback(true));
        binding.refreshView.setOnLoadMoreListener(layout -> loadFeedback(false));
        loadFeedback(true);
    }

    private void loadFeedback(boolean refresh) {
        // For example, after pages 1 and 2 have loaded, page is 2, so a load-more asks for 3 and a
        // refresh asks for 1 again.
        int nextPage = refresh ? 1 : page + 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", trialId);
        params.put("page", String.valueOf(nextPage));
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            params.put("uid", MyApp.userInfo.getUid());
        }
        MyApp.mainApiClient.getApi().getTrialMoreFood(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<ProductTrialBean.BackFoodBeanX>(this) {
                    @Override
                    public void onNext(ProductTrialBean.BackFoodBeanX data) {
                        // A null response is treated the same as a page with no entries.
                        List<ProductTrialBean.BackFoodBeanX.BackFoodBean> list = data == null ? null : data.getBack_food();
                        if (refresh && data != null) {
                            binding.dynamicAllHead.headViewTitle.setText(getString(R.string.try_feedback_title, data.getBack_food_count()));
                        }
                        // Clearing happens in the callback rather than before the request, so the
                        // old entries stay visible until the new page arrives.
                        if (refresh) {
                            feedbackList.clear();
                            binding.refreshView.finishRefresh(true);
                        }
                        // An empty page marks the end, and the layout stops offering load-more;
                        // this also happens after a refresh that returns nothing.
                        if (list == null || list.isEmpty()) {
                            binding.refreshView.finishLoadMoreWithNoMoreData();
                        } else {
                            // The page only advances once a page brings items, so the next
                            // load-more continues from the one actually shown.
                            page = nextPage;
                            feedbackList.addAll(list);
                            binding.refreshView.finishLoadMore(true);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both are ended because the same callback serves refresh and load-more
                        // requests; page is left unchanged, so the next attempt asks for the same
                        // number.
                        binding.refreshView.finishRefresh(false);
                        binding.refreshView.finishLoadMore(false);
                    }
                });
    }
}
