/*
 * A search screen where typing or pressing search sends the keyword to the main API and shows the
 * results in a list. Reaching the end of the list, or a pull-up, asks for the next page. The
 * shared keyword field is written by the text listeners and read by the paging paths and by each
 * reply. Page state is shared too: search resets it to 1 and loadMore steps it forward. Each
 * request carries uid (or "0"), keyword, a page size of 10 and a page number, signed by
 * ParamSigner. An empty keyword sends nothing, clears the list and shows the empty-state view.
 */
package cn.com.brirovan.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.SearchResultListAdapter;
import cn.com.brirovan.bean.search.SearchData;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.BaseSubscriber;
import cn.com.brirovan.util.RefreshViewHelper;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

public class AddSeekActivity extends BaseActivity {

	private TextView tv_cancle;
	private RelativeLayout rl_nobody;

	private EditText et;

	/**
	 * Latest text of the field, set before every search; replies compare against it, and paging
	 * only runs while it is non-empty.
	 */
	public String keyword;

	private com.android.pulltorefresh.PullToRefreshLayout pull_serach;
	private ListView lv_serach_byinput;
	/**
	 * Rows the list shows: replaced by each search reply, cleared on an empty keyword, and
	 * extended by loadMore.
	 */
	private ArrayList<SearchData> serachDatas;
	private SearchResultListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_add_seek);

		et = findViewById(R.id.editText1);
		tv_cancle = findViewById(R.id.tv_cancle);
		rl_nobody = findViewById(R.id.rl_nobody);
		pull_serach = findViewById(R.id.pull_search);
		PullListener pullListener = new PullListener();
		pull_serach.setOnPullListener(pullListener);

		// setupGifRefresh returns the list view that lives inside the pull layout, which is why it
		// is cast to ListView.
		lv_serach_byinput = (ListView) RefreshViewHelper.setupGifRefresh(pull_serach, this, pullListener);
		lv_serach_byinput.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 当滚着滚着停下来 如果是最后一项就加载数据
				if (scrollState == SCROLL_STATE_IDLE) {
					// The last row is on screen when its position is count - 1; with 10 rows, that
					// means last visible position 9.
					if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
						// 当显示最后一条的时候，加载更多
						if (!TextUtils.isEmpty(keyword)) {
							loadMore(keyword);
						}
					}
				}
				// 滚动的时候隐藏输入法
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		// Pull-up loading is switched off, so further pages come from the scroll listener reaching
		// the last row.
		pull_serach.setPullUpEnable(false);
		lv_serach_byinput.setFocusable(false);
		lv_serach_byinput.setCacheColorHint(ContextCompat.getColor(this,R.color.cachecolor));
		lv_serach_byinput.setDividerHeight(0);
		bindListeners();
	}

	class PullListener implements PullToRefreshLayout.OnRefreshListener {

		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		}

		@Override
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
			// Same guard as the scroll path: with no keyword there is nothing to page through.
			if (!TextUtils.isEmpty(keyword)) {
				loadMore(keyword);
			}
		}
	}

	public void bindListeners() {
		tv_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				finish();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		et.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Accepts either the keyboard's search action or a hardware Enter key; the event
				// can be null for editor actions, hence its check.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					// 隐藏软键盘
					imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					keyword = et.getText().toString();
					search(keyword);
					// Returning true consumes the action so the editor does not handle it again.
					return true;
				}
				return false;
			}
		});

		et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every edit sends a new request with no debounce, so replies can arrive out of
				// order; search ignores a reply whose keyword is no longer the current text.
				keyword = s.toString();
				search(keyword);
			}
		});
	}

	/**
	 * Page number for loadMore. search always asks for p=1 and resets this, so after a new
	 * search the next loadMore starts again from page 2.
	 */
	int page = 1;

	private void search(final String keyword) {
		// A new search always starts the list over, so paging counts again from the first page.
		page = 1;

		BaseSubscriber<ArrayList<SearchData>> subscriber = new BaseSubscriber<ArrayList<SearchData>>(this) {

			@Override
			public void onNext(ArrayList<SearchData> searchDatas) {
				// The keyword captured at request time must still match the field; if "ab" was
				// typed and then "abc", the reply for "ab" is dropped.
				if (!TextUtils.equals(keyword, AddSeekActivity.this.keyword)) {
					return;
				}
				serachDatas = searchDatas;
				// Each fresh result gets a new adapter, and loadMore later notifies this same
				// adapter after appending.
				adapter = new SearchResultListAdapter(AddSeekActivity.this, serachDatas);
				if (searchDatas != null) {
					lv_serach_byinput.setAdapter(adapter);

				}

				// The empty-state view shows whenever a reply has no rows or the field was emptied
				// meanwhile.
				if (searchDatas.size() != 0 && !TextUtils.isEmpty(AddSeekActivity.this.keyword)) {
					rl_nobody.setVisibility(View.GONE);
				} else {
					rl_nobody.setVisibility(View.VISIBLE);
				}

			}

		};

		// An empty keyword clears the list locally without any network call.
		if (TextUtils.isEmpty(keyword)) {
			if (serachDatas != null) {
				serachDatas.clear();
			} else {
				serachDatas = new ArrayList<SearchData>();
				serachDatas.clear();
			}
			lv_serach_byinput.setAdapter(new SearchResultListAdapter(this, serachDatas));
			rl_nobody.setVisibility(View.VISIBLE);
		} else {
			try {
				String uid = MyApp.userInfo.getUid();
				if (TextUtils.isEmpty(uid)) {
					// With no logged-in uid the request still goes out, using "0".
					uid = "0";
				}
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("uid", uid);
				params.put("keyword", keyword);
				// Page size is 10 rows, both here and in loadMore.
				params.put("listrow", "10");
				params.put("p", "1");

				// The map returned by sign is the one sent, so it replaces the local map.
				params = (HashMap<String, String>) ParamSigner.sign(params);

				// applySchedulers is composed in before subscribe, so onNext runs on the scheduler
				// it chooses.
				MyApp.mainApiClient.getApi().search(params).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void loadMore(final String keyword) {
		BaseSubscriber<ArrayList<SearchData>> subscriber = new BaseSubscriber<ArrayList<SearchData>>(this) {

			@Override
			public void onNext(ArrayList<SearchData> searchDatas) {
				// Appends the new page to the rows already shown rather than replacing them.
				serachDatas.addAll(searchDatas);
				if (serachDatas != null) {
					adapter.notifyDataSetChanged();
				}

			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// Undoes the increment made before the request.
				page--;
			}

		};
		// Incremented before the request and rolled back when it fails, so a failed page is asked
		// for again.
		page++;

		try {
			String uid = MyApp.userInfo.getUid();
			if (TextUtils.isEmpty(uid)) {
				uid = "0";
			}
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("uid", uid);
			params.put("keyword", keyword);
			params.put("listrow", "10");
			// After one earlier loadMore this sends p=3; after a fresh search it sends p=2.
			params.put("p", page + "");

			params = (HashMap<String, String>) ParamSigner.sign(params);

			MyApp.mainApiClient.getApi().search(params).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
