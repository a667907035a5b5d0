/*
 * Binds WorkExperience entries to a time-range line and a unit-and-duty line, picking the date
 * formatter from the device locale language.
 */
package cn.com.brirovan.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.WorkExperience;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.LanguageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserDetailExperienceAdapter extends BaseQuickAdapter<WorkExperience, BaseViewHolder> {
    /**
     * Year-and-month pattern used only on the Chinese-locale path.
     */
    private static final String datePattern = "yyyy.MM";
    /**
     * All three constructors only forward to BaseQuickAdapter; without a layout id the row layout
     * must be supplied some other way.
     */
    public UserDetailExperienceAdapter(int layoutId, @Nullable List<WorkExperience> data) {
        super(layoutId,data);
    }

    public UserDetailExperienceAdapter(@Nullable List<WorkExperience> data) {
        super(data);
    }

    public UserDetailExperienceAdapter( int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WorkExperience item) {
        String beginTime;
        String endTime;
        String language = LanguageUtil.getLocaleLanguage();
        // A language code containing "zh" formats both times with datePattern. Any other language
        // uses DateUtil's month-year helper for both.
        if (language.contains("zh")) {
            beginTime = DateUtil.formatTimestampOrNow(item.getStart_time(), datePattern);
            endTime = DateUtil.formatTimestampOrNow(item.getEnd_time(), datePattern);
        } else {
            beginTime = DateUtil.formatMonthYearOrNow(item.getStart_time());
            endTime = DateUtil.formatMonthYearOrNow(item.getEnd_time());
        }
        // Start and end are joined as "begin - end".
        helper.setText(R.id.item_userdetail_experience_time_tv, beginTime + " - " + endTime);
        String unit = item.getUnit();
        // The duty is added after a space only when non-empty. Unit "A" with duty "B" gives "A B";
        // an empty duty leaves "A".
        if (!TextUtils.isEmpty(item.getDuty())) {
            unit = unit +" "+item.getDuty();
        }
        helper.setText(R.id.item_userdetail_experience_content_tv, unit);

    }
}
