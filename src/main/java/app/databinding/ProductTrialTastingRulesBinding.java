/*
 * Binds a layout with a FrameLayout root and a single required text view. Either inflate overload
 * produces a root that bind searches for that one ID, and bind throws if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file {@link R.layout#product_trial_tasting_rules_item}.
 */
public final class ProductTrialTastingRulesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView rulesTipTv;

    private ProductTrialTastingRulesBinding(@NonNull FrameLayout rootView,
            @NonNull TextView rulesTipTv) {
        this.rootView = rootView;
        this.rulesTipTv = rulesTipTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductTrialTastingRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductTrialTastingRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps parent to supplying layout params. addView then attaches the root when
        // requested, which throws a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.product_trial_tasting_rules_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductTrialTastingRulesBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a failed bind always names tv_rules_tip, and a success still
        // requires the root to be a FrameLayout for the cast below.
        missingId: {
            id = R.id.tv_rules_tip;
            TextView rulesTipTv = ViewBindings.findChildViewById(rootView, id);
            if (rulesTipTv == null) {
                break missingId;
            }

            return new ProductTrialTastingRulesBinding((FrameLayout) rootView, rulesTipTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
