/*
 * Wraps an inflated fragment_message_chats layout, a LinearLayout root holding a
 * SmartRefreshLayout, a RecyclerView, an ImageView, a LinearLayout and a TextView, as five typed
 * fields. Control goes from inflate to bind to the private constructor. bind looks up the five
 * children by id in field order; it stops at the first absent one and throws a
 * NullPointerException naming it, and otherwise stores all of them. The binding keeps no state
 * beyond these final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMessageChatsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView subjectList;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout notifyLayout;

    @NonNull
    public final TextView goToOpenText;

    private FragmentMessageChatsBinding(@NonNull LinearLayout rootView,
                                        @NonNull SmartRefreshLayout refreshLayout,
                                        @NonNull RecyclerView subjectList,
                                        @NonNull ImageView closeIcon,
                                        @NonNull LinearLayout notifyLayout,
                                        @NonNull TextView goToOpenText) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.subjectList = subjectList;
        this.closeIcon = closeIcon;
        this.notifyLayout = notifyLayout;
        this.goToOpenText = goToOpenText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageChatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's LinearLayout, which
        // bind casts. Passing true would make inflate return parent instead.
        View root = inflater.inflate(R.layout.fragment_message_chats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageChatsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported below.
        int id;
        missingId: {
            // Field names and ids differ here and below: refreshLayout comes from
            // id_selectsubject_refresh_ptrl and subjectList from id_selectsubject_subject_rv.
            // Search by id, not by field name, when editing the layout.
            id = R.id.id_selectsubject_refresh_ptrl;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.id_selectsubject_subject_rv;
            RecyclerView subjectList = ViewBindings.findChildViewById(rootView, id);
            if (subjectList == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.ll_notify;
            LinearLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (notifyLayout == null) {
                break missingId;
            }

            id = R.id.tv_go_to_open;
            TextView goToOpenText = ViewBindings.findChildViewById(rootView, id);
            if (goToOpenText == null) {
                break missingId;
            }

            // Reached only after all five lookups pass. The root cast then requires a
            // LinearLayout, or it throws ClassCastException.
            return new FragmentMessageChatsBinding((LinearLayout) rootView, refreshLayout,
                    subjectList, closeIcon, notifyLayout, goToOpenText);
        }
        // Worked case: if ll_notify is missing, the three lookups before it pass and the fourth
        // breaks out with id holding ll_notify. The message becomes the fixed prefix plus that
        // id's full resource name, and tv_go_to_open is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
