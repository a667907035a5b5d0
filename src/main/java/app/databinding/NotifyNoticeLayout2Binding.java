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
 * Binds R.layout.notify_notice_layout2; the root must be a LinearLayout or the cast in bind throws
 * ClassCastException.
 */
public final class NotifyNoticeLayout2Binding implements c_2 {
    @l0_2
    private final LinearLayout rootView;

    @l0_2
    public final NiceImageView bgImg;

    @l0_2
    public final RelativeLayout bgLayout;

    @l0_2
    public final TextView btSkip;

    @l0_2
    public final TextView btYes;

    @l0_2
    public final TextView tvNoticeMessage;

    @l0_2
    public final TextView tvNoticeTop;

    private NotifyNoticeLayout2Binding(@l0_2 LinearLayout rootView, @l0_2 NiceImageView bgImg, @l0_2 RelativeLayout bgLayout, @l0_2 TextView btSkip, @l0_2 TextView btYes, @l0_2 TextView tvNoticeMessage, @l0_2 TextView tvNoticeTop) {
        this.rootView = rootView;

        this.bgImg = bgImg;

        this.bgLayout = bgLayout;

        this.btSkip = btSkip;

        this.btYes = btYes;

        this.tvNoticeMessage = tvNoticeMessage;

        this.tvNoticeTop = tvNoticeTop;

    }

    @Override
    @l0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static NotifyNoticeLayout2Binding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static NotifyNoticeLayout2Binding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; adding the view is left to the flag below.
        View root = inflater.inflate(R.layout.notify_notice_layout2, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static NotifyNoticeLayout2Binding bind(@l0_2 View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // id always holds the view being sought, so the error after the block names exactly the
        // first missing view.
        missingId: {
            id = R.id.bg_img;
            NiceImageView bgImg = (NiceImageView) d_2.a(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.bg_layout;
            RelativeLayout bgLayout = (RelativeLayout) d_2.a(rootView, id);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.bt_skip;
            TextView btSkip = (TextView) d_2.a(rootView, id);
            if (btSkip == null) {
                break missingId;
            }

            id = R.id.bt_yes;
            TextView btYes = (TextView) d_2.a(rootView, id);
            if (btYes == null) {
                break missingId;
            }

            id = R.id.tv_notice_message;
            TextView tvNoticeMessage = (TextView) d_2.a(rootView, id);
            if (tvNoticeMessage == null) {
                break missingId;
            }

            id = R.id.tv_notice_top;
            TextView tvNoticeTop = (TextView) d_2.a(rootView, id);
            if (tvNoticeTop == null) {
                break missingId;
            }

            // Reached only when all six views were found, so no field is ever null.
            return new NotifyNoticeLayout2Binding((LinearLayout) rootView, bgImg, bgLayout, btSkip, btYes, tvNoticeMessage, tvNoticeTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
