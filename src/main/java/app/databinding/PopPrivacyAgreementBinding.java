/*
 * Binds the pop_privacy_agreement layout, a ConstraintLayout root with a NestedScrollView and nine
 * TextViews, to typed final fields. Both inflate overloads produce the tree and pass its root to
 * bind. bind resolves ten children by id in a fixed order and calls the private constructor only
 * when all are found. The first missing id halts the lookups and becomes the message of a
 * NullPointerException, so a returned binding holds no null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopPrivacyAgreementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A NestedScrollView from androidx.core, found under R.id.halfheight_sv. Lookups search every
     * descendant of the root, not only its direct children, so the TextViews may sit inside it.
     */
    @NonNull
    public final NestedScrollView halfheightSv;

    @NonNull
    public final TextView privateCancel;

    @NonNull
    public final TextView privateClick;

    /**
     * privateContent1 to privateContent5 map one to one onto private_content1 to private_content5,
     * and bind checks them in ascending order.
     */
    @NonNull
    public final TextView privateContent1;

    @NonNull
    public final TextView privateContent2;

    @NonNull
    public final TextView privateContent3;

    @NonNull
    public final TextView privateContent4;

    @NonNull
    public final TextView privateContent5;

    @NonNull
    public final TextView privateOk;

    @NonNull
    public final TextView privateSubTitle;

    private PopPrivacyAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView halfheightSv, @NonNull TextView privateCancel, @NonNull TextView privateClick, @NonNull TextView privateContent1, @NonNull TextView privateContent2, @NonNull TextView privateContent3, @NonNull TextView privateContent4, @NonNull TextView privateContent5, @NonNull TextView privateOk, @NonNull TextView privateSubTitle) {
        this.rootView = rootView;

        this.halfheightSv = halfheightSv;

        this.privateCancel = privateCancel;

        this.privateClick = privateClick;

        this.privateContent1 = privateContent1;

        this.privateContent2 = privateContent2;

        this.privateContent3 = privateContent3;

        this.privateContent4 = privateContent4;

        this.privateContent5 = privateContent5;

        this.privateOk = privateOk;

        this.privateSubTitle = privateSubTitle;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes have no
        // parent to produce LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent never reaches the inflater, and parent here only shapes LayoutParams.
        // addView below does the attaching, so parent must be non-null when the flag is true.
        View root = inflater.inflate(R.layout.pop_privacy_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopPrivacyAgreementBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.halfheight_sv;
            // The cast runs on the found view before the null check. A null casts without error,
            // while a view of another type under halfheight_sv throws ClassCastException.
            NestedScrollView halfheightSv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (halfheightSv == null) {
                break missingId;
            }

            id = R.id.private_cancel;
            TextView privateCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privateCancel == null) {
                break missingId;
            }

            id = R.id.private_click;
            TextView privateClick = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privateClick == null) {
                break missingId;
            }

            id = R.id.private_content1;
            TextView privateContent1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privateContent1 == null) {
                break missingId;
            }

            id = R.id.private_content2;
            TextView privateContent2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privateContent2 == null) {
                break missingId;
            }

            id = R.id.private_content3;
            TextView privateContent3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privateContent3 == null) {
                break missingId;
            }

            id = R.id.private_content4;
            TextView privateContent4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privateContent4 == null) {
                break missingId;
            }

            id = R.id.private_content5;
            TextView privateContent5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privateContent5 == null) {
                break missingId;
            }

            id = R.id.private_ok;
            TextView privateOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privateOk == null) {
                break missingId;
            }

            id = R.id.private_sub_title;
            TextView privateSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privateSubTitle == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after all ten lookups. A root of another
            // type passes every check and then throws ClassCastException.
            return new PopPrivacyAgreementBinding((ConstraintLayout) rootView, halfheightSv, privateCancel, privateClick, privateContent1, privateContent2, privateContent3, privateContent4, privateContent5, privateOk, privateSubTitle);
        }
        // A missing private_content3, sixth of the ten lookups, leaves id at that value and skips
        // the four lookups after it. The message then ends with the package-qualified name of
        // private_content3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
