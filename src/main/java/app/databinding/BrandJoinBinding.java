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

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import d0.c_2;
import d0.d_2;

/**
 * Typed view holder for activity_brand_join with twenty-one required children, including the
 * nested head view binding.
 */
public final class BrandJoinBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final Button btSend;

  @l0_2
  public final CircleImageView civRecommendFocusUserHeader;

  @l0_2
  public final EditText editApply;

  @l0_2
  public final HeadViewBinding headView;

  @l0_2
  public final ImageView im1;

  @l0_2
  public final CircleImageView imHeader;

  @l0_2
  public final ImageView ivAuthIcon;

  @l0_2
  public final ImageView ivFocus;

  @l0_2
  public final ImageView ivQyAuthIcon;

  @l0_2
  public final RelativeLayout layoutJoin;

  @l0_2
  public final RelativeLayout layoutResult;

  @l0_2
  public final LinearLayout lyEdit;

  @l0_2
  public final TextView tv1;

  @l0_2
  public final TextView tv2;

  @l0_2
  public final TextView tvDes;

  @l0_2
  public final TextView tvInfo;

  @l0_2
  public final TextView tvName;

  @l0_2
  public final TextView tvNum;

  @l0_2
  public final TextView tvQyDes;

  @l0_2
  public final TextView tvQyName;

  @l0_2
  public final TextView tvTitle;

  private BrandJoinBinding(@l0_2 LinearLayout rootView, @l0_2 Button btSend,
      @l0_2 CircleImageView civRecommendFocusUserHeader, @l0_2 EditText editApply,
      @l0_2 HeadViewBinding headView, @l0_2 ImageView im1,
      @l0_2 CircleImageView imHeader, @l0_2 ImageView ivAuthIcon, @l0_2 ImageView ivFocus,
      @l0_2 ImageView ivQyAuthIcon, @l0_2 RelativeLayout layoutJoin,
      @l0_2 RelativeLayout layoutResult, @l0_2 LinearLayout lyEdit, @l0_2 TextView tv1,
      @l0_2 TextView tv2, @l0_2 TextView tvDes, @l0_2 TextView tvInfo,
      @l0_2 TextView tvName, @l0_2 TextView tvNum, @l0_2 TextView tvQyDes,
      @l0_2 TextView tvQyName, @l0_2 TextView tvTitle) {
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

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static BrandJoinBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static BrandJoinBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false then adding by hand keeps bind working on the layout root, never
    // on the parent.
    View root = inflater.inflate(R.layout.activity_brand_join, parent, false);
    // Passing true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static BrandJoinBinding bind(@l0_2 View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // Every child is required: the first one not found breaks out with id still set to it, and no
    // partial binding is ever returned.
    missingId: {
      id = R.id.bt_send;
      Button btSend = (Button) d_2.a(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.civ_recommend_focus_user_header;
      CircleImageView civRecommendFocusUserHeader = (CircleImageView) d_2.a(rootView, id);
      if (civRecommendFocusUserHeader == null) {
        break missingId;
      }

      id = R.id.edit_apply;
      EditText editApply = (EditText) d_2.a(rootView, id);
      if (editApply == null) {
        break missingId;
      }

      // Only the include root is checked here; HeadViewBinding.bind then checks its own children
      // and throws for the first one missing there.
      id = R.id.head_view;
      View headView = d_2.a(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // A failure inside the nested bind ends this bind too, before the lookups for im_1 onward
      // are tried.
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.im_1;
      ImageView im1 = (ImageView) d_2.a(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.im_header;
      CircleImageView imHeader = (CircleImageView) d_2.a(rootView, id);
      if (imHeader == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon;
      ImageView ivAuthIcon = (ImageView) d_2.a(rootView, id);
      if (ivAuthIcon == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = (ImageView) d_2.a(rootView, id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.iv_qy_auth_icon;
      ImageView ivQyAuthIcon = (ImageView) d_2.a(rootView, id);
      if (ivQyAuthIcon == null) {
        break missingId;
      }

      id = R.id.layout_join;
      RelativeLayout layoutJoin = (RelativeLayout) d_2.a(rootView, id);
      if (layoutJoin == null) {
        break missingId;
      }

      id = R.id.layout_result;
      RelativeLayout layoutResult = (RelativeLayout) d_2.a(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.ly_edit;
      LinearLayout lyEdit = (LinearLayout) d_2.a(rootView, id);
      if (lyEdit == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) d_2.a(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) d_2.a(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) d_2.a(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) d_2.a(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) d_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) d_2.a(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_qy_des;
      TextView tvQyDes = (TextView) d_2.a(rootView, id);
      if (tvQyDes == null) {
        break missingId;
      }

      id = R.id.tv_qy_name;
      TextView tvQyName = (TextView) d_2.a(rootView, id);
      if (tvQyName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; several neighbours share a type, so a
      // swap would still compile.
      return new BrandJoinBinding((LinearLayout) rootView, btSend, civRecommendFocusUserHeader,
          editApply, binding_headView, im1, imHeader, ivAuthIcon, ivFocus, ivQyAuthIcon, layoutJoin,
          layoutResult, lyEdit, tv1, tv2, tvDes, tvInfo, tvName, tvNum, tvQyDes, tvQyName,
          tvTitle);
    }
    // The resource name of id goes into the error so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
