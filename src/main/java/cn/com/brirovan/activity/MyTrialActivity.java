/*
 * Shows the signed-in user's trial list in a paged RecyclerView and lets an entry start a photo
 * flow. onCreate builds the header and list, puts uid and page size into the shared request map,
 * subscribes to the view model's trial LiveData, then requests page 1. Every later page reuses
 * that same map with a new page number and the last item's time. showTrials is the single sink for
 * results and reads the page field to decide whether to replace the list or append to it, so page
 * must be set before each load call. An item click stores its ids and launches the camera, and the
 * result callback then opens the food editor with them.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.MyTrialAdapter;
import cn.com.brirovan.bean.MyTrialBean;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.vmodel.MyTrialViewModel;

import java.util.HashMap;
import java.util.List;

public class MyTrialActivity extends BaseActivity implements MyTrialAdapter.OnTrialItemClickListener {

    private RecyclerView recyclerView;
    private LinearLayout nullTipLayout;

    // 用户信息
    private HashMap<String, String> requestParams = new HashMap<>();
    private String uid;

    private MyTrialAdapter adapter;
    private MyTrialViewModel viewModel;

    // 分页信息
    private int page = 1;
    private int pageSize = 10;
    /**
     * Recomputed from the size of each non-empty page that arrives.
     */
    private boolean hasMore = false; // 用来标识是否有下一页
    /**
     * Cleared when a next-page load starts and set again only when a non-empty page arrives, so
     * repeated scroll stops cannot fire overlapping requests.
     */
    private boolean canLoad = true; // 用来标识是否可以加载下一页
    /**
     * Paging cursor, sent as timestamp from page 2 onward.
     */
    private String lastItemTime; // 上一页最后一个 item 的时间

    // 当前选中的试吃
    private String selectedId;
    private String selectedName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trial);

        setWhiteStatusBar();

        // Scoped to this activity, so the same view model and its LiveData are returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(MyTrialViewModel.class);

        initHeader();
        initRecyclerView();
        initUserParams();
        observeTrials();

        loadFirstPage();
    }

    private void loadFirstPage() {
        page = 1;
        requestParams.put("p", page + "");
        // Page 1 is requested without the time cursor, so a reload starts from the newest entries
        // instead of continuing after a stale lastItemTime.
        requestParams.remove("timestamp");

        viewModel.loadMyTrials(requestParams);
    }

    private void observeTrials() {
        viewModel.getTrials().observe(this, this::showTrials);
    }

    private void initUserParams() {
        uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)) {
            finish();
        }
        // listrow equals pageSize, which showTrials compares against to decide whether another
        // page exists.
        requestParams.put("listrow", pageSize + "");
        requestParams.put("uid", uid);
    }

    private void initHeader() {
        ImageView backView = findViewById(R.id.head_view_back);
        TextView backTextView = findViewById(R.id.head_view_back_t);
        backView.setOnClickListener(this::onBackClick);
        backTextView.setOnClickListener(this::onBackTextClick);

        TextView titleTextView = findViewById(R.id.head_view_title);
        titleTextView.setText(getString(R.string.my_trial));
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.my_trial_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        nullTipLayout = findViewById(R.id.trail_null_tip);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (recyclerView.getAdapter() == null) {
                    return;
                }

                int lastVisibleItemPosition = 0;
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                int visibleItemCount = recyclerView.getChildCount();

                // Loads only once scrolling stops with the last adapter position visible; with 10
                // items that means findLastVisibleItemPosition() returns 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItemPosition == (totalItemCount - 1) &&
                        visibleItemCount > 0) {
                    if (hasMore && canLoad) {
                        canLoad = false;
                        loadNextPage();// 正在加载更多数据...
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    private void showTrials(List trials) {
        // Page 1 gets a fresh adapter, so earlier items are dropped; later pages append to the
        // existing adapter.
        if (page == 1) {
            if (trials != null && trials.size() > 0) {
                adapter = new MyTrialAdapter(this, this);
                recyclerView.setAdapter(adapter);
                adapter.setTrialList(trials);
                // 判断是否有下一页
                hasMore = trials.size() >= pageSize;

                recyclerView.setVisibility(View.VISIBLE);
                nullTipLayout.setVisibility(View.GONE);

                // The raw list's items are cast to MyTrialBean, and the last one's time becomes
                // the timestamp for the next request.
                MyTrialBean lastItem = (MyTrialBean) trials.get(trials.size() - 1);
                lastItemTime = lastItem.getTime();
            } else {
                recyclerView.setVisibility(View.GONE);
                nullTipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (trials != null && trials.size() > 0) {
                canLoad = true;
                // 判断是否有下一页
                hasMore = trials.size() >= pageSize;

                adapter.appendTrials(trials);
                MyTrialBean lastItem = (MyTrialBean) trials.get(trials.size() - 1);
                lastItemTime = lastItem.getTime();
            }
        }
    }

    private void onBackClick(View view){
        finish();
    }

    private void onBackTextClick(View view) {
        finish();
    }

    private void loadNextPage() {
        if (!hasMore) {
            return;
        }
        page++;
        requestParams.put("p", page + "");
        requestParams.put("timestamp", lastItemTime);

        viewModel.loadMyTrials(requestParams);
    }

    @Override
    public void onTrialItemClick(String sale_id, String goods_id) {
        // The picker opens before the ids are stored; they are read only later, in
        // onActivityResult.
        AppNavigator.pickCameraPhoto(this);
        selectedId = sale_id;
        selectedName = goods_id;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 300 opens the editor, passing the sale id and
        // goods id kept from the last item click.
        if (requestCode == 300 && resultCode == RESULT_OK) {
            AppNavigator.openFoodEditWithSubjectIds(this, "",
                    "all",
                    false, selectedId, selectedName);
        }
    }
}
