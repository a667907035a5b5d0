/*
 * Binds a header layout whose views are inflated straight into a caller's ViewGroup instead of
 * under a root of their own. The single inflate overload requires a parent, inflates
 * smart_head_view into it, and then binds the parent itself, so getRoot() returns that parent.
 * bind finds the arrow image, the centre LinearLayout and the title TextView among the root's
 * descendants and throws if any of them is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

public final class SmartHeadViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final View rootView;

  @androidx.annotation.NonNull
  public final ImageView srlClassicsArrow;

  @androidx.annotation.NonNull
  public final LinearLayout srlClassicsCenter;

  @androidx.annotation.NonNull
  public final TextView srlClassicsTitle;

  private SmartHeadViewBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull ImageView srlClassicsArrow,
      @androidx.annotation.NonNull LinearLayout srlClassicsCenter, @androidx.annotation.NonNull TextView srlClassicsTitle) {
    this.rootView = rootView;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsCenter = srlClassicsCenter;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SmartHeadViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // The annotation alone does not prevent a null. This explicit check fails fast with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, so this binding has no detached
    // form.
    inflater.inflate(R.layout.smart_head_view, parent);
    // Binds the parent, not the inflated result, so the lookups search every child of parent,
    // including views that were there before this inflate.
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static SmartHeadViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.srl_classics_arrow;
      ImageView srlClassicsArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsArrow == null) {
        break missingId;
      }

      id = R.id.srl_classics_center;
      LinearLayout srlClassicsCenter = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsCenter == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      // The root is not cast, so any View is accepted. However, findChildViewById finds nothing in
      // a root that is not a ViewGroup, and the first lookup then fails.
      return new SmartHeadViewBinding(rootView, srlClassicsArrow, srlClassicsCenter,
          srlClassicsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
