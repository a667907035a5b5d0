/*
 * Shows a list of popular answers in an XRecyclerView. The list is filled with ten entries built
 * in code rather than loaded from anywhere. initRecyclerView creates the adapter, and loadData,
 * which needs that adapter, runs after it. The refresh and load-more listeners only end their
 * loading indicators and leave the list unchanged.
 */
package cn.com.brirovan.fragment;

import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

public class PopularAnswerFragment extends Fragment {
    private XRecyclerView recyclerView;
    private LatestProblemAdapter adapter;
    /**
     * Cleared before each reload, so each onCreateView call refills the same list with ten
     * entries.
     */
    private List<PopularAnswerBean>answers=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the view is inflated without a container, so the root's layout
        // parameters are not resolved against one.
        View view = inflater.inflate(R.layout.fragment_popular_answer_layout, null);
        initRecyclerView(view);
        loadData();
        return view;
    }

    private void loadData() {
        answers.clear();
        for (int i = 0; i <10 ; i++) {
            PopularAnswerBean popularAnswerBean = new PopularAnswerBean();
            // Each title ends with its index, 0 to 9.
            popularAnswerBean.setTitle("我是一个it男，你可以知yayyayayyya道"+i);
            popularAnswerBean.setContent("“创业的首要目标就是赚钱，没有盈利模式的创业全是扯淡”，虽说算不上是一个多么独到的见解，但这样的声音有必要每隔一段时间发出来一次，因为创业路漫漫，过程中有些创业者难免想当然");
            // The counts are stored as strings scaled by the index. Entry 3, for example, gets
            // "300" answers and "600" attention.
            popularAnswerBean.setAnswernum(""+i*100);
            popularAnswerBean.setAttentionnum(""+i*200);
            answers.add(popularAnswerBean);
        }
        // Hands the same list object to the adapter each time.
        adapter.setData(answers);
    }

    private void initRecyclerView(View view) {
        recyclerView = (XRecyclerView) view.findViewById(R.id.xrecycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LatestProblemAdapter();
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Load-more is switched on, but each callback completes at once, so pulling adds no rows.
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                recyclerView.loadMoreComplete();
            }
        });

    }
}
