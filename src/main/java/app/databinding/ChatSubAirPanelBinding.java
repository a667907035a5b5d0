package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import com.android.airpanel.AirPanelLinearLayout;
import d0.c_2;

/**
 * Binding for a layout whose root is itself the panel, so no child lookup is needed.
 */
public final class ChatSubAirPanelBinding implements c_2 {
  @l0_2
  private final AirPanelLinearLayout rootView;

  @l0_2
  public final AirPanelLinearLayout panel;

  private ChatSubAirPanelBinding(@l0_2 AirPanelLinearLayout rootView,
      @l0_2 AirPanelLinearLayout panel) {
    this.rootView = rootView;
    this.panel = panel;
  }

  @Override
  @l0_2
  public AirPanelLinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ChatSubAirPanelBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ChatSubAirPanelBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_chat_sub_air_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ChatSubAirPanelBinding bind(@l0_2 View rootView) {
    // Checked explicitly because no child lookup would otherwise fail on a null root; the message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // panel and the root are the same object; a root of another type throws ClassCastException
    // here.
    AirPanelLinearLayout panel = (AirPanelLinearLayout) rootView;

    return new ChatSubAirPanelBinding((AirPanelLinearLayout) rootView, panel);
  }
}
