package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Binds the tip layout food_edict_guide_tip3. It needs only the tip container and the complete
 * text, and its root must be a LinearLayout.
 */
public final class FoodEdictTipBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final RelativeLayout tipContent;

  @l0_2
  public final TextView completeText;

  private FoodEdictTipBinding(@l0_2 LinearLayout rootView, @l0_2 RelativeLayout tipContent,
      @l0_2 TextView completeText) {
    this.rootView = rootView;
    this.tipContent = tipContent;
    this.completeText = completeText;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static FoodEdictTipBinding inflate(@l0_2 LayoutInflater inflater) {
    // This form never attaches, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static FoodEdictTipBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so that bind always receives
    // the inflated root. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.food_edict_guide_tip3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static FoodEdictTipBinding bind(@l0_2 View rootView) {
    // Every required child must be present; the first missing one is reported by its name.
    int id;
    // The content check comes first. If both views are missing, only the content ID is reported.
    missingId: {
      id = R.id.food_edict_tip_content2;
      RelativeLayout tipContent = (RelativeLayout) d_2.a(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.public_tv_to_complete;
      TextView completeText = (TextView) d_2.a(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      // Both children were found, so neither field is null.
      return new FoodEdictTipBinding((LinearLayout) rootView, tipContent, completeText);
    }
    // The full resource name of the missing view goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
