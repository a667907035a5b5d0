/*
 * Binds new_home_item_newest_food_item, whose root must be a ConstraintLayout, to typed fields: a
 * NiceImageView, an ImageView and five TextViews. The root serves as both rootView and content, so
 * those two fields refer to one view. bind checks the seven children in order and throws with the
 * resource name of the first missing one. inflate always ends in bind, so a binding it returns has
 * no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewestFoodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view here, so content and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView newestFoodItemImgContent;

  @NonNull
  public final NiceImageView newestFoodItemImgFoodPic;

  @NonNull
  public final ImageView newestFoodItemImgLive;

  @NonNull
  public final TextView newestFoodItemImgTitle;

  @NonNull
  public final TextView newestFoodItemTvLabel1;

  @NonNull
  public final TextView newestFoodItemTvLabel2;

  @NonNull
  public final TextView newestFoodItemTvLabel3;

  private NewestFoodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView newestFoodItemImgContent,
      @NonNull NiceImageView newestFoodItemImgFoodPic, @NonNull ImageView newestFoodItemImgLive,
      @NonNull TextView newestFoodItemImgTitle, @NonNull TextView newestFoodItemTvLabel1,
      @NonNull TextView newestFoodItemTvLabel2, @NonNull TextView newestFoodItemTvLabel3) {
    this.rootView = rootView;
    this.content = content;
    this.newestFoodItemImgContent = newestFoodItemImgContent;
    this.newestFoodItemImgFoodPic = newestFoodItemImgFoodPic;
    this.newestFoodItemImgLive = newestFoodItemImgLive;
    this.newestFoodItemImgTitle = newestFoodItemImgTitle;
    this.newestFoodItemTvLabel1 = newestFoodItemTvLabel1;
    this.newestFoodItemTvLabel2 = newestFoodItemTvLabel2;
    this.newestFoodItemTvLabel3 = newestFoodItemTvLabel3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewestFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without layout parameters from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewestFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false in this call. When attachToParent is true, the addView
    // below attaches the root, and a null parent then throws.
    View root = inflater.inflate(R.layout.new_home_item_newest_food_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewestFoodItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // This cast runs before any lookup. If the root is not a ConstraintLayout, it throws
      // ClassCastException before any child id is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.newest_food_item_img_content;
      TextView newestFoodItemImgContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newestFoodItemImgContent == null) {
        break missingId;
      }

      id = R.id.newest_food_item_img_foodPic;
      // A view with this id that is not a NiceImageView fails the cast with ClassCastException
      // before the null test can report it as missing.
      NiceImageView newestFoodItemImgFoodPic = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (newestFoodItemImgFoodPic == null) {
        break missingId;
      }

      id = R.id.newest_food_item_img_live;
      ImageView newestFoodItemImgLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newestFoodItemImgLive == null) {
        break missingId;
      }

      id = R.id.newest_food_item_img_title;
      TextView newestFoodItemImgTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newestFoodItemImgTitle == null) {
        break missingId;
      }

      // The three label lookups run in number order. If label1 is present and label2 absent, the
      // throw names label2 and label3 is never looked up.
      id = R.id.newest_food_item_tv_label1;
      TextView newestFoodItemTvLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newestFoodItemTvLabel1 == null) {
        break missingId;
      }

      id = R.id.newest_food_item_tv_label2;
      TextView newestFoodItemTvLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newestFoodItemTvLabel2 == null) {
        break missingId;
      }

      id = R.id.newest_food_item_tv_label3;
      TextView newestFoodItemTvLabel3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newestFoodItemTvLabel3 == null) {
        break missingId;
      }

      return new NewestFoodItemBinding((ConstraintLayout) rootView, content, newestFoodItemImgContent,
          newestFoodItemImgFoodPic, newestFoodItemImgLive, newestFoodItemImgTitle,
          newestFoodItemTvLabel1, newestFoodItemTvLabel2, newestFoodItemTvLabel3);
    }
    // Only breaks reach here, each with id set just before its failed lookup. So the message names
    // the view that stopped the bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
