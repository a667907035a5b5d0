package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CustomCircleProgressBar;

import com.android.albumlcc.view.SquareRelativeLayout;

import d0.c_2;
import d0.d_2;

/**
 * Holds the views of R.layout.item_product; the root itself is a SquareRelativeLayout and is also
 * exposed as container.
 */
public final class ProductItemBinding implements c_2 {
    @l0_2
    private final SquareRelativeLayout rootLayout;

    @l0_2
    public final CustomCircleProgressBar progressBar;

    @l0_2
    public final LinearLayout drawLayout;

    @l0_2
    public final TextView countText;

    @l0_2
    public final FrameLayout processFrame;

    @l0_2
    public final ImageView backgroundImage;

    @l0_2
    public final ImageView completeIcon;

    @l0_2
    public final ImageView videoIcon;

    @l0_2
    public final TextView processMessage;

    @l0_2
    public final SquareRelativeLayout container;

    private ProductItemBinding(@l0_2 SquareRelativeLayout rootView,
            @l0_2 CustomCircleProgressBar progressBar, @l0_2 LinearLayout drawLayout,
            @l0_2 TextView countText, @l0_2 FrameLayout processFrame,
            @l0_2 ImageView backgroundImage, @l0_2 ImageView completeIcon,
            @l0_2 ImageView videoIcon, @l0_2 TextView processMessage,
            @l0_2 SquareRelativeLayout container) {
        this.rootLayout = rootView;
        this.progressBar = progressBar;
        this.drawLayout = drawLayout;
        this.countText = countText;
        this.processFrame = processFrame;
        this.backgroundImage = backgroundImage;
        this.completeIcon = completeIcon;
        this.videoIcon = videoIcon;
        this.processMessage = processMessage;
        this.container = container;
    }

    @Override
    @l0_2
    public SquareRelativeLayout getRoot() {
        return rootLayout;
    }

    @l0_2
    public static ProductItemBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ProductItemBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards keeps the parent's layout params on
        // root while letting bind receive the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.item_product, parent, false);
        // Passing true with a null parent throws at addView; callers that attach must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static ProductItemBinding bind(@l0_2 View rootView) {
        // The first required child that is missing is reported after the block.
        int id;
        // Each lookup sets id before checking, so a break leaves id naming the first child that
        // was not found.
        missingId: {
            id = R.id.product_customCircleProgressBar_process;
            CustomCircleProgressBar progressBar = d_2.a(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.product_draw_ll;
            LinearLayout drawLayout = d_2.a(rootView, id);
            if (drawLayout == null) {
                break missingId;
            }

            id = R.id.product_draw_tv_count;
            TextView countText = d_2.a(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.product_frame_process;
            FrameLayout processFrame = d_2.a(rootView, id);
            if (processFrame == null) {
                break missingId;
            }

            id = R.id.product_img_bg;
            ImageView backgroundImage = d_2.a(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.product_img_complete_icon;
            ImageView completeIcon = d_2.a(rootView, id);
            if (completeIcon == null) {
                break missingId;
            }

            id = R.id.product_img_video_icon;
            ImageView videoIcon = d_2.a(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            id = R.id.product_tv_process_msg;
            TextView processMessage = d_2.a(rootView, id);
            if (processMessage == null) {
                break missingId;
            }

            // The root doubles as the container field; the cast throws ClassCastException if the
            // layout's root is not a SquareRelativeLayout.
            SquareRelativeLayout container = (SquareRelativeLayout) rootView;

            return new ProductItemBinding((SquareRelativeLayout) rootView, progressBar,
                    drawLayout, countText, processFrame, backgroundImage, completeIcon, videoIcon,
                    processMessage, container);
        }
        // getResourceName turns the numeric id into its resource name so the error names the view,
        // for example a missing product_draw_ll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
