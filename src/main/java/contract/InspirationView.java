package contract;

import cn.com.brirovan.model.InspirationPageData;

/**
 * The inspiration tab as its controller sees it: it gets the loaded page, or null when loading
 * failed.
 */
public interface InspirationView {
    void showPageData(InspirationPageData data);
}
