/*
 * Holds typed references to the views of a pop-up pay layout whose root is a RelativeLayout: one
 * LinearLayout, four text views and two views typed only as View. Either inflate overload produces
 * a root for bind, which searches seven child IDs in a fixed order. It returns an instance only
 * when every search succeeds, and otherwise throws with the first missing ID's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file {@link R.layout#pop_live_integer_pay}.
 */
public final class PopLivePayIntegerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView contextTv;

  @NonNull
  public final TextView integerCanUseTv;

  /**
   * Typed only as View, so bind accepts any widget with this ID and callers need a cast to use
   * anything more specific.
   */
  @NonNull
  public final View popCenterView;

  /**
   * Also plain View, with the same consequence as popCenterView.
   */
  @NonNull
  public final View popCenterHView;

  @NonNull
  public final TextView shareeTv;

  private PopLivePayIntegerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout payLayout, @NonNull TextView cancelTv, @NonNull TextView contextTv,
      @NonNull TextView integerCanUseTv, @NonNull View popCenterView,
      @NonNull View popCenterHView, @NonNull TextView shareeTv) {
    this.rootView = rootView;
    this.payLayout = payLayout;
    this.cancelTv = cancelTv;
    this.contextTv = contextTv;
    this.integerCanUseTv = integerCanUseTv;
    this.popCenterView = popCenterView;
    this.popCenterHView = popCenterHView;
    this.shareeTv = shareeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLivePayIntegerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLivePayIntegerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false limits parent to supplying layout params. The addView below attaches the root when
    // asked, and it fails with a NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.pop_live_integer_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLivePayIntegerBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before it is searched, so the break target can report it. For
    // example, if tx_integer_can_use is missing, the pay layout, cancel and context views are
    // found first, and the exception names tx_integer_can_use while the last three IDs are
    // skipped.
    missingId: {
      id = R.id.pop_ll_pay;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pop_tx_cancel;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.pop_tx_context;
      TextView contextTv = ViewBindings.findChildViewById(rootView, id);
      if (contextTv == null) {
        break missingId;
      }

      id = R.id.tx_integer_can_use;
      TextView integerCanUseTv = ViewBindings.findChildViewById(rootView, id);
      if (integerCanUseTv == null) {
        break missingId;
      }

      id = R.id.upload2_pop_center;
      View popCenterView = ViewBindings.findChildViewById(rootView, id);
      if (popCenterView == null) {
        break missingId;
      }

      id = R.id.upload2_pop_center_h;
      View popCenterHView = ViewBindings.findChildViewById(rootView, id);
      if (popCenterHView == null) {
        break missingId;
      }

      id = R.id.upload2_sharee;
      TextView shareeTv = ViewBindings.findChildViewById(rootView, id);
      if (shareeTv == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // seven children were found.
      return new PopLivePayIntegerBinding((RelativeLayout) rootView, payLayout, cancelTv,
          contextTv, integerCanUseTv, popCenterView, popCenterHView, shareeTv);
    }
    // Converts the failed ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
