/*
 * Binds dialog_trial_selected: an ImageView, a LinearLayout header and three TextViews under a
 * RelativeLayout root. Both inflate overloads lead to bind, which can also be used on a tree
 * inflated elsewhere. bind resolves the five IDs in order, fails at the first missing one with a
 * NullPointerException naming it, and casts the root to RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class TrialDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final TextView nameText;

  /**
   * Looked up by the bare ID yes; the assignment to a TextView variable casts the found view, so a
   * view of an unrelated class under that ID throws ClassCastException.
   */
  @NonNull
  public final TextView yesText;

  private TrialDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout header, @NonNull TextView finishText, @NonNull TextView nameText,
      @NonNull TextView yesText) {
    this.rootView = rootView;
    this.image = image;
    this.header = header;
    this.finishText = finishText;
    this.nameText = nameText;
    this.yesText = yesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation; the addView below is the only
    // attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trial_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is assigned before its search, so a break leaves id on the view that was not found
    // and the lookups after it are skipped.
    missingId: {
      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      return new TrialDialogBinding((RelativeLayout) rootView, image, header, finishText, nameText,
          yesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
