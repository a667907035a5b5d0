/*
 * Binds the shared header layout, exposing back image and text, commit text, title, bottom line
 * text, icon image and the root itself as typed fields. It can be inflated on its own through
 * inflate, or bound to a header already inside another layout, as FragmentFavoriteSubjectBinding
 * does by passing its header view to bind. Each child id is looked up in order, and the first one
 * missing ends binding with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class HeadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headViewBack;

  @NonNull
  public final TextView headViewBackT;

  @NonNull
  public final TextView headViewCommit;

  @NonNull
  public final TextView headViewTitle;

  @NonNull
  public final TextView idHeadBottomLineTv;

  /**
   * headViewLayout is the same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final RelativeLayout headViewLayout;

  @NonNull
  public final ImageView imgIcon;

  private HeadViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headViewBack,
      @NonNull TextView headViewBackT, @NonNull TextView headViewCommit,
      @NonNull TextView headViewTitle, @NonNull TextView idHeadBottomLineTv,
      @NonNull RelativeLayout headViewLayout, @NonNull ImageView imgIcon) {
    this.rootView = rootView;
    this.headViewBack = headViewBack;
    this.headViewBackT = headViewBackT;
    this.headViewCommit = headViewCommit;
    this.headViewTitle = headViewTitle;
    this.idHeadBottomLineTv = idHeadBottomLineTv;
    this.headViewLayout = headViewLayout;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only supplies layout params. addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // If head_view_commit is missing, the two back views were already found, yet the message names
    // head_view_commit and the later ids are never checked.
    missingId: {
      id = R.id.head_view_back;
      ImageView headViewBack = ViewBindings.findChildViewById(rootView, id);
      if (headViewBack == null) {
        break missingId;
      }

      id = R.id.head_view_back_t;
      TextView headViewBackT = ViewBindings.findChildViewById(rootView, id);
      if (headViewBackT == null) {
        break missingId;
      }

      id = R.id.head_view_commit;
      TextView headViewCommit = ViewBindings.findChildViewById(rootView, id);
      if (headViewCommit == null) {
        break missingId;
      }

      id = R.id.head_view_title;
      TextView headViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (headViewTitle == null) {
        break missingId;
      }

      id = R.id.id_head_bottom_line_tv;
      TextView idHeadBottomLineTv = ViewBindings.findChildViewById(rootView, id);
      if (idHeadBottomLineTv == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast and reused, so id keeps its previous value. A
      // root that is not a RelativeLayout throws ClassCastException at this point, before img_icon
      // is looked up.
      RelativeLayout headViewLayout = (RelativeLayout) rootView;

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      return new HeadViewBinding((RelativeLayout) rootView, headViewBack, headViewBackT,
          headViewCommit, headViewTitle, idHeadBottomLineTv, headViewLayout, imgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
