/*
 * Holds typed references to the views of the activity_hon_or_exp_create layout, so callers use
 * fields instead of repeated id lookups. An instance comes either from one of the two inflate
 * methods or from passing an already inflated view to bind. Both paths end in bind, which looks up
 * each child by id in a fixed order and hands the results to the private constructor. The top_view
 * child is wrapped in its own HeadViewBinding, so its inner views are reached through that nested
 * object. After construction an instance only holds the references it was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class ActivityHonOrExpCreateBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind takes it from the view it was given
   * rather than from an id lookup.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final TextView etContent1;

  @NonNull
  public final TextView etContent2;

  @NonNull
  public final TextView etContent3Time1;

  @NonNull
  public final TextView etContent3Time2;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  /**
   * This holds a nested binding for the top_view child, not the view itself; reach that child's
   * own views through this object.
   */
  @NonNull
  public final HeadViewBinding topView;

  @NonNull
  public final TextView tvContent3TimeMiddle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private, so instances only come from bind, which calls it only after every argument was found.
   */
  private ActivityHonOrExpCreateBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull TextView etContent1, @NonNull TextView etContent2, @NonNull TextView etContent3Time1,
      @NonNull TextView etContent3Time2, @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
      @NonNull HeadViewBinding topView, @NonNull TextView tvContent3TimeMiddle,
      @NonNull TextView tvDelete, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.root = root;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.etContent1 = etContent1;
    this.etContent2 = etContent2;
    this.etContent3Time1 = etContent3Time1;
    this.etContent3Time2 = etContent3Time2;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.topView = topView;
    this.tvContent3TimeMiddle = tvContent3TimeMiddle;
    this.tvDelete = tvDelete;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHonOrExpCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHonOrExpCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; the view
    // is added below only when asked. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_hon_or_exp_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it is the root of this layout.
   */
  @NonNull
  public static ActivityHonOrExpCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order written, and only the first missing one is reported. For example,
    // if both cl2 and tv_title3 are absent, the message names cl2.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.et_content1;
      TextView etContent1 = ViewBindings.findChildViewById(rootView, id);
      if (etContent1 == null) {
        break missingId;
      }

      id = R.id.et_content2;
      TextView etContent2 = ViewBindings.findChildViewById(rootView, id);
      if (etContent2 == null) {
        break missingId;
      }

      id = R.id.et_content3_time1;
      TextView etContent3Time1 = ViewBindings.findChildViewById(rootView, id);
      if (etContent3Time1 == null) {
        break missingId;
      }

      id = R.id.et_content3_time2;
      TextView etContent3Time2 = ViewBindings.findChildViewById(rootView, id);
      if (etContent3Time2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Found as a plain View because only the binding built from it on the next line exposes
      // typed children.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      HeadViewBinding binding_topView = HeadViewBinding.bind(topView);

      id = R.id.tv_content3_time_middle;
      TextView tvContent3TimeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3TimeMiddle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeded. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, not with the missing-view message.
      return new ActivityHonOrExpCreateBinding((ConstraintLayout) rootView, cl1, cl2, cl3,
          etContent1, etContent2, etContent3Time1, etContent3Time2, ivArrow1, ivArrow2,
          binding_topView, tvContent3TimeMiddle, tvDelete, tvTitle1, tvTitle2, tvTitle3);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
