/*
 * Binds the product_trial_layout_item_five layout, a LinearLayout with one RecyclerView and three
 * TextViews, to final fields. inflate creates the tree and hands it to bind. bind checks the
 * RecyclerView first, then the three texts, and builds the binding only when all four exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductTrialItemFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The field is recyclerComment, but it is bound to the ID id_recyclerview_comment, so the field
   * name and the layout ID differ.
   */
  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final TextView tvNoApplying;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitleFiveApply;

  /**
   * Private; bind is its only caller and passes views it has already found non-null.
   */
  private ProductTrialItemFiveBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerComment, @NonNull TextView tvNoApplying,
      @NonNull TextView tvNoData, @NonNull TextView tvTitleFiveApply) {
    this.root = root;
    this.recyclerComment = recyclerComment;
    this.tvNoApplying = tvNoApplying;
    this.tvNoData = tvNoData;
    this.tvTitleFiveApply = tvTitleFiveApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductTrialItemFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTrialItemFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens afterwards and
    // requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.product_trial_layout_item_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTrialItemFiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The generic lookup result is cast to RecyclerView at assignment, so a view of another
      // class under this ID throws ClassCastException rather than being reported as missing.
      RecyclerView recyclerComment = ViewBindings.findChildViewById(rootView, R.id.id_recyclerview_comment);
      if (recyclerComment == null) {
        id = R.id.id_recyclerview_comment;
        break missingId;
      }

      TextView tvNoApplying = ViewBindings.findChildViewById(rootView, R.id.tv_no_applying);
      if (tvNoApplying == null) {
        id = R.id.tv_no_applying;
        break missingId;
      }

      TextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tv_no_data);
      if (tvNoData == null) {
        id = R.id.tv_no_data;
        break missingId;
      }

      TextView tvTitleFiveApply = ViewBindings.findChildViewById(rootView, R.id.tv_title_five_apply);
      if (tvTitleFiveApply == null) {
        id = R.id.tv_title_five_apply;
        break missingId;
      }

      // Reached only after all four lookups succeed; the unchecked cast requires the layout's root
      // to be a LinearLayout.
      return new ProductTrialItemFiveBinding((LinearLayout) rootView, recyclerComment,
          tvNoApplying, tvNoData, tvTitleFiveApply);
    }
    // For a missing tv_no_data, for example, the message reads "Missing required view with ID: "
    // followed by the package-qualified name ending in id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
