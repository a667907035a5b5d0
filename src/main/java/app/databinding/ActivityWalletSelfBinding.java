/*
 * Binds the activity_wallet_self layout. inflate builds the view tree and passes its root to bind,
 * which finds the header, the money, tip, detail and withdrawal texts, the button, the help row
 * and the image by id, then stores them in final fields. The header's inner views are reached
 * through a nested HeadViewBinding built from the header view that was found. A missing view stops
 * bind with an exception naming its id, so no partly filled binding is ever returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class ActivityWalletSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadViewBinding header;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView walletButton;

  @NonNull
  public final LinearLayout walletHelp;

  @NonNull
  public final ImageView walletImage;

  @NonNull
  public final TextView walletMoney;

  @NonNull
  public final TextView walletTip;

  @NonNull
  public final TextView withdrawState;

  /**
   * Private, so the static bind is the only way to get an instance, and bind passes only views it
   * has already checked for null.
   */
  private ActivityWalletSelfBinding(@NonNull LinearLayout rootView,
      @NonNull HeadViewBinding header, @NonNull TextView detailText,
      @NonNull TextView walletButton, @NonNull LinearLayout walletHelp,
      @NonNull ImageView walletImage, @NonNull TextView walletMoney,
      @NonNull TextView walletTip, @NonNull TextView withdrawState) {
    this.rootView = rootView;
    this.header = header;
    this.detailText = detailText;
    this.walletButton = walletButton;
    this.walletHelp = walletHelp;
    this.walletImage = walletImage;
    this.walletMoney = walletMoney;
    this.walletTip = walletTip;
    this.withdrawState = withdrawState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater give the root layout params suited to
    // that parent while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_wallet_self, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletSelfBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.header_try_id;
      // Fetched as a plain View since only the nested binding knows the views inside it.
      View headerTryId = ViewBindings.findChildViewById(rootView, id);
      if (headerTryId == null) {
        break missingId;
      }
      // Built right after the header is found and before the text lookups, so anything it throws
      // ends bind before the later ids are checked.
      HeadViewBinding header = HeadViewBinding.bind(headerTryId);

      id = R.id.text_detial;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.wallet_btn;
      TextView walletButton = ViewBindings.findChildViewById(rootView, id);
      if (walletButton == null) {
        break missingId;
      }

      id = R.id.wallet_help;
      LinearLayout walletHelp = ViewBindings.findChildViewById(rootView, id);
      if (walletHelp == null) {
        break missingId;
      }

      id = R.id.wallet_img;
      ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
      if (walletImage == null) {
        break missingId;
      }

      id = R.id.wallet_money;
      TextView walletMoney = ViewBindings.findChildViewById(rootView, id);
      if (walletMoney == null) {
        break missingId;
      }

      id = R.id.wallet_tip;
      TextView walletTip = ViewBindings.findChildViewById(rootView, id);
      if (walletTip == null) {
        break missingId;
      }

      id = R.id.withdraw_state;
      TextView withdrawState = ViewBindings.findChildViewById(rootView, id);
      if (withdrawState == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups pass; a root of another type fails
      // here with ClassCastException.
      return new ActivityWalletSelfBinding((LinearLayout) rootView, header, detailText,
          walletButton, walletHelp, walletImage, walletMoney, walletTip, withdrawState);
    }
    // Only a break reaches this line; id then holds the id of the first absent view, which
    // getResourceName turns into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
