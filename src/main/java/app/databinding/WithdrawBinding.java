/*
 * Wraps one inflated layout with a LinearLayout root and ten required children: an EditText, eight
 * TextViews and one plain View. inflate builds the tree and passes its root to bind. bind looks
 * each id up in a fixed order and throws on the first one not found, so the returned binding only
 * holds views that were found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText here; every other child field except viewId is a TextView.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final TextView getAll;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView overCount;

  @NonNull
  public final TextView overIcon;

  @NonNull
  public final TextView tvOverTip;

  @NonNull
  public final TextView tvWithdrawLimitTip;

  /**
   * Plain View, so any view class at view_id is accepted, and callers must cast it for more than
   * View methods.
   */
  @NonNull
  public final View viewId;

  @NonNull
  public final TextView wxName;

  /**
   * Private, so bind is the only way to create an instance. Eight parameters are TextViews, so
   * swapping two of them in a call still compiles but binds fields to the wrong views.
   */
  private WithdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
      @NonNull TextView getAll, @NonNull TextView icon, @NonNull TextView next,
      @NonNull TextView overCount, @NonNull TextView overIcon, @NonNull TextView tvOverTip,
      @NonNull TextView tvWithdrawLimitTip, @NonNull View viewId, @NonNull TextView wxName) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.getAll = getAll;
    this.icon = icon;
    this.next = next;
    this.overCount = overCount;
    this.overIcon = overIcon;
    this.tvOverTip = tvOverTip;
    this.tvWithdrawLimitTip = tvWithdrawLimitTip;
    this.viewId = viewId;
    this.wxName = wxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked alphabetically, so if both et_money and wx_name are absent the exception
      // names et_money.
      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.get_all;
      TextView getAll = ViewBindings.findChildViewById(rootView, id);
      if (getAll == null) {
        break missingId;
      }

      // Unlike every other lookup here, this id comes from another library's R class rather than
      // the app's, and the view carrying it must be a TextView.
      id = io.rong.imlib.R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.over_count;
      TextView overCount = ViewBindings.findChildViewById(rootView, id);
      if (overCount == null) {
        break missingId;
      }

      id = R.id.over_icon;
      TextView overIcon = ViewBindings.findChildViewById(rootView, id);
      if (overIcon == null) {
        break missingId;
      }

      id = R.id.tv_over_tip;
      TextView tvOverTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTip == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_limit_tip;
      TextView tvWithdrawLimitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawLimitTip == null) {
        break missingId;
      }

      id = R.id.view_id;
      View viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      id = R.id.wx_name;
      TextView wxName = ViewBindings.findChildViewById(rootView, id);
      if (wxName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new WithdrawBinding((LinearLayout) rootView, etMoney, getAll, icon, next, overCount,
          overIcon, tvOverTip, tvWithdrawLimitTip, viewId, wxName);
    }
    // The message carries the full package:id/entry name, for example ending in id/next when next
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
