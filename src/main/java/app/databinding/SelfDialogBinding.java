package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

/**
 * Binding for R.layout.view_self_dialog, whose root must be a RelativeLayout.
 */
public final class SelfDialogBinding implements d0.c_2 {
  @b.l0_2
  private final RelativeLayout rootView;

  @b.l0_2
  public final TextView message;

  @b.l0_2
  public final Button no;

  @b.l0_2
  public final TextView title;

  @b.l0_2
  public final View view;

  @b.l0_2
  public final Button yes;

  private SelfDialogBinding(@b.l0_2 RelativeLayout rootView, @b.l0_2 TextView message,
      @b.l0_2 Button no, @b.l0_2 TextView title, @b.l0_2 View view,
      @b.l0_2 Button yes) {
    this.rootView = rootView;
    this.message = message;
    this.no = no;
    this.title = title;
    this.view = view;
    this.yes = yes;
  }

  @Override
  @b.l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static SelfDialogBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static SelfDialogBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout root itself rather
    // than the parent; attaching happens on the next line.
    View root = inflater.inflate(R.layout.view_self_dialog, parent, false);
    // attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static SelfDialogBinding bind(@b.l0_2 View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = (TextView) d0.d_2.a(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = (Button) d0.d_2.a(rootView, id);
      if (no == null) {
        break missingId;
      }

      // The title id comes from io.rong.imlib.R rather than the app's R, so the layout's title
      // view must carry that same id.
      id = io.rong.imlib.R.id.title;
      TextView title = (TextView) d0.d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = d0.d_2.a(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = (Button) d0.d_2.a(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root view is not a RelativeLayout.
      return new SelfDialogBinding((RelativeLayout) rootView, message, no, title, view, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
