/*
 * Binds the item_subject_text layout: a LinearLayout root holding a NiceImageView, three text
 * views and two image views. inflate builds the view tree and passes its root to bind. bind finds
 * the six children by id in a fixed order and only then calls the private constructor. The first
 * child not found stops the search, and bind throws a NullPointerException naming that id. No
 * field exposes the root; getRoot returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubjectTextItemBinding implements ViewBinding {
  /**
   * The item's root, returned by getRoot and not held by any public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NiceImageView. A view with this id of another class makes the assignment in bind fail
   * with ClassCastException.
   */
  @NonNull
  public final NiceImageView hotImage;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView usedTimesText;

  @NonNull
  public final ImageView coverPic;

  @NonNull
  public final ImageView picRight;

  @NonNull
  public final TextView descText;

  /**
   * Private, so the only way in is bind, which passes views already checked for null.
   */
  private SubjectTextItemBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView hotImage,
      @NonNull TextView subjectText, @NonNull TextView usedTimesText, @NonNull ImageView coverPic,
      @NonNull ImageView picRight, @NonNull TextView descText) {
    this.rootView = rootView;
    this.hotImage = hotImage;
    this.subjectText = subjectText;
    this.usedTimesText = usedTimesText;
    this.coverPic = coverPic;
    this.picRight = picRight;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches afterwards by hand, so bind works on the
    // item root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subject_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectTextItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Example: if iv_cover_pic and tv_desc are both missing, the first three lookups succeed. The
    // break comes with id set to R.id.iv_cover_pic, and only that name appears in the message.
    missingId: {
      id = R.id.id_item_subject_hot_iv;
      NiceImageView hotImage = ViewBindings.findChildViewById(rootView, id);
      if (hotImage == null) {
        break missingId;
      }

      id = R.id.id_item_subject_tv;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.id_item_subject_usedtimes_tv;
      TextView usedTimesText = ViewBindings.findChildViewById(rootView, id);
      if (usedTimesText == null) {
        break missingId;
      }

      id = R.id.iv_cover_pic;
      ImageView coverPic = ViewBindings.findChildViewById(rootView, id);
      if (coverPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_right;
      ImageView picRight = ViewBindings.findChildViewById(rootView, id);
      if (picRight == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a LinearLayout passes all six lookups and
      // then throws ClassCastException.
      return new SubjectTextItemBinding((LinearLayout) rootView, hotImage, subjectText,
          usedTimesText, coverPic, picRight, descText);
    }
    // Every break follows an assignment to id, so this resolves the exact view that was missing
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
