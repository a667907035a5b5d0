/*
 * Binds fragment_lablecollectnewest, whose root is a SmartRefreshLayout wrapping a RecyclerView
 * found by food_type_list_RecyclerView. Inflation ends in bind, which needs only that one lookup.
 * The refresh layout field is the root itself, so the binding exposes the same object twice,
 * through getRoot and refreshLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LableCollectNewestBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView foodTypeListRecyclerView;

    /**
     * Holds the same instance as rootView, so settings applied through either reference act on one
     * view.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private LableCollectNewestBinding(@NonNull SmartRefreshLayout rootView,
                                      @NonNull RecyclerView foodTypeListRecyclerView,
                                      @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.foodTypeListRecyclerView = foodTypeListRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LableCollectNewestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the returned root has no container layout parameters until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LableCollectNewestBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root suitable layout parameters;
        // adding it is done separately below.
        View root = inflater.inflate(R.layout.fragment_lablecollectnewest, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LableCollectNewestBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below if its view is missing.
        int id;
        missingId:
        {
            // This is the only lookup, so any break means the RecyclerView is missing, and the
            // message names this ID.
            id = R.id.food_type_list_RecyclerView;
            RecyclerView foodTypeListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (foodTypeListRecyclerView == null) {
                break missingId;
            }

            // No search is needed here: the root is cast and reused. A root that is not a
            // SmartRefreshLayout throws ClassCastException before the constructor runs.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new LableCollectNewestBinding((SmartRefreshLayout) rootView,
                    foodTypeListRecyclerView, refreshLayout);
        }
        // getResourceName resolves the ID to its package:id/entry name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
