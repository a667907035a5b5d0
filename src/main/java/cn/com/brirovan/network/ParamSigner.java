/*
 * Adds the common request fields to a parameter map and signs it. The entries are sorted by key
 * and joined as key=value& pairs, a fixed key suffix is appended, and the MD5 hex of that string
 * is stored under sign. The map passed in is changed in place and is also the return value.
 */
package cn.com.brirovan.network;

import android.text.TextUtils;
import android.util.Log;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.util.LanguageUtil;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 签名工具类
 */
public class ParamSigner {

    public static Map<String, String> signParams(Map map) {

        // Timestamp in whole seconds. The same value goes into the signed string and into the
        // final st entry, so the two always match.
        String st = (System.currentTimeMillis() / 1000) + "";
        // TreeMap orders keys in natural String order, which gives the signature a fixed order; a
        // null key in map would throw here.
        TreeMap sortMap = new TreeMap();
        StringBuilder stringBuilder= new StringBuilder();

        if(!TextUtils.isEmpty(  MyApp.getInstance().getRegion())){
            map.put("region", ""+ MyApp.getInstance().getRegion());
        }

        map.put("lang", LanguageUtil.getLocaleLanguage());
        map.put("plant", "4");  // 平台号  plant  4--->android
        map.put("st", st);
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            sortMap.put(next.getKey(), next.getValue());
        }
        Iterator<Map.Entry<String, String>> sortedIterator = sortMap.entrySet().iterator();
        while (sortedIterator.hasNext()) {
            Map.Entry<String, String> next = sortedIterator.next();

            String key = next.getKey();
            Object o = next.getValue();
            // Null or empty values and any sign entry already present are left out of the signed
            // string. For example, {a=1, b=} adds only "a=1&".
            if (o != null && ! "".equals(o) && !"sign".equals(key)){
                stringBuilder.append( key + "=" + o+ "&");

            }
            // The removal changes map while the loop walks the copy in sortMap, so the iteration
            // is not disturbed.
            if(o == null || o.equals("")){
                map.remove(key);
            }

        }


        // The appended suffix keeps this string from ever being empty, so md5 never takes its
        // null-return path from here.
        String sign = md5(stringBuilder.toString()  + "key=YOUR_SIGN_KEY");


        map.put("sign", sign);
        map.put("st", st);


        return map;
    }

    public static Map<String, String> sign(Map map) {
        return signParams(map);
    }

    /**
     * Returns null for null or empty input and "" if the digest cannot be computed; otherwise it
     * returns 32 lowercase hex characters.
     */
    public static String md5(String str) {

        if (str == null || str.equals("")) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            StringBuilder hexString = new StringBuilder();
            // getBytes uses the platform default charset, so any non-ASCII values are hashed in
            // that encoding.
            byte[] hash = md.digest(str.getBytes());
            for (byte aHash : hash) {
                // Pads a byte below 0x10 to two digits; for example, 0x0a becomes "0a" rather than
                // "a".
                if ((0xff & aHash) < 0x10) {
                    hexString.append("0" + Integer.toHexString((0xFF & aHash)));
                } else {
                    hexString.append(Integer.toHexString(0xFF & aHash));
                }
            }
            return hexString.toString();
        } catch (Exception e) {
            Log.e("EncryptionUtil---->>>", "md5解析异常");
        }
        return "";
    }
}
