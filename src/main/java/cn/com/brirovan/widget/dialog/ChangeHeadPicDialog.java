/*
 * Offers a photo or album source for a new avatar and shapes the album choice by the user's role
 * and certification. initDialog binds the views and always wires the take-photo and cancel texts.
 * setUserData then decides which album entry is shown and whether it reacts to taps. Each handled
 * tap dismisses the dialog and then passes this dialog and a source code to the listener, if one
 * was given.
 */
package cn.com.brirovan.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.brirovan.R;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.widget.BaseDialog;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChangeHeadPicDialog extends BaseDialog implements View.OnClickListener {

    public static interface OnPicSourceListener{
        void onSourceSelected(Dialog dialog, int source); // 0: take-photo view, 1: album container, 2: album text
    }

    TextView takePhotoText,albumText,albumHint,statusText,cancelText;
    LinearLayout albumContainer;
    private OnPicSourceListener listener;

    /**
     * The listener may be null; taps then only dismiss the dialog.
     */
    public ChangeHeadPicDialog(@NonNull Context context, OnPicSourceListener listener) {
        super(context);
        this.listener = listener;
    }

    private void updateStatus(UserCenterData userData) {
        // An empty role changes nothing, so the layout's default visibility and the listeners from
        // initDialog stay as they are.
        if (TextUtils.isEmpty(userData.getRole())) return;
        // Role 1 with isauth 1 gets the plain album text, reporting source 2. Role 1 without it
        // gets the container with the darker hint and the needs-certification status, and tapping
        // the container reports source 1.
        if ("1".equals(userData.getRole())) {
            if ("1".equals(userData.getIsauth())) {
                //认证
                albumText.setVisibility(View.VISIBLE);
                albumContainer.setVisibility(View.GONE);
                albumText.setOnClickListener(this);
            }else{
                //未认证
                albumText.setVisibility(View.GONE);
                albumContainer.setVisibility(View.VISIBLE);
                albumHint.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                statusText.setText(getContext().getString(R.string.text_change_pic_need_certification));
                albumContainer.setOnClickListener(this);
            }
        }else if("3".equals(userData.getRole()) || "5".equals(userData.getRole())){
            takePhotoText.setVisibility(View.GONE);
            albumText.setVisibility(View.VISIBLE);
            albumContainer.setVisibility(View.GONE);
            albumText.setOnClickListener(this);
        }else{
            // Any other role sees the container with the lighter hint and the only-certification
            // status, and no album listener is attached in this branch.
            albumText.setVisibility(View.GONE);
            albumContainer.setVisibility(View.VISIBLE);
            albumHint.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            statusText.setText(getContext().getString(R.string.text_change_pic_only_certification));
        }
    }

    @Override
    public void initDialog(Context context) {
        super.initDialog(context);
        applyDefaultStyle();
        takePhotoText = findViewById(R.id.id_dialog_usercenter_cp_tv);
        albumText = findViewById(R.id.tv_chose_pic_from_album);
        albumContainer = findViewById(R.id.ll_chose_pic_from_album);
        albumHint = findViewById(R.id.tv_chose_pic_from_album1);
        statusText = findViewById(R.id.tv_status);
        cancelText = findViewById(R.id.id_dialog_usercenter_cancel_tv);
        takePhotoText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    /**
     * This must run after initDialog has bound the views; a null user leaves them untouched.
     */
    public void setUserData(UserCenterData userData){
        if(userData==null)return;
        updateStatus(userData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_usercenter_changeheadpic;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.id_dialog_usercenter_cancel_tv:
                dismiss();
                break;
            case R.id.id_dialog_usercenter_cp_tv:
                // Dismissing before the callback means the dialog handed to the listener is
                // already closed.
                dismiss();
                if(listener!=null)listener.onSourceSelected(this,0);
                break;
            case R.id.tv_chose_pic_from_album:
                dismiss();
                if(listener!=null)listener.onSourceSelected(this,2);
                break;
            case R.id.ll_chose_pic_from_album:
                dismiss();
                if(listener!=null)listener.onSourceSelected(this,1);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
