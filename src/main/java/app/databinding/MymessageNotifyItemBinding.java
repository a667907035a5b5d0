package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the views of one mymessage_notify_item row.
 */
public final class MymessageNotifyItemBinding implements c_2 {
  @l0_2
  private final LinearLayout root;

  @l0_2
  public final ImageView ivNext;

  @l0_2
  public final LinearLayout llMore;

  @l0_2
  public final LinearLayout llParent;

  @l0_2
  public final TextView mymsgContentView;

  @l0_2
  public final TextView mymsgTime;

  @l0_2
  public final TextView tvMore;

  @l0_2
  public final TextView tvTitle;

  @l0_2
  public final View viewLine;

  private MymessageNotifyItemBinding(@l0_2 LinearLayout root, @l0_2 ImageView ivNext,
      @l0_2 LinearLayout llMore, @l0_2 LinearLayout llParent,
      @l0_2 TextView mymsgContentView, @l0_2 TextView mymsgTime, @l0_2 TextView tvMore,
      @l0_2 TextView tvTitle, @l0_2 View viewLine) {
    this.root = root;
    this.ivNext = ivNext;
    this.llMore = llMore;
    this.llParent = llParent;
    this.mymsgContentView = mymsgContentView;
    this.mymsgTime = mymsgTime;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return root;
  }

  @l0_2
  public static MymessageNotifyItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static MymessageNotifyItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.mymessage_notify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static MymessageNotifyItemBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Eight required lookups in fixed order; the first absent one breaks out with id naming it.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = (ImageView) d_2.a(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) d_2.a(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = (LinearLayout) d_2.a(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      // Field names differ from their IDs here, so search by the R.id name when matching to the
      // layout.
      id = R.id.mymsg_c2_content_view;
      TextView mymsgContentView = (TextView) d_2.a(rootView, id);
      if (mymsgContentView == null) {
        break missingId;
      }

      id = R.id.mymsg_c2_time;
      TextView mymsgTime = (TextView) d_2.a(rootView, id);
      if (mymsgTime == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) d_2.a(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = d_2.a(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast instead of with the missing-view
      // message.
      return new MymessageNotifyItemBinding((LinearLayout) rootView, ivNext, llMore, llParent,
          mymsgContentView, mymsgTime, tvMore, tvTitle, viewLine);
    }
    // Reached only through a break, so id always holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
