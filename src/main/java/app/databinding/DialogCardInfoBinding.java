/*
 * Wraps the dialog_card_info layout so callers get its close image and info list as typed fields
 * instead of repeated lookups. Callers either inflate, which builds the view tree and then binds
 * it, or call bind on a tree they already have. Both paths end in bind, which throws if a required
 * view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvInfo;

  /**
   * Private, so every instance comes from bind, which has already found both views.
   */
  private DialogCardInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull RecyclerView rvInfo) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rvInfo = rvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent, while
    // false stops it attaching. Attachment happens only through addView below, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so a missing one can be reported by name
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException instead of
      // the missing-view error.
      return new DialogCardInfoBinding((LinearLayout) rootView, imgClose, rvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with rvInfo absent, id is still R.id.rvInfo here, so the message ends in
    // id/rvInfo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
