/*
 * Binds a list-item layout with a LinearLayout root to typed final fields: three text views, one
 * image view and two plain views. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing root to bind. Both paths end in bind, which looks up every child
 * by id and builds the object only when all six are found. Each field is set once in the private
 * constructor, so a binding keeps pointing at a single view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

/** View binding for the layout file live4allitem.xml. */
public final class Live4AllItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrower LinearLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeLivehowlong;

  @NonNull
  public final ImageView homeLiveimg;

  @NonNull
  public final TextView homeLivepeople;

  @NonNull
  public final TextView homeLivetitle;

  @NonNull
  public final View live4allitemFootline;

  @NonNull
  public final View live4allitemTopline;

  private Live4AllItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeLivehowlong, @NonNull ImageView homeLiveimg,
      @NonNull TextView homeLivepeople, @NonNull TextView homeLivetitle,
      @NonNull View live4allitemFootline, @NonNull View live4allitemTopline) {
    this.rootView = rootView;
    this.homeLivehowlong = homeLivehowlong;
    this.homeLiveimg = homeLiveimg;
    this.homeLivepeople = homeLivepeople;
    this.homeLivetitle = homeLivetitle;
    this.live4allitemFootline = live4allitemFootline;
    this.live4allitemTopline = live4allitemTopline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Live4AllItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Live4AllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent instead of the item root. Attaching is done below with addView, and a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.live4allitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Live4AllItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block when a required view is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, if home_liveimg is absent, the exception names home_liveimg and the four later ids
    // are never searched.
    missingId: {
      id = R.id.home_livehowlong;
      TextView homeLivehowlong = ViewBindings.findChildViewById(rootView, id);
      if (homeLivehowlong == null) {
        break missingId;
      }

      id = R.id.home_liveimg;
      ImageView homeLiveimg = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveimg == null) {
        break missingId;
      }

      id = R.id.home_livepeople;
      TextView homeLivepeople = ViewBindings.findChildViewById(rootView, id);
      if (homeLivepeople == null) {
        break missingId;
      }

      id = R.id.home_livetitle;
      TextView homeLivetitle = ViewBindings.findChildViewById(rootView, id);
      if (homeLivetitle == null) {
        break missingId;
      }

      id = R.id.live4allitem_footline;
      View live4allitemFootline = ViewBindings.findChildViewById(rootView, id);
      if (live4allitemFootline == null) {
        break missingId;
      }

      id = R.id.live4allitem_topline;
      View live4allitemTopline = ViewBindings.findChildViewById(rootView, id);
      if (live4allitemTopline == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast expects a LinearLayout root;
      // any other root type fails here with ClassCastException instead of the missing-view
      // message.
      return new Live4AllItemBinding((LinearLayout) rootView, homeLivehowlong, homeLiveimg,
          homeLivepeople, homeLivetitle, live4allitemFootline, live4allitemTopline);
    }
    // getResourceName turns the remembered numeric id into a readable name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
