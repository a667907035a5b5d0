/*
 * Binds the top list fragment layout: a LinearLayout root holding a RadioGroup, three
 * RadioButtons, two plain Views, a RecyclerView, an ImageView and two TextViews. inflate builds
 * the tree and passes its root to bind, which resolves all ten children by id in a fixed order.
 * The binding is built only when every lookup succeeds. The first id that finds nothing stops the
 * search and is reported by resource name in a NullPointerException, so the order of the lookups
 * decides which id an error names.
 */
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

public final class TopListFragmentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from the id home_v3p2_check42 in bind.
   */
  @androidx.annotation.NonNull
  public final TextView home42Check42;

  /**
   * Both line fields are plain Views, so bind does not check the type of the views behind these
   * ids.
   */
  @androidx.annotation.NonNull
  public final View homeV3p2RadioLine1;

  @androidx.annotation.NonNull
  public final View homeV3p2RadioLine2;

  /**
   * The three buttons are bound separately from homeV3p2Rg. bind does not check that they sit
   * inside that group.
   */
  @androidx.annotation.NonNull
  public final RadioButton homeV3p2Rb0;

  @androidx.annotation.NonNull
  public final RadioButton homeV3p2Rb1;

  @androidx.annotation.NonNull
  public final RadioButton homeV3p2Rb2;

  @androidx.annotation.NonNull
  public final RecyclerView homeV3p2Recycleview;

  @androidx.annotation.NonNull
  public final RadioGroup homeV3p2Rg;

  @androidx.annotation.NonNull
  public final ImageView homeV3p2RgIcon;

  @androidx.annotation.NonNull
  public final TextView homeV3p2RgTips;

  private TopListFragmentBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView home42Check42, @androidx.annotation.NonNull View homeV3p2RadioLine1,
      @androidx.annotation.NonNull View homeV3p2RadioLine2, @androidx.annotation.NonNull RadioButton homeV3p2Rb0,
      @androidx.annotation.NonNull RadioButton homeV3p2Rb1, @androidx.annotation.NonNull RadioButton homeV3p2Rb2,
      @androidx.annotation.NonNull RecyclerView homeV3p2Recycleview, @androidx.annotation.NonNull RadioGroup homeV3p2Rg,
      @androidx.annotation.NonNull ImageView homeV3p2RgIcon, @androidx.annotation.NonNull TextView homeV3p2RgTips) {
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
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TopListFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TopListFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. Attaching is done by
    // hand below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TopListFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // This is the first of ten lookups. Each one assigns id before searching, so a miss at any
      // step leaves that step's id in place for the error message.
      id = R.id.home_v3p2_check42;
      TextView home42Check42 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (home42Check42 == null) {
        break missingId;
      }

      id = R.id.home_v3p2_radio_line1;
      // There is no cast here, so a view of any type with this id is accepted.
      View homeV3p2RadioLine1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeV3p2RadioLine1 == null) {
        break missingId;
      }

      id = R.id.home_v3p2_radio_line2;
      View homeV3p2RadioLine2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeV3p2RadioLine2 == null) {
        break missingId;
      }

      id = R.id.home_v3p2_rb0;
      // Each RadioButton id must hold a RadioButton or a subclass. Any other type throws
      // ClassCastException at the cast, before the null check.
      RadioButton homeV3p2Rb0 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeV3p2Rb0 == null) {
        break missingId;
      }

      id = R.id.home_v3p2_rb1;
      RadioButton homeV3p2Rb1 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeV3p2Rb1 == null) {
        break missingId;
      }

      id = R.id.home_v3p2_rb2;
      RadioButton homeV3p2Rb2 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeV3p2Rb2 == null) {
        break missingId;
      }

      id = R.id.home_v3p2_recycleview;
      RecyclerView homeV3p2Recycleview = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeV3p2Recycleview == null) {
        break missingId;
      }

      id = R.id.home_v3p2_rg;
      // The group is looked up after its buttons, so a layout missing both a button and the group
      // reports the button.
      RadioGroup homeV3p2Rg = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeV3p2Rg == null) {
        break missingId;
      }

      id = R.id.home_v3p2_rg_icon;
      ImageView homeV3p2RgIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeV3p2RgIcon == null) {
        break missingId;
      }

      id = R.id.home_v3p2_rg_tips;
      TextView homeV3p2RgTips = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeV3p2RgTips == null) {
        break missingId;
      }

      // Reached only when all ten views are non-null. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new TopListFragmentBinding((LinearLayout) rootView, home42Check42, homeV3p2RadioLine1,
          homeV3p2RadioLine2, homeV3p2Rb0, homeV3p2Rb1, homeV3p2Rb2, homeV3p2Recycleview,
          homeV3p2Rg, homeV3p2RgIcon, homeV3p2RgTips);
    }
    // The tips view is the last lookup, so when only it is missing the message ends in
    // ":id/home_v3p2_rg_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
