/*
 * Binds each InterestContentBean to a grid cell: the picture through MyApp.appHelper, the title,
 * and a check box whose state is copied into the bean and into the foreground overlay's
 * visibility. The bean's check flag is the shared state. It is read on every bind and written on
 * every tap, so a recycled cell redraws the choice the user made.
 */
package cn.com.brirovan.fucation.cuisine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.InterestContentBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 *  内容偏好-gridview适配器
 * */
public class InterestContentGvAdapter extends BaseQuickAdapter<InterestContentBean, BaseViewHolder> {
    public InterestContentGvAdapter(int layoutResId, @Nullable List<InterestContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder interestContentBaseViewHolder, InterestContentBean item) {
        // A null item skips binding, so the holder's views keep whatever the previous binding left
        // in them.
        if(item == null) return;
        MyApp.appHelper.loadUrl((ImageView) interestContentBaseViewHolder.getView(R.id.iv_interest_content_item)
                ,item.getPic());
        interestContentBaseViewHolder.setText(R.id.tv_interest_content_desc,item.getTitle());
        interestContentBaseViewHolder.setChecked(R.id.iv_check,item.getCheck());
        interestContentBaseViewHolder.setGone(R.id.iv_interest_content_item_foreground,item.getCheck());
        CheckBox checkBox = (CheckBox) interestContentBaseViewHolder.getView(R.id.iv_check);
        // The listener is set again on every bind so that it captures this bind's item. By the
        // time onClick runs, the CheckBox has already toggled, so isChecked returns the new state.
        interestContentBaseViewHolder.getView(R.id.iv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(checkBox.isChecked()){
                    item.setCheck(true);
                    interestContentBaseViewHolder.setGone(R.id.iv_interest_content_item_foreground,true);
                }else {
                    item.setCheck(false);
                    interestContentBaseViewHolder.setGone(R.id.iv_interest_content_item_foreground,false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
