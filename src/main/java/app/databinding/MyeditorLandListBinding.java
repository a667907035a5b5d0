package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binding for the myeditor_land_lisccon layout, named by class rather than by that layout name.
 */
public final class MyeditorLandListBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final View myeditorLandListGo;

  @l0_2
  public final TextView myeditorLandListText;

  private MyeditorLandListBinding(@l0_2 RelativeLayout rootView,
      @l0_2 View myeditorLandListGo, @l0_2 TextView myeditorLandListText) {
    this.rootView = rootView;
    this.myeditorLandListGo = myeditorLandListGo;
    this.myeditorLandListText = myeditorLandListText;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static MyeditorLandListBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static MyeditorLandListBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates myeditor_land_lisccon unattached; the parent is added to only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.myeditor_land_lisccon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static MyeditorLandListBinding bind(@l0_2 View rootView) {
    // Children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.myeditor_land_list_go;
      // Kept as a plain View with no cast, so any view class under this id is accepted.
      View myeditorLandListGo = d_2.a(rootView, id);
      if (myeditorLandListGo == null) {
        break missingId;
      }

      id = R.id.myeditor_land_list_text;
      TextView myeditorLandListText = (TextView) d_2.a(rootView, id);
      if (myeditorLandListText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after both lookups pass.
      return new MyeditorLandListBinding((RelativeLayout) rootView, myeditorLandListGo,
          myeditorLandListText);
    }
    // Names whichever of the two ids was looked up last when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
