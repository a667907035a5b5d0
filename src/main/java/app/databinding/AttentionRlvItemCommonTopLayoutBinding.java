/*
 * Binds the attention_rlv_item_common_top_layout layout to eight final fields. Its LinearLayout
 * root holds a CircleImageView, three ImageViews, a nested LinearLayout, a RelativeLayout and two
 * TextViews. inflate builds the tree, and bind resolves each child by id in the order the
 * constructor takes them, so a returned binding never holds a null view. The first id not found
 * stops the lookups and is reported by resource name in a NullPointerException.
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
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttentionRlvItemCommonTopLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * CircleImageView comes from the customview package. bind casts the view under
     * R.id.civ_publish_user_header to it, so any other view type under that id fails with
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView civPublishUserHeader;

    @NonNull
    public final ImageView ivAuthIcon;

    @NonNull
    public final ImageView ivIconComplete;

    @NonNull
    public final ImageView ivPublishContentType;

    /**
     * llContent is a LinearLayout found under R.id.ll_content among the root's descendants. It is
     * a separate object from the LinearLayout returned by getRoot.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RelativeLayout rlvPublishUserHeader;

    @NonNull
    public final TextView tvPublishContentDescript;

    @NonNull
    public final TextView tvPublishUserName;

    private AttentionRlvItemCommonTopLayoutBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civPublishUserHeader, @NonNull ImageView ivAuthIcon, @NonNull ImageView ivIconComplete, @NonNull ImageView ivPublishContentType, @NonNull LinearLayout llContent, @NonNull RelativeLayout rlvPublishUserHeader, @NonNull TextView tvPublishContentDescript, @NonNull TextView tvPublishUserName) {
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
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttentionRlvItemCommonTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false in every case and adds the root afterwards when asked.
     * parent may be null only when attachToParent is false, since addView is then called on it.
     */
    @NonNull
    public static AttentionRlvItemCommonTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.attention_rlv_item_common_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttentionRlvItemCommonTopLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.civ_publish_user_header;
            // Lookups run in this fixed order and stop at the first miss. If both iv_auth_icon and
            // tv_publish_user_name are absent, only iv_auth_icon is named.
            CircleImageView civPublishUserHeader = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (civPublishUserHeader == null) {
                break missingId;
            }

            id = R.id.iv_auth_icon;
            ImageView ivAuthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAuthIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon_complete;
            ImageView ivIconComplete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIconComplete == null) {
                break missingId;
            }

            id = R.id.iv_publish_content_type;
            ImageView ivPublishContentType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPublishContentType == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rlv_publish_user_header;
            RelativeLayout rlvPublishUserHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlvPublishUserHeader == null) {
                break missingId;
            }

            id = R.id.tv_publish_content_descript;
            TextView tvPublishContentDescript = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPublishContentDescript == null) {
                break missingId;
            }

            id = R.id.tv_publish_user_name;
            TextView tvPublishUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPublishUserName == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout comes after all eight lookups. A different root
            // type passes them and then throws ClassCastException.
            return new AttentionRlvItemCommonTopLayoutBinding((LinearLayout) rootView, civPublishUserHeader, ivAuthIcon, ivIconComplete, ivPublishContentType, llContent, rlvPublishUserHeader, tvPublishContentDescript, tvPublishUserName);
        }
        // getResourceName turns the int id into its package-qualified name, so a missing
        // ll_content gives a message ending in id/ll_content. It throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
