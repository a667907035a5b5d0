/*
 * Binds the new_home_item_newest_food layout, whose root must be a ConstraintLayout, to one
 * RecyclerView field and three TextView fields. The inflate overloads create the tree without
 * attaching it and pass the root to bind. bind requires all four children and throws
 * NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class NewHomeItemNewestFoodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView newestFoodRecyclerView;

    @NonNull
    public final TextView newestFoodTvMore;

    @NonNull
    public final TextView newestFoodTvTime;

    @NonNull
    public final TextView newestFoodTvTitle;

    private NewHomeItemNewestFoodBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull RecyclerView newestFoodRecyclerView,
                                         @NonNull TextView newestFoodTvMore,
                                         @NonNull TextView newestFoodTvTime,
                                         @NonNull TextView newestFoodTvTitle) {
        this.rootView = rootView;
        this.newestFoodRecyclerView = newestFoodRecyclerView;
        this.newestFoodTvMore = newestFoodTvMore;
        this.newestFoodTvTime = newestFoodTvTime;
        this.newestFoodTvTitle = newestFoodTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewHomeItemNewestFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewHomeItemNewestFoodBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Attaching is left to addView below rather than the inflater, so the root returned here
        // is the item view itself, whatever attachToParent says.
        View root = inflater.inflate(R.layout.new_home_item_newest_food, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, from the recycler view to the title. For example, if
     * newest_food_tv_more is absent, the block is left with id equal to R.id.newest_food_tv_more,
     * and the time and title lookups never run.
     */
    @NonNull
    public static NewHomeItemNewestFoodBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.newest_food_recyclerView;
            RecyclerView newestFoodRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (newestFoodRecyclerView == null) {
                break missingId;
            }

            id = R.id.newest_food_tv_more;
            TextView newestFoodTvMore = ViewBindings.findChildViewById(rootView, id);
            if (newestFoodTvMore == null) {
                break missingId;
            }

            id = R.id.newest_food_tv_time;
            TextView newestFoodTvTime = ViewBindings.findChildViewById(rootView, id);
            if (newestFoodTvTime == null) {
                break missingId;
            }

            id = R.id.newest_food_tv_title;
            TextView newestFoodTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (newestFoodTvTitle == null) {
                break missingId;
            }

            // No lookup above checks the root itself, so a root of another type passes all four
            // searches and only then fails here with ClassCastException.
            return new NewHomeItemNewestFoodBinding((ConstraintLayout) rootView,
                    newestFoodRecyclerView, newestFoodTvMore, newestFoodTvTime, newestFoodTvTitle);
        }
        // getResourceName turns the stored integer id back into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
