/*
 * Binds a row of count blocks (attention, credits, fans, zan) so callers can set each number,
 * label and marker without searching the view tree. inflate creates the layout and passes its root
 * to bind. bind looks up twelve required children in a fixed order and builds the binding only
 * when all are present. The first absent id in that order becomes a NullPointerException message,
 * so an instance never holds a null field.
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

public final class LayoutAttentionFansZanCountBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout. It is returned by getRoot and not exposed as a field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four LinearLayout fields are found by id anywhere under the root. bind checks only that
   * each exists, not how it nests with the text views.
   */
  @NonNull
  public final LinearLayout llAttentionCount;

  @NonNull
  public final LinearLayout llCredits;

  @NonNull
  public final LinearLayout llFansCount;

  @NonNull
  public final LinearLayout llZanCount;

  @NonNull
  public final TextView tvAttentionCount;

  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFansText;

  @NonNull
  public final TextView tvZanCount;

  @NonNull
  public final TextView tvZanText;

  /**
   * vCreditsLine and viewFansCountRedDot are typed as plain View, so callers get only the View
   * API, such as visibility, on them.
   */
  @NonNull
  public final View vCreditsLine;

  @NonNull
  public final View viewFansCountRedDot;

  /**
   * Private, so the only way in is bind, which passes a non-null view for every parameter.
   */
  private LayoutAttentionFansZanCountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAttentionCount, @NonNull LinearLayout llCredits,
      @NonNull LinearLayout llFansCount, @NonNull LinearLayout llZanCount,
      @NonNull TextView tvAttentionCount, @NonNull TextView tvCredits,
      @NonNull TextView tvFansCount, @NonNull TextView tvFansText, @NonNull TextView tvZanCount,
      @NonNull TextView tvZanText, @NonNull View vCreditsLine, @NonNull View viewFansCountRedDot) {
    this.rootView = rootView;
    this.llAttentionCount = llAttentionCount;
    this.llCredits = llCredits;
    this.llFansCount = llFansCount;
    this.llZanCount = llZanCount;
    this.tvAttentionCount = tvAttentionCount;
    this.tvCredits = tvCredits;
    this.tvFansCount = tvFansCount;
    this.tvFansText = tvFansText;
    this.tvZanCount = tvZanCount;
    this.tvZanText = tvZanText;
    this.vCreditsLine = vCreditsLine;
    this.viewFansCountRedDot = viewFansCountRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttentionFansZanCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttentionFansZanCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a parent can supply layout parameters. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_attention_fans_zan_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttentionFansZanCountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.ll_attention_count;
      LinearLayout llAttentionCount = ViewBindings.findChildViewById(rootView, id);
      if (llAttentionCount == null) {
        break missingId;
      }

      id = R.id.ll_credits;
      LinearLayout llCredits = ViewBindings.findChildViewById(rootView, id);
      if (llCredits == null) {
        break missingId;
      }

      id = R.id.ll_fans_count;
      LinearLayout llFansCount = ViewBindings.findChildViewById(rootView, id);
      if (llFansCount == null) {
        break missingId;
      }

      id = R.id.ll_zan_count;
      LinearLayout llZanCount = ViewBindings.findChildViewById(rootView, id);
      if (llZanCount == null) {
        break missingId;
      }

      id = R.id.tv_attention_count;
      TextView tvAttentionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionCount == null) {
        break missingId;
      }

      id = R.id.tv_credits;
      TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_fans_text;
      TextView tvFansText = ViewBindings.findChildViewById(rootView, id);
      if (tvFansText == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      id = R.id.tv_zan_text;
      TextView tvZanText = ViewBindings.findChildViewById(rootView, id);
      if (tvZanText == null) {
        break missingId;
      }

      id = R.id.v_credits_line;
      // Looked up as a plain View, so any view type with this id passes the check.
      View vCreditsLine = ViewBindings.findChildViewById(rootView, id);
      if (vCreditsLine == null) {
        break missingId;
      }

      id = R.id.view_fans_count_red_dot;
      View viewFansCountRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewFansCountRedDot == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Another root type throws ClassCastException here
      // rather than the missing-id exception.
      return new LayoutAttentionFansZanCountBinding((LinearLayout) rootView, llAttentionCount,
          llCredits, llFansCount, llZanCount, tvAttentionCount, tvCredits, tvFansCount, tvFansText,
          tvZanCount, tvZanText, vCreditsLine, viewFansCountRedDot);
    }
    // The lookup order decides the message. If tv_credits and tv_zan_text are both absent, the
    // tv_credits check breaks first, so id names tv_credits and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
