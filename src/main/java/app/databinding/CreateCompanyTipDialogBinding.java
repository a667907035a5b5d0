package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

/**
 * Binding for R.layout.dialog_create_company_tip, which has a single required view, dialogTvOk.
 */
public final class CreateCompanyTipDialogBinding implements d0.c_2 {
  @b.l0_2
  private final LinearLayout rootView;

  @b.l0_2
  public final TextView dialogTvOk;

  private CreateCompanyTipDialogBinding(@b.l0_2 LinearLayout rootView,
      @b.l0_2 TextView dialogTvOk) {
    this.rootView = rootView;
    this.dialogTvOk = dialogTvOk;
  }

  @Override
  @b.l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static CreateCompanyTipDialogBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static CreateCompanyTipDialogBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root; attaching, when
    // asked for, happens on the next line.
    View root = inflater.inflate(R.layout.dialog_create_company_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static CreateCompanyTipDialogBinding bind(@b.l0_2 View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // With only one lookup, the only way to reach the throw is a missing R.id.dialog_tv_ok.
    missingId: {
      id = R.id.dialog_tv_ok;
      TextView dialogTvOk = (TextView) d0.d_2.a(rootView, id);
      if (dialogTvOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new CreateCompanyTipDialogBinding((LinearLayout) rootView, dialogTvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
