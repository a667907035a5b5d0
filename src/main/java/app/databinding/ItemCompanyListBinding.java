package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import com.google.android.material.imageview.ShapeableImageView;

import b.l0_2;
import b.n0_2;

import d0.c_2;
import d0.d_2;

/**
 * View binding for item_company_list; twenty-one child views are looked up in order and the first
 * missing ID is reported.
 */
public final class ItemCompanyListBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final ShapeableImageView headPic;

  @l0_2
  public final ImageView memberStatusIcon;

  @l0_2
  public final ImageView statusIcon;

  @l0_2
  public final LinearLayout attentionLayout;

  @l0_2
  public final LinearLayout fansLayout;

  @l0_2
  public final LinearLayout memberLayout;

  @l0_2
  public final LinearLayout memberStatusLayout;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @l0_2
  public final LinearLayout container;

  @l0_2
  public final LinearLayout statusLayout;

  @l0_2
  public final TextView attentionText;

  @l0_2
  public final TextView fansText;

  @l0_2
  public final TextView memberText;

  @l0_2
  public final TextView memberStatusText;

  @l0_2
  public final TextView statusText;

  @l0_2
  public final TextView subTitleText;

  @l0_2
  public final TextView titleText;

  @l0_2
  public final TextView fansCountText;

  @l0_2
  public final TextView memberCountText;

  @l0_2
  public final View divider1;

  @l0_2
  public final View divider2;

  @l0_2
  public final View bottomView;

  @l0_2
  public final View bottomSpacerView;

  private ItemCompanyListBinding(@l0_2 LinearLayout rootView,
      @l0_2 ShapeableImageView headPic, @l0_2 ImageView memberStatusIcon,
      @l0_2 ImageView statusIcon, @l0_2 LinearLayout attentionLayout,
      @l0_2 LinearLayout fansLayout, @l0_2 LinearLayout memberLayout,
      @l0_2 LinearLayout memberStatusLayout, @l0_2 LinearLayout container,
      @l0_2 LinearLayout statusLayout, @l0_2 TextView attentionText,
      @l0_2 TextView fansText, @l0_2 TextView memberText,
      @l0_2 TextView memberStatusText, @l0_2 TextView statusText,
      @l0_2 TextView subTitleText, @l0_2 TextView titleText,
      @l0_2 TextView fansCountText, @l0_2 TextView memberCountText, @l0_2 View divider1,
      @l0_2 View divider2, @l0_2 View bottomView, @l0_2 View bottomSpacerView) {
    this.rootView = rootView;
    this.headPic = headPic;
    this.memberStatusIcon = memberStatusIcon;
    this.statusIcon = statusIcon;
    this.attentionLayout = attentionLayout;
    this.fansLayout = fansLayout;
    this.memberLayout = memberLayout;
    this.memberStatusLayout = memberStatusLayout;
    this.container = container;
    this.statusLayout = statusLayout;
    this.attentionText = attentionText;
    this.fansText = fansText;
    this.memberText = memberText;
    this.memberStatusText = memberStatusText;
    this.statusText = statusText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.fansCountText = fansCountText;
    this.memberCountText = memberCountText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.bottomView = bottomView;
    this.bottomSpacerView = bottomSpacerView;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ItemCompanyListBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ItemCompanyListBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemCompanyListBinding bind(@l0_2 View rootView) {
    int id;
    // Each failed lookup breaks out of this block; id then holds that lookup's ID, for the error
    // message below.
    missingId: {
      id = R.id.item_company_head_pic;
      ShapeableImageView headPic = (ShapeableImageView) d_2.a(rootView, id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.item_company_iv_member_status;
      ImageView memberStatusIcon = (ImageView) d_2.a(rootView, id);
      if (memberStatusIcon == null) {
        break missingId;
      }

      id = R.id.item_company_iv_status;
      ImageView statusIcon = (ImageView) d_2.a(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.item_company_ll_attention;
      LinearLayout attentionLayout = (LinearLayout) d_2.a(rootView, id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.item_company_ll_fans;
      LinearLayout fansLayout = (LinearLayout) d_2.a(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.item_company_ll_member;
      LinearLayout memberLayout = (LinearLayout) d_2.a(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.item_company_ll_member_status;
      LinearLayout memberStatusLayout = (LinearLayout) d_2.a(rootView, id);
      if (memberStatusLayout == null) {
        break missingId;
      }

      // The root itself doubles as the container view, so no lookup or null check is needed here;
      // the cast throws if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.item_company_ll_status;
      LinearLayout statusLayout = (LinearLayout) d_2.a(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.item_company_tv_attention;
      TextView attentionText = (TextView) d_2.a(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.item_company_tv_fans;
      TextView fansText = (TextView) d_2.a(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.item_company_tv_member;
      TextView memberText = (TextView) d_2.a(rootView, id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.item_company_tv_member_status;
      TextView memberStatusText = (TextView) d_2.a(rootView, id);
      if (memberStatusText == null) {
        break missingId;
      }

      id = R.id.item_company_tv_status;
      TextView statusText = (TextView) d_2.a(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.item_company_tv_sub_title;
      TextView subTitleText = (TextView) d_2.a(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.item_company_tv_title;
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The tv_fans_text and tv_member_text IDs lack the item_company_ prefix, so renaming them in
      // the layout must be matched here.
      id = R.id.tv_fans_text;
      TextView fansCountText = (TextView) d_2.a(rootView, id);
      if (fansCountText == null) {
        break missingId;
      }

      id = R.id.tv_member_text;
      TextView memberCountText = (TextView) d_2.a(rootView, id);
      if (memberCountText == null) {
        break missingId;
      }

      id = R.id.view1;
      View divider1 = d_2.a(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View divider2 = d_2.a(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottomView = d_2.a(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The view_bottom_133 ID must exist in the layout exactly as spelled here, or binding fails.
      id = R.id.view_bottom_133;
      View bottomSpacerView = d_2.a(rootView, id);
      if (bottomSpacerView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several neighbours share a
      // type, so a swap would still compile.
      return new ItemCompanyListBinding((LinearLayout) rootView, headPic, memberStatusIcon,
          statusIcon, attentionLayout, fansLayout, memberLayout, memberStatusLayout, container,
          statusLayout, attentionText, fansText, memberText, memberStatusText, statusText,
          subTitleText, titleText, fansCountText, memberCountText, divider1, divider2, bottomView,
          bottomSpacerView);
    }
    // Only reached after a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
