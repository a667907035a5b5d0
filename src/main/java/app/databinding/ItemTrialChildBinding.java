/*
 * Holds typed references to the six children of one inflated layout rooted at a RelativeLayout.
 * inflate builds the tree and passes its root to bind. bind finds each child by id in a fixed
 * order and calls the private constructor only when all six are present. The first absent id ends
 * in a NullPointerException naming it.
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
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTrialChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View, so its lookup accepts any view class under bg_layout.
   */
  @NonNull
  public final View bgLayout;

  /**
   * Must be a NiceImageView in the layout, because the lookup casts to this type on assignment.
   */
  @NonNull
  public final NiceImageView idImgIv;

  @NonNull
  public final TextView idItemTitle;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind passes only views it has already checked for null.
   */
  private ItemTrialChildBinding(@NonNull RelativeLayout rootView, @NonNull View bgLayout,
      @NonNull NiceImageView idImgIv, @NonNull TextView idItemTitle, @NonNull ImageView ivSelect,
      @NonNull LinearLayout layoutName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.idImgIv = idImgIv;
    this.idItemTitle = idItemTitle;
    this.ivSelect = ivSelect;
    this.layoutName = layoutName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrialChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrialChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root for bind. When attachToParent is true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trial_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrialChildBinding bind(@NonNull View rootView) {
    // Every required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bg_layout;
      View bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.id_img_iv;
      NiceImageView idImgIv = ViewBindings.findChildViewById(rootView, id);
      if (idImgIv == null) {
        break missingId;
      }

      id = R.id.id_item_title;
      TextView idItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (idItemTitle == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All six lookups succeeded. The last check is that the root really is a RelativeLayout,
      // otherwise ClassCastException is thrown.
      return new ItemTrialChildBinding((RelativeLayout) rootView, bgLayout, idImgIv, idItemTitle,
          ivSelect, layoutName, tvName);
    }
    // If bg_layout and id_img_iv resolve but id_item_title does not, id holds id_item_title and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
