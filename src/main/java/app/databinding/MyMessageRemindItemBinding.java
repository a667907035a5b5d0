package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import d0.c_2;
import d0.d_2;

/**
 * Binds the views of R.layout.mymessage_remind_item; every field is set once in the constructor
 * and is never null.
 */
public final class MyMessageRemindItemBinding implements c_2 {
    @l0_2
    private final RelativeLayout rootView;

    @l0_2
    public final IncludeHeaderBinding4 headerLayout;

    @l0_2
    public final TextView name;

    @l0_2
    public final NiceImageView pic;

    @l0_2
    public final ImageView picLive;

    @l0_2
    public final TextView time;

    @l0_2
    public final TextView title;

    @l0_2
    public final TextView txt;

    @l0_2
    public final FrameLayout view;

    private MyMessageRemindItemBinding(@l0_2 RelativeLayout rootView, @l0_2 IncludeHeaderBinding4 headerLayout, @l0_2 TextView name, @l0_2 NiceImageView pic, @l0_2 ImageView picLive, @l0_2 TextView time, @l0_2 TextView title, @l0_2 TextView txt, @l0_2 FrameLayout view) {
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
    @l0_2
    public RelativeLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static MyMessageRemindItemBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static MyMessageRemindItemBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the layout params come from parent while attaching
        // stays under the flag below.
        View root = inflater.inflate(R.layout.mymessage_remind_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true parent must not be null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static MyMessageRemindItemBinding bind(@l0_2 View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // Each lookup sets id before searching, so a break always reports the view that was
        // missing; lookups run in field order and the first missing one wins.
        missingId: {
            id = R.id.cl_header;
            View headerLayout = d_2.a(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // The header is bound as its own nested binding; a missing child inside it fails
            // there, with that child's id.
            IncludeHeaderBinding4 binding_headerLayout = IncludeHeaderBinding4.bind(headerLayout);

            id = R.id.mymsg_c_name;
            TextView name = (TextView) d_2.a(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.mymsg_c_pic;
            NiceImageView pic = (NiceImageView) d_2.a(rootView, id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.mymsg_c_pic_live;
            ImageView picLive = (ImageView) d_2.a(rootView, id);
            if (picLive == null) {
                break missingId;
            }

            id = R.id.mymsg_c_time;
            TextView time = (TextView) d_2.a(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.mymsg_c_title;
            TextView title = (TextView) d_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.mymsg_c_txt;
            TextView txt = (TextView) d_2.a(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // The id keeps its spelling mymsq_c_view; renaming it in the layout without renaming
            // it here makes every bind throw.
            id = R.id.mymsq_c_view;
            FrameLayout view = (FrameLayout) d_2.a(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new MyMessageRemindItemBinding((RelativeLayout) rootView, binding_headerLayout, name, pic, picLive, time, title, txt, view);
        }
        // The id is turned into its resource name, so the message gives a readable name rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
