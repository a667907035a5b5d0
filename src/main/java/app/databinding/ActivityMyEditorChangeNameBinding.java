package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the views of activity_my_editor_change_name, including the included header bound through
 * HeadViewBinding.
 */
public final class ActivityMyEditorChangeNameBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final LinearLayout createCompanyLayout;

  @l0_2
  public final HeadViewBinding headerBinding;

  @l0_2
  public final TextView notifyText;

  @l0_2
  public final EditText changeNameEdit;

  @l0_2
  public final RecyclerView recommendBrandList;

  @l0_2
  public final TextView titleText;

  private ActivityMyEditorChangeNameBinding(@l0_2 RelativeLayout rootView,
      @l0_2 LinearLayout createCompanyLayout, @l0_2 HeadViewBinding headerBinding,
      @l0_2 TextView notifyText, @l0_2 EditText changeNameEdit,
      @l0_2 RecyclerView recommendBrandList, @l0_2 TextView titleText) {
    this.rootView = rootView;
    this.createCompanyLayout = createCompanyLayout;
    this.headerBinding = headerBinding;
    this.notifyText = notifyText;
    this.changeNameEdit = changeNameEdit;
    this.recommendBrandList = recommendBrandList;
    this.titleText = titleText;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ActivityMyEditorChangeNameBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ActivityMyEditorChangeNameBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only afterwards and only when asked; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_my_editor_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ActivityMyEditorChangeNameBinding bind(@l0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.ll_create_company;
      LinearLayout createCompanyLayout = (LinearLayout) d_2.a(rootView, id);
      if (createCompanyLayout == null) {
        break missingId;
      }

      id = R.id.myeditorchangename_head;
      // The include is found by its own id and then bound as a whole; a missing include is
      // reported under that id.
      View headerBinding = d_2.a(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Missing views inside the include make HeadViewBinding.bind throw its own exception, which
      // naming the include id here does not catch.
      HeadViewBinding binding_headerBinding = HeadViewBinding.bind(headerBinding);

      id = R.id.myeditorchangename_notify;
      TextView notifyText = (TextView) d_2.a(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.myeditorchangename_text;
      EditText changeNameEdit = (EditText) d_2.a(rootView, id);
      if (changeNameEdit == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_brand;
      RecyclerView recommendBrandList = (RecyclerView) d_2.a(rootView, id);
      if (recommendBrandList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Assumes a RelativeLayout root; the nested header binding is passed rather than the raw
      // include view.
      return new ActivityMyEditorChangeNameBinding((RelativeLayout) rootView, createCompanyLayout,
          binding_headerBinding, notifyText, changeNameEdit, recommendBrandList, titleText);
    }
    // id holds the failed lookup's id, including the include id when the header is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
