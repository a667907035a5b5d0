/*
 * Holds typed references to the views of the item_address_list layout so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, which finds each required child by
 * its ID and throws a NullPointerException naming the first one it cannot find. The constructor is
 * private, so bind is the only way an instance is made, and a returned binding has every field
 * set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class AddressListItemBinding implements ViewBinding {
    /**
     * The inflated top-level layout, handed out unchanged by getRoot; bind casts it to
     * LinearLayout, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llChose;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final TextView tvAddressDetail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final View vLine;

    private AddressListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChose,
                                   @NonNull LinearLayout llEdit, @NonNull TextView tvAddressDetail,
                                   @NonNull TextView tvName, @NonNull TextView tvPhone,
                                   @NonNull View vLine) {
        this.rootView = rootView;
        this.llChose = llChose;
        this.llEdit = llEdit;
        this.tvAddressDetail = tvAddressDetail;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root receive layout parameters suited to that
        // container without being added to it; attaching, if asked for, is done by hand below.
        View root = inflater.inflate(R.layout.item_address_list, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressListItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below if its view is missing.
        int id;
        // id always holds the ID last looked up, so after a break it names the missing view, and
        // later lookups are never made. For example, if tv_name is absent, ll_chose, ll_edit and
        // tv_address_detail are found, the block exits at tv_name and the error reports that ID.
        missingId:
        {
            id = R.id.ll_chose;
            LinearLayout llChose = ViewBindings.findChildViewById(rootView, id);
            if (llChose == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.tv_address_detail;
            TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressDetail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new AddressListItemBinding((LinearLayout) rootView, llChose, llEdit,
                    tvAddressDetail, tvName, tvPhone, vLine);
        }
        // getResourceName turns the integer ID into its package:id/entry form, so the message
        // shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
