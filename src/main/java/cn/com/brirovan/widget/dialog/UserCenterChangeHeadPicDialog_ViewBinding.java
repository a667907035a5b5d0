/*
 * Fills the six view fields of a UserCenterChangeHeadPicDialog by resource id and sets them back
 * to null on unbind. The dialog's click handling and role layout work only while these fields are
 * bound.
 */
package cn.com.brirovan.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

public class UserCenterChangeHeadPicDialog_ViewBinding implements Unbinder {
    private UserCenterChangeHeadPicDialog target;

    @UiThread
    public UserCenterChangeHeadPicDialog_ViewBinding(UserCenterChangeHeadPicDialog target) {
        // Uses the dialog window's decor view as the search root, so the layout must already be
        // set on the dialog.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCenterChangeHeadPicDialog_ViewBinding(UserCenterChangeHeadPicDialog target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent or the view is of another type, so the
        // layout must contain all six ids.
        target.mTvChangePic = Utils.findRequiredViewAsType(source, R.id.id_dialog_usercenter_cp_tv, "field 'mTvChangePic'", TextView.class);
        target.mTvChosePic = Utils.findRequiredViewAsType(source, R.id.tv_chose_pic_from_album, "field 'mTvChosePic'", TextView.class);
        target.mLlChosePic = Utils.findRequiredViewAsType(source, R.id.ll_chose_pic_from_album, "field 'mLlChosePic'", LinearLayout.class);
        target.mTvChosePic1 = Utils.findRequiredViewAsType(source, R.id.tv_chose_pic_from_album1, "field 'mTvChosePic1'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.id_dialog_usercenter_cancel_tv, "field 'mTvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCenterChangeHeadPicDialog target = this.target;
        // Clearing target before the fields makes any later unbind call throw instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvChangePic = null;
        target.mTvChosePic = null;
        target.mLlChosePic = null;
        target.mTvChosePic1 = null;
        target.mTvStatus = null;
        target.mTvCancel = null;
    }
}
