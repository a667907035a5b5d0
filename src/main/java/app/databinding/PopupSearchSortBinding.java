/*
 * Gives typed access to the four sort options of the search-sort popup layout, whose root is a
 * LinearLayout. inflate creates the layout, optionally adds it to a parent and passes the root to
 * bind. bind finds the four text views by ID in a fixed order and throws on the first one missing.
 * No listeners or text are set here; callers work with the exposed fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupSearchSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvMostCollect;

  @NonNull
  public final TextView tvMostLike;

  @NonNull
  public final TextView tvNewest;

  private PopupSearchSortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvComprehensive, @NonNull TextView tvMostCollect,
      @NonNull TextView tvMostLike, @NonNull TextView tvNewest) {
    this.rootView = rootView;
    this.tvComprehensive = tvComprehensive;
    this.tvMostCollect = tvMostCollect;
    this.tvMostLike = tvMostLike;
    this.tvNewest = tvNewest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSearchSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_search_sort, parent, false);
    // If attachToParent is true and parent is null, the call fails at addView, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSearchSortBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. For example, if tv_most_like is missing after the first two
    // succeed, the thrown message names tv_most_like.
    int id;
    missingId: {
      id = R.id.tv_comprehensive;
      TextView tvComprehensive = ViewBindings.findChildViewById(rootView, id);
      if (tvComprehensive == null) {
        break missingId;
      }

      id = R.id.tv_most_collect;
      TextView tvMostCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvMostCollect == null) {
        break missingId;
      }

      id = R.id.tv_most_like;
      TextView tvMostLike = ViewBindings.findChildViewById(rootView, id);
      if (tvMostLike == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      TextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups pass. Any other root type
      // throws ClassCastException.
      return new PopupSearchSortBinding((LinearLayout) rootView, tvComprehensive, tvMostCollect,
          tvMostLike, tvNewest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
