/*
 * Wraps the lay_chat_sub_air_panel layout, whose root is itself the AirPanelLinearLayout, so
 * getRoot and panel return one object. Both inflate overloads end in bind, which only checks for
 * null and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import com.android.airpanel.AirPanelLinearLayout;
import androidx.viewbinding.ViewBinding;

public final class ChatSubAirPanelBinding implements ViewBinding {
  @NonNull
  private final AirPanelLinearLayout rootView;

  @NonNull
  public final AirPanelLinearLayout panel;

  private ChatSubAirPanelBinding(@NonNull AirPanelLinearLayout rootView,
      @NonNull AirPanelLinearLayout panel) {
    this.rootView = rootView;
    this.panel = panel;
  }

  @Override
  @NonNull
  public AirPanelLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSubAirPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSubAirPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. addView does that when asked, so parent must then
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.lay_chat_sub_air_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSubAirPanelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, because the root is the panel. The cast throws ClassCastException
    // if the root is any other type.
    AirPanelLinearLayout panel = (AirPanelLinearLayout) rootView;

    return new ChatSubAirPanelBinding((AirPanelLinearLayout) rootView, panel);
  }
}
