/*
 * Binds the views of the my_follow_listcon layout: an included header, exposed through its own
 * HeaderMBinding, plus an image view, a linear layout and a text view. inflate creates the layout
 * and passes the root to bind. bind checks each id in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class MyFollowListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the header's own views are reached through it.
   */
  @NonNull
  public final HeaderMBinding header;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final TextView tvAttention;

  private MyFollowListBinding(@NonNull RelativeLayout rootView, @NonNull HeaderMBinding header,
      @NonNull ImageView ivAttention, @NonNull LinearLayout llAttention,
      @NonNull TextView tvAttention) {
    this.rootView = rootView;
    this.header = header;
    this.ivAttention = ivAttention;
    this.llAttention = llAttention;
    this.tvAttention = tvAttention;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters, and attaching happens below. Asking
    // to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.my_follow_listcon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFollowListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.header_m;
      // Fetched as a plain View because the binding is built from it in the next step; only this
      // view's presence is checked here.
      View header_m = ViewBindings.findChildViewById(rootView, id);
      if (header_m == null) {
        break missingId;
      }
      // The header binding is created before the remaining lookups, so anything thrown from
      // HeaderMBinding.bind surfaces before the attention views are checked.
      HeaderMBinding binding_header_m = HeaderMBinding.bind(header_m);

      id = R.id.iv_attention;
      ImageView ivAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayout llAttention = ViewBindings.findChildViewById(rootView, id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new MyFollowListBinding((RelativeLayout) rootView, binding_header_m, ivAttention,
          llAttention, tvAttention);
    }
    // id still holds the failed lookup, which may be header_m or one of the three attention ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
