package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binding for the show-more item; the root must be a ConstraintLayout.
 */
public final class ShowMoreItemBinding implements c_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final ImageView ivRight;

  @l0_2
  public final TextView tvShowMore;

  private ShowMoreItemBinding(@l0_2 ConstraintLayout rootView, @l0_2 ImageView ivRight,
      @l0_2 TextView tvShowMore) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ShowMoreItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ShowMoreItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the flag, not the inflater, decides it; a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_show_more_or_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ShowMoreItemBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // On the first null lookup id keeps that view's ID for the error; iv_right is checked before
    // tv_show_more.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = (ImageView) d_2.a(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = (TextView) d_2.a(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      return new ShowMoreItemBinding((ConstraintLayout) rootView, ivRight, tvShowMore);
    }
    // Only reached by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
