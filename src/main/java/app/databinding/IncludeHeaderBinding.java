/*
 * Holds typed references to the seven child views of one inflated header layout whose root is a
 * RelativeLayout. inflate builds the tree from that layout and passes the root to bind. bind looks
 * up each child by id in a fixed order and calls the private constructor only when all are found.
 * Any missing id ends in a NullPointerException naming it.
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

public final class IncludeHeaderBinding implements ViewBinding {
  /**
   * The tree's root, cast to RelativeLayout in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cimgHeader;

  @NonNull
  public final CircleImageView cimgHeaderIcon;

  @NonNull
  public final ConstraintLayout clHeaderContainer;

  @NonNull
  public final ImageView ivPendant;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvHeaderInfo;

  @NonNull
  public final TextView tvHeaderName;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private IncludeHeaderBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView cimgHeader,
      @NonNull CircleImageView cimgHeaderIcon, @NonNull ConstraintLayout clHeaderContainer,
      @NonNull ImageView ivPendant, @NonNull LinearLayout llHeader, @NonNull TextView tvHeaderInfo,
      @NonNull TextView tvHeaderName) {
    this.rootView = rootView;
    this.cimgHeader = cimgHeader;
    this.cimgHeaderIcon = cimgHeaderIcon;
    this.clHeaderContainer = clHeaderContainer;
    this.ivPendant = ivPendant;
    this.llHeader = llHeader;
    this.tvHeaderInfo = tvHeaderInfo;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout used here is include_header_36, whose name differs from this class's. Because
    // attach is false, inflate returns that layout's root, and a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.include_header_36, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBinding bind(@NonNull View rootView) {
    // Every required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cimg_header;
      // Each lookup takes its target type from the variable, so a view of another class under
      // cimg_header throws ClassCastException here instead of producing the missing-view error.
      CircleImageView cimgHeader = ViewBindings.findChildViewById(rootView, id);
      if (cimgHeader == null) {
        break missingId;
      }

      id = R.id.cimg_header_icon;
      CircleImageView cimgHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (cimgHeaderIcon == null) {
        break missingId;
      }

      id = R.id.cl_header_container;
      ConstraintLayout clHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderContainer == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_info;
      TextView tvHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderInfo == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout throws
      // ClassCastException even though every child was found.
      return new IncludeHeaderBinding((RelativeLayout) rootView, cimgHeader, cimgHeaderIcon,
          clHeaderContainer, ivPendant, llHeader, tvHeaderInfo, tvHeaderName);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name. For
    // example, if only tv_header_name is absent, the message names tv_header_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
