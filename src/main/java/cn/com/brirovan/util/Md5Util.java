/*
 * Computes the MD5 digest of a string as 32 lowercase hex characters. It returns null for null or
 * empty input and an empty string if the digest fails.
 */
package cn.com.brirovan.util;

import android.util.Log;

import java.security.MessageDigest;

public class Md5Util {

    public static String md5Hex(String param) {
        if (param == null || param.equals("")) {
            return null;
        }

        String originString = param;
        String resultString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            StringBuilder ret = new StringBuilder();
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // it.
            byte[] temp = md.digest(originString.getBytes());
            for (int i = 0; i < temp.length; i++) {
                // Masking with 0xFF makes each byte unsigned, and values below 16 get a leading
                // zero. For example, 0x0A becomes "0a", so every byte yields two characters.
                if (Integer.toHexString(temp[i]&0xFF).length() == 1) {
                    ret.append("0");
                    ret.append(Integer.toHexString(temp[i]&0xFF));
                }else{
                    ret.append(Integer.toHexString(temp[i]&0xFF));
                }
            }
            resultString = ret.toString();
        } catch (Exception e) {
            Log.e("EncryptionUtil---->>>","md5解析异常");
            resultString = "";
        }
        return resultString;
    }
}
