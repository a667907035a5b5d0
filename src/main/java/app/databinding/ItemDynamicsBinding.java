/*
 * Binds the item_dynamics_adapter_layout layout. Its RelativeLayout root holds a button, text
 * views, a FrameLayout, a PhotoContents view, a RecyclerView and three child views wrapped by
 * other binding classes. inflate builds the tree and calls bind, which searches for each id in
 * turn. bind passes the views for includeHeaderS, rr and viewBlank to their own bind methods and
 * stores everything in final fields. The root itself fills reRoot, so reRoot and getRoot return
 * the same object. The first id not found stops bind with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import com.android.newnineimage.PhotoContents;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDynamicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Read from R.id.bt_attention. Several fields here are named apart from their ids, for example
   * imageVideoFrame from R.id.fr_image_video, so check bind before editing ids in the layout.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final View commentLine;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final FrameLayout imageVideoFrame;

  @NonNull
  public final IncludeHeaderBinding includeHeaderS;

  @NonNull
  public final RelativeLayout reRoot;

  @NonNull
  public final PhotoContents photoContent;

  @NonNull
  public final RelativeLayout reHasData;

  @NonNull
  public final RecyclerView recommentRecyclerView;

  @NonNull
  public final TemplateCommentApprovalItemLayoutBinding rr;

  @NonNull
  public final TextView tvNoData;

  /**
   * viewBlank holds a nested binding while viewBlank1 is a plain View. Despite their similar names
   * they come from different ids and have different types.
   */
  @NonNull
  public final ViewLayoutHeightBinding viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final View viewItemBlank;

  private ItemDynamicsBinding(@NonNull RelativeLayout root, @NonNull Button button,
      @NonNull View commentLine, @NonNull TextView detailText,
      @NonNull FrameLayout imageVideoFrame, @NonNull IncludeHeaderBinding includeHeaderS,
      @NonNull RelativeLayout reRoot, @NonNull PhotoContents photoContent,
      @NonNull RelativeLayout reHasData, @NonNull RecyclerView recommentRecyclerView,
      @NonNull TemplateCommentApprovalItemLayoutBinding rr, @NonNull TextView tvNoData,
      @NonNull ViewLayoutHeightBinding viewBlank, @NonNull View viewBlank1,
      @NonNull View viewItemBlank) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens after inflation, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dynamics_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Example: if the layout lacks R.id.re_has_data, id was last set to that constant just before
    // its lookup. The message names re_has_data, even though photo_content and every earlier view
    // were found, and the later ids are never checked.
    missingId: {
      id = R.id.bt_attention;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.comment_line;
      View commentLine = ViewBindings.findChildViewById(rootView, id);
      if (commentLine == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.fr_image_video;
      FrameLayout imageVideoFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageVideoFrame == null) {
        break missingId;
      }

      id = R.id.include_header_s;
      View includeHeaderS = ViewBindings.findChildViewById(rootView, id);
      if (includeHeaderS == null) {
        break missingId;
      }
      // The nested binding receives the found view as its root. Anything it throws propagates as
      // is, without this method's missing-id message.
      IncludeHeaderBinding binding_includeHeaderS = IncludeHeaderBinding.bind(includeHeaderS);

      // reRoot is rootView itself, with no lookup, so id keeps the include_header_s value and this
      // step cannot be reported missing.
      RelativeLayout reRoot = (RelativeLayout) rootView;

      id = R.id.photo_content;
      // The cast requires the view under this id to be a PhotoContents; any other widget throws
      // ClassCastException.
      PhotoContents photoContent = (PhotoContents) ViewBindings.findChildViewById(rootView, id);
      if (photoContent == null) {
        break missingId;
      }

      id = R.id.re_has_data;
      RelativeLayout reHasData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (reHasData == null) {
        break missingId;
      }

      id = R.id.recomment_recycler_view;
      // Only the RecyclerView reference is kept; no adapter or layout manager is set here, so the
      // caller must supply both.
      RecyclerView recommentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommentRecyclerView == null) {
        break missingId;
      }

      id = R.id.rr;
      View rr = ViewBindings.findChildViewById(rootView, id);
      if (rr == null) {
        break missingId;
      }
      TemplateCommentApprovalItemLayoutBinding binding_rr = TemplateCommentApprovalItemLayoutBinding.bind(rr);

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }
      ViewLayoutHeightBinding binding_viewBlank = ViewLayoutHeightBinding.bind(viewBlank);

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      id = R.id.view_item_blank;
      View viewItemBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBlank == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several are plain View or
      // TextView, so swapping two would still compile but put views in the wrong fields.
      return new ItemDynamicsBinding((RelativeLayout) rootView, button, commentLine, detailText,
          imageVideoFrame, binding_includeHeaderS, reRoot, photoContent, reHasData,
          recommentRecyclerView, binding_rr, tvNoData, binding_viewBlank, viewBlank1,
          viewItemBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
