/*
 * Wraps R.layout.activity_live_giftview, whose RelativeLayout root must contain one GiftgifView
 * with ID R.id.like_giftview. inflate builds the tree and bind returns a holder for both views, or
 * throws NullPointerException naming the ID when that view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.GiftgifView;

/**
 * 礼物View
 *
 */

public final class LiveGiftviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GiftgifView likeGiftView;

  private LiveGiftviewBinding(@NonNull RelativeLayout rootView,
      @NonNull GiftgifView likeGiftView) {
    this.rootView = rootView;
    this.likeGiftView = likeGiftView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_giftview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.like_giftview;
      // Only descendants of rootView are searched, so the root itself can never satisfy this
      // lookup.
      GiftgifView likeGiftView = ViewBindings.findChildViewById(rootView, id);
      if (likeGiftView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new LiveGiftviewBinding((RelativeLayout) rootView, likeGiftView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
