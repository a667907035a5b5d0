/*
 * Fills the view fields of one AddressListAdapter.ViewHolder from its item view and sets them back
 * to null in unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name, which is why the class name contains $. A view holder has no window to search, so
 * only the two-argument constructor exists.
 */
package cn.com.brirovan.fucation.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

/**
 * 收货人地址
 */
public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddressListAdapter.ViewHolder target;

    @UiThread
    public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target, View source) {
        this.target = target;

        // All five ids must exist in item_address_list; the row's click targets llChose and llEdit
        // come from here.
        target.llChose = Utils.findRequiredViewAsType(source, R.id.ll_chose, "field 'llChose'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second unbind throws.
        this.target = null;

        target.llChose = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddressDetail = null;
        target.llEdit = null;
    }
}
