/*
 * Binds the activity_photo_preview layout, whose root is a FrameLayout, to typed references for
 * twelve children: image, text and relative-layout views plus a HackyViewPager. inflate builds the
 * tree and passes it to bind, which resolves the children one by one in a fixed order and
 * constructs the binding only when every lookup succeeded. A missing child ends the search and
 * throws with that child's resource name, so any binding that exists holds all twelve views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.android.albumlcc.view.HackyViewPager;

public final class PreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkboxSelFlag;

  @NonNull
  public final TextView checkboxSelNum;

  @NonNull
  public final TextView headViewCommit;

  @NonNull
  public final RelativeLayout layoutSelBar;

  @NonNull
  public final ImageView preHeadViewBack;

  @NonNull
  public final TextView preHeadViewBackT;

  @NonNull
  public final TextView preHeadViewTitle;

  @NonNull
  public final TextView preTvToConfirm;

  @NonNull
  public final TextView preTvToConfirm0;

  @NonNull
  public final TextView tv2Cho;

  @NonNull
  public final TextView tvPreviewNum;

  @NonNull
  public final HackyViewPager viewpagerPreviewPhoto;

  /**
   * Private: only bind calls it, after each argument passed its null check, and the views are
   * stored as passed without copying.
   */
  private PreviewPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkboxSelFlag,
      @NonNull TextView checkboxSelNum, @NonNull TextView headViewCommit,
      @NonNull RelativeLayout layoutSelBar, @NonNull ImageView preHeadViewBack,
      @NonNull TextView preHeadViewBackT, @NonNull TextView preHeadViewTitle,
      @NonNull TextView preTvToConfirm, @NonNull TextView preTvToConfirm0,
      @NonNull TextView tv2Cho, @NonNull TextView tvPreviewNum,
      @NonNull HackyViewPager viewpagerPreviewPhoto) {
    this.rootView = rootView;
    this.checkboxSelFlag = checkboxSelFlag;
    this.checkboxSelNum = checkboxSelNum;
    this.headViewCommit = headViewCommit;
    this.layoutSelBar = layoutSelBar;
    this.preHeadViewBack = preHeadViewBack;
    this.preHeadViewBackT = preHeadViewBackT;
    this.preHeadViewTitle = preHeadViewTitle;
    this.preTvToConfirm = preTvToConfirm;
    this.preTvToConfirm0 = preTvToConfirm0;
    this.tv2Cho = tv2Cho;
    this.tvPreviewNum = tvPreviewNum;
    this.viewpagerPreviewPhoto = viewpagerPreviewPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller gets a detached
    // FrameLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false regardless of the flag, so the parent only contributes
    // layout params; the flag alone decides the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPhotoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.checkbox_sel_flag;
      // findChildViewById looks only among rootView's descendants, so the root view's own id never
      // satisfies a lookup.
      ImageView checkboxSelFlag = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelFlag == null) {
        break missingId;
      }

      id = R.id.checkbox_sel_num;
      TextView checkboxSelNum = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelNum == null) {
        break missingId;
      }

      id = R.id.head_view_commit;
      TextView headViewCommit = ViewBindings.findChildViewById(rootView, id);
      if (headViewCommit == null) {
        break missingId;
      }

      id = R.id.layout_sel_bar;
      RelativeLayout layoutSelBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelBar == null) {
        break missingId;
      }

      id = R.id.pre_head_view_back;
      ImageView preHeadViewBack = ViewBindings.findChildViewById(rootView, id);
      if (preHeadViewBack == null) {
        break missingId;
      }

      id = R.id.pre_head_view_back_t;
      TextView preHeadViewBackT = ViewBindings.findChildViewById(rootView, id);
      if (preHeadViewBackT == null) {
        break missingId;
      }

      id = R.id.pre_head_view_title;
      TextView preHeadViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (preHeadViewTitle == null) {
        break missingId;
      }

      id = R.id.pre_tv_to_confirm;
      TextView preTvToConfirm = ViewBindings.findChildViewById(rootView, id);
      if (preTvToConfirm == null) {
        break missingId;
      }

      id = R.id.pre_tv_to_confirm0;
      TextView preTvToConfirm0 = ViewBindings.findChildViewById(rootView, id);
      if (preTvToConfirm0 == null) {
        break missingId;
      }

      id = R.id.tv_2_cho;
      TextView tv2Cho = ViewBindings.findChildViewById(rootView, id);
      if (tv2Cho == null) {
        break missingId;
      }

      id = R.id.tv_preview_num;
      TextView tvPreviewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewNum == null) {
        break missingId;
      }

      id = R.id.viewpager_preview_photo;
      // A view found under this id but of another type makes the typed assignment throw
      // ClassCastException rather than break out of the block.
      HackyViewPager viewpagerPreviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPreviewPhoto == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; a root that is not a FrameLayout throws
      // ClassCastException here, after the lookups.
      return new PreviewPhotoBinding((FrameLayout) rootView, checkboxSelFlag, checkboxSelNum,
          headViewCommit, layoutSelBar, preHeadViewBack, preHeadViewBackT, preHeadViewTitle,
          preTvToConfirm, preTvToConfirm0, tv2Cho, tvPreviewNum, viewpagerPreviewPhoto);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example
    // "cn.com.brirovan:id/tv_2_cho".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: with checkbox_sel_flag and
    // viewpager_preview_photo both absent, the message names checkbox_sel_flag, since the block is
    // left at the first failed check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
