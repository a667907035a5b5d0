/*
 * Gives typed access to the views of the live share card layout, whose root is a RelativeLayout.
 * inflate creates the layout, optionally adds it to a parent and passes the new root to bind. bind
 * looks up eleven child views by ID in a fixed order, among them a MainNestScroll, a RecyclerView
 * and two plain Views. It throws on the first missing view and builds the binding only when all
 * eleven are found. The fields are final and are set once in the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.MainNestScroll;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyShareLiveCard2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBoard;

  /**
   * Typed as MainNestScroll. The view with ID food_card must be that class or a subclass, or the
   * assignment from the lookup throws ClassCastException.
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

  /**
   * Kept as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View occupyView;

  /**
   * Only the reference is stored here. No adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView rlvSharePlatforms;

  @NonNull
  public final TextView tvLiveCard;

  /**
   * Filled from the view whose ID is named view, so anything that looks this field up in the
   * layout has to use R.id.view.
   */
  @NonNull
  public final View divider;

  private NotifyShareLiveCard2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBoard, @NonNull MainNestScroll foodCard,
      @NonNull ImageView foodCardImg, @NonNull ImageView foodCardScancode,
      @NonNull TextView foodShareCardCancel, @NonNull RelativeLayout notifyShareLl,
      @NonNull LinearLayout notifyShareLlMove, @NonNull View occupyView,
      @NonNull RecyclerView rlvSharePlatforms, @NonNull TextView tvLiveCard,
      @NonNull View divider) {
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
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyShareLiveCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is neither attached nor given layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyShareLiveCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is what gets bound. Attaching, when requested, is a
    // separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_share_live_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyShareLiveCard2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that failed.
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

      // For example, if all ten earlier lookups succeed but R.id.view is absent, the break leaves
      // id equal to R.id.view and the message names that resource.
      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup has succeeded. A root of
      // another type therefore fails with ClassCastException rather than with the missing-view
      // error.
      return new NotifyShareLiveCard2Binding((RelativeLayout) rootView, bottomBoard, foodCard,
          foodCardImg, foodCardScancode, foodShareCardCancel, notifyShareLl, notifyShareLlMove,
          occupyView, rlvSharePlatforms, tvLiveCard, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
