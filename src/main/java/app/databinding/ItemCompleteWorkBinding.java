/*
 * Binds the item_complete_work layout's four ImageView children under a SquareRelativeLayout root
 * from an imported library. The inflate methods pass the new root to bind. bind looks up each
 * child in order and throws, naming the first missing ID, unless all four exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.android.albumlcc.view.SquareRelativeLayout;

public final class ItemCompleteWorkBinding implements ViewBinding {
  /**
   * The root type comes from an imported library, and getRoot returns it as that type.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView imgCompleteComplete;

  @NonNull
  public final ImageView imgCompleteLiveGo;

  @NonNull
  public final ImageView imgCompletePic;

  @NonNull
  public final ImageView imgCompleteSelect;

  private ItemCompleteWorkBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView imgCompleteComplete, @NonNull ImageView imgCompleteLiveGo,
      @NonNull ImageView imgCompletePic, @NonNull ImageView imgCompleteSelect) {
    this.rootView = rootView;
    this.imgCompleteComplete = imgCompleteComplete;
    this.imgCompleteLiveGo = imgCompleteLiveGo;
    this.imgCompletePic = imgCompletePic;
    this.imgCompleteSelect = imgCompleteSelect;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompleteWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompleteWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item's own root is returned; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_complete_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompleteWorkBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched at each step, so after a break it names the missing view.
    missingId: {
      id = R.id.img_complete_complete;
      ImageView imgCompleteComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleteComplete == null) {
        break missingId;
      }

      id = R.id.img_complete_live_go;
      ImageView imgCompleteLiveGo = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleteLiveGo == null) {
        break missingId;
      }

      id = R.id.img_complete_pic;
      ImageView imgCompletePic = ViewBindings.findChildViewById(rootView, id);
      if (imgCompletePic == null) {
        break missingId;
      }

      id = R.id.img_complete_select;
      ImageView imgCompleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleteSelect == null) {
        break missingId;
      }

      // All four lookups passed; the root cast expects a SquareRelativeLayout as the layout's top
      // element.
      return new ItemCompleteWorkBinding((SquareRelativeLayout) rootView, imgCompleteComplete,
          imgCompleteLiveGo, imgCompletePic, imgCompleteSelect);
    }
    // The resource name of the failed ID, in the form package:id/name, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
