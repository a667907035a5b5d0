/*
 * Fills a grid of food images from MarkVIew entries using the classic BaseAdapter view-holder
 * pattern. getView reuses a recycled view through its tag, then sets a completeness badge, shows a
 * live icon only when foodlive has text, and loads the picture. Tapping the image starts the food
 * detail screen for a result with request code 100.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.FoodDetailActivity;
import cn.com.brirovan.bean.MarkVIew;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class MarkGridAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<MarkVIew> marks;
    /**
     * Stored as the row view's tag so recycled views skip findViewById.
     */
    private static class GridItemHolder {
        ImageView labelImage, liveIcon, completeIcon;
    }
    public MarkGridAdapter(Activity activity, ArrayList<MarkVIew> marks) {
        this.activity = activity;
        this.marks = marks;
    }

    @Override
    public int getCount() {
        return marks == null ? 0 : marks.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridItemHolder hodler = null;
        // A null convertView means no recycled view is available, so one is inflated and its
        // holder attached; otherwise the holder is read back from the tag.
        if (convertView == null) {
            hodler = new GridItemHolder();
            convertView = View.inflate(activity, R.layout.lable_deteil_gride_item, null);
            hodler.labelImage = convertView.findViewById(R.id.iv_gride_lable);
            hodler.liveIcon = convertView.findViewById(R.id.iv_live_go);
            hodler.completeIcon = convertView.findViewById(R.id.food_img_complete);
            convertView.setTag(hodler);
        } else {
            hodler = (GridItemHolder) convertView.getTag();
        }
        // An is_show_icon value of 0 hides the badge; any other value shows it.
        if (marks.get(position).getIs_show_icon() == 0) { // 信息不完善
            hodler.completeIcon.setVisibility(View.GONE);
        } else { //是最完善图标
            hodler.completeIcon.setVisibility(View.VISIBLE);
            hodler.completeIcon.setImageResource(R.mipmap.newest_complete_information);
        }
        // Hidden for null or empty foodlive; TextUtils.isEmpty already covers null, so the first
        // test adds nothing.
        hodler.liveIcon.setVisibility(marks.get(position).foodlive == null || TextUtils.isEmpty(marks.get(position).foodlive) ? View.GONE : View.VISIBLE);
        // The image is loaded from foodpicurl through the app-wide helper.
        MyApp.appHelper.loadUrl(hodler.labelImage, marks.get(position).foodpicurl);
        // The position is captured at bind time, and each getView call replaces the listener.
        hodler.labelImage.setOnClickListener(view -> openFoodDetail(position, view));
        return convertView;
    }

    @SensorsDataInstrumented
    private void openFoodDetail(int position, View view) {
        // The target screen receives the item's id under the key "foodId", and the result returns
        // to the hosting Activity with request code 100.
        Intent intent = new Intent(activity, FoodDetailActivity.class);
        intent.putExtra("foodId", marks.get(position).id);
        activity.startActivityForResult(intent, 100);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
