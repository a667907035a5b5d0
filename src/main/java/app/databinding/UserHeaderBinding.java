/*
 * Binds the include_header_38 layout: a RelativeLayout root with two circular images, a
 * LinearLayout and two texts. inflate builds the tree and passes its root to bind. bind searches
 * the five children by id in a fixed order and builds the instance only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

public final class UserHeaderBinding implements ViewBinding {
  /**
   * Private and exposed by getRoot; it is the rootView from bind cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView avatarIcon;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  /**
   * Private, so only bind constructs it. avatar and avatarIcon share a type, as do infoText and
   * nameText, so swapped arguments would compile but bind the wrong views.
   */
  private UserHeaderBinding(@NonNull RelativeLayout root, @NonNull CircleImageView avatar,
      @NonNull CircleImageView avatarIcon, @NonNull LinearLayout header,
      @NonNull TextView infoText, @NonNull TextView nameText) {
    this.root = root;
    this.avatar = avatar;
    this.avatarIcon = avatarIcon;
    this.header = header;
    this.infoText = infoText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the header root, not the parent.
    View root = inflater.inflate(R.layout.include_header_38, parent, false);
    // A true flag requires a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHeaderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Each id is set before its lookup so that a break reports the failing one. For example, if
      // only tv_header_name is absent, the four earlier lookups pass and it alone is named.
      id = R.id.cimg_header;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cimg_header_icon;
      CircleImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_header_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. The cast requires a RelativeLayout root.
      return new UserHeaderBinding((RelativeLayout) rootView, avatar, avatarIcon, header, infoText,
          nameText);
    }
    // The message carries the full resource name of the missing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
