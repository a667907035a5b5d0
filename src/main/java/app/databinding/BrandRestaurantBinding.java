/*
 * Wraps the item_brand_restaurant layout in a holder with typed fields for its five child views,
 * so callers read fields instead of searching the tree. Both inflate overloads build the views and
 * pass the root to bind. bind finds each child by id, checks that it is present and hands them all
 * to the private constructor. bind can also be called alone on a view inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.SquareImageView;

public final class BrandRestaurantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView chefImg;

  @NonNull
  public final SquareImageView chefIconImg;

  @NonNull
  public final TextView chefName;

  @NonNull
  public final TextView chefWork;

  @NonNull
  public final TextView follow;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private BrandRestaurantBinding(@NonNull RelativeLayout root, @NonNull CircleImageView chefImg,
      @NonNull SquareImageView chefIconImg, @NonNull TextView chefName, @NonNull TextView chefWork,
      @NonNull TextView follow) {
    this.root = root;
    this.chefImg = chefImg;
    this.chefIconImg = chefIconImg;
    this.chefName = chefName;
    this.chefWork = chefWork;
    this.follow = follow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrandRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_brand_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandRestaurantBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.im_chef;
      CircleImageView chefImg = ViewBindings.findChildViewById(rootView, id);
      if (chefImg == null) {
        break missingId;
      }

      id = R.id.im_chef_icon;
      SquareImageView chefIconImg = ViewBindings.findChildViewById(rootView, id);
      if (chefIconImg == null) {
        break missingId;
      }

      id = R.id.tv_chef_name;
      TextView chefName = ViewBindings.findChildViewById(rootView, id);
      if (chefName == null) {
        break missingId;
      }

      id = R.id.tv_chef_work;
      TextView chefWork = ViewBindings.findChildViewById(rootView, id);
      if (chefWork == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BrandRestaurantBinding((RelativeLayout) rootView, chefImg, chefIconImg, chefName,
          chefWork, follow);
    }
    // id is set before each lookup, so it still names the first absent view; e.g. if both images
    // are found, the message names tv_chef_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
