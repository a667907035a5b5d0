/*
 * Gives typed access to the integral_task_pop_list layout: a LinearLayout root with one image and
 * one text. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * integral_pop_im and then integral_pop_tv, and throws a NullPointerException naming the first one
 * it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class IntegralPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found by id integral_pop_im.
   */
  @NonNull
  public final ImageView popImage;

  /**
   * Found by id integral_pop_tv.
   */
  @NonNull
  public final TextView popText;

  private IntegralPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView popImage,
      @NonNull TextView popText) {
    this.root = rootView;
    this.popImage = popImage;
    this.popText = popText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IntegralPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's LinearLayout root, not parent.
    View root = inflater.inflate(R.layout.integral_task_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralPopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The image is checked first, so if both children are missing only integral_pop_im is
      // reported.
      id = R.id.integral_pop_im;
      ImageView popIm = ViewBindings.findChildViewById(rootView, id);
      if (popIm == null) {
        break missingId;
      }

      id = R.id.integral_pop_tv;
      TextView popTv = ViewBindings.findChildViewById(rootView, id);
      if (popTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new IntegralPopBinding((LinearLayout) rootView, popIm, popTv);
    }
    // id still holds the id whose lookup failed, because the assignment runs before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
