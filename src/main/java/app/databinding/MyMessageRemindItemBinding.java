/*
 * Binds the mymessage_remind_item layout, a RelativeLayout root, to nine typed fields, one of
 * which is the IncludeHeaderBinding4 of an included header. inflate builds the tree, and bind
 * looks up each child, binding the header first, before the private constructor stores them. Field
 * names do not match the ids: most children sit under mymsg_c_ ids and the header under cl_header.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyMessageRemindItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IncludeHeaderBinding4 headerLayout;

    @NonNull
    public final TextView name;

    @NonNull
    public final NiceImageView pic;

    @NonNull
    public final ImageView picLive;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView txt;

    /**
     * Found under R.id.mymsq_c_view, whose prefix differs from the mymsg_c_ ids of its siblings.
     */
    @NonNull
    public final FrameLayout view;

    private MyMessageRemindItemBinding(@NonNull RelativeLayout rootView, @NonNull IncludeHeaderBinding4 headerLayout, @NonNull TextView name, @NonNull NiceImageView pic, @NonNull ImageView picLive, @NonNull TextView time, @NonNull TextView title, @NonNull TextView txt, @NonNull FrameLayout view) {
        this.rootView = rootView;

        this.headerLayout = headerLayout;

        this.name = name;

        this.pic = pic;

        this.picLive = picLive;

        this.time = time;

        this.title = title;

        this.txt = txt;

        this.view = view;

    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyMessageRemindItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyMessageRemindItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when attachToParent is true. parent, if non-null,
        // lends LayoutParams, and addView below does the attaching, so a true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.mymessage_remind_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyMessageRemindItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.cl_header;
            // The header is fetched as a plain View and checked for null before
            // IncludeHeaderBinding4.bind, so a missing include is reported as cl_header.
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // Bound before the remaining lookups, so IncludeHeaderBinding4.bind runs even when a
            // later mymsg_c_ view turns out to be missing and this bind throws.
            IncludeHeaderBinding4 binding_headerLayout = IncludeHeaderBinding4.bind(headerLayout);

            id = R.id.mymsg_c_name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.mymsg_c_pic;
            // Cast to NiceImageView from the customview package. A plain ImageView under
            // mymsg_c_pic would throw ClassCastException rather than report a missing id.
            NiceImageView pic = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.mymsg_c_pic_live;
            ImageView picLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (picLive == null) {
                break missingId;
            }

            id = R.id.mymsg_c_time;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.mymsg_c_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.mymsg_c_txt;
            TextView txt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            id = R.id.mymsq_c_view;
            FrameLayout view = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new MyMessageRemindItemBinding((RelativeLayout) rootView, binding_headerLayout, name, pic, picLive, time, title, txt, view);
        }
        // id still holds the last value assigned before the break. If mymsg_c_time is missing,
        // name, pic and picLive were found, and title, txt and view are never searched. The
        // message then names mymsg_c_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
