package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binding for the honor or experience item; all eight child views are required.
 */
public final class HonorExpItemBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final ImageView ivIconClock;

  @l0_2
  public final LinearLayout llContent2;

  @l0_2
  public final LinearLayout llEdit;

  @l0_2
  public final TextView tvContent1;

  @l0_2
  public final TextView tvContent2;

  @l0_2
  public final TextView tvTitle;

  @l0_2
  public final View view1;

  @l0_2
  public final View view2;

  private HonorExpItemBinding(@l0_2 LinearLayout rootView, @l0_2 ImageView ivIconClock,
      @l0_2 LinearLayout llContent2, @l0_2 LinearLayout llEdit, @l0_2 TextView tvContent1,
      @l0_2 TextView tvContent2, @l0_2 TextView tvTitle, @l0_2 View view1,
      @l0_2 View view2) {
    this.rootView = rootView;
    this.ivIconClock = ivIconClock;
    this.llContent2 = llContent2;
    this.llEdit = llEdit;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static HonorExpItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static HonorExpItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_honor_or_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static HonorExpItemBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Stops at the first null lookup with id naming that view; the order decides which missing
    // view is reported when several are absent.
    missingId: {
      id = R.id.iv_icon_clock;
      ImageView ivIconClock = (ImageView) d_2.a(rootView, id);
      if (ivIconClock == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      LinearLayout llContent2 = (LinearLayout) d_2.a(rootView, id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = (LinearLayout) d_2.a(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = (TextView) d_2.a(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = (TextView) d_2.a(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 and view2 stay plain View, so any view type with these IDs is accepted without a
      // cast.
      View view1 = d_2.a(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = d_2.a(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new HonorExpItemBinding((LinearLayout) rootView, ivIconClock, llContent2, llEdit,
          tvContent1, tvContent2, tvTitle, view1, view2);
    }
    // Only reached after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
