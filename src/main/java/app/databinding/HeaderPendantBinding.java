/*
 * Binds the activity_header_pendant layout to typed fields, including a nested HeadViewBinding2
 * for the included head view. inflate builds the view tree and passes its root to bind, which
 * resolves eight required children by id in a fixed order. The first child not found stops the
 * lookup and is reported by name in a NullPointerException. A returned binding therefore holds a
 * reference to every listed view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HeaderPendantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout topBgLayout;

  @NonNull
  public final ConstraintLayout topViewLayout;

  /**
   * Binding for the head_view subtree, built by HeadViewBinding2.bind from that subtree's root
   * rather than kept as a plain View reference.
   */
  @NonNull
  public final HeadViewBinding2 headView;

  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final ImageView pendant;

  @NonNull
  public final MagicIndicator orderIndicator;

  @NonNull
  public final ViewPager viewPager;

  private HeaderPendantBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout topBgLayout, @NonNull ConstraintLayout topViewLayout,
      @NonNull HeadViewBinding2 headView, @NonNull ImageView authIcon,
      @NonNull ShapeableImageView header, @NonNull ImageView pendant,
      @NonNull MagicIndicator orderIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.topBgLayout = topBgLayout;
    this.topViewLayout = topViewLayout;
    this.headView = headView;
    this.authIcon = authIcon;
    this.header = header;
    this.pendant = pendant;
    this.orderIndicator = orderIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPendantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPendantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_header_pendant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPendantBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block with id still naming the view just looked up. For
    // example, if iv_pendant is absent, id holds R.id.iv_pendant and the message after the block
    // ends with its resource name, while later ids such as mi_order and vp are never checked.
    missingId: {
      id = R.id.cl_top_bg;
      ConstraintLayout topBgLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBgLayout == null) {
        break missingId;
      }

      id = R.id.cl_top_view;
      ConstraintLayout topViewLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topViewLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // The nested binding is created right after its root is found and before the remaining
      // lookups, so anything HeadViewBinding2.bind throws surfaces ahead of the checks for later
      // ids.
      HeadViewBinding2 binding_headView = HeadViewBinding2.bind(headView);

      id = R.id.iv_auth_icon;
      ImageView authIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ShapeableImageView header = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView pendant = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pendant == null) {
        break missingId;
      }

      id = R.id.mi_order;
      MagicIndicator orderIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (orderIndicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HeaderPendantBinding((LinearLayout) rootView, topBgLayout, topViewLayout,
          binding_headView, authIcon, header, pendant, orderIndicator, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
