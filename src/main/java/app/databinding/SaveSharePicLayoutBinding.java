/*
 * Binds the save_share_long_pic_layout layout to a holder whose contentLayout is the LinearLayout
 * root itself. Beneath that root it finds a nested HeadViewBinding and a save TextView. inflate
 * builds the layout and optionally attaches it; bind wraps the head view with HeadViewBinding.bind
 * and throws NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class SaveSharePicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HeadViewBinding myeditorHeadview;

  @NonNull
  public final TextView sharePicSave;

  private SaveSharePicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HeadViewBinding myeditorHeadview,
      @NonNull TextView sharePicSave) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.myeditorHeadview = myeditorHeadview;
    this.sharePicSave = sharePicSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveSharePicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveSharePicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates save_share_long_pic_layout; the parent only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.save_share_long_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveSharePicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root serves as contentLayout; a root that is not a LinearLayout throws
      // ClassCastException here, before any lookup has set id.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.myeditor_headview;
      View myeditorHeadview = ViewBindings.findChildViewById(rootView, id);
      if (myeditorHeadview == null) {
        break missingId;
      }
      // Built before share_pic_save is checked, so a failure inside HeadViewBinding.bind surfaces
      // first.
      HeadViewBinding binding_myeditorHeadview = HeadViewBinding.bind(myeditorHeadview);

      id = R.id.share_pic_save;
      TextView sharePicSave = ViewBindings.findChildViewById(rootView, id);
      if (sharePicSave == null) {
        break missingId;
      }

      return new SaveSharePicLayoutBinding((LinearLayout) rootView, contentLayout,
          binding_myeditorHeadview, sharePicSave);
    }
    // id holds whichever of the two lookups returned null, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
