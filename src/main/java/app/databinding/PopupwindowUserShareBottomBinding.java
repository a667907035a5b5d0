package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the views of popupwindow_user_share_bottom; an instance exists only once every listed view
 * has been found.
 */
public final class PopupwindowUserShareBottomBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final RecyclerView rlvSharePlatforms;

  @l0_2
  public final TextView tvBlock;

  @l0_2
  public final TextView tvCancel;

  @l0_2
  public final TextView tvReport;

  @l0_2
  public final View viewOne;

  @l0_2
  public final View viewTwo;

  @l0_2
  public final View viewThree;

  private PopupwindowUserShareBottomBinding(@l0_2 LinearLayout rootView,
      @l0_2 RecyclerView rlvSharePlatforms, @l0_2 TextView tvBlock,
      @l0_2 TextView tvCancel, @l0_2 TextView tvReport, @l0_2 View viewOne,
      @l0_2 View viewTwo, @l0_2 View viewThree) {
    this.rootView = rootView;
    this.rlvSharePlatforms = rlvSharePlatforms;
    this.tvBlock = tvBlock;
    this.tvCancel = tvCancel;
    this.tvReport = tvReport;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static PopupwindowUserShareBottomBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PopupwindowUserShareBottomBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here; attaching is done below only
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_user_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static PopupwindowUserShareBottomBinding bind(@l0_2 View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only that one id is
    // reported.
    missingId: {
      id = R.id.rlv_share_platforms;
      RecyclerView rlvSharePlatforms = (RecyclerView) d_2.a(rootView, id);
      if (rlvSharePlatforms == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = (TextView) d_2.a(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) d_2.a(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) d_2.a(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.view;
      // These three are looked up as plain View with no cast, so any widget type under these ids
      // is accepted.
      View viewOne = d_2.a(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view1;
      View viewTwo = d_2.a(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.view2;
      View viewThree = d_2.a(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PopupwindowUserShareBottomBinding((LinearLayout) rootView, rlvSharePlatforms,
          tvBlock, tvCancel, tvReport, viewOne, viewTwo, viewThree);
    }
    // id is the last one assigned, which is the id of the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
