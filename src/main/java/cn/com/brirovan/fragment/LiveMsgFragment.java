/*
 * Live-message fragment that inflates a layout with no bound views and keeps a title and an extra
 * string from its arguments. Its one outward action, dispatchUri, passes a Uri to the host
 * activity. The host must implement OnMsgInteractionListener, or attaching throws.
 */
package cn.com.brirovan.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirovan.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LiveMsgFragment extends Fragment {
    private static final String KEY_PARAM1 = "param1";
    private static final String KEY_PARAM2 = "param2";

    private String title;
    private String extra;
    private OnMsgInteractionListener listener;

    public LiveMsgFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LiveMsgFragment.
     */
    public static LiveMsgFragment newInstance(String title, String extra) {
        LiveMsgFragment fragment = new LiveMsgFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PARAM1, title);
        args.putString(KEY_PARAM2, extra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both strings stay null when no arguments were set, as when the fragment is made with the
        // empty constructor rather than newInstance.
        if (getArguments() != null) {
            title = getArguments().getString(KEY_PARAM1);
            extra = getArguments().getString(KEY_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_msg, container, false);
        return view;
    }

    /**
     * Forwards only while attached, since onDetach sets the listener back to null.
     */
    public void dispatchUri(Uri uri) {
        if (listener != null) {
            listener.onUriSelected(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The exception message is the context's string followed by a string resource, read after
        // super.onAttach has attached the fragment.
        if (context instanceof OnMsgInteractionListener) {
            listener = (OnMsgInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + getString(R.string.live_font_exception));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Each override below calls super first and then reports the lifecycle event to the Sensors
     * Analytics auto-track helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Host callback that dispatchUri calls with the chosen Uri.
     */
    public interface OnMsgInteractionListener {
        void onUriSelected(Uri uri);
    }
}
