/*
 * Binds the dialog_duty layout to its indicator, pager and cancel image. The inflate overloads
 * build the tree and pass its root to bind. bind checks the three children in order and throws,
 * naming the first missing id, before any instance exists, so a returned binding holds only
 * non-null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogDutyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView cancelImage;

  private DialogDutyBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicator,
      @NonNull ViewPager viewPager, @NonNull ImageView cancelImage) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
    this.cancelImage = cancelImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_duty, parent, false);
    // An attachToParent of true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDutyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Lookups run indicator, then pager, then cancel image. If several are absent, only the first
    // in that order is reported, because the break leaves id at that value.
    missingId: {
      id = R.id.id_indicator_mi;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.id_view_vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      return new DialogDutyBinding((LinearLayout) rootView, indicator, viewPager, cancelImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
