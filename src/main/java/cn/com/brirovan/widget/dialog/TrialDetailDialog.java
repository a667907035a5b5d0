/*
 * Dialog that lists trial vendors in a RecyclerView and is closed by its close icon. initDialog
 * binds the list and the close button, so setVendorList must be called after it. Each call to
 * setVendorList builds a new TrialUserAdapter over the given list.
 */
package cn.com.brirovan.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.R;
import cn.com.brirovan.adapter.TrialUserAdapter;
import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.widget.BaseDialog;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TrialDetailDialog extends BaseDialog implements View.OnClickListener {

    RecyclerView vendorList;
    ImageView closeButton;
    ImageView topIcon;

    public TrialDetailDialog(@NonNull Context context) {
        super(context);
    }

    private void initViews() {

        vendorList = findViewById(R.id.re_user_info);
        closeButton = findViewById(R.id.id_detail_close_iv);
        // The dialog registers itself as the click handler, so onClick dispatches on the view id.
        closeButton.setOnClickListener(this);
    }

    @Override
    public void initDialog(Context context) {
        super.initDialog(context);
        applyDefaultStyle();
        initViews();
    }

    public void setVendorList(List<ProductTrialBean.VendorInfoBean> list){
        // A null list is ignored, and any adapter already set stays in place.
        if(list==null)return;
        TrialUserAdapter trialUserAdapter = new TrialUserAdapter(getContext(), list);
        vendorList.setAdapter(trialUserAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_trial_detail;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the close icon is handled, but every tap, handled or not, is still reported to the
        // analytics helper.
        switch (view.getId()){
            case R.id.id_detail_close_iv:
                dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
