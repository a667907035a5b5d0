package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the icon and title of layout_item_miniprogram; container is the root view.
 */
public final class MiniprogramItemBinding implements c_2 {
  @l0_2
  private final LinearLayout root;

  @l0_2
  public final ImageView ivIcon;

  @l0_2
  public final LinearLayout container;

  @l0_2
  public final TextView tvTitle;

  private MiniprogramItemBinding(@l0_2 LinearLayout root, @l0_2 ImageView ivIcon,
      @l0_2 LinearLayout container, @l0_2 TextView tvTitle) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return root;
  }

  @l0_2
  public static MiniprogramItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static MiniprogramItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_miniprogram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static MiniprogramItemBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Any missing lookup breaks out with id left on that view.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) d_2.a(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The container field is the root itself, so it needs no lookup and cannot be missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MiniprogramItemBinding((LinearLayout) rootView, ivIcon, container, tvTitle);
    }
    // Only reached when iv_icon or tv_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
