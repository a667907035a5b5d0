/*
 * Binds the search_user_item_layout layout, a RelativeLayout, to an ImageView, an included header
 * wrapped in IncludeHeaderBinding3, and the root itself. inflate creates the tree and calls bind.
 * bind finds the image and the include's root, hands the include to that binding's own bind, and
 * then constructs the instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btAttention;

  @NonNull
  public final IncludeHeaderBinding3 includeHeader;

  /**
   * Refers to the same RelativeLayout object as root; it is not a separate child, so nothing is
   * looked up for it.
   */
  @NonNull
  public final RelativeLayout container;

  private SearchUserItemBinding(@NonNull RelativeLayout root, @NonNull ImageView btAttention,
      @NonNull IncludeHeaderBinding3 includeHeader, @NonNull RelativeLayout container) {
    this.root = root;
    this.btAttention = btAttention;
    this.includeHeader = includeHeader;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the flag below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.search_user_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      ImageView btAttention = ViewBindings.findChildViewById(rootView, R.id.bt_attention);
      if (btAttention == null) {
        id = R.id.bt_attention;
        break missingId;
      }

      View includeHeaderMView = ViewBindings.findChildViewById(rootView, R.id.include_header_m);
      if (includeHeaderMView == null) {
        id = R.id.include_header_m;
        break missingId;
      }
      // The local is named after the include_header_m ID, while the field is includeHeader. Checks
      // of views inside the include are left to IncludeHeaderBinding3.bind.
      IncludeHeaderBinding3 includeHeaderM = IncludeHeaderBinding3.bind(includeHeaderMView);

      // Taken from an unchecked cast of the root, so a root that is not a RelativeLayout throws
      // ClassCastException here, before the constructor runs.
      RelativeLayout container = (RelativeLayout) rootView;

      return new SearchUserItemBinding((RelativeLayout) rootView, btAttention, includeHeaderM,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
