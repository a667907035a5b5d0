/*
 * Runs a news keyword search inside a pager page and shows the results in a paged list. Search
 * requests arrive as SearchEvent objects on the RxBus. A keyword is searched at once when the page
 * is visible, or saved in pendingSearch and searched when onVisibilityChanged reports it visible.
 * search() fetches page 1 and builds a fresh adapter; scrolling to the last row then calls
 * loadMore(), which appends later pages. Both requests share searchParams, page, hasMore and
 * canLoadMore, and both send an analytics event that records whether results were found.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.SearchContentAdapter;
import cn.com.brirovan.bean.NewBottom;
import cn.com.brirovan.bean.search.SearchNews;
import cn.com.brirovan.event.SearchEvent;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ErrorViewUtil;

import com.android.rxbus.RxBusSubscriber;
import com.android.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

public class SearchContentFragment extends SearchViewPagerFragment {

	private RelativeLayout searchingLayout;
	private RecyclerView recyclerView;
	private SearchContentAdapter adapter;
	private RelativeLayout noDataLayout;
	private List<NewBottom.NewsView> newsList = new ArrayList<>();
	private String keyword;
	private Subscription subscription;
	/**
	 * One map is reused by search() and loadMore(): uid, listrow and type stay fixed, while p and
	 * keyword are overwritten before each request.
	 */
	private HashMap searchParams = new HashMap();
	/**
	 * Page numbers start at 1; the scroll listener increments this before loadMore(), and a failed
	 * load decrements it again.
	 */
	private int page = 1;
	/**
	 * True when the last page returned at least 10 items, the same count sent as listrow.
	 */
	private boolean hasMore = false;
	private boolean firstLoad = true;
	/**
	 * Set to false while a loadMore request is in flight, so further scroll events cannot start a
	 * second one.
	 */
	private boolean canLoadMore = true;
	private Activity activity;
	private RelativeLayout noNetLayout;
	/**
	 * Mirrors the latest value passed to onVisibilityChanged; a bus event searches immediately
	 * only while this is true.
	 */
	boolean visible = false;
	/**
	 * Marks a keyword that arrived while the page was hidden, so the search runs once the page
	 * becomes visible.
	 */
	private boolean pendingSearch = false;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation; views and params are set up again on
        // every call, while the bus subscription is added only when none is active.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_content_layout, container, false);
        }
        initViews(rootView);
		// At most one bus subscription is active at a time, and onDetach unsubscribes it.
		if (subscription == null || subscription.isUnsubscribed()) {
			registerEvents();
		}
		initParams();
		return rootView;
	}

	@Override
	protected void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		this.visible = visible;
		// Runs the deferred search and clears the flag, so it runs once per bus event.
		if (visible && pendingSearch) {
			search(keyword);
			pendingSearch = false;
		}
	}

	private void initParams() {
		String uid = MyApp.userInfo.getUid();
		// An empty uid is sent as "0".
		if (TextUtils.isEmpty(uid)) {
			uid = "0";
		}
		searchParams.put("uid", uid);
		searchParams.put("listrow", "10");
		searchParams.put("type", "news");
	}

	private void initViews(View rootView) {
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_search_content);
		noDataLayout = (RelativeLayout) rootView.findViewById(R.id.re_no_data);
		searchingLayout = (RelativeLayout) rootView.findViewById(R.id.re_searching);
		noNetLayout = (RelativeLayout) rootView.findViewById(R.id.re_has_no_net);
		// Updates the no-network view before any request is made; clicking it repeats this check
		// and searches the last keyword again.
		ErrorViewUtil.updateNetworkView(getActivity(), noNetLayout);
		noNetLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ErrorViewUtil.updateNetworkView(getActivity(), noNetLayout);
				if (!TextUtils.isEmpty(keyword)) {
					search(keyword);
				}
			}
		});
		// Stays hidden until a search comes back empty or a non-search event follows the first
		// one.
		noDataLayout.setVisibility(View.INVISIBLE);
	}

	private void registerEvents() {
		subscription = RxBus.getInstance().toObservable(SearchEvent.class).subscribe(new RxBusSubscriber<SearchEvent>() {
			@Override
			public void onEvent(SearchEvent searchEvent) {
				if (searchEvent == null)
					return;
				if (searchEvent.isSearch) {
					if (!TextUtils.isEmpty(searchEvent.keyword)) {
						keyword = searchEvent.keyword;
						// The flag is set before the visibility check; if the page is hidden,
						// onVisibilityChanged(true) later runs the search with the saved keyword.
						pendingSearch = true;
						ErrorViewUtil.updateNetworkView(getActivity(), noNetLayout);
						if (visible) {
							search(keyword);
							pendingSearch = false;
						}
					}
				} else {
					// Every non-search event after the first one shows the empty state
					if (!firstLoad) {
						newsList.clear();
						noDataLayout.setVisibility(View.VISIBLE);
						HashMap<String, Object> hashMap = new HashMap<>();
						hashMap.put("keyword", keyword);
						hashMap.put("has_result", false);
						hashMap.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
						hashMap.put("type", "news");
						hashMap.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
						AnalyticsTracker.getInstance().track(hashMap, "search");
					}
					firstLoad = false;
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);

			}
		});
	}

	private void search(final String keyword) {
		// A new keyword restarts paging: after pages 1 to 3 were loaded, the next request sends
		// p=1 again and allows load-more.
		page = 1;
		canLoadMore = true;
		searchParams.put("p", page);
		searchParams.put("keyword", keyword);
		// The shared map is signed again on each request because p and keyword change between
		// requests.
		ParamSigner.sign(searchParams);
		ProgressSubscriber newsSubscriber = new ProgressSubscriber(getActivity()) {
			@Override
			public void onNext(Object o) {
				handleNews((SearchNews) o);
			}

			@Override
			public void onStart() {
				// The searching indicator covers the request and is hidden on both completion and
				// error.
				searchingLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onCompleted() {
				searchingLayout.setVisibility(View.GONE);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				searchingLayout.setVisibility(View.GONE);
			}

			public void handleNews(SearchNews news) {
				if (news != null) {
					if (news.getList() != null && news.getList().size() > 0) {
						// A full page means more may follow: 10 items set hasMore to true, 7 set
						// it to false.
						hasMore = news.getList().size() >= 10;
						noDataLayout.setVisibility(View.GONE);
						// The field now refers to the response list, and that list goes to the new
						// adapter.
						newsList = news.getList();
						showResults(newsList, news.getKeyword());
						HashMap<String, Object> hashMap = new HashMap<>();
						hashMap.put("keyword", keyword);
						hashMap.put("has_result", true);
						hashMap.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
						hashMap.put("type", "news");
						hashMap.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
						AnalyticsTracker.getInstance().track(hashMap, "search");
					} else {
						// An empty or missing list clears the old results and shows the no-data
						// view; a null response changes nothing.
						newsList.clear();
						noDataLayout.setVisibility(View.VISIBLE);
						HashMap<String, Object> hashMap = new HashMap<>();
						hashMap.put("keyword", keyword);
						hashMap.put("has_result", false);
						hashMap.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
						hashMap.put("type", "news");
						hashMap.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
						AnalyticsTracker.getInstance().track(hashMap, "search");
					}
				}
			}
		};

		// bindToLifecycle ends the subscription with the fragment lifecycle, so no callback
		// reaches views after the fragment is gone.
		MyApp.mainApiClient.getApi().searchNews(searchParams).compose(RxSchedulers.applySchedulers()).compose(this.bindToLifecycle()).
				subscribe(newsSubscriber);
	}

	private void showResults(final List<NewBottom.NewsView> newsList, List<String> labels) {
		// A new layout manager and adapter are built for each search, so a new keyword replaces
		// the old rows instead of appending to them.
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new SearchContentAdapter(getActivity(), labels);
		recyclerView.setAdapter(adapter);
		adapter.setNewsList(newsList);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
				int count = recyclerView.getAdapter().getItemCount();
				int position = manager.findLastVisibleItemPosition();
				int childCount = recyclerView.getChildCount();
				// Load-more needs the scroll to have stopped with the last row visible: with 10
				// rows, count is 10 and position must be 9.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && position == count - 1 && childCount > 0
						&& hasMore && canLoadMore) {
					// The guard is cleared before the request starts and set again only by a
					// non-empty page or an error.
					canLoadMore = false;
					page = page + 1;
					ErrorViewUtil.updateNetworkView(getActivity(), noNetLayout);
					loadMore();
				}
			}
		});
	}

	private void loadMore() {
		searchParams.put("p", page);
		ParamSigner.sign(searchParams);
		ProgressSubscriber loadMoreSubscriber = new ProgressSubscriber(getActivity()) {
			@Override
			public void onNext(Object o) {
				handleNews((SearchNews) o);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// Rolls back the increment, so a failed page 3 leaves page at 2 and the next
				// scroll requests page 3 again.
				page = page - 1;
				canLoadMore = true;
			}

			public void handleNews(SearchNews news) {
				if (news != null && news.getList() != null && news.getList().size() > 0) {
					// canLoadMore is set back on a non-empty or failed page, so only an empty page
					// stops further loading.
					canLoadMore = true;
					// The same 10-item rule as the first page decides whether scrolling can load
					// again.
					hasMore = news.getList().size() < 10 ? false : true;
					// Appends to the adapter built by the latest search.
					adapter.addNewsList(news.getList());
				}
			}
		};

		MyApp.mainApiClient.getApi().searchNews(searchParams).compose(RxSchedulers.applySchedulers()).compose(this.bindToLifecycle()).
				subscribe(loadMoreSubscriber);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept for the CacheHelper lookups used in the analytics events.
		activity = (Activity) context;
		// Attaching throws unless the host passes this interface check, and the host is then cast
		// to OnKeywordSelectedListener.
		if (context instanceof SearchAllFragment.OnFragmentInteractionListener) {
			listener = (OnKeywordSelectedListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
		// Stops bus delivery; onCreateView subscribes again when it finds this subscription
		// unsubscribed.
		subscription.unsubscribe();
	}


	public interface OnKeywordSelectedListener {
		void onKeyword(String keyword);
	}

	private OnKeywordSelectedListener listener;

	/**
	 * Forwards a keyword to the host while attached and does nothing after onDetach.
	 */
	public void notifyKeyword(String keyword) {
		if (listener != null) {
			listener.onKeyword(keyword);
		}
	}
}
