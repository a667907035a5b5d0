/*
 * Gives typed access to the views of the activity_conversation_setting layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * eleven children in a fixed order, wraps the cl_header and head_view includes in
 * IncludeHeaderBinding4 and HeadViewBinding, and stores the rest directly. The first missing child
 * ends bind with a NullPointerException naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.address.SwitchButton;

public final class ConversationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A nested binding for the include with id cl_header, created by IncludeHeaderBinding4.bind. It
   * is not the raw view.
   */
  @NonNull
  public final IncludeHeaderBinding4 clHeader;

  /**
   * A nested binding for the include with id head_view, created by HeadViewBinding.bind.
   */
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Typed as the app's SwitchButton. findChildViewById is generic, so if a view with id sb_refuse
   * has another class, the assignment in bind throws ClassCastException instead of taking the
   * missingId path.
   */
  @NonNull
  public final SwitchButton refuseSwitch;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView dutyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView unitText;

  /**
   * Held as a plain View from id view_middle, so only View methods are available without a cast.
   */
  @NonNull
  public final View middleView;

  /**
   * Private and filled positionally from bind. Five TextView parameters sit side by side, so their
   * order must match the call exactly.
   */
  private ConversationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHeaderBinding4 clHeader, @NonNull HeadViewBinding headView,
      @NonNull LinearLayout reportLayout, @NonNull LinearLayout userLayout,
      @NonNull SwitchButton refuseSwitch, @NonNull TextView clearText, @NonNull TextView dutyText,
      @NonNull TextView nameText, @NonNull TextView reportText, @NonNull TextView unitText,
      @NonNull View middleView) {
    this.root = rootView;
    this.clHeader = clHeader;
    this.headView = headView;
    this.reportLayout = reportLayout;
    this.userLayout = userLayout;
    this.refuseSwitch = refuseSwitch;
    this.clearText = clearText;
    this.dutyText = dutyText;
    this.nameText = nameText;
    this.reportText = reportText;
    this.unitText = unitText;
    this.middleView = middleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConversationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind later casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_conversation_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // The header include must exist before its nested binding is made. A null here takes the
      // break above instead of reaching IncludeHeaderBinding4.bind.
      IncludeHeaderBinding4 binding_clHeader = IncludeHeaderBinding4.bind(clHeader);

      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.sb_refuse;
      SwitchButton sbRefuse = ViewBindings.findChildViewById(rootView, id);
      if (sbRefuse == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_duty;
      TextView tvDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_middle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ConversationSettingBinding((LinearLayout) rootView, binding_clHeader,
          binding_headView, llReport, llUser, sbRefuse, tvClear, tvDuty, tvName, tvReport, tvUnit,
          viewMiddle);
    }
    // Example: if tv_unit is missing, view_middle is never searched, and the exception names
    // tv_unit's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
