package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import com.android.newnineimage.PhotoContents;
import d0.c_2;
import d0.d_2;

/**
 * Holds the views of item_dynamics_adapter_layout, including three nested bindings for included
 * layouts.
 */
public final class ItemDynamicsBinding implements c_2 {
  @l0_2
  private final RelativeLayout root;

  @l0_2
  public final Button button;

  @l0_2
  public final View commentLine;

  @l0_2
  public final TextView detailText;

  @l0_2
  public final FrameLayout imageVideoFrame;

  @l0_2
  public final IncludeHeaderBinding includeHeaderS;

  @l0_2
  public final RelativeLayout reRoot;

  @l0_2
  public final PhotoContents photoContent;

  @l0_2
  public final RelativeLayout reHasData;

  @l0_2
  public final RecyclerView recommentRecyclerView;

  @l0_2
  public final TemplateCommentApprovalItemLayoutBinding rr;

  @l0_2
  public final TextView tvNoData;

  @l0_2
  public final ViewLayoutHeightBinding viewBlank;

  @l0_2
  public final View viewBlank1;

  @l0_2
  public final View viewItemBlank;

  private ItemDynamicsBinding(@l0_2 RelativeLayout root, @l0_2 Button button,
      @l0_2 View commentLine, @l0_2 TextView detailText,
      @l0_2 FrameLayout imageVideoFrame, @l0_2 IncludeHeaderBinding includeHeaderS,
      @l0_2 RelativeLayout reRoot, @l0_2 PhotoContents photoContent,
      @l0_2 RelativeLayout reHasData, @l0_2 RecyclerView recommentRecyclerView,
      @l0_2 TemplateCommentApprovalItemLayoutBinding rr, @l0_2 TextView tvNoData,
      @l0_2 ViewLayoutHeightBinding viewBlank, @l0_2 View viewBlank1,
      @l0_2 View viewItemBlank) {
    this.root = root;
    this.button = button;
    this.commentLine = commentLine;
    this.detailText = detailText;
    this.imageVideoFrame = imageVideoFrame;
    this.includeHeaderS = includeHeaderS;
    this.reRoot = reRoot;
    this.photoContent = photoContent;
    this.reHasData = reHasData;
    this.recommentRecyclerView = recommentRecyclerView;
    this.rr = rr;
    this.tvNoData = tvNoData;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
    this.viewItemBlank = viewItemBlank;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @l0_2
  public static ItemDynamicsBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ItemDynamicsBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached first, then added to parent only on request; passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dynamics_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemDynamicsBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Lookups run in this fixed order, and the first absent view stops binding; id then names that
    // view.
    missingId: {
      id = R.id.bt_attention;
      Button button = (Button) d_2.a(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.comment_line;
      View commentLine = d_2.a(rootView, id);
      if (commentLine == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) d_2.a(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.fr_image_video;
      FrameLayout imageVideoFrame = (FrameLayout) d_2.a(rootView, id);
      if (imageVideoFrame == null) {
        break missingId;
      }

      // An included layout is found by its include ID and then bound on its own, so a view missing
      // inside it throws from IncludeHeaderBinding.bind instead.
      id = R.id.include_header_s;
      View includeHeaderS = d_2.a(rootView, id);
      if (includeHeaderS == null) {
        break missingId;
      }
      IncludeHeaderBinding binding_includeHeaderS = IncludeHeaderBinding.bind(includeHeaderS);

      // reRoot is the root view itself, so it needs no lookup and no null check.
      RelativeLayout reRoot = (RelativeLayout) rootView;

      id = R.id.photo_content;
      PhotoContents photoContent = (PhotoContents) d_2.a(rootView, id);
      if (photoContent == null) {
        break missingId;
      }

      id = R.id.re_has_data;
      RelativeLayout reHasData = (RelativeLayout) d_2.a(rootView, id);
      if (reHasData == null) {
        break missingId;
      }

      id = R.id.recomment_recycler_view;
      RecyclerView recommentRecyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recommentRecyclerView == null) {
        break missingId;
      }

      // Bound through its own binding class; its inner views are checked there, not here.
      id = R.id.rr;
      View rr = d_2.a(rootView, id);
      if (rr == null) {
        break missingId;
      }
      TemplateCommentApprovalItemLayoutBinding binding_rr = TemplateCommentApprovalItemLayoutBinding.bind(rr);

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) d_2.a(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The include is checked for null here before its own bind runs.
      id = R.id.view_blank;
      View viewBlank = d_2.a(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }
      ViewLayoutHeightBinding binding_viewBlank = ViewLayoutHeightBinding.bind(viewBlank);

      id = R.id.view_blank1;
      View viewBlank1 = d_2.a(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      id = R.id.view_item_blank;
      View viewItemBlank = d_2.a(rootView, id);
      if (viewItemBlank == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout twice, as root and as reRoot, so both fields hold the
      // same view.
      return new ItemDynamicsBinding((RelativeLayout) rootView, button, commentLine, detailText,
          imageVideoFrame, binding_includeHeaderS, reRoot, photoContent, reHasData,
          recommentRecyclerView, binding_rr, tvNoData, binding_viewBlank, viewBlank1,
          viewItemBlank);
    }
    // Only reached via a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
