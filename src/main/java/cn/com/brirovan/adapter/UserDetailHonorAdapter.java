/*
 * Binds HonorData to a line of the four-digit year (pattern "yyyy") followed by a space and the
 * localized year word, and a line with the honor's content.
 */
package cn.com.brirovan.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.HonorData;
import cn.com.brirovan.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserDetailHonorAdapter extends BaseQuickAdapter<HonorData, BaseViewHolder> {
    public UserDetailHonorAdapter(int layoutId, @Nullable List<HonorData> data) {
        super(layoutId, data);
    }

    public UserDetailHonorAdapter(@Nullable List<HonorData> data) {
        super(data);
    }

    public UserDetailHonorAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HonorData item) {

        // mContext is the Context held by BaseQuickAdapter.
        helper.setText(R.id.item_userdetail_honor_time_tv, DateUtil.formatTimestampOrNow(item.getTime(), "yyyy")+" "+mContext.getString(R.string.year));
        helper.setText(R.id.item_userdetail_honor_content_tv, item.getContent());
    }
}
