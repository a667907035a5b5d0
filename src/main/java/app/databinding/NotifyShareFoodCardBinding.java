/*
 * Binds the notify_share_food_card layout, a RelativeLayout root holding nineteen required
 * descendants. Among them are a MainNestScroll card with its texts and images, a RecyclerView of
 * share platforms and a cancel text. inflate builds the layout, optionally attaches it, and calls
 * bind, which looks each id up in turn and constructs the holder only when every lookup returned a
 * view. The first absent id ends the lookups and is reported in a NullPointerException, so a
 * constructed binding never holds a null field.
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
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.MainNestScroll;

import com.android.albumlcc.view.SquareRelativeLayout;

public final class NotifyShareFoodCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBoard;

  /**
   * Held as its own scroll type, so callers can use its methods without casting.
   */
  @NonNull
  public final MainNestScroll foodCard;

  @NonNull
  public final TextView foodCardContent;

  /**
   * Header and label are CircleImageView while icon, image and scan code are plain ImageView; each
   * declared type must match the widget in the layout or bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView foodCardHeader;

  @NonNull
  public final ImageView foodCardIcon;

  @NonNull
  public final ImageView foodCardImg;

  @NonNull
  public final CircleImageView foodCardLabel;

  @NonNull
  public final TextView foodCardName;

  @NonNull
  public final LinearLayout foodCardNameLl;

  @NonNull
  public final ImageView foodCardScancode;

  @NonNull
  public final TextView foodCardSubName;

  @NonNull
  public final TextView foodCardTitle;

  @NonNull
  public final TextView foodShareCardCancel;

  /**
   * Declared as SquareRelativeLayout, so the field gives that class's API directly.
   */
  @NonNull
  public final SquareRelativeLayout foodSquareImg;

  @NonNull
  public final LinearLayout notifyShareLl;

  @NonNull
  public final LinearLayout notifyShareLlMove;

  /**
   * occupyView and view are typed as plain View, so any widget under those ids binds with no
   * narrower type check.
   */
  @NonNull
  public final View occupyView;

  /**
   * Bound like any other child; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rlvSharePlatforms;

  @NonNull
  public final View view;

  /**
   * Takes the views in the same order bind looks them up, alphabetical by resource id; adding a
   * view means adding it to the fields, this constructor and bind together.
   */
  private NotifyShareFoodCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBoard, @NonNull MainNestScroll foodCard,
      @NonNull TextView foodCardContent, @NonNull CircleImageView foodCardHeader,
      @NonNull ImageView foodCardIcon, @NonNull ImageView foodCardImg,
      @NonNull CircleImageView foodCardLabel, @NonNull TextView foodCardName,
      @NonNull LinearLayout foodCardNameLl, @NonNull ImageView foodCardScancode,
      @NonNull TextView foodCardSubName, @NonNull TextView foodCardTitle,
      @NonNull TextView foodShareCardCancel, @NonNull SquareRelativeLayout foodSquareImg,
      @NonNull LinearLayout notifyShareLl, @NonNull LinearLayout notifyShareLlMove,
      @NonNull View occupyView, @NonNull RecyclerView rlvSharePlatforms, @NonNull View view) {
    this.rootView = rootView;
    this.bottomBoard = bottomBoard;
    this.foodCard = foodCard;
    this.foodCardContent = foodCardContent;
    this.foodCardHeader = foodCardHeader;
    this.foodCardIcon = foodCardIcon;
    this.foodCardImg = foodCardImg;
    this.foodCardLabel = foodCardLabel;
    this.foodCardName = foodCardName;
    this.foodCardNameLl = foodCardNameLl;
    this.foodCardScancode = foodCardScancode;
    this.foodCardSubName = foodCardSubName;
    this.foodCardTitle = foodCardTitle;
    this.foodShareCardCancel = foodShareCardCancel;
    this.foodSquareImg = foodSquareImg;
    this.notifyShareLl = notifyShareLl;
    this.notifyShareLlMove = notifyShareLlMove;
    this.occupyView = occupyView;
    this.rlvSharePlatforms = rlvSharePlatforms;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyShareFoodCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyShareFoodCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.notify_share_food_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyShareFoodCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null: with food_card_img missing, six ids are checked, id holds
      // food_card_img, and the thirteen later lookups never run.
      id = R.id.bottom_board;
      LinearLayout bottomBoard = ViewBindings.findChildViewById(rootView, id);
      if (bottomBoard == null) {
        break missingId;
      }

      id = R.id.food_card;
      // Assigning to MainNestScroll casts the result, so a different widget under food_card throws
      // ClassCastException, not the missing-view error.
      MainNestScroll foodCard = ViewBindings.findChildViewById(rootView, id);
      if (foodCard == null) {
        break missingId;
      }

      id = R.id.food_card_content;
      TextView foodCardContent = ViewBindings.findChildViewById(rootView, id);
      if (foodCardContent == null) {
        break missingId;
      }

      id = R.id.food_card_header;
      CircleImageView foodCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (foodCardHeader == null) {
        break missingId;
      }

      id = R.id.food_card_icon;
      ImageView foodCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (foodCardIcon == null) {
        break missingId;
      }

      id = R.id.food_card_img;
      ImageView foodCardImg = ViewBindings.findChildViewById(rootView, id);
      if (foodCardImg == null) {
        break missingId;
      }

      id = R.id.food_card_label;
      CircleImageView foodCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (foodCardLabel == null) {
        break missingId;
      }

      id = R.id.food_card_name;
      TextView foodCardName = ViewBindings.findChildViewById(rootView, id);
      if (foodCardName == null) {
        break missingId;
      }

      id = R.id.food_card_name_ll;
      LinearLayout foodCardNameLl = ViewBindings.findChildViewById(rootView, id);
      if (foodCardNameLl == null) {
        break missingId;
      }

      id = R.id.food_card_scancode;
      ImageView foodCardScancode = ViewBindings.findChildViewById(rootView, id);
      if (foodCardScancode == null) {
        break missingId;
      }

      id = R.id.food_card_subName;
      TextView foodCardSubName = ViewBindings.findChildViewById(rootView, id);
      if (foodCardSubName == null) {
        break missingId;
      }

      id = R.id.food_card_title;
      TextView foodCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodCardTitle == null) {
        break missingId;
      }

      id = R.id.food_share_card_cancel;
      TextView foodShareCardCancel = ViewBindings.findChildViewById(rootView, id);
      if (foodShareCardCancel == null) {
        break missingId;
      }

      id = R.id.food_square_img;
      SquareRelativeLayout foodSquareImg = ViewBindings.findChildViewById(rootView, id);
      if (foodSquareImg == null) {
        break missingId;
      }

      id = R.id.notify_share_ll;
      LinearLayout notifyShareLl = ViewBindings.findChildViewById(rootView, id);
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

      // The id named view is looked up like the others, and its absence is reported the same way.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast requires a RelativeLayout.
      return new NotifyShareFoodCardBinding((RelativeLayout) rootView, bottomBoard, foodCard,
          foodCardContent, foodCardHeader, foodCardIcon, foodCardImg, foodCardLabel, foodCardName,
          foodCardNameLl, foodCardScancode, foodCardSubName, foodCardTitle, foodShareCardCancel,
          foodSquareImg, notifyShareLl, notifyShareLlMove, occupyView, rlvSharePlatforms, view);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
