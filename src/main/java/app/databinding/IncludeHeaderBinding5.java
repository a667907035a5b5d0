/*
 * Gives typed access to the five child views of the include_header_60 layout, whose root is a
 * RelativeLayout. inflate builds that layout and passes the root to bind. bind looks up each child
 * by id, throws on the first one it cannot find, and otherwise hands all of them to the private
 * constructor. getRoot returns the root.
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

public final class IncludeHeaderBinding5 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Both image fields are CircleImageView, so bind requires the views at cimg_header and
   * cimg_header_icon to be of that class.
   */
  @NonNull
  public final CircleImageView headerImage;

  @NonNull
  public final CircleImageView headerIcon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerInfo;

  @NonNull
  public final TextView headerName;

  private IncludeHeaderBinding5(@NonNull RelativeLayout rootLayout,
      @NonNull CircleImageView headerImage, @NonNull CircleImageView headerIcon,
      @NonNull LinearLayout headerLayout, @NonNull TextView headerInfo,
      @NonNull TextView headerName) {
    this.rootLayout = rootLayout;
    this.headerImage = headerImage;
    this.headerIcon = headerIcon;
    this.headerLayout = headerLayout;
    this.headerInfo = headerInfo;
    this.headerName = headerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeHeaderBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates include_header_60 with attachToRoot false, so the root returned is the layout's own
    // RelativeLayout. Attaching happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_header_60, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBinding5 bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below the block.
    int id;
    // id tracks the lookup in progress. If cimg_header and cimg_header_icon are found but
    // ll_header is not, the break leaves id at R.id.ll_header and the message names it;
    // tv_header_info and tv_header_name are never searched.
    missingId: {
      id = R.id.cimg_header;
      CircleImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.cimg_header_icon;
      CircleImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tv_header_info;
      TextView headerInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerInfo == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; another type fails with ClassCastException.
      return new IncludeHeaderBinding5((RelativeLayout) rootView, headerImage, headerIcon,
          headerLayout, headerInfo, headerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
