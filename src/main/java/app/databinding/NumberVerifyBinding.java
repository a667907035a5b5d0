/*
 * Wraps the number verify screen layout: a LinearLayout root with two required TextViews, textBind
 * and xiaoqiTip. inflate builds the tree, and bind looks up both views by id, returning a binding
 * only when both exist and throwing otherwise.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

public final class NumberVerifyBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView textBind;

  @androidx.annotation.NonNull
  public final TextView xiaoqiTip;

  private NumberVerifyBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView textBind,
      @androidx.annotation.NonNull TextView xiaoqiTip) {
    this.rootView = rootView;
    this.textBind = textBind;
    this.xiaoqiTip = xiaoqiTip;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NumberVerifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NumberVerifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, which makes attaching optional. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_number_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NumberVerifyBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.text_bind;
      // This lookup runs first, so if both text views are missing the error names text_bind.
      TextView textBind = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textBind == null) {
        break missingId;
      }

      id = R.id.xiaoqi_tip;
      TextView xiaoqiTip = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (xiaoqiTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new NumberVerifyBinding((LinearLayout) rootView, textBind, xiaoqiTip);
    }
    // The message carries the full resource name of the missing id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
