package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import d0.c_2;
import d0.d_2;

/**
 * Binding for the talk-about list item; all four child views are required and the root must be a
 * RelativeLayout.
 */
public final class TalkAboutItemBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final NiceImageView talkaboutItemImg;

  @l0_2
  public final TextView talkaboutItemInfo;

  @l0_2
  public final TextView talkaboutItemTitle;

  @l0_2
  public final TextView talkaboutItemTitle0;

  private TalkAboutItemBinding(@l0_2 RelativeLayout rootView,
      @l0_2 NiceImageView talkaboutItemImg, @l0_2 TextView talkaboutItemInfo,
      @l0_2 TextView talkaboutItemTitle, @l0_2 TextView talkaboutItemTitle0) {
    this.rootView = rootView;
    this.talkaboutItemImg = talkaboutItemImg;
    this.talkaboutItemInfo = talkaboutItemInfo;
    this.talkaboutItemTitle = talkaboutItemTitle;
    this.talkaboutItemTitle0 = talkaboutItemTitle0;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static TalkAboutItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static TalkAboutItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.livevideo_content_talk_about_recycleview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static TalkAboutItemBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Lookups run in field order and stop at the first null, so id names the first missing view.
    missingId: {
      id = R.id.talkabout_item_img;
      NiceImageView talkaboutItemImg = (NiceImageView) d_2.a(rootView, id);
      if (talkaboutItemImg == null) {
        break missingId;
      }

      id = R.id.talkabout_item_info;
      TextView talkaboutItemInfo = (TextView) d_2.a(rootView, id);
      if (talkaboutItemInfo == null) {
        break missingId;
      }

      id = R.id.talkabout_item_title;
      TextView talkaboutItemTitle = (TextView) d_2.a(rootView, id);
      if (talkaboutItemTitle == null) {
        break missingId;
      }

      // talkabout_item_title0 is a separate ID from talkabout_item_title; both must exist, and
      // each has its own field.
      id = R.id.talkabout_item_title0;
      TextView talkaboutItemTitle0 = (TextView) d_2.a(rootView, id);
      if (talkaboutItemTitle0 == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type throws ClassCastException
      // rather than the missing-view error.
      return new TalkAboutItemBinding((RelativeLayout) rootView, talkaboutItemImg, talkaboutItemInfo,
          talkaboutItemTitle, talkaboutItemTitle0);
    }
    // Only reached by a break; getResourceName turns the ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
