/*
 * Binds the layout_interest_content_item layout, a RelativeLayout root holding a check box, an
 * image, a foreground image and a description. The inflate overloads lead to bind, which looks up
 * the four children in a fixed order and builds the binding only when all four are found. When a
 * child is missing, bind throws a NullPointerException naming the first id that failed, so ids and
 * view types here must match the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

public final class LayoutInterestContentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Comes from id iv_check and must be a CheckBox, even though that id starts like the image ids.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final NiceImageView interestImage;

  /**
   * Comes from id iv_interest_content_item_foreground; interestImage comes from
   * iv_interest_content_item.
   */
  @NonNull
  public final ImageView foreground;

  @NonNull
  public final TextView desc;

  private LayoutInterestContentItemBinding(@NonNull RelativeLayout root,
      @NonNull CheckBox checkBox, @NonNull NiceImageView interestImage,
      @NonNull ImageView foreground, @NonNull TextView desc) {
    this.root = root;
    this.checkBox = checkBox;
    this.interestImage = interestImage;
    this.foreground = foreground;
    this.desc = desc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutInterestContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterestContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind sees this root; parent only supplies layout params
    // unless attachToParent adds the root afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_interest_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterestContentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both iv_check and tv_interest_content_desc are missing,
      // the error names iv_check.
      id = R.id.iv_check;
      CheckBox ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_interest_content_item;
      NiceImageView ivInterestContentItem = ViewBindings.findChildViewById(rootView, id);
      if (ivInterestContentItem == null) {
        break missingId;
      }

      id = R.id.iv_interest_content_item_foreground;
      ImageView ivInterestContentItemForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivInterestContentItemForeground == null) {
        break missingId;
      }

      id = R.id.tv_interest_content_desc;
      TextView tvInterestContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestContentDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutInterestContentItemBinding((RelativeLayout) rootView, ivCheck,
          ivInterestContentItem, ivInterestContentItemForeground, tvInterestContentDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
