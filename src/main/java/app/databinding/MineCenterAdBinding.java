package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import d0.c_2;
import d0.d_2;

/**
 * Holds the single image view of the item_mine_center_ad layout.
 */
public final class MineCenterAdBinding implements c_2 {
  @l0_2
  private final ConstraintLayout root;

  @l0_2
  public final NiceImageView nivImage;

  private MineCenterAdBinding(@l0_2 ConstraintLayout root, @l0_2 NiceImageView nivImage) {
    this.root = root;
    this.nivImage = nivImage;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @l0_2
  public static MineCenterAdBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static MineCenterAdBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when asked; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_mine_center_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static MineCenterAdBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Only one required view, so the block ends either in a binding or in the error below.
    missingId: {
      id = R.id.niv;
      NiceImageView nivImage = (NiceImageView) d_2.a(rootView, id);
      if (nivImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new MineCenterAdBinding((ConstraintLayout) rootView, nivImage);
    }
    // Reached only if the niv view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
