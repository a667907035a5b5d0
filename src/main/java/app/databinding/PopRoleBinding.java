/*
 * Binds the views of the poprole layout to typed public fields: a top-arrow ImageView, a
 * LinearLayout and four numbered TextViews under a RelativeLayout root. inflate builds the tree
 * from the layout and passes its root to bind. bind looks up each child by ID in a fixed order and
 * constructs the binding only when all six are present. Otherwise it throws a NullPointerException
 * naming the first missing ID. Fields are final and assigned once, so a binding keeps the views
 * found at bind time.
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

public final class PopRoleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBlackTopArrow;

  @NonNull
  public final LinearLayout layoutPopupItems;

  @NonNull
  public final TextView myeditorChangerolePop1;

  @NonNull
  public final TextView myeditorChangerolePop2;

  @NonNull
  public final TextView myeditorChangerolePop3;

  @NonNull
  public final TextView myeditorChangerolePop4;

  /**
   * The parameter order must match the argument order in bind's constructor call, because several
   * parameters share the TextView type and a swap would still compile.
   */
  private PopRoleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBlackTopArrow,
      @NonNull LinearLayout layoutPopupItems, @NonNull TextView myeditorChangerolePop1,
      @NonNull TextView myeditorChangerolePop2, @NonNull TextView myeditorChangerolePop3,
      @NonNull TextView myeditorChangerolePop4) {
    this.rootView = rootView;
    this.ivBlackTopArrow = ivBlackTopArrow;
    this.layoutPopupItems = layoutPopupItems;
    this.myeditorChangerolePop1 = myeditorChangerolePop1;
    this.myeditorChangerolePop2 = myeditorChangerolePop2;
    this.myeditorChangerolePop3 = myeditorChangerolePop3;
    this.myeditorChangerolePop4 = myeditorChangerolePop4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so that when parent is given it only supplies layout
    // params. The explicit addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.poprole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRoleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The checks run in declaration order and stop at the first null. If the layout lacks both
    // pop_2 and pop_4, only myeditor_changerole_pop_2 is reported.
    missingId: {
      id = R.id.iv_black_top_arrow;
      ImageView ivBlackTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackTopArrow == null) {
        break missingId;
      }

      id = R.id.layout_popup_items;
      LinearLayout layoutPopupItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupItems == null) {
        break missingId;
      }

      id = R.id.myeditor_changerole_pop_1;
      TextView myeditorChangerolePop1 = ViewBindings.findChildViewById(rootView, id);
      if (myeditorChangerolePop1 == null) {
        break missingId;
      }

      id = R.id.myeditor_changerole_pop_2;
      TextView myeditorChangerolePop2 = ViewBindings.findChildViewById(rootView, id);
      if (myeditorChangerolePop2 == null) {
        break missingId;
      }

      id = R.id.myeditor_changerole_pop_3;
      TextView myeditorChangerolePop3 = ViewBindings.findChildViewById(rootView, id);
      if (myeditorChangerolePop3 == null) {
        break missingId;
      }

      id = R.id.myeditor_changerole_pop_4;
      TextView myeditorChangerolePop4 = ViewBindings.findChildViewById(rootView, id);
      if (myeditorChangerolePop4 == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if the bound tree has a
      // different root type.
      return new PopRoleBinding((RelativeLayout) rootView, ivBlackTopArrow, layoutPopupItems,
          myeditorChangerolePop1, myeditorChangerolePop2, myeditorChangerolePop3,
          myeditorChangerolePop4);
    }
    // id still holds the ID of the lookup that failed, and getResourceName converts it to a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
