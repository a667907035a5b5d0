/*
 * Binds the layout_livevideo_timepoint_v layout, rooted in a RelativeLayout, and exposes its two
 * text views. inflate hands the new tree to bind. bind finds livevideo_timepoint_txt first and
 * livevideo_timepoint_txt_time second, and constructs the binding only if both exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLivevideoTimepointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView livevideoTimepointTxt;

  @NonNull
  public final TextView livevideoTimepointTxtTime;

  private LayoutLivevideoTimepointBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView livevideoTimepointTxt, @NonNull TextView livevideoTimepointTxtTime) {
    this.rootView = rootView;
    this.livevideoTimepointTxt = livevideoTimepointTxt;
    this.livevideoTimepointTxtTime = livevideoTimepointTxtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivevideoTimepointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivevideoTimepointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout parameters from the
    // container without attaching it. addView below does the attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_livevideo_timepoint_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivevideoTimepointBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break the error names the view that was missing. If
    // both are missing, only the first, livevideo_timepoint_txt, is reported.
    int id;
    missingId: {
      id = R.id.livevideo_timepoint_txt;
      TextView livevideoTimepointTxt = ViewBindings.findChildViewById(rootView, id);
      if (livevideoTimepointTxt == null) {
        break missingId;
      }

      id = R.id.livevideo_timepoint_txt_time;
      TextView livevideoTimepointTxtTime = ViewBindings.findChildViewById(rootView, id);
      if (livevideoTimepointTxtTime == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a missing text view is
      // reported before a wrong root type.
      return new LayoutLivevideoTimepointBinding((RelativeLayout) rootView, livevideoTimepointTxt,
          livevideoTimepointTxtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
