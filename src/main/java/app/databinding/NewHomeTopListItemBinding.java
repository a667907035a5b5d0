/*
 * Holds typed references to the views of a top-list item layout whose root is a ConstraintLayout:
 * a nested header container, three images and four text views. Either inflate overload produces a
 * root and passes it to bind, which searches for eight child IDs in turn. bind returns an instance
 * only if all eight are found, and otherwise throws with the name of the first one missing. As in
 * the other list layouts, the root appears both through getRoot and through the containerLayout
 * field.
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
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file {@link R.layout#new_home_item_top_list_item}.
 */
public final class NewHomeTopListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView pendantIv;

  /**
   * Declared as a ShapeableImageView, so the view with this ID must be that type or a subtype for
   * the generic lookup's result to be assigned.
   */
  @NonNull
  public final ShapeableImageView headerImg;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView roleTv;

  /**
   * The same object as rootView; it comes from casting the root, not from an ID search.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  private NewHomeTopListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerContainer, @NonNull ImageView pendantIv,
      @NonNull ShapeableImageView headerImg, @NonNull ImageView iconImg,
      @NonNull TextView companyTv, @NonNull TextView indexTv, @NonNull TextView nameTv,
      @NonNull TextView roleTv, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.pendantIv = pendantIv;
    this.headerImg = headerImg;
    this.iconImg = iconImg;
    this.companyTv = companyTv;
    this.indexTv = indexTv;
    this.nameTv = nameTv;
    this.roleTv = roleTv;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeTopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeTopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that parent only contributes layout params. The following addView does
    // the attaching and throws a NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.new_home_item_top_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeTopListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from the header container through the role text. For example, if
    // top_list_item_tv_index is missing, the first five succeed, id is left at
    // R.id.top_list_item_tv_index, and the name and role IDs are never searched.
    missingId: {
      id = R.id.cl_header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView pendantIv = ViewBindings.findChildViewById(rootView, id);
      if (pendantIv == null) {
        break missingId;
      }

      id = R.id.top_list_item_img_header;
      ShapeableImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.top_list_item_img_icon;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.top_list_item_tv_company;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.top_list_item_tv_index;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.top_list_item_tv_name;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.top_list_item_tv_role;
      TextView roleTv = ViewBindings.findChildViewById(rootView, id);
      if (roleTv == null) {
        break missingId;
      }

      // Reached only after all eight searches succeed, so a root of the wrong type fails here with
      // ClassCastException rather than with a missing-view message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new NewHomeTopListItemBinding((ConstraintLayout) rootView, headerContainer, pendantIv,
          headerImg, iconImg, companyTv, indexTv, nameTv, roleTv, containerLayout);
    }
    // Looks up the resource name of the failed ID so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
