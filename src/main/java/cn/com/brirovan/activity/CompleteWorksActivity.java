/*
 * Lets the user choose exactly three of their completed works from a grid and submit them.
 * loadWorks fetches page 1 for the current user, appends the items to works and preselects the ids
 * the server flags, and the adapter draws each cell and its select toggle from the shared works
 * and selectedIds lists. The header commit button is enabled only while three ids are selected.
 * Its taps are throttled before submitWorks sends the ids as a bracketed comma list and closes the
 * screen once the call succeeds. Tapping a cell body opens that item's detail page; only the
 * cell's select icon changes the selection.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;

import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CompleteWorksActivity extends BaseActivity {
    /**
     * Items backing the grid in the order received; grid positions index directly into this list.
     */
    private List<MarkVIew> works;
    /**
     * Ids of selected works; toggleSelect keeps this at three or fewer and drives the commit
     * button state.
     */
    private List<String> selectedIds;
    /**
     * Request map for loadWorks, replaced by its signed copy before the call.
     */
    private HashMap params;
    private GridView gridView;
    private WorksAdapter adapter;
    private int page = 1;
    private TextView commitView;
    /**
     * Reused across submits and reset at the start of each one.
     */
    private StringBuffer idsBuffer = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complete_works);

        params = new HashMap();
        works = new ArrayList<>();
        selectedIds = new ArrayList<>();

        ImageView backimg = (ImageView) this.findViewById(R.id.head_view_back);
        TextView backtv = (TextView) this.findViewById(R.id.head_view_back_t);
        TextView title = (TextView) this.findViewById(R.id.head_view_title);
        commitView = (TextView) this.findViewById(R.id.head_view_commit);

        // Only the text back control stays visible.
        backimg.setVisibility(View.GONE);
        title.setText(this.getString(R.string.complete_title));

        commitView.setVisibility(View.VISIBLE);
        commitView.setText(this.getString(R.string.integral_task_welldone));
        // Commit starts grey and disabled and is enabled only once three works are selected.
        commitView.setTextColor(ContextCompat.getColor(this, R.color.color_9B9B9B));
        commitView.setEnabled(false);
        // throttleFirst passes the first tap and drops any others in the next two seconds, so a
        // quick double tap submits once.
        RxView.clicks(commitView).throttleFirst(2000L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submitWorks();
                    }
                });
        backtv.setTextColor(ContextCompat.getColor(this, R.color.color_9B9B9B));
        backtv.setOnClickListener(this::onBackClick);

        gridView = (GridView) this.findViewById(R.id.my_completer_work_grid);

        adapter = new WorksAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this::onWorkItemClick);

        loadWorks();
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onWorkItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Opens the tapped work's detail page with an empty referrer.
        AppNavigator.openFoodDetailWithReferrer(works.get(position).getId(), this, "");
        SensorsDataAutoTrackHelper.trackListView(parent, v, position);
    }

    public void loadWorks() {
        page = 1;
        params.put("uid", MyApp.userInfo.getUid());
        params.put("page", "" + page);
        // Signing happens after uid and page are put so both are covered by the signed map.
        params = (HashMap) ParamSigner.signParams(params);
        ApiSubscriber<ArrayList<MarkVIew>> s = new ApiSubscriber<ArrayList<MarkVIew>>(this) {
            @Override
            public void onNext(ArrayList<MarkVIew> data) {
                // A null or empty response leaves the grid as it was.
                if (data != null && data.size() != 0) {
                    works.addAll(data);
                    adapter.notifyDataSetChanged();
                }
                // Every work the server marks with is_select == 1 starts out selected.
                for (int i = 0; i < works.size(); i++) {
                    if (works.get(i).getIs_select() == 1) {
                        selectedIds.add(works.get(i).getId());
                    }
                }
                // Enables commit only if exactly three works came preselected.
                if (selectedIds.size() == 3) {
                    commitView.setTextColor(ContextCompat.getColor(CompleteWorksActivity.this, R.color.color_AD8748));
                    commitView.setEnabled(true);
                }
            }
        };

        MyApp.mainApiClient.getApi().getCompleteWorks(params)
                .compose(ApiTransformer.apiTransformer()).subscribe(s);
    }

    public class WorksAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            if (works != null) {
                return works.size();
            }

            return 0;
        }

        @Override
        public Object getItem(int i) {
            return works.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup viewgroup) {
            ViewHolder holder;
            // A new row inflates the layout once and caches its child views in a holder stored as
            // the tag; recycled rows reuse that holder instead of calling findViewById again.
            if (contentView == null) {
                contentView = LayoutInflater.from(CompleteWorksActivity.this).inflate(R.layout.item_complete_work, null);
                holder = new ViewHolder();
                holder.picView = (ImageView) contentView.findViewById(R.id.img_complete_pic);
                holder.liveView = (ImageView) contentView.findViewById(R.id.img_complete_live_go);
                holder.completeView = (ImageView) contentView.findViewById(R.id.img_complete_complete);
                holder.selectView = (ImageView) contentView.findViewById(R.id.img_complete_select);
                contentView.setTag(holder);
            } else {
                holder = (ViewHolder) contentView.getTag();
            }

            MyApp.appHelper.loadUrl(holder.picView, works.get(position).getFoodpicurl());

            // The live badge shows only when foodlive is non-empty.
            if (!TextUtils.isEmpty(works.get(position).foodlive)) {
                holder.liveView.setVisibility(View.VISIBLE);
            } else {
                holder.liveView.setVisibility(View.GONE);
            }

            // Selection is recomputed on every bind because a recycled row still carries the
            // previous item's selected state.
            if (selectedIds.contains(works.get(position).getId())) {
                holder.selectView.setSelected(true);
            } else {
                holder.selectView.setSelected(false);
            }

            // The listener is reattached on every bind so it captures the current position, not
            // the one from the row's earlier use.
            holder.selectView.setOnClickListener((v) -> {
                this.toggleSelect(position, v);
            });
            return contentView;
        }

        /**
         * A selected work is deselected and its id removed, and commit is disabled once fewer than
         * three remain. An unselected work is added unless three are already chosen. For example,
         * with two selected, a third tap makes the size 3 and enables commit, while a fourth shows
         * the complete_limit toast and returns early.
         */
        @SensorsDataInstrumented
        private void toggleSelect(int position, View v) {
            if (selectedIds.contains(works.get(position).getId())) {
                v.setSelected(false);
                selectedIds.remove(works.get(position).getId());
                if (selectedIds.size() < 3) {
                    commitView.setTextColor(ContextCompat.getColor(CompleteWorksActivity.this, R.color.color_9B9B9B));
                    commitView.setEnabled(false);
                }
            } else {
                if (selectedIds.size() == 3) {
                    Toast.makeText(CompleteWorksActivity.this, CompleteWorksActivity.this.getString(R.string.complete_limit), Toast.LENGTH_SHORT).show();
                    // The click is tracked before the early return, so refused taps are still
                    // recorded.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                v.setSelected(true);
                selectedIds.add(works.get(position).getId());
                if (selectedIds.size() == 3) {
                    commitView.setTextColor(ContextCompat.getColor(CompleteWorksActivity.this, R.color.color_AD8748));
                    commitView.setEnabled(true);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        class ViewHolder {
            ImageView picView;
            ImageView liveView;
            ImageView completeView;
            ImageView selectView;
        }
    }

    public void submitWorks() {
        // Start from an empty buffer so a repeated submit does not append to the previous list
        idsBuffer.setLength(0);
        idsBuffer.append("[");

        // Each id is followed by a comma, and the trailing comma is removed next: ids 11, 12, 13
        // give "[11,12,13," and then "[11,12,13]".
        for (int i = 0; i < selectedIds.size(); i++) {
            idsBuffer.append(selectedIds.get(i)).append(",");
        }
        idsBuffer = idsBuffer.deleteCharAt(idsBuffer.length() - 1);
        idsBuffer.append("]");
        // A fresh local map that hides the field, so submit params never mix with the ones
        // loadWorks stored.
        HashMap<String, String> params = new HashMap();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("food_id", idsBuffer.toString());
        params = (HashMap) ParamSigner.signParams(params);
        ApiSubscriber s = new ApiSubscriber(this) {
            @Override
            public void onNext(Object data) {
                // Closes the screen only after the server accepts the submission.
                finish();
            }
        };
        MyApp.mainApiClient.getApi().submitCompleteWorks(params)
                .compose(ApiTransformer.apiTransformer())
                .subscribe(s);
    }
}
