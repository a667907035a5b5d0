/*
 * Wraps one inflated row layout so callers reach its round image, two icons and two labels through
 * typed fields instead of id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind is the only place a binding is constructed, and it checks each required child so it
 * throws before any field can be used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTrialUserDetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivAuthIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemTrialUserDetBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView img,
      @NonNull ImageView ivAttention, @NonNull ImageView ivAuthIcon, @NonNull RelativeLayout container,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.ivAttention = ivAttention;
    this.ivAuthIcon = ivAuthIcon;
    this.container = container;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrialUserDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrialUserDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps the new
    // view detached so the addView below is the only attach.
    View root = inflater.inflate(R.layout.item_trial_user_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrialUserDetBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing child in
    // check order: img, iv_attention, iv_auth_icon, tv_name, tv_title.
    missingId: {
      id = R.id.img;
      CircleImageView img = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      ImageView ivAttention = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon;
      ImageView ivAuthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAuthIcon == null) {
        break missingId;
      }

      // The root itself serves as container, so it needs no lookup and no null check; a root that
      // is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // container is passed twice, so getRoot() and the container field return the same object.
      return new ItemTrialUserDetBinding(container, img, ivAttention, ivAuthIcon, container,
          tvName, tvTitle);
    }
    // Reached only through a break; the message gives the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
