/*
 * Lists the user's saved shipping addresses, loaded from the server for the current uid.
 * loadAddresses owns the screen state: it shows the loading view, and on reply it either fills the
 * adapter or shows the retry view. It runs at start, on a tap on the error view, and after
 * AddressCreateAndEditActivity returns OK for request 100. That request code is used both for
 * creating here and for editing from the adapter, so one onActivityResult branch covers both.
 */
package cn.com.brirovan.fucation.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.BaseActivity;
import cn.com.brirovan.bean.AddressData;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Saved shipping addresses. Opened for a result (request 201, IntegralGoodsAddressActivity and
 * TryActivity) a tapped row is returned under "data"; opened with a "from" extra (MyEditorActivity
 * "editor", AppNavigator.openAddressList "mineCenterFragment") the list is only managed. Editing and
 * creating go through AddressCreateAndEditActivity (request 100), after which the list reloads.
 */
public class AddressListActivity extends BaseActivity {

    @BindView(R.id.back_left)
    ImageView ivBack;
    @BindView(R.id.back_text_left)
    TextView tvBack;
    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.tv_create_new)
    TextView tvCreateNew;
    @BindView(R.id.cl_parent)
    ConstraintLayout clParent;
    @BindView(R.id.loadinglayout)
    View loading;
    @BindView(R.id.error_net)
    View error;

    /**
     * Built once in onCreate with an empty list; loadAddresses replaces its data wholesale.
     */
    private AddressListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        setWhiteStatusBar();
        tvTitle.setText(getString(R.string.address_list_title));
        tvNoAddress.setText(getString(R.string.address_no));
        tvCreateNew.setText(getString(R.string.address_create_new));
        adapter = new AddressListAdapter(this, new ArrayList<>());
        // Only a screen opened to pick an address returns the tapped row.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
            // Any non-empty "from" value clears the adapter's mode, whatever the value is.
            adapter.mode = "";
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        ivBack.setOnClickListener(v -> finish());
        tvBack.setOnClickListener(v -> finish());
        // Creating uses request 100, the same code as editing, so the reload in onActivityResult
        // handles both.
        tvCreateNew.setOnClickListener(v -> startActivityForResult(new Intent(this, AddressCreateAndEditActivity.class), 100));
        // A tap on the error view simply repeats the load, which hides the view again.
        error.setOnClickListener(v -> loadAddresses());
        loadAddresses();
    }

    /**
     * Each call shows the loading view and hides the error view before the request. The reply
     * fully replaces the rows instead of appending, so repeated calls never duplicate addresses.
     */
    private void loadAddresses() {
        loading.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        MyApp.mainApiClient.getApi().addressList(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<AddressData>(this) {
                    @Override
                    public void onNext(AddressData addressData) {
                        loading.setVisibility(View.GONE);
                        // A null response or a null list is treated as an empty list, so the
                        // adapter never receives null and the empty text shows.
                        ArrayList<AddressData.Data> list = addressData == null || addressData.getList() == null
                                ? new ArrayList<>() : addressData.getList();
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                        // The "no address" text shows only when the loaded list has zero rows.
                        tvNoAddress.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.setVisibility(View.GONE);
                        // On failure the rows from the previous successful load stay in the
                        // adapter, and the error view is shown on top.
                        error.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled create or edit returns no OK result, so the list is left untouched.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadAddresses();
        }
    }
}
