package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import b.l0_2;
import b.n0_2;

import d0.c_2;
import d0.d_2;

/**
 * View binding for item_brand_chef_tab; bind() checks six child IDs in order and fails on the
 * first missing one.
 */
public final class ItemBrandChefTabBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final CircleImageView avatar;

  @l0_2
  public final ImageView authIcon;

  @l0_2
  public final ImageView focusIcon;

  @l0_2
  public final RecyclerView picList;

  @l0_2
  public final TextView nameText;

  @l0_2
  public final TextView companyText;

  private ItemBrandChefTabBinding(@l0_2 RelativeLayout rootView,
      @l0_2 CircleImageView avatar, @l0_2 ImageView authIcon, @l0_2 ImageView focusIcon,
      @l0_2 RecyclerView picList, @l0_2 TextView nameText, @l0_2 TextView companyText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.authIcon = authIcon;
    this.focusIcon = focusIcon;
    this.picList = picList;
    this.nameText = nameText;
    this.companyText = companyText;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ItemBrandChefTabBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ItemBrandChefTabBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand_chef_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemBrandChefTabBinding bind(@l0_2 View rootView) {
    int id;
    // On any missing view, control breaks here with id left at the failing ID, which the exception
    // at the end then names.
    missingId: {
      id = R.id.civ_recommend_focus_user_header;
      // Casts assume the declared view classes; a mismatched class in the layout throws
      // ClassCastException rather than taking the missing-view path.
      CircleImageView avatar = (CircleImageView) d_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon;
      ImageView authIcon = (ImageView) d_2.a(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView focusIcon = (ImageView) d_2.a(rootView, id);
      if (focusIcon == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_focus_content_pic;
      RecyclerView picList = (RecyclerView) d_2.a(rootView, id);
      if (picList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) d_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_user_company;
      TextView companyText = (TextView) d_2.a(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a RelativeLayout.
      return new ItemBrandChefTabBinding((RelativeLayout) rootView, avatar, authIcon, focusIcon,
          picList, nameText, companyText);
    }
    // Resource name is looked up only for the error message, after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
