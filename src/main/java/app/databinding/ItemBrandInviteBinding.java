/*
 * Holds typed references to the five child views of one inflated layout rooted at a
 * RelativeLayout. inflate creates the tree and passes its root to bind. bind finds each child by
 * id in order and builds the instance only when all five exist; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ItemBrandInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btInvite;

  /**
   * imChef and imChefIcon have different custom image types, CircleImageView and SquareImageView.
   * Each must match its id's view class, or its lookup throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imChef;

  @NonNull
  public final SquareImageView imChefIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserCompany;

  private ItemBrandInviteBinding(@NonNull RelativeLayout rootView, @NonNull TextView btInvite,
      @NonNull CircleImageView imChef, @NonNull SquareImageView imChefIcon,
      @NonNull TextView tvName, @NonNull TextView tvUserCompany) {
    this.rootView = rootView;
    this.btInvite = btInvite;
    this.imChef = imChef;
    this.imChefIcon = imChefIcon;
    this.tvName = tvName;
    this.tvUserCompany = tvUserCompany;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root, even when a parent is given
    // for layout params. attachToParent true then adds the root by hand, and a null parent at that
    // point throws NullPointerException.
    View root = inflater.inflate(R.layout.item_brand_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandInviteBinding bind(@NonNull View rootView) {
    // Every required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt_invite;
      TextView btInvite = ViewBindings.findChildViewById(rootView, id);
      if (btInvite == null) {
        break missingId;
      }

      id = R.id.im_chef;
      CircleImageView imChef = ViewBindings.findChildViewById(rootView, id);
      if (imChef == null) {
        break missingId;
      }

      id = R.id.im_chef_icon;
      SquareImageView imChefIcon = ViewBindings.findChildViewById(rootView, id);
      if (imChefIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_company;
      TextView tvUserCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCompany == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast to RelativeLayout is
      // the last check.
      return new ItemBrandInviteBinding((RelativeLayout) rootView, btInvite, imChef, imChefIcon,
          tvName, tvUserCompany);
    }
    // If, say, only tv_user_company is missing, id was last set to it, so the message names that
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
