/*
 * Binds the item_contact_friend_list layout, a RelativeLayout holding an included header plus a
 * follow-status image, a contact-info container and two text views. bind resolves the included
 * header first and wraps it in its own IncludeHeaderBinding4, then finds the other four children.
 * The result exposes that nested binding rather than the header's raw view. A missing id at any
 * step ends the search with a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactFriendListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Access to views inside the header goes through this nested binding, not through fields of this
   * class.
   */
  @NonNull
  public final IncludeHeaderBinding4 clHeader;

  @NonNull
  public final ImageView ivFollowStatus;

  @NonNull
  public final RelativeLayout rlContactInfo;

  @NonNull
  public final TextView tvNameInContacts;

  @NonNull
  public final TextView tvUserName;

  private ContactFriendListBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeHeaderBinding4 clHeader, @NonNull ImageView ivFollowStatus,
      @NonNull RelativeLayout rlContactInfo, @NonNull TextView tvNameInContacts,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivFollowStatus = ivFollowStatus;
    this.rlContactInfo = rlContactInfo;
    this.tvNameInContacts = tvNameInContacts;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the attach happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFriendListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cl_header;
      // Fetched as a plain View because it is the root of an included layout; typed wrapping is
      // left to IncludeHeaderBinding4.bind.
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even when a
      // later id such as tv_user_name is missing and this method then throws.
      IncludeHeaderBinding4 binding_clHeader = IncludeHeaderBinding4.bind(clHeader);

      id = R.id.iv_follow_status;
      ImageView ivFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowStatus == null) {
        break missingId;
      }

      id = R.id.rl_contact_info;
      RelativeLayout rlContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_name_in_contacts;
      TextView tvNameInContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInContacts == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast means a root that is not a RelativeLayout fails with ClassCastException, and
      // only after all five children were found.
      return new ContactFriendListBinding((RelativeLayout) rootView, binding_clHeader,
          ivFollowStatus, rlContactInfo, tvNameInContacts, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
