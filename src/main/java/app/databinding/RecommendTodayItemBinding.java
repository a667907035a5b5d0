/*
 * Binds a ConstraintLayout-rooted item layout that has three text views, for day, month and year.
 * inflate builds the tree and hands its root to bind. bind looks up the three views in order and
 * builds the binding only when all are present; otherwise it throws a NullPointerException naming
 * the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendTodayItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final TextView yearText;

    private RecommendTodayItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayText,
            @NonNull TextView monthText, @NonNull TextView yearText) {
        this.rootLayout = rootView;
        this.dayText = dayText;
        this.monthText = monthText;
        this.yearText = yearText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecommendTodayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendTodayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation: a parent only provides layout parameters, and
        // attachToParent true needs that parent to be non-null.
        View root = inflater.inflate(R.layout.recommend_today_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendTodayItemBinding bind(@NonNull View rootView) {
        // The first required child that is missing is reported after the block.
        int id;
        // The day, month and year lookups run in that order. If month and year are both missing,
        // the month check breaks out first and its name is reported.
        missingId: {
            id = R.id.recommend_today_day;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.recommend_today_month;
            TextView monthText = ViewBindings.findChildViewById(rootView, id);
            if (monthText == null) {
                break missingId;
            }

            id = R.id.recommend_today_year;
            TextView yearText = ViewBindings.findChildViewById(rootView, id);
            if (yearText == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; otherwise a ClassCastException
            // is thrown, after all three lookups have passed.
            return new RecommendTodayItemBinding((ConstraintLayout) rootView, dayText, monthText,
                    yearText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
