/*
 * Static helpers that turn millisecond or second timestamps and spans into display text. The span
 * helpers split a length into days, hours, minutes and seconds by division and modulo, then join
 * each count with a localized unit string through TextSpanUtils.formatCountWithUnit.
 * formatRelativeTime, formatSmartTime and formatChatTime follow one scheme. They print now and the
 * given time field by field with SimpleDateFormat in the default time zone and subtract each
 * field. When MyApp's server time offset exceeds half an hour, they add it in whole hours. They
 * then choose just now, minutes ago, hours ago, yesterday or a full date. LanguageUtil's language
 * picks Chinese or English layouts, and monthName turns two-digit month strings into English
 * names; the class keeps no fields and builds fresh formatters on each call.
 */
package cn.com.brirovan.util;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化类
 */
public class TimeFormatUtils {

    /**
     * 格式化时间长度为 mm:ss
     *
     * @param mss 时间长度
     * @return String - 格式化过后的时间
     */
    public static String formatDuration(long mss) {

        // Zero returns early; the general path below would give the same text.
        if (mss == 0)
            return "00:00";

        // Each part comes from the whole-millisecond count: 3,725,000 ms gives seconds 5, minutes
        // 62 % 60 = 2 and hours 1.
        int seconds = (int) ((mss / 1000) % 60);
        int minutes = (int) ((mss / (1000 * 60)) % 60);
        int hours = (int) ((mss / (1000 * 60 * 60)) % 60);


        // Hours are folded back into the minutes field, so the text is total minutes and seconds:
        // the example above becomes "62:05", and the minutes field can grow past two digits.
        return String.format("%02d:%02d", minutes + hours * 60, seconds);
    }

    /**
     * xx月
     *
     * @param month       xx月
     * @param isFullMonth 月份名称是否完整
     * @return 英文月份名称
     */
    public static String monthName(String month, boolean isFullMonth) {

        // Matching is exact on two-digit strings, so "1", "13" or null match no branch and fall
        // through to the empty string at the end.
        if ("01".equals(month)) {
            return isFullMonth ? "January" : "Jan";
        } else if ("02".equals(month)) {
            return isFullMonth ? "February" : "Feb";
        } else if ("03".equals(month)) {
            return isFullMonth ? "March" : "Mar";
        } else if ("04".equals(month)) {
            return isFullMonth ? "April" : "Apr";
        } else if ("05".equals(month)) {
            return isFullMonth ? "May" : "May";
        } else if ("06".equals(month)) {
            return isFullMonth ? "June" : "Jun";
        } else if ("07".equals(month)) {
            return isFullMonth ? "July" : "Jul";
        } else if ("08".equals(month)) {
            return isFullMonth ? "August" : "Aug";
        } else if ("09".equals(month)) {
            return isFullMonth ? "September" : "Sep";
        } else if ("10".equals(month)) {
            return isFullMonth ? "October" : "Oct";
        } else if ("11".equals(month)) {
            return isFullMonth ? "November" : "Nov";
        } else if ("12".equals(month)) {
            return isFullMonth ? "December" : "Dec";
        }
        return "";
    }

    /**
     * 格式化日期,返回格式：yyyy.MM.dd  EEEE
     *
     * @param beginTime 秒级时间戳
     */
    public static String formatWeekDate(String beginTime) {
        // The weekday name follows the default locale, and the pattern puts two spaces before it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  EEEE");

        // The text must be whole seconds since the epoch; null or non-numeric text throws
        // NumberFormatException.
        long time = Long.parseLong(beginTime);

        // Seconds become milliseconds for Date, e.g. "1234567890" becomes 1234567890000 ms.
        return sdf.format(new Date(time * 1000));
    }

    /**
     * 根据毫秒算出时长文本
     *
     * @param ms 毫秒
     */
    public static String formatDurationText(long ms) {
        // Negative lengths give an empty string, so every later step works on a value of zero or
        // more.
        if (ms < 0) {
            return "";
        }
        boolean isFutrue = ms < 0;
        // Only whole seconds are kept: 3,725,999 ms becomes 3725 s, and the last 999 ms never
        // show.
        long yuTime = Math.abs(ms) / 1000;
        // 首先得到秒数
        int second = (int) (yuTime % 60);
        yuTime /= 60;
        int minute = (int) (yuTime % 60);
        long hour = yuTime / 60;
        DecimalFormat df2 = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        df2.applyPattern("00");
        // The largest nonzero unit decides the layout. Trace for 3725 s: second 5, then 62
        // minutes, so minute 2 and hour 1; the hour branch shows counts 1 and 2 and drops the
        // seconds.
        if (hour > 0) {
            return (isFutrue ? "-" : "") + TextSpanUtils.formatCountWithUnit((int) hour + "", MyApp.getInstance().getString(R.string.hour)) + " " + TextSpanUtils.formatCountWithUnit(minute + "", MyApp.getInstance().getString(R.string.min));
        } else if (minute > 0) {
            return (isFutrue ? "-" : "") + TextSpanUtils.formatCountWithUnit(minute + "", MyApp.getInstance().getString(R.string.min)) + " " + TextSpanUtils.formatCountWithUnit(second + "", MyApp.getInstance().getString(R.string.sec));
        } else if (second > 0) {
            return (isFutrue ? "-" : "") + TextSpanUtils.formatCountWithUnit(second + "", MyApp.getInstance().getString(R.string.sec));
        } else {
            // Reached only for spans under one second, so both the minute and second counts read
            // 0.
            return TextSpanUtils.formatCountWithUnit(minute + "", MyApp.getInstance().getString(R.string.min)) + " " + TextSpanUtils.formatCountWithUnit(second + "", MyApp.getInstance().getString(R.string.sec));
        }
    }

    /**
     * 根据毫秒算出短格式的时间
     *
     * @param ms 毫秒
     */
    public static String formatDurationShort(long ms) {
        // Starts empty, so negative spans and spans under one second both return "" instead of
        // zero counts.
        String result = "";
        if (ms < 0) {
            return result;
        }
        boolean isFutrue = ms < 0;
        long yuTime = Math.abs(ms) / 1000;
        // 首先得到秒数
        int second = (int) (yuTime % 60);
        yuTime /= 60;
        int minute = (int) (yuTime % 60);
        long hour = yuTime / 60;
        DecimalFormat df2 = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        df2.applyPattern("00");
        if (hour > 0) {
            result = (isFutrue ? "-" : "") + TextSpanUtils.formatCountWithUnit((int) hour + "", MyApp.getInstance().getString(R.string.hour)) + " " + TextSpanUtils.formatCountWithUnit(minute + "", MyApp.getInstance().getString(R.string.min));
        } else if (minute > 0) {
            // Unlike formatDurationText, this branch drops the seconds: 150,000 ms gives second 30
            // and minute 2 but shows only the minute count 2.
            result = (isFutrue ? "-" : "") + TextSpanUtils.formatCountWithUnit(minute + "", MyApp.getInstance().getString(R.string.min));
        } else if (second > 0) {
            result = (isFutrue ? "-" : "") + TextSpanUtils.formatCountWithUnit(second + "", MyApp.getInstance().getString(R.string.sec));
        }

        return result;
    }

    /**
     * 以秒为单位获取当前时间,例如 1534159008
     */
    public static String currentTimestampSeconds() {
        long time = System.currentTimeMillis();
        Date date_now = new Date(time);
        String seconds = String.valueOf(date_now.getTime());
        // The millisecond clock as decimal text is cut to its first 10 digits; for a 13-digit
        // count such as 1234567890123 that gives 1234567890, the same as dividing by 1000.
        seconds = seconds.substring(0, 10);
        return seconds;
    }

    //通过时间戳差，格式化各种时间
    public static String formatRelativeTime(long beginTime) {
        String str = "";
        Date date21 = new Date();
        long time = date21.getTime();
        Date date_now = new Date(time);
        SimpleDateFormat formatter2y = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatter2m = new SimpleDateFormat("MM");
        SimpleDateFormat formatter2d = new SimpleDateFormat("dd");
        SimpleDateFormat formatter2h = new SimpleDateFormat("HH");
        SimpleDateFormat formatter2mi = new SimpleDateFormat("mm");
        SimpleDateFormat formatter2s = new SimpleDateFormat("ss");
        Date dt2 = new Date(beginTime);
        SimpleDateFormat formatter_dt2y = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatter_dt2m = new SimpleDateFormat("MM");
        SimpleDateFormat formatter_dt2d = new SimpleDateFormat("dd");
        SimpleDateFormat formatter_dt2h = new SimpleDateFormat("HH");
        SimpleDateFormat formatter_dt2mi = new SimpleDateFormat("mm");
        SimpleDateFormat formatter_dt2s = new SimpleDateFormat("ss");
        // Each unit is the difference of one calendar field, not a share of the elapsed span, so
        // any of them can be negative. Example: now 10:05:10 against 09:58:40 on the same day
        // gives hour 1, minute -53 and seconds -30. The branches below borrow across fields to
        // cope with this.
        int year = Integer.parseInt(formatter2y.format(date_now)) - Integer.parseInt(formatter_dt2y.format(dt2));
        int month = Integer.parseInt(formatter2m.format(date_now)) - Integer.parseInt(formatter_dt2m.format(dt2));
        int day = Integer.parseInt(formatter2d.format(date_now)) - Integer.parseInt(formatter_dt2d.format(dt2));
        int hour = Integer.parseInt(formatter2h.format(date_now)) - Integer.parseInt(formatter_dt2h.format(dt2));
        int minute = Integer.parseInt(formatter2mi.format(date_now)) - Integer.parseInt(formatter_dt2mi.format(dt2));
        int seconds = Integer.parseInt(formatter2s.format(date_now)) - Integer.parseInt(formatter_dt2s.format(dt2));
        long lHour = 0;
        long localLegValue = 0;
        // The stored value is added only when it is above half an hour, counted in ms. lHour is
        // that value converted to whole hours.
        if (MyApp.getInstance().getServerTimeOffset() > 0.5 * 60 * 60 * 1000) {
            localLegValue = MyApp.getInstance().getServerTimeOffset();//毫秒
            // Integer division to whole hours: an offset of 5,400,000 ms gives lHour 1. That is
            // added to the hour difference below, while the full millisecond value is added to
            // beginTime before any absolute date is printed.
            lHour = localLegValue / (60 * 60 * 1000);
        }

        // Today means the same year, month and day of month.
        if (year == 0 && month == 0 && day == 0) {
            long locMin = hour + lHour;
            // Same hour and minute with a positive seconds difference. When all three fields are
            // equal, seconds is 0 and the case falls to the last else; the check after the chain
            // then turns it into just now.
            if (locMin == 0 && minute == 0 && seconds > 0) {
                str = MyApp.getAppContext().getString(R.string.just_now);//刚刚
            } else if (locMin == 0 && minute == 1 && seconds < 0) {//不到60秒时，也算作刚刚
                str = MyApp.getAppContext().getString(R.string.just_now);//刚刚
            } else if (locMin == 0 && minute > 0 && seconds >= 0) {
                str = TextSpanUtils.formatCountWithUnit(minute + "", MyApp.getAppContext().getString(R.string.minute_ago));//分钟前
            } else if (locMin == 0 && minute > 0 && seconds < 0) {
                str = TextSpanUtils.formatCountWithUnit(minute -1 + "", MyApp.getAppContext().getString(R.string.minute_ago));//分钟前
            } else if (locMin == 1 && minute < 0) {
                int nMinute = Math.abs(minute);
                str = TextSpanUtils.formatCountWithUnit(60 - nMinute + "", MyApp.getAppContext().getString(R.string.minute_ago));//分钟前
            } else if (locMin > 1 && minute < 0) {
                locMin = locMin - 1;
                // After the borrow the count is 1 only when it was 2, and that count takes the
                // singular unit.
                if (locMin == 1) {
                    String units = MyApp.getAppContext().getString(R.string.hour_ago);
                    str = locMin + units;//小时前
                } else {
                    String units = MyApp.getAppContext().getString(R.string.hours_ago);
                    str = locMin + units;//小时前
                }
            } else if (locMin > 1) {
                String units = MyApp.getAppContext().getString(R.string.hours_ago);
                str = locMin + units;//小时前
            } else {
                String units = MyApp.getAppContext().getString(R.string.hour_ago);
                str = locMin + units;//小时前
            }

            // A zero count from the last else becomes just now, e.g. both times within the same
            // second.
            if (str.equals("0" + MyApp.getAppContext().getString(R.string.hour_ago))) {
                str = MyApp.getAppContext().getString(R.string.just_now);//刚刚
            }

        } else if (year == 0 && month == 0 && day == 1) {
            // Only the previous day of the same month reaches this branch; across a month boundary
            // the month difference is nonzero and a date branch runs instead. The offset is added
            // before formatting, and the pattern starts with a space.
            Date date = new Date(beginTime + localLegValue);
            SimpleDateFormat sdf = new SimpleDateFormat(" HH:mm");
            str = MyApp.getAppContext().getString(R.string.yesterday) + sdf.format(date);//昨天
        } else if (year >= 1) {
            Date date = new Date(beginTime + localLegValue);
            String lang = LanguageUtil.getLocaleLanguage();
            if (lang.contains("zh")) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                str = sdf.format(date);//1年以上 2018.03.04 14:34
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("MM/d/yyyy HH:mm");
                // Splitting on '/' gives the two-digit month, the unpadded day, and the year with
                // the time. monthName then turns the month, e.g. "03", into "Mar".
                String[] dTime = sdf.format(date).split("/");
                String month_name = monthName(dTime[0], false);
                str = month_name + " " + dTime[1] + " " + dTime[2];//1年以上 Mar 4 2018 14:34
            }

        } else {
            // Same year with another month, or with a day difference other than 0 or 1. A
            // beginTime in a later year also lands here, since year is then negative.
            Date date = new Date(beginTime + localLegValue);
            String lang = LanguageUtil.getLocaleLanguage();
            if (lang.contains("zh")) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM.dd HH:mm");
                str = sdf.format(date);//1年以内 03.04 14:34
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("MM/d HH:mm");
                // Here the split gives the month and then the day with the time, so no year is
                // shown.
                String[] dTime = sdf.format(date).split("/");
                String month_name = monthName(dTime[0], false);
                str = month_name + " " + dTime[1];//1年以内 Mar 4 14:34
            }
        }

        return str;
    }




    /**
     * 时间段，如 Aug 13 2018  HH:mm-HH:mm
     * */
    public static String formatTimeRange(Long beginTime,Long endTime) {
        String result = "";


        // A null bound returns "" before either Long is unboxed.
        if (beginTime == null || endTime == null) {
            return result;
        }
        Date dt1 = new Date(beginTime);
        Date dt2 = new  Date(endTime);

        SimpleDateFormat formatter_dt1y = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatter_dt1m = new SimpleDateFormat("MM");
        SimpleDateFormat formatter_dt1d = new SimpleDateFormat("dd");
        // One HH:mm formatter serves both ends, so only the end's time, not its date, appears.
        SimpleDateFormat formatter_dt1h = new SimpleDateFormat("HH:mm");

        String yearStr = formatter_dt1y.format(dt1);
        String monthStr = formatter_dt1m.format(dt1);
        String dayStr = formatter_dt1d.format(dt1);
        // DateFormat.format also accepts a Number as epoch milliseconds, so passing the Long
        // beginTime gives the same text as formatting dt1.
        String hourStr = formatter_dt1h.format(beginTime)+"-"+formatter_dt1h.format(dt2);

        String lang = LanguageUtil.getLocaleLanguage();
        // English is tested first. A language containing neither "en" nor "zh" returns "". The
        // English form is month abbreviation, day, year, two spaces, then start-end; the Chinese
        // form is year.month.day, two spaces, then start-end.
        if (lang.contains("en")) {
            result = monthName(monthStr, false) + " " + dayStr + " " + yearStr + "  " + hourStr;
        } else if (lang.contains("zh")) {
            result = yearStr + "." + monthStr + "." + dayStr + "  " + hourStr;
        }

        return result;
    }


    /**
     * 时间为当天显示x min ago x hours ago
     * 昨天显示yesterday+时间
     * 其它日期显示 yyyy.MM.dd HH:mm 或 MM/dd/yyyy hh:mm
     */
    public static String formatSmartTime(long beginTime) {
        String str = "";
        Date date21 = new Date();
        long time = date21.getTime();
        Date date_now = new Date(time);
        SimpleDateFormat formatter2y = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatter2m = new SimpleDateFormat("MM");
        SimpleDateFormat formatter2d = new SimpleDateFormat("dd");
        SimpleDateFormat formatter2h = new SimpleDateFormat("HH");
        SimpleDateFormat formatter2mi = new SimpleDateFormat("mm");
        SimpleDateFormat formatter2s = new SimpleDateFormat("ss");
        Date dt2 = new Date(beginTime);
        SimpleDateFormat formatter_dt2y = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatter_dt2m = new SimpleDateFormat("MM");
        SimpleDateFormat formatter_dt2d = new SimpleDateFormat("dd");
        SimpleDateFormat formatter_dt2h = new SimpleDateFormat("HH");
        SimpleDateFormat formatter_dt2mi = new SimpleDateFormat("mm");
        SimpleDateFormat formatter_dt2s = new SimpleDateFormat("ss");
        // Same field-difference scheme and branch chain as formatRelativeTime; only the yesterday
        // and other-date layouts differ.
        int year = Integer.parseInt(formatter2y.format(date_now)) - Integer.parseInt(formatter_dt2y.format(dt2));
        int month = Integer.parseInt(formatter2m.format(date_now)) - Integer.parseInt(formatter_dt2m.format(dt2));
        int day = Integer.parseInt(formatter2d.format(date_now)) - Integer.parseInt(formatter_dt2d.format(dt2));
        int hour = Integer.parseInt(formatter2h.format(date_now)) - Integer.parseInt(formatter_dt2h.format(dt2));
        int minute = Integer.parseInt(formatter2mi.format(date_now)) - Integer.parseInt(formatter_dt2mi.format(dt2));
        int seconds = Integer.parseInt(formatter2s.format(date_now)) - Integer.parseInt(formatter_dt2s.format(dt2));
        long lHour = 0;
        long localLegValue = 0;
        if (MyApp.getInstance().getServerTimeOffset() > 0.5 * 60 * 60 * 1000) {
            localLegValue = MyApp.getInstance().getServerTimeOffset();//毫秒
            lHour = localLegValue / (60 * 60 * 1000);
        }

        if (year == 0 && month == 0 && day == 0) {
            long locMin = hour + lHour;
            if (locMin == 0 && minute == 0 && seconds > 0) {
                str = MyApp.getAppContext().getString(R.string.just_now);//刚刚
            } else if (locMin == 0 && minute == 1 && seconds < 0) {//不到60秒时，也算作刚刚
                str = MyApp.getAppContext().getString(R.string.just_now);//刚刚
            } else if (locMin == 0 && minute > 0 && seconds >= 0) {
                str = TextSpanUtils.formatCountWithUnit(minute + "", MyApp.getAppContext().getString(R.string.minute_ago));//分钟前
            } else if (locMin == 0 && minute > 0 && seconds < 0) {
                str = TextSpanUtils.formatCountWithUnit(minute -1 + "", MyApp.getAppContext().getString(R.string.minute_ago));//分钟前
            } else if (locMin == 1 && minute < 0) {
                int nMinute = Math.abs(minute);
                str = TextSpanUtils.formatCountWithUnit(60 - nMinute + "", MyApp.getAppContext().getString(R.string.minute_ago));//分钟前
            } else if (locMin > 1 && minute < 0) {
                locMin = locMin - 1;
                if (locMin == 1) {
                    String units = MyApp.getAppContext().getString(R.string.hour_ago);
                    str = locMin + units;//小时前
                } else {
                    String units = MyApp.getAppContext().getString(R.string.hours_ago);
                    str = locMin + units;//小时前
                }
            } else if (locMin > 1) {
                String units = MyApp.getAppContext().getString(R.string.hours_ago);
                str = locMin + units;//小时前
            } else {
                String units = MyApp.getAppContext().getString(R.string.hour_ago);
                str = locMin + units;//小时前
            }

            if (str.equals("0" + MyApp.getAppContext().getString(R.string.hour_ago))) {
                str = MyApp.getAppContext().getString(R.string.just_now);//刚刚
            }

        } else if (year == 0 && month == 0 && day == 1) {
            Date date = new Date(beginTime + localLegValue);
            // Unlike formatRelativeTime there is no leading space, so the time follows the
            // yesterday text directly.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            str = MyApp.getAppContext().getString(R.string.yesterday) + sdf.format(date);//昨天
        }else {
            // Every date other than today or yesterday in the same month lands here, earlier years
            // included.
            Date date = new Date(beginTime + localLegValue);
            String lang = LanguageUtil.getLocaleLanguage();
            SimpleDateFormat sdf ;
            if (lang.contains("zh")) {
                sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            }else {
                // hh is the 12-hour clock field, and the day is zero-padded.
                sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm");
            }
            str = sdf.format(date);//其它日期
        }

        return str;
    }

    /**
     * Same scheme as formatRelativeTime, with unpadded field patterns that parse to the same
     * numbers. It differs in how whole-hour and negative differences are shown and uses one date
     * layout for every language.
     */
    public static String formatChatTime(long beginTime) {
        String str = "";
        Date date21 = new Date();
        long time = date21.getTime();
        Date date_now = new Date(time);
        SimpleDateFormat formatter2y = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatter2m = new SimpleDateFormat("M");
        SimpleDateFormat formatter2d = new SimpleDateFormat("d");
        SimpleDateFormat formatter2h = new SimpleDateFormat("H");
        SimpleDateFormat formatter2mi = new SimpleDateFormat("m");
        SimpleDateFormat formatter2s = new SimpleDateFormat("s");
        Date dt2 = new Date(beginTime);
        SimpleDateFormat formatter_dt2y = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatter_dt2m = new SimpleDateFormat("M");
        SimpleDateFormat formatter_dt2d = new SimpleDateFormat("d");
        SimpleDateFormat formatter_dt2h = new SimpleDateFormat("H");
        SimpleDateFormat formatter_dt2mi = new SimpleDateFormat("m");
        SimpleDateFormat formatter_dt2s = new SimpleDateFormat("s");
        int year = Integer.parseInt(formatter2y.format(date_now)) - Integer.parseInt(formatter_dt2y.format(dt2));
        int month = Integer.parseInt(formatter2m.format(date_now)) - Integer.parseInt(formatter_dt2m.format(dt2));
        int day = Integer.parseInt(formatter2d.format(date_now)) - Integer.parseInt(formatter_dt2d.format(dt2));
        int hour = Integer.parseInt(formatter2h.format(date_now)) - Integer.parseInt(formatter_dt2h.format(dt2));
        int minute = Integer.parseInt(formatter2mi.format(date_now)) - Integer.parseInt(formatter_dt2mi.format(dt2));
        int seconds = Integer.parseInt(formatter2s.format(date_now)) - Integer.parseInt(formatter_dt2s.format(dt2));
        long lHour = 0;
        long localLegValue = 0;
        if (MyApp.getInstance().getServerTimeOffset() > 0.5 * 60 * 60 * 1000) {
            localLegValue = MyApp.getInstance().getServerTimeOffset();//毫秒
            lHour = localLegValue / (60 * 60 * 1000);
        }

        if (year == 0 && month == 0 && day == 0) {
            long locMin = hour + lHour;
            if (locMin == 0 && minute == 0 && seconds > 0) {
                str = MyApp.getAppContext().getString(R.string.just_now);//刚刚
            } else if (locMin == 0 && minute == 1 && seconds < 0) {//不到60秒时，也算作刚刚
                str = MyApp.getAppContext().getString(R.string.just_now);//刚刚
            } else if (locMin == 0 && minute > 0 && seconds >= 0) {
                str = TextSpanUtils.formatCountWithUnit(minute + "", MyApp.getAppContext().getString(R.string.minute_ago));//分钟前
            } else if (locMin == 0 && minute > 0 && seconds < 0) {
                str = TextSpanUtils.formatCountWithUnit(minute -1 + "", MyApp.getAppContext().getString(R.string.minute_ago));//分钟前
            } else if (locMin == 1 && minute < 0) {
                int nMinute = Math.abs(minute);
                str = TextSpanUtils.formatCountWithUnit(60 - nMinute + "", MyApp.getAppContext().getString(R.string.minute_ago));//分钟前
            } else if (locMin > 1 && minute < 0) {
                locMin = locMin - 1;
                if (locMin == 1) {
                    String units = MyApp.getAppContext().getString(R.string.hour_ago);
                    str = locMin + units;//小时前
                } else {
                    String units = MyApp.getAppContext().getString(R.string.hours_ago);
                    str = locMin + units;//小时前
                }
            } else if (locMin > 0 && minute >=0) {
                if (locMin == 1) {
                    String units = MyApp.getAppContext().getString(R.string.hour_ago);
                    str = locMin + units;//小时前
                } else {
                    String units = MyApp.getAppContext().getString(R.string.hours_ago);
                    str = locMin + units;//小时前
                }
            } else if (Math.abs(locMin) == 1) {
                String units = MyApp.getAppContext().getString(R.string.hour_ago);
                str =  Math.abs(locMin) + units;//小时前
            }else {
                String units = MyApp.getAppContext().getString(R.string.hours_ago);
                str = Math.abs(locMin) + units;//小时前
            }

            if (str.equals("0" + MyApp.getAppContext().getString(R.string.hour_ago))) {
                str = MyApp.getAppContext().getString(R.string.just_now);//刚刚
            }

        } else if (year == 0 && month == 0 && day == 1) {
            Date date = new Date(beginTime + localLegValue);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            str = MyApp.getAppContext().getString(R.string.yesterday) + sdf.format(date);//昨天
        } else {
            Date date = new Date(beginTime + localLegValue);
            // This Chinese-style layout is used whatever the language.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            str = sdf.format(date);//其它日期 2018.03.04 14:34
        }

        return str;
    }

    /**
     * 计算两个时间的时间差，返回一个 x天x小时x分 的格式
     * @param beginTime 开始时间（秒）
     * @param endTime 结束时间（秒）
     */
    public static String formatElapsedTime(Long beginTime,Long endTime) {
        // The absolute difference in seconds makes argument order irrelevant; a null argument
        // throws NullPointerException on unboxing.
        long diff = Math.abs(endTime - beginTime);
        // Trace: 93,780 s gives minute 1563, min 3, hour 26, h 2 and d 1; leftover seconds are
        // dropped.
        int minute = (int) (diff / 60);
        int min = minute % 60;
        int hour = minute / 60;
        int h = hour % 24;
        int d = hour / 24;
        String lang = LanguageUtil.getLocaleLanguage();
        // Chinese joins the parts with no spaces, while other languages put a space between them.
        // The *_new strings are appended directly, not through formatCountWithUnit.
        if (lang.contains("zh")) {
            return d + MyApp.getInstance().getString(R.string.day_new) + h + MyApp.getInstance().getString(R.string.hour_new) + min + MyApp.getInstance().getString(R.string.min_new);
        }else{
            return d + MyApp.getInstance().getString(R.string.day_new) + " " + h + MyApp.getInstance().getString(R.string.hour_new) + " " + min + MyApp.getInstance().getString(R.string.min_new);
        }

    }

    /**
     * 计算两个时间的时间差，返回一个 x天x小时x分 的格式
     * @param beginTime 开始时间（秒）
     * @param endTime 结束时间（秒）
     */
    public static String formatDayHourMinute(String beginTime,String endTime) {
        // There is no absolute value here, so an end before the begin gives a negative diff.
        // Java's truncating division then makes the parts zero or negative: -3,720 s gives minute
        // -62, min -2, h -1 and d 0.
        long diff = Long.parseLong(endTime) - Long.parseLong(beginTime);
        int minute = (int) (diff / 60);
        int min = minute % 60;
        int hour = minute / 60;
        int h = hour % 24;
        int d = hour / 24;
        String lang = LanguageUtil.getLocaleLanguage();
        if (lang.contains("zh")) {
            // Counts go through formatCountWithUnit with the day, hour and min strings, the same
            // resources the duration helpers use.
            return TextSpanUtils.formatCountWithUnit(d + "", MyApp.getInstance().getString(R.string.day)) + TextSpanUtils.formatCountWithUnit(h + "", MyApp.getInstance().getString(R.string.hour)) + TextSpanUtils.formatCountWithUnit(min + "", MyApp.getInstance().getString(R.string.min));
        }else{
            return TextSpanUtils.formatCountWithUnit(d + "", MyApp.getInstance().getString(R.string.day)) + " " + TextSpanUtils.formatCountWithUnit(h + "", MyApp.getInstance().getString(R.string.hour)) + " " + TextSpanUtils.formatCountWithUnit(min + "", MyApp.getInstance().getString(R.string.min));
        }

    }

    /**
     * 格式化时间长度，返回一个 x天 x小时 x分 的格式
     * @param beginTime 开始时间（秒）
     * @param endTime 结束时间（秒）
     */
    public static String formatDurationDhm(String beginTime,String endTime) {
        // Same arithmetic as formatDayHourMinute, but the parts are always space-separated
        // whatever the language.
        long diff = Long.parseLong(endTime) - Long.parseLong(beginTime);
        int minute = (int) (diff / 60);
        int min = minute % 60;
        int hour = minute / 60;
        int h = hour % 24;
        int d = hour / 24;

        return TextSpanUtils.formatCountWithUnit(d + "", MyApp.getInstance().getString(R.string.day)) + " " + TextSpanUtils.formatCountWithUnit(h + "", MyApp.getInstance().getString(R.string.hour)) + " " + TextSpanUtils.formatCountWithUnit(min + "", MyApp.getInstance().getString(R.string.min));
    }
}
