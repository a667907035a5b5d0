/*
 * Gives typed access to a layout with a ConstraintLayout root holding a frame layout, an image, a
 * linear layout, a relative layout, and two text views. Both inflate overloads end in bind. Bind
 * resolves the six children by id in a fixed order and only then builds the holder. The first
 * child it cannot find stops the process with a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UsercenterHeadTitlebarNewBinding implements ViewBinding {

    /**
     * The root, cast to ConstraintLayout in bind; a root of any other type fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a FrameLayout, while toolbarBgView is a separate ImageView child with its own id.
     */
    @NonNull
    public final FrameLayout toolbarBg;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView toolbarBgView;

    @NonNull
    public final LinearLayout companyListLayout;

    @NonNull
    public final RelativeLayout messageLayout;

    /**
     * Found by its own id, independently of messageLayout; the lookup searches from the root, so
     * it does not depend on where in the tree this view sits.
     */
    @NonNull
    public final TextView redPointText;

    private UsercenterHeadTitlebarNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout toolbarBg, @NonNull TextView titleText,
            @NonNull ImageView toolbarBgView, @NonNull LinearLayout companyListLayout,
            @NonNull RelativeLayout messageLayout, @NonNull TextView redPointText) {
        this.rootView = rootView;
        this.toolbarBg = toolbarBg;
        this.titleText = titleText;
        this.toolbarBgView = toolbarBgView;
        this.companyListLayout = companyListLayout;
        this.messageLayout = messageLayout;
        this.redPointText = redPointText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsercenterHeadTitlebarNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; attaching is done by addView, which
     * requires a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static UsercenterHeadTitlebarNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.usercenter_head_titlebar_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is fl_toolbar_bg, id_usercenter_title_name_tv,
     * id_usercenter_toolbar_bg_view, ll_company_list, rl_message, tv_message_red_point. For
     * example, if rl_message and tv_message_red_point are both absent, the first four checks pass,
     * the search stops at rl_message, and only that id appears in the message.
     */
    @NonNull
    public static UsercenterHeadTitlebarNewBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so that its id can be reported below.
        int id;
        missingId: {
            id = R.id.fl_toolbar_bg;
            FrameLayout toolbarBg = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBg == null) {
                break missingId;
            }

            id = R.id.id_usercenter_title_name_tv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.id_usercenter_toolbar_bg_view;
            ImageView toolbarBgView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBgView == null) {
                break missingId;
            }

            id = R.id.ll_company_list;
            LinearLayout companyListLayout = ViewBindings.findChildViewById(rootView, id);
            if (companyListLayout == null) {
                break missingId;
            }

            id = R.id.rl_message;
            RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.tv_message_red_point;
            TextView redPointText = ViewBindings.findChildViewById(rootView, id);
            if (redPointText == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; no child is assigned from the root here.
            return new UsercenterHeadTitlebarNewBinding((ConstraintLayout) rootView, toolbarBg,
                    titleText, toolbarBgView, companyListLayout, messageLayout, redPointText);
        }
        // The id left by the failed lookup is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
