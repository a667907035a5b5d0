/*
 * Binds the views of the item_brand_member_content layout to typed fields for one list item.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up twenty
 * children by id in a fixed order and returns an instance only if all are present. The first
 * absent id stops the search and is reported by name in a NullPointerException. itemLayout is not
 * looked up: it is the root itself, so the class exposes the root both through getRoot and through
 * a public field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

public final class BrandMemberContentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the rootView given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView applyAgreeIcon;

  @NonNull
  public final ImageView applyRefuseIcon;

  @NonNull
  public final FrameLayout headPicLayout;

  @NonNull
  public final ImageView inviteIcon;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final ImageView authIcon;

  /**
   * The same object as root. bind assigns it by casting rootView rather than searching by id, so
   * the field and getRoot always refer to one view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Found under the item_head_pic id and typed as CircleImageView, so the layout must declare that
   * class for the assignment to succeed.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView memberStatusText;

  @NonNull
  public final TextView recommendStatusText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView attentionIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final LinearLayout attentionLayout;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final TextView reasonText;

  /**
   * Both divider fields are plain Views, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomExtraDivider;

  /**
   * Private, so construction goes through bind. Many arguments share a type (several ImageViews,
   * TextViews and LinearLayouts), and a reordered argument would compile yet bind the wrong view.
   */
  private BrandMemberContentBinding(@NonNull LinearLayout root,
      @NonNull ImageView applyAgreeIcon, @NonNull ImageView applyRefuseIcon,
      @NonNull FrameLayout headPicLayout, @NonNull ImageView inviteIcon,
      @NonNull TextView inviteText, @NonNull ImageView authIcon,
      @NonNull LinearLayout itemLayout, @NonNull CircleImageView avatar,
      @NonNull TextView memberStatusText, @NonNull TextView recommendStatusText,
      @NonNull TextView subTitleText, @NonNull TextView titleText,
      @NonNull ImageView attentionIcon, @NonNull ImageView moreIcon,
      @NonNull LinearLayout applyLayout, @NonNull LinearLayout attentionLayout,
      @NonNull LinearLayout inviteLayout, @NonNull TextView attentionText,
      @NonNull TextView reasonText, @NonNull View bottomDivider,
      @NonNull View bottomExtraDivider) {
    this.root = root;
    this.applyAgreeIcon = applyAgreeIcon;
    this.applyRefuseIcon = applyRefuseIcon;
    this.headPicLayout = headPicLayout;
    this.inviteIcon = inviteIcon;
    this.inviteText = inviteText;
    this.authIcon = authIcon;
    this.itemLayout = itemLayout;
    this.avatar = avatar;
    this.memberStatusText = memberStatusText;
    this.recommendStatusText = recommendStatusText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.attentionIcon = attentionIcon;
    this.moreIcon = moreIcon;
    this.applyLayout = applyLayout;
    this.attentionLayout = attentionLayout;
    this.inviteLayout = inviteLayout;
    this.attentionText = attentionText;
    this.reasonText = reasonText;
    this.bottomDivider = bottomDivider;
    this.bottomExtraDivider = bottomExtraDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrandMemberContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandMemberContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not the parent; the parent,
    // if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_brand_member_content, parent, false);
    // Attaching happens manually, after inflation; passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandMemberContentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves the failing id in place for the
      // error message. The checks run top to bottom, so only the first missing view is reported
      // even if several are absent.
      id = R.id.apply_iv_agree;
      ImageView applyAgreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (applyAgreeIcon == null) {
        break missingId;
      }

      id = R.id.apply_iv_refuse;
      ImageView applyRefuseIcon = ViewBindings.findChildViewById(rootView, id);
      if (applyRefuseIcon == null) {
        break missingId;
      }

      id = R.id.fl_head_pic;
      FrameLayout headPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (headPicLayout == null) {
        break missingId;
      }

      id = R.id.invite_iv;
      ImageView inviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteIcon == null) {
        break missingId;
      }

      id = R.id.invite_tv;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.item_auth_icon;
      ImageView authIcon = ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      // No id is assigned and no null check is done here, because the root cannot be missing. A
      // root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-id message.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // The search resumes with a fresh id, so the item_auth_icon value left in id by the earlier
      // step is overwritten before any further break.
      id = R.id.item_head_pic;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_tv_member_status;
      TextView memberStatusText = ViewBindings.findChildViewById(rootView, id);
      if (memberStatusText == null) {
        break missingId;
      }

      id = R.id.item_tv_recommend_status;
      TextView recommendStatusText = ViewBindings.findChildViewById(rootView, id);
      if (recommendStatusText == null) {
        break missingId;
      }

      id = R.id.item_tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      ImageView attentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (attentionIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayout attentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView attentionText = ViewBindings.findChildViewById(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // view_bottom1 is looked up separately from view_bottom, so the two fields are distinct
      // views even though both are plain Views.
      id = R.id.view_bottom1;
      View bottomExtraDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomExtraDivider == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded. rootView is passed both as root and,
      // through itemLayout, a second time, so the two constructor slots hold the same view.
      return new BrandMemberContentBinding((LinearLayout) rootView, applyAgreeIcon, applyRefuseIcon,
          headPicLayout, inviteIcon, inviteText, authIcon, itemLayout, avatar, memberStatusText,
          recommendStatusText, subTitleText, titleText, attentionIcon, moreIcon, applyLayout,
          attentionLayout, inviteLayout, attentionText, reasonText, bottomDivider,
          bottomExtraDivider);
    }
    // The message names the unresolved id, for example ending in id/tv_reason when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
