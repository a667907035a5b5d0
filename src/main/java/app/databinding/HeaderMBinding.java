package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import d0.c_2;
import d0.d_2;

/**
 * View binding for the include_header_44 layout, whose root is cast to RelativeLayout. All seven
 * child views are required.
 */
public final class HeaderMBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootLayout;

  @l0_2
  public final CircleImageView avatarImage;

  @l0_2
  public final ImageView avatarIcon;

  @l0_2
  public final ConstraintLayout headerLayout;

  @l0_2
  public final ImageView pendantIcon;

  @l0_2
  public final LinearLayout headerWrapper;

  @l0_2
  public final TextView infoText;

  @l0_2
  public final TextView nameText;

  private HeaderMBinding(@l0_2 RelativeLayout rootLayout, @l0_2 CircleImageView avatarImage,
      @l0_2 ImageView avatarIcon, @l0_2 ConstraintLayout headerLayout,
      @l0_2 ImageView pendantIcon, @l0_2 LinearLayout headerWrapper,
      @l0_2 TextView infoText, @l0_2 TextView nameText) {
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
  @l0_2
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @l0_2
  public static HeaderMBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static HeaderMBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and addView below attaches it only on request, so it is
    // never added to the parent twice.
    View root = inflater.inflate(R.layout.include_header_44, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static HeaderMBinding bind(@l0_2 View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the first id in this order that
    // was not found.
    missingId: {
      id = R.id.cimg_header;
      CircleImageView avatarImage = d_2.a(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cimg_header_icon;
      ImageView avatarIcon = d_2.a(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout headerLayout = d_2.a(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView pendantIcon = d_2.a(rootView, id);
      if (pendantIcon == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout headerWrapper = d_2.a(rootView, id);
      if (headerWrapper == null) {
        break missingId;
      }

      id = R.id.tv_header_info;
      TextView infoText = d_2.a(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView nameText = d_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Casting the root can throw ClassCastException if the layout root is not a RelativeLayout.
      // This happens only after every child was found.
      return new HeaderMBinding((RelativeLayout) rootView, avatarImage, avatarIcon, headerLayout,
          pendantIcon, headerWrapper, infoText, nameText);
    }
    // The id left by the break is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
