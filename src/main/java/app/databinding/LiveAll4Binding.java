package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the views of the activity_live4_all layout. The root must be a LinearLayout, and each
 * child must match the type it is cast to, or bind throws ClassCastException.
 */
public final class LiveAll4Binding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final LinearLayout contentLayout;

  @l0_2
  public final ViewPager viewPager;

  @l0_2
  public final HeadViewBinding liveAllHead;

  @l0_2
  public final MagicIndicator magicIndicator;

  private LiveAll4Binding(@l0_2 LinearLayout rootView, @l0_2 LinearLayout contentLayout,
      @l0_2 ViewPager viewPager, @l0_2 HeadViewBinding liveAllHead,
      @l0_2 MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.liveAllHead = liveAllHead;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static LiveAll4Binding inflate(@l0_2 LayoutInflater inflater) {
    // The one-argument form never attaches, so the root comes back without a parent.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static LiveAll4Binding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so every child exists before bind
    // runs. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_live4_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static LiveAll4Binding bind(@l0_2 View rootView) {
    // Every required child must be present; the first missing one is reported by its name.
    int id;
    missingId: {
      // contentLayout is the root itself, not a child, so contentLayout and getRoot() always
      // return the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.live4_all_viewpager;
      // When the result is null, control leaves the labelled block with id still holding this ID.
      // The exception message can then name it.
      ViewPager viewPager = (ViewPager) d_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.live4all_head;
      View liveAllHead = d_2.a(rootView, id);
      if (liveAllHead == null) {
        break missingId;
      }
      // The nested head binding is built before the indicator is checked, so its own missing-view
      // error comes first. If the indicator is missing, this binding is thrown away.
      HeadViewBinding binding_liveAllHead = HeadViewBinding.bind(liveAllHead);

      id = R.id.magic_indicator7;
      MagicIndicator magicIndicator = (MagicIndicator) d_2.a(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      return new LiveAll4Binding((LinearLayout) rootView, contentLayout, viewPager,
          binding_liveAllHead, magicIndicator);
    }
    // getResourceName gives the full "package:type/entry" name, which makes the error easy to
    // trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
