/*
 * Binds the card_itemview layout, a RelativeLayout root with nine required descendants: two image
 * views, a LinearLayout, a nested RelativeLayout, a plain View and four text views. Either inflate
 * overload builds the view tree and passes it to bind. bind looks each descendant up in a fixed
 * order and throws a NullPointerException naming the first missing ID. Only when every lookup
 * succeeds is the private constructor called, so every public field of a returned binding is
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class CardItemBinding implements ViewBinding {
    /**
     * Returned as-is by getRoot; it is the same view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLiveGo;

    @NonNull
    public final ImageView ivNews;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RelativeLayout rlNews;

    /**
     * Typed as a plain View rather than a TextView, so text methods are not available on it
     * without a cast.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvNewsName;

    @NonNull
    public final TextView tvNewsTime;

    @NonNull
    public final TextView tvNewsTitle;

    @NonNull
    public final TextView tvVideoType;

    private CardItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLiveGo,
                            @NonNull ImageView ivNews, @NonNull LinearLayout linearLayout,
                            @NonNull RelativeLayout rlNews, @NonNull View tvLine,
                            @NonNull TextView tvNewsName, @NonNull TextView tvNewsTime,
                            @NonNull TextView tvNewsTitle, @NonNull TextView tvVideoType) {
        this.rootView = rootView;
        this.ivLiveGo = ivLiveGo;
        this.ivNews = ivNews;
        this.linearLayout = linearLayout;
        this.rlNews = rlNews;
        this.tvLine = tvLine;
        this.tvNewsName = tvNewsName;
        this.tvNewsTime = tvNewsTime;
        this.tvNewsTitle = tvNewsTitle;
        this.tvVideoType = tvVideoType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; passing parent only lets the root get layout
        // parameters for that container, and attaching happens in the next step.
        View root = inflater.inflate(R.layout.card_itemview, parent, false);
        // A true flag with a null parent fails at addView, so attaching needs a real container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below if its view is missing.
        int id;
        // Lookups run in the order the fields are declared. If tv_news_time is missing, the first
        // six views are found, id is left at tv_news_time when the block breaks, and tv_news_title
        // and tv_video_type are never searched.
        missingId:
        {
            id = R.id.iv_live_go;
            ImageView ivLiveGo = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveGo == null) {
                break missingId;
            }

            id = R.id.iv_news;
            ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
            if (ivNews == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.rl_news;
            RelativeLayout rlNews = ViewBindings.findChildViewById(rootView, id);
            if (rlNews == null) {
                break missingId;
            }

            id = R.id.tv_line;
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_news_name;
            TextView tvNewsName = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsName == null) {
                break missingId;
            }

            id = R.id.tv_news_time;
            TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTime == null) {
                break missingId;
            }

            id = R.id.tv_news_title;
            TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTitle == null) {
                break missingId;
            }

            id = R.id.tv_video_type;
            TextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoType == null) {
                break missingId;
            }

            // The cast runs only after all nine lookups succeed, so a root that is not a
            // RelativeLayout shows up as a ClassCastException at this point rather than as a
            // missing-view error.
            return new CardItemBinding((RelativeLayout) rootView, ivLiveGo, ivNews, linearLayout,
                    rlNews, tvLine, tvNewsName, tvNewsTime, tvNewsTitle, tvVideoType);
        }
        // getResourceName converts the stored ID into its full package:id/entry name for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
