/*
 * Binds item_community_rlv_layout_join_event, a LinearLayout root holding an image view and three
 * included sub-layouts. For each included block, bind finds that block's root view and at once
 * hands it to the block's own binding class. As a result, JoinEventItemBinding is made of nested
 * bindings rather than flat views. A missed lookup here ends in a NullPointerException naming the
 * ID, and anything thrown by a nested bind call propagates unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class JoinEventItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Wraps the views under bottom_layout through BottomLayoutBinding.bind rather than exposing
     * the included view directly.
     */
    @NonNull
    public final BottomLayoutBinding bottomLayout;

    @NonNull
    public final ImageView ivPic;

    /**
     * The same object as rootView: bind reuses the root instead of looking it up, so getRoot() and
     * joinEvent return one view.
     */
    @NonNull
    public final LinearLayout joinEvent;

    @NonNull
    public final TopLayoutBinding topLayout;

    @NonNull
    public final LayoutEventBinding viewEvent;

    private JoinEventItemBinding(@NonNull LinearLayout rootView,
                                 @NonNull BottomLayoutBinding bottomLayout,
                                 @NonNull ImageView ivPic, @NonNull LinearLayout joinEvent,
                                 @NonNull TopLayoutBinding topLayout,
                                 @NonNull LayoutEventBinding viewEvent) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.ivPic = ivPic;
        this.joinEvent = joinEvent;
        this.topLayout = topLayout;
        this.viewEvent = viewEvent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinEventItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller must add the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinEventItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the root its container layout parameters; the inflater itself never
        // attaches.
        View root = inflater.inflate(R.layout.item_community_rlv_layout_join_event, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JoinEventItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below if its view is missing.
        int id;
        missingId:
        {
            id = R.id.bottom_layout;
            // Fetched as a plain View, because its contents are typed by the included block's own
            // binding class.
            View bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            // The nested bind runs right away, before iv_pic is searched. Only a null lookup
            // result in this method takes the break path, so an exception from the nested bind
            // leaves bind directly, with no missing-ID message from here.
            BottomLayoutBinding bindingBottomLayout = BottomLayoutBinding.bind(bottomLayout);

            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // The root itself serves as join_event, so there is no lookup or missing-ID check for
            // it; the cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout joinEvent = (LinearLayout) rootView;

            id = R.id.top_layout;
            View topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            TopLayoutBinding bindingTopLayout = TopLayoutBinding.bind(topLayout);

            id = R.id.view_event;
            View viewEvent = ViewBindings.findChildViewById(rootView, id);
            if (viewEvent == null) {
                break missingId;
            }
            LayoutEventBinding bindingViewEvent = LayoutEventBinding.bind(viewEvent);

            return new JoinEventItemBinding((LinearLayout) rootView, bindingBottomLayout, ivPic,
                    joinEvent, bindingTopLayout, bindingViewEvent);
        }
        // id holds the last ID tried, whether for an included block or for iv_pic, and
        // getResourceName turns it into its package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
