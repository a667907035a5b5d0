package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;

/**
 * Binding for R.layout.fragment_top_list, holding ten required views under a LinearLayout root.
 */
public final class TopListFragmentBinding implements d0.c_2 {
  @b.l0_2
  private final LinearLayout rootView;

  @b.l0_2
  public final TextView home42Check42;

  @b.l0_2
  public final View homeV3p2RadioLine1;

  @b.l0_2
  public final View homeV3p2RadioLine2;

  @b.l0_2
  public final RadioButton homeV3p2Rb0;

  @b.l0_2
  public final RadioButton homeV3p2Rb1;

  @b.l0_2
  public final RadioButton homeV3p2Rb2;

  @b.l0_2
  public final RecyclerView homeV3p2Recycleview;

  @b.l0_2
  public final RadioGroup homeV3p2Rg;

  @b.l0_2
  public final ImageView homeV3p2RgIcon;

  @b.l0_2
  public final TextView homeV3p2RgTips;

  private TopListFragmentBinding(@b.l0_2 LinearLayout rootView,
      @b.l0_2 TextView home42Check42, @b.l0_2 View homeV3p2RadioLine1,
      @b.l0_2 View homeV3p2RadioLine2, @b.l0_2 RadioButton homeV3p2Rb0,
      @b.l0_2 RadioButton homeV3p2Rb1, @b.l0_2 RadioButton homeV3p2Rb2,
      @b.l0_2 RecyclerView homeV3p2Recycleview, @b.l0_2 RadioGroup homeV3p2Rg,
      @b.l0_2 ImageView homeV3p2RgIcon, @b.l0_2 TextView homeV3p2RgTips) {
    this.rootView = rootView;
    this.home42Check42 = home42Check42;
    this.homeV3p2RadioLine1 = homeV3p2RadioLine1;
    this.homeV3p2RadioLine2 = homeV3p2RadioLine2;
    this.homeV3p2Rb0 = homeV3p2Rb0;
    this.homeV3p2Rb1 = homeV3p2Rb1;
    this.homeV3p2Rb2 = homeV3p2Rb2;
    this.homeV3p2Recycleview = homeV3p2Recycleview;
    this.homeV3p2Rg = homeV3p2Rg;
    this.homeV3p2RgIcon = homeV3p2RgIcon;
    this.homeV3p2RgTips = homeV3p2RgTips;
  }

  @Override
  @b.l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static TopListFragmentBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static TopListFragmentBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root; attaching when
    // asked happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static TopListFragmentBinding bind(@b.l0_2 View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // The lookups run in this fixed order, and the first null ends the block, so the error message
    // names only the first missing id.
    missingId: {
      // The field home42Check42 is bound from R.id.home_v3p2_check42; the names do not match, so
      // rename carefully.
      id = R.id.home_v3p2_check42;
      TextView home42Check42 = (TextView) d0.d_2.a(rootView, id);
      if (home42Check42 == null) {
        break missingId;
      }

      id = R.id.home_v3p2_radio_line1;
      // The radio lines are fetched as plain View, so their type in the layout can change without
      // breaking the binding.
      View homeV3p2RadioLine1 = d0.d_2.a(rootView, id);
      if (homeV3p2RadioLine1 == null) {
        break missingId;
      }

      id = R.id.home_v3p2_radio_line2;
      View homeV3p2RadioLine2 = d0.d_2.a(rootView, id);
      if (homeV3p2RadioLine2 == null) {
        break missingId;
      }

      // Only the three buttons rb0 to rb2 are bound, and each must exist even if the group holds
      // others.
      id = R.id.home_v3p2_rb0;
      RadioButton homeV3p2Rb0 = (RadioButton) d0.d_2.a(rootView, id);
      if (homeV3p2Rb0 == null) {
        break missingId;
      }

      id = R.id.home_v3p2_rb1;
      RadioButton homeV3p2Rb1 = (RadioButton) d0.d_2.a(rootView, id);
      if (homeV3p2Rb1 == null) {
        break missingId;
      }

      id = R.id.home_v3p2_rb2;
      RadioButton homeV3p2Rb2 = (RadioButton) d0.d_2.a(rootView, id);
      if (homeV3p2Rb2 == null) {
        break missingId;
      }

      id = R.id.home_v3p2_recycleview;
      RecyclerView homeV3p2Recycleview = (RecyclerView) d0.d_2.a(rootView, id);
      if (homeV3p2Recycleview == null) {
        break missingId;
      }

      id = R.id.home_v3p2_rg;
      RadioGroup homeV3p2Rg = (RadioGroup) d0.d_2.a(rootView, id);
      if (homeV3p2Rg == null) {
        break missingId;
      }

      id = R.id.home_v3p2_rg_icon;
      ImageView homeV3p2RgIcon = (ImageView) d0.d_2.a(rootView, id);
      if (homeV3p2RgIcon == null) {
        break missingId;
      }

      id = R.id.home_v3p2_rg_tips;
      TextView homeV3p2RgTips = (TextView) d0.d_2.a(rootView, id);
      if (homeV3p2RgTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TopListFragmentBinding((LinearLayout) rootView, home42Check42, homeV3p2RadioLine1,
          homeV3p2RadioLine2, homeV3p2Rb0, homeV3p2Rb1, homeV3p2Rb2, homeV3p2Recycleview,
          homeV3p2Rg, homeV3p2RgIcon, homeV3p2RgTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
