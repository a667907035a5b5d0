/*
 * Loads one product's details by id and fills the title bar, the picture banner and the HTML body,
 * switching between a loading overlay and a retry view. Before each request, loadDetail shows the
 * overlay and hides the error view. Success hides the overlay and binds the fields; failure hides
 * it and shows the error view. A click on the error view calls loadDetail again, so the cycle can
 * repeat any number of times.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.databinding.ProductDetailBinding;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.bean.GiftDetails;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Detail of one points-mall product (route "productview", AppNavigator.openProductDetail from
 * RedeemAdapter and JumpUtil): extra "product_id". Shows the picture in the banner, the title and
 * the HTML description in the WebView, from the gift detail call.
 */
public class ProductDetailActivity extends BaseActivity {

    private ProductDetailBinding binding;
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProductDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        // This is null if the extra is absent, and it is still put into the request as "id".
        productId = getIntent().getStringExtra("product_id");
        binding.ivTitleClose.setOnClickListener(v -> finish());
        binding.errorNet.getRoot().setOnClickListener(v -> loadDetail());
        loadDetail();
    }

    private void loadDetail() {
        binding.include.getRoot().setVisibility(View.VISIBLE);
        binding.errorNet.getRoot().setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        // The uid is optional here: when it is empty the key is left out of the signed parameters
        // entirely rather than sent as an empty value.
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            params.put("uid", MyApp.userInfo.getUid());
        }
        params.put("id", productId);
        MyApp.mainApiClient.getGiftApi().getGiftDetails(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<GiftDetails>(this) {
                    @Override
                    public void onNext(GiftDetails details) {
                        binding.include.getRoot().setVisibility(View.GONE);
                        // The same title fills both the header bar and the content heading.
                        binding.tvTitle.setText(details.getGoods_title());
                        binding.tvTitleContent.setText(details.getGoods_title());
                        ArrayList<String> pics = new ArrayList<>();
                        // The banner gets a list of zero or one URL; an empty picture field gives
                        // an empty list instead of a blank entry.
                        if (!TextUtils.isEmpty(details.getGoods_pic())) {
                            pics.add(details.getGoods_pic());
                        }
                        binding.bannerLayout.setViewUrls(pics);
                        // The base and history URLs are null, and the description string is
                        // rendered as UTF-8 HTML.
                        binding.webView.loadDataWithBaseURL(null, details.getContent(), "text/html", "utf-8", null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.include.getRoot().setVisibility(View.GONE);
                        binding.errorNet.getRoot().setVisibility(View.VISIBLE);
                    }
                });
    }
}
