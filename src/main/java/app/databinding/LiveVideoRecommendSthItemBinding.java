/*
 * Wraps one inflated livevideo_content_recommend_sth_item layout and exposes its nine required
 * child views as final fields. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks each child up by id and calls the private constructor only once every lookup
 * has succeeded, so no binding object can hold a partial set of views. Callers that already have
 * an inflated view, such as a recycled list row, can call bind directly. The root itself must be a
 * RelativeLayout, because bind casts it.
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

public final class LiveVideoRecommendSthItemBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, so callers get the root typed as RelativeLayout rather
     * than as a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView liveRecommendSthItemIvImg;

    @NonNull
    public final ImageView liveRecommendSthItemIvLiveGo;

    @NonNull
    public final RelativeLayout liveRecommendSthItemRlNews;

    @NonNull
    public final View liveRecommendSthItemTvLine;

    @NonNull
    public final TextView liveRecommendSthItemTvNewsTime;

    @NonNull
    public final TextView liveRecommendSthItemTvNewsTitle;

    @NonNull
    public final TextView liveRecommendSthItemTvNewsType;

    @NonNull
    public final TextView liveRecommendSthItemTvVideoTime;

    /**
     * Only bind calls this, and only after it has found every argument, so the NonNull marks on
     * the fields hold for the whole life of the object.
     */
    private LiveVideoRecommendSthItemBinding(@NonNull RelativeLayout rootView,
                                             @NonNull LinearLayout linearLayout,
                                             @NonNull ImageView liveRecommendSthItemIvImg,
                                             @NonNull ImageView liveRecommendSthItemIvLiveGo,
                                             @NonNull RelativeLayout liveRecommendSthItemRlNews,
                                             @NonNull View liveRecommendSthItemTvLine,
                                             @NonNull TextView liveRecommendSthItemTvNewsTime,
                                             @NonNull TextView liveRecommendSthItemTvNewsTitle,
                                             @NonNull TextView liveRecommendSthItemTvNewsType,
                                             @NonNull TextView liveRecommendSthItemTvVideoTime) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.liveRecommendSthItemIvImg = liveRecommendSthItemIvImg;
        this.liveRecommendSthItemIvLiveGo = liveRecommendSthItemIvLiveGo;
        this.liveRecommendSthItemRlNews = liveRecommendSthItemRlNews;
        this.liveRecommendSthItemTvLine = liveRecommendSthItemTvLine;
        this.liveRecommendSthItemTvNewsTime = liveRecommendSthItemTvNewsTime;
        this.liveRecommendSthItemTvNewsTitle = liveRecommendSthItemTvNewsTitle;
        this.liveRecommendSthItemTvNewsType = liveRecommendSthItemTvNewsType;
        this.liveRecommendSthItemTvVideoTime = liveRecommendSthItemTvVideoTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout
     * attributes are ignored. The view is also left unattached, and the caller must add it to a
     * container.
     */
    @NonNull
    public static LiveVideoRecommendSthItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static LiveVideoRecommendSthItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent is passed only so that LayoutParams can be built for the root. Attaching is
        // deferred with false, so this returns the item root and not the parent, which inflate
        // would otherwise return.
        View root = inflater.inflate(R.layout.livevideo_content_recommend_sth_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is searched for below rootView with ViewBindings.findChildViewById, in field
     * order, and the first null ends the search. The labeled block sends every failed lookup to
     * one shared error path, while a full pass returns from inside the block.
     */
    @NonNull
    public static LiveVideoRecommendSthItemBinding bind(@NonNull View rootView) {
        // Set before each search, so after a break it still names the view that was not found.
        int id;
        missingId: {
            // If a view with this id exists but is not a LinearLayout, the assignment throws
            // ClassCastException instead of the null check catching it.
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.live_recommend_sth_item_iv_img;
            ImageView liveRecommendSthItemIvImg = ViewBindings.findChildViewById(rootView, id);
            if (liveRecommendSthItemIvImg == null) {
                break missingId;
            }

            id = R.id.live_recommend_sth_item_iv_live_go;
            ImageView liveRecommendSthItemIvLiveGo = ViewBindings.findChildViewById(rootView, id);
            if (liveRecommendSthItemIvLiveGo == null) {
                break missingId;
            }

            id = R.id.live_recommend_sth_item_rl_news;
            RelativeLayout liveRecommendSthItemRlNews = ViewBindings.findChildViewById(rootView, id);
            if (liveRecommendSthItemRlNews == null) {
                break missingId;
            }

            id = R.id.live_recommend_sth_item_tv_line;
            View liveRecommendSthItemTvLine = ViewBindings.findChildViewById(rootView, id);
            if (liveRecommendSthItemTvLine == null) {
                break missingId;
            }

            id = R.id.live_recommend_sth_item_tv_news_time;
            TextView liveRecommendSthItemTvNewsTime = ViewBindings.findChildViewById(rootView, id);
            if (liveRecommendSthItemTvNewsTime == null) {
                break missingId;
            }

            id = R.id.live_recommend_sth_item_tv_news_title;
            TextView liveRecommendSthItemTvNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (liveRecommendSthItemTvNewsTitle == null) {
                break missingId;
            }

            id = R.id.live_recommend_sth_item_tv_news_type;
            TextView liveRecommendSthItemTvNewsType = ViewBindings.findChildViewById(rootView, id);
            if (liveRecommendSthItemTvNewsType == null) {
                break missingId;
            }

            id = R.id.live_recommend_sth_item_tv_video_time;
            TextView liveRecommendSthItemTvVideoTime = ViewBindings.findChildViewById(rootView, id);
            if (liveRecommendSthItemTvVideoTime == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because findChildViewById only looks
            // below the root; a root of another type fails here.
            return new LiveVideoRecommendSthItemBinding((RelativeLayout) rootView, linearLayout,
                    liveRecommendSthItemIvImg, liveRecommendSthItemIvLiveGo,
                    liveRecommendSthItemRlNews, liveRecommendSthItemTvLine,
                    liveRecommendSthItemTvNewsTime, liveRecommendSthItemTvNewsTitle,
                    liveRecommendSthItemTvNewsType, liveRecommendSthItemTvVideoTime);
        }
        // Suppose the first two lookups succeed and live_recommend_sth_item_iv_live_go is absent.
        // Then id still holds that id here, and getResourceName gives its full name for the
        // message. Only the first missing id is reported, even when later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
