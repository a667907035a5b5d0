/*
 * Binds the search_header_view layout's RelativeLayout root and its three children, headViewBack,
 * headViewBackT and headViewTitle, to typed fields; inflate builds the tree and hands it to bind,
 * which returns an instance only if all three are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchHeaderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView headViewBack;

  @androidx.annotation.NonNull
  public final TextView headViewBackT;

  @androidx.annotation.NonNull
  public final TextView headViewTitle;

  private SearchHeaderBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView headViewBack, @androidx.annotation.NonNull TextView headViewBackT,
      @androidx.annotation.NonNull TextView headViewTitle) {
    this.rootView = rootView;
    this.headViewBack = headViewBack;
    this.headViewBackT = headViewBackT;
    this.headViewTitle = headViewTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SearchHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SearchHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the root, not the parent; attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SearchHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each null lookup breaks out of the block with id naming that view. The three are checked in
    // order, so with head_view_back and head_view_title both absent the message names
    // head_view_back.
    missingId: {
      id = R.id.head_view_back;
      ImageView headViewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headViewBack == null) {
        break missingId;
      }

      id = R.id.head_view_back_t;
      TextView headViewBackT = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headViewBackT == null) {
        break missingId;
      }

      id = R.id.head_view_title;
      TextView headViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headViewTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass, so a root of another type
      // throws ClassCastException here.
      return new SearchHeaderBinding((RelativeLayout) rootView, headViewBack, headViewBackT,
          headViewTitle);
    }
    // Turns the failing id into its package:type/entry name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
