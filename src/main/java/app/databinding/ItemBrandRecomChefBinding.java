/*
 * Binds the item_brand_recom_chef layout: a round avatar, a square icon and a name text under a
 * RelativeLayout root. That root is also exposed as chefLayout. bind looks up the three children
 * in order, throwing with the first missing id's name, and fills chefLayout from the root itself
 * rather than from a lookup.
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

public final class ItemBrandRecomChefBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView chefAvatar;

  @NonNull
  public final SquareImageView chefIcon;

  /**
   * The same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout chefLayout;

  @NonNull
  public final TextView chefNameText;

  private ItemBrandRecomChefBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView chefAvatar, @NonNull SquareImageView chefIcon,
      @NonNull RelativeLayout chefLayout, @NonNull TextView chefNameText) {
    this.rootView = rootView;
    this.chefAvatar = chefAvatar;
    this.chefIcon = chefIcon;
    this.chefLayout = chefLayout;
    this.chefNameText = chefNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandRecomChefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandRecomChefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_recom_chef, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandRecomChefBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    missingId: {
      id = R.id.im_chef;
      CircleImageView chefAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chefAvatar == null) {
        break missingId;
      }

      id = R.id.im_chef_icon;
      SquareImageView chefIcon = ViewBindings.findChildViewById(rootView, id);
      if (chefIcon == null) {
        break missingId;
      }

      // The root needs no lookup, because findChildViewById only searches the root's descendants
      // and could never find the root's own id. id is not reassigned here, so no missing-id
      // message can name it.
      RelativeLayout chefLayout = (RelativeLayout) rootView;

      id = R.id.tv_chef_name;
      TextView chefNameText = ViewBindings.findChildViewById(rootView, id);
      if (chefNameText == null) {
        break missingId;
      }

      // Because chefLayout's cast already ran before the name lookup, a root of the wrong type
      // throws ClassCastException even when tv_chef_name is also missing.
      return new ItemBrandRecomChefBinding((RelativeLayout) rootView, chefAvatar, chefIcon,
          chefLayout, chefNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
