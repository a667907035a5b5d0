/*
 * Binds the views of the item_inspirationagcontent_personage layout to typed fields. The inflate
 * overloads create the tree and hand its root to bind. bind searches eight children by id in order
 * and throws a NullPointerException naming the first one missing. contentLayout is the
 * ConstraintLayout root itself, taken by cast rather than by lookup, so it and getRoot return the
 * same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.NiceImageView;

public final class ChefPersonageItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it is the rootView from bind cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView dutyText;

  @NonNull
  public final NiceImageView backgroundImage;

  /**
   * headerImage and iconImage are both CircleImageViews, told apart only by their ids and
   * constructor positions.
   */
  @NonNull
  public final CircleImageView headerImage;

  @NonNull
  public final CircleImageView iconImage;

  @NonNull
  public final TextView nameText;

  /**
   * Holds the root again, so changing it changes what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final View blackView;

  /**
   * Private, so only bind creates instances. headerImage and iconImage share a type, as do the
   * three TextViews, so a misordered argument compiles silently.
   */
  private ChefPersonageItemBinding(@NonNull ConstraintLayout root, @NonNull TextView dutyText,
      @NonNull NiceImageView backgroundImage, @NonNull CircleImageView headerImage,
      @NonNull CircleImageView iconImage, @NonNull TextView nameText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView unitText,
      @NonNull ImageView topIcon, @NonNull View blackView) {
    this.root = root;
    this.dutyText = dutyText;
    this.backgroundImage = backgroundImage;
    this.headerImage = headerImage;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.unitText = unitText;
    this.topIcon = topIcon;
    this.blackView = blackView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChefPersonageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params apply and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChefPersonageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item root; a non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.item_inspirationagcontent_personage, parent, false);
    // The root is attached manually here, which requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChefPersonageItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Setting id before each lookup leaves the failing id in place when the block is left early.
      id = R.id.chef_duty;
      TextView dutyText = ViewBindings.findChildViewById(rootView, id);
      if (dutyText == null) {
        break missingId;
      }

      id = R.id.chef_img_bg;
      NiceImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.chef_img_header;
      CircleImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.chef_img_icon;
      CircleImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.chef_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step has no missing-id path; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.chef_unit;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_personage_top_iv;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.recommend_chef_view_black;
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ChefPersonageItemBinding((ConstraintLayout) rootView, dutyText, backgroundImage,
          headerImage, iconImage, nameText, contentLayout, unitText, topIcon, blackView);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/chef_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
