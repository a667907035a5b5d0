/*
 * Binds the address list screen's views to AddressListActivity's fields and sets them back to null
 * in unbind. The one-argument constructor roots the search at the window's decor view, so the
 * content view must be set first. Nine fields are filled, and a missing id makes the constructor
 * throw.
 */
package cn.com.brirovan.fucation.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

public class AddressListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private AddressListActivity target;

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
        // Storing the target before the lookups ties this binder to one activity, and unbind reads
        // it back.
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.back_left, "field 'ivBack'", ImageView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.back_text_left, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
        target.tvCreateNew = Utils.findRequiredViewAsType(source, R.id.tv_create_new, "field 'tvCreateNew'", TextView.class);
        target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
        // loading and error are bound with findRequiredView, which only checks that the id exists
        // and does no type cast, so those layouts may be any View subclass.
        target.loading = Utils.findRequiredView(source, R.id.loadinglayout, "field 'loading'");
        target.error = Utils.findRequiredView(source, R.id.error_net, "field 'error'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting this to null first turns a repeated unbind into the IllegalStateException above.
        this.target = null;

        target.ivBack = null;
        target.tvBack = null;
        target.tvTitle = null;
        target.rv = null;
        target.tvNoAddress = null;
        target.tvCreateNew = null;
        target.clParent = null;
        target.loading = null;
        target.error = null;
    }
}
