/*
 * Binds the myeditor_land_lisccon layout, a RelativeLayout root with a plain View and a TextView,
 * to two final fields. bind looks both up by id and builds the binding only when each is present.
 * Otherwise it throws with the absent id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyeditorLandListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View myeditorLandListGo;

  @NonNull
  public final TextView myeditorLandListText;

  private MyeditorLandListBinding(@NonNull RelativeLayout rootView,
      @NonNull View myeditorLandListGo, @NonNull TextView myeditorLandListText) {
    this.rootView = rootView;
    this.myeditorLandListGo = myeditorLandListGo;
    this.myeditorLandListText = myeditorLandListText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyeditorLandListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyeditorLandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; addView attaches afterwards when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.myeditor_land_lisccon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyeditorLandListBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.myeditor_land_list_go;
      // Kept as a plain View with no cast, so any view class under this id is accepted.
      View myeditorLandListGo = ViewBindings.findChildViewById(rootView, id);
      if (myeditorLandListGo == null) {
        break missingId;
      }

      id = R.id.myeditor_land_list_text;
      TextView myeditorLandListText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myeditorLandListText == null) {
        break missingId;
      }

      return new MyeditorLandListBinding((RelativeLayout) rootView, myeditorLandListGo,
          myeditorLandListText);
    }
    // id still holds the last id tried, so if only the text view is missing the message names
    // myeditor_land_list_text, not myeditor_land_list_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
