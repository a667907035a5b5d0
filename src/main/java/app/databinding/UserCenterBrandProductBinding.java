/*
 * Holds typed references to a product image and three text views inside a layout whose root is a
 * ConstraintLayout. Either inflate overload produces a root and passes it to bind, which finds the
 * four children by ID. bind returns an instance only if all four exist, and otherwise throws
 * naming the first one it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file {@link R.layout#item_usercenter_brand_product}.
 */
public final class UserCenterBrandProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NiceImageView picIv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView detTv;

    @NonNull
    public final TextView trialTv;

    private UserCenterBrandProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull NiceImageView picIv, @NonNull TextView titleTv, @NonNull TextView detTv,
            @NonNull TextView trialTv) {
        this.rootView = rootView;
        this.picIv = picIv;
        this.titleTv = titleTv;
        this.detTv = detTv;
        this.trialTv = trialTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCenterBrandProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCenterBrandProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false restricts parent to supplying layout params. Attaching is left to addView below,
        // which fails with a NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_usercenter_brand_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCenterBrandProductBinding bind(@NonNull View rootView) {
        int id;
        // Searched in the order pic, title, det, trial. If id_tv_det is absent, for example, the
        // picture and title are found first, id holds R.id.id_tv_det at the break, and id_tv_trial
        // is never searched.
        missingId: {
            id = R.id.id_item_usercenter_brand_product_pic_iv;
            NiceImageView picIv = ViewBindings.findChildViewById(rootView, id);
            if (picIv == null) {
                break missingId;
            }

            id = R.id.id_item_usercenter_brand_product_title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.id_tv_det;
            TextView detTv = ViewBindings.findChildViewById(rootView, id);
            if (detTv == null) {
                break missingId;
            }

            id = R.id.id_tv_trial;
            TextView trialTv = ViewBindings.findChildViewById(rootView, id);
            if (trialTv == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, and it throws
            // ClassCastException otherwise, even though every child was found.
            return new UserCenterBrandProductBinding((ConstraintLayout) rootView, picIv, titleTv,
                    detTv, trialTv);
        }
        // Reports the failed ID by resource name, so the message points at the layout entry to
        // check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
