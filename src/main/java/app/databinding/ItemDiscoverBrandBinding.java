/*
 * Gives typed access to the views of R.layout.item_discover_brand: a circular image, two image
 * views, a nested RecyclerView and two text views, under a RelativeLayout root. inflate builds the
 * tree and hands it to bind, which finds the six children by id in a fixed order. bind constructs
 * the object only if none is missing, so an instance never carries a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDiscoverBrandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * This and the fields below are public and final, set once by the constructor, and callers read
   * them directly.
   */
  @NonNull
  public final CircleImageView focusUserAvatar;

  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final ImageView focusIcon;

  /**
   * The binding only exposes this nested list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  private ItemDiscoverBrandBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CircleImageView focusUserAvatar, @NonNull ImageView authIcon,
      @NonNull ImageView focusIcon, @NonNull RecyclerView contentList, @NonNull TextView descText,
      @NonNull TextView nameText) {
    this.rootLayout = rootLayout;
    this.focusUserAvatar = focusUserAvatar;
    this.authIcon = authIcon;
    this.focusIcon = focusIcon;
    this.contentList = contentList;
    this.descText = descText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDiscoverBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters for the root; false keeps the inflater from
    // attaching, so the root view, not parent, is returned.
    View root = inflater.inflate(R.layout.item_discover_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverBrandBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block, which turns the last id tried into an
    // error message; a full pass returns from inside the block.
    missingId: {
      id = R.id.civ_recommend_focus_user_header;
      CircleImageView focusUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (focusUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon;
      ImageView authIcon = ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView focusIcon = ViewBindings.findChildViewById(rootView, id);
      if (focusIcon == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_focus_content_pic;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // All six children were found; the root is cast, not looked up, because rootView is itself
      // the layout's top element.
      return new ItemDiscoverBrandBinding((RelativeLayout) rootView, focusUserAvatar, authIcon,
          focusIcon, contentList, descText, nameText);
    }
    // Only reached after a break: for example, a layout without tv_des stops at that lookup, so
    // tv_name is never checked and the message names tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
