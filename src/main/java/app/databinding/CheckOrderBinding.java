/*
 * Binds the activity_check_order layout to a holder with typed fields for 25 child views and one
 * nested binding for the my_pro_head include. Both inflate overloads create the view tree and hand
 * its root to bind. bind walks the ids in a fixed order and stops at the first missing one,
 * reporting it; otherwise it passes every view to the private constructor. The included header is
 * wrapped by HeadViewBinding2.bind, so that class looks up the head's own children, not this one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class CheckOrderBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind casts the given root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView companyTip;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView deliveryFree;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout infoCompany;

  @NonNull
  public final ImageView llImg;

  @NonNull
  public final TextView money;

  /**
   * Holds the binding for the included head layout rather than its root view; the head's views are
   * reached through this object's fields.
   */
  @NonNull
  public final HeadViewBinding2 myProHead;

  @NonNull
  public final TextView nameDelivery;

  @NonNull
  public final TextView numDelivery;

  @NonNull
  public final TextView numDeliveryTip;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView paySymbol;

  @NonNull
  public final TextView proTitle;

  @NonNull
  public final TextView realMoney;

  @NonNull
  public final TextView recipientAddress;

  @NonNull
  public final TextView recipientName;

  @NonNull
  public final TextView recipientPhone;

  @NonNull
  public final RelativeLayout rlTrial;

  @NonNull
  public final RelativeLayout rlTrialTime;

  @NonNull
  public final TextView tvNumOrder;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTimeOrder;

  @NonNull
  public final TextView tvTwo;

  /**
   * Takes the views in the same order bind looks them up; bind has already checked each one, so
   * the NonNull annotations on the fields hold.
   */
  private CheckOrderBinding(@NonNull LinearLayout root, @NonNull TextView companyTip,
      @NonNull TextView count, @NonNull TextView deliveryFree, @NonNull ImageView img,
      @NonNull ImageView imgIcon, @NonNull TextView info, @NonNull LinearLayout infoCompany,
      @NonNull ImageView llImg, @NonNull TextView money, @NonNull HeadViewBinding2 myProHead,
      @NonNull TextView nameDelivery, @NonNull TextView numDelivery,
      @NonNull TextView numDeliveryTip, @NonNull TextView orderTitle, @NonNull TextView paySymbol,
      @NonNull TextView proTitle, @NonNull TextView realMoney, @NonNull TextView recipientAddress,
      @NonNull TextView recipientName, @NonNull TextView recipientPhone,
      @NonNull RelativeLayout rlTrial, @NonNull RelativeLayout rlTrialTime,
      @NonNull TextView tvNumOrder, @NonNull TextView tvOne, @NonNull TextView tvTimeOrder,
      @NonNull TextView tvTwo) {
    this.root = root;
    this.companyTip = companyTip;
    this.count = count;
    this.deliveryFree = deliveryFree;
    this.img = img;
    this.imgIcon = imgIcon;
    this.info = info;
    this.infoCompany = infoCompany;
    this.llImg = llImg;
    this.money = money;
    this.myProHead = myProHead;
    this.nameDelivery = nameDelivery;
    this.numDelivery = numDelivery;
    this.numDeliveryTip = numDeliveryTip;
    this.orderTitle = orderTitle;
    this.paySymbol = paySymbol;
    this.proTitle = proTitle;
    this.realMoney = realMoney;
    this.recipientAddress = recipientAddress;
    this.recipientName = recipientName;
    this.recipientPhone = recipientPhone;
    this.rlTrial = rlTrial;
    this.rlTrialTime = rlTrialTime;
    this.tvNumOrder = tvNumOrder;
    this.tvOne = tvOne;
    this.tvTimeOrder = tvTimeOrder;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root gets none
    // from its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by the explicit addView below,
    // while the parent still supplies layout params. Passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_check_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.company_tip;
      TextView companyTip = ViewBindings.findChildViewById(rootView, id);
      if (companyTip == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.delivery_free;
      TextView deliveryFree = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFree == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // This id is read from io.rong.imlib.R instead of the app's R, so the lookup matches
      // whatever value that class holds for info.
      id = io.rong.imlib.R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_company;
      LinearLayout infoCompany = ViewBindings.findChildViewById(rootView, id);
      if (infoCompany == null) {
        break missingId;
      }

      id = R.id.ll_img;
      ImageView llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.my_pro_head;
      // Looked up as a plain View because it is the root of an included layout; it is then handed
      // to HeadViewBinding2.bind.
      View myProHead = ViewBindings.findChildViewById(rootView, id);
      if (myProHead == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws surfaces before a later
      // missing view in this layout would be reported.
      HeadViewBinding2 binding_myProHead = HeadViewBinding2.bind(myProHead);

      id = R.id.name_delivery;
      TextView nameDelivery = ViewBindings.findChildViewById(rootView, id);
      if (nameDelivery == null) {
        break missingId;
      }

      id = R.id.num_delivery;
      TextView numDelivery = ViewBindings.findChildViewById(rootView, id);
      if (numDelivery == null) {
        break missingId;
      }

      id = R.id.num_delivery_tip;
      TextView numDeliveryTip = ViewBindings.findChildViewById(rootView, id);
      if (numDeliveryTip == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.pay_symbol;
      TextView paySymbol = ViewBindings.findChildViewById(rootView, id);
      if (paySymbol == null) {
        break missingId;
      }

      id = R.id.pro_title;
      TextView proTitle = ViewBindings.findChildViewById(rootView, id);
      if (proTitle == null) {
        break missingId;
      }

      id = R.id.real_money;
      TextView realMoney = ViewBindings.findChildViewById(rootView, id);
      if (realMoney == null) {
        break missingId;
      }

      // The layout ids use the recerver_ spelling while the fields use recipient, so a search by
      // field name will not find these ids.
      id = R.id.recerver_address;
      TextView recipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (recipientAddress == null) {
        break missingId;
      }

      id = R.id.recerver_name;
      TextView recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.recerver_phone;
      TextView recipientPhone = ViewBindings.findChildViewById(rootView, id);
      if (recipientPhone == null) {
        break missingId;
      }

      id = R.id.rl_trial;
      RelativeLayout rlTrial = ViewBindings.findChildViewById(rootView, id);
      if (rlTrial == null) {
        break missingId;
      }

      id = R.id.rl_trial_time;
      RelativeLayout rlTrialTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTrialTime == null) {
        break missingId;
      }

      id = R.id.tv_num_order;
      TextView tvNumOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOrder == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_time_order;
      TextView tvTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOrder == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires the layout root to
      // be a LinearLayout, else ClassCastException.
      return new CheckOrderBinding((LinearLayout) rootView, companyTip, count, deliveryFree, img,
          imgIcon, info, infoCompany, llImg, money, binding_myProHead, nameDelivery, numDelivery,
          numDeliveryTip, orderTitle, paySymbol, proTitle, realMoney, recipientAddress, recipientName,
          recipientPhone, rlTrial, rlTrialTime, tvNumOrder, tvOne, tvTimeOrder, tvTwo);
    }
    // id is assigned before every lookup, so after a break it holds the first id not found; e.g.
    // with count present but delivery_free absent, the message names delivery_free and no later id
    // is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
