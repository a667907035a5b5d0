/*
 * Binds a bottom popup layout with a LinearLayout root. The root holds a RecyclerView, three text
 * views and three plain views. Both inflate overloads end in bind, which checks seven ids in turn.
 * It either builds the binding from all of them or throws naming the first missing one.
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

public final class PopupwindowUserShareBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvSharePlatforms;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReport;

  /**
   * The three plain views are kept as View, so bind needs no cast for them and any widget type
   * under those ids is accepted.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  /**
   * Private, so instances only come from bind after every lookup has returned non-null.
   */
  private PopupwindowUserShareBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvSharePlatforms, @NonNull TextView tvBlock,
      @NonNull TextView tvCancel, @NonNull TextView tvReport, @NonNull View viewOne,
      @NonNull View viewTwo, @NonNull View viewThree) {
    this.rootView = rootView;
    this.rlvSharePlatforms = rlvSharePlatforms;
    this.tvBlock = tvBlock;
    this.tvCancel = tvCancel;
    this.tvReport = tvReport;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowUserShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowUserShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here unless attachToParent is true. A null parent gives the root no
    // parent-based layout params.
    View root = inflater.inflate(R.layout.popupwindow_user_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowUserShareBottomBinding bind(@NonNull View rootView) {
    int id;
    // Check order decides which id is reported when several are missing. The RecyclerView is
    // checked first, so if it and the cancel text are both absent, only the RecyclerView's id
    // reaches the message.
    missingId: {
      id = R.id.rlv_share_platforms;
      RecyclerView rlvSharePlatforms = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlvSharePlatforms == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.view;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view1;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.view2;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout whose top element is another type fails
      // here with ClassCastException.
      return new PopupwindowUserShareBottomBinding((LinearLayout) rootView, rlvSharePlatforms,
          tvBlock, tvCancel, tvReport, viewOne, viewTwo, viewThree);
    }
    // Converts the saved id into its resource name so the message identifies the layout entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
