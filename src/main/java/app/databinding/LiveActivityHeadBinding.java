/*
 * Binds the fragment_live_activity_head_user_vp layout, giving typed access to two text views and
 * two CircleImageView instances. Both inflate overloads inflate the layout without attaching it,
 * add it to parent on request, and delegate to bind. bind resolves four ids in a fixed order. It
 * stores each id before its lookup so the failure path can name whichever one is missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

public final class LiveActivityHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView focusView;

  /**
   * Found under activity_live_headview_header; this is a different field from headerIcon, which
   * comes from cimg_header_icon.
   */
  @NonNull
  public final CircleImageView headerImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final CircleImageView headerIcon;

  private LiveActivityHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView focusView, @NonNull CircleImageView headerImage,
      @NonNull TextView nameView, @NonNull CircleImageView headerIcon) {
    this.rootView = rootView;
    this.focusView = focusView;
    this.headerImage = headerImage;
    this.nameView = nameView;
    this.headerIcon = headerIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, so bind receives the RelativeLayout
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_live_activity_head_user_vp, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.activity_live_headview_fouce;
      TextView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.activity_live_headview_header;
      CircleImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.activity_live_headview_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.cimg_header_icon;
      CircleImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      return new LiveActivityHeadBinding((RelativeLayout) rootView, focusView, headerImage,
          nameView, headerIcon);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, it gives the
    // name for cimg_header_icon when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
