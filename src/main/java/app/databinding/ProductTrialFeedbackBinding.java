/*
 * Binds a screen rooted at a RelativeLayout that holds an included header, a RecyclerView and a
 * refresh container. inflate builds the tree and passes it to bind. bind casts the root, binds the
 * header include through HeadViewBinding, then finds the list and refresh views. It throws a
 * NullPointerException naming the first absent id. The root is exposed both through getRoot and as
 * container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ProductTrialFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  /**
   * Holds the binding made from the view with id dyanmic_all_head, whose spelling differs from
   * this field's name.
   */
  @NonNull
  public final HeadViewBinding dynamicAllHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private ProductTrialFeedbackBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout container, @NonNull HeadViewBinding dynamicAllHead,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView) {
    this.root = root;
    this.container = container;
    this.dynamicAllHead = dynamicAllHead;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductTrialFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTrialFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_product_trial_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTrialFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // first.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.dyanmic_all_head;
      View dyanmicAllHead = ViewBindings.findChildViewById(rootView, id);
      if (dyanmicAllHead == null) {
        break missingId;
      }
      // The header binding is created before recycler_view is checked, so any failure inside
      // HeadViewBinding.bind comes out ahead of a missing list.
      HeadViewBinding binderdyanmicAllHead = HeadViewBinding.bind(dyanmicAllHead);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // container and the constructor's root argument come from the same rootView, so both fields
      // hold one object.
      return new ProductTrialFeedbackBinding((RelativeLayout) rootView, container,
          binderdyanmicAllHead, recyclerView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
