/*
 * Gives typed, direct access to the 21 views that the activity_brand_join layout marks with ids,
 * so callers do not need repeated findViewById calls. Either inflate overload builds the layout
 * and passes its root to bind. bind looks up each required child once, stops at the first one that
 * is absent, and hands all of them to the private constructor. The included head_view is wrapped
 * in its own HeadViewBinding, so its inner views are reached through that field. All fields are
 * final and set once, so an instance stays tied to the one view tree it was bound from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class BrandJoinBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts whatever view it receives to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSend;

  @NonNull
  public final CircleImageView civRecommendFocusUserHeader;

  @NonNull
  public final EditText editApply;

  /**
   * Holds a binding object rather than a raw View, so the included layout's own views are reached
   * through that object's fields.
   */
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final CircleImageView imHeader;

  @NonNull
  public final ImageView ivAuthIcon;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final ImageView ivQyAuthIcon;

  @NonNull
  public final RelativeLayout layoutJoin;

  @NonNull
  public final RelativeLayout layoutResult;

  @NonNull
  public final LinearLayout lyEdit;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvQyDes;

  @NonNull
  public final TextView tvQyName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument;
   * the constructor only stores the references.
   */
  private BrandJoinBinding(@NonNull LinearLayout rootView, @NonNull Button btSend,
      @NonNull CircleImageView civRecommendFocusUserHeader, @NonNull EditText editApply,
      @NonNull HeadViewBinding headView, @NonNull ImageView im1,
      @NonNull CircleImageView imHeader, @NonNull ImageView ivAuthIcon, @NonNull ImageView ivFocus,
      @NonNull ImageView ivQyAuthIcon, @NonNull RelativeLayout layoutJoin,
      @NonNull RelativeLayout layoutResult, @NonNull LinearLayout lyEdit, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvDes, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvQyDes,
      @NonNull TextView tvQyName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.civRecommendFocusUserHeader = civRecommendFocusUserHeader;
    this.editApply = editApply;
    this.headView = headView;
    this.im1 = im1;
    this.imHeader = imHeader;
    this.ivAuthIcon = ivAuthIcon;
    this.ivFocus = ivFocus;
    this.ivQyAuthIcon = ivQyAuthIcon;
    this.layoutJoin = layoutJoin;
    this.layoutResult = layoutResult;
    this.lyEdit = lyEdit;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvDes = tvDes;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvQyDes = tvQyDes;
    this.tvQyName = tvQyName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact view handed to bind, so changes made through it show in the live tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the inflater returns the layout's own root. With
    // attach set to true it would return the parent, and bind would then search the wrong view.
    // The parent is still passed so that the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_brand_join, parent, false);
    // Attachment is done by hand after inflating, so the root becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Matches children by id only, so any tree that has all of these ids with compatible view types
   * binds successfully.
   */
  @NonNull
  public static BrandJoinBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found. For example, if tv_num is missing, every earlier check has passed and the error names
    // tv_num. Checks run in a fixed order, so when several views are missing only the first is
    // reported.
    missingId: {
      id = R.id.bt_send;
      // findChildViewById searches below the root, not the root itself. The cast assumes the match
      // is a Button; a view of another type under this id throws ClassCastException instead of
      // reaching the error below.
      Button btSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.civ_recommend_focus_user_header;
      CircleImageView civRecommendFocusUserHeader = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civRecommendFocusUserHeader == null) {
        break missingId;
      }

      id = R.id.edit_apply;
      EditText editApply = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editApply == null) {
        break missingId;
      }

      id = R.id.head_view;
      // Fetched as a plain View because it is only the included layout's root; the typed children
      // come from HeadViewBinding.
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // If this nested bind throws, none of the lookups after it run.
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.im_1;
      ImageView im1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.im_header;
      CircleImageView imHeader = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imHeader == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon;
      ImageView ivAuthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAuthIcon == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.iv_qy_auth_icon;
      ImageView ivQyAuthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQyAuthIcon == null) {
        break missingId;
      }

      id = R.id.layout_join;
      RelativeLayout layoutJoin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutJoin == null) {
        break missingId;
      }

      id = R.id.layout_result;
      RelativeLayout layoutResult = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.ly_edit;
      LinearLayout lyEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyEdit == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_qy_des;
      TextView tvQyDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQyDes == null) {
        break missingId;
      }

      id = R.id.tv_qy_name;
      TextView tvQyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQyName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BrandJoinBinding((LinearLayout) rootView, btSend, civRecommendFocusUserHeader,
          editApply, binding_headView, im1, imHeader, ivAuthIcon, ivFocus, ivQyAuthIcon, layoutJoin,
          layoutResult, lyEdit, tv1, tv2, tvDes, tvInfo, tvName, tvNum, tvQyDes, tvQyName,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
