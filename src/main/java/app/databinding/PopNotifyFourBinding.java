/*
 * Binds the pop_notify_four layout, a RelativeLayout root holding an ImageView, four TextViews and
 * a LinearLayout, to typed final fields. bind resolves the six children by id in turn and builds
 * the binding when all are present; the first absent one is named in a NullPointerException. The
 * root itself is exposed twice, through getRoot and as popupNotifyFour, so both refer to one view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopNotifyFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popNotifyDelete;

  @NonNull
  public final TextView popNotifyFourContent;

  @NonNull
  public final TextView popNotifyFourGet;

  @NonNull
  public final LinearLayout popNotifyFourLl;

  @NonNull
  public final TextView popNotifyFourTip;

  @NonNull
  public final TextView popNotifyFourTitle;

  /**
   * Not a child: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout popupNotifyFour;

  private PopNotifyFourBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popNotifyDelete, @NonNull TextView popNotifyFourContent,
      @NonNull TextView popNotifyFourGet, @NonNull LinearLayout popNotifyFourLl,
      @NonNull TextView popNotifyFourTip, @NonNull TextView popNotifyFourTitle,
      @NonNull RelativeLayout popupNotifyFour) {
    this.rootView = rootView;
    this.popNotifyDelete = popNotifyDelete;
    this.popNotifyFourContent = popNotifyFourContent;
    this.popNotifyFourGet = popNotifyFourGet;
    this.popNotifyFourLl = popNotifyFourLl;
    this.popNotifyFourTip = popNotifyFourTip;
    this.popNotifyFourTitle = popNotifyFourTitle;
    this.popupNotifyFour = popupNotifyFour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNotifyFourBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNotifyFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater uses the parent only for layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_notify_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNotifyFourBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.pop_notify_delete;
      ImageView popNotifyDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popNotifyDelete == null) {
        break missingId;
      }

      id = R.id.pop_notify_four_content;
      TextView popNotifyFourContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popNotifyFourContent == null) {
        break missingId;
      }

      id = R.id.pop_notify_four_get;
      TextView popNotifyFourGet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popNotifyFourGet == null) {
        break missingId;
      }

      id = R.id.pop_notify_four_ll;
      LinearLayout popNotifyFourLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popNotifyFourLl == null) {
        break missingId;
      }

      id = R.id.pop_notify_four_tip;
      TextView popNotifyFourTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popNotifyFourTip == null) {
        break missingId;
      }

      id = R.id.pop_notify_four_title;
      TextView popNotifyFourTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popNotifyFourTitle == null) {
        break missingId;
      }

      // No lookup or null check here, because the root doubles as popupNotifyFour and its id is
      // not searched for among the children. A root that is not a RelativeLayout fails at this
      // cast with a ClassCastException.
      RelativeLayout popupNotifyFour = (RelativeLayout) rootView;

      // The first and last constructor arguments are the same root view.
      return new PopNotifyFourBinding((RelativeLayout) rootView, popNotifyDelete,
          popNotifyFourContent, popNotifyFourGet, popNotifyFourLl, popNotifyFourTip,
          popNotifyFourTitle, popupNotifyFour);
    }
    // id is the last lookup attempted. With pop_notify_four_tip missing, for example, the message
    // names that id even though the four earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
