/*
 * Binds an item layout whose root is a SquareRelativeLayout, exposing a circular progress bar, a
 * drawing area with a count, a processing frame with its message, and several images. inflate
 * builds the tree from its layout and passes the root to bind, which looks up eight required
 * children in order and then constructs the binding. The root is reachable both through getRoot
 * and through the public container field, and both refer to the same object. A missing child makes
 * bind throw a NullPointerException naming the first missing ID, so no partial binding is created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CustomCircleProgressBar;

import com.android.albumlcc.view.SquareRelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductItemBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootLayout;

    @NonNull
    public final CustomCircleProgressBar progressBar;

    @NonNull
    public final LinearLayout drawLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final FrameLayout processFrame;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView completeIcon;

    @NonNull
    public final ImageView videoIcon;

    @NonNull
    public final TextView processMessage;

    /**
     * Holds the same object as the private root, not a separate child; bind sets it from a cast of
     * the root view.
     */
    @NonNull
    public final SquareRelativeLayout container;

    private ProductItemBinding(@NonNull SquareRelativeLayout rootView,
            @NonNull CustomCircleProgressBar progressBar, @NonNull LinearLayout drawLayout,
            @NonNull TextView countText, @NonNull FrameLayout processFrame,
            @NonNull ImageView backgroundImage, @NonNull ImageView completeIcon,
            @NonNull ImageView videoIcon, @NonNull TextView processMessage,
            @NonNull SquareRelativeLayout container) {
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
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout parameters only. Attaching is done below via
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductItemBinding bind(@NonNull View rootView) {
        // The first required child that is missing is reported after the block.
        int id;
        // Lookups run in field order, and the first null breaks out with id still holding that ID.
        // For example, if both product_img_bg and product_tv_process_msg are absent,
        // product_img_bg is the one reported.
        missingId: {
            id = R.id.product_customCircleProgressBar_process;
            CustomCircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.product_draw_ll;
            LinearLayout drawLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawLayout == null) {
                break missingId;
            }

            id = R.id.product_draw_tv_count;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.product_frame_process;
            FrameLayout processFrame = ViewBindings.findChildViewById(rootView, id);
            if (processFrame == null) {
                break missingId;
            }

            id = R.id.product_img_bg;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.product_img_complete_icon;
            ImageView completeIcon = ViewBindings.findChildViewById(rootView, id);
            if (completeIcon == null) {
                break missingId;
            }

            id = R.id.product_img_video_icon;
            ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            id = R.id.product_tv_process_msg;
            TextView processMessage = ViewBindings.findChildViewById(rootView, id);
            if (processMessage == null) {
                break missingId;
            }

            // No lookup is made for the container because it is the root itself; the cast throws
            // ClassCastException if the layout root is any other type.
            SquareRelativeLayout container = (SquareRelativeLayout) rootView;

            // The same cast is applied again for the root field, so rootLayout and container refer
            // to one object.
            return new ProductItemBinding((SquareRelativeLayout) rootView, progressBar,
                    drawLayout, countText, processFrame, backgroundImage, completeIcon, videoIcon,
                    processMessage, container);
        }
        // Converts the failing numeric ID to its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
