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
 * Holds the views of activity_wiki_audit_list, rooted in a LinearLayout. This uses the older
 * ViewPager, not ViewPager2.
 */
public final class ActivityWikiAuditListBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final HeadViewBinding2 headView;

  @l0_2
  public final MagicIndicator magicIndicator;

  @l0_2
  public final ViewPager viewPager;

  private ActivityWikiAuditListBinding(@l0_2 LinearLayout rootView,
      @l0_2 HeadViewBinding2 headView, @l0_2 MagicIndicator magicIndicator,
      @l0_2 ViewPager viewPager) {
    this.rootView = rootView;
    this.headView = headView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ActivityWikiAuditListBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ActivityWikiAuditListBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only contributes layout params; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_wiki_audit_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ActivityWikiAuditListBinding bind(@l0_2 View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.head_view;
      View headView = d_2.a(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // Binding the header here also checks the children that HeadViewBinding2 requires.
      HeadViewBinding2 binding_headView = HeadViewBinding2.bind(headView);

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = d_2.a(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = d_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityWikiAuditListBinding((LinearLayout) rootView, binding_headView,
          magicIndicator, viewPager);
    }
    // Resolves the id of the first failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
