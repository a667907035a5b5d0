/*
 * Builds a typed holder for the layout_rv_footview_mine_center layout: a ConstraintLayout root
 * with one required LinearLayout child. inflate creates the tree from the resource, optionally
 * adds it to a parent, and calls bind. bind finds the child by id and either returns a complete
 * binding or throws a NullPointerException that names the id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class LayoutRvFootviewMineCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llChatTo7;

  private LayoutRvFootviewMineCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llChatTo7) {
    this.rootView = rootView;
    this.llChatTo7 = llChatTo7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvFootviewMineCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvFootviewMineCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; addView below does the attaching
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_rv_footview_mine_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvFootviewMineCenterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name below.
    int id;
    missingId: {
      // The field name llChatTo7 comes from the id ll_chat_to_7, so search the layout by that id
      // when tracing a failure.
      id = R.id.ll_chat_to_7;
      LinearLayout llChatTo7 = ViewBindings.findChildViewById(rootView, id);
      if (llChatTo7 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new LayoutRvFootviewMineCenterBinding((ConstraintLayout) rootView, llChatTo7);
    }
    // With the child absent, id is still R.id.ll_chat_to_7, so the message ends with
    // ":id/ll_chat_to_7".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
