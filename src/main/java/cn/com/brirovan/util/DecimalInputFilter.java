/*
 * Restricts a text field to a non-negative decimal with at most two fractional digits and an upper
 * limit. Android calls filter on each edit. It lets deletions through, checks the characters and
 * the point according to whether the text already has one, then parses the resulting text and
 * refuses values above maxValue with a toast.
 */
package cn.com.brirovan.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    private static final String DECIMAL_POINT = ".";
    public static final int MAX_DECIMAL_DIGITS = 2;

    public float maxValue;
    public float minValue;
    Pattern numberPattern;//正则表达式用以匹配正确的数字格式

    /***
     * @param maxValue 最大值
     * @param minValue 最小值
     */
    public DecimalInputFilter(float maxValue, float minValue) {
        this.maxValue = maxValue;
        this.minValue = minValue;
        numberPattern = Pattern.compile("([0-9]|\\.)*");
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inputDest = source.toString();
        String text = dest.toString();
        // An empty source means a deletion, and returning "" allows it; deleting the leading digit
        // of "5.3" (point at index 1) returns "0" instead, leaving "0.3".
        if (TextUtils.isEmpty(inputDest)) {
            if (dstart == 0 && text.indexOf(DECIMAL_POINT) == 1) {
                return "0";
            }
            return "";
        }

        Matcher matcher = numberPattern.matcher(source);

        if (text.contains(DECIMAL_POINT)) {

            if (!matcher.matches()) {//不是数字
                return "";
            } else {

                if (DECIMAL_POINT.equals(source)) {//不能输入.
                    return "";
                }

                //小数点后最多输入MAX_DECIMAL_DIGITS位
                int index = text.indexOf(DECIMAL_POINT);
                // len counts the point plus the digits after it: "12.34" gives index 2 and len 3,
                // so another digit after the point is refused.
                int len = text.trim().length() - index;

                if (len > MAX_DECIMAL_DIGITS && dstart > index) {
                    return "";//如果到达最大位数,不输入任何文本
                }
            }

        } else {
            if (!matcher.matches()) {//不是数字
                return "";
            } else {
                // A leading point or zero becomes "0.", so "0" typed into an empty field gives
                // "0.".
                if (DECIMAL_POINT.equals(source) && dstart == 0) {
                    return "0" + DECIMAL_POINT;
                }

                if ("0".equals(source) && dstart == 0) {
                    return "0" + DECIMAL_POINT;
                }
            }
        }
        //验证大小是否在数字范围内
        double sumText;
        try {
            // Parses the text as it would read after the edit; a paste such as "1.2.3" fails and
            // is refused.
            sumText = Double.parseDouble(text.substring(0, dstart) + inputDest + text.substring(dend, text.length()));
        } catch (NumberFormatException e) {
            return "";
        }
        if (sumText > maxValue) {
            String tips = "";
            // Whole limits show without a fraction: 100.0 shows "100", 99.5 shows "99.5".
            if (maxValue == (int) maxValue) {
                tips = String.valueOf((int) maxValue);
            } else {
                tips = String.valueOf(maxValue);
            }
            Toast.makeText(MyApp.getAppContext(),
                    MyApp.getAppContext().getResources().getString(R.string.appreciate_input_dynamic, tips), Toast.LENGTH_SHORT).show();
            // Returning the replaced span keeps dest unchanged.
            return dest.subSequence(dstart, dend);
        }
        return inputDest;
    }


}
