/*
 * Binds the activity_complete_career layout to typed fields, so callers reach each of its 24
 * required child views without doing their own id lookups. Callers get a binding in one of two
 * ways: from either inflate overload, both of which end in bind, or by passing an already inflated
 * root straight to bind. bind resolves every required id under the root and throws if any is
 * absent, so a returned binding has every field set. It then builds the holder through the private
 * constructor. getRoot hands back the LinearLayout root for use as a content view or for adding to
 * a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view. Every field is final and assigned once in the
 * constructor, so a binding keeps pointing at the same views for its whole life.
 */
public final class CompleteCareerBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot. bind casts the passed
   * root to LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so without a cast only TextView methods are reachable, whatever subclass
   * the layout declares for this id.
   */
  @NonNull
  public final TextView etCaixi;

  @NonNull
  public final TextView etDuty;

  @NonNull
  public final TextView etIntro;

  @NonNull
  public final TextView etLocation;

  @NonNull
  public final TextView etTime;

  @NonNull
  public final TextView etUnite;

  /**
   * Holds a LinearLayout found under the complete_career_rl_time id. Its type is fixed by the
   * implicit cast at the lookup in bind, so a different container type in the layout surfaces as
   * ClassCastException there.
   */
  @NonNull
  public final LinearLayout rlTime;

  @NonNull
  public final TextView tvCaixi;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSup;

  @NonNull
  public final TextView tvUnite;

  /**
   * Looked up by complete_tv_skip, the only TextView id here without the complete_career prefix,
   * so a search or rename by that prefix will not reach it.
   */
  @NonNull
  public final TextView tvSkip;

  /**
   * Looked up by head_view_back, which carries no layout-specific prefix. The lookup returns the
   * first view with that id found under the root, so a duplicate id elsewhere in the subtree could
   * be the one bound.
   */
  @NonNull
  public final ImageView headViewBack;

  @NonNull
  public final LinearLayout layoutCaixi;

  @NonNull
  public final LinearLayout layoutDuty;

  @NonNull
  public final LinearLayout layoutIntro;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutUnite;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores each reference as given, without further checks.
   */
  private CompleteCareerBinding(@NonNull LinearLayout rootView, @NonNull TextView etCaixi,
      @NonNull TextView etDuty, @NonNull TextView etIntro, @NonNull TextView etLocation,
      @NonNull TextView etTime, @NonNull TextView etUnite, @NonNull LinearLayout rlTime,
      @NonNull TextView tvCaixi, @NonNull TextView tvDuty, @NonNull TextView tvIntro,
      @NonNull TextView tvLocation, @NonNull TextView tvNext, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleSup, @NonNull TextView tvUnite,
      @NonNull TextView tvSkip, @NonNull ImageView headViewBack, @NonNull LinearLayout layoutCaixi,
      @NonNull LinearLayout layoutDuty, @NonNull LinearLayout layoutIntro,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout layoutUnite) {
    this.rootView = rootView;
    this.etCaixi = etCaixi;
    this.etDuty = etDuty;
    this.etIntro = etIntro;
    this.etLocation = etLocation;
    this.etTime = etTime;
    this.etUnite = etUnite;
    this.rlTime = rlTime;
    this.tvCaixi = tvCaixi;
    this.tvDuty = tvDuty;
    this.tvIntro = tvIntro;
    this.tvLocation = tvLocation;
    this.tvNext = tvNext;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleSup = tvTitleSup;
    this.tvUnite = tvUnite;
    this.tvSkip = tvSkip;
    this.headViewBack = headViewBack;
    this.layoutCaixi = layoutCaixi;
    this.layoutDuty = layoutDuty;
    this.layoutIntro = layoutIntro;
    this.layoutLocation = layoutLocation;
    this.layoutTitle = layoutTitle;
    this.layoutUnite = layoutUnite;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, with the return type narrowed from View
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches. With no parent the inflater builds no LayoutParams
   * from the root's layout_ attributes.
   */
  @NonNull
  public static CompleteCareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build LayoutParams, and always with false. The
   * root is added separately when attachToParent is true, and in that case parent must be non-null
   * or addView throws NullPointerException.
   */
  @NonNull
  public static CompleteCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complete_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads route through bind, so they share its id checks and its failure
    // behaviour.
    return bind(root);
  }

  /**
   * Resolves the 24 ids in a fixed order and assigns id just before each lookup, so a break leaves
   * id naming the view that was missing. For example, if complete_career_et_duty is absent, the
   * first lookup succeeds, id holds that id's value at the break, and the exception text is
   * Missing required view with ID: followed by its full resource name.
   */
  @NonNull
  public static CompleteCareerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides only which id is reported when several are missing: the first
    // absent one in this sequence wins.
    missingId: {
      id = R.id.complete_career_et_caixi;
      TextView etCaixi = ViewBindings.findChildViewById(rootView, id);
      if (etCaixi == null) {
        break missingId;
      }

      id = R.id.complete_career_et_duty;
      TextView etDuty = ViewBindings.findChildViewById(rootView, id);
      if (etDuty == null) {
        break missingId;
      }

      id = R.id.complete_career_et_intro;
      TextView etIntro = ViewBindings.findChildViewById(rootView, id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.complete_career_et_location;
      TextView etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.complete_career_et_time;
      TextView etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.complete_career_et_unite;
      TextView etUnite = ViewBindings.findChildViewById(rootView, id);
      if (etUnite == null) {
        break missingId;
      }

      id = R.id.complete_career_rl_time;
      LinearLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.complete_career_tv_caixi;
      TextView tvCaixi = ViewBindings.findChildViewById(rootView, id);
      if (tvCaixi == null) {
        break missingId;
      }

      id = R.id.complete_career_tv_duty;
      TextView tvDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.complete_career_tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.complete_career_tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.complete_career_tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.complete_career_tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.complete_career_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.complete_career_tv_title_sup;
      TextView tvTitleSup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSup == null) {
        break missingId;
      }

      id = R.id.complete_career_tv_unite;
      TextView tvUnite = ViewBindings.findChildViewById(rootView, id);
      if (tvUnite == null) {
        break missingId;
      }

      id = R.id.complete_tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.head_view_back;
      ImageView headViewBack = ViewBindings.findChildViewById(rootView, id);
      if (headViewBack == null) {
        break missingId;
      }

      id = R.id.layout_caixi;
      LinearLayout layoutCaixi = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaixi == null) {
        break missingId;
      }

      id = R.id.layout_duty;
      LinearLayout layoutDuty = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuty == null) {
        break missingId;
      }

      id = R.id.layout_intro;
      LinearLayout layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_unite;
      LinearLayout layoutUnite = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnite == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded, so a missing
      // child is reported before any ClassCastException from a wrong root type.
      return new CompleteCareerBinding((LinearLayout) rootView, etCaixi, etDuty, etIntro, etLocation,
          etTime, etUnite, rlTime, tvCaixi, tvDuty, tvIntro, tvLocation, tvNext, tvTime, tvTitle,
          tvTitleSup, tvUnite, tvSkip, headViewBack, layoutCaixi, layoutDuty, layoutIntro,
          layoutLocation, layoutTitle, layoutUnite);
    }
    // getResourceName gives the package:type/entry form of the id. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return of bind true for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
