// Shim for com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper, a class of the Sensors Analytics SDK up to
// 6.4.x that the code still calls; the served SDK 6.6.1 has these hooks in autotrack.aop.SensorsDataAutoTrackHelper,
// autotrack.aop.FragmentTrackHelper and sdk.jsbridge.JSHookAop. Each method hands on to the 6.6.1 hook.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.Map;

public class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackDialog(dialogInterface, whichButton);
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    public static void trackRadioGroup(RadioGroup view, int checkedId) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackRadioGroup(view, checkedId);
    }

    public static void trackMenuItem(Object object, MenuItem menuItem) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackMenuItem(object, menuItem);
    }

    public static void onFragmentViewCreated(Object object, View rootView, Bundle bundle) {
        FragmentTrackHelper.onFragmentViewCreated(object, rootView, bundle);
    }

    public static void trackFragmentResume(Object object) {
        FragmentTrackHelper.trackFragmentResume(object);
    }

    public static void trackFragmentSetUserVisibleHint(Object object, boolean isVisibleToUser) {
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(object, isVisibleToUser);
    }

    public static void trackOnHiddenChanged(Object object, boolean hidden) {
        FragmentTrackHelper.trackOnHiddenChanged(object, hidden);
    }

    /** The H5 bridge hook the SDK's plugin placed after WebView.loadUrl(url, headers); it does not load the page. */
    public static void loadUrl2(View webView, String url, Map<String, String> additionalHttpHeaders) {
        JSHookAop.loadUrl(webView, url, additionalHttpHeaders);
    }
}
