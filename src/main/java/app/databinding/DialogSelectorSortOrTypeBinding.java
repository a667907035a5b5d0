/*
 * Wraps the sort-or-type selector dialog layout in one object with typed final fields for fourteen
 * child views: six LinearLayouts, two SwitchButton views and six TextViews. inflate builds the
 * tree and passes its root to bind. bind resolves the children by id in the same order as the
 * fields and passes them, with the root, to the private constructor. Any id that is not found
 * stops binding with a NullPointerException naming it, so callers never get a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.address.SwitchButton;

public final class DialogSelectorSortOrTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llSetManager;

  @NonNull
  public final LinearLayout llSetRecommend;

  /**
   * findChildViewById returns its generic type unchecked, so a different view class at
   * sb_set_manager shows up as a ClassCastException on assignment in bind, not as a null.
   */
  @NonNull
  public final SwitchButton sbSetManager;

  @NonNull
  public final SwitchButton sbSetRecommend;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectorSortOrTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo, @NonNull LinearLayout llThree,
      @NonNull LinearLayout llFour, @NonNull LinearLayout llSetManager,
      @NonNull LinearLayout llSetRecommend, @NonNull SwitchButton sbSetManager,
      @NonNull SwitchButton sbSetRecommend, @NonNull TextView tvOne, @NonNull TextView tvTwo,
      @NonNull TextView tvThree, @NonNull TextView tvFour, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.llThree = llThree;
    this.llFour = llFour;
    this.llSetManager = llSetManager;
    this.llSetRecommend = llSetRecommend;
    this.sbSetManager = sbSetManager;
    this.sbSetRecommend = sbSetRecommend;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorSortOrTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorSortOrTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given here, it only supplies layout params, because attachToRoot is false.
    // Attaching is done explicitly below, and asking for it with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_selector_sort_or_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorSortOrTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in the order shown and the first miss wins. If ll_3 is absent, ll_1 and ll_2
    // were already found, but the exception names ll_3 and nothing after it is tried.
    missingId: {
      id = R.id.ll_1;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_set_manager;
      LinearLayout llSetManager = ViewBindings.findChildViewById(rootView, id);
      if (llSetManager == null) {
        break missingId;
      }

      id = R.id.ll_set_recommend;
      LinearLayout llSetRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llSetRecommend == null) {
        break missingId;
      }

      id = R.id.sb_set_manager;
      SwitchButton sbSetManager = ViewBindings.findChildViewById(rootView, id);
      if (sbSetManager == null) {
        break missingId;
      }

      id = R.id.sb_set_recommend;
      SwitchButton sbSetRecommend = ViewBindings.findChildViewById(rootView, id);
      if (sbSetRecommend == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type; a layout with another
      // root class throws ClassCastException here.
      return new DialogSelectorSortOrTypeBinding((LinearLayout) rootView, llOne, llTwo, llThree,
          llFour, llSetManager, llSetRecommend, sbSetManager, sbSetRecommend, tvOne, tvTwo,
          tvThree, tvFour, tvCancel, tvTitle);
    }
    // This point is reached only through a break, so id is always a resource that was looked up
    // and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
