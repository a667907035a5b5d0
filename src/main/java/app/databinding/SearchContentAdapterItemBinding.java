package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import d0.c_2;
import d0.d_2;

/**
 * Holds the views of one search_content_adapter_item_layout row; every one of its eleven child
 * views is required.
 */
public final class SearchContentAdapterItemBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final NiceImageView ivContent;

  @l0_2
  public final ImageView ivLiveGo;

  @l0_2
  public final LinearLayout contentLayout;

  @l0_2
  public final ConstraintLayout newsLayout;

  @l0_2
  public final TextView tvContentDesc;

  @l0_2
  public final TextView tvContentName;

  @l0_2
  public final TextView tvContentTime;

  @l0_2
  public final TextView tvContentTitle;

  @l0_2
  public final View lineView;

  @l0_2
  public final TextView tvVideoTime;

  @l0_2
  public final View blankView;

  private SearchContentAdapterItemBinding(@l0_2 LinearLayout rootView,
      @l0_2 NiceImageView ivContent, @l0_2 ImageView ivLiveGo,
      @l0_2 LinearLayout contentLayout, @l0_2 ConstraintLayout newsLayout,
      @l0_2 TextView tvContentDesc, @l0_2 TextView tvContentName,
      @l0_2 TextView tvContentTime, @l0_2 TextView tvContentTitle, @l0_2 View lineView,
      @l0_2 TextView tvVideoTime, @l0_2 View blankView) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivLiveGo = ivLiveGo;
    this.contentLayout = contentLayout;
    this.newsLayout = newsLayout;
    this.tvContentDesc = tvContentDesc;
    this.tvContentName = tvContentName;
    this.tvContentTime = tvContentTime;
    this.tvContentTitle = tvContentTitle;
    this.lineView = lineView;
    this.tvVideoTime = tvVideoTime;
    this.blankView = blankView;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static SearchContentAdapterItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static SearchContentAdapterItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // attachToParent is false during inflation so the parent only provides layout params; addView
    // follows when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.search_content_adapter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static SearchContentAdapterItemBinding bind(@l0_2 View rootView) {
    int id;
    // The order of lookups decides which id is reported when several views are missing: only the
    // first one checked.
    missingId: {
      id = R.id.iv_content;
      // NiceImageView is cast directly, so the view under iv_content must be that class or a
      // subclass of it.
      NiceImageView ivContent = (NiceImageView) d_2.a(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_live_go;
      ImageView ivLiveGo = (ImageView) d_2.a(rootView, id);
      if (ivLiveGo == null) {
        break missingId;
      }

      // The field name contentLayout differs from the resource id linearLayout; look up the view
      // in XML by the id.
      id = R.id.linearLayout;
      LinearLayout contentLayout = (LinearLayout) d_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; the rl_news view in the layout must be that type even though the
      // id suggests another.
      id = R.id.rl_news;
      ConstraintLayout newsLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.tv_content_desc;
      TextView tvContentDesc = (TextView) d_2.a(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_content_name;
      TextView tvContentName = (TextView) d_2.a(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tv_content_time;
      TextView tvContentTime = (TextView) d_2.a(rootView, id);
      if (tvContentTime == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = (TextView) d_2.a(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // Kept as plain View, so tv_line may be any widget type.
      id = R.id.tv_line;
      View lineView = d_2.a(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = (TextView) d_2.a(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View blankView = d_2.a(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type in the layout fails here rather
      // than during lookup.
      return new SearchContentAdapterItemBinding((LinearLayout) rootView, ivContent, ivLiveGo,
          contentLayout, newsLayout, tvContentDesc, tvContentName, tvContentTime, tvContentTitle,
          lineView, tvVideoTime, blankView);
    }
    // Built from the id of the failed lookup; getResourceName itself throws if that id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
