/*
 * Binds a label item layout made of a RelativeLayout root and one text view, exposed as
 * tvPublishThemeLabel. inflate creates it, and bind resolves that single id, throwing a
 * NullPointerException with its resource name if it is absent.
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

public final class ItemCommunityLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPublishThemeLabel;

  private ItemCommunityLabelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPublishThemeLabel) {
    this.rootView = rootView;
    this.tvPublishThemeLabel = tvPublishThemeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so any parent only provides layout params; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_community_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityLabelLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // With only one lookup, the error path can only ever name tv_publish_theme_label.
    missingId: {
      id = R.id.tv_publish_theme_label;
      TextView tvPublishThemeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishThemeLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemCommunityLabelLayoutBinding((RelativeLayout) rootView, tvPublishThemeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
