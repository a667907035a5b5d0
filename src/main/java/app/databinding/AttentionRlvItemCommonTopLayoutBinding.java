package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import d0.c_2;
import d0.d_2;

/**
 * Binds R.layout.attention_rlv_item_common_top_layout; all eight children are required and never
 * null after bind.
 */
public final class AttentionRlvItemCommonTopLayoutBinding implements c_2 {
    @l0_2
    private final LinearLayout rootView;

    @l0_2
    public final CircleImageView civPublishUserHeader;

    @l0_2
    public final ImageView ivAuthIcon;

    @l0_2
    public final ImageView ivIconComplete;

    @l0_2
    public final ImageView ivPublishContentType;

    @l0_2
    public final LinearLayout llContent;

    @l0_2
    public final RelativeLayout rlvPublishUserHeader;

    @l0_2
    public final TextView tvPublishContentDescript;

    @l0_2
    public final TextView tvPublishUserName;

    private AttentionRlvItemCommonTopLayoutBinding(@l0_2 LinearLayout rootView, @l0_2 CircleImageView civPublishUserHeader, @l0_2 ImageView ivAuthIcon, @l0_2 ImageView ivIconComplete, @l0_2 ImageView ivPublishContentType, @l0_2 LinearLayout llContent, @l0_2 RelativeLayout rlvPublishUserHeader, @l0_2 TextView tvPublishContentDescript, @l0_2 TextView tvPublishUserName) {
        this.rootView = rootView;

        this.civPublishUserHeader = civPublishUserHeader;

        this.ivAuthIcon = ivAuthIcon;

        this.ivIconComplete = ivIconComplete;

        this.ivPublishContentType = ivPublishContentType;

        this.llContent = llContent;

        this.rlvPublishUserHeader = rlvPublishUserHeader;

        this.tvPublishContentDescript = tvPublishContentDescript;

        this.tvPublishUserName = tvPublishUserName;

    }

    @Override
    @l0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static AttentionRlvItemCommonTopLayoutBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static AttentionRlvItemCommonTopLayoutBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params.
        View root = inflater.inflate(R.layout.attention_rlv_item_common_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static AttentionRlvItemCommonTopLayoutBinding bind(@l0_2 View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // id is updated before each lookup, so the error after the block always names the first
        // missing view in this order.
        missingId: {
            id = R.id.civ_publish_user_header;
            // The avatar must be a CircleImageView in the layout; another type fails this cast
            // instead of giving the missing-view error.
            CircleImageView civPublishUserHeader = (CircleImageView) d_2.a(rootView, id);
            if (civPublishUserHeader == null) {
                break missingId;
            }

            id = R.id.iv_auth_icon;
            ImageView ivAuthIcon = (ImageView) d_2.a(rootView, id);
            if (ivAuthIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon_complete;
            ImageView ivIconComplete = (ImageView) d_2.a(rootView, id);
            if (ivIconComplete == null) {
                break missingId;
            }

            id = R.id.iv_publish_content_type;
            ImageView ivPublishContentType = (ImageView) d_2.a(rootView, id);
            if (ivPublishContentType == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) d_2.a(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rlv_publish_user_header;
            RelativeLayout rlvPublishUserHeader = (RelativeLayout) d_2.a(rootView, id);
            if (rlvPublishUserHeader == null) {
                break missingId;
            }

            id = R.id.tv_publish_content_descript;
            TextView tvPublishContentDescript = (TextView) d_2.a(rootView, id);
            if (tvPublishContentDescript == null) {
                break missingId;
            }

            id = R.id.tv_publish_user_name;
            TextView tvPublishUserName = (TextView) d_2.a(rootView, id);
            if (tvPublishUserName == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root must be a LinearLayout for the
            // cast.
            return new AttentionRlvItemCommonTopLayoutBinding((LinearLayout) rootView, civPublishUserHeader, ivAuthIcon, ivIconComplete, ivPublishContentType, llContent, rlvPublishUserHeader, tvPublishContentDescript, tvPublishUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
