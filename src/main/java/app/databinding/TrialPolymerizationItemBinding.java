/*
 * Binds the trial_polymerization_item_layout layout to eight typed child views under a
 * RelativeLayout root. Each inflate overload creates the tree and returns bind's result, and bind
 * is the only route to the private constructor. bind searches for each required id in turn and
 * throws on the first missing one, naming it, so no binding with an unfound view is ever returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrialPolymerizationItemBinding implements ViewBinding {
  /**
   * The root view handed to bind and returned by getRoot; it is not among the eight looked-up
   * views.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NiceImageView ivProductContent;

  /**
   * A RelativeLayout inside the root, found by id like the TextViews, and distinct from rootView.
   */
  @NonNull
  public final RelativeLayout reOtherLayout;

  @NonNull
  public final TextView tvLookTrialProduct;

  @NonNull
  public final TextView tvProductTrail;

  @NonNull
  public final TextView tvProductTrialFollow;

  @NonNull
  public final TextView tvProductTrialType;

  @NonNull
  public final TextView tvTrialType;

  @NonNull
  public final TextView tvTrialTypeOthers;

  /**
   * Private; callers obtain instances only through bind or inflate.
   */
  private TrialPolymerizationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView ivProductContent, @NonNull RelativeLayout reOtherLayout,
      @NonNull TextView tvLookTrialProduct, @NonNull TextView tvProductTrail,
      @NonNull TextView tvProductTrialFollow, @NonNull TextView tvProductTrialType,
      @NonNull TextView tvTrialType, @NonNull TextView tvTrialTypeOthers) {
    this.rootView = rootView;
    this.ivProductContent = ivProductContent;
    this.reOtherLayout = reOtherLayout;
    this.tvLookTrialProduct = tvLookTrialProduct;
    this.tvProductTrail = tvProductTrail;
    this.tvProductTrialFollow = tvProductTrialFollow;
    this.tvProductTrialType = tvProductTrialType;
    this.tvTrialType = tvTrialType;
    this.tvTrialTypeOthers = tvTrialTypeOthers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialPolymerizationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialPolymerizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; attaching is done by hand so the
    // returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.trial_polymerization_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialPolymerizationItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // The failing id is kept in id, declared before the block, so it is still available once a
    // break leaves the block.
    missingId: {
      id = R.id.iv_product_content;
      NiceImageView ivProductContent = ViewBindings.findChildViewById(rootView, id);
      if (ivProductContent == null) {
        break missingId;
      }

      id = R.id.re_other_layout;
      RelativeLayout reOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (reOtherLayout == null) {
        break missingId;
      }

      id = R.id.tv_look_trial_product;
      TextView tvLookTrialProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTrialProduct == null) {
        break missingId;
      }

      // tv_product_trail and tv_product_trial_follow below are different resources, each feeding
      // its own field.
      id = R.id.tv_product_trail;
      TextView tvProductTrail = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTrail == null) {
        break missingId;
      }

      id = R.id.tv_product_trial_follow;
      TextView tvProductTrialFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTrialFollow == null) {
        break missingId;
      }

      id = R.id.tv_product_trial_type;
      TextView tvProductTrialType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTrialType == null) {
        break missingId;
      }

      id = R.id.tv_trial_type;
      TextView tvTrialType = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialType == null) {
        break missingId;
      }

      id = R.id.tv_trial_type_others;
      TextView tvTrialTypeOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialTypeOthers == null) {
        break missingId;
      }

      // All eight views were found; the root is cast to RelativeLayout, and a root of another type
      // throws ClassCastException here.
      return new TrialPolymerizationItemBinding((RelativeLayout) rootView, ivProductContent,
          reOtherLayout, tvLookTrialProduct, tvProductTrail, tvProductTrialFollow, tvProductTrialType,
          tvTrialType, tvTrialTypeOthers);
    }
    // Example: if only tv_trial_type_others is missing, seven lookups pass, id is
    // R.id.tv_trial_type_others at the break, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
