/*
 * Binds the dialog_wiki_qualifications layout. inflate builds it and optionally attaches it, and
 * bind collects a close ImageView, a team detail LinearLayout and a confirm TextView from under
 * the LinearLayout root. All three are required: bind throws NullPointerException naming the first
 * absent id instead of returning a partial binding.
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

public final class DialogWikiQualificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout teamDetail;

  /**
   * Parameters come in the order confirm, close, detail, which differs from the order bind looks
   * them up.
   */
  private DialogWikiQualificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmText, @NonNull ImageView closeIcon,
      @NonNull LinearLayout teamDetail) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.closeIcon = closeIcon;
    this.teamDetail = teamDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWikiQualificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWikiQualificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so the layout root is what
    // gets bound.
    View root = inflater.inflate(R.layout.dialog_wiki_qualifications, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWikiQualificationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run iv_close, ll_team_detail, tv_confirm, and this order decides which id is
      // reported when several are missing: with both iv_close and tv_confirm absent, only iv_close
      // is named.
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_team_detail;
      LinearLayout teamDetail = ViewBindings.findChildViewById(rootView, id);
      if (teamDetail == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new DialogWikiQualificationsBinding((LinearLayout) rootView, confirmText, closeIcon,
          teamDetail);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
