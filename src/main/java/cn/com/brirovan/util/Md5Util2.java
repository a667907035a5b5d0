/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters. A null or empty
 * `charset1` falls back to the platform default encoding. Any failure, such as an unknown charset,
 * is printed, and the input string is returned unchanged.
 */
package cn.com.brirovan.util;

import java.security.MessageDigest;

/**
 * md5工具类
 *
 */
public class Md5Util2 {
    // 用来将字节转换成 16 进制表示的字符
    private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    public static String md5Hex(String val, String charset1) {
        MessageDigest md = null;
        // 计算失败时返回原字符串
        String c = val;
        try {
            md = MessageDigest.getInstance("MD5");
            if (charset1!=null&&!"".equals(charset1)){
                c = toHex(md.digest(val.getBytes(charset1)));
            }else {
                c = toHex(md.digest(val.getBytes()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for(byte b : bytes){
            builder.append(byteToHex(b));
        }
        return builder.toString();
    }

    private static String byteToHex(byte b) {
        // Java bytes are signed, so adding 256 maps -128 to -1 onto 128 to 255. For example, -1
        // becomes 255, which splits into 15 and 15, giving "ff".
        int value = b;
        if (value < 0) {
            value += 256;
        }
        int d1 = value / 16;
        int d2 = value % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }
}
