/*
 * Gives typed access to a layout whose LinearLayout root holds a BGABanner and a title text view.
 * Inflation always goes through bind. Bind finds the two children by id, checking the banner first
 * and the title second, and throws a NullPointerException naming the first id it cannot resolve.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LivevideoContentAnchorChefcardBinding implements ViewBinding {

    /**
     * The root of the layout; bind casts it to LinearLayout, so a root of any other type fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BGABanner banner;

    @NonNull
    public final TextView chefCardTitle;

    private LivevideoContentAnchorChefcardBinding(@NonNull LinearLayout rootView,
            @NonNull BGABanner banner, @NonNull TextView chefCardTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.chefCardTitle = chefCardTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LivevideoContentAnchorChefcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's layout params; attachToParent true adds the root with
     * addView, which needs that parent to be non-null.
     */
    @NonNull
    public static LivevideoContentAnchorChefcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.livevideo_content_anchor_chefcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because the banner is checked first, a layout missing both children reports only the banner
     * id.
     */
    @NonNull
    public static LivevideoContentAnchorChefcardBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so that its id can be reported below.
        int id;
        missingId: {
            id = R.id.banner;
            BGABanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.livevideo_content_top_chef_card_title;
            TextView chefCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (chefCardTitle == null) {
                break missingId;
            }

            // Reached only once both children are found.
            return new LivevideoContentAnchorChefcardBinding((LinearLayout) rootView, banner,
                    chefCardTitle);
        }
        // id holds whichever lookup broke out of the block, so the message names exactly that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
