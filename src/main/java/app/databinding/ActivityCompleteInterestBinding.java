/*
 * Wraps the complete-interest activity layout in one object whose final fields give typed access
 * to ten child views, so callers skip repeated lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds the children by id in a fixed order and hands them, with
 * the root, to the private constructor. The first id that cannot be found ends binding with a
 * NullPointerException naming it, so a returned binding never holds a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class ActivityCompleteInterestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other tv fields, this one is typed as a plain View, so the caller must cast it
   * before using any text methods.
   */
  @NonNull
  public final View tvError;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvInterestTitle;

  @NonNull
  public final TextView tvTitleSup;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSkipCur;

  @NonNull
  public final TextView tvSkipTotal;

  @NonNull
  public final RecyclerView interestContent;

  @NonNull
  public final ImageView headBack;

  @NonNull
  public final LinearLayout layoutTitle;

  private ActivityCompleteInterestBinding(@NonNull RelativeLayout rootView, @NonNull View tvError,
      @NonNull TextView tvNext, @NonNull TextView tvInterestTitle, @NonNull TextView tvTitleSup,
      @NonNull TextView tvSkip, @NonNull TextView tvSkipCur, @NonNull TextView tvSkipTotal,
      @NonNull RecyclerView interestContent, @NonNull ImageView headBack,
      @NonNull LinearLayout layoutTitle) {
    this.rootView = rootView;
    this.tvError = tvError;
    this.tvNext = tvNext;
    this.tvInterestTitle = tvInterestTitle;
    this.tvTitleSup = tvTitleSup;
    this.tvSkip = tvSkip;
    this.tvSkipCur = tvSkipCur;
    this.tvSkipTotal = tvSkipTotal;
    this.interestContent = interestContent;
    this.headBack = headBack;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached; the
    // caller must add getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build layout params from that
    // parent, while attaching is left to the check below. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_complete_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so if bind then throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteInterestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each found view falls through to the next lookup; any break skips the return and lands on
    // the error path below, with id still naming the failed lookup. For example, if
    // complete_interest_tv_next is absent, the message names that id even when later ids are
    // missing as well.
    missingId: {
      id = R.id.complete_interest_tv_error;
      View tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.complete_interest_tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.complete_interest_tv_title;
      TextView tvInterestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestTitle == null) {
        break missingId;
      }

      id = R.id.complete_interest_tv_title_sup;
      TextView tvTitleSup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSup == null) {
        break missingId;
      }

      id = R.id.complete_tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.complete_tv_skip_cur;
      TextView tvSkipCur = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipCur == null) {
        break missingId;
      }

      id = R.id.complete_tv_skip_total;
      TextView tvSkipTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTotal == null) {
        break missingId;
      }

      id = R.id.gv_interest_content;
      RecyclerView interestContent = ViewBindings.findChildViewById(rootView, id);
      if (interestContent == null) {
        break missingId;
      }

      id = R.id.head_view_back;
      ImageView headBack = ViewBindings.findChildViewById(rootView, id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new ActivityCompleteInterestBinding((RelativeLayout) rootView, tvError, tvNext,
          tvInterestTitle, tvTitleSup, tvSkip, tvSkipCur, tvSkipTotal, interestContent, headBack,
          layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
