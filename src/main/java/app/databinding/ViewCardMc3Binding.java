/*
 * Binds a card layout with a RelativeLayout root and thirteen required children. These are four
 * image views (two of them non-framework subclasses), eight text views and one plain view. inflate
 * produces the tree and passes its root to bind, which resolves the children one at a time and
 * throws with the first missing id's resource name. Only after all thirteen lookups succeed does
 * bind call the private constructor. Holders then read and set the views through the final fields,
 * with getRoot giving the root to attach or display.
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
import cn.com.brirovan.customview.BaseDragZoomImageView;
import cn.com.brirovan.customview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCardMc3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomImage;

  /**
   * bind casts to this circular image class, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final CircleImageView cardAvatar;

  @NonNull
  public final ImageView chefImage;

  @NonNull
  public final TextView tvAdviser;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHzNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScNum;

  @NonNull
  public final TextView tvZpNum;

  @NonNull
  public final View bottomView;

  /**
   * Looked up last. If this is the only view absent, all twelve earlier lookups have succeeded and
   * the exception names this id.
   */
  @NonNull
  public final BaseDragZoomImageView mcBackground;

  /**
   * Private: only bind creates instances, and only once all thirteen lookups returned non-null
   * views.
   */
  private ViewCardMc3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomImage,
      @NonNull CircleImageView cardAvatar, @NonNull ImageView chefImage,
      @NonNull TextView tvAdviser, @NonNull TextView tvBottom, @NonNull TextView tvCompany,
      @NonNull TextView tvDate, @NonNull TextView tvHzNum, @NonNull TextView tvName,
      @NonNull TextView tvScNum, @NonNull TextView tvZpNum, @NonNull View bottomView,
      @NonNull BaseDragZoomImageView mcBackground) {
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

  /**
   * Returns the same root passed to the constructor; when inflated detached, this is the view to
   * add to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardMc3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardMc3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns the card root itself. A requested attachment is
    // done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_mc3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardMc3Binding bind(@NonNull View rootView) {
    int id;
    // id doubles as the error report: it is overwritten before each lookup, so at a break it holds
    // the id that returned null. On success, its final value is unused.
    missingId: {
      id = R.id.im_bottom;
      ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.im_card_xqx;
      CircleImageView cardAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.im_chef;
      ImageView chefImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chefImage == null) {
        break missingId;
      }

      id = R.id.tv_adviser;
      TextView tvAdviser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdviser == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hzNum;
      TextView tvHzNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHzNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_scNum;
      TextView tvScNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScNum == null) {
        break missingId;
      }

      id = R.id.tv_zpNum;
      TextView tvZpNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZpNum == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Plain View, so there is no cast and any view type under this id is accepted.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.view_mc_bg;
      BaseDragZoomImageView mcBackground = (BaseDragZoomImageView) ViewBindings.findChildViewById(rootView, id);
      if (mcBackground == null) {
        break missingId;
      }

      // Eight same-typed TextViews go through this call by position. The order must match the
      // constructor, since a swap would still compile but bind the wrong views.
      return new ViewCardMc3Binding((RelativeLayout) rootView, bottomImage, cardAvatar, chefImage,
          tvAdviser, tvBottom, tvCompany, tvDate, tvHzNum, tvName, tvScNum, tvZpNum, bottomView,
          mcBackground);
    }
    // The resource name is looked up only on failure, so a successful bind never builds this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
