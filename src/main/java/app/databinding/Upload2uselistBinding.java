/*
 * Binds the upload2uselist layout, a LinearLayout root with an EditText and an
 * AutoCompleteTextView, to typed fields, with layout being the root itself. inflate builds the
 * tree, and bind finds the two inputs by id before calling the private constructor. If either is
 * missing, bind throws a NullPointerException with the resource name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Upload2uselistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * layout and the private rootView are the same LinearLayout, which getRoot also returns.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final EditText uploadName;

    @NonNull
    public final AutoCompleteTextView uploadValue;

    private Upload2uselistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull EditText uploadName, @NonNull AutoCompleteTextView uploadValue) {
        this.rootView = rootView;

        this.layout = layout;

        this.uploadName = uploadName;

        this.uploadValue = uploadValue;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Upload2uselistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Upload2uselistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.upload2uselist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Upload2uselistBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // Cast ahead of the lookups, so a root of another type throws ClassCastException
            // before either input is checked.
            LinearLayout layout = (LinearLayout) rootView;

            // Field and id names differ: uploadName comes from upload2uselist_name and uploadValue
            // from upload2uselist_value.
            id = R.id.upload2uselist_name;
            EditText uploadName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (uploadName == null) {
                break missingId;
            }

            id = R.id.upload2uselist_value;
            AutoCompleteTextView uploadValue = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (uploadValue == null) {
                break missingId;
            }

            return new Upload2uselistBinding((LinearLayout) rootView, layout, uploadName, uploadValue);
        }
        // If only upload2uselist_value is missing, uploadName was found and the message ends with
        // the package-qualified name of upload2uselist_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
