package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Binding for the layout search_header_view: a back icon, a back text and a title over a
 * RelativeLayout root.
 */
public final class SearchHeaderBinding implements c_2 {
  @b.l0_2
  private final RelativeLayout rootView;

  @b.l0_2
  public final ImageView headViewBack;

  @b.l0_2
  public final TextView headViewBackT;

  @b.l0_2
  public final TextView headViewTitle;

  private SearchHeaderBinding(@b.l0_2 RelativeLayout rootView,
      @b.l0_2 ImageView headViewBack, @b.l0_2 TextView headViewBackT,
      @b.l0_2 TextView headViewTitle) {
    this.rootView = rootView;
    this.headViewBack = headViewBack;
    this.headViewBackT = headViewBackT;
    this.headViewTitle = headViewTitle;
  }

  @Override
  @b.l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static SearchHeaderBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static SearchHeaderBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added to parent when attachToParent is true. That
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.search_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static SearchHeaderBinding bind(@b.l0_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The three header views are required. Whichever is found missing first, in the order back,
    // back text, title, is the one named in the error.
    missingId: {
      id = R.id.head_view_back;
      ImageView headViewBack = (ImageView) d_2.a(rootView, id);
      if (headViewBack == null) {
        break missingId;
      }

      id = R.id.head_view_back_t;
      TextView headViewBackT = (TextView) d_2.a(rootView, id);
      if (headViewBackT == null) {
        break missingId;
      }

      id = R.id.head_view_title;
      TextView headViewTitle = (TextView) d_2.a(rootView, id);
      if (headViewTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root of search_header_view is not a RelativeLayout.
      return new SearchHeaderBinding((RelativeLayout) rootView, headViewBack, headViewBackT,
          headViewTitle);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
