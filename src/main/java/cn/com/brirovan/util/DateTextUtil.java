/*
 * Turns timestamps and counts into display text for Android views: bindMonthDay splits a date
 * across two TextViews, formatTimestamp and formatCount return strings, and showDateImages renders
 * a date as a row of digit images inside one TextView. The methods are static and independent and
 * share no state. Each call builds a new SimpleDateFormat, which uses the default time zone and
 * locale. showDateImages maps each digit of the two-digit year, month and day to a drawable
 * resource id and embeds those ids as img sources in an HTML string. An ImageGetter then turns
 * each source back into a drawable.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;
import cn.com.brirovan.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTextUtil {

    /**
     * 月、日两个日期显示
     */
    public static void bindMonthDay(TextView tvMonth, TextView tvDay, String pubime) {
        // pubime holds milliseconds since the epoch as decimal text; a non-numeric or null value
        // makes Long.parseLong throw NumberFormatException.
        Date date = new Date(Long.parseLong(pubime));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String fommat = dateFormat.format(date);
        // Splitting the yyyy-MM-dd text on '-' gives year, month and day in that order, and month
        // and day keep their leading zero, so "2021-03-07" shows "03月" and "07".
        String[] split = fommat.split("-");
        tvMonth.setText(split[1] + "月");
        tvDay.setText(split[2]);
    }

    /**
     * 将时间戳（秒）转换为时间
     */
    public static String formatTimestamp(@NonNull String s) {
        // s is in seconds, so it is scaled to milliseconds; for example "60" becomes 60000 ms, one
        // minute past the epoch, rendered in the default time zone.
        Date date = new Date(Long.parseLong(s) * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String time = sdf.format(date);
        return time;
    }

    /**
     * 格式化数量
     */
    public static String formatCount(int count) {
        // Every call logs the raw count before any formatting.
        LogUtil.logWithTag("=======》", count + "  ");
        String result = "";
        // Counts below 1000, including zero and negative values, are returned as plain digits.
        if (count < 1000) {
            result = count + "";
        } else if (count > 999 && count < 1000000) {
            int result2 = count / 1000;
            result = result2 + "K";
        } else {
            // From one million up the value is divided by 1000 twice, truncating each time, so
            // 2500000 gives "2M".
            int result2 = (count / 1000) / 1000;
            result = result2 + "M";
        }
        return result;
    }

    /**
     * 日期转换成图片显示
     */
    public static void showDateImages(Long current, TextView textView, final Context context) {
        // current is milliseconds since the epoch and is unboxed here, so a null Long throws
        // NullPointerException.
        Date date = new Date(current);
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
        SimpleDateFormat sdfDay = new SimpleDateFormat("dd");

        // Parsing each formatted field back to int drops its leading zero, so month "03" becomes 3
        // and then the string "3", which is the form the month and day chains below compare
        // against.
        int year = Integer.parseInt(sdfYear.format(date));
        int month = Integer.parseInt(sdfMonth.format(date));
        int day = Integer.parseInt(sdfDay.format(date));

        String yearStr = year + "";
        String monthStr = month + "";
        String dayStr = day + "";

        int yearImg1;
        int yearImg2;
        int monthImg1;
        int monthImg2;
        int dayImg1;
        int dayImg2;

        // Years are drawn as their last two digits; years outside 2010 to 2025 are looked up
        // digit by digit.
        if (yearStr.equals("2010")) {
            yearImg1 = R.mipmap.home_time_1;
            yearImg2 = R.mipmap.hone_time_0;
        } else if (yearStr.equals("2011")) {
            yearImg1 = R.mipmap.home_time_1;
            yearImg2 = R.mipmap.home_time_1;
        } else if (yearStr.equals("2012")) {
            yearImg1 = R.mipmap.home_time_1;
            yearImg2 = R.mipmap.hone_time_2;
        } else if (yearStr.equals("2013")) {
            yearImg1 = R.mipmap.home_time_1;
            yearImg2 = R.mipmap.hone_time_3;
        } else if (yearStr.equals("2014")) {
            yearImg1 = R.mipmap.home_time_1;
            yearImg2 = R.mipmap.hone_time_4;
        } else if (yearStr.equals("2015")) {
            yearImg1 = R.mipmap.home_time_1;
            yearImg2 = R.mipmap.hone_time_5;
        } else if (yearStr.equals("2016")) {
            yearImg1 = R.mipmap.home_time_1;
            yearImg2 = R.mipmap.hone_time_6;
        } else if (yearStr.equals("2017")) {
            yearImg1 = R.mipmap.home_time_1;
            yearImg2 = R.mipmap.hone_time_7;
        } else if (yearStr.equals("2018")) {
            yearImg1 = R.mipmap.home_time_1;
            yearImg2 = R.mipmap.hone_time_8;
        } else if (yearStr.equals("2019")) {
            yearImg1 = R.mipmap.home_time_1;
            yearImg2 = R.mipmap.hone_time_9;
        } else if (yearStr.equals("2020")) {
            yearImg1 = R.mipmap.hone_time_2;
            yearImg2 = R.mipmap.hone_time_0;
        } else if (yearStr.equals("2021")) {
            yearImg1 = R.mipmap.hone_time_2;
            yearImg2 = R.mipmap.home_time_1;
        } else if (yearStr.equals("2022")) {
            yearImg1 = R.mipmap.hone_time_2;
            yearImg2 = R.mipmap.hone_time_2;
        } else if (yearStr.equals("2023")) {
            yearImg1 = R.mipmap.hone_time_2;
            yearImg2 = R.mipmap.hone_time_3;
        } else if (yearStr.equals("2024")) {
            yearImg1 = R.mipmap.hone_time_2;
            yearImg2 = R.mipmap.hone_time_4;
        } else if (yearStr.equals("2025")) {
            yearImg1 = R.mipmap.hone_time_2;
            yearImg2 = R.mipmap.hone_time_5;
        } else {
            // The array index equals the digit drawn, so digitImgs[d] is the image for digit d.
            int[] digitImgs = {R.mipmap.hone_time_0, R.mipmap.home_time_1, R.mipmap.hone_time_2,
                    R.mipmap.hone_time_3, R.mipmap.hone_time_4, R.mipmap.hone_time_5,
                    R.mipmap.hone_time_6, R.mipmap.hone_time_7, R.mipmap.hone_time_8,
                    R.mipmap.hone_time_9};
            // Takes the tens digit and then the ones digit of the year: 2031 gives (2031/10)%10 =
            // 3 and 2031%10 = 1.
            yearImg1 = digitImgs[(year / 10) % 10];
            yearImg2 = digitImgs[year % 10];
        }

        // Each month is drawn as two digit images, with a leading zero image for months 1 to 9.
        if (monthStr.equals("1")) {
            monthImg1 = R.mipmap.hone_time_0;
            monthImg2 = R.mipmap.home_time_1;
        } else if (monthStr.equals("2")) {
            monthImg1 = R.mipmap.hone_time_0;
            monthImg2 = R.mipmap.hone_time_2;
        } else if (monthStr.equals("3")) {
            monthImg1 = R.mipmap.hone_time_0;
            monthImg2 = R.mipmap.hone_time_3;
        } else if (monthStr.equals("4")) {
            monthImg1 = R.mipmap.hone_time_0;
            monthImg2 = R.mipmap.hone_time_4;
        } else if (monthStr.equals("5")) {
            monthImg1 = R.mipmap.hone_time_0;
            monthImg2 = R.mipmap.hone_time_5;
        } else if (monthStr.equals("6")) {
            monthImg1 = R.mipmap.hone_time_0;
            monthImg2 = R.mipmap.hone_time_6;
        } else if (monthStr.equals("7")) {
            monthImg1 = R.mipmap.hone_time_0;
            monthImg2 = R.mipmap.hone_time_7;
        } else if (monthStr.equals("8")) {
            monthImg1 = R.mipmap.hone_time_0;
            monthImg2 = R.mipmap.hone_time_8;
        } else if (monthStr.equals("9")) {
            monthImg1 = R.mipmap.hone_time_0;
            monthImg2 = R.mipmap.hone_time_9;
        } else if (monthStr.equals("10")) {
            monthImg1 = R.mipmap.home_time_1;
            monthImg2 = R.mipmap.hone_time_0;
        } else if (monthStr.equals("11")) {
            monthImg1 = R.mipmap.home_time_1;
            monthImg2 = R.mipmap.home_time_1;
        } else {
            // This final branch covers 12 and any other value, and draws 1 then 2.
            monthImg1 = R.mipmap.home_time_1;
            monthImg2 = R.mipmap.hone_time_2;
        }

        // Days 1 to 9 get a leading zero image, as months do.
        if (dayStr.equals("1")) {
            dayImg1 = R.mipmap.hone_time_0;
            dayImg2 = R.mipmap.home_time_1;
        } else if (dayStr.equals("2")) {
            dayImg1 = R.mipmap.hone_time_0;
            dayImg2 = R.mipmap.hone_time_2;
        } else if (dayStr.equals("3")) {
            dayImg1 = R.mipmap.hone_time_0;
            dayImg2 = R.mipmap.hone_time_3;
        } else if (dayStr.equals("4")) {
            dayImg1 = R.mipmap.hone_time_0;
            dayImg2 = R.mipmap.hone_time_4;
        } else if (dayStr.equals("5")) {
            dayImg1 = R.mipmap.hone_time_0;
            dayImg2 = R.mipmap.hone_time_5;
        } else if (dayStr.equals("6")) {
            dayImg1 = R.mipmap.hone_time_0;
            dayImg2 = R.mipmap.hone_time_6;
        } else if (dayStr.equals("7")) {
            dayImg1 = R.mipmap.hone_time_0;
            dayImg2 = R.mipmap.hone_time_7;
        } else if (dayStr.equals("8")) {
            dayImg1 = R.mipmap.hone_time_0;
            dayImg2 = R.mipmap.hone_time_8;
        } else if (dayStr.equals("9")) {
            dayImg1 = R.mipmap.hone_time_0;
            dayImg2 = R.mipmap.hone_time_9;
        } else if (dayStr.equals("10")) {
            dayImg1 = R.mipmap.home_time_1;
            dayImg2 = R.mipmap.hone_time_0;
        } else if (dayStr.equals("11")) {
            dayImg1 = R.mipmap.home_time_1;
            dayImg2 = R.mipmap.home_time_1;
        } else if (dayStr.equals("12")) {
            dayImg1 = R.mipmap.home_time_1;
            dayImg2 = R.mipmap.hone_time_2;
        } else if (dayStr.equals("13")) {
            dayImg1 = R.mipmap.home_time_1;
            dayImg2 = R.mipmap.hone_time_3;
        } else if (dayStr.equals("14")) {
            dayImg1 = R.mipmap.home_time_1;
            dayImg2 = R.mipmap.hone_time_4;
        } else if (dayStr.equals("15")) {
            dayImg1 = R.mipmap.home_time_1;
            dayImg2 = R.mipmap.hone_time_5;
        } else if (dayStr.equals("16")) {
            dayImg1 = R.mipmap.home_time_1;
            dayImg2 = R.mipmap.hone_time_6;
        } else if (dayStr.equals("17")) {
            dayImg1 = R.mipmap.home_time_1;
            dayImg2 = R.mipmap.hone_time_7;
        } else if (dayStr.equals("18")) {
            dayImg1 = R.mipmap.home_time_1;
            dayImg2 = R.mipmap.hone_time_8;
        } else if (dayStr.equals("19")) {
            dayImg1 = R.mipmap.home_time_1;
            dayImg2 = R.mipmap.hone_time_9;
        } else if (dayStr.equals("20")) {
            dayImg1 = R.mipmap.hone_time_2;
            dayImg2 = R.mipmap.hone_time_0;
        } else if (dayStr.equals("21")) {
            dayImg1 = R.mipmap.hone_time_2;
            dayImg2 = R.mipmap.home_time_1;
        } else if (dayStr.equals("22")) {
            dayImg1 = R.mipmap.hone_time_2;
            dayImg2 = R.mipmap.hone_time_2;
        } else if (dayStr.equals("23")) {
            dayImg1 = R.mipmap.hone_time_2;
            dayImg2 = R.mipmap.hone_time_3;
        } else if (dayStr.equals("24")) {
            dayImg1 = R.mipmap.hone_time_2;
            dayImg2 = R.mipmap.hone_time_4;
        } else if (dayStr.equals("25")) {
            dayImg1 = R.mipmap.hone_time_2;
            dayImg2 = R.mipmap.hone_time_5;
        } else if (dayStr.equals("26")) {
            dayImg1 = R.mipmap.hone_time_2;
            dayImg2 = R.mipmap.hone_time_6;
        } else if (dayStr.equals("27")) {
            dayImg1 = R.mipmap.hone_time_2;
            dayImg2 = R.mipmap.hone_time_7;
        } else if (dayStr.equals("28")) {
            dayImg1 = R.mipmap.hone_time_2;
            dayImg2 = R.mipmap.hone_time_8;
        } else if (dayStr.equals("29")) {
            dayImg1 = R.mipmap.hone_time_2;
            dayImg2 = R.mipmap.hone_time_9;
        } else if (dayStr.equals("30")) {
            dayImg1 = R.mipmap.hone_time_3;
            dayImg2 = R.mipmap.hone_time_0;
        } else {
            // This final branch covers 31 and any other value, and draws 3 then 1.
            dayImg1 = R.mipmap.hone_time_3;
            dayImg2 = R.mipmap.home_time_1;
        }

        // Each img src is a resource id written as decimal text, and the ImageGetter below parses
        // it back with Integer.parseInt, so every src here, the fixed ones included, must be a
        // valid drawable id. The order is a fixed image and spaces, then two fixed images, the two
        // year digits, a fixed image, the two month digits, that same fixed image again, the two
        // day digits, and finally spaces and the first fixed image again.
        String str = "<img src='2131624154'/>" +
                "   " +
                "<img src='2131624159'/>" +
                "<img src='2131624158'>" +
                "<img src='" + yearImg1 + "'>" +
                "<img src='" + yearImg2 + "'>" +
                "<img src='2131624167'>" +
                "<img src='" + monthImg1 + "'>" +
                "<img src='" + monthImg2 + "'>" +
                "<img src='2131624167'>" +
                "<img src='" + dayImg1 + "'>" +
                "<img src='" + dayImg2 + "'>" +
                "   " +
                "<img src='2131624154'>";

        // Html.fromHtml calls this once for each img tag, passing that tag's src text.
        Html.ImageGetter imgGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int id = Integer.parseInt(source);
                // context resolves the id, and ContextCompat.getDrawable loads it in a way that
                // works across API levels.
                Drawable drawable = ContextCompat.getDrawable(context, id);
                // Bounds are set to the drawable's own size because a drawable left with empty
                // bounds takes no space in the text and is not seen.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        };

        // With a null TagHandler, Html ignores any tag it does not know.
        textView.setText(Html.fromHtml(str, imgGetter, null));
    }
}
