/*
 * Subclasses only supply a layout id; onCreateView inflates that layout as the whole fragment
 * view.
 */
package cn.com.brirovan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page whose view is one layout, named by getContentLayoutResource.
 */
public abstract class BaseContentFragment extends Fragment {

    public abstract int getContentLayoutResource();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself;
        // container still lets the root's layout params resolve.
        return inflater.inflate(getContentLayoutResource(), container, false);
    }
}
