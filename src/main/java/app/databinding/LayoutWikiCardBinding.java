package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import cn.com.brirovan.fucation.flowview.FlowLayout;
import d0.c_2;
import d0.d_2;

/**
 * Holds the root and six children of layout_wiki_card; flTag and idWikiPic are custom view types
 * from the app.
 */
public final class LayoutWikiCardBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final FlowLayout flTag;

  @l0_2
  public final NiceImageView idWikiPic;

  @l0_2
  public final TextView tvWikiDet;

  @l0_2
  public final TextView tvWikiName;

  @l0_2
  public final TextView tvWikiTitle;

  @l0_2
  public final TextView tvWikiTitle2;

  private LayoutWikiCardBinding(@l0_2 LinearLayout rootView, @l0_2 FlowLayout flTag,
      @l0_2 NiceImageView idWikiPic, @l0_2 TextView tvWikiDet, @l0_2 TextView tvWikiName,
      @l0_2 TextView tvWikiTitle, @l0_2 TextView tvWikiTitle2) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.idWikiPic = idWikiPic;
    this.tvWikiDet = tvWikiDet;
    this.tvWikiName = tvWikiName;
    this.tvWikiTitle = tvWikiTitle;
    this.tvWikiTitle2 = tvWikiTitle2;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static LayoutWikiCardBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static LayoutWikiCardBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_wiki_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is required; a single missing id aborts the whole bind with a
   * NullPointerException.
   */
  @l0_2
  public static LayoutWikiCardBinding bind(@l0_2 View rootView) {
    // Children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fl_tag;
      // The cast must match the declared view class in the layout, or it throws ClassCastException
      // instead of the missing-view error.
      FlowLayout flTag = (FlowLayout) d_2.a(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.id_wiki_pic;
      NiceImageView idWikiPic = (NiceImageView) d_2.a(rootView, id);
      if (idWikiPic == null) {
        break missingId;
      }

      id = R.id.tv_wiki_det;
      TextView tvWikiDet = (TextView) d_2.a(rootView, id);
      if (tvWikiDet == null) {
        break missingId;
      }

      id = R.id.tv_wiki_name;
      TextView tvWikiName = (TextView) d_2.a(rootView, id);
      if (tvWikiName == null) {
        break missingId;
      }

      id = R.id.tv_wiki_title;
      TextView tvWikiTitle = (TextView) d_2.a(rootView, id);
      if (tvWikiTitle == null) {
        break missingId;
      }

      id = R.id.tv_wiki_title2;
      TextView tvWikiTitle2 = (TextView) d_2.a(rootView, id);
      if (tvWikiTitle2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is done only after all six lookups succeed.
      return new LayoutWikiCardBinding((LinearLayout) rootView, flTag, idWikiPic, tvWikiDet,
          tvWikiName, tvWikiTitle, tvWikiTitle2);
    }
    // Reports the first missing child in lookup order, so reordering the steps changes which id
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
