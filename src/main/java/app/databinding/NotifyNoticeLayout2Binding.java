/*
 * Binds the notify_notice_layout2 layout, a LinearLayout root with a NiceImageView, a
 * RelativeLayout and four TextViews, to typed final fields. The inflate overloads build the tree
 * and delegate to bind. bind looks up all six children in field order and builds an instance only
 * when every one exists; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyNoticeLayout2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Cast from the view under R.id.bg_img. A view of another type under that id fails with
     * ClassCastException, not the missing-view message.
     */
    @NonNull
    public final NiceImageView bgImg;

    @NonNull
    public final RelativeLayout bgLayout;

    @NonNull
    public final TextView btSkip;

    @NonNull
    public final TextView btYes;

    @NonNull
    public final TextView tvNoticeMessage;

    @NonNull
    public final TextView tvNoticeTop;

    private NotifyNoticeLayout2Binding(@NonNull LinearLayout rootView, @NonNull NiceImageView bgImg, @NonNull RelativeLayout bgLayout, @NonNull TextView btSkip, @NonNull TextView btYes, @NonNull TextView tvNoticeMessage, @NonNull TextView tvNoticeTop) {
        this.rootView = rootView;

        this.bgImg = bgImg;

        this.bgLayout = bgLayout;

        this.btSkip = btSkip;

        this.btYes = btYes;

        this.tvNoticeMessage = tvNoticeMessage;

        this.tvNoticeTop = tvNoticeTop;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifyNoticeLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate with a null parent and no attaching. The root comes back detached
        // and without LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyNoticeLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps attaching out of the inflater and leaves it to addView below.
        // attachToParent true with a null parent therefore throws there.
        View root = inflater.inflate(R.layout.notify_notice_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifyNoticeLayout2Binding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // The labelled block is left in one of two ways. The return leaves it when all six views
        // are found. A break skips the later lookups and falls through to the throw.
        missingId: {
            id = R.id.bg_img;
            NiceImageView bgImg = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.bg_layout;
            RelativeLayout bgLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.bt_skip;
            TextView btSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btSkip == null) {
                break missingId;
            }

            id = R.id.bt_yes;
            TextView btYes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btYes == null) {
                break missingId;
            }

            id = R.id.tv_notice_message;
            TextView tvNoticeMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeMessage == null) {
                break missingId;
            }

            id = R.id.tv_notice_top;
            TextView tvNoticeTop = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeTop == null) {
                break missingId;
            }

            return new NotifyNoticeLayout2Binding((LinearLayout) rootView, bgImg, bgLayout, btSkip, btYes, tvNoticeMessage, tvNoticeTop);
        }
        // If bt_skip and tv_notice_top are both absent, the break comes at bt_skip, so only its
        // package-qualified name follows the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
