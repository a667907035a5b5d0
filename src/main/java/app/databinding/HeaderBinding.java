/*
 * Binds the include_header_54 layout, whose ids all carry the header_54_ prefix, to a holder of
 * two CircleImageViews, two TextViews and a LinearLayout. Inflation goes through bind, which looks
 * the children up in a fixed order and either builds the holder or throws naming the first absent
 * id. bind also works on a header already placed inside another layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

public final class HeaderBinding implements ViewBinding {
  /**
   * Root of the header; bind casts the given view to RelativeLayout, so the header's top element
   * must be of that type.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final CircleImageView iconImg;

  @NonNull
  public final TextView infoTv;

  /**
   * The view with id header_54_ll must be a LinearLayout, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView nameTv;

  private HeaderBinding(@NonNull RelativeLayout root, @NonNull CircleImageView headerImg,
      @NonNull CircleImageView iconImg, @NonNull TextView infoTv, @NonNull LinearLayout llHeader,
      @NonNull TextView nameTv) {
    this.root = root;
    this.headerImg = headerImg;
    this.iconImg = iconImg;
    this.infoTv = infoTv;
    this.llHeader = llHeader;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and gets no layout params from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_header_54, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header_54_header_img;
      CircleImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.header_54_icon_img;
      CircleImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.header_54_info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.header_54_ll;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.header_54_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new HeaderBinding((RelativeLayout) rootView, headerImg, iconImg, infoTv, llHeader,
          nameTv);
    }
    // If header_54_info_tv is missing, id still holds its value here, so the message ends with
    // that resource's full name and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
