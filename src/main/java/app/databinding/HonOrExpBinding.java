/*
 * Inflates or wraps the activity_hon_or_exp view tree, whose root is a ConstraintLayout, and holds
 * references to its eight required children, one of which is itself wrapped in a nested
 * HeadViewBinding. inflate builds the tree and passes it to bind; bind looks up each child by id
 * in a fixed order and either returns a fully populated binding or throws for the first id it
 * cannot find. Fields are final, so a binding instance reflects the tree it was built from and is
 * never rebound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HonOrExpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout createLayout1;

  @NonNull
  public final LinearLayout createLayout2;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HeadViewBinding topView;

  @NonNull
  public final TextView createLabel1;

  @NonNull
  public final TextView createLabel2;

  @NonNull
  public final TextView emptyMessage;

  private HonOrExpBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout createLayout1,
      @NonNull LinearLayout createLayout2, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull HeadViewBinding topView,
      @NonNull TextView createLabel1, @NonNull TextView createLabel2,
      @NonNull TextView emptyMessage) {
    this.root = root;
    this.createLayout1 = createLayout1;
    this.createLayout2 = createLayout2;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.topView = topView;
    this.createLabel1 = createLabel1;
    this.createLabel2 = createLabel2;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HonOrExpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HonOrExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false lets the root take layout params from the
    // parent while attaching stays under this method's control; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_hon_or_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HonOrExpBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      // Each id is assigned to id before its lookup so that, on a break, id still holds the one
      // that failed; with two missing children only the earlier one in this order is reported.
      id = R.id.ll_create_button1;
      LinearLayout createLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (createLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_create_button2;
      LinearLayout createLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (createLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Fetched as a plain View with no cast because it is handed to HeadViewBinding.bind, and the
      // field stores that nested binding rather than the view.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      HeadViewBinding binding_topView = HeadViewBinding.bind(topView);

      id = R.id.tv_create_button1;
      TextView createLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_create_button2;
      TextView createLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      return new HonOrExpBinding((ConstraintLayout) rootView, createLayout1, createLayout2,
          emptyLayout, recyclerView, binding_topView, createLabel1, createLabel2,
          emptyMessage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
