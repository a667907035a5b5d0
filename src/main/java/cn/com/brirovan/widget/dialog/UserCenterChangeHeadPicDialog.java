/*
 * Shows a head-picture dialog whose entries depend on the user's role and certification flag, and
 * reports the picked entry to a listener as an integer code. setupView binds the views and wires
 * the change and cancel entries. setData then chooses which album entry is shown and whether it
 * gets a click listener. Every handled click dismisses the dialog before notifying the listener,
 * and every click, handled or not, is passed on to click tracking.
 */
package cn.com.brirovan.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.com.brirovan.R;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.widget.BaseDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *用户会出现的弹框，用于选择是要去修改头像还是要去查看大图,或者上传图片
 */
public class UserCenterChangeHeadPicDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.id_dialog_usercenter_cp_tv)
    TextView mTvChangePic;

    @BindView(R.id.id_dialog_usercenter_cancel_tv)
    TextView mTvCancel;

    @BindView(R.id.tv_chose_pic_from_album)
    TextView mTvChosePic;

    @BindView(R.id.ll_chose_pic_from_album)
    LinearLayout mLlChosePic;

    @BindView(R.id.tv_chose_pic_from_album1)
    TextView mTvChosePic1;

    @BindView(R.id.tv_status)
    TextView mTvStatus;

    /**
     * May be null; the click handler then only dismisses the dialog.
     */
    private OnPicSourceListener callback;

    public UserCenterChangeHeadPicDialog(@NonNull Context context, OnPicSourceListener callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Trace: role "1" with isauth "1" shows the plain album text (reports 2). Role "1" without it
     * shows the row with dark text and a needs-certification status (reports 1). Roles "3" or "5"
     * also hide the change entry. Any other role shows a greyed row with no listener attached
     * here.
     */
    private void applyRoleLayout(UserCenterData userData){
        // TextUtils.isEmpty also covers null, so a missing role leaves the layout as inflated.
        if (TextUtils.isEmpty(userData.getRole())){
            return;
        }
        if ("1".equals(userData.getRole())) {
            if ("1".equals(userData.getIsauth())) {
                mTvChosePic.setVisibility(View.VISIBLE);
                mLlChosePic.setVisibility(View.GONE);

                mTvChosePic.setOnClickListener(this);
            } else {
                mTvChosePic.setVisibility(View.GONE);
                mLlChosePic.setVisibility(View.VISIBLE);
                mTvChosePic1.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                mTvStatus.setText(getContext().getString(R.string.text_change_pic_need_certification));

                mLlChosePic.setOnClickListener(this);
            }
        } else if ("3".equals(userData.getRole()) || "5".equals(userData.getRole())) {
            //专业用户或者品牌号不能修改头像
            mTvChangePic.setVisibility(View.GONE);
            mTvChosePic.setVisibility(View.VISIBLE);
            mLlChosePic.setVisibility(View.GONE);

            mTvChosePic.setOnClickListener(this);
        } else {
            // Unlike the role "1" uncertified case, this branch attaches no click listener to the
            // row.
            mTvChosePic.setVisibility(View.GONE);
            mLlChosePic.setVisibility(View.VISIBLE);
            mTvChosePic1.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            mTvStatus.setText(getContext().getString(R.string.text_change_pic_only_certification));
        }
    }

    @Override
    public void setupView(Context context) {
        super.setupView(context);
        // The @BindView fields are null until bindViews fills them, so listeners are attached only
        // after it.
        bindViews();
        mTvChangePic.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    public void setData(UserCenterData userData){
        // Null data leaves all entry visibility unchanged.
        if (userData==null){
            return;
        }
        applyRoleLayout(userData);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Maps view ids to listener codes: change entry 0, album text 2, album row 1; cancel only
        // dismisses.
        switch (v.getId()){
            case R.id.id_dialog_usercenter_cancel_tv:
                dismiss();
                break;
            case R.id.id_dialog_usercenter_cp_tv:
                dismiss();
                if (callback != null) {
                    callback.onPicSourceSelected(UserCenterChangeHeadPicDialog.this, 0);
                }
                break;
            case R.id.tv_chose_pic_from_album:
                dismiss();
                if (callback != null) {
                    callback.onPicSourceSelected(UserCenterChangeHeadPicDialog.this, 2); // 从相册中选取
                }
                break;
            case R.id.ll_chose_pic_from_album:
                dismiss();
                if (callback != null) {
                    callback.onPicSourceSelected(UserCenterChangeHeadPicDialog.this, 1); // 去申请认证
                }
                break;
            default:break;
        }
        // Runs after the switch, so unmatched ids are tracked too.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_usercenter_changeheadpic;
    }

    /**
     * which is one of 0, 1 or 2 as sent by onClick, and dialog is the already dismissed instance.
     */
    public interface OnPicSourceListener {
        void onPicSourceSelected(Dialog dialog, int which);
    }

}
