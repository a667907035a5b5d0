/*
 * Displays the link of a RankListH5 bean in a full-screen web view dialog with a close button.
 * newInstance puts the bean in the arguments, and onCreateView reads it back, configures the
 * DWebView and loads the link. When the dialog is dismissed, the bean is marked as shown and
 * written to the cache under "rank_list" with that flag set.
 */
package cn.com.brirovan.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.WebZipBean;
import cn.com.brirovan.util.WebViewUtil;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.LogUtil;

import com.android.dsbridge.DWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NotifyTopicFragment extends DialogFragment {

    /**
     * Bundle key shared by newInstance and onCreateView.
     */
    public static final String ARG_TOPIC_DIALOG = "topic_dialog";

    public WebZipBean.RankListH5 rankList;
    public DWebView webView;
    /**
     * Set from the same link that is loaded, so callers can read which page this dialog opened.
     */
    public String linkUrl;

    public static NotifyTopicFragment newInstance(WebZipBean.RankListH5 rankList) {
        NotifyTopicFragment fragment = new NotifyTopicFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TOPIC_DIALOG, rankList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The window fills the screen, hides the status bar through FLAG_FULLSCREEN and is
     * transparent, so only the layout is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置宽度
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置高度
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口居中
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // 设置全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // 设置窗口背景为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.rank_list_layout, container, false);
        // rankList is assigned only here, and onDismiss dereferences it, so the view must have
        // been created before the dialog is dismissed.
        rankList = (WebZipBean.RankListH5) getArguments().getSerializable((ARG_TOPIC_DIALOG));
        webView = (DWebView) view.findViewById(R.id.rank_list_web_id);
        WebSettings webSettings = webView.getSettings();
        // Prefixes the default user agent with "brirovan/" and the app version, so loaded pages
        // can tell they run inside the app.
        webSettings.setUserAgentString("brirovan/" + MyApp.getVersionName() + " " + webSettings.getUserAgentString());
        // Cached content is used whenever present, even if expired; the network is used only when
        // nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WebViewUtil.initDWebView(webView, getActivity());
        linkUrl = rankList.getLink();
        webView.loadUrl(rankList.getLink());

        TextView close = (TextView) view.findViewById(R.id.rank_list_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Taps that reach the root view outside the web view also dismiss the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sets the shown flag before writing, so the cached copy carries it.
        rankList.setHaveShow(true);
        // Any exception from writing the cache is logged and swallowed, so dismissal still
        // completes.
        try {
            CacheHelper.putSerializable(getActivity(), "rank_list", rankList);
        } catch (Exception e) {
            LogUtil.logWithTag("MainActivity 1148", String.valueOf(e));
            e.printStackTrace();
        }
    }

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

}
