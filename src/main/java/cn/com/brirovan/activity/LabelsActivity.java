/*
 * Lets the user pick interest labels from grouped tag lists and hands the picks back to the
 * calling screen. The starting selection comes from the "labelLists" intent extra and is edited in
 * place as tags are tapped; both the back text and the back key return it as "newLists" with
 * RESULT_OK. Each onResume calls loadLabels, which first shows any label groups cached under
 * "labels" and then replaces them with the server response, caching that response again.
 * LabelAdapter renders every group from the shared labelBeans list and marks the tags found in
 * selectedLabels.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.LabelBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.HttpSubscriber;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.CacheHelper;

import com.alibaba.fastjson.JSON;
import com.android.tag.TagView;
import com.android.tag.OnTagClickListener;
import com.android.tag.Tag;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;

/**
 * 选择兴趣标签
 */
public class LabelsActivity extends BaseActivity {

    /**
     * 返回键
     */
    private TextView backButton;

    /**
     * 标签数据源
     */
    private List<LabelBean> labelBeans;

    /**
     * 标签集合
     */
    private ListView labelListView;

    private LabelAdapter adapter;

    /**
     * 当前用户选择的标签列表
     */
    private ArrayList<String> selectedLabels;

    /**
     * Stays false until the first network response arrives; its value is passed to TagView.setTags
     * for each row.
     */
    private boolean dataLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labels);

        backButton = findViewById(R.id.tv_labels_back);
        labelBeans = new ArrayList<>();
        selectedLabels = this.getIntent().getStringArrayListExtra("labelLists");
        // Without the extra, start from an empty selection so that adding and removing tags never
        // hits null.
        if (selectedLabels == null) {
            selectedLabels = new ArrayList<>();
        }

        labelListView = findViewById(R.id.label_listview);
        adapter = new LabelAdapter();
        labelListView.setAdapter(adapter);

        backButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("newLists", selectedLabels);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    class LabelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return labelBeans == null ? 0 : labelBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return labelBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LabelViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(LabelsActivity.this).inflate(R.layout.item_label, parent, false);
                holder = new LabelViewHolder();

                holder.tagView = convertView.findViewById(R.id.tag_label);
                holder.titleView = convertView.findViewById(R.id.tv_label_title);
                convertView.setTag(holder);
            } else {
                holder = (LabelViewHolder) convertView.getTag();
            }

            holder.titleView.setText(labelBeans.get(position).getName());


            holder.tagView.setTagMargin(12);
            holder.tagView.setLineMargin(12);

            // With no current selection the two-argument setTags is used; otherwise the selected
            // names are passed too, so matching tags can be drawn as selected.
            if (selectedLabels == null || selectedLabels.size() == 0) {
                holder.tagView.setTags(labelBeans.get(position).getItems(), dataLoaded);
            } else {
                holder.tagView.setTags(labelBeans.get(position).getItems(), selectedLabels, dataLoaded);
            }

            // holder is assigned in both branches above, so it is not effectively final; this copy
            // lets the anonymous listener capture it.
            LabelViewHolder clickHolder = holder;

            holder.tagView.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onTagClick(int position, Tag tag) {

                    // Here position is the tag's index within this row's TagView, not the list
                    // row. Tapping a selected tag restores the grey colors and removes one
                    // matching name, scanning from the end; tapping an unselected tag applies the
                    // highlight colors and appends its text.
                    if (tag.selected) {
                        tag.layoutColor = Color.parseColor("#f4f4f4");
                        tag.tagTextColor = Color.parseColor("#4a4a4a");
                        tag.layoutColorPress = Color.parseColor("#f4f4f4");
                        tag.selected = false;
                        clickHolder.tagView.updateTag(position, tag);
                        for (int i = selectedLabels.size() - 1; i >= 0; i--) {
                            if (selectedLabels.get(i).equals(tag.text)) {
                                selectedLabels.remove(i);
                                break;
                            }
                        }
                    } else {
                        tag.layoutColor = Color.parseColor("#ece4d5");
                        tag.tagTextColor = Color.parseColor("#ac8648");
                        tag.layoutColorPress = Color.parseColor("#ece4d5");
                        tag.selected = true;
                        clickHolder.tagView.updateTag(position, tag);
                        selectedLabels.add(tag.text);
                    }

                }

            });

            return convertView;
        }

        class LabelViewHolder {
            TextView titleView;

            TagView tagView;
        }
    }

    public void loadLabels() {
        HttpSubscriber<List<LabelBean>> httpSubscriber = new HttpSubscriber<List<LabelBean>>(this) {
            @Override
            public void onNext(List<LabelBean> beans) {
                LogUtil.logWithTag("lccTag", "只是想看走没走");
                // Network data replaces the list object as a whole, including any cached groups
                // shown earlier, and the JSON written below is what the cache read returns next
                // time.
                dataLoaded = true;
                labelBeans = beans;
                LogUtil.logWithTag("lccTag2", labelBeans.toString());
                adapter.notifyDataSetChanged();
                CacheHelper.putString(LabelsActivity.this, "labels", "");
                CacheHelper.putString(LabelsActivity.this, "labels", JSON.toJSONString(labelBeans));


            }
        };
        // Reads the cached list without a scheduler of its own, so it runs on the thread that
        // subscribes, here the caller of loadLabels. It clears labelBeans first and emits only
        // when a non-empty cache string exists; it completes in both cases, so concat moves on to
        // the network request.
        Observable<List<LabelBean>> req1 = Observable.create(new Observable.OnSubscribe<List<LabelBean>>() {
            @Override
            public void call(Subscriber<? super List<LabelBean>> subscriber) {

                String spLabels = CacheHelper.getString(LabelsActivity.this, "labels", "");
                labelBeans.clear();
                if (!TextUtils.isEmpty(spLabels)) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<LabelBean>>() {
                    }.getType();
                    for (LabelBean b : (List<LabelBean>) gson.fromJson(CacheHelper.getString(LabelsActivity.this, "labels", ""), listType)) {
                        labelBeans.add(b);
                    }
                    LogUtil.logWithTag("lccTag1", labelBeans.toString());
                    adapter.notifyDataSetChanged();
                    subscriber.onNext(labelBeans);
                }
                subscriber.onCompleted();
            }
        });
        // The label request has no parameters of its own; the empty sorted map still goes through
        // ParamSigner, and the cast assumes the signed result is a SortedMap.
        final SortedMap<String, String> params = (SortedMap<String, String>) ParamSigner.signParams(new TreeMap<>());
        Observable<List<LabelBean>> req2 = MyApp.mainApiClient.getApi().getLabels(params).compose(RxSchedulers.applySchedulers());
        // Both the cached and the network observables go to concat with one subscriber, and its onNext
        // handles whichever list it receives.
        Observable.concat(req1, req2).subscribe(httpSubscriber);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key code, so all key presses are consumed here; only the back key
        // also returns the selection and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("newLists", selectedLabels);
            setResult(RESULT_OK, intent);
            finish();
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means that returning to this screen reads the cache again and
        // requests the labels again.
        loadLabels();
    }


}
