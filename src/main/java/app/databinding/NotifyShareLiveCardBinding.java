/*
 * Binds the notify_share_live_card layout: a RelativeLayout root holding eleven required children,
 * including a MainNestScroll, a RecyclerView and two plain View fields. inflate creates the tree
 * and hands it to bind. bind checks each id in field declaration order and creates the binding
 * only after all eleven are found; otherwise it throws a NullPointerException naming the first
 * missing id. The fields are final, so a binding always refers to the tree it was built from, and
 * a new tree needs a new bind call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.MainNestScroll;

public final class NotifyShareLiveCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomBoard;

    /**
     * Typed as MainNestScroll, so the view with id food_card must be that class or a subclass;
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MainNestScroll foodCard;

    @NonNull
    public final ImageView foodCardImg;

    @NonNull
    public final ImageView foodCardScancode;

    @NonNull
    public final TextView foodShareCardCancel;

    @NonNull
    public final RelativeLayout notifyShareLl;

    @NonNull
    public final LinearLayout notifyShareLlMove;

    @NonNull
    public final View occupyView;

    @NonNull
    public final RecyclerView rlvSharePlatforms;

    @NonNull
    public final TextView tvLiveCard;

    /**
     * Named after its id, R.id.view, which PopupwindowShareBottomBinding also looks up. Each
     * search is limited to its own root, so the two do not collide.
     */
    @NonNull
    public final View view;

    private NotifyShareLiveCardBinding(@NonNull RelativeLayout rootView,
                                       @NonNull LinearLayout bottomBoard,
                                       @NonNull MainNestScroll foodCard, @NonNull ImageView foodCardImg,
                                       @NonNull ImageView foodCardScancode,
                                       @NonNull TextView foodShareCardCancel,
                                       @NonNull RelativeLayout notifyShareLl,
                                       @NonNull LinearLayout notifyShareLlMove,
                                       @NonNull View occupyView, @NonNull RecyclerView rlvSharePlatforms,
                                       @NonNull TextView tvLiveCard, @NonNull View view) {
        this.rootView = rootView;
        this.bottomBoard = bottomBoard;
        this.foodCard = foodCard;
        this.foodCardImg = foodCardImg;
        this.foodCardScancode = foodCardScancode;
        this.foodShareCardCancel = foodShareCardCancel;
        this.notifyShareLl = notifyShareLl;
        this.notifyShareLlMove = notifyShareLlMove;
        this.occupyView = occupyView;
        this.rlvSharePlatforms = rlvSharePlatforms;
        this.tvLiveCard = tvLiveCard;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifyShareLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyShareLiveCardBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // As in the other inflate calls, the parent only supplies LayoutParams. A true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.notify_share_live_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All eleven searches run before any field is set. A layout missing several ids fails on the
     * first one in this order; for example, lacking both occupy_view and view reports occupy_view.
     */
    @NonNull
    public static NotifyShareLiveCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_board;
            LinearLayout bottomBoard = ViewBindings.findChildViewById(rootView, id);
            if (bottomBoard == null) {
                break missingId;
            }

            id = R.id.food_card;
            MainNestScroll foodCard = ViewBindings.findChildViewById(rootView, id);
            if (foodCard == null) {
                break missingId;
            }

            id = R.id.food_card_img;
            ImageView foodCardImg = ViewBindings.findChildViewById(rootView, id);
            if (foodCardImg == null) {
                break missingId;
            }

            id = R.id.food_card_scancode;
            ImageView foodCardScancode = ViewBindings.findChildViewById(rootView, id);
            if (foodCardScancode == null) {
                break missingId;
            }

            id = R.id.food_share_card_cancel;
            TextView foodShareCardCancel = ViewBindings.findChildViewById(rootView, id);
            if (foodShareCardCancel == null) {
                break missingId;
            }

            id = R.id.notify_share_ll;
            RelativeLayout notifyShareLl = ViewBindings.findChildViewById(rootView, id);
            if (notifyShareLl == null) {
                break missingId;
            }

            id = R.id.notify_share_ll_move;
            LinearLayout notifyShareLlMove = ViewBindings.findChildViewById(rootView, id);
            if (notifyShareLlMove == null) {
                break missingId;
            }

            id = R.id.occupy_view;
            View occupyView = ViewBindings.findChildViewById(rootView, id);
            if (occupyView == null) {
                break missingId;
            }

            id = R.id.rlv_share_platforms;
            RecyclerView rlvSharePlatforms = ViewBindings.findChildViewById(rootView, id);
            if (rlvSharePlatforms == null) {
                break missingId;
            }

            id = R.id.tv_live_card;
            TextView tvLiveCard = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveCard == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root's type is checked only here, so a root that is not a RelativeLayout shows
            // up only after every child lookup has passed.
            return new NotifyShareLiveCardBinding((RelativeLayout) rootView, bottomBoard, foodCard,
                    foodCardImg, foodCardScancode, foodShareCardCancel, notifyShareLl,
                    notifyShareLlMove, occupyView, rlvSharePlatforms, tvLiveCard, view);
        }
        // This is reached only through a break, when id holds the last id tried, and the message
        // appends that id's resolved resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
