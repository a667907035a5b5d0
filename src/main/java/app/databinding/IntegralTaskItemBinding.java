package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import d0.c_2;
import d0.d_2;

/**
 * Holds direct references to the views of the integral task list item, looked up once by bind so
 * callers skip repeated searches.
 */
public final class IntegralTaskItemBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final TextView integralButton;

  @l0_2
  public final CircleImageView integralTaskIcon;

  @l0_2
  public final TextView integralTaskJoinView;

  @l0_2
  public final TextView integralTaskProgress;

  @l0_2
  public final TextView integralTaskTitle;

  @l0_2
  public final ImageView integralTaskToast;

  @l0_2
  public final LinearLayout layoutDown;

  @l0_2
  public final RelativeLayout layoutItem;

  @l0_2
  public final View vLine;

  @l0_2
  public final View vTop;

  private IntegralTaskItemBinding(@l0_2 RelativeLayout rootView,
      @l0_2 TextView integralButton, @l0_2 CircleImageView integralTaskIcon,
      @l0_2 TextView integralTaskJoinView, @l0_2 TextView integralTaskProgress,
      @l0_2 TextView integralTaskTitle, @l0_2 ImageView integralTaskToast,
      @l0_2 LinearLayout layoutDown, @l0_2 RelativeLayout layoutItem, @l0_2 View vLine,
      @l0_2 View vTop) {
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
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static IntegralTaskItemBinding inflate(@l0_2 LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root element are not applied until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static IntegralTaskItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds by hand, so the returned root is the inflated view, not
    // the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.integral_task_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static IntegralTaskItemBinding bind(@l0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Any lookup that returns null jumps past the constructor to the exception below, carrying the
    // id of the first missing view.
    missingId: {
      id = R.id.integral_button;
      TextView integralButton = (TextView) d_2.a(rootView, id);
      if (integralButton == null) {
        break missingId;
      }

      id = R.id.integral_task_icon;
      CircleImageView integralTaskIcon = (CircleImageView) d_2.a(rootView, id);
      if (integralTaskIcon == null) {
        break missingId;
      }

      id = R.id.integral_task_joinview;
      TextView integralTaskJoinView = (TextView) d_2.a(rootView, id);
      if (integralTaskJoinView == null) {
        break missingId;
      }

      id = R.id.integral_task_progress;
      TextView integralTaskProgress = (TextView) d_2.a(rootView, id);
      if (integralTaskProgress == null) {
        break missingId;
      }

      id = R.id.integral_task_title;
      TextView integralTaskTitle = (TextView) d_2.a(rootView, id);
      if (integralTaskTitle == null) {
        break missingId;
      }

      id = R.id.integral_task_toast;
      ImageView integralTaskToast = (ImageView) d_2.a(rootView, id);
      if (integralTaskToast == null) {
        break missingId;
      }

      id = R.id.layout_down;
      LinearLayout layoutDown = (LinearLayout) d_2.a(rootView, id);
      if (layoutDown == null) {
        break missingId;
      }

      id = R.id.layout_item;
      RelativeLayout layoutItem = (RelativeLayout) d_2.a(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = d_2.a(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = d_2.a(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type fails here
      // with ClassCastException.
      return new IntegralTaskItemBinding((RelativeLayout) rootView, integralButton, integralTaskIcon,
          integralTaskJoinView, integralTaskProgress, integralTaskTitle, integralTaskToast,
          layoutDown, layoutItem, vLine, vTop);
    }
    // Resolves the numeric id to its resource name so the message names the view; the exception is
    // thrown only when a required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
