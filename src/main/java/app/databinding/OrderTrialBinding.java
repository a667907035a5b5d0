/*
 * Maps the RelativeLayout root of R.layout.activity_order_trial and its required children onto
 * final fields of one holder object; the children are text views, image views, layout containers
 * and plain Views. inflate creates the tree from the layout resource and passes its root to bind.
 * bind resolves every child by id in a fixed sequence and wraps the child found at my_pro_head in
 * a HeadViewBinding. It constructs the holder only when all lookups succeed; the first absent view
 * aborts binding with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, since the constructor is private; every public field is final
 * and set once, so a holder never switches to a different view tree after creation.
 */
public final class OrderTrialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countPro;

  @NonNull
  public final FrameLayout frAdvertise;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgAdvertise;

  @NonNull
  public final ImageView imgClip;

  @NonNull
  public final ImageView imgDelect;

  @NonNull
  public final ImageView imgId;

  @NonNull
  public final ImageView imgPay;

  /**
   * line through line4 are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llCount;

  /**
   * Unlike the other fields, this is not a view but a HeadViewBinding built over the child found
   * at R.id.my_pro_head; that child and its own children are reached through this binding.
   */
  @NonNull
  public final HeadViewBinding myProHead;

  @NonNull
  public final RelativeLayout one;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView payMoneySymbol;

  @NonNull
  public final TextView payMoneyTip;

  @NonNull
  public final TextView realPrice;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlFree;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final RelativeLayout three;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTip;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvConunt;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  /**
   * Receives views that bind has already resolved as non-null. bind is the only caller, so the
   * argument order there must match this parameter order. Two neighbouring parameters of the same
   * type swapped in the call would still compile but would cross-wire the fields.
   */
  private OrderTrialBinding(@NonNull RelativeLayout rootView, @NonNull TextView countPro,
      @NonNull FrameLayout frAdvertise, @NonNull ImageView imgAdd, @NonNull ImageView imgAdvertise,
      @NonNull ImageView imgClip, @NonNull ImageView imgDelect, @NonNull ImageView imgId,
      @NonNull ImageView imgPay, @NonNull View line, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull LinearLayout llCount,
      @NonNull HeadViewBinding myProHead, @NonNull RelativeLayout one,
      @NonNull TextView originalPrice, @NonNull TextView payMoney, @NonNull TextView payMoneySymbol,
      @NonNull TextView payMoneyTip, @NonNull TextView realPrice, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlFree, @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPhone,
      @NonNull TextView tab1, @NonNull TextView tab2, @NonNull RelativeLayout three,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTip, @NonNull TextView tvConsignee,
      @NonNull TextView tvConunt, @NonNull TextView tvInfo, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyTip, @NonNull TextView tvName, @NonNull TextView tvNameTip,
      @NonNull TextView tvOrderCount, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTip,
      @NonNull TextView tvPrice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.countPro = countPro;
    this.frAdvertise = frAdvertise;
    this.imgAdd = imgAdd;
    this.imgAdvertise = imgAdvertise;
    this.imgClip = imgClip;
    this.imgDelect = imgDelect;
    this.imgId = imgId;
    this.imgPay = imgPay;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llCount = llCount;
    this.myProHead = myProHead;
    this.one = one;
    this.originalPrice = originalPrice;
    this.payMoney = payMoney;
    this.payMoneySymbol = payMoneySymbol;
    this.payMoneyTip = payMoneyTip;
    this.realPrice = realPrice;
    this.rlAddress = rlAddress;
    this.rlFree = rlFree;
    this.rlName = rlName;
    this.rlPhone = rlPhone;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.three = three;
    this.tvAddress = tvAddress;
    this.tvAddressTip = tvAddressTip;
    this.tvConsignee = tvConsignee;
    this.tvConunt = tvConunt;
    this.tvInfo = tvInfo;
    this.tvMoney = tvMoney;
    this.tvMoneyTip = tvMoneyTip;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.tvOrderCount = tvOrderCount;
    this.tvPhone = tvPhone;
    this.tvPhoneTip = tvPhoneTip;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance that bind received, not a parent or a copy.
    return rootView;
  }

  @NonNull
  public static OrderTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than parent; parent only supplies layout
    // params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_order_trial, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException
    // after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static OrderTrialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // naming the view that was not found. Lookups run in the order written and stop at the first
    // miss.
    missingId: {
      id = R.id.count_pro;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // assigned to the declared type, so an id on a view of another class fails with
      // ClassCastException rather than with the missing-view error.
      TextView countPro = ViewBindings.findChildViewById(rootView, id);
      if (countPro == null) {
        break missingId;
      }

      id = R.id.fr_advertise;
      FrameLayout frAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (frAdvertise == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_advertise;
      ImageView imgAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertise == null) {
        break missingId;
      }

      id = R.id.img_clip;
      ImageView imgClip = ViewBindings.findChildViewById(rootView, id);
      if (imgClip == null) {
        break missingId;
      }

      id = R.id.img_delect;
      ImageView imgDelect = ViewBindings.findChildViewById(rootView, id);
      if (imgDelect == null) {
        break missingId;
      }

      id = R.id.img_id;
      ImageView imgId = ViewBindings.findChildViewById(rootView, id);
      if (imgId == null) {
        break missingId;
      }

      id = R.id.img_pay;
      ImageView imgPay = ViewBindings.findChildViewById(rootView, id);
      if (imgPay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // line1 and line3 take their ids from io.rong.imlib.R rather than the app's R. The lookup
      // matches only the int value, so the layout must contain a view carrying that same id.
      id = io.rong.imlib.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = io.rong.imlib.R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.my_pro_head;
      // The header is first found as a plain View and only then wrapped. A missing my_pro_head
      // therefore reports this id, and any failure of HeadViewBinding.bind happens before one and
      // the views after it are checked.
      View myProHead = ViewBindings.findChildViewById(rootView, id);
      if (myProHead == null) {
        break missingId;
      }
      HeadViewBinding binding_myProHead = HeadViewBinding.bind(myProHead);

      id = R.id.one;
      RelativeLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.pay_money_symbol;
      TextView payMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (payMoneySymbol == null) {
        break missingId;
      }

      id = R.id.pay_money_tip;
      TextView payMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyTip == null) {
        break missingId;
      }

      id = R.id.real_price;
      TextView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_free;
      RelativeLayout rlFree = ViewBindings.findChildViewById(rootView, id);
      if (rlFree == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.three;
      RelativeLayout three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_tip;
      TextView tvAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_Consignee;
      TextView tvConsignee = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignee == null) {
        break missingId;
      }

      id = R.id.tv_conunt;
      TextView tvConunt = ViewBindings.findChildViewById(rootView, id);
      if (tvConunt == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_tip;
      TextView tvMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_tip;
      TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This is reached only when every lookup above found its view. The cast assumes the layout
      // root is a RelativeLayout, so a root of another type throws ClassCastException here even
      // though all children were found.
      return new OrderTrialBinding((RelativeLayout) rootView, countPro, frAdvertise, imgAdd,
          imgAdvertise, imgClip, imgDelect, imgId, imgPay, line, line1, line2, line3, line4,
          llCount, binding_myProHead, one, originalPrice, payMoney, payMoneySymbol, payMoneyTip,
          realPrice, rlAddress, rlFree, rlName, rlPhone, tab1, tab2, three, tvAddress, tvAddressTip,
          tvConsignee, tvConunt, tvInfo, tvMoney, tvMoneyTip, tvName, tvNameTip, tvOrderCount,
          tvPhone, tvPhoneTip, tvPrice, tvTip);
    }
    // For example, if tv_price is absent, id still holds R.id.tv_price when the block is left, so
    // getResourceName yields a name ending in ":id/tv_price" and tv_tip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
