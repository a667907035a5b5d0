/*
 * Shows a web page from a WebZipBean.RankListH5 in a full-screen dialog and records that it was
 * shown. newInstance stores the bean in the arguments; onCreateView reads it back, sets up a
 * DWebView with an app user agent and cache-first loading, and loads the bean's link. Tapping the
 * close text or the root view dismisses the dialog. onDismiss then sets the bean's haveShow flag
 * and writes it to CacheHelper under "rank_list". The remaining overrides forward lifecycle events
 * to the Sensors fragment tracker.
 */
package cn.com.brirovan.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.WebZipBean;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.WebViewUtil;

import com.android.dsbridge.DWebView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public  class RankListDialogFragment2 extends DialogFragment {

    /**
     * Assigned in onCreateView; null before the view exists.
     */
    public DWebView webView;

    public static final String ARG_TOPIC = "topic_dialog";


    /**
     * Copy of rankList's link, set in onCreateView.
     */
    public String link;

    /**
     * Read from the arguments in onCreateView and updated in onDismiss, which needs it set, so the
     * fragment must be made through newInstance.
     */
    public WebZipBean.RankListH5 rankList;


    public RankListDialogFragment2() {
        // Required empty public constructor
    }

    public static RankListDialogFragment2 newInstance(WebZipBean.RankListH5 rankList) {
        RankListDialogFragment2 fragment = new RankListDialogFragment2();
        Bundle args = new Bundle();
        // The bean is stored as Serializable under ARG_TOPIC and read back with the same key.
        args.putSerializable(ARG_TOPIC, rankList);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.rank_list_layout, container, false);
        // The arguments hold a bean only when newInstance built this fragment.
        rankList = (WebZipBean.RankListH5) getArguments().getSerializable(ARG_TOPIC);
        webView = view.findViewById(R.id.rank_list_web_id);
        WebSettings settings = webView.getSettings();
        String userAgent = settings.getUserAgentString();
        // Prefixes the default user agent with the app name and version, e.g. "brirovan/3.2
        // Mozilla/5.0 ...", so pages can detect the app.
        webView.getSettings().setUserAgentString("brirovan/" + MyApp.getVersionName() + " " + userAgent);
        // LOAD_CACHE_ELSE_NETWORK serves cached resources, even stale ones, and goes to the
        // network only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WebViewUtil.initDWebView(webView, getActivity());
        link  = rankList.getLink();
        JSHookAop.loadUrl(webView, link);
        webView.loadUrl(link);
        TextView closeView = view.findViewById(R.id.rank_list_close);
        closeView.setOnClickListener((v) -> {
            onCloseClick(v);
        });

        // A tap on the root layout itself, outside children that take the touch, also dismisses.
        view.setOnClickListener((v) -> {
            onContainerClick(v);
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Remember that the rank list has been shown
        rankList.setHaveShow(true);
        // Failures to write the cache are only printed, so an exception here does not escape
        // onDismiss.
        try {
            CacheHelper.putSerializable(getActivity(), "rank_list", rankList);
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onStart() {
        super.onStart();
        // As in NoticeDialogFragment, -1 (MATCH_PARENT) makes the window fill the screen, and this
        // runs in onStart, once the window exists.
        Window dialogWindow = this.getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.height =  -1;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // FLAG_FULLSCREEN hides the status bar while the dialog shows, and FLAG_LAYOUT_IN_SCREEN
        // lets the window lay out over the whole screen.
        dialogWindow.setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Both click handlers dismiss first, then report the click to Sensors.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onContainerClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Like the overrides below, passes the lifecycle change to the Sensors tracker after the
        // normal handling.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
