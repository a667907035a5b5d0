package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Holds the day, month and year text views of R.layout.recommend_today_item on a ConstraintLayout
 * root.
 */
public final class RecommendTodayItemBinding implements c_2 {
    @l0_2
    private final ConstraintLayout rootLayout;

    @l0_2
    public final TextView dayText;

    @l0_2
    public final TextView monthText;

    @l0_2
    public final TextView yearText;

    private RecommendTodayItemBinding(@l0_2 ConstraintLayout rootView, @l0_2 TextView dayText,
            @l0_2 TextView monthText, @l0_2 TextView yearText) {
        this.rootLayout = rootView;
        this.dayText = dayText;
        this.monthText = monthText;
        this.yearText = yearText;
    }

    @Override
    @l0_2
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @l0_2
    public static RecommendTodayItemBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static RecommendTodayItemBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so bind gets the inflated root.
        View root = inflater.inflate(R.layout.recommend_today_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static RecommendTodayItemBinding bind(@l0_2 View rootView) {
        // The first required child that is missing is reported after the block.
        int id;
        // Lookups run day, month, year; if all three are absent only the day id is reported.
        missingId: {
            id = R.id.recommend_today_day;
            TextView dayText = d_2.a(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.recommend_today_month;
            TextView monthText = d_2.a(rootView, id);
            if (monthText == null) {
                break missingId;
            }

            id = R.id.recommend_today_year;
            TextView yearText = d_2.a(rootView, id);
            if (yearText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new RecommendTodayItemBinding((ConstraintLayout) rootView, dayText, monthText,
                    yearText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
