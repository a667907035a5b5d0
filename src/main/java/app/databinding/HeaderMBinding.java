/*
 * Binds the view tree of R.layout.include_header_44 to typed fields for a circular image, three
 * image views, two text views and two container layouts, all under a RelativeLayout root. The
 * inflate overloads build the tree and call bind. bind looks up each of the seven child ids in
 * turn and builds the instance only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderMBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot typed as RelativeLayout; bind's cast is what guarantees that
   * type.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView pendantIcon;

  @NonNull
  public final LinearLayout headerWrapper;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  /**
   * Only bind calls this, so every argument has already been found non-null.
   */
  private HeaderMBinding(@NonNull RelativeLayout rootLayout, @NonNull CircleImageView avatarImage,
      @NonNull ImageView avatarIcon, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView pendantIcon, @NonNull LinearLayout headerWrapper,
      @NonNull TextView infoText, @NonNull TextView nameText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.avatarIcon = avatarIcon;
    this.headerLayout = headerLayout;
    this.pendantIcon = pendantIcon;
    this.headerWrapper = headerWrapper;
    this.infoText = infoText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HeaderMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself; when
    // attachToParent is set, the root is added to parent by hand on the next lines, at the end of
    // parent's children.
    View root = inflater.inflate(R.layout.include_header_44, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the exception below can name
    // exactly which view was absent.
    int id;
    missingId: {
      id = R.id.cimg_header;
      // The generic return type of findChildViewById is inferred from this variable, so a view of
      // another class under this id fails with ClassCastException here rather than taking the null
      // path.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cimg_header_icon;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView pendantIcon = ViewBindings.findChildViewById(rootView, id);
      if (pendantIcon == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout headerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper == null) {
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

      // The root cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException.
      return new HeaderMBinding((RelativeLayout) rootView, avatarImage, avatarIcon, headerLayout,
          pendantIcon, headerWrapper, infoText, nameText);
    }
    // For example, if tv_header_name alone is missing, the six earlier lookups succeed, id is left
    // at R.id.tv_header_name, and getResourceName turns it into a package:id/tv_header_name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
