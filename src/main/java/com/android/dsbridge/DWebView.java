/*
 * Adds a JavaScript bridge to a WebView. One injected object, BridgeEntry, receives every page
 * call, splits the name into namespace and method, and invokes by reflection the matching
 * annotated method of the object registered for that namespace. Calls into the page become
 * window._handleMessageFromNative scripts, held in pendingCalls until the page calls _dsb.dsinit.
 * The page answers through returnValue, which looks up the BridgeHandler stored under the call id.
 * Loading a new non-javascript URL reopens the queue, and all script evaluation and handler
 * delivery run on the main thread.
 */
package com.android.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView speaking the DSBridge protocol with the page's dsbridge.js:
 * <ul>
 * <li>JS → native: the page calls {@code dsBridge.call("ns.method", arg, cb)}, which reaches
 * {@code _dsbridge.call(name, argJson)}. The method is looked up on the object added with
 * {@link #addJavascriptObject(Object, String)} under namespace "ns" (null/"" = default). It must
 * be annotated {@link JavascriptInterface} and take {@code (Object arg)} (synchronous, the return
 * value goes back) or {@code (Object arg, BridgeCallback handler)} (asynchronous, the answer goes
 * back through {@link BridgeCallback#onSuccess}).</li>
 * <li>native → JS: {@link #callHandler(String, Object[], BridgeHandler)} calls a handler the page
 * registered with {@code dsBridge.register}; its return value reaches the {@link BridgeHandler}.
 * Calls made before the page's bridge has initialised are queued.</li>
 * </ul>
 */
public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    /**
     * Used both as the name of the injected JS interface and as a user-agent suffix the page can
     * look for.
     */
    private static final String BRIDGE_NAME = "_dsbridge";

    /** Scroll position changes (vertical offset in px). */
    public interface OnScrollChangedCallback {
        void onScroll(int scrollY);
    }

    /**
     * Maps each namespace to its exposed object; the empty string is the default namespace and
     * "_dsb" holds the bridge's own methods.
     */
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    /**
     * Maps each call id to the handler waiting for the page's answer; read and written only while
     * holding this view's monitor.
     */
    private final Map<Integer, BridgeHandler<?>> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * While non-null, the page's bridge is not ready and scripts collect here; after dsinit it is
     * null and calls are evaluated at once. It starts non-null so calls made before the first page
     * initialises are held.
     */
    private List<String> pendingCalls = new ArrayList<>();
    private int callId = 0;
    private OnScrollChangedCallback onScrollChangedCallback;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        String ua = settings.getUserAgentString();
        // The suffix is appended only when missing, so it appears once; a null agent becomes just
        // a space and the suffix.
        if (ua == null || !ua.contains(BRIDGE_NAME)) {
            settings.setUserAgentString((ua == null ? "" : ua) + " " + BRIDGE_NAME);
        }
        super.addJavascriptInterface(new BridgeEntry(), BRIDGE_NAME);
        addJavascriptObject(new InnerJavascriptInterface(), "_dsb");
    }

    /** Exposes {@code object}'s @JavascriptInterface methods to the page under {@code namespace}. */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        // A null object is ignored, and a second object for the same namespace replaces the first.
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** Calls the page's JS handler {@code method} with {@code args}; the result goes to {@code handler}. */
    public synchronized <T> void callHandler(String method, Object[] args, BridgeHandler<T> handler) {
        // Ids start at 1 and are taken under the monitor, so concurrent calls never share one; an
        // id is sent even when no handler waits for it.
        int id = ++callId;
        if (handler != null) {
            handlerMap.put(id, handler);
        }
        JSONObject info = new JSONObject();
        try {
            info.put("method", method);
            info.put("callbackId", id);
            // data is the argument array serialised to a JSON string inside the message. For
            // example, args {1, "a"} give "[1,\"a\"]", and null args give "[]".
            info.put("data", new JSONArray(args == null ? new ArrayList<>() : java.util.Arrays.asList(args)).toString());
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + method, e);
            return;
        }
        String script = "window._handleMessageFromNative(" + info + ")";
        // Checked under the same monitor that flushPendingCalls and loadUrl use, so a script is
        // never added to a list that has just been flushed.
        if (pendingCalls != null) {
            pendingCalls.add(script);
        } else {
            evaluate(script);
        }
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    private void evaluate(final String script) {
        // WebView must be driven from the UI thread, so calls from other threads are posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    private synchronized void flushPendingCalls() {
        if (pendingCalls == null) {
            return;
        }
        // Queued scripts run in the order they were added; setting the list to null afterwards
        // sends later calls straight to evaluate.
        for (String script : pendingCalls) {
            evaluate(script);
        }
        pendingCalls = null;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.onScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new vertical offset is passed on.
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScroll(t);
        }
    }

    @Override
    public void loadUrl(final String url) {
        // javascript: URLs run inside the current page, so they leave the queue state alone.
        if (url != null && !url.startsWith("javascript:")) {
            // A new page brings its own bridge: queue calls until it initialises.
            synchronized (this) {
                if (pendingCalls == null) {
                    pendingCalls = new ArrayList<>();
                }
            }
        }
        // When called from another thread, the load is moved onto the main thread; DWebView.super
        // reaches the base implementation from inside the lambda.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.loadUrl(url);
        } else {
            mainHandler.post(() -> DWebView.super.loadUrl(url));
        }
    }

    @Override
    public void loadUrl(final String url, final Map<String, String> headers) {
        if (url != null && !url.startsWith("javascript:")) {
            // A new page brings its own bridge: queue calls until it initialises.
            synchronized (this) {
                if (pendingCalls == null) {
                    pendingCalls = new ArrayList<>();
                }
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.loadUrl(url, headers);
        } else {
            mainHandler.post(() -> DWebView.super.loadUrl(url, headers));
        }
    }

    /**
     * Builds the reply object; for example, jsonResult(0, "ok") gives {"code":0,"data":"ok"}. data
     * is left out when null, and the code paths here use 0 for success and -1 for failure.
     */
    private static String jsonResult(int code, Object data) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            if (data != null) {
                ret.put("data", data);
            }
        } catch (JSONException ignored) {
            // code/data are plain values
        }
        return ret.toString();
    }

    /** Entry point the page's dsbridge.js calls. */
    private class BridgeEntry {
        /**
         * Called by the page through the injected interface, on a WebView background thread rather
         * than the UI thread.
         */
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            String namespace = "";
            String method = methodName == null ? "" : methodName.trim();
            // The last dot splits the name: "a.b.m" gives namespace "a.b" and method "m", and a
            // name without a dot goes to the default namespace "".
            int dot = method.lastIndexOf('.');
            if (dot >= 0) {
                namespace = method.substring(0, dot);
                method = method.substring(dot + 1);
            }
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                Log.w(TAG, "Js bridge called, but can't find a corresponding JavascriptObject: " + namespace);
                return jsonResult(-1, null);
            }
            Object arg = null;
            String callback = null;
            try {
                // The argument string is a JSON object, and a null string counts as {}.
                // "_dscbstub", when present, names the page function that receives an async
                // answer; "data" is the argument, null when absent.
                JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
                if (args.has("_dscbstub")) {
                    callback = args.getString("_dscbstub");
                }
                arg = args.opt("data");
            } catch (JSONException e) {
                Log.e(TAG, "bad bridge arguments for " + methodName, e);
                return jsonResult(-1, null);
            }

            // An async overload wins over a sync one of the same name.
            Method async = findMethod(target.getClass(), method, true);
            Method sync = async == null ? findMethod(target.getClass(), method, false) : null;
            if (async == null && sync == null) {
                Log.w(TAG, "Not find method \"" + methodName + "\" implementation");
                return jsonResult(-1, null);
            }
            try {
                if (async != null) {
                    final String cb = callback;
                    async.setAccessible(true);
                    // Every outcome of the async callback (success, failure or completion)
                    // evaluates the page callback with complete set, so the page function is
                    // deleted after the first answer.
                    async.invoke(target, arg, new BridgeCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            reply(cb, data, true);
                        }

                        @Override
                        public void onFailure(Object data) {
                            reply(cb, data, true);
                        }

                        @Override
                        public void complete() {
                            reply(cb, null, true);
                        }
                    });
                    // This immediate return only acknowledges the call; the answer arrives later
                    // through reply.
                    return jsonResult(0, null);
                }
                sync.setAccessible(true);
                // Zero-argument methods also count as sync and are called without the argument;
                // the return value becomes the data field.
                Object ret = sync.getParameterTypes().length == 0 ? sync.invoke(target) : sync.invoke(target, arg);
                return jsonResult(0, ret);
            } catch (Exception e) {
                Log.e(TAG, "Call failed: " + methodName, e);
                return jsonResult(-1, null);
            }
        }
    }

    /**
     * For callback "cb" and data 5, the script is cb({"code":0,"data":5}.data);delete window.cb,
     * so the page function receives only the data. With no callback name, nothing is sent.
     */
    private void reply(String callback, Object data, boolean complete) {
        if (callback == null) {
            return;
        }
        String script = callback + "(" + jsonResult(0, data) + ".data);";
        if (complete) {
            script += "delete window." + callback;
        }
        evaluate(script);
    }

    private static Method findMethod(Class<?> cls, String name, boolean withHandler) {
        // getMethods lists public methods, inherited ones included, so a method must be public and
        // carry @JavascriptInterface. The async form is exactly (Object, BridgeCallback), the sync
        // form is (Object) or no parameters, and the first match found is returned.
        for (Method m : cls.getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] p = m.getParameterTypes();
            if (withHandler && p.length == 2 && p[0] == Object.class && p[1] == BridgeCallback.class) {
                return m;
            }
            if (!withHandler && (p.length == 1 && p[0] == Object.class || p.length == 0)) {
                return m;
            }
        }
        return null;
    }

    /** Bridge-internal methods the page's dsbridge.js uses (namespace "_dsb"). */
    private class InnerJavascriptInterface {
        /**
         * type "all" accepts either form, "asyn" only async and "syn" only sync. Any other type, a
         * missing name or an argument that is not a JSONObject gives false.
         */
        @JavascriptInterface
        public boolean hasNativeMethod(Object args) {
            try {
                JSONObject jsonObject = (JSONObject) args;
                String name = jsonObject.getString("name").trim();
                String type = jsonObject.optString("type", "all").trim();
                String namespace = "";
                int dot = name.lastIndexOf('.');
                if (dot >= 0) {
                    namespace = name.substring(0, dot);
                    name = name.substring(dot + 1);
                }
                Object target = javaScriptNamespaceInterfaces.get(namespace);
                if (target == null) {
                    return false;
                }
                boolean async = findMethod(target.getClass(), name, true) != null;
                boolean sync = findMethod(target.getClass(), name, false) != null;
                return "all".equals(type) && (async || sync) || "asyn".equals(type) && async || "syn".equals(type) && sync;
            } catch (Exception e) {
                return false;
            }
        }

        @JavascriptInterface
        public void returnValue(Object args) {
            try {
                JSONObject jsonObject = (JSONObject) args;
                int id = jsonObject.getInt("id");
                // A missing complete flag counts as true and removes the handler; false keeps it
                // registered for further values under the same id.
                boolean complete = jsonObject.optBoolean("complete", true);
                Object data = jsonObject.has("data") ? jsonObject.get("data") : null;
                final BridgeHandler<Object> handler;
                synchronized (DWebView.this) {
                    @SuppressWarnings("unchecked")
                    BridgeHandler<Object> h = (BridgeHandler<Object>) (complete ? handlerMap.remove(id) : handlerMap.get(id));
                    handler = h;
                }
                if (handler != null) {
                    final Object value = data;
                    // The handler runs on the main thread; a value of the wrong type for the
                    // handler's T surfaces as a ClassCastException, which is logged.
                    mainHandler.post(() -> {
                        try {
                            handler.handle(value);
                        } catch (ClassCastException e) {
                            Log.e(TAG, "JS handler returned an unexpected type", e);
                        }
                    });
                }
            } catch (JSONException e) {
                Log.e(TAG, "bad returnValue", e);
            }
        }

        @JavascriptInterface
        public void dsinit(Object args) {
            // The page's bridge is ready: queued calls are sent and later ones go out directly.
            flushPendingCalls();
        }

        @JavascriptInterface
        public void closePage(Object args) {
            // Finishes the hosting screen on the main thread, only when the view's context is an
            // Activity.
            mainHandler.post(() -> {
                if (getContext() instanceof android.app.Activity) {
                    ((android.app.Activity) getContext()).finish();
                }
            });
        }

        /**
         * Exists so the page's call finds a method; it does nothing.
         */
        @JavascriptInterface
        public void disableJavascriptDialogBlock(Object args) {
        }
    }
}
