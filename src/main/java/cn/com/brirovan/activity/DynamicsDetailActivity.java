package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.databinding.DynamicsDetailBinding;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.bean.dynamics.DynamicsBean;
import cn.com.brirovan.bean.dynamics.DynamicsDetailBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;

import java.util.HashMap;

/**
 * One dynamic of a topic (DynamicsAdapter, JumpUtil, route "dynamicview"): extras "dynamic_id" and
 * "comment" (opened from the comment button: the page scrolls to the comments). Shows the author,
 * the text and the praise and comment counts from dynamic/view.
 */
public class DynamicsDetailActivity extends BaseActivity {

    private DynamicsDetailBinding binding;
    private String dynamicId;
    private boolean isComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DynamicsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        dynamicId = getIntent().getStringExtra("dynamic_id");
        isComment = getIntent().getBooleanExtra("comment", false);
        binding.tvBack.setOnClickListener(v -> finish());
        binding.topicClose.setOnClickListener(v -> finish());
        binding.noDataTvBack.setOnClickListener(v -> finish());
        binding.noDataTopicClose.setOnClickListener(v -> finish());
        binding.erroNet.getRoot().setOnClickListener(v -> loadDetail());
        loadDetail();
    }

    private void loadDetail() {
        binding.include.getRoot().setVisibility(View.VISIBLE);
        binding.erroNet.getRoot().setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", dynamicId);
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            params.put("uid", MyApp.userInfo.getUid());
        }
        MyApp.mainApiClient.getDynamicsApi().getDynamicDetail(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<DynamicsDetailBean>(this) {
                    @Override
                    public void onNext(DynamicsDetailBean detail) {
                        binding.include.getRoot().setVisibility(View.GONE);
                        if (detail == null) {
                            binding.reNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        binding.reNoData.setVisibility(View.GONE);
                        showDetail(detail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.include.getRoot().setVisibility(View.GONE);
                        binding.erroNet.getRoot().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showDetail(DynamicsDetailBean detail) {
        DynamicsBean.ListBean.AuthorBean author = detail.getAuthor();
        if (author != null) {
            MyApp.appHelper.loadUrl(binding.includeDetail.includeHeader.cimgHeader, author.getHeadpic());
            binding.includeDetail.includeHeader.tvHeaderName.setText(author.getNick_name());
            binding.includeDetail.includeHeader.tvHeaderInfo.setText(author.getUnit_duty());
            binding.includeDetail.includeHeader.llHeader.setOnClickListener(v -> AppNavigator.openUserPage(author.getUid(), this));
        }
        binding.includeDetail.detailText.setText(detail.getContent());
        binding.includeDetail.commentCountText.setText(TextUtils.isEmpty(detail.getComment_sum()) ? "0" : detail.getComment_sum());
        binding.tvCountZan.setText(TextUtils.isEmpty(detail.getZan()) ? "0" : detail.getZan());
        boolean noComments = detail.getComments() == null || detail.getComments().isEmpty();
        binding.includeDetail.noDataText.setVisibility(noComments ? View.VISIBLE : View.GONE);
        if (isComment) {
            binding.scroObserver.post(() -> binding.scroObserver.smoothScrollTo(0, binding.includeDetail.commentLayout.getTop()));
        }
    }
}
