/*
 * Loads JSON files bundled in the app's assets. readLocationInfo returns the raw text of one
 * location file, and readStates picks one of three state files by an int selector and parses it
 * into AreaBean objects with fastjson. Both methods copy the asset stream in 4 KB chunks into a
 * ByteArrayOutputStream and close both streams in a finally block. Both return null if opening,
 * reading or parsing throws.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.util.Log;

import cn.com.brirovan.bean.AreaBean;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AreaUtil {

    /**
     * Returns null when the asset can't be opened or read, because the exception is only printed,
     * so callers must check for null.
     */
    public static String readLocationInfo(Context mContext){

        String info = null;
        ByteArrayOutputStream outStream = null;
        InputStream in = null;

        try {
                in = mContext.getAssets().open(
                        "locationInfomation.json");

            outStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024 * 4];
            int n = 0;
            // read returns -1 at end of stream, and only the n bytes actually read are written, so
            // a short last chunk adds no stale buffer bytes. The bytes are later decoded with the
            // platform default charset by toString().
            while ((n = in.read(buffer)) != -1) {
                outStream.write(buffer, 0, n);
            }

            // 把读取到的内容转换成字符串
            info = outStream.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (outStream != null) {
                    outStream.close();
                }

            } catch (IOException e) {
                Log.e("error", "getAreaInfo", e);
            }
        }
        return info;
    }


    public static List<AreaBean> readStates(Context mContext , int from) {

        InputStream in = null;
        ByteArrayOutputStream outStream = null;

        try {
            // from chooses the file: 0 gives the tw file, 1 the english file, and any other value
            // (for example 2 or -1) falls through to the chinese file.
            if (from ==0) {
                in = mContext.getAssets().open("tw_android.json");
            }else if (from ==1) {
                in = mContext.getAssets().open("english_android.json");
            }else {
                in = mContext.getAssets().open("chinese_android.json");
            }

            outStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024 * 4];
            int n = 0;
            while ((n = in.read(buffer)) != -1) {
                outStream.write(buffer, 0, n);
            }

            // 把读取到的内容转换成字符串
            String info = outStream.toString();
            List<AreaBean> states= JSON.parseArray(info, AreaBean.class);
            // Copies the parsed result into a new ArrayList before returning it.
            List<AreaBean> mlist = new ArrayList<>(states);
            return mlist;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (outStream != null) {
                    outStream.close();
                }

            } catch (IOException e) {
                Log.e("error", "getStates", e);
            }
        }
        // Reached only after an exception, because the success path returns inside the try block.
        // The finally block still closes the streams first.
        return null;
    }
}
