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
 * Typed view holder for item_inspirationagcontent_with_theme with five required children under a
 * RelativeLayout root.
 */
public final class InspirationContentItemBinding2 implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final TextView idItemInspirationZanCountIv;

  @l0_2
  public final ImageView idItemInspirationZanIv;

  @l0_2
  public final RelativeLayout idItemInspirationZanRl;

  @l0_2
  public final TextView tvInspirationItemName;

  @l0_2
  public final TextView tvInspirationItemTitle;

  private InspirationContentItemBinding2(@l0_2 RelativeLayout rootView,
      @l0_2 TextView idItemInspirationZanCountIv, @l0_2 ImageView idItemInspirationZanIv,
      @l0_2 RelativeLayout idItemInspirationZanRl, @l0_2 TextView tvInspirationItemName,
      @l0_2 TextView tvInspirationItemTitle) {
    this.rootView = rootView;
    this.idItemInspirationZanCountIv = idItemInspirationZanCountIv;
    this.idItemInspirationZanIv = idItemInspirationZanIv;
    this.idItemInspirationZanRl = idItemInspirationZanRl;
    this.tvInspirationItemName = tvInspirationItemName;
    this.tvInspirationItemTitle = tvInspirationItemTitle;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static InspirationContentItemBinding2 inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static InspirationContentItemBinding2 inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Attach stays false at inflate time, so root is the item's RelativeLayout that bind and the
    // parent receive.
    View root = inflater.inflate(R.layout.item_inspirationagcontent_with_theme, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static InspirationContentItemBinding2 bind(@l0_2 View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // Lookups follow field order and stop at the first null; id then names that view in the error.
    missingId: {
      id = R.id.id_item_inspiration_zan_count_iv;
      // The count field is a TextView although its id ends in iv; the cast matches the type, not
      // the name.
      TextView idItemInspirationZanCountIv = (TextView) d_2.a(rootView, id);
      if (idItemInspirationZanCountIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspiration_zan_iv;
      ImageView idItemInspirationZanIv = (ImageView) d_2.a(rootView, id);
      if (idItemInspirationZanIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspiration_zan_rl;
      RelativeLayout idItemInspirationZanRl = (RelativeLayout) d_2.a(rootView, id);
      if (idItemInspirationZanRl == null) {
        break missingId;
      }

      id = R.id.tv_inspiration_item_name;
      TextView tvInspirationItemName = (TextView) d_2.a(rootView, id);
      if (tvInspirationItemName == null) {
        break missingId;
      }

      id = R.id.tv_inspiration_item_title;
      TextView tvInspirationItemTitle = (TextView) d_2.a(rootView, id);
      if (tvInspirationItemTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a RelativeLayout; otherwise this throws
      // ClassCastException.
      return new InspirationContentItemBinding2((RelativeLayout) rootView,
          idItemInspirationZanCountIv, idItemInspirationZanIv, idItemInspirationZanRl,
          tvInspirationItemName, tvInspirationItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
