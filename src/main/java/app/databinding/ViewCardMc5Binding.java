/*
 * Builds a typed holder for the view_card_mc5 layout: a RelativeLayout root with fourteen required
 * child views of image, text, layout and custom view types. inflate creates the tree from the
 * resource, adds it to a parent only when asked, and calls bind. bind resolves the fourteen ids
 * one after another in a fixed order and builds the binding only when all have been found. At the
 * first missing id, bind stops and throws a NullPointerException that names that id. Several field
 * names differ from their ids, so use the ids in bind when matching fields to the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.BaseDragZoomImageView;
import cn.com.brirovan.customview.CircleImageView;

public final class ViewCardMc5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id im_bottom, not from an id named after the field.
   */
  @NonNull
  public final ImageView bottomImage;

  /**
   * Filled from the id im_card_xqx; the declared type is CircleImageView, so the view with that id
   * must be of that type.
   */
  @NonNull
  public final CircleImageView cardAvatar;

  @NonNull
  public final RelativeLayout rlayoutBg;

  @NonNull
  public final TextView tvAdviser;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSay;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Filled from the id view_mc1_2; the digits in the field name are that id's digits with the
   * underscore removed.
   */
  @NonNull
  public final ImageView viewMc12;

  /**
   * Declared as BaseDragZoomImageView, so the layout element with view_mc_bg must be of that type.
   */
  @NonNull
  public final BaseDragZoomImageView viewMcBg;

  @NonNull
  public final FrameLayout viewMcLayout;

  private ViewCardMc5Binding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomImage,
      @NonNull CircleImageView cardAvatar, @NonNull RelativeLayout rlayoutBg,
      @NonNull TextView tvAdviser, @NonNull TextView tvBottom, @NonNull TextView tvCompany,
      @NonNull TextView tvFood, @NonNull TextView tvHot, @NonNull TextView tvName,
      @NonNull TextView tvSay, @NonNull View viewBottom, @NonNull ImageView viewMc12,
      @NonNull BaseDragZoomImageView viewMcBg, @NonNull FrameLayout viewMcLayout) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.cardAvatar = cardAvatar;
    this.rlayoutBg = rlayoutBg;
    this.tvAdviser = tvAdviser;
    this.tvBottom = tvBottom;
    this.tvCompany = tvCompany;
    this.tvFood = tvFood;
    this.tvHot = tvHot;
    this.tvName = tvName;
    this.tvSay = tvSay;
    this.viewBottom = viewBottom;
    this.viewMc12 = viewMc12;
    this.viewMcBg = viewMcBg;
    this.viewMcLayout = viewMcLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardMc5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardMc5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root suitable layout params;
    // addView below attaches it only on request, and it throws if parent is null.
    View root = inflater.inflate(R.layout.view_card_mc5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardMc5Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name below.
    int id;
    // Lookups follow this fixed order and end at the first miss. For example, if im_bottom is
    // found but im_card_xqx is absent, the block is left right after that lookup with id equal to
    // R.id.im_card_xqx. The twelve later ids are never checked, so fixing one missing view can
    // reveal the next.
    missingId: {
      // The field is bottomImage but the id is im_bottom; the error message uses the id.
      id = R.id.im_bottom;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      // The id for cardAvatar is im_card_xqx; keep this pairing if either name changes.
      id = R.id.im_card_xqx;
      CircleImageView cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      // rlayout_bg is a descendant RelativeLayout, not the root, so it is looked up like any other
      // child.
      id = R.id.rlayout_bg;
      RelativeLayout rlayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutBg == null) {
        break missingId;
      }

      id = R.id.tv_adviser;
      TextView tvAdviser = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviser == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_food;
      TextView tvFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFood == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_say;
      TextView tvSay = ViewBindings.findChildViewById(rootView, id);
      if (tvSay == null) {
        break missingId;
      }

      // view_bottom is accepted as any View subclass, since the variable is typed only as View.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The id view_mc1_2 fills the field viewMc12.
      id = R.id.view_mc1_2;
      ImageView viewMc12 = ViewBindings.findChildViewById(rootView, id);
      if (viewMc12 == null) {
        break missingId;
      }

      id = R.id.view_mc_bg;
      BaseDragZoomImageView viewMcBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMcBg == null) {
        break missingId;
      }

      id = R.id.view_mc_layout;
      FrameLayout viewMcLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMcLayout == null) {
        break missingId;
      }

      // All fourteen children are final once set, and the cast needs a RelativeLayout root or
      // throws ClassCastException.
      return new ViewCardMc5Binding((RelativeLayout) rootView, bottomImage, cardAvatar, rlayoutBg,
          tvAdviser, tvBottom, tvCompany, tvFood, tvHot, tvName, tvSay, viewBottom, viewMc12,
          viewMcBg, viewMcLayout);
    }
    // Following the example above, the message ends with ":id/im_card_xqx", even though
    // bottomImage had been found and is then discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
