/*
 * Connects the fragment_water_mark_setting layout to typed references for its LinearLayout root
 * and its children: three CheckBoxes, three LinearLayouts, a SwitchButton, and an included header
 * that is held as a nested HeadViewBinding rather than as a plain view. The inflate overloads
 * build the tree and call bind. bind checks the ids in a fixed order, binds the header by passing
 * its view to HeadViewBinding.bind, and throws on the first id that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.address.SwitchButton;

public final class WaterMarkSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final CheckBox check3;

  /**
   * Unlike the other fields, this holds a nested binding built from the head_view child, not the
   * view itself.
   */
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final LinearLayout lineOne;

  @NonNull
  public final LinearLayout lineTwo;

  @NonNull
  public final LinearLayout lineThree;

  @NonNull
  public final SwitchButton switchButton;

  private WaterMarkSettingBinding(@NonNull LinearLayout root, @NonNull CheckBox check1,
      @NonNull CheckBox check2, @NonNull CheckBox check3, @NonNull HeadViewBinding headView,
      @NonNull LinearLayout lineOne, @NonNull LinearLayout lineTwo,
      @NonNull LinearLayout lineThree, @NonNull SwitchButton switchButton) {
    this.root = root;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.headView = headView;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.lineThree = lineThree;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WaterMarkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterMarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_water_mark_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterMarkSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.head_view;
      // This lookup uses the plain View type because the view is only handed on to
      // HeadViewBinding.bind.
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // Any exception thrown by HeadViewBinding.bind propagates straight out of this method,
      // before ll_1 and the ids after it are checked, and it bypasses the missing-view message
      // below.
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.ll_1;
      LinearLayout lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout lineThree = ViewBindings.findChildViewById(rootView, id);
      if (lineThree == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The local cb1, cb2 and cb3 fill the check1, check2 and check3 fields in that order, and
      // the header goes in as its nested binding. The cast requires a LinearLayout root.
      return new WaterMarkSettingBinding((LinearLayout) rootView, cb1, cb2, cb3, binding_headView,
          lineOne, lineTwo, lineThree, switchButton);
    }
    // id still holds the value from the lookup that returned null. For example, if only
    // switchButton is absent, every earlier lookup passes and the message names switchButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
