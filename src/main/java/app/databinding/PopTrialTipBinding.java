package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import d0.c_2;

/**
 * Binds a layout with no required children, so only the root is kept.
 */
public final class PopTrialTipBinding implements c_2 {
    @l0_2
    private final RelativeLayout rootLayout;

    private PopTrialTipBinding(@l0_2 RelativeLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @l0_2
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @l0_2
    public static PopTrialTipBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static PopTrialTipBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_trial_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static PopTrialTipBinding bind(@l0_2 View rootView) {
        // With no child lookups, this explicit check is what reports a null root.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a RelativeLayout.
        return new PopTrialTipBinding((RelativeLayout) rootView);
    }
}
