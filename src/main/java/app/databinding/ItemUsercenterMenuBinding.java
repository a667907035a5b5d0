package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the root and four child views of the item_usercenter_menu layout, all found once in bind.
 */
public final class ItemUsercenterMenuBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final TextView idItemUsercenterMenuDescTv;

  @l0_2
  public final ImageView idItemUsercenterMenuIconIv;

  @l0_2
  public final TextView idItemUsercenterMenuNameTv;

  @l0_2
  public final ImageView idItemUsercenterMenuNotfyIv;

  /**
   * Private, so instances come only from bind, which checks every child first.
   */
  private ItemUsercenterMenuBinding(@l0_2 RelativeLayout rootView,
      @l0_2 TextView idItemUsercenterMenuDescTv, @l0_2 ImageView idItemUsercenterMenuIconIv,
      @l0_2 TextView idItemUsercenterMenuNameTv,
      @l0_2 ImageView idItemUsercenterMenuNotfyIv) {
    this.rootView = rootView;
    this.idItemUsercenterMenuDescTv = idItemUsercenterMenuDescTv;
    this.idItemUsercenterMenuIconIv = idItemUsercenterMenuIconIv;
    this.idItemUsercenterMenuNameTv = idItemUsercenterMenuNameTv;
    this.idItemUsercenterMenuNotfyIv = idItemUsercenterMenuNotfyIv;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ItemUsercenterMenuBinding inflate(@l0_2 LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ItemUsercenterMenuBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards; with attachToParent true
    // the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_usercenter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast throws ClassCastException after every child is
   * found.
   */
  @l0_2
  public static ItemUsercenterMenuBinding bind(@l0_2 View rootView) {
    // Children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.id_item_usercenter_menu_desc_tv;
      TextView idItemUsercenterMenuDescTv = (TextView) d_2.a(rootView, id);
      if (idItemUsercenterMenuDescTv == null) {
        break missingId;
      }

      id = R.id.id_item_usercenter_menu_icon_iv;
      ImageView idItemUsercenterMenuIconIv = (ImageView) d_2.a(rootView, id);
      if (idItemUsercenterMenuIconIv == null) {
        break missingId;
      }

      id = R.id.id_item_usercenter_menu_name_tv;
      TextView idItemUsercenterMenuNameTv = (TextView) d_2.a(rootView, id);
      if (idItemUsercenterMenuNameTv == null) {
        break missingId;
      }

      id = R.id.id_item_usercenter_menu_notfy_iv;
      ImageView idItemUsercenterMenuNotfyIv = (ImageView) d_2.a(rootView, id);
      if (idItemUsercenterMenuNotfyIv == null) {
        break missingId;
      }

      return new ItemUsercenterMenuBinding((RelativeLayout) rootView, idItemUsercenterMenuDescTv,
          idItemUsercenterMenuIconIv, idItemUsercenterMenuNameTv, idItemUsercenterMenuNotfyIv);
    }
    // id still holds the lookup that failed, so the message names the first missing view in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
