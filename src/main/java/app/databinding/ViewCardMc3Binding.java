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
import cn.com.brirovan.customview.BaseDragZoomImageView;
import cn.com.brirovan.customview.CircleImageView;
import d0.c_2;
import d0.d_2;

/**
 * Holds the views of view_card_mc3; all thirteen children are required and checked in declaration
 * order.
 */
public final class ViewCardMc3Binding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final ImageView bottomImage;

  @l0_2
  public final CircleImageView cardAvatar;

  @l0_2
  public final ImageView chefImage;

  @l0_2
  public final TextView tvAdviser;

  @l0_2
  public final TextView tvBottom;

  @l0_2
  public final TextView tvCompany;

  @l0_2
  public final TextView tvDate;

  @l0_2
  public final TextView tvHzNum;

  @l0_2
  public final TextView tvName;

  @l0_2
  public final TextView tvScNum;

  @l0_2
  public final TextView tvZpNum;

  @l0_2
  public final View bottomView;

  @l0_2
  public final BaseDragZoomImageView mcBackground;

  private ViewCardMc3Binding(@l0_2 RelativeLayout rootView, @l0_2 ImageView bottomImage,
      @l0_2 CircleImageView cardAvatar, @l0_2 ImageView chefImage,
      @l0_2 TextView tvAdviser, @l0_2 TextView tvBottom, @l0_2 TextView tvCompany,
      @l0_2 TextView tvDate, @l0_2 TextView tvHzNum, @l0_2 TextView tvName,
      @l0_2 TextView tvScNum, @l0_2 TextView tvZpNum, @l0_2 View bottomView,
      @l0_2 BaseDragZoomImageView mcBackground) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.cardAvatar = cardAvatar;
    this.chefImage = chefImage;
    this.tvAdviser = tvAdviser;
    this.tvBottom = tvBottom;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvHzNum = tvHzNum;
    this.tvName = tvName;
    this.tvScNum = tvScNum;
    this.tvZpNum = tvZpNum;
    this.bottomView = bottomView;
    this.mcBackground = mcBackground;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ViewCardMc3Binding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ViewCardMc3Binding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does, and it requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_card_mc3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ViewCardMc3Binding bind(@l0_2 View rootView) {
    int id;
    // Every lookup sets id first so that breaking out leaves the id of the missing view for the
    // message.
    missingId: {
      id = R.id.im_bottom;
      ImageView bottomImage = (ImageView) d_2.a(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.im_card_xqx;
      // cardAvatar is bound from im_card_xqx and cast to CircleImageView; the names differ, so
      // match by the id.
      CircleImageView cardAvatar = (CircleImageView) d_2.a(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.im_chef;
      ImageView chefImage = (ImageView) d_2.a(rootView, id);
      if (chefImage == null) {
        break missingId;
      }

      id = R.id.tv_adviser;
      TextView tvAdviser = (TextView) d_2.a(rootView, id);
      if (tvAdviser == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = (TextView) d_2.a(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) d_2.a(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) d_2.a(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // tv_hzNum, tv_scNum and tv_zpNum are bound to tvHzNum, tvScNum and tvZpNum in that order;
      // swapping ids swaps the fields.
      id = R.id.tv_hzNum;
      TextView tvHzNum = (TextView) d_2.a(rootView, id);
      if (tvHzNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) d_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_scNum;
      TextView tvScNum = (TextView) d_2.a(rootView, id);
      if (tvScNum == null) {
        break missingId;
      }

      id = R.id.tv_zpNum;
      TextView tvZpNum = (TextView) d_2.a(rootView, id);
      if (tvZpNum == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottomView = d_2.a(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.view_mc_bg;
      // The background must be a BaseDragZoomImageView or a subclass of it, or this cast throws.
      BaseDragZoomImageView mcBackground = (BaseDragZoomImageView) d_2.a(rootView, id);
      if (mcBackground == null) {
        break missingId;
      }

      // Assumes a RelativeLayout root; a different root type fails with ClassCastException.
      return new ViewCardMc3Binding((RelativeLayout) rootView, bottomImage, cardAvatar, chefImage,
          tvAdviser, tvBottom, tvCompany, tvDate, tvHzNum, tvName, tvScNum, tvZpNum, bottomView,
          mcBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
