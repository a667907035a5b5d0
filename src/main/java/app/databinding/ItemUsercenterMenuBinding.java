/*
 * Binds the four child views of the item_usercenter_menu layout, a RelativeLayout holding two
 * TextViews and two ImageViews, to typed final fields so callers reach them without their own
 * lookups. Both inflate overloads end in bind. bind resolves each child by id and builds the
 * instance only once all four are found; otherwise it throws a NullPointerException naming the
 * first absent id. The binding keeps no other state, and its fields are fixed at construction.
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

public final class ItemUsercenterMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idItemUsercenterMenuDescTv;

  @NonNull
  public final ImageView idItemUsercenterMenuIconIv;

  @NonNull
  public final TextView idItemUsercenterMenuNameTv;

  @NonNull
  public final ImageView idItemUsercenterMenuNotfyIv;

  private ItemUsercenterMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idItemUsercenterMenuDescTv, @NonNull ImageView idItemUsercenterMenuIconIv,
      @NonNull TextView idItemUsercenterMenuNameTv,
      @NonNull ImageView idItemUsercenterMenuNotfyIv) {
    this.rootView = rootView;
    this.idItemUsercenterMenuDescTv = idItemUsercenterMenuDescTv;
    this.idItemUsercenterMenuIconIv = idItemUsercenterMenuIconIv;
    this.idItemUsercenterMenuNameTv = idItemUsercenterMenuNameTv;
    this.idItemUsercenterMenuNotfyIv = idItemUsercenterMenuNotfyIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsercenterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and is
    // never attached, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsercenterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater, with attach false, so the root's layout params
    // are built for that container; the addView below does the attaching instead. A true
    // attachToParent with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.item_usercenter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsercenterMenuBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.id_item_usercenter_menu_desc_tv;
      TextView idItemUsercenterMenuDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idItemUsercenterMenuDescTv == null) {
        break missingId;
      }

      id = R.id.id_item_usercenter_menu_icon_iv;
      ImageView idItemUsercenterMenuIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idItemUsercenterMenuIconIv == null) {
        break missingId;
      }

      id = R.id.id_item_usercenter_menu_name_tv;
      TextView idItemUsercenterMenuNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idItemUsercenterMenuNameTv == null) {
        break missingId;
      }

      id = R.id.id_item_usercenter_menu_notfy_iv;
      ImageView idItemUsercenterMenuNotfyIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idItemUsercenterMenuNotfyIv == null) {
        break missingId;
      }

      return new ItemUsercenterMenuBinding((RelativeLayout) rootView, idItemUsercenterMenuDescTv,
          idItemUsercenterMenuIconIv, idItemUsercenterMenuNameTv, idItemUsercenterMenuNotfyIv);
    }
    // Reached only through a break, so id holds the one lookup that failed: a missing icon view,
    // for example, leaves the id_item_usercenter_menu_icon_iv id here and the message ends with
    // its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
