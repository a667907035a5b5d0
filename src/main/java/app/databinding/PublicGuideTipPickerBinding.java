/*
 * Binds the public_guide_tip_picker layout: a RelativeLayout root and one required child, looked
 * up by R.id.id and kept as a plain View. The inflate overloads give bind a freshly inflated root
 * that is attached only when asked. bind throws, naming that resource, when the child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class PublicGuideTipPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The type is View, so any class with this id satisfies bind. Callers must cast before making
   * widget-specific calls.
   */
  @NonNull
  public final View tipView;

  private PublicGuideTipPickerBinding(@NonNull RelativeLayout rootView, @NonNull View tipView) {
    this.rootView = rootView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicGuideTipPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicGuideTipPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_guide_tip_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicGuideTipPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.id;
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a missing child is reported before a wrong root
      // type would be.
      return new PublicGuideTipPickerBinding((RelativeLayout) rootView, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
