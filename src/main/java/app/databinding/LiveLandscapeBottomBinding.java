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

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import com.android.airpanel.EmoDotView;
import com.android.tag.TagView;

import d0.c_2;
import d0.d_2;

/**
 * Holds the views of R.layout.live_landscape_bottom_layout; all ten children are required and the
 * root must be a LinearLayout.
 */
public final class LiveLandscapeBottomBinding implements c_2 {
    @l0_2
    private final LinearLayout rootLayout;

    @l0_2
    public final TextView landMoreText;

    @l0_2
    public final ImageView faceSoftButton;

    @l0_2
    public final TextView submitButton;

    @l0_2
    public final EditText editContent;

    @l0_2
    public final LinearLayout softInputLayout;

    @l0_2
    public final EmoDotView dotView;

    @l0_2
    public final TagView tagView;

    @l0_2
    public final ViewPager viewPager;

    @l0_2
    public final RecyclerView recyclerView;

    @l0_2
    public final View editView;

    private LiveLandscapeBottomBinding(@l0_2 LinearLayout rootView,
            @l0_2 TextView landMoreText, @l0_2 ImageView faceSoftButton,
            @l0_2 TextView submitButton, @l0_2 EditText editContent,
            @l0_2 LinearLayout softInputLayout, @l0_2 EmoDotView dotView,
            @l0_2 TagView tagView, @l0_2 ViewPager viewPager,
            @l0_2 RecyclerView recyclerView, @l0_2 View editView) {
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
    @l0_2
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @l0_2
    public static LiveLandscapeBottomBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static LiveLandscapeBottomBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so bind receives the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.live_landscape_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static LiveLandscapeBottomBinding bind(@l0_2 View rootView) {
        // The first required child that is missing is reported after the block.
        int id;
        // The lookups run in field order, so a layout missing several views reports only the
        // earliest one.
        missingId: {
            id = R.id.activity_live_land_more;
            TextView landMoreText = d_2.a(rootView, id);
            if (landMoreText == null) {
                break missingId;
            }

            id = R.id.activity_live_landscape_chat_up_btn_face_soft;
            ImageView faceSoftButton = d_2.a(rootView, id);
            if (faceSoftButton == null) {
                break missingId;
            }

            id = R.id.activity_live_landscape_chat_up_btn_submit;
            TextView submitButton = d_2.a(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.activity_live_landscape_chat_up_edit_content;
            EditText editContent = d_2.a(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.activity_live_landscape_chat_up_ll_soft_input;
            LinearLayout softInputLayout = d_2.a(rootView, id);
            if (softInputLayout == null) {
                break missingId;
            }

            id = R.id.dot_view;
            EmoDotView dotView = d_2.a(rootView, id);
            if (dotView == null) {
                break missingId;
            }

            id = R.id.landscape_tag_view;
            TagView tagView = d_2.a(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.landscape_view_pager;
            ViewPager viewPager = d_2.a(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.recycler_view_landscape;
            RecyclerView recyclerView = d_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // editView is kept as a plain View, so any view type with this id satisfies the
            // lookup.
            id = R.id.view_edit;
            View editView = d_2.a(rootView, id);
            if (editView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new LiveLandscapeBottomBinding((LinearLayout) rootView, landMoreText,
                    faceSoftButton, submitButton, editContent, softInputLayout, dotView, tagView,
                    viewPager, recyclerView, editView);
        }
        // The resource name of id is the first view that was not found, for example
        // activity_live_land_more if nothing is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
