/*
 * Binds the rank_list_layout layout, a RelativeLayout root holding a close text view and a
 * DWebView from com.android.dsbridge. inflate passes the new root to bind. bind looks up the two
 * children in order and throws a NullPointerException naming the first missing id; this class does
 * no setup on the web view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import com.android.dsbridge.DWebView;

public final class RankListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView close;

  /**
   * Comes from id rank_list_web_id, and the view at that id must be a DWebView.
   */
  @NonNull
  public final DWebView webView;

  private RankListLayoutBinding(@NonNull RelativeLayout root, @NonNull TextView close,
      @NonNull DWebView webView) {
    this.root = root;
    this.close = close;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RankListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is added by hand when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.rank_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rank_list_close;
      TextView rankListClose = ViewBindings.findChildViewById(rootView, id);
      if (rankListClose == null) {
        break missingId;
      }

      // Reached only after rank_list_close is found, so if both children are missing, the message
      // names rank_list_close.
      id = R.id.rank_list_web_id;
      DWebView rankListWebId = ViewBindings.findChildViewById(rootView, id);
      if (rankListWebId == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new RankListLayoutBinding((RelativeLayout) rootView, rankListClose, rankListWebId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
