package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

import com.luck.picture.lib.photoview.PhotoView;

/**
 * Holds the views of the person head layout, all looked up once in bind and never null after
 * construction.
 */
public final class PersonHeadBinding implements c_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final ConstraintLayout container;

  @l0_2
  public final ImageView ivCircleGoback;

  @l0_2
  public final LinearLayout llBtns;

  @l0_2
  public final ProgressBar progressCareer;

  @l0_2
  public final PhotoView pvHead;

  @l0_2
  public final TextView tvChangeHeader;

  @l0_2
  public final TextView tvChangePendant;

  private PersonHeadBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 ConstraintLayout container, @l0_2 ImageView ivCircleGoback,
      @l0_2 LinearLayout llBtns, @l0_2 ProgressBar progressCareer,
      @l0_2 PhotoView pvHead, @l0_2 TextView tvChangeHeader,
      @l0_2 TextView tvChangePendant) {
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
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static PersonHeadBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PersonHeadBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand so the root passed to bind is the layout's own
    // top view; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast both for the container field and for the
   * root.
   */
  @l0_2
  public static PersonHeadBinding bind(@l0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container field is the root view itself, not a separate child.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_circle_goback;
      ImageView ivCircleGoback = d_2.a(rootView, id);
      if (ivCircleGoback == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = d_2.a(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.progress_career;
      ProgressBar progressCareer = d_2.a(rootView, id);
      if (progressCareer == null) {
        break missingId;
      }

      id = R.id.pv_head;
      PhotoView pvHead = d_2.a(rootView, id);
      if (pvHead == null) {
        break missingId;
      }

      id = R.id.tv_change_header;
      TextView tvChangeHeader = d_2.a(rootView, id);
      if (tvChangeHeader == null) {
        break missingId;
      }

      id = R.id.tv_change_pendant;
      TextView tvChangePendant = d_2.a(rootView, id);
      if (tvChangePendant == null) {
        break missingId;
      }

      return new PersonHeadBinding((ConstraintLayout) rootView, container, ivCircleGoback, llBtns,
          progressCareer, pvHead, tvChangeHeader, tvChangePendant);
    }
    // The id left from the failed step names the first missing view in the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
