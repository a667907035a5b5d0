/*
 * Wraps an inflated activity_topic_lists layout, a LinearLayout root holding an included head
 * view, a SmartRefreshLayout and a RecyclerView, as typed fields. inflate builds the tree and
 * calls bind. bind finds the include first and wraps it with HeadViewBinding2.bind, then finds the
 * other two views, and the private constructor stores the results. A missing id ends bind with a
 * NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicListsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the HeadViewBinding2 made from the view with id myeditor_headview, not that view
     * itself.
     */
    @NonNull
    public final HeadViewBinding2 myEditorHeadview;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView topicListsRecycler;

    private TopicListsBinding(@NonNull LinearLayout rootView,
                              @NonNull HeadViewBinding2 myEditorHeadview,
                              @NonNull SmartRefreshLayout refreshLayout,
                              @NonNull RecyclerView topicListsRecycler) {
        this.rootView = rootView;
        this.myEditorHeadview = myEditorHeadview;
        this.refreshLayout = refreshLayout;
        this.topicListsRecycler = topicListsRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicListsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that root is the inflated LinearLayout, which bind
        // casts, rather than parent.
        View root = inflater.inflate(R.layout.activity_topic_lists, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicListsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported below.
        int id;
        missingId: {
            id = R.id.myeditor_headview;
            // Found as a plain View and only checked for presence here; it is handed to
            // HeadViewBinding2.bind on the next line.
            View myeditorHeadview = ViewBindings.findChildViewById(rootView, id);
            if (myeditorHeadview == null) {
                break missingId;
            }
            // Runs before the refresh layout and recycler are looked up, so an exception from
            // HeadViewBinding2.bind surfaces ahead of any missing-id error for them.
            HeadViewBinding2 binding_myeditorHeadview = HeadViewBinding2.bind(myeditorHeadview);

            // This id is refreshLayout, the same as the field name, unlike the other two lookups
            // in this method.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.topic_lists_recycler;
            RecyclerView topicListsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (topicListsRecycler == null) {
                break missingId;
            }

            return new TopicListsBinding((LinearLayout) rootView, binding_myeditorHeadview,
                    refreshLayout, topicListsRecycler);
        }
        // Worked case: if topic_lists_recycler is absent, the include and the refresh layout are
        // found and the include is wrapped first. The third check then breaks out, and the message
        // names topic_lists_recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
