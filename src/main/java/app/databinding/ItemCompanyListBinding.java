/*
 * Binds item_company_list, a LinearLayout row exposing twenty-two view references. bind looks up
 * twenty-one children by id in a fixed order inside a labeled block, stops at the first one
 * missing and reports its resource name. The container field is not looked up; it is the root
 * itself, so container and getRoot return the same LinearLayout. All references are final and
 * assigned once through the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCompanyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView headPic;

  @NonNull
  public final ImageView memberStatusIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout attentionLayout;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final LinearLayout memberStatusLayout;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for an id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final TextView memberStatusText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomSpacerView;

  /**
   * Takes twenty-three arguments in field order, and bind passes them positionally. Reordering
   * either list without the other would swap views of the same type, for example two TextViews,
   * with no compile error.
   */
  private ItemCompanyListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView headPic, @NonNull ImageView memberStatusIcon,
      @NonNull ImageView statusIcon, @NonNull LinearLayout attentionLayout,
      @NonNull LinearLayout fansLayout, @NonNull LinearLayout memberLayout,
      @NonNull LinearLayout memberStatusLayout, @NonNull LinearLayout container,
      @NonNull LinearLayout statusLayout, @NonNull TextView attentionText,
      @NonNull TextView fansText, @NonNull TextView memberText,
      @NonNull TextView memberStatusText, @NonNull TextView statusText,
      @NonNull TextView subTitleText, @NonNull TextView titleText,
      @NonNull TextView fansCountText, @NonNull TextView memberCountText, @NonNull View divider1,
      @NonNull View divider2, @NonNull View bottomView, @NonNull View bottomSpacerView) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the row is inflated detached and without a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the row itself, then attaches it
    // manually. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first
    // missing child. For example, if item_company_ll_fans is absent, the block breaks with id
    // equal to R.id.item_company_ll_fans and none of the sixteen later lookups run.
    missingId: {
      id = R.id.item_company_head_pic;
      ShapeableImageView headPic = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.item_company_iv_member_status;
      ImageView memberStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (memberStatusIcon == null) {
        break missingId;
      }

      id = R.id.item_company_iv_status;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.item_company_ll_attention;
      LinearLayout attentionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.item_company_ll_fans;
      LinearLayout fansLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.item_company_ll_member;
      LinearLayout memberLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.item_company_ll_member_status;
      LinearLayout memberStatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (memberStatusLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast with no id change. A root that is not a LinearLayout throws
      // ClassCastException here, midway through the lookups. The id left from the previous step is
      // overwritten on the next line before any further break, so it never reaches the error
      // message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.item_company_ll_status;
      LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.item_company_tv_attention;
      TextView attentionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.item_company_tv_fans;
      TextView fansText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.item_company_tv_member;
      TextView memberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.item_company_tv_member_status;
      TextView memberStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberStatusText == null) {
        break missingId;
      }

      id = R.id.item_company_tv_status;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.item_company_tv_sub_title;
      TextView subTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.item_company_tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // tv_fans_text and tv_member_text are separate ids from item_company_tv_fans and
      // item_company_tv_member, so the layout must carry both pairs. fansCountText and
      // memberCountText hold the former.
      id = R.id.tv_fans_text;
      TextView fansCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fansCountText == null) {
        break missingId;
      }

      id = R.id.tv_member_text;
      TextView memberCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCountText == null) {
        break missingId;
      }

      // The last four lookups need no cast, so they can fail only through a missing id.
      id = R.id.view1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // This is the final check; passing it means all twenty-one looked-up children are non-null.
      id = R.id.view_bottom_133;
      View bottomSpacerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacerView == null) {
        break missingId;
      }

      // The root cast here cannot fail, because the same cast for container already succeeded
      // earlier. container and rootView are passed as the same object.
      return new ItemCompanyListBinding((LinearLayout) rootView, headPic, memberStatusIcon,
          statusIcon, attentionLayout, fansLayout, memberLayout, memberStatusLayout, container,
          statusLayout, attentionText, fansText, memberText, memberStatusText, statusText,
          subTitleText, titleText, fansCountText, memberCountText, divider1, divider2, bottomView,
          bottomSpacerView);
    }
    // Reached only via break; getResourceName gives the full resource name of the first missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
