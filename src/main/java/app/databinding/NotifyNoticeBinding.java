/*
 * Binds a LinearLayout-rooted layout to typed fields: a background image and its container, two
 * text buttons and two text views. inflate builds the tree from its layout resource and passes the
 * root to bind, which looks up six required children in a fixed order. Construction happens only
 * after every lookup succeeds, so each public field is non-null. Otherwise bind throws a
 * NullPointerException naming the first missing ID.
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

public final class NotifyNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final NiceImageView bgImage;

    @NonNull
    public final RelativeLayout bgLayout;

    @NonNull
    public final TextView skipButton;

    @NonNull
    public final TextView yesButton;

    @NonNull
    public final TextView noticeMessage;

    @NonNull
    public final TextView noticeTop;

    /**
     * Private, so bind, which has already checked every view for null, is the only way to build an
     * instance.
     */
    private NotifyNoticeBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView bgImage,
            @NonNull RelativeLayout bgLayout, @NonNull TextView skipButton,
            @NonNull TextView yesButton, @NonNull TextView noticeMessage,
            @NonNull TextView noticeTop) {
        this.rootLayout = rootView;
        this.bgImage = bgImage;
        this.bgLayout = bgLayout;
        this.skipButton = skipButton;
        this.yesButton = yesButton;
        this.noticeMessage = noticeMessage;
        this.noticeTop = noticeTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NotifyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout parameters. The
        // explicit addView below is the single place the root is attached, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.notify_notice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifyNoticeBinding bind(@NonNull View rootView) {
        // The first required child that is missing is reported after the block.
        int id;
        // Each failed lookup breaks out with id set to the ID just tried. For example, if bt_yes
        // and tv_notice_top are both absent, the check for bt_yes runs first and its name ends up
        // in the message.
        missingId: {
            id = R.id.bg_img;
            NiceImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.bg_layout;
            RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.bt_skip;
            TextView skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.bt_yes;
            TextView yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            id = R.id.tv_notice_message;
            TextView noticeMessage = ViewBindings.findChildViewById(rootView, id);
            if (noticeMessage == null) {
                break missingId;
            }

            id = R.id.tv_notice_top;
            TextView noticeTop = ViewBindings.findChildViewById(rootView, id);
            if (noticeTop == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other type throws
            // ClassCastException here rather than a missing-view error.
            return new NotifyNoticeBinding((LinearLayout) rootView, bgImage, bgLayout, skipButton,
                    yesButton, noticeMessage, noticeTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
