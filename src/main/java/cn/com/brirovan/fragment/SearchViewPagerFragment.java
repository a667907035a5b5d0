/*
 * Turns setUserVisibleHint calls and the first view creation into onVisibilityChanged callbacks
 * for pager pages. Subclasses override that one hook and can rely on rootView being set whenever
 * it fires.
 */
package cn.com.brirovan.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import cn.com.brirovan.bean.KandV;

import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;

public class SearchViewPagerFragment extends RxFragment {
	private boolean hintReceived;
	private boolean shownToUser;
	protected View rootView;
	public ArrayList<KandV> hotList;

	public ArrayList<KandV> getHotList() {
		return hotList;
	}

	public void setHotList(ArrayList<KandV> hotList) {
		this.hotList = hotList;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Hints that arrive before rootView exists are ignored; onViewCreated then reports the
		// initial visibility instead.
		if (rootView != null) {
			hintReceived = true;
			if (isVisibleToUser) {
				onVisibilityChanged(true);
				shownToUser = true;
			} else if (shownToUser) {
				onVisibilityChanged(false);
				shownToUser = false;
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resetState();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Reports visibility from onViewCreated only when no hint has been handled since onCreate
		// reset the flags.
		if (!hintReceived) {
			if (getUserVisibleHint()) {
				onVisibilityChanged(true);
				shownToUser = true;
			}
		}
	}

	private void resetState() {
		hintReceived = false;
		shownToUser = false;
	}

	protected void onVisibilityChanged(boolean visible) {
	}
}
