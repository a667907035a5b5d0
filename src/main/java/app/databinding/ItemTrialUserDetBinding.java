package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import d0.c_2;
import d0.d_2;

/**
 * Holds the views of R.layout.item_trial_user_det. Every field is set once in the constructor and
 * is never null after bind returns.
 */
public final class ItemTrialUserDetBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final CircleImageView img;

  @l0_2
  public final ImageView ivAttention;

  @l0_2
  public final ImageView ivAuthIcon;

  /**
   * Same object as rootView, because bind passes the root as both arguments.
   */
  @l0_2
  public final RelativeLayout container;

  @l0_2
  public final TextView tvName;

  @l0_2
  public final TextView tvTitle;

  private ItemTrialUserDetBinding(@l0_2 RelativeLayout rootView, @l0_2 CircleImageView img,
      @l0_2 ImageView ivAttention, @l0_2 ImageView ivAuthIcon, @l0_2 RelativeLayout container,
      @l0_2 TextView tvName, @l0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.ivAttention = ivAttention;
    this.ivAuthIcon = ivAuthIcon;
    this.container = container;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ItemTrialUserDetBinding inflate(@l0_2 LayoutInflater inflater) {
    // Passing a null parent with attachToParent false is the only combination that is valid
    // without a parent.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ItemTrialUserDetBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, and addView is called separately. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_trial_user_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemTrialUserDetBinding bind(@l0_2 View rootView) {
    int id;
    // The labelled block ends at the first missing view. The id variable still holds that view's
    // id, so the error message can name it.
    missingId: {
      id = R.id.img;
      CircleImageView img = (CircleImageView) d_2.a(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      ImageView ivAttention = (ImageView) d_2.a(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon;
      ImageView ivAuthIcon = (ImageView) d_2.a(rootView, id);
      if (ivAuthIcon == null) {
        break missingId;
      }

      // This cast is not checked against an id. The root must itself be a RelativeLayout, or a
      // ClassCastException is thrown instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) d_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTrialUserDetBinding(container, img, ivAttention, ivAuthIcon, container,
          tvName, tvTitle);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
