/*
 * Finds the views of a user detail dialog by resource id and stores each one in a matching field
 * on that dialog, then clears those fields again on unbind. A binder holds its dialog in target
 * from construction until unbind. The constructors fill every field at once and fail if any view
 * is missing, so the dialog's layout must already be in place when one is built. unbind may run
 * only once per binder; after it, the dialog's view fields are all null.
 */
package cn.com.brirovan.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.WarpLinearLayout;

public class UserDetailDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled; non-null from construction until unbind, where null then
     * marks the bindings as already cleared.
     */
    private UserDetailDialog target;

    /**
     * Uses the dialog window's decor view as the search root, so each id is looked up across the
     * whole window; target.getWindow() must not be null here, or this throws a
     * NullPointerException.
     */
    @UiThread
    public UserDetailDialog_ViewBinding(UserDetailDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookups below search only under source, so every listed id must exist beneath that view.
     */
    @UiThread
    public UserDetailDialog_ViewBinding(UserDetailDialog target, View source) {
        // target is stored before any lookup, so unbind can later reach the same dialog.
        this.target = target;

        // Each findRequiredViewAsType call finds the view with the given id under source and casts
        // it to the given class. A missing id or a view of another type throws at once, with the
        // quoted field text in the message, so the dialog never keeps a half-filled set of fields.
        target.mLlCongchuWarrper = Utils.findRequiredViewAsType(source, R.id.id_congcu_warrper, "field 'mLlCongchuWarrper'", LinearLayout.class);
        target.mLlHonorWarrper = Utils.findRequiredViewAsType(source, R.id.id_rongyu_warrper, "field 'mLlHonorWarrper'", LinearLayout.class);
        target.mLlExperienceWarrper = Utils.findRequiredViewAsType(source, R.id.id_experience_warrper, "field 'mLlExperienceWarrper'", LinearLayout.class);
        target.mLlLiveWarrper = Utils.findRequiredViewAsType(source, R.id.id_live_warrper, "field 'mLlLiveWarrper'", LinearLayout.class);
        target.mLlHomeWarrper = Utils.findRequiredViewAsType(source, R.id.id_home_warrper, "field 'mLlHomeWarrper'", LinearLayout.class);
        target.mLlOtherWarrper = Utils.findRequiredViewAsType(source, R.id.id_other_warrper, "field 'mLlOtherWarrper'", LinearLayout.class);
        target.mRvHonor = Utils.findRequiredViewAsType(source, R.id.userdetail_honor_rv, "field 'mRvHonor'", RecyclerView.class);
        target.mRvExperience = Utils.findRequiredViewAsType(source, R.id.userdetail_experience_rv, "field 'mRvExperience'", RecyclerView.class);
        target.mWllCaixi = Utils.findRequiredViewAsType(source, R.id.id_userdetail_caixi_content_wll, "field 'mWllCaixi'", WarpLinearLayout.class);
        target.mTvCaxiNoContent = Utils.findRequiredViewAsType(source, R.id.id_userdetail_caixi_nocontent_tv, "field 'mTvCaxiNoContent'", TextView.class);
        target.mTvExperienceNoContent = Utils.findRequiredViewAsType(source, R.id.id_userdetail_noexperience_tv, "field 'mTvExperienceNoContent'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_usercenter_detail_name_tv, "field 'mTvName'", TextView.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.id_userdetail_other_tv, "field 'mTvOther'", TextView.class);
        target.mTvHome = Utils.findRequiredViewAsType(source, R.id.id_userdetail_home_tv, "field 'mTvHome'", TextView.class);
        target.mTvLive = Utils.findRequiredViewAsType(source, R.id.id_userdetail_live_tv, "field 'mTvLive'", TextView.class);
        target.mTvJobAge = Utils.findRequiredViewAsType(source, R.id.id_userdetail_job_age_tv, "field 'mTvJobAge'", TextView.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.id_userdetail_unit_tv, "field 'mTvUnit'", TextView.class);
        target.mTvJob = Utils.findRequiredViewAsType(source, R.id.id_userdetail_job_tv, "field 'mTvJob'", TextView.class);
        target.mLlCaixiWarrper = Utils.findRequiredViewAsType(source, R.id.id_caixi_warrper, "field 'mLlCaixiWarrper'", LinearLayout.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.id_usercenter_detail_close_iv, "field 'mIvClose'", ImageView.class);
        target.mLlZhiWeiWarrper = Utils.findRequiredViewAsType(source, R.id.id_zhiwei_warrper, "field 'mLlZhiWeiWarrper'", LinearLayout.class);
        target.mLlDanWeiWarrper = Utils.findRequiredViewAsType(source, R.id.id_danwei_warrper, "field 'mLlDanWeiWarrper'", LinearLayout.class);
        target.mLlIntrodcueWarrper = Utils.findRequiredViewAsType(source, R.id.id_introduce_warrper, "field 'mLlIntrodcueWarrper'", LinearLayout.class);
        target.mTvIntrodcue = Utils.findRequiredViewAsType(source, R.id.id_userdetail_introduce_tv, "field 'mTvIntrodcue'", TextView.class);
        target.mLlSingWarrper = Utils.findRequiredViewAsType(source, R.id.id_sign_warrper, "field 'mLlSingWarrper'", LinearLayout.class);
        target.mTvSign = Utils.findRequiredViewAsType(source, R.id.id_userdetail_sign_tv, "field 'mTvSign'", TextView.class);
        target.mFlDialogWarrper = Utils.findRequiredViewAsType(source, R.id.id_userdetaildilaog_warrper_fl, "field 'mFlDialogWarrper'", FrameLayout.class);
        target.mTvNohonorNotice = Utils.findRequiredViewAsType(source, R.id.id_userdetail_nohonor_tv, "field 'mTvNohonorNotice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserDetailDialog target = this.target;
        // A second call finds target already null and throws, so each binder can be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binder's own reference first means it no longer holds the dialog, even
        // though the fields below are cleared through the local copy.
        this.target = null;

        // Every bound field is set back to null so the dialog stops holding these views. Dialog
        // code that reads any of these fields after unbind gets null and must check for it.
        target.mLlCongchuWarrper = null;
        target.mLlHonorWarrper = null;
        target.mLlExperienceWarrper = null;
        target.mLlLiveWarrper = null;
        target.mLlHomeWarrper = null;
        target.mLlOtherWarrper = null;
        target.mRvHonor = null;
        target.mRvExperience = null;
        target.mWllCaixi = null;
        target.mTvCaxiNoContent = null;
        target.mTvExperienceNoContent = null;
        target.mTvName = null;
        target.mTvOther = null;
        target.mTvHome = null;
        target.mTvLive = null;
        target.mTvJobAge = null;
        target.mTvUnit = null;
        target.mTvJob = null;
        target.mLlCaixiWarrper = null;
        target.mIvClose = null;
        target.mLlZhiWeiWarrper = null;
        target.mLlDanWeiWarrper = null;
        target.mLlIntrodcueWarrper = null;
        target.mTvIntrodcue = null;
        target.mLlSingWarrper = null;
        target.mTvSign = null;
        target.mFlDialogWarrper = null;
        target.mTvNohonorNotice = null;
    }
}
