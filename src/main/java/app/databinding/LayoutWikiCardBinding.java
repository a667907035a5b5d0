/*
 * Binds the layout_wiki_card layout, a LinearLayout root holding a FlowLayout, a NiceImageView and
 * four TextViews, exposed as final fields. Inflation goes through bind, which finds all six
 * children by id in a fixed order and either builds the binding or throws naming the first one
 * absent, so a returned binding never has a null field. No state is kept beyond these view
 * references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import cn.com.brirovan.fucation.flowview.FlowLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWikiCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flTag;

  @NonNull
  public final NiceImageView idWikiPic;

  @NonNull
  public final TextView tvWikiDet;

  @NonNull
  public final TextView tvWikiName;

  @NonNull
  public final TextView tvWikiTitle;

  @NonNull
  public final TextView tvWikiTitle2;

  private LayoutWikiCardBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flTag,
      @NonNull NiceImageView idWikiPic, @NonNull TextView tvWikiDet, @NonNull TextView tvWikiName,
      @NonNull TextView tvWikiTitle, @NonNull TextView tvWikiTitle2) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.idWikiPic = idWikiPic;
    this.tvWikiDet = tvWikiDet;
    this.tvWikiName = tvWikiName;
    this.tvWikiTitle = tvWikiTitle;
    this.tvWikiTitle2 = tvWikiTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWikiCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and lacks container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWikiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the layout params match it; attaching happens in
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_wiki_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWikiCardBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fl_tag;
      // The cast relies on the layout declaring fl_tag as a FlowLayout; a different view class
      // there fails with a ClassCastException rather than the missing-view error.
      FlowLayout flTag = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.id_wiki_pic;
      NiceImageView idWikiPic = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (idWikiPic == null) {
        break missingId;
      }

      id = R.id.tv_wiki_det;
      TextView tvWikiDet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWikiDet == null) {
        break missingId;
      }

      id = R.id.tv_wiki_name;
      TextView tvWikiName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWikiName == null) {
        break missingId;
      }

      id = R.id.tv_wiki_title;
      TextView tvWikiTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWikiTitle == null) {
        break missingId;
      }

      id = R.id.tv_wiki_title2;
      TextView tvWikiTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWikiTitle2 == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the cast of rootView requires the layout root
      // to be a LinearLayout.
      return new LayoutWikiCardBinding((LinearLayout) rootView, flTag, idWikiPic, tvWikiDet,
          tvWikiName, tvWikiTitle, tvWikiTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
