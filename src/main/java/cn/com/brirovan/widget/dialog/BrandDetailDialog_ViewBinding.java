package cn.com.brirovan.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

/**
 * Fills the annotated fields of the dialog from its view tree and clears them again on unbind.
 */
public class BrandDetailDialog_ViewBinding implements Unbinder {
    private BrandDetailDialog target;

    @UiThread
    public BrandDetailDialog_ViewBinding(BrandDetailDialog target) {
        // Binds against the window's decor view, so the dialog's content must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandDetailDialog_ViewBinding(BrandDetailDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type, naming the
        // field in the message.
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.id_detail_close_iv, "field 'mIvClose'", ImageView.class);
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.icon_top, "field 'mIvTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandDetailDialog target = this.target;
        // unbind may run only once; a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast.
        this.target = null;

        target.tv_des = null;
        target.tv_detail = null;
        target.mIvClose = null;
        target.mIvTop = null;
    }
}
