/*
 * Binds the myeditor_change_sex layout: a RelativeLayout root holding a RadioGroup and male and
 * female RadioButtons. inflate creates the root without attaching, adds it to parent when
 * attachToParent is true, and calls bind. bind casts the root first, then looks up the group and
 * the two buttons in that order, throwing with the first missing view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class MyEditorChangeSexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RadioGroup sexGroup;

  @NonNull
  public final RadioButton maleButton;

  @NonNull
  public final RadioButton femaleButton;

  private MyEditorChangeSexBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RadioGroup sexGroup,
      @NonNull RadioButton maleButton, @NonNull RadioButton femaleButton) {
    this.rootView = rootView;
    this.container = container;
    this.sexGroup = sexGroup;
    this.maleButton = maleButton;
    this.femaleButton = femaleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyEditorChangeSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyEditorChangeSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myeditor_change_sex, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyEditorChangeSexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-view check.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.myeditor_changesex_pop;
      RadioGroup sexGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexGroup == null) {
        break missingId;
      }

      id = R.id.myeditor_changesex_pop_m;
      // The buttons are looked up from rootView rather than from sexGroup, so they are found
      // wherever they sit below the root. A missing female button is reported only if the group
      // and the male button were both found.
      RadioButton maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.myeditor_changesex_pop_w;
      RadioButton femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      return new MyEditorChangeSexBinding((RelativeLayout) rootView, container, sexGroup, maleButton,
          femaleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
