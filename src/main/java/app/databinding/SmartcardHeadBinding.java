/*
 * Binds the views of the smartcard_head_view layout, which is inflated straight into a
 * caller-given parent rather than under a root of its own. inflate adds the layout's content to
 * that parent and then binds the parent itself, so getRoot returns the parent. bind looks up an
 * arrow image, a centre RelativeLayout and a title text view, throwing a NullPointerException that
 * names the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class SmartcardHeadBinding implements ViewBinding {
  /**
   * Typed as View rather than a concrete layout, since it is whatever view was passed to bind, the
   * container the layout went into when built through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView srlClassicsArrow;

  @NonNull
  public final RelativeLayout srlClassicsCenter;

  @NonNull
  public final TextView srlClassicsTitle;

  private SmartcardHeadBinding(@NonNull View rootView, @NonNull ImageView srlClassicsArrow,
      @NonNull RelativeLayout srlClassicsCenter, @NonNull TextView srlClassicsTitle) {
    this.rootView = rootView;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsCenter = srlClassicsCenter;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartcardHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are placed directly into it and then searched
    // for there.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so the bound views are afterwards
    // found by searching parent.
    inflater.inflate(R.layout.smartcard_head_view, parent);
    // Binding parent is what makes the caller's container the root of this binding.
    return bind(parent);
  }

  @NonNull
  public static SmartcardHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.srl_classics_arrow;
      ImageView srlClassicsArrow = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsArrow == null) {
        break missingId;
      }

      id = R.id.srl_classics_center;
      RelativeLayout srlClassicsCenter = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsCenter == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View.
      return new SmartcardHeadBinding(rootView, srlClassicsArrow, srlClassicsCenter, srlClassicsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
