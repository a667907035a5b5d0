package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binding for a wiki reference item holding a single text view.
 */
public final class ItemWikiReferenceBinding implements c_2 {
  @l0_2
  private final LinearLayout rootLayout;

  @l0_2
  public final TextView idText;

  private ItemWikiReferenceBinding(@l0_2 LinearLayout rootLayout, @l0_2 TextView idText) {
    this.rootLayout = rootLayout;
    this.idText = idText;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @l0_2
  public static ItemWikiReferenceBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ItemWikiReferenceBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.item_wiki_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemWikiReferenceBinding bind(@l0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.id_tv;
      TextView idText = (TextView) d_2.a(rootView, id);
      if (idText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ItemWikiReferenceBinding((LinearLayout) rootView, idText);
    }
    // Reached only when the text view is absent; names it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
