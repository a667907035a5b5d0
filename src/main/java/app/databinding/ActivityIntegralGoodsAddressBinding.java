/*
 * Gives typed access to the children of the activity_integral_goods_address layout. Both inflate
 * overloads build the view tree and pass its root to bind, the only path to an instance. bind
 * looks up each required child by id in a fixed order, wraps the header child in a
 * HeadViewBinding, and hands everything to the private constructor. When any child is missing,
 * bind throws rather than returning a partial object, so every public field of a returned binding
 * refers to a view found under its root.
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
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityIntegralGoodsAddressBinding implements ViewBinding {
  /**
   * The same view bind received, cast to RelativeLayout; it is kept private and reached only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NiceImageView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView imEditAdr;

  /**
   * Holds a nested binding rather than a View: bind wraps the child found under myeditor_headview
   * with HeadViewBinding.bind, so that child's own views are reached through this object.
   */
  @NonNull
  public final HeadViewBinding myeditorHeadview;

  @NonNull
  public final RelativeLayout rlAddAdr;

  @NonNull
  public final RelativeLayout rlEditAdr;

  /**
   * Bound to R.id.tv1, a separate id from R.id.tv_1, which fills tvOne; the two fields name
   * different views.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvFy;

  @NonNull
  public final TextView tvJf;

  @NonNull
  public final TextView tvJif;

  @NonNull
  public final TextView tvJifNum;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTryAddress;

  @NonNull
  public final TextView tvTryIphone;

  @NonNull
  public final TextView tvTryName;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityIntegralGoodsAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView goodsImg, @NonNull TextView goodsName, @NonNull ImageView imEditAdr,
      @NonNull HeadViewBinding myeditorHeadview, @NonNull RelativeLayout rlAddAdr,
      @NonNull RelativeLayout rlEditAdr, @NonNull TextView tv1, @NonNull TextView tvOne,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvFy, @NonNull TextView tvJf,
      @NonNull TextView tvJif, @NonNull TextView tvJifNum, @NonNull TextView tvMoney,
      @NonNull TextView tvNum, @NonNull TextView tvSubmit, @NonNull TextView tvTryAddress,
      @NonNull TextView tvTryIphone, @NonNull TextView tvTryName) {
    this.rootView = rootView;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.imEditAdr = imEditAdr;
    this.myeditorHeadview = myeditorHeadview;
    this.rlAddAdr = rlAddAdr;
    this.rlEditAdr = rlEditAdr;
    this.tv1 = tv1;
    this.tvOne = tvOne;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvFy = tvFy;
    this.tvJf = tvJf;
    this.tvJif = tvJif;
    this.tvJifNum = tvJifNum;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
    this.tvTryAddress = tvTryAddress;
    this.tvTryIphone = tvTryIphone;
    this.tvTryName = tvTryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralGoodsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have nothing to be resolved against and
    // nothing is attached; the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralGoodsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching through it would return the parent
    // instead of the inflated root; a non-null parent here only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_integral_goods_address, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralGoodsAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed, for the message after the block.
    missingId: {
      id = R.id.goods_img;
      NiceImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.im_edit_adr;
      ImageView imEditAdr = ViewBindings.findChildViewById(rootView, id);
      if (imEditAdr == null) {
        break missingId;
      }

      id = R.id.myeditor_headview;
      View myeditorHeadview = ViewBindings.findChildViewById(rootView, id);
      if (myeditorHeadview == null) {
        break missingId;
      }
      // The header child is wrapped as soon as it is found, before the remaining ids are checked;
      // if a later lookup fails, this nested binding is dropped along with the rest.
      HeadViewBinding binding_myeditorHeadview = HeadViewBinding.bind(myeditorHeadview);

      id = R.id.rl_add_adr;
      RelativeLayout rlAddAdr = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAdr == null) {
        break missingId;
      }

      id = R.id.rl_edit_adr;
      RelativeLayout rlEditAdr = ViewBindings.findChildViewById(rootView, id);
      if (rlEditAdr == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_fy;
      TextView tvFy = ViewBindings.findChildViewById(rootView, id);
      if (tvFy == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tv_jif;
      TextView tvJif = ViewBindings.findChildViewById(rootView, id);
      if (tvJif == null) {
        break missingId;
      }

      id = R.id.tv_jif_num;
      TextView tvJifNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJifNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_try_address;
      TextView tvTryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAddress == null) {
        break missingId;
      }

      id = R.id.tv_try_iphone;
      TextView tvTryIphone = ViewBindings.findChildViewById(rootView, id);
      if (tvTryIphone == null) {
        break missingId;
      }

      id = R.id.tv_try_name;
      TextView tvTryName = ViewBindings.findChildViewById(rootView, id);
      if (tvTryName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast assumes the layout root is a
      // RelativeLayout; bind on a view of another type fails here with a ClassCastException, not
      // the missing-id message.
      return new ActivityIntegralGoodsAddressBinding((RelativeLayout) rootView, goodsImg, goodsName,
          imEditAdr, binding_myeditorHeadview, rlAddAdr, rlEditAdr, tv1, tvOne, tv2, tv3, tvFy, tvJf,
          tvJif, tvJifNum, tvMoney, tvNum, tvSubmit, tvTryAddress, tvTryIphone, tvTryName);
    }
    // Example: if goods_img and goods_name are found but im_edit_adr is not, id still equals
    // R.id.im_edit_adr at the break, getResourceName turns it into its full package:id/im_edit_adr
    // form, and the exception text ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind and both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
