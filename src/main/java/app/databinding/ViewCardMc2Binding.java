/*
 * Binds the view_card_mc2 layout: a RelativeLayout root with nineteen required children of the
 * ImageView, CircleImageView, TextView, LinearLayout and View types. Both inflate overloads create
 * the tree unattached and pass it to bind. bind searches for every id in field order and
 * constructs the binding only if none is missing. A failed search ends bind with a
 * NullPointerException naming the missing id, and a view of the wrong type ends it with
 * ClassCastException. Callers reach the children through the public final fields and the root
 * through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

public final class ViewCardMc2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imAuth2;

    @NonNull
    public final ImageView imBottom;

    @NonNull
    public final ImageView imCard02;

    @NonNull
    public final ImageView imCardFood;

    @NonNull
    public final ImageView imCardHeard;

    /**
     * The only field typed as CircleImageView; the view with id im_card_xqx must be that class or
     * a subclass, or the assignment in bind fails.
     */
    @NonNull
    public final CircleImageView imCardXqx;

    @NonNull
    public final ImageView imChef02Bottom;

    @NonNull
    public final TextView tvAdviser;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFsNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSay;

    @NonNull
    public final TextView tvZcTime;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final LinearLayout viewMc11;

    /**
     * Although its id follows the same pattern as the two LinearLayout fields, this one is an
     * ImageView, and bind requires view_mc1_2 to stay one.
     */
    @NonNull
    public final ImageView viewMc12;

    @NonNull
    public final LinearLayout viewMc21;

    /**
     * Parameter order matches the field order and the lookup order in bind. Many parameters share
     * the ImageView or TextView type, so swapping two of the same type at the call would still
     * compile but bind the wrong views.
     */
    private ViewCardMc2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imAuth2,
                               @NonNull ImageView imBottom, @NonNull ImageView imCard02,
                               @NonNull ImageView imCardFood, @NonNull ImageView imCardHeard,
                               @NonNull CircleImageView imCardXqx, @NonNull ImageView imChef02Bottom,
                               @NonNull TextView tvAdviser, @NonNull TextView tvBottom,
                               @NonNull TextView tvCompany, @NonNull TextView tvDate,
                               @NonNull TextView tvFsNum, @NonNull TextView tvName,
                               @NonNull TextView tvSay, @NonNull TextView tvZcTime,
                               @NonNull View viewBottom, @NonNull LinearLayout viewMc11,
                               @NonNull ImageView viewMc12, @NonNull LinearLayout viewMc21) {
        this.rootView = rootView;
        this.imAuth2 = imAuth2;
        this.imBottom = imBottom;
        this.imCard02 = imCard02;
        this.imCardFood = imCardFood;
        this.imCardHeard = imCardHeard;
        this.imCardXqx = imCardXqx;
        this.imChef02Bottom = imChef02Bottom;
        this.tvAdviser = tvAdviser;
        this.tvBottom = tvBottom;
        this.tvCompany = tvCompany;
        this.tvDate = tvDate;
        this.tvFsNum = tvFsNum;
        this.tvName = tvName;
        this.tvSay = tvSay;
        this.tvZcTime = tvZcTime;
        this.viewBottom = viewBottom;
        this.viewMc11 = viewMc11;
        this.viewMc12 = viewMc12;
        this.viewMc21 = viewMc21;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCardMc2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCardMc2Binding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams; attaching is left to addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_card_mc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nineteen searches run one after another, each stopping at the first null. For example, if
     * im_cardFood and tv_say are both absent, the first three lookups succeed and the fourth,
     * im_cardFood, breaks out with id set to it. tv_say is never checked, so each absent id
     * surfaces only after those before it are present.
     */
    @NonNull
    public static ViewCardMc2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.im_auth2;
            ImageView imAuth2 = ViewBindings.findChildViewById(rootView, id);
            if (imAuth2 == null) {
                break missingId;
            }

            id = R.id.im_bottom;
            ImageView imBottom = ViewBindings.findChildViewById(rootView, id);
            if (imBottom == null) {
                break missingId;
            }

            id = R.id.im_card02;
            ImageView imCard02 = ViewBindings.findChildViewById(rootView, id);
            if (imCard02 == null) {
                break missingId;
            }

            id = R.id.im_cardFood;
            ImageView imCardFood = ViewBindings.findChildViewById(rootView, id);
            if (imCardFood == null) {
                break missingId;
            }

            id = R.id.im_card_heard;
            ImageView imCardHeard = ViewBindings.findChildViewById(rootView, id);
            if (imCardHeard == null) {
                break missingId;
            }

            id = R.id.im_card_xqx;
            CircleImageView imCardXqx = ViewBindings.findChildViewById(rootView, id);
            if (imCardXqx == null) {
                break missingId;
            }

            id = R.id.im_chef02_bottom;
            ImageView imChef02Bottom = ViewBindings.findChildViewById(rootView, id);
            if (imChef02Bottom == null) {
                break missingId;
            }

            id = R.id.tv_adviser;
            TextView tvAdviser = ViewBindings.findChildViewById(rootView, id);
            if (tvAdviser == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // R.id holds ids from every layout in the app, so a reference like tv_fsNum can
            // compile and still be absent from this layout. In that case bind fails at runtime
            // with the NullPointerException below, not at build time.
            id = R.id.tv_fsNum;
            TextView tvFsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFsNum == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_say;
            TextView tvSay = ViewBindings.findChildViewById(rootView, id);
            if (tvSay == null) {
                break missingId;
            }

            id = R.id.tv_zcTime;
            TextView tvZcTime = ViewBindings.findChildViewById(rootView, id);
            if (tvZcTime == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_mc1_1;
            LinearLayout viewMc11 = ViewBindings.findChildViewById(rootView, id);
            if (viewMc11 == null) {
                break missingId;
            }

            id = R.id.view_mc1_2;
            ImageView viewMc12 = ViewBindings.findChildViewById(rootView, id);
            if (viewMc12 == null) {
                break missingId;
            }

            id = R.id.view_mc2_1;
            LinearLayout viewMc21 = ViewBindings.findChildViewById(rootView, id);
            if (viewMc21 == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups have succeeded; casting the root to
            // RelativeLayout is the last check.
            return new ViewCardMc2Binding((RelativeLayout) rootView, imAuth2, imBottom, imCard02,
                    imCardFood, imCardHeard, imCardXqx, imChef02Bottom, tvAdviser, tvBottom,
                    tvCompany, tvDate, tvFsNum, tvName, tvSay, tvZcTime, viewBottom, viewMc11,
                    viewMc12, viewMc21);
        }
        // id here is whichever of the nineteen ids was being searched when the break happened; it
        // is resolved to a name only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
