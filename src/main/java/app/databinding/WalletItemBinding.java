/*
 * Holds the RelativeLayout root of R.layout.wallet_item2 and six required children, among them a
 * CircleImageView and a LinearLayout group. inflate creates the tree and hands its root to bind.
 * bind looks up the children one by one in declared order and returns a holder only when all are
 * present; otherwise it throws NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WalletItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnWalletReceive;

  /**
   * The field is typed as CircleImageView, so the view at img_header must be that class or a
   * subclass; a plain ImageView there fails in bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgHeader;

  /**
   * The name walletMoneyGroup drops the ll_ prefix of its id, ll_wallet_money_group, so the id
   * does not match the field name.
   */
  @NonNull
  public final LinearLayout walletMoneyGroup;

  @NonNull
  public final TextView moneyCount;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  private WalletItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnWalletReceive,
      @NonNull CircleImageView imgHeader, @NonNull LinearLayout walletMoneyGroup,
      @NonNull TextView moneyCount, @NonNull TextView textName, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.btnWalletReceive = btnWalletReceive;
    this.imgHeader = imgHeader;
    this.walletMoneyGroup = walletMoneyGroup;
    this.moneyCount = moneyCount;
    this.textName = textName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is wallet_item2, so layout edits for this holder belong in that file.
    View root = inflater.inflate(R.layout.wallet_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_wallet_receive;
      TextView btnWalletReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletReceive == null) {
        break missingId;
      }

      id = R.id.img_header;
      CircleImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ll_wallet_money_group;
      LinearLayout walletMoneyGroup = ViewBindings.findChildViewById(rootView, id);
      if (walletMoneyGroup == null) {
        break missingId;
      }

      id = R.id.money_count;
      TextView moneyCount = ViewBindings.findChildViewById(rootView, id);
      if (moneyCount == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // This runs only after all six lookups succeed; the cast needs the root to be a
      // RelativeLayout.
      return new WalletItemBinding((RelativeLayout) rootView, btnWalletReceive, imgHeader,
          walletMoneyGroup, moneyCount, textName, textTime);
    }
    // For example, if only text_time is missing, the five earlier lookups succeed and id ends as
    // R.id.text_time, giving a message ending in ":id/text_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
