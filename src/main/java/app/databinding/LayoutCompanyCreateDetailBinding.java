/*
 * Holds typed references to the seven children of one inflated layout whose root is a
 * NestedScrollView. inflate builds the tree and passes the root to bind. bind finds each child by
 * id in a fixed order and calls the private constructor only when all are present. Field names
 * drop the company_create_detail_ prefix that every looked-up id carries, so search by the id when
 * matching a field to the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCompanyCreateDetailBinding implements ViewBinding {
  /**
   * The scroll container root, cast in bind; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from company_create_detail_civ_head, which must be a CircleImageView there because the
   * lookup casts on assignment.
   */
  @NonNull
  public final CircleImageView civHead;

  /**
   * llCopy and tvCopy come from two separate ids, one a LinearLayout and the other a TextView.
   */
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvSlogan;

  private LayoutCompanyCreateDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView civHead, @NonNull LinearLayout llCopy, @NonNull TextView tvCopy,
      @NonNull TextView tvIntroduce, @NonNull TextView tvName, @NonNull TextView tvShowMore,
      @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.llCopy = llCopy;
    this.tvCopy = tvCopy;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvShowMore = tvShowMore;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyCreateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyCreateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the NestedScrollView root for bind rather than the
    // parent. A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_company_create_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyCreateDetailBinding bind(@NonNull View rootView) {
    // Every required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.company_create_detail_civ_head;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.company_create_detail_ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.company_create_detail_tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.company_create_detail_tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.company_create_detail_tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.company_create_detail_tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.company_create_detail_tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // Reached only after all seven ids resolve. The final cast requires the root to be a
      // NestedScrollView, otherwise it throws ClassCastException.
      return new LayoutCompanyCreateDetailBinding((NestedScrollView) rootView, civHead, llCopy,
          tvCopy, tvIntroduce, tvName, tvShowMore, tvSlogan);
    }
    // Example: if civ_head resolves but company_create_detail_ll_copy does not, id still holds
    // that ll_copy id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
