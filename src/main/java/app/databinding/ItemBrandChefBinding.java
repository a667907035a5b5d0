/*
 * Binds the item_brand_chef layout: a RelativeLayout root with two image views of app-defined
 * classes and two TextViews, found by the ids im_chef, im_chef_icon, tv_chef_name and
 * tv_chef_work. inflate produces the root and passes it to bind, which looks these up in that
 * order and builds the holder only if all four exist. Otherwise it throws, naming the first
 * missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class to allow typed access to the layout file item_brand_chef.xml
 */
public final class ItemBrandChefBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the app's CircleImageView, so the view at im_chef must be that class for bind to
   * succeed.
   */
  @NonNull
  public final CircleImageView chefImage;

  @NonNull
  public final SquareImageView chefIcon;

  @NonNull
  public final TextView chefName;

  @NonNull
  public final TextView chefWork;

  private ItemBrandChefBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView chefImage, @NonNull SquareImageView chefIcon,
      @NonNull TextView chefName, @NonNull TextView chefWork) {
    this.rootView = rootView;
    this.chefImage = chefImage;
    this.chefIcon = chefIcon;
    this.chefName = chefName;
    this.chefWork = chefWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandChefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandChefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done by addView below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_brand_chef, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandChefBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.im_chef;
      // The lookup result is cast to the local's type on assignment, so a view of another class at
      // this id raises a ClassCastException rather than the missing-view exception.
      CircleImageView imChef = ViewBindings.findChildViewById(rootView, id);
      if (imChef == null) {
        break missingId;
      }

      id = R.id.im_chef_icon;
      SquareImageView imChefIcon = ViewBindings.findChildViewById(rootView, id);
      if (imChefIcon == null) {
        break missingId;
      }

      id = R.id.tv_chef_name;
      TextView tvChefName = ViewBindings.findChildViewById(rootView, id);
      if (tvChefName == null) {
        break missingId;
      }

      id = R.id.tv_chef_work;
      TextView tvChefWork = ViewBindings.findChildViewById(rootView, id);
      if (tvChefWork == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout is checked only here, after all four children are
      // found.
      return new ItemBrandChefBinding((RelativeLayout) rootView, imChef, imChefIcon, tvChefName,
          tvChefWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
