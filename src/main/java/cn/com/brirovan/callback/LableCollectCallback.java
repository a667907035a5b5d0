package cn.com.brirovan.callback;

import cn.com.brirovan.model.LableCollect;

/**
 * Lets the feed pages of a label collection hand the collection's header data to the host page.
 */
public interface LableCollectCallback {
    void updateTitleInfo(LableCollect data);
}
