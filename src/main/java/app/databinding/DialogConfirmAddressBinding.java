/*
 * Wraps one inflated layout with a ConstraintLayout root and three required children found by id:
 * two TextViews and one included layout. The included layout is wrapped in its own
 * AddressListItemBinding. inflate builds the tree and hands its root to bind. bind checks each id
 * in turn and stops at the first one it cannot find, throwing with that id's resource name, so it
 * only returns a binding when every lookup found a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.brirovan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogConfirmAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout, not the included view; its views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final AddressListItemBinding includeItemAddressList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUpdateAddress;

  private DialogConfirmAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressListItemBinding includeItemAddressList, @NonNull TextView tvConfirm,
      @NonNull TextView tvUpdateAddress) {
    this.rootView = rootView;
    this.includeItemAddressList = includeItemAddressList;
    this.tvConfirm = tvConfirm;
    this.tvUpdateAddress = tvUpdateAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root instead of parent; bind must
    // receive that root.
    View root = inflater.inflate(R.layout.dialog_confirm_address, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must not be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_item_address_list;
      View includeItemAddressList = ViewBindings.findChildViewById(rootView, id);
      if (includeItemAddressList == null) {
        break missingId;
      }
      // Runs before tv_confirm is looked up, so AddressListItemBinding.bind is applied to the
      // included view even when a later lookup fails.
      AddressListItemBinding binding_includeItemAddressList = AddressListItemBinding.bind(includeItemAddressList);

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_update_address;
      TextView tvUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a ConstraintLayout.
      return new DialogConfirmAddressBinding((ConstraintLayout) rootView,
          binding_includeItemAddressList, tvConfirm, tvUpdateAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
