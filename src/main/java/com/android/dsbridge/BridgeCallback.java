package com.android.dsbridge;

/**
 * WebView JSCall 回调
 *
 *
 * @param <T>
 */
public interface BridgeCallback<T> {
    /**
     * Called when the call succeeds, with the result data.
     */
    void onSuccess(T data);
    void onFailure(T data);
    void complete();
}
