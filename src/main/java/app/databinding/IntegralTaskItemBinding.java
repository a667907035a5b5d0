/*
 * Gives typed access to the ten views of one integral task list row, whose root is a
 * RelativeLayout. Callers either inflate integral_task_item_list through one of the two inflate
 * overloads, or pass an existing row to bind. Both paths end in bind, which checks every required
 * id in a fixed order and then builds an immutable holder. A missing id ends in a
 * NullPointerException that names it, and a view of the wrong class ends in a ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntegralTaskItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView integralButton;

  @NonNull
  public final CircleImageView integralTaskIcon;

  @NonNull
  public final TextView integralTaskJoinView;

  @NonNull
  public final TextView integralTaskProgress;

  @NonNull
  public final TextView integralTaskTitle;

  @NonNull
  public final ImageView integralTaskToast;

  @NonNull
  public final LinearLayout layoutDown;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTop;

  /**
   * The constructor is private, so instances come only from bind, after each view has been found
   * and checked for null.
   */
  private IntegralTaskItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView integralButton, @NonNull CircleImageView integralTaskIcon,
      @NonNull TextView integralTaskJoinView, @NonNull TextView integralTaskProgress,
      @NonNull TextView integralTaskTitle, @NonNull ImageView integralTaskToast,
      @NonNull LinearLayout layoutDown, @NonNull RelativeLayout layoutItem, @NonNull View vLine,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.integralButton = integralButton;
    this.integralTaskIcon = integralTaskIcon;
    this.integralTaskJoinView = integralTaskJoinView;
    this.integralTaskProgress = integralTaskProgress;
    this.integralTaskTitle = integralTaskTitle;
    this.integralTaskToast = integralTaskToast;
    this.layoutDown = layoutDown;
    this.layoutItem = layoutItem;
    this.vLine = vLine;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent returns a detached row, and the root's layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself. With attachToParent true, the explicit addView
    // below does that, so parent must then be non-null.
    View root = inflater.inflate(R.layout.integral_task_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralTaskItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Lookups run from integral_button through v_top. For example, if integral_button and
    // integral_task_icon are found but integral_task_joinview is absent, the break leaves id equal
    // to R.id.integral_task_joinview, and the message names that id alone.
    missingId: {
      id = R.id.integral_button;
      TextView integralButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (integralButton == null) {
        break missingId;
      }

      id = R.id.integral_task_icon;
      // The view with this id must be a CircleImageView. Any other class fails this cast before
      // the null check is reached.
      CircleImageView integralTaskIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (integralTaskIcon == null) {
        break missingId;
      }

      id = R.id.integral_task_joinview;
      TextView integralTaskJoinView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (integralTaskJoinView == null) {
        break missingId;
      }

      id = R.id.integral_task_progress;
      TextView integralTaskProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (integralTaskProgress == null) {
        break missingId;
      }

      id = R.id.integral_task_title;
      TextView integralTaskTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (integralTaskTitle == null) {
        break missingId;
      }

      id = R.id.integral_task_toast;
      ImageView integralTaskToast = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (integralTaskToast == null) {
        break missingId;
      }

      id = R.id.layout_down;
      LinearLayout layoutDown = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDown == null) {
        break missingId;
      }

      id = R.id.layout_item;
      RelativeLayout layoutItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine and vTop are kept as plain View, so these two lookups are checked only for null and
      // never cast.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new IntegralTaskItemBinding((RelativeLayout) rootView, integralButton, integralTaskIcon,
          integralTaskJoinView, integralTaskProgress, integralTaskTitle, integralTaskToast,
          layoutDown, layoutItem, vLine, vTop);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
