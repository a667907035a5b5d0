/*
 * Fills the four view fields of a BrandDetailDialog by resource id and clears them on unbind. Each
 * binding object can be unbound only once.
 */
package cn.com.brirovan.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

public class BrandDetailDialog_ViewBinding implements Unbinder {
    private BrandDetailDialog target;

    @UiThread
    public BrandDetailDialog_ViewBinding(BrandDetailDialog target) {
        // Searches from the dialog window's decor view, so the dialog's content must already be in
        // place; each lookup is required, so a missing id makes construction throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandDetailDialog_ViewBinding(BrandDetailDialog target, View source) {
        this.target = target;

        target.descText = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'descText'", TextView.class);
        target.detailText = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'detailText'", TextView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.id_detail_close_iv, "field 'closeButton'", ImageView.class);
        target.topIcon = Utils.findRequiredViewAsType(source, R.id.icon_top, "field 'topIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandDetailDialog target = this.target;
        // Clearing target first makes any second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descText = null;
        target.detailText = null;
        target.closeButton = null;
        target.topIcon = null;
    }
}
