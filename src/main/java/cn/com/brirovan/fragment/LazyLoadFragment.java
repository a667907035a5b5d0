/*
 * Turns the setUserVisibleHint callback into onLazyLoad(true) and onLazyLoad(false) calls, so
 * subclasses can start work only when their page is shown. lazyLoaded records whether a visible
 * call has been delivered, and visibleHintSet records whether a hint arrived after the view
 * existed. onCreate clears both flags. Hint changes are ignored until a subclass assigns rootView.
 */
package cn.com.brirovan.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.brirovan.bean.KandV;

import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;

/**
 * 实现fragment懒加载
 *
 */

public class LazyLoadFragment extends RxFragment {

    private boolean lazyLoaded;
    private boolean visibleHintSet;
    protected View rootView;

    public ArrayList<KandV> items;

    public ArrayList<KandV> getItems() {
        return items;
    }

    public void setItems(ArrayList<KandV> items) {
        this.items = items;
    }

    private void resetState() {
        lazyLoaded = false;
        visibleHintSet = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Covers a hint that was already true before the view existed. The earlier
        // setUserVisibleHint call returned before setting visibleHintSet, so this is where that
        // first visible load gets delivered.
        if (!visibleHintSet && getUserVisibleHint()) {
            onLazyLoad(true);
            lazyLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (rootView == null)
            return;

        visibleHintSet = true;

        if (isVisibleToUser) {
            onLazyLoad(true);
            lazyLoaded = true;
        } else {
            // A hide calls onLazyLoad(false) only after a matching show, so repeated false hints
            // produce no calls.
            if (lazyLoaded) {
                onLazyLoad(false);
                lazyLoaded = false;
            }
        }
    }


    protected void onLazyLoad(boolean isVisibleToUser) {

    }
}
