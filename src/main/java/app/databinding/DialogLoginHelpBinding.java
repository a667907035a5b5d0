/*
 * Binds the dialog_login_help layout to typed references for its fourteen child views: two image
 * views and twelve text views. inflate builds the tree and hands it to bind, which resolves every
 * child by id in a fixed order and only then builds the binding around the RelativeLayout root.
 * Bindings share no state; each instance just holds the views of one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class DialogLoginHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView loginImgCancel;

  @NonNull
  public final TextView tvA1;

  @NonNull
  public final TextView tvA2;

  @NonNull
  public final TextView tvA3;

  @NonNull
  public final TextView tvA4;

  @NonNull
  public final TextView tvA5;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCopyWx;

  @NonNull
  public final TextView tvQ1;

  @NonNull
  public final TextView tvQ2;

  @NonNull
  public final TextView tvQ3;

  @NonNull
  public final TextView tvQ4;

  @NonNull
  public final TextView tvQ5;

  /**
   * Private, so bind is the only caller and every field it fills has passed a null check; the
   * references are stored as given, not copied.
   */
  private DialogLoginHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAccount,
      @NonNull ImageView loginImgCancel, @NonNull TextView tvA1, @NonNull TextView tvA2,
      @NonNull TextView tvA3, @NonNull TextView tvA4, @NonNull TextView tvA5,
      @NonNull TextView tvAccount, @NonNull TextView tvCopyWx, @NonNull TextView tvQ1,
      @NonNull TextView tvQ2, @NonNull TextView tvQ3, @NonNull TextView tvQ4,
      @NonNull TextView tvQ5) {
    this.rootView = rootView;
    this.ivAccount = ivAccount;
    this.loginImgCancel = loginImgCancel;
    this.tvA1 = tvA1;
    this.tvA2 = tvA2;
    this.tvA3 = tvA3;
    this.tvA4 = tvA4;
    this.tvA5 = tvA5;
    this.tvAccount = tvAccount;
    this.tvCopyWx = tvCopyWx;
    this.tvQ1 = tvQ1;
    this.tvQ2 = tvQ2;
    this.tvQ3 = tvQ3;
    this.tvQ4 = tvQ4;
    this.tvQ5 = tvQ5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to generate layout params from, so the returned
    // root has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here to build layout params; attaching is done by the addView below,
    // so a caller passing false gets a detached root, and a true flag with a null parent throws at
    // that call.
    View root = inflater.inflate(R.layout.dialog_login_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginHelpBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_account;
      // findChildViewById searches below rootView, so an id on the root itself counts as missing;
      // a view found under the id but of another type fails this assignment with a
      // ClassCastException.
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.login_img_cancel;
      ImageView loginImgCancel = ViewBindings.findChildViewById(rootView, id);
      if (loginImgCancel == null) {
        break missingId;
      }

      id = R.id.tv_A_1;
      TextView tvA1 = ViewBindings.findChildViewById(rootView, id);
      if (tvA1 == null) {
        break missingId;
      }

      id = R.id.tv_A_2;
      TextView tvA2 = ViewBindings.findChildViewById(rootView, id);
      if (tvA2 == null) {
        break missingId;
      }

      id = R.id.tv_A_3;
      TextView tvA3 = ViewBindings.findChildViewById(rootView, id);
      if (tvA3 == null) {
        break missingId;
      }

      id = R.id.tv_A_4;
      TextView tvA4 = ViewBindings.findChildViewById(rootView, id);
      if (tvA4 == null) {
        break missingId;
      }

      id = R.id.tv_A_5;
      TextView tvA5 = ViewBindings.findChildViewById(rootView, id);
      if (tvA5 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_copy_wx;
      TextView tvCopyWx = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWx == null) {
        break missingId;
      }

      id = R.id.tv_Q_1;
      TextView tvQ1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ1 == null) {
        break missingId;
      }

      id = R.id.tv_Q_2;
      TextView tvQ2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ2 == null) {
        break missingId;
      }

      id = R.id.tv_Q_3;
      TextView tvQ3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ3 == null) {
        break missingId;
      }

      id = R.id.tv_Q_4;
      TextView tvQ4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ4 == null) {
        break missingId;
      }

      id = R.id.tv_Q_5;
      TextView tvQ5 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ5 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; it runs only after all fourteen
      // lookups passed.
      return new DialogLoginHelpBinding((RelativeLayout) rootView, ivAccount, loginImgCancel, tvA1,
          tvA2, tvA3, tvA4, tvA5, tvAccount, tvCopyWx, tvQ1, tvQ2, tvQ3, tvQ4, tvQ5);
    }
    // The id reaching this point is the first missing one in lookup order: if both tv_A_3 and
    // tv_Q_1 were absent, the message would name tv_A_3, because the block is left at its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
