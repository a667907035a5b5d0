package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirovan.R;

import b.l0_2;
import b.n0_2;

import d0.c_2;

/**
 * The layout consists of a single TextView, which serves as both the root and the text view.
 */
public final class HorizontalTipItemLayoutBinding implements c_2 {
  @l0_2
  private final TextView rootView;

  @l0_2
  public final TextView text;

  private HorizontalTipItemLayoutBinding(@l0_2 TextView rootView, @l0_2 TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @l0_2
  public TextView getRoot() {
    return rootView;
  }

  @l0_2
  public static HorizontalTipItemLayoutBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static HorizontalTipItemLayoutBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_tip_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static HorizontalTipItemLayoutBinding bind(@l0_2 View rootView) {
    // An explicit null check, so a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text field is the root itself rather than a looked-up child, so it is the same object as
    // getRoot().
    TextView text = (TextView) rootView;

    // Throws ClassCastException if the given view is not a TextView.
    return new HorizontalTipItemLayoutBinding((TextView) rootView, text);
  }
}
