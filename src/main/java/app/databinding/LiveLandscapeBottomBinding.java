/*
 * Binds the views of one inflated layout to typed fields, so callers can reach ten required
 * children and the LinearLayout root without doing their own lookups. Either inflate overload
 * turns the layout resource into a view tree and passes its root to bind. bind looks up each child
 * by ID in a fixed order and builds the object only when every lookup succeeds. If any child is
 * absent, bind throws instead of returning a partial binding, so every public field is non-null
 * once an instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import com.android.airpanel.EmoDotView;
import com.android.tag.TagView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and is set once by the private constructor, which only bind calls, so no
 * binding can exist with a child left unset.
 */
public final class LiveLandscapeBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView landMoreText;

    @NonNull
    public final ImageView faceSoftButton;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final LinearLayout softInputLayout;

    @NonNull
    public final EmoDotView dotView;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View editView;

    private LiveLandscapeBottomBinding(@NonNull LinearLayout rootView,
            @NonNull TextView landMoreText, @NonNull ImageView faceSoftButton,
            @NonNull TextView submitButton, @NonNull EditText editContent,
            @NonNull LinearLayout softInputLayout, @NonNull EmoDotView dotView,
            @NonNull TagView tagView, @NonNull ViewPager viewPager,
            @NonNull RecyclerView recyclerView, @NonNull View editView) {
        this.rootLayout = rootView;
        this.landMoreText = landMoreText;
        this.faceSoftButton = faceSoftButton;
        this.submitButton = submitButton;
        this.editContent = editContent;
        this.softInputLayout = softInputLayout;
        this.dotView = dotView;
        this.tagView = tagView;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.editView = editView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveLandscapeBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached; the caller must add it to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveLandscapeBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here: a non-null parent only supplies the layout parameters for
        // the root, and attaching happens below, so the root is added at most once.
        View root = inflater.inflate(R.layout.live_landscape_bottom_layout, parent, false);
        // Passing true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveLandscapeBottomBinding bind(@NonNull View rootView) {
        // The first required child that is missing is reported after the block.
        int id;
        // The labeled block lets each failed lookup jump to the shared error code while id still
        // holds the ID that failed. For example, if both dot_view and view_edit are absent, the
        // checks stop at dot_view and that is the name reported.
        missingId: {
            id = R.id.activity_live_land_more;
            TextView landMoreText = ViewBindings.findChildViewById(rootView, id);
            if (landMoreText == null) {
                break missingId;
            }

            id = R.id.activity_live_landscape_chat_up_btn_face_soft;
            ImageView faceSoftButton = ViewBindings.findChildViewById(rootView, id);
            if (faceSoftButton == null) {
                break missingId;
            }

            id = R.id.activity_live_landscape_chat_up_btn_submit;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.activity_live_landscape_chat_up_edit_content;
            EditText editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.activity_live_landscape_chat_up_ll_soft_input;
            LinearLayout softInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (softInputLayout == null) {
                break missingId;
            }

            id = R.id.dot_view;
            EmoDotView dotView = ViewBindings.findChildViewById(rootView, id);
            if (dotView == null) {
                break missingId;
            }

            id = R.id.landscape_tag_view;
            TagView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.landscape_view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.recycler_view_landscape;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.view_edit;
            View editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views; the cast requires the layout's
            // root to be a LinearLayout and throws ClassCastException otherwise.
            return new LiveLandscapeBottomBinding((LinearLayout) rootView, landMoreText,
                    faceSoftButton, submitButton, editContent, softInputLayout, dotView, tagView,
                    viewPager, recyclerView, editView);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
