package cn.com.brirovan.util;

/**
 * 日志输出类（空实现）
 *
 */
public class LogUtil {

    /**
     * 空实现，不做任何处理
     */
    public static void log(String message) {
    }

    /**
     * 空实现，不做任何处理
     * @param tag 日志名称
     * @param message 日志内容
     */
    public static void logWithTag(String tag,String message) {

    }
}
