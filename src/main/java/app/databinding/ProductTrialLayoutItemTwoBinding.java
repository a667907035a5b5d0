/*
 * Binds a layout whose LinearLayout root holds a title TextView and a WebView, and exposes both as
 * typed fields. Both inflate overloads build the tree and pass it to bind. bind finds the two
 * children in order, then constructs the binding, or throws naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductTrialLayoutItemTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleTwoProductTrial;

  @NonNull
  public final WebView webView;

  private ProductTrialLayoutItemTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitleTwoProductTrial, @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvTitleTwoProductTrial = tvTitleTwoProductTrial;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTrialLayoutItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTrialLayoutItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching happens in the addView below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.product_trial_layout_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTrialLayoutItemTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing child:
    // tv_title_two_product_trial is checked first, web_view second.
    missingId: {
      id = R.id.tv_title_two_product_trial;
      TextView tvTitleTwoProductTrial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwoProductTrial == null) {
        break missingId;
      }

      id = R.id.web_view;
      // A view under this id that is not a WebView fails the cast with ClassCastException instead
      // of taking the missing-id path.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new ProductTrialLayoutItemTwoBinding((LinearLayout) rootView, tvTitleTwoProductTrial,
          webView);
    }
    // Reached only by a break; the message gives the full resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
