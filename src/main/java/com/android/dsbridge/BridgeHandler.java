package com.android.dsbridge;

/**
 *  WebView JS 调用Native方法 Interface
 *
 * @param <T>
 */
public interface BridgeHandler<T> {
    /**
     * Receives the data passed from JS.
     */
    void handle(T data);
}
