/*
 * Wraps a layout that has no child views to bind and exposes only its RelativeLayout root. inflate
 * builds the tree, and bind checks the root for null and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;

public final class PopTrialTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    private PopTrialTipBinding(@NonNull RelativeLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PopTrialTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTrialTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_trial_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTrialTipBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this explicit check is the only guard against a
        // null root; without it the cast below would pass null straight into the binding.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // The cast requires the root to be a RelativeLayout; a root of any other type throws
        // ClassCastException.
        return new PopTrialTipBinding((RelativeLayout) rootView);
    }
}
