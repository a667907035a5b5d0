/*
 * Binds a screen layout with a LinearLayout root holding an included header, a line view, a
 * MagicIndicator and a ViewPager. Bindings nest: the header is found as a plain View and then
 * wrapped by HeadViewBinding.bind, so headView exposes that included layout's own binding instead
 * of a view. bind checks the four ids in order and throws a NullPointerException naming the first
 * one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MineCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Holds the binding built from the view at id head_view, so the header's children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final View lineView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private MineCreateBinding(@NonNull LinearLayout rootLayout, @NonNull HeadViewBinding headView,
                            @NonNull View lineView, @NonNull MagicIndicator magicIndicator,
                            @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.headView = headView;
    this.lineView = lineView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MineCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; parent must be non-null
    // whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_mine_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // The header is bound right after it is found and before the remaining lookups, so anything
      // HeadViewBinding.bind raises comes before line, magic_indicator and vp are checked.
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The view at head_view is not kept itself; only its wrapping binding is passed on, and the
      // root must be a LinearLayout for this cast.
      return new MineCreateBinding((LinearLayout) rootView, binding_headView, lineView,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
