/*
 * Builds a two-column grid over a shared product list and fills it once from the points-mall
 * request when the screen is created. onCreate must create the adapter before loadProducts runs,
 * because the response callback notifies that adapter. The list object is never replaced, only
 * cleared and refilled, so the adapter keeps the same instance.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.RedeemAdapter;
import cn.com.brirovan.bean.PointsMallBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Points mall (route "integralmall", AppNavigator.openPointsMall, which sends a logged-out user to
 * login first). Lists the redeemable goods with RedeemAdapter; a tap opens ProductDetailActivity.
 */
public class PointsMallActivity extends BaseActivity {

    /**
     * The adapter receives this exact instance, so updates must go through clear and addAll rather
     * than reassigning the field.
     */
    private final List<PointsMallBean.PointsMallProduct> products = new ArrayList<>();
    private RedeemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_mall);
        setWhiteStatusBar();
        ImageView backImage = (ImageView) findViewById(R.id.head_view_back);
        backImage.setOnClickListener(v -> finish());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RedeemAdapter(products, this);
        recyclerView.setAdapter(adapter);
        loadProducts();
    }

    private void loadProducts() {
        HashMap<String, String> params = new HashMap<>();
        // The uid is sent unconditionally here, unlike the detail and feedback screens, which
        // leave it out when it is empty.
        params.put("uid", MyApp.userInfo.getUid());
        MyApp.mainApiClient.getGiftApi().getPointsMallProducts(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<List<PointsMallBean.PointsMallProduct>>(this) {
                    @Override
                    public void onNext(List<PointsMallBean.PointsMallProduct> list) {
                        // Clearing before adding replaces the content instead of appending to it;
                        // a null list leaves the grid empty.
                        products.clear();
                        if (list != null) {
                            products.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
