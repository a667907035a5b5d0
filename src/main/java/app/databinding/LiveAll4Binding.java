/*
 * Binds the activity_live4_all layout to typed fields. Its LinearLayout root holds a ViewPager, a
 * MagicIndicator and an included header. The header is not stored as a view: bind finds its root
 * and passes it to HeadViewBinding.bind, keeping the nested binding instead.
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

public final class LiveAll4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A nested binding rather than a View, built from the included root found under live4all_head.
   */
  @NonNull
  public final HeadViewBinding liveAllHead;

  @NonNull
  public final MagicIndicator magicIndicator;

  private LiveAll4Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ViewPager viewPager, @NonNull HeadViewBinding liveAllHead,
      @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.liveAllHead = liveAllHead;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAll4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAll4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live4_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAll4Binding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its name.
    int id;
    missingId: {
      // The root doubles as contentLayout without any lookup, so this step cannot fail the null
      // check, and contentLayout and getRoot return the same object. A root that is not a
      // LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.live4_all_viewpager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.live4all_head;
      // Looked up as a plain View, so only its presence is checked here; a missing include is
      // reported under live4all_head, while any exception from the nested bind below propagates
      // out of this method as is.
      View liveAllHead = ViewBindings.findChildViewById(rootView, id);
      if (liveAllHead == null) {
        break missingId;
      }
      HeadViewBinding binding_liveAllHead = HeadViewBinding.bind(liveAllHead);

      id = R.id.magic_indicator7;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      return new LiveAll4Binding((LinearLayout) rootView, contentLayout, viewPager,
          binding_liveAllHead, magicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
