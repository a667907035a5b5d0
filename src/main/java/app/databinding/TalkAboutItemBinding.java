/*
 * Binds livevideo_content_talk_about_recycleview_item, whose root must be a RelativeLayout, to a
 * NiceImageView and three TextViews. inflate builds the tree and passes it to bind. bind looks up
 * talkabout_item_img, talkabout_item_info, talkabout_item_title and talkabout_item_title0 in that
 * order and throws on the first absent one, so a binding it returns has all four fields set.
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
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TalkAboutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NiceImageView talkaboutItemImg;

  @NonNull
  public final TextView talkaboutItemInfo;

  @NonNull
  public final TextView talkaboutItemTitle;

  @NonNull
  public final TextView talkaboutItemTitle0;

  private TalkAboutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView talkaboutItemImg, @NonNull TextView talkaboutItemInfo,
      @NonNull TextView talkaboutItemTitle, @NonNull TextView talkaboutItemTitle0) {
    this.rootView = rootView;
    this.talkaboutItemImg = talkaboutItemImg;
    this.talkaboutItemInfo = talkaboutItemInfo;
    this.talkaboutItemTitle = talkaboutItemTitle;
    this.talkaboutItemTitle0 = talkaboutItemTitle0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. The addView below does so when attachToParent is
    // true, and it throws if parent is null.
    View root = inflater.inflate(R.layout.livevideo_content_talk_about_recycleview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkAboutItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Any null lookup breaks out of this block with id at the failed view, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.talkabout_item_img;
      NiceImageView talkaboutItemImg = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (talkaboutItemImg == null) {
        break missingId;
      }

      id = R.id.talkabout_item_info;
      TextView talkaboutItemInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (talkaboutItemInfo == null) {
        break missingId;
      }

      id = R.id.talkabout_item_title;
      TextView talkaboutItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (talkaboutItemTitle == null) {
        break missingId;
      }

      // talkabout_item_title and talkabout_item_title0 are distinct ids checked separately, so
      // either one missing stops the bind.
      id = R.id.talkabout_item_title0;
      TextView talkaboutItemTitle0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (talkaboutItemTitle0 == null) {
        break missingId;
      }

      return new TalkAboutItemBinding((RelativeLayout) rootView, talkaboutItemImg, talkaboutItemInfo,
          talkaboutItemTitle, talkaboutItemTitle0);
    }
    // For example, if talkabout_item_info is absent, id is R.id.talkabout_item_info on arrival
    // here and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
