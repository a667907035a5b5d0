/*
 * Binds the wallet_item layout: a RelativeLayout root with a CircleImageView, an ImageView and
 * five TextViews, looked up in a fixed order. inflate builds the root without attaching, adds it
 * to parent when asked, and then calls bind. bind fills each local in turn and leaves the labelled
 * block at the first absent view, so the exception names only that one. The holder is built, with
 * the root cast last, only when all seven views are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WalletItemBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Some field names differ from the layout ids: avatar is bound from img_header and authIcon from
   * mycenter_auth_icon. Search by id when editing the layout.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView moneyCount;

  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView tvOffice;

  private WalletItemBinding2(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView moneyCount, @NonNull ImageView authIcon, @NonNull TextView textContent,
      @NonNull TextView textName, @NonNull TextView textTime, @NonNull TextView tvOffice) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.moneyCount = moneyCount;
    this.authIcon = authIcon;
    this.textContent = textContent;
    this.textName = textName;
    this.textTime = textTime;
    this.tvOffice = tvOffice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_item, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.img_header;
      // A view with this id that is not a CircleImageView throws ClassCastException at this
      // assignment, not the missing-view error.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.money_count;
      TextView moneyCount = ViewBindings.findChildViewById(rootView, id);
      if (moneyCount == null) {
        break missingId;
      }

      id = R.id.mycenter_auth_icon;
      ImageView authIcon = ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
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

      id = R.id.tv_office;
      TextView tvOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root throws ClassCastException only after all
      // seven lookups pass.
      return new WalletItemBinding2((RelativeLayout) rootView, avatar, moneyCount, authIcon,
          textContent, textName, textTime, tvOffice);
    }
    // For example, if text_time is absent, the first five lookups succeed and id holds text_time.
    // The message is then "Missing required view with ID: " followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
