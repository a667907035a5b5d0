package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binds R.layout.upload2uselist; layout and rootView refer to the same LinearLayout.
 */
public final class Upload2uselistBinding implements c_2 {
    @l0_2
    private final LinearLayout rootView;

    @l0_2
    public final LinearLayout layout;

    @l0_2
    public final EditText uploadName;

    @l0_2
    public final AutoCompleteTextView uploadValue;

    private Upload2uselistBinding(@l0_2 LinearLayout rootView, @l0_2 LinearLayout layout, @l0_2 EditText uploadName, @l0_2 AutoCompleteTextView uploadValue) {
        this.rootView = rootView;

        this.layout = layout;

        this.uploadName = uploadName;

        this.uploadValue = uploadValue;

    }

    @Override
    @l0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static Upload2uselistBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static Upload2uselistBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.upload2uselist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static Upload2uselistBinding bind(@l0_2 View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // The root stands for the layout field without a lookup, so only the two children
            // below can be missing.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.upload2uselist_name;
            EditText uploadName = (EditText) d_2.a(rootView, id);
            if (uploadName == null) {
                break missingId;
            }

            id = R.id.upload2uselist_value;
            // The value field must be an AutoCompleteTextView in the layout; a plain EditText
            // fails the cast.
            AutoCompleteTextView uploadValue = (AutoCompleteTextView) d_2.a(rootView, id);
            if (uploadValue == null) {
                break missingId;
            }

            return new Upload2uselistBinding((LinearLayout) rootView, layout, uploadName, uploadValue);
        }
        // Turns the id of the first missing view into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
