/*
 * Binds the item_duty_tab layout, a RelativeLayout holding a CheckBox and two TextViews, to a
 * holder whose fields give direct access to them; both inflate overloads end in bind, which checks
 * each child and builds the holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class DutyTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found under the id iv_check but typed CheckBox, so the view with that id must be a CheckBox or
   * a subclass, or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView dutyName;

  @NonNull
  public final TextView dutyOther;

  private DutyTabBinding(@NonNull RelativeLayout root, @NonNull CheckBox check,
      @NonNull TextView dutyName, @NonNull TextView dutyOther) {
    this.root = root;
    this.check = check;
    this.dutyName = dutyName;
    this.dutyOther = dutyOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DutyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the parent must be non-null, because
    // it is added with addView.
    View root = inflater.inflate(R.layout.item_duty_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyTabBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.tv_duty_name;
      TextView dutyName = ViewBindings.findChildViewById(rootView, id);
      if (dutyName == null) {
        break missingId;
      }

      id = R.id.tv_duty_other;
      TextView dutyOther = ViewBindings.findChildViewById(rootView, id);
      if (dutyOther == null) {
        break missingId;
      }

      // Reached only if all three lookups succeeded; the root must be a RelativeLayout for the
      // cast.
      return new DutyTabBinding((RelativeLayout) rootView, check, dutyName, dutyOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
