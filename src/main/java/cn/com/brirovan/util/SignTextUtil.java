package cn.com.brirovan.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import cn.com.brirovan.R;

/**
 * The Chinese sign-in streak line of the "my" page: start text + streak days (gold) + the rest
 * ("天，明日签到+N积分"), e.g. "已连续签到 12 天，明日签到 +5 积分".
 */
public class SignTextUtil {

    public static CharSequence buildSignText(String sign, String preString, String lastStr, Context context) {
        String days = sign == null ? "0" : sign;
        String start = preString == null ? "" : preString;
        SpannableStringBuilder builder = new SpannableStringBuilder(start);
        int from = builder.length();
        builder.append(days);
        if (context != null) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gold)),
                    from, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(lastStr == null ? "" : lastStr);
        return builder;
    }
}
