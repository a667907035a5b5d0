/*
 * Binds a square grid item layout holding three image views. inflate creates the view tree and
 * hands it to bind. bind resolves food_img_complete, iv_gride_lable and iv_live_go in that order
 * and throws a NullPointerException naming the first one absent. Only after all three are found is
 * the root cast to SquareRelativeLayout.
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

/**
 * Fields are set once in the private constructor, which is reached only through bind.
 */
public final class InflateLatesItem2Binding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout root;

  @NonNull
  public final ImageView foodImgComplete;

  @NonNull
  public final ImageView ivGrideLable;

  @NonNull
  public final ImageView ivLiveGo;

  private InflateLatesItem2Binding(@NonNull SquareRelativeLayout root,
      @NonNull ImageView foodImgComplete, @NonNull ImageView ivGrideLable,
      @NonNull ImageView ivLiveGo) {
    this.root = root;
    this.foodImgComplete = foodImgComplete;
    this.ivGrideLable = ivGrideLable;
    this.ivLiveGo = ivLiveGo;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static InflateLatesItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateLatesItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters; the root joins it only when attachToParent
    // is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.inflate_lates_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateLatesItem2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // If iv_gride_lable and iv_live_go are both missing, the message names iv_gride_lable,
      // because the checks stop at the first failure.
      id = R.id.food_img_complete;
      ImageView foodImgComplete = ViewBindings.findChildViewById(rootView, id);
      if (foodImgComplete == null) {
        break missingId;
      }

      id = R.id.iv_gride_lable;
      ImageView ivGrideLable = ViewBindings.findChildViewById(rootView, id);
      if (ivGrideLable == null) {
        break missingId;
      }

      id = R.id.iv_live_go;
      ImageView ivLiveGo = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGo == null) {
        break missingId;
      }

      // A root of another type passes every lookup and then fails here with ClassCastException.
      return new InflateLatesItem2Binding((SquareRelativeLayout) rootView, foodImgComplete,
          ivGrideLable, ivLiveGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
