/*
 * Holds direct references to the 23 required child views of one inflated card layout so callers
 * reach them by field instead of repeated id lookups. Instances come only from bind, and both
 * inflate overloads end there: inflate builds the view tree, then bind looks up each id in a fixed
 * order and stops at the first one absent. A complete lookup yields an object whose fields are all
 * final and non-null, while a missing child ends in a NullPointerException naming that id's
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardMc1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout, so a root of any other
   * type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView auth1Image;

  @NonNull
  public final ImageView auth2Image;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView card2Image;

  @NonNull
  public final ImageView cardFoodImage;

  /**
   * Filled from id im_card_heard; the lookup result is assigned to the custom CircleImageView
   * type, so a plain ImageView under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView cardHeadImage;

  @NonNull
  public final ImageView cardXqxImage;

  @NonNull
  public final LinearLayout tv1Layout;

  @NonNull
  public final TextView adviserText;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView fsNumText;

  @NonNull
  public final TextView llTimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sayText;

  @NonNull
  public final TextView zcTimeText;

  /**
   * view1, view2 and bottomView are typed as plain View, so any view class under ids view1, view2
   * and view_bottom satisfies bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View bottomView;

  /**
   * mc1Layout1, mc1Image2 and mc1Layout2 come from ids view_mc1_1, view_mc1_2 and view_mc1_3, each
   * required to be a different view type.
   */
  @NonNull
  public final LinearLayout mc1Layout1;

  @NonNull
  public final ImageView mc1Image2;

  @NonNull
  public final RelativeLayout mc1Layout2;

  /**
   * Private, so bind is the only caller, and it passes only references it has already checked for
   * null; the constructor stores them and does no lookup of its own.
   */
  private CardMc1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView auth1Image,
                         @NonNull ImageView auth2Image, @NonNull ImageView bottomImage,
                         @NonNull ImageView card2Image, @NonNull ImageView cardFoodImage,
                         @NonNull CircleImageView cardHeadImage, @NonNull ImageView cardXqxImage,
                         @NonNull LinearLayout tv1Layout, @NonNull TextView adviserText,
                         @NonNull TextView bottomText, @NonNull TextView companyText,
                         @NonNull TextView dateText, @NonNull TextView fsNumText,
                         @NonNull TextView llTimeText, @NonNull TextView nameText,
                         @NonNull TextView sayText, @NonNull TextView zcTimeText,
                         @NonNull View view1, @NonNull View view2, @NonNull View bottomView,
                         @NonNull LinearLayout mc1Layout1, @NonNull ImageView mc1Image2,
                         @NonNull RelativeLayout mc1Layout2) {
    this.rootView = rootView;
    this.auth1Image = auth1Image;
    this.auth2Image = auth2Image;
    this.bottomImage = bottomImage;
    this.card2Image = card2Image;
    this.cardFoodImage = cardFoodImage;
    this.cardHeadImage = cardHeadImage;
    this.cardXqxImage = cardXqxImage;
    this.tv1Layout = tv1Layout;
    this.adviserText = adviserText;
    this.bottomText = bottomText;
    this.companyText = companyText;
    this.dateText = dateText;
    this.fsNumText = fsNumText;
    this.llTimeText = llTimeText;
    this.nameText = nameText;
    this.sayText = sayText;
    this.zcTimeText = zcTimeText;
    this.view1 = view1;
    this.view2 = view2;
    this.bottomView = bottomView;
    this.mc1Layout1 = mc1Layout1;
    this.mc1Image2 = mc1Image2;
    this.mc1Layout2 = mc1Layout2;
  }

  /**
   * Returns the same RelativeLayout handed to bind, typed narrower than the ViewBinding interface
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflater has no container to build
   * the root's layout params from, and the root is left unattached.
   */
  @NonNull
  public static CardMc1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static CardMc1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the inflater returns the layout root itself, which bind
    // needs, rather than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_card_mc1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMc1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so on break the id names exactly the absent view;
    // e.g. if im_auth1 and im_auth2 are found but im_bottom is not, the third of 23 lookups breaks
    // out with id set to im_bottom and no binding is built.
    missingId: {
      id = R.id.im_auth1;
      ImageView auth1Image = ViewBindings.findChildViewById(rootView, id);
      if (auth1Image == null) {
        break missingId;
      }

      id = R.id.im_auth2;
      ImageView auth2Image = ViewBindings.findChildViewById(rootView, id);
      if (auth2Image == null) {
        break missingId;
      }

      id = R.id.im_bottom;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.im_card_2;
      ImageView card2Image = ViewBindings.findChildViewById(rootView, id);
      if (card2Image == null) {
        break missingId;
      }

      id = R.id.im_cardFood;
      ImageView cardFoodImage = ViewBindings.findChildViewById(rootView, id);
      if (cardFoodImage == null) {
        break missingId;
      }

      id = R.id.im_card_heard;
      CircleImageView cardHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadImage == null) {
        break missingId;
      }

      id = R.id.im_card_xqx;
      ImageView cardXqxImage = ViewBindings.findChildViewById(rootView, id);
      if (cardXqxImage == null) {
        break missingId;
      }

      id = R.id.layout_tv1;
      LinearLayout tv1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tv1Layout == null) {
        break missingId;
      }

      id = R.id.tv_adviser;
      TextView adviserText = ViewBindings.findChildViewById(rootView, id);
      if (adviserText == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_fsNum;
      TextView fsNumText = ViewBindings.findChildViewById(rootView, id);
      if (fsNumText == null) {
        break missingId;
      }

      id = R.id.tv_llTime;
      TextView llTimeText = ViewBindings.findChildViewById(rootView, id);
      if (llTimeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_say;
      TextView sayText = ViewBindings.findChildViewById(rootView, id);
      if (sayText == null) {
        break missingId;
      }

      id = R.id.tv_zcTime;
      TextView zcTimeText = ViewBindings.findChildViewById(rootView, id);
      if (zcTimeText == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.view_mc1_1;
      LinearLayout mc1Layout1 = ViewBindings.findChildViewById(rootView, id);
      if (mc1Layout1 == null) {
        break missingId;
      }

      id = R.id.view_mc1_2;
      ImageView mc1Image2 = ViewBindings.findChildViewById(rootView, id);
      if (mc1Image2 == null) {
        break missingId;
      }

      id = R.id.view_mc1_3;
      RelativeLayout mc1Layout2 = ViewBindings.findChildViewById(rootView, id);
      if (mc1Layout2 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views.
      return new CardMc1Binding((RelativeLayout) rootView, auth1Image, auth2Image, bottomImage,
          card2Image, cardFoodImage, cardHeadImage, cardXqxImage, tv1Layout, adviserText,
          bottomText, companyText, dateText, fsNumText, llTimeText, nameText, sayText, zcTimeText,
          view1, view2, bottomView, mc1Layout1, mc1Image2, mc1Layout2);
    }
    // getResourceName expands the numeric id into its package:type/name form, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
