package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import d0.c_2;
import d0.d_2;

/**
 * View binding for item_discover_brand, whose root is a RelativeLayout. All six child views must
 * be present, or bind throws.
 */
public final class ItemDiscoverBrandBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootLayout;

  @l0_2
  public final CircleImageView focusUserAvatar;

  @l0_2
  public final ImageView authIcon;

  @l0_2
  public final ImageView focusIcon;

  @l0_2
  public final RecyclerView contentList;

  @l0_2
  public final TextView descText;

  @l0_2
  public final TextView nameText;

  private ItemDiscoverBrandBinding(@l0_2 RelativeLayout rootLayout,
      @l0_2 CircleImageView focusUserAvatar, @l0_2 ImageView authIcon,
      @l0_2 ImageView focusIcon, @l0_2 RecyclerView contentList, @l0_2 TextView descText,
      @l0_2 TextView nameText) {
    this.rootLayout = rootLayout;
    this.focusUserAvatar = focusUserAvatar;
    this.authIcon = authIcon;
    this.focusIcon = focusIcon;
    this.contentList = contentList;
    this.descText = descText;
    this.nameText = nameText;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @l0_2
  public static ItemDiscoverBrandBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ItemDiscoverBrandBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps the root from being attached twice. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_discover_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemDiscoverBrandBinding bind(@l0_2 View rootView) {
    int id;
    // Each step stores its id first, so the error names the first view in this sequence that is
    // missing.
    missingId: {
      id = R.id.civ_recommend_focus_user_header;
      CircleImageView focusUserAvatar = d_2.a(rootView, id);
      if (focusUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon;
      ImageView authIcon = d_2.a(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView focusIcon = d_2.a(rootView, id);
      if (focusIcon == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_focus_content_pic;
      RecyclerView contentList = d_2.a(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView descText = d_2.a(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = d_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast fails if the layout root is not a
      // RelativeLayout.
      return new ItemDiscoverBrandBinding((RelativeLayout) rootView, focusUserAvatar, authIcon,
          focusIcon, contentList, descText, nameText);
    }
    // id still holds the failed lookup's resource, and its name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
