/*
 * Static regex checks for phone numbers and free text. Each pattern is anchored and needs at least
 * one character, so the whole string must match, and null or empty text fails every text check.
 */
package cn.com.brirovan.util;

import java.util.regex.Pattern;

/**
 * 输入内容校验
 */
public class InputValidator {

    /** 中文、英文字母与数字 */
    private static final Pattern INPUT = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$");
    /** 中文、英文字母、数字、空格与常用标点 */
    private static final Pattern CONTENT = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5\\s,.!?;:'\"()\\-，。！？；：、“”‘’（）]+$");
    /** 名称: 中文、英文字母、数字、空格、点与下划线 */
    private static final Pattern NAME = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5 ._·\\-]+$");
    /** 严格名称: 只允许中文与英文字母 */
    private static final Pattern STRICT_NAME = Pattern.compile("^[a-zA-Z\\u4e00-\\u9fa5]+$");

    /** 中国大陆手机号: 1 开头 11 位 */
    private static final Pattern PHONE_CN = Pattern.compile("^1\\d{10}$");
    /** 其他国家/地区: 5 到 15 位数字 */
    private static final Pattern PHONE_OTHER = Pattern.compile("^\\d{5,15}$");

    private InputValidator() {
    }

    /**
     * 手机号校验: 区号 86 (或未选) 按大陆手机号, 其他区号只要求 5 到 15 位数字.
     * allowEmpty 为 true 时空号码也算通过.
     */
    public static boolean isPhoneValid(String phone, String countryCode, boolean allowEmpty) {
        if (phone == null || phone.isEmpty()) {
            return allowEmpty;
        }
        // Only an exact "86" selects the mainland rule. "13800000000" passes as 1 plus 10 digits,
        // while a code written as "+86" falls through to the 5-to-15-digit rule.
        if (countryCode == null || countryCode.isEmpty() || "86".equals(countryCode)) {
            return PHONE_CN.matcher(phone).matches();
        }
        return PHONE_OTHER.matcher(phone).matches();
    }

    public static boolean isValidInput(String text) {
        return text != null && INPUT.matcher(text).matches();
    }

    public static boolean isValidContent(String text) {
        return text != null && CONTENT.matcher(text).matches();
    }

    /**
     * Besides the characters listed above, NAME also accepts the middle dot and the hyphen, but no
     * other punctuation.
     */
    public static boolean isValidName(String text) {
        return text != null && NAME.matcher(text).matches();
    }

    public static boolean isValidStrictName(String text) {
        return text != null && STRICT_NAME.matcher(text).matches();
    }
}
