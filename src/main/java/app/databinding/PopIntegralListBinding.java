/*
 * Binds the pop_integral_list layout, whose ConstraintLayout root holds a single required
 * RecyclerView, pop_recycler. Both inflate overloads end in bind, so a view tree from either
 * source is checked the same way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopIntegralListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView popRecycler;

  private PopIntegralListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView popRecycler) {
    this.rootView = rootView;
    this.popRecycler = popRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopIntegralListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIntegralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_integral_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopIntegralListBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labelled block either returns or leaves id at pop_recycler for the
    // error message.
    missingId: {
      id = R.id.pop_recycler;
      RecyclerView popRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PopIntegralListBinding((ConstraintLayout) rootView, popRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
