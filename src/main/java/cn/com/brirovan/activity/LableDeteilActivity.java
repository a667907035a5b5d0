/*
 * Shows the content of a topic label in one of two modes, chosen by the "type" intent extra. With
 * "1" it shows a grid of MarkVIew items, and with "2" it shows a list of mixed entries with a
 * header picture, a title and a share button. Both modes load page 1 through loadFirstPage. A
 * later page is fetched by loadNextPage when the view comes to rest with its last row visible, or
 * through the pull-up callback. The shared pageIndex is reset to 1 after a first page arrives,
 * raised before each next-page request and lowered when that request fails. updateMarkList and
 * updateMarkDetail replace their data for page 1 and append it for later pages.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.MarkGridAdapter;
import cn.com.brirovan.adapter.MarkDetailAdapter;
import cn.com.brirovan.bean.MarkDetailNewBean;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.RefreshViewHelper;
import cn.com.brirovan.util.SharePopupHelper;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class LableDeteilActivity extends BaseActivity {

	private PullToRefreshLayout refresh_view;
	/**
	 * This is the number of the last page requested; the next request asks for pageIndex + 1.
	 */
	int pageIndex = 1;
	// 话题标签数据列表
	private ArrayList<MarkVIew> markList;
	private GridView gridView;
	private MarkGridAdapter markAdapter;
	private TextView labelNameView;
	private String markId;
	/**
	 * type chooses both the layout and which API is called, and it is also sent to the server as
	 * the "type" parameter.
	 */
	private String markName,type;
	private RelativeLayout backLayout;
	private ListView listView;
	private TextView titleView;
	private MarkDetailAdapter mixDataAdapter;
	private RelativeLayout backButtonLayout;
	private ImageView shareButton;
	private String topicPicUrl;
	private ImageView topicImage;
	private View topicHeaderView;
	/**
	 * This field holds the most recent detail response, including later pages, and the share and
	 * header-click handlers read from it.
	 */
	private MarkDetailNewBean markDetail;
    private String fromSource;
	// 混排列表数据
	private ArrayList<MarkDetailNewBean.MixData> mixDataList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		type = getIntent().getStringExtra("type");
		// A missing type is replaced with "" so the equals checks below do not throw. finish()
		// does not end onCreate, but with "" neither branch matches, so no layout or views are set
		// up.
		if(TextUtils.isEmpty(type)) {
			type = "";
			finish();
		}
        fromSource = getIntent().getStringExtra("from");
        if (TextUtils.isEmpty(fromSource))
            fromSource = "";
		if(type.equals("1")) {
			setContentView(R.layout.activity_lable_deteil);
			markId = getIntent().getStringExtra("markId");
			markName = getIntent().getStringExtra("markName");
			labelNameView = (TextView) findViewById(R.id.tv_lable_name);
			refresh_view = (PullToRefreshLayout) findViewById(R.id.refresh_view);
			backLayout = (RelativeLayout) findViewById(R.id.rl_back);
			RefreshListener refreshListener = new RefreshListener();
			refresh_view.setOnPullListener(refreshListener);

			// The helper returns the scrolling child of the refresh layout, which in this layout
			// is the grid.
			gridView = (GridView) RefreshViewHelper.setupGifRefresh(refresh_view, this, refreshListener);
			labelNameView.setText("#" + markName);
			loadData();
			gridView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
			backLayout.setOnClickListener(v -> onBackIconClick(v));
			// Pull-up is turned off, so in practice further pages come from the scroll listener
			// below.
			refresh_view.setPullUpEnable(false);
			gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// For example, with 20 cells the check passes when position 19 is visible and
					// scrolling stops. Each such stop at the bottom sends one more page request,
					// even after an empty page.
					if (scrollState == SCROLL_STATE_IDLE
							&& view.getLastVisiblePosition() == (view.getCount() - 1)) {
						loadNextPage();
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				}
			});
		}else if(type.equals("2")){
			// The "2" mode uses a different layout, in which the scrolling child is a ListView
			// with a header.
			setContentView(R.layout.activity_lable_detail_layout);
			markId = getIntent().getStringExtra("markId");

			refresh_view = findViewById(R.id.refresh_view);
			titleView = findViewById(R.id.tv_titile_find);
			backButtonLayout = findViewById(R.id.rl_back);
			backButtonLayout.setVisibility(View.VISIBLE);
			RefreshListener refreshListener = new RefreshListener();
			refresh_view.setOnPullListener(refreshListener);
			shareButton = findViewById(R.id.iv_share);
			shareButton.setVisibility(View.VISIBLE);
			listView = (ListView) RefreshViewHelper.setupGifRefresh(refresh_view, this, refreshListener);
			refresh_view.setPullUpEnable(false);
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					if (scrollState == SCROLL_STATE_IDLE
							&& view.getLastVisiblePosition() == (view.getCount() - 1)) {
						loadNextPage();
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				}
			});
			backButtonLayout.setOnClickListener(v -> onBackIconClick(v));
			shareButton.setOnClickListener(v->onShareClick(v));
			// The request is sent before topicHeaderView is inflated, and updateMarkDetail later
			// reads that header to show or remove it.
			loadData();
			topicHeaderView = View.inflate(this, R.layout.find_topic_item_top, null);
			// The header is added before any adapter is set and is removed again in
			// updateMarkDetail when no picture is given.
			listView.addHeaderView(topicHeaderView);

		}
	}

	/**
	 * A pull-down reloads page 1, and a pull-up asks for the next page.
	 */
	class RefreshListener implements PullToRefreshLayout.OnRefreshListener {

		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) { // 下拉刷新
			loadFirstPage();
		}

		@Override
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) { // 上拉加载
			loadNextPage();
		}
	}

	@SensorsDataInstrumented
	private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clicks come only from the grid of type "1", whose cells show markList.
		if(markList.size()>0){
			// The grid has no header, so the clicked position indexes markList directly.
			AppNavigator.openFoodDetail(markList.get(position).id,this);
		}
		SensorsDataAutoTrackHelper.trackListView(parent, view, position);
	}

	/**
	 * This only delegates to loadFirstPage and is the entry point used by onCreate.
	 */
	private void loadData() {
		loadFirstPage();
	}

	/**
	 * 加载第一页话题标签
	 */
	private void loadFirstPage() {
		try {
			// The TreeMap hands the parameters to the signer in sorted key order: id, page, type.
			Map<String, String> params = new TreeMap<String, String>();
			params.put("id", markId);
			params.put("page", "1");
			params.put("type",type);
			Map<String, String> signParams = ParamSigner.signParams(params);

			// Mode "1" expects a list of items, and any other type expects a single detail bean
			// from another endpoint.
			if(type.equals("1")) {
				ApiSubscriber<ArrayList<MarkVIew>> apiSubscriber = new ApiSubscriber<ArrayList<MarkVIew>>(
						LableDeteilActivity.this) {

					@Override
					public void onNext(ArrayList<MarkVIew> markList) {
						// A null or empty list leaves the current grid as it is, but pageIndex is
						// still reset to 1.
						if (markList != null && markList.size() != 0) {
							updateMarkList(markList, false);
						}
						pageIndex = 1;
						// Success finishes the refresh with 0, while onError finishes it with 1.
						refresh_view.refreshFinish(0);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						refresh_view.refreshFinish(1);
					}
				};

				MyApp.mainApiClient.getApi().getMarkFoods(signParams)
						.compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
			}else{
				ApiSubscriber<MarkDetailNewBean> apiSubscriber = new ApiSubscriber<MarkDetailNewBean>(
						LableDeteilActivity.this) {

					@Override
					public void onNext(MarkDetailNewBean markDetail) {
						if (markDetail != null) {
							updateMarkDetail(markDetail, false);
						}
						pageIndex = 1;
						refresh_view.refreshFinish(0);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						refresh_view.refreshFinish(1);
					}
				};

				MyApp.mainApiClient.getApi().getMarkDetail(signParams)
						.compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
			}


		} catch (Exception e) {
			// An exception while building or signing the request is only printed, and the refresh
			// indicator is not finished.
			e.printStackTrace();
		}
	}

	private void loadNextPage() {
		// The counter is increased before the request and rolled back on error, so a failed page is
		// asked for again on the next try.
		pageIndex++;
		try {
			Map<String, String> params = new TreeMap<String, String>();
			params.put("id", markId);
			// For example, after page 1 has loaded, pageIndex becomes 2 and "2" is sent.
			params.put("page", pageIndex + "");
			params.put("type",type);
			Map<String, String> signParams = ParamSigner.signParams(params);


			if(type.equals("1")) {
				ApiSubscriber<ArrayList<MarkVIew>> apiSubscriber = new ApiSubscriber<ArrayList<MarkVIew>>(
						LableDeteilActivity.this) {

					@Override
					public void onNext(ArrayList<MarkVIew> markList) {
						// An empty page leaves pageIndex raised, so the next scroll to the bottom
						// asks for the page after it.
						if (markList != null && markList.size() != 0) {
							updateMarkList(markList, true);
						}
						refresh_view.loadmoreFinish(0);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// The page number is lowered again so that the failed page is asked for on
						// the next try.
						pageIndex--;
						refresh_view.loadmoreFinish(1);
					}
				};

				MyApp.mainApiClient.getApi().getMarkFoods(signParams)
						.compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
			}else{
				ApiSubscriber<MarkDetailNewBean> apiSubscriber = new ApiSubscriber<MarkDetailNewBean>(
						this) {

					@Override
					public void onNext(MarkDetailNewBean markDetail) {
						if (markDetail != null) {
							updateMarkDetail(markDetail,true);
						}
						refresh_view.loadmoreFinish(0);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						pageIndex--;
						refresh_view.loadmoreFinish(1);
					}
				};

				MyApp.mainApiClient.getApi().getMarkDetail(signParams)
						.compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For the first page the incoming list becomes the backing list and a new adapter is built.
	 * For a later page the items are appended to that list and the existing adapter is notified.
	 */
	private void updateMarkList(ArrayList<MarkVIew> markList, boolean isLoadNextPage) {
		if (!isLoadNextPage) {
			this.markList = markList;
			// An empty first page sets no adapter, so the grid keeps whatever it showed before.
			if (this.markList != null && this.markList.size() > 0) {
				markAdapter = new MarkGridAdapter(LableDeteilActivity.this, this.markList);
				gridView.setAdapter(markAdapter);
			}

		} else {
			if (markList != null) {
				this.markList.addAll(markList);
				markAdapter.notifyDataSetChanged();
			}
		}
	}

	private void updateMarkDetail(MarkDetailNewBean detailBean, boolean isLoadNextPage) {
		// This is overwritten by every response, including later pages, so share and header clicks
		// use the newest bean.
		this.markDetail = detailBean;
		if (!isLoadNextPage) {
			// mixDataList is the list the adapter is built on, so items appended to it later show
			// after notifyDataSetChanged.
			this.mixDataList = this.markDetail.getMix_data();
			if(this.markDetail.getMix_data().size()!=0) {
				this.mixDataAdapter = new MarkDetailAdapter(this, this.mixDataList,fromSource);
				listView.setAdapter(mixDataAdapter);
			}else {
				// The ending footer is added once, when a page has no entries, and the
				// footer-count check stops it being added a second time.
				if(listView.getFooterViewsCount() == 0) {
					listView.addFooterView(View.inflate(LableDeteilActivity.this, R.layout.ending_layout,null));
				}
			}
			// A non-empty pictop loads the header image and makes it clickable, while an empty one
			// removes the header from the list.
			topicPicUrl = markDetail.pictop;
			if (!TextUtils.isEmpty(topicPicUrl)){
				topicImage = topicHeaderView.findViewById(R.id.iv_topic);
				MyApp.appHelper.loadUrl(topicImage, topicPicUrl);

				topicImage.setOnClickListener(new View.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						// Routing happens only when des is non-empty, using des, skuid and link
						// from markDetail at the time of the click.
						if(!TextUtils.isEmpty(markDetail.getDes())){
							AppNavigator.handleRoute(markDetail.getDes(),markDetail.getSkuid()+"",markDetail.getLink(),LableDeteilActivity.this);
						}
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				});
			}else{
				listView.removeHeaderView(topicHeaderView);
			}
			// The title is taken from the first page's name and is not changed by later pages.
			this.markName = this.markDetail.name;
			this.titleView.setText("#" + markName);
		} else {
			// Later pages append their entries to the shared list and refresh the adapter built
			// for page 1.
			ArrayList<MarkDetailNewBean.MixData> tempList = detailBean.getMix_data();
			if(tempList.size()!=0) {
				this.mixDataList.addAll(tempList);
				mixDataAdapter.notifyDataSetChanged();
			}else {
				if(listView.getFooterViewsCount() == 0) {
					listView.addFooterView(View.inflate(LableDeteilActivity.this, R.layout.ending_layout,null));
				}

			}
		}
	}

	@SensorsDataInstrumented
	private void onBackIconClick(View v) {
		finish();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	//分享功能
	@SensorsDataInstrumented
	private void onShareClick(View v){
		// The share popup gets the share data of the latest detail bean together with markId and
		// the "MarkType" tag.
		SharePopupHelper.createUserSharePopup(this,shareButton,markDetail.getShare(),markId,"MarkType",false);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
