/*
 * Binds activity_login_guide, a ConstraintLayout root holding three text views and a
 * CustomerVideoView. bind finds tv_login_with_phone, tv_title, tv_yk and vv in that order, stops
 * at the first absent one and throws a NullPointerException carrying its resource name. The
 * private constructor runs only after all four are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CustomerVideoView;

public final class LoginGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvLoginWithPhone;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYk;

    /**
     * Declared as CustomerVideoView, so bind's assignment casts the view under vv and throws
     * ClassCastException if it belongs to another class.
     */
    @NonNull
    public final CustomerVideoView vv;

    private LoginGuideBinding(@NonNull ConstraintLayout rootView,
                              @NonNull TextView tvLoginWithPhone, @NonNull TextView tvTitle,
                              @NonNull TextView tvYk, @NonNull CustomerVideoView vv) {
        this.rootView = rootView;
        this.tvLoginWithPhone = tvLoginWithPhone;
        this.tvTitle = tvTitle;
        this.tvYk = tvYk;
        this.vv = vv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginGuideBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters; the inflater does not attach the root.
        View root = inflater.inflate(R.layout.activity_login_guide, parent, false);
        // attachToParent true needs a non-null parent, since the root is added here by hand.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginGuideBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below if its view is missing.
        int id;
        // Worked case: if tv_yk is missing, tv_login_with_phone and tv_title are found, the block
        // breaks with id set to tv_yk, and vv is never searched.
        missingId:
        {
            id = R.id.tv_login_with_phone;
            TextView tvLoginWithPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginWithPhone == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_yk;
            TextView tvYk = ViewBindings.findChildViewById(rootView, id);
            if (tvYk == null) {
                break missingId;
            }

            id = R.id.vv;
            CustomerVideoView vv = ViewBindings.findChildViewById(rootView, id);
            if (vv == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all four lookups pass; another root
            // type throws ClassCastException here.
            return new LoginGuideBinding((ConstraintLayout) rootView, tvLoginWithPhone, tvTitle,
                    tvYk, vv);
        }
        // The integer ID is turned into its package:id/entry name so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
