/*
 * Binds the fragment_my_trial layout's two required children, a RecyclerView and a LinearLayout,
 * to typed fields under a LinearLayout root. Inflating goes through bind, which throws naming the
 * first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class FragmentMyTrialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myTrialView;

  @NonNull
  public final LinearLayout trailNullTip;

  private FragmentMyTrialBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView myTrialView,
      @NonNull LinearLayout trailNullTip) {
    this.rootView = rootView;
    this.myTrialView = myTrialView;
    this.trailNullTip = trailNullTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the layout's own root is returned; a true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTrialBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the failing ID for the message.
    missingId: {
      id = R.id.my_trial_view;
      RecyclerView myTrialView = ViewBindings.findChildViewById(rootView, id);
      if (myTrialView == null) {
        break missingId;
      }

      id = R.id.trail_null_tip;
      LinearLayout trailNullTip = ViewBindings.findChildViewById(rootView, id);
      if (trailNullTip == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to LinearLayout.
      return new FragmentMyTrialBinding((LinearLayout) rootView, myTrialView, trailNullTip);
    }
    // Converts the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
