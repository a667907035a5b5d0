/*
 * Wraps the create-company tip dialog layout, whose LinearLayout root holds one required TextView,
 * dialogTvOk. inflate builds the tree and passes the root to bind, which finds the text view by id
 * or throws, so a returned binding always has both references set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

public final class CreateCompanyTipDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView dialogTvOk;

  private CreateCompanyTipDialogBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView dialogTvOk) {
    this.rootView = rootView;
    this.dialogTvOk = dialogTvOk;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CreateCompanyTipDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CreateCompanyTipDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. When attachToParent is true it is added to parent
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_create_company_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CreateCompanyTipDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_tv_ok;
      // Only the root's descendants are searched, so a root that itself carries this id would not
      // match.
      TextView dialogTvOk = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogTvOk == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated or supplied root is not a
      // LinearLayout.
      return new CreateCompanyTipDialogBinding((LinearLayout) rootView, dialogTvOk);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
