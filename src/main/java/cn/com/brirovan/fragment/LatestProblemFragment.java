/*
 * Shows a list of questions in an XRecyclerView, filled with ten locally built sample items.
 * Pull-to-refresh rebuilds the same ten, and load-more appends ten more after a one-second delay;
 * no network is involved.
 */
package cn.com.brirovan.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirovan.R;
import cn.com.brirovan.adapter.LatestProblemAdapter;
import cn.com.brirovan.bean.questionanswer.PopularAnswerBean;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新提问fragment
 */
public class LatestProblemFragment extends Fragment {

    private XRecyclerView recyclerView;

    private LatestProblemAdapter problemAdapter;
    private List<PopularAnswerBean> problemList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_latest_problem_layout, null);
        initViews(view);
        // Order matters: initViews binds recyclerView, setupRecyclerView creates problemAdapter,
        // and loadSampleData needs both.
        setupRecyclerView();
        loadSampleData();
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // reset() runs on every resume, before the resume is reported to analytics.
        recyclerView.reset();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    private void loadSampleData() {
        problemList.clear();
        // Item i gets counts i*100 and i*200 as strings; for i = 3 these are "300" and "600".
        for (int i = 0; i < 10; i++) {
            PopularAnswerBean bean = new PopularAnswerBean();
            bean.setTitle("我是一个it男，你可以知道" + i);
            bean.setContent("“创业的首要目标就是赚钱，没有盈利模式的创业全是扯淡”，虽说算不上是一个多么独到的见解，但这样的声音有必要每隔一段时间发出来一次，因为创业路漫漫，过程中有些创业者难免想当然");
            bean.setAnswernum("" + i * 100);
            bean.setAttentionnum("" + i * 200);
            problemList.add(bean);
        }
        // The field list is cleared and refilled in place, then handed to the adapter again.
        problemAdapter.setData(problemList);
    }

    private void setupRecyclerView() {
        //列表的布局
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //项目的适配器
        problemAdapter = new LatestProblemAdapter();
        //给列表添加动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //列表显示
        recyclerView.setAdapter(problemAdapter);
        //是否加载更多布局
        recyclerView.setLoadingMoreEnabled(true);
        //rv的下拉刷新
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新重新加载一次数据
                loadSampleData();
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                //添加数据到下面
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This local list hides the field, so appended items never enter
                        // problemList; a refresh goes back to ten items.
                        List<PopularAnswerBean> problemList = createSampleProblems();
                        if (problemList != null && problemList.size() > 0) {
                            problemAdapter.addData(problemList);
                        }
                        // loadMoreComplete is called even when nothing was added, so the load-more
                        // footer stops.
                        recyclerView.loadMoreComplete();
                    }
                }, 1000);
            }
        });
    }

    private List<PopularAnswerBean> createSampleProblems() {
        List<PopularAnswerBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            PopularAnswerBean bean = new PopularAnswerBean();
            bean.setTitle("我是一个小公举，你可以知道" + i);
            bean.setContent("“创业的首要目标就是赚钱，没有盈利模式的创业全是扯淡”，虽说算不上是一个多么独到的见解，但这样的声音有必要每隔一段时间发出来一次，因为创业路漫漫，过程中有些创业者难免想当然");
            bean.setAnswernum("" + i * 100);
            bean.setAttentionnum("" + i * 200);
            list.add(bean);
        }
        return list;
    }

    private void initViews(View view) {
        recyclerView = (XRecyclerView) view.findViewById(R.id.xrecycler_view);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
