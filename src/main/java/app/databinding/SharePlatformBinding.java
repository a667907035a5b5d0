/*
 * Binds the item_share_platform layout, a RelativeLayout holding an icon image and a name text.
 * The inflate overloads inflate the layout detached, optionally attach it, and pass the root to
 * bind. bind returns a binding only after both children resolve; otherwise it throws naming the
 * first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

public final class SharePlatformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same object as rootView, obtained by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView nameText;

  private SharePlatformBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull RelativeLayout container, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.container = container;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate keeps root as the RelativeLayout itself; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_share_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePlatformBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_share_platform_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Cast before the name lookup, so once the icon is found, a root of another type throws
      // ClassCastException here, before tv_share_platform_name is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_share_platform_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new SharePlatformBinding((RelativeLayout) rootView, iconImage, container, nameText);
    }
    // Example: with the icon present but no name text, id holds R.id.tv_share_platform_name at
    // this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
