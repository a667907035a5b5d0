package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import d0.c_2;
import d0.d_2;

/**
 * Holds the views of R.layout.notify_notice_layout; the root must be a LinearLayout.
 */
public final class NotifyNoticeBinding implements c_2 {
    @l0_2
    private final LinearLayout rootLayout;

    @l0_2
    public final NiceImageView bgImage;

    @l0_2
    public final RelativeLayout bgLayout;

    @l0_2
    public final TextView skipButton;

    @l0_2
    public final TextView yesButton;

    @l0_2
    public final TextView noticeMessage;

    @l0_2
    public final TextView noticeTop;

    private NotifyNoticeBinding(@l0_2 LinearLayout rootView, @l0_2 NiceImageView bgImage,
            @l0_2 RelativeLayout bgLayout, @l0_2 TextView skipButton,
            @l0_2 TextView yesButton, @l0_2 TextView noticeMessage,
            @l0_2 TextView noticeTop) {
        this.rootLayout = rootView;
        this.bgImage = bgImage;
        this.bgLayout = bgLayout;
        this.skipButton = skipButton;
        this.yesButton = yesButton;
        this.noticeMessage = noticeMessage;
        this.noticeTop = noticeTop;
    }

    @Override
    @l0_2
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @l0_2
    public static NotifyNoticeBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static NotifyNoticeBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so bind always gets the inflated root.
        View root = inflater.inflate(R.layout.notify_notice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static NotifyNoticeBinding bind(@l0_2 View rootView) {
        // The first required child that is missing is reported after the block.
        int id;
        // Every id is set before its lookup so that a break leaves id naming the first missing
        // view.
        missingId: {
            id = R.id.bg_img;
            NiceImageView bgImage = d_2.a(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.bg_layout;
            RelativeLayout bgLayout = d_2.a(rootView, id);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.bt_skip;
            TextView skipButton = d_2.a(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.bt_yes;
            TextView yesButton = d_2.a(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            id = R.id.tv_notice_message;
            TextView noticeMessage = d_2.a(rootView, id);
            if (noticeMessage == null) {
                break missingId;
            }

            id = R.id.tv_notice_top;
            TextView noticeTop = d_2.a(rootView, id);
            if (noticeTop == null) {
                break missingId;
            }

            // All six children were found at this point; the root cast can still fail with
            // ClassCastException.
            return new NotifyNoticeBinding((LinearLayout) rootView, bgImage, bgLayout, skipButton,
                    yesButton, noticeMessage, noticeTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
