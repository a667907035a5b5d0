/*
 * Receives each newly loaded page of InspirationPageData through one callback.
 */
package app.ui.callback;

import cn.com.brirovan.model.InspirationPageData;

public interface OnRefreshLoadMoreListener {

        void onInspirationLoaded(InspirationPageData newData);
}
