/*
 * Binds the new_home_item_theme_content layout to typed fields: a ConstraintLayout root with two
 * TextViews, an ImageView, a LinearLayout and a RecyclerView. Both inflate methods lead into bind.
 * bind looks up each child by id in a fixed order and calls the private constructor only when all
 * five are found. If any one is missing, the whole binding fails with an exception naming that id.
 * Callers then reach the views through the public final fields and getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class NewHomeThemeContentBinding implements ViewBinding {
    /**
     * Holds the inflated root. bind casts the view it is given to ConstraintLayout, so a layout
     * with any other root type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llMoreDataTheme;

    @NonNull
    public final RecyclerView themeContentRecycler;

    @NonNull
    public final TextView themeContentTvDetail;

    @NonNull
    public final ImageView themeContentTvDetailNext;

    @NonNull
    public final TextView themeContentTvTitle;

    private NewHomeThemeContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llMoreDataTheme, @NonNull RecyclerView themeContentRecycler,
            @NonNull TextView themeContentTvDetail, @NonNull ImageView themeContentTvDetailNext,
            @NonNull TextView themeContentTvTitle) {
        this.rootView = rootView;
        this.llMoreDataTheme = llMoreDataTheme;
        this.themeContentRecycler = themeContentRecycler;
        this.themeContentTvDetail = themeContentTvDetail;
        this.themeContentTvDetailNext = themeContentTvDetailNext;
        this.themeContentTvTitle = themeContentTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewHomeThemeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewHomeThemeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root. The parent, if given, still
        // supplies layout params for it, and attaching happens below only when asked.
        View root = inflater.inflate(R.layout.new_home_item_theme_content, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewHomeThemeContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.ll_more_data_theme;
            // findChildViewById returns the type of the assignment target. A child with this id
            // but of another class therefore throws ClassCastException rather than breaking out.
            LinearLayout llMoreDataTheme = ViewBindings.findChildViewById(rootView, id);
            if (llMoreDataTheme == null) {
                break missingId;
            }

            id = R.id.theme_content_recycler;
            RecyclerView themeContentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (themeContentRecycler == null) {
                break missingId;
            }

            id = R.id.theme_content_tv_detail;
            TextView themeContentTvDetail = ViewBindings.findChildViewById(rootView, id);
            if (themeContentTvDetail == null) {
                break missingId;
            }

            id = R.id.theme_content_tv_detail_next;
            ImageView themeContentTvDetailNext = ViewBindings.findChildViewById(rootView, id);
            if (themeContentTvDetailNext == null) {
                break missingId;
            }

            id = R.id.theme_content_tv_title;
            TextView themeContentTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (themeContentTvTitle == null) {
                break missingId;
            }

            return new NewHomeThemeContentBinding((ConstraintLayout) rootView, llMoreDataTheme,
                    themeContentRecycler, themeContentTvDetail, themeContentTvDetailNext,
                    themeContentTvTitle);
        }
        // Example: if ll_more_data_theme is found but theme_content_recycler is not, id still
        // holds the recycler's id. Its full resource name is then put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
