package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * View binding for dialog_card_info. Both child views are required, and the root must be a
 * LinearLayout.
 */
public final class DialogCardInfoBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final ImageView imgClose;

  @l0_2
  public final RecyclerView rvInfo;

  private DialogCardInfoBinding(@l0_2 LinearLayout rootView, @l0_2 ImageView imgClose,
      @l0_2 RecyclerView rvInfo) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rvInfo = rvInfo;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static DialogCardInfoBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static DialogCardInfoBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.dialog_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static DialogCardInfoBinding bind(@l0_2 View rootView) {
    int id;
    // id always holds the view being looked up, so a missing one can be reported by name
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) d_2.a(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = (RecyclerView) d_2.a(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      // The cast here fails with ClassCastException if the root is not a LinearLayout; it runs
      // only after both children are found.
      return new DialogCardInfoBinding((LinearLayout) rootView, imgClose, rvInfo);
    }
    // id is the first lookup that came back null, either img_close or rvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
