/*
 * Static helpers that turn timestamps into display strings and compute relative and countdown
 * times. Inputs come in two units: methods that multiply by `1000L` take epoch seconds, and the
 * others take milliseconds directly, so callers must match the unit to the method. Each call
 * builds a new `SimpleDateFormat` in the default time zone, and in the default locale unless one
 * is given. String inputs go through `Long.parseLong`, so non-numeric text throws
 * `NumberFormatException`; only `formatTimestampOrNow` and `formatMonthYearOrNow` catch it. The
 * relative-time helpers split an elapsed millisecond span into days, hours and minutes, and the
 * countdown helpers do the same with seconds.
 */
package cn.com.brirovan.util;

import android.text.TextUtils;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {


    /**
     * 通用完整日期格式化方法
     *
     * @param timestamp 时间戳
     * @return 格式化后的日期字符串
     */
    public static String formatFullTime(long timestamp) {
        // Any language code containing "zh" gets the dotted numeric form. Other languages get
        // English month abbreviations, pinned with `Locale.ENGLISH` so the text does not follow
        // the device locale.
        SimpleDateFormat format;
        if (LanguageUtil.getLocaleLanguage().contains("zh")) {
            format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss"); // 中文格式
        } else {
            format = new SimpleDateFormat("MMM d yyyy HH:mm:ss", Locale.ENGLISH); // 英文格式
        }
        return format.format(new Date(timestamp));
    }

    /**
     * 格式化时间为“距今”格式
     *
     * @param meTime 毫秒差
     * @param time   时间戳
     * @return 格式化后的字符串（如“3天前”）
     */
    public static String formatTimeAgo(long meTime, long time) {
        // `meTime` is an elapsed span in ms, and each unit is the remainder left after the larger
        // one. For example, 90,000,000 ms gives day 1 (one full 86,400,000 block), so the day
        // branch wins. A 30-day `month` value is only a cutoff: at 30 or more days the absolute
        // date of `time` is shown instead.
        long day = meTime / (24 * 60 * 60 * 1000);
        long month = day / 30;
        long hour = (meTime % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minute = (meTime % (60 * 60 * 1000)) / (60 * 1000);
        long second = (meTime % (60 * 1000)) / 1000;

        // Largest nonzero unit wins; under one minute the fixed text is returned, and seconds
        // never appear.
        if (month != 0) {
            return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(time));
        } else if (day != 0) {
            return day + "天前";
        } else if (hour != 0) {
            return hour + "小时前";
        } else if (minute != 0) {
            return minute + "分前";
        } else {
            return "刚刚";
        }
    }

    /**
     * Unlike `formatTimeAgo`, there is no 30-day cutoff, and days of 2 or more always print the
     * month-day-time form.
     */
    public static String formatRecentTime(long meTime, long time) {
        long day = meTime / (24 * 60 * 60 * 1000);
        long hour = (meTime % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minute = (meTime % (60 * 60 * 1000)) / (60 * 1000);
        long second = (meTime % (60 * 1000)) / 1000;

        if (day != 0) {
            // Day 1 means 24 to 48 hours elapsed, not the previous calendar day.
            if (day == 1) {
                String dateText = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(time));
                // In "yyyy年MM月dd日 HH:mm" with a four-digit year, index 11 is the space before the
                // hour, so the result is the prefix plus " HH:mm".
                dateText = dateText.substring(11);
                return "昨天" + dateText;

            } else {
                String dateText = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(time));
                // Index 5 skips the four-digit year and its 年 character, leaving "MM月dd日 HH:mm".
                dateText = dateText.substring(5);
                return dateText;
            }


        } else if (hour != 0) {
            return hour + "小时前";
        } else if (minute != 0) {
            return minute + "分前";
        } else {
            return "刚刚";
        }
    }

    // 获取当前日（几号）
    public static String getDayText() {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return day + "";
    }
    // 获取当前日（几号）
    public static int getDayOfMonth() {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    public static String getMonthText() {
        Calendar cal = Calendar.getInstance();
        // `Calendar.MONTH` is zero-based; adding 1 gives 1 to 12.
        int month = cal.get(Calendar.MONTH) + 1;
        return month + "";
    }
    public static int getMonth() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        return month ;
    }
    /**
     * 获取英文月份名称列表。
     */
    public static List<String> getMonthNames() {
        // A new mutable list is built on each call, with January at index 0.
        List<String> list = new ArrayList<>();
        list.add("January");
        list.add("February");
        list.add("March");
        list.add("April");
        list.add("May");
        list.add("June");
        list.add("July");
        list.add("August");
        list.add("September");
        list.add("October");
        list.add("November");
        list.add("December");
        return list;
    }

    /**
     * 将日期字符串转换为毫秒。
     */
    public static long parseDateToMillis(String date, String format) {
        // On a parse failure the exception is only printed, and `dateObj` keeps its initial
        // current time, so the result is "now" in ms rather than an error.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date dateObj = new Date();
        try {
            dateObj = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateObj.getTime();
    }

    /**
     * 计算倒计时，返回带国际化文案的时间字符串。
     */
    public static String formatCountdown(String type, String end) {
        // `end` is an epoch-seconds string. A `type` of "0" selects the start texts, and any other
        // value selects the end texts.
        if (TextUtils.isEmpty(end)) return "";

        // The device clock is corrected by the app's server offset before it is converted to
        // seconds.
        long now = System.currentTimeMillis() - MyApp.getInstance().getServerTimeOffset();
        long remainSeconds = Long.parseLong(end) - (now / 1000);

        // A deadline that has passed or is exactly now shows the minute text with "0".
        if (remainSeconds <= 0) {
            return "0".equals(type)
                    ? MyApp.getAppContext().getString(R.string.activity_item_time_start_min, "0")
                    : MyApp.getAppContext().getString(R.string.activity_item_time_end_min, "0");
        }

        // `days` counts whole days, `hours` the hours left in the day and `minutes` the minutes
        // left in the hour. For example, 90,061 s gives 1 day, 25 − 24 = 1 hour and 1501 − 1440 −
        // 60 = 1 minute, so the day text is shown with 1.
        long largest = getLargestUnitValue(remainSeconds);
        long days = remainSeconds / 86400;
        long hours = remainSeconds / 3600 - days * 24;
        long minutes = remainSeconds / 60 - days * 24 * 60 - hours * 60;

        if (days != 0) {
            return "0".equals(type)
                    ? MyApp.getAppContext().getString(R.string.activity_item_time_start_day, String.valueOf(largest))
                    : MyApp.getAppContext().getString(R.string.activity_item_time_end_day, String.valueOf(largest));
        } else if (hours != 0) {
            return "0".equals(type)
                    ? MyApp.getAppContext().getString(R.string.activity_item_time_start_hour, String.valueOf(largest))
                    : MyApp.getAppContext().getString(R.string.activity_item_time_end_hour, String.valueOf(largest));
        } else if (minutes != 0) {
            return "0".equals(type)
                    ? MyApp.getAppContext().getString(R.string.activity_item_time_start_min, String.valueOf(largest))
                    : MyApp.getAppContext().getString(R.string.activity_item_time_end_min, String.valueOf(largest));
        }

        // Reached only for 1 to 59 seconds left, which shows as an empty string.
        return "";
    }

    /**
     * 获取剩余秒数中的最大单位值（天/小时/分钟）
     */
    public static Long getLargestUnitValue(Long time) {
        long days = time / 86400;
        long hours = time / 3600 - days * 24;
        long minutes = time / 60 - days * 24 * 60 - hours * 60;

        if (days > 0) return days;
        if (hours > 0) return hours;
        if (minutes > 0) return minutes;
        return 0L;
    }

    /**
     * Unit index: 2 for days, 1 for hours, 0 for minutes and -1 for under a minute. The `!= 0`
     * tests mean negative spans also pick a unit.
     */
    public static int getLargestUnitIndex(Long time) {
        long days = time / 86400;
        long hours = time / 3600 - days * 24;
        long minutes = time / 60 - days * 24 * 60 - hours * 60;
        int index;
        if (days != 0) {
            index = 2;
        } else if (hours != 0) {
            index = 1;
        } else if (minutes != 0) {
            index = 0;
        } else {
            index = -1;
        }
        return index;
    }

    /**
     * 根据指定格式将时间戳格式化；解析失败时，若传入“至今”等文字则返回对应文案，否则返回空串
     *
     * @param time   时间戳（秒）
     * @param format 时间格式
     * @return 字符串时间
     */
    public static String formatTimestampOrNow(String time, String format) {
        // `time` is in seconds. Any failure, including non-numeric or null input, ends here; the
        // three listed words map to the localized `text_to_now` string, and everything else maps
        // to "".
        try {
            return formatTimestamp(time, format);
        } catch (Exception ex) {
            if ("至今".equals(time) || "Present".equals(time) || "現今".equals(time)) {
                return MyApp.getAppContext().getString(R.string.text_to_now);
            }
            return "";
        }
    }

    /**
     * Builds an English month abbreviation, a space and the four-digit year, with the same
     * fallback as `formatTimestampOrNow`.
     */
    public static String formatMonthYearOrNow(String time ) {
        try {
            String year = formatTimestamp(time, "yyyy");

            String month = getMonthAbbr(time, "MM");
            return  month + " " + year;
        } catch (Exception ex) {
            if ("至今".equals(time) || "Present".equals(time) || "現今".equals(time)) {
                return MyApp.getAppContext().getString(R.string.text_to_now);
            }
            return "";
        }
    }

    /**
     * 获取当前年份（字符串）
     */
    public static String getYearText() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        return year + "";
    }

    /**
     * 获取当前年份（整数）
     */
    public static int getYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    /**
     * 格式化为“yyyy.MM.dd HH:mm”格式
     */
    public static String formatDateMinute(long ts) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // `ts` is in seconds.
        return formatter.format(new Date(ts * 1000L));
    }

    /**
     * 格式化日期为“yyyy.MM.dd”
     */
    public static String formatDotDate(Long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // `DateFormat.format(Object)` takes a `Number` as milliseconds, so the boxed `Long` is
        // read as ms.
        return sdf.format(date);
    }

    /**
     * 将字符串时间戳格式化为“yyyy.MM.dd”
     */
    public static String formatDotDateFromString(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // The string is read as milliseconds, not seconds as in `formatTimestamp`.
        return sdf.format(new Date(Long.parseLong(time)));
    }

    /**
     * 时间戳（秒）转为指定格式
     */
    public static String formatTimestamp(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The string is read as seconds and scaled to ms.
        return sdf.format(new Date(Long.parseLong(time) * 1000L));
    }

    /**
     * 获取月份缩写（Jan, Feb, ...）
     */
    public static String getMonthAbbr(String time, String format) {
        String month = new SimpleDateFormat(format).format(new Date(Long.parseLong(time) * 1000L));
        // "MM" always yields two digits, which the "01" to "09" cases handle. The single-digit
        // cases cover a pattern such as "M", and any other text is returned unchanged.
        return switch (month) {
            case "1", "01" -> "Jan";
            case "2", "02" -> "Feb";
            case "3", "03" -> "Mar";
            case "4", "04" -> "Apr";
            case "5", "05" -> "May";
            case "6", "06" -> "Jun";
            case "7", "07" -> "Jul";
            case "8", "08" -> "Aug";
            case "9", "09" -> "Sep";
            case "10" -> "Oct";
            case "11" -> "Nov";
            case "12" -> "Dec";
            default -> month;
        };
    }

    /**
     * 从时间戳中获取“日”
     */
    public static Long getDayOfMonthFromTimestamp(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        // Parsing drops the leading zero, so "05" becomes 5.
        return Long.parseLong(sdf.format(new Date(Long.parseLong(time) * 1000L)));
    }

    /**
     * 格式化为“yyyy-MM-dd”格式
     */
    public static String formatIsoDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Reads the string as milliseconds.
        return sdf.format(new Date(Long.parseLong(time)));
    }

    /**
     * 格式化为“yyyy.MM（自动补零）”
     */
    public static String formatYearMonth(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM");
        return sdf.format(new Date(Long.parseLong(time) * 1000L));
    }

    /**
     * 格式化为“MM月”或“MMM”格式（依语言环境）
     */
    public static String formatMonthLocalized(String time) {
        // Chinese gets a two-digit month plus 月. Other languages get `MMM` in the default locale,
        // with no fixed `Locale` as in `formatFullTime`.
        if (LanguageUtil.getLocaleLanguage().contains("zh")) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM");
            return sdf.format(new Date(Long.parseLong(time) * 1000L)) + "月";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM");
            return sdf.format(new Date(Long.parseLong(time) * 1000L));
        }
    }

    /**
     * 格式化为“yyyy.M”（无补零）
     */
    public static String formatYearMonthNoPad(String time) {
        // The single `M` leaves the month unpadded, giving "yyyy.3" rather than "yyyy.03".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M");
        return sdf.format(new Date(Long.parseLong(time) * 1000L));
    }

    /**
     * 从毫秒转为“MM-dd”
     */
    public static String formatMonthDay(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        return sdf.format(new Date(millis));
    }

    /**
     * 从时间戳转为“MM月dd日”
     */
    public static String formatChineseMonthDay(Long dateMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        return sdf.format(new Date(dateMillis));
    }

    /**
     * 字符串时间戳转为“MM-dd”
     */
    public static String formatMonthDayFromString(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        return sdf.format(new Date(Long.parseLong(time)));
    }

    /**
     * 获取“MM”月份
     */
    public static String formatMonthFromTimestamp(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(new Date(Long.parseLong(time) * 1000L));
    }

    /**
     * 获取年份数字（如 2024）
     */
    public static Long getYearFromTimestamp(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return Long.parseLong(sdf.format(new Date(Long.parseLong(time) * 1000L)));
    }

    /**
     * 从时间戳中转为“yyyy年MM月dd日”
     */
    public static String formatChineseDate(Long dateMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(new Date(dateMillis));
    }

    /**
     * 时间戳转“HH:mm”
     */
    public static String formatHourMinute(Long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // A `Long` passed to `format` is read as milliseconds.
        return sdf.format(timeMillis);
    }

    /**
     * 获取时间戳中的“年”
     */
    public static String formatYearFromTimestamp(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(new Date(Long.parseLong(time) * 1000L));
    }

    /**
     * 格式化为“yyyy.MM.dd HH:mm:ss”
     */
    public static String formatDateTimeSeconds(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return sdf.format(new Date(millis));
    }

    /**
     * 格式化为“MMM dd HH:mm”
     */
    public static String formatMonthDayTime(long seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd HH:mm");
        // Month names follow the default locale, and the input is in seconds.
        return sdf.format(new Date(seconds * 1000L));
    }

    /**
     * 格式化为“dd MMM HH:mm”
     */
    public static String formatDayMonthTime(long seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM HH:mm");
        return sdf.format(new Date(seconds * 1000L));
    }

    /**
     * 格式化为“ MMM dd ”
     */
    public static String formatMonthDaySpaced(long seconds) {
        // The leading and trailing spaces are literal parts of the output.
        SimpleDateFormat sdf = new SimpleDateFormat(" MMM dd ");
        return sdf.format(new Date(seconds * 1000L));
    }

    /**
     * 格式化为“ HH:mm ”
     */
    public static String formatTimeSpaced(long seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat(" HH:mm ");
        return sdf.format(new Date(seconds * 1000L));
    }

    /**
     * 格式化为“MM月dd日 HH:mm”
     */
    public static String formatChineseMonthDayTime(long seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(new Date(seconds * 1000L));
    }

    /**
     * 格式化为“ MM月dd日 HH:mm ”
     */
    public static String formatChineseMonthDayTimeSpaced(long seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat(" MM月dd日 HH:mm ");
        return sdf.format(new Date(seconds * 1000L));
    }

    /**
     * 格式化为“yyyy-MM-dd HH:mm:ss”
     */
    public static String formatDateTimeDash(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(millis));
    }

    /**
     * 格式化为“yyyy.MM.dd HH:mm”
     */
    public static String formatDateMinuteDot(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return sdf.format(new Date(millis));
    }
}
