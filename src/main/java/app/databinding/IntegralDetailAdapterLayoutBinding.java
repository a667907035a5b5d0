/*
 * Binds an adapter row layout whose RelativeLayout root holds three text views, exposed as
 * tvIntegralNumDetail, tvIntegralTime and tvIntegralTitle. inflate builds the row, and bind
 * resolves the texts by id in that order, throwing a NullPointerException that names the first
 * missing id.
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

public final class IntegralDetailAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIntegralNumDetail;

  @NonNull
  public final TextView tvIntegralTime;

  @NonNull
  public final TextView tvIntegralTitle;

  private IntegralDetailAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvIntegralNumDetail, @NonNull TextView tvIntegralTime,
      @NonNull TextView tvIntegralTitle) {
    this.rootView = rootView;
    this.tvIntegralNumDetail = tvIntegralNumDetail;
    this.tvIntegralTime = tvIntegralTime;
    this.tvIntegralTitle = tvIntegralTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralDetailAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralDetailAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. Attaching is done below and fails with
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.integral_detail_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralDetailAdapterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The three lookups stop at the first null. For example, a missing tv_integral_time leaves
    // tv_integral_title unchecked, and the message names tv_integral_time.
    missingId: {
      id = R.id.tv_integral_num_detail;
      TextView tvIntegralNumDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralNumDetail == null) {
        break missingId;
      }

      id = R.id.tv_integral_time;
      TextView tvIntegralTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTime == null) {
        break missingId;
      }

      id = R.id.tv_integral_title;
      TextView tvIntegralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new IntegralDetailAdapterLayoutBinding((RelativeLayout) rootView,
          tvIntegralNumDetail, tvIntegralTime, tvIntegralTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
