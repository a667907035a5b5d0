/*
 * Binds a popup title layout whose LinearLayout root holds one required TextView, and exposes the
 * root both as container and through getRoot(). Both inflate overloads build the tree and delegate
 * to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopIntegralTopTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView popTv;

  private PopIntegralTopTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView popTv) {
    this.rootView = rootView;
    this.container = container;
    this.popTv = popTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopIntegralTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIntegralTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_integral_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopIntegralTopTitleBinding bind(@NonNull View rootView) {
    // The root itself is the container, so it needs no lookup; a root that is not a LinearLayout
    // fails here with ClassCastException before the child is checked.
    LinearLayout container = (LinearLayout) rootView;

    // With one required child there is no labeled block; a failed lookup throws at once with the
    // full resource name of pop_tv.
    int id = R.id.pop_tv;
    TextView popTv = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (popTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // container is passed twice, so the container field and getRoot() return the same object.
    return new PopIntegralTopTitleBinding(container, container, popTv);
  }
}
