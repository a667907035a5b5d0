/*
 * Looks up the address create-and-edit screen's views by resource id and stores them in
 * AddressCreateAndEditActivity's fields, then sets those fields back to null in unbind. The
 * one-argument constructor searches the activity window's decor view, so the activity's content
 * view must already be set when it runs. The two-argument form accepts any root view. Each lookup
 * goes through Utils.findRequiredViewAsType, which throws when an id is absent or the view has
 * another type, so the layout must hold all thirteen ids.
 */
package cn.com.brirovan.fucation.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

public class AddressCreateAndEditActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private AddressCreateAndEditActivity target;

    @UiThread
    public AddressCreateAndEditActivity_ViewBinding(AddressCreateAndEditActivity target) {
        // The decor view is the root of the whole window, so the search covers the content view
        // and the window's own decor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressCreateAndEditActivity_ViewBinding(AddressCreateAndEditActivity target, View source) {
        this.target = target;

        // The quoted field description is used in the exception message when this id is missing or
        // the view has the wrong type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.back_left, "field 'ivBack'", ImageView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.back_text_left, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
        target.tvTitleCommit = Utils.findRequiredViewAsType(source, R.id.bt_item, "field 'tvTitleCommit'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.llAreaCode = Utils.findRequiredViewAsType(source, R.id.ll_area_code, "field 'llAreaCode'", LinearLayout.class);
        target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.login_tx_area_code, "field 'tvAreaCode'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        target.etAreaDetail = Utils.findRequiredViewAsType(source, R.id.et_area_detail, "field 'etAreaDetail'", EditText.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        // SwitchButton is not imported, so it resolves from this same package.
        target.sb = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'sb'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressCreateAndEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes a second unbind call fail at the null
        // check instead of running again.
        this.target = null;

        // After these assignments the activity's view fields are null, so code that touches them
        // after unbind gets a NullPointerException.
        target.ivBack = null;
        target.tvBack = null;
        target.tvTitle = null;
        target.tvTitleCommit = null;
        target.etName = null;
        target.etPhone = null;
        target.llAreaCode = null;
        target.tvAreaCode = null;
        target.tvArea = null;
        target.rlArea = null;
        target.etAreaDetail = null;
        target.tvSave = null;
        target.sb = null;
    }
}
