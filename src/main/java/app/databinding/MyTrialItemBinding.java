/*
 * Holds typed references to the views of a trial item layout whose root is a LinearLayout: a
 * product image, several nested layouts, six text views and one view typed only as View. Either
 * inflate overload yields a root that bind then searches. bind returns an instance only when all
 * thirteen ID lookups succeed, and otherwise throws naming the first ID it could not find. The
 * root is exposed twice, through getRoot and through the containerLayout field, and both refer to
 * the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file {@link R.layout#my_trial_item_layout}.
 */
public final class MyTrialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView productContentIv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout submitFeedbackLayout;

  @NonNull
  public final LinearLayout viewExpressLayout;

  /**
   * Set to rootView itself by a cast, not found by an ID search, so it can never be the reason a
   * bind fails for a missing view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout otherLayout;

  @NonNull
  public final ConstraintLayout productPicLayout;

  @NonNull
  public final TextView lookOrdersTv;

  @NonNull
  public final TextView lookTrialProductTv;

  @NonNull
  public final TextView productTrailTv;

  @NonNull
  public final TextView submitFeedbackTv;

  @NonNull
  public final TextView trailStateTv;

  @NonNull
  public final TextView trialTypeTv;

  /**
   * Typed only as View, so it offers no widget-specific methods without a cast.
   */
  @NonNull
  public final View verticalView;

  private MyTrialItemBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView productContentIv, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout submitFeedbackLayout, @NonNull LinearLayout viewExpressLayout,
      @NonNull LinearLayout containerLayout, @NonNull RelativeLayout otherLayout,
      @NonNull ConstraintLayout productPicLayout, @NonNull TextView lookOrdersTv,
      @NonNull TextView lookTrialProductTv, @NonNull TextView productTrailTv,
      @NonNull TextView submitFeedbackTv, @NonNull TextView trailStateTv,
      @NonNull TextView trialTypeTv, @NonNull View verticalView) {
    this.rootView = rootView;
    this.productContentIv = productContentIv;
    this.bottomLayout = bottomLayout;
    this.submitFeedbackLayout = submitFeedbackLayout;
    this.viewExpressLayout = viewExpressLayout;
    this.containerLayout = containerLayout;
    this.otherLayout = otherLayout;
    this.productPicLayout = productPicLayout;
    this.lookOrdersTv = lookOrdersTv;
    this.lookTrialProductTv = lookTrialProductTv;
    this.productTrailTv = productTrailTv;
    this.submitFeedbackTv = submitFeedbackTv;
    this.trailStateTv = trailStateTv;
    this.trialTypeTv = trialTypeTv;
    this.verticalView = verticalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static MyTrialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTrialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout params. Attaching happens through
    // addView below, which throws a NullPointerException when attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.my_trial_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTrialItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so whichever lookup breaks out leaves its own ID
    // behind for the message. For example, if ll_view_express is absent, the first three lookups
    // succeed, id holds R.id.ll_view_express at the break, and the exception names that resource
    // while the remaining nine IDs are never searched.
    missingId: {
      id = R.id.iv_product_content;
      NiceImageView productContentIv = ViewBindings.findChildViewById(rootView, id);
      if (productContentIv == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_submit_feedback;
      LinearLayout submitFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.ll_view_express;
      LinearLayout viewExpressLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewExpressLayout == null) {
        break missingId;
      }

      // Runs only after the first four lookups succeed, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than at the constructor call. Nothing needs checking
      // for null, since the root is the container.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.re_other_layout;
      RelativeLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.rl_product_pic;
      ConstraintLayout productPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPicLayout == null) {
        break missingId;
      }

      id = R.id.tv_look_orders;
      TextView lookOrdersTv = ViewBindings.findChildViewById(rootView, id);
      if (lookOrdersTv == null) {
        break missingId;
      }

      id = R.id.tv_look_trial_product;
      TextView lookTrialProductTv = ViewBindings.findChildViewById(rootView, id);
      if (lookTrialProductTv == null) {
        break missingId;
      }

      id = R.id.tv_product_trail;
      TextView productTrailTv = ViewBindings.findChildViewById(rootView, id);
      if (productTrailTv == null) {
        break missingId;
      }

      id = R.id.tv_submit_feedback;
      TextView submitFeedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedbackTv == null) {
        break missingId;
      }

      id = R.id.tv_trail_state;
      TextView trailStateTv = ViewBindings.findChildViewById(rootView, id);
      if (trailStateTv == null) {
        break missingId;
      }

      id = R.id.tv_trial_type;
      TextView trialTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (trialTypeTv == null) {
        break missingId;
      }

      id = R.id.view_vertical;
      View verticalView = ViewBindings.findChildViewById(rootView, id);
      if (verticalView == null) {
        break missingId;
      }

      // Casts rootView a second time for the rootView field, so the first and sixth constructor
      // arguments are the same object.
      return new MyTrialItemBinding((LinearLayout) rootView, productContentIv, bottomLayout,
          submitFeedbackLayout, viewExpressLayout, containerLayout, otherLayout, productPicLayout,
          lookOrdersTv, lookTrialProductTv, productTrailTv, submitFeedbackTv, trailStateTv,
          trialTypeTv, verticalView);
    }
    // Reports the resource name rather than the integer ID, which makes the missing view easy to
    // find in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
