/*
 * Builds a typed holder for the search_has_no_net_layout layout: a RelativeLayout root with a
 * required ImageView and TextView. bind also exposes the root a second time through llNoNet.
 * inflate creates the tree, adds it to a parent only on request, and returns bind's result. bind
 * finds iv_no_net, takes the alias from the root, and then finds tv_failed. The first missing
 * child stops the process with a NullPointerException that names its id.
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

public final class SearchHasNoNetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoNet;

  @NonNull
  public final RelativeLayout llNoNet;

  @NonNull
  public final TextView tvFailed;

  private SearchHasNoNetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoNet, @NonNull RelativeLayout llNoNet, @NonNull TextView tvFailed) {
    this.rootView = rootView;
    this.ivNoNet = ivNoNet;
    this.llNoNet = llNoNet;
    this.tvFailed = tvFailed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHasNoNetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHasNoNetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; when attachToParent is
    // true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.search_has_no_net_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHasNoNetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name below.
    int id;
    missingId: {
      // iv_no_net is checked before the alias is taken, so a missing icon fails here even though
      // the root is already known.
      id = R.id.iv_no_net;
      ImageView ivNoNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNet == null) {
        break missingId;
      }

      // The root view itself also serves as llNoNet.
      RelativeLayout llNoNet = (RelativeLayout) rootView;
      // findChildViewById looks only below the root, which is why llNoNet is not looked up;
      // tv_failed must be a descendant.
      id = R.id.tv_failed;
      TextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      // llNoNet and the root are the same object, so hiding or showing either one affects the
      // whole layout.
      return new SearchHasNoNetLayoutBinding((RelativeLayout) rootView, ivNoNet, llNoNet,
          tvFailed);
    }
    // If the icon is present but tv_failed is not, id is R.id.tv_failed and the message ends with
    // ":id/tv_failed".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
