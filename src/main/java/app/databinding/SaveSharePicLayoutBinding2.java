/*
 * Gives typed access to the views of the share-picture layout, whose root is a RelativeLayout;
 * this includes a nested head view wrapped in its own HeadViewBinding. inflate creates the layout
 * from save_share_pic_layout, optionally adds it to a parent and passes the root to bind. bind
 * first finds the nested head view and hands it to HeadViewBinding.bind, then exposes the root
 * itself as container. It then looks up six more child views by ID, throwing on the first that is
 * absent. The resulting binding keeps every reference in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SaveSharePicLayoutBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the HeadViewBinding built from the view with ID myeditor_headview. That nested layout's
   * views are reached through this object, not through fields here.
   */
  @NonNull
  public final HeadViewBinding myEditorHead;

  /**
   * The same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView shareCode;

  @NonNull
  public final CircleImageView shareHeader;

  /**
   * Filled from the view with ID share_header_fr.
   */
  @NonNull
  public final FrameLayout shareHeaderFrame;

  @NonNull
  public final TextView shareName;

  @NonNull
  public final RelativeLayout sharePic;

  @NonNull
  public final TextView sharePicSave;

  private SaveSharePicLayoutBinding2(@NonNull RelativeLayout rootView,
      @NonNull HeadViewBinding myEditorHead, @NonNull RelativeLayout container,
      @NonNull ImageView shareCode, @NonNull CircleImageView shareHeader,
      @NonNull FrameLayout shareHeaderFrame, @NonNull TextView shareName,
      @NonNull RelativeLayout sharePic, @NonNull TextView sharePicSave) {
    this.rootView = rootView;
    this.myEditorHead = myEditorHead;
    this.container = container;
    this.shareCode = shareCode;
    this.shareHeader = shareHeader;
    this.shareHeaderFrame = shareHeaderFrame;
    this.shareName = shareName;
    this.sharePic = sharePic;
    this.sharePicSave = sharePicSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveSharePicLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root stays detached and gets no layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveSharePicLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and only then added with addView when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.save_share_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveSharePicLayoutBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myeditor_headview;
      // Looked up as a plain View because only HeadViewBinding needs its inner structure.
      View myeditorHeadview = ViewBindings.findChildViewById(rootView, id);
      if (myeditorHeadview == null) {
        break missingId;
      }
      // The nested layout is bound before the remaining lookups. Any failure inside
      // HeadViewBinding.bind therefore surfaces before those views are checked.
      HeadViewBinding myEditorHead = HeadViewBinding.bind(myeditorHeadview);

      // Casting at this point means a root that is not a RelativeLayout throws ClassCastException
      // after the head view is bound but before share_code is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.share_code;
      ImageView shareCode = ViewBindings.findChildViewById(rootView, id);
      if (shareCode == null) {
        break missingId;
      }

      id = R.id.share_header;
      CircleImageView shareHeader = ViewBindings.findChildViewById(rootView, id);
      if (shareHeader == null) {
        break missingId;
      }

      id = R.id.share_header_fr;
      FrameLayout shareHeaderFr = ViewBindings.findChildViewById(rootView, id);
      if (shareHeaderFr == null) {
        break missingId;
      }

      id = R.id.share_name;
      TextView shareName = ViewBindings.findChildViewById(rootView, id);
      if (shareName == null) {
        break missingId;
      }

      id = R.id.share_pic;
      RelativeLayout sharePic = ViewBindings.findChildViewById(rootView, id);
      if (sharePic == null) {
        break missingId;
      }

      id = R.id.share_pic_save;
      TextView sharePicSave = ViewBindings.findChildViewById(rootView, id);
      if (sharePicSave == null) {
        break missingId;
      }

      return new SaveSharePicLayoutBinding2((RelativeLayout) rootView, myEditorHead, container,
          shareCode, shareHeader, shareHeaderFr, shareName, sharePic, sharePicSave);
    }
    // Holds the name of the first missing ID, which goes into the exception message. For example,
    // it is share_pic_save if every other view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
