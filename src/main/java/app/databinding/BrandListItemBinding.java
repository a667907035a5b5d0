/*
 * Binds the brand_list_item layout's views into typed fields: inflate builds the view tree and
 * hands its root to bind, which finds a button, a NoScrollGridView and an included header by ID.
 * The header view is wrapped in its own HeaderMBinding. bind throws a NullPointerException naming
 * the first ID it cannot find, so a constructed binding has every field filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NoScrollGridView;

public final class BrandListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button attentionButton;

  @NonNull
  public final NoScrollGridView attentionGrid;

  /**
   * Holds the binding of the included header rather than its bare root view, so callers reach the
   * header's children through this object.
   */
  @NonNull
  public final HeaderMBinding headerBinding;

  private BrandListItemBinding(@NonNull RelativeLayout rootView, @NonNull Button attentionButton,
      @NonNull NoScrollGridView attentionGrid, @NonNull HeaderMBinding headerBinding) {
    this.rootView = rootView;
    this.attentionButton = attentionButton;
    this.attentionGrid = attentionGrid;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets matching layout parameters; attaching is
    // done by hand below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.brand_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_attention;
      Button attentionButton = ViewBindings.findChildViewById(rootView, id);
      if (attentionButton == null) {
        break missingId;
      }

      id = R.id.grideView_attention;
      NoScrollGridView attentionGrid = ViewBindings.findChildViewById(rootView, id);
      if (attentionGrid == null) {
        break missingId;
      }

      id = R.id.include_header_m;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Runs only after the header view is found, and the nested bind receives that included view
      // as its root.
      HeaderMBinding binding_headerBinding = HeaderMBinding.bind(headerBinding);

      return new BrandListItemBinding((RelativeLayout) rootView, attentionButton, attentionGrid,
          binding_headerBinding);
    }
    // id still holds the ID of the lookup that failed, because each step assigns id before
    // searching; with the grid absent, the message names grideView_attention.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
