/*
 * Binds the views of the uploadphoto_pop layout to typed public fields: a back ImageView, two
 * TextViews and a HackyViewPager under a FrameLayout root. inflate builds the tree and passes its
 * root to bind. bind finds the four children by ID in a fixed order and returns the binding only
 * when all are present. If any is missing, it throws a NullPointerException naming that view's
 * resource. The fields are final, so a binding keeps the views found at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.android.albumlcc.view.HackyViewPager;

public final class UploadPhotoPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView uploadPhotoBack;

  @NonNull
  public final TextView uploadPhotoDel;

  @NonNull
  public final TextView uploadPhotoNum;

  @NonNull
  public final HackyViewPager uploadPhotoVp;

  private UploadPhotoPopBinding(@NonNull FrameLayout rootView, @NonNull ImageView uploadPhotoBack,
      @NonNull TextView uploadPhotoDel, @NonNull TextView uploadPhotoNum,
      @NonNull HackyViewPager uploadPhotoVp) {
    this.rootView = rootView;
    this.uploadPhotoBack = uploadPhotoBack;
    this.uploadPhotoDel = uploadPhotoDel;
    this.uploadPhotoNum = uploadPhotoNum;
    this.uploadPhotoVp = uploadPhotoVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadPhotoPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadPhotoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without attaching.
    // Attaching is then done explicitly, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.uploadphoto_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPhotoPopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Lookups break to the throw on the first null. If both upload_photo_del and upload_photo_vp
    // are missing, only upload_photo_del is reported.
    missingId: {
      id = R.id.upload_photo_back;
      ImageView uploadPhotoBack = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoBack == null) {
        break missingId;
      }

      id = R.id.upload_photo_del;
      TextView uploadPhotoDel = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoDel == null) {
        break missingId;
      }

      id = R.id.upload_photo_num;
      TextView uploadPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoNum == null) {
        break missingId;
      }

      id = R.id.upload_photo_vp;
      HackyViewPager uploadPhotoVp = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoVp == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // the four lookups have passed.
      return new UploadPhotoPopBinding((FrameLayout) rootView, uploadPhotoBack, uploadPhotoDel,
          uploadPhotoNum, uploadPhotoVp);
    }
    // Converts the failing numeric ID still held in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
