/*
 * Binds the views of the activity_person_head layout, whose root is a ConstraintLayout, to typed
 * final fields. The inflate methods create the tree and pass its root to bind; a root inflated
 * elsewhere can go to bind directly. bind exposes the root itself as container, then resolves six
 * child ids in a fixed order. Only when all six are found does it build the instance; otherwise it
 * throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;

public final class PersonHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCircleGoback;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final ProgressBar progressCareer;

  @NonNull
  public final PhotoView pvHead;

  @NonNull
  public final TextView tvChangeHeader;

  @NonNull
  public final TextView tvChangePendant;

  /**
   * Private so only bind, after its null checks, can create instances.
   */
  private PersonHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivCircleGoback,
      @NonNull LinearLayout llBtns, @NonNull ProgressBar progressCareer,
      @NonNull PhotoView pvHead, @NonNull TextView tvChangeHeader,
      @NonNull TextView tvChangePendant) {
    this.rootView = rootView;
    this.container = container;
    this.ivCircleGoback = ivCircleGoback;
    this.llBtns = llBtns;
    this.progressCareer = progressCareer;
    this.pvHead = pvHead;
    this.tvChangeHeader = tvChangeHeader;
    this.tvChangePendant = tvChangePendant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is returned rather than parent. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any
      // missing-view check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each step stores its id before searching, so a break leaves id on the failing view. For
      // example, with pv_head missing, the first three lookups succeed, id stays R.id.pv_head, and
      // the last two ids are never searched.
      id = R.id.iv_circle_goback;
      ImageView ivCircleGoback = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleGoback == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.progress_career;
      ProgressBar progressCareer = ViewBindings.findChildViewById(rootView, id);
      if (progressCareer == null) {
        break missingId;
      }

      id = R.id.pv_head;
      // The generic lookup casts to PhotoView on assignment; a view of another class here throws
      // ClassCastException.
      PhotoView pvHead = ViewBindings.findChildViewById(rootView, id);
      if (pvHead == null) {
        break missingId;
      }

      id = R.id.tv_change_header;
      TextView tvChangeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeHeader == null) {
        break missingId;
      }

      id = R.id.tv_change_pendant;
      TextView tvChangePendant = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePendant == null) {
        break missingId;
      }

      // The root is passed twice, as rootView for getRoot and as container, both the same object.
      return new PersonHeadBinding((ConstraintLayout) rootView, container, ivCircleGoback, llBtns,
          progressCareer, pvHead, tvChangeHeader, tvChangePendant);
    }
    // Reached only through a break; getResourceName turns id into its package:id/name form for the
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
