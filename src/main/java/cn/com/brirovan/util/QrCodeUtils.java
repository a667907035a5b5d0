/*
 * Wraps QrCodeEncoder.encode to build square QR code bitmaps, with or without a logo bitmap passed
 * on to the encoder. init and handleShareIntent have empty bodies, so calling them has no effect.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import qrcode.QrCodeEncoder;

public class QrCodeUtils {


    private static int defaultSize = 50;

    public static void init(Context application) {
    }

    /**
     * 生成无logo二维码生成
     *
     * @param content 扫描与识别的字符串
     * @param IMG_URL 生成图片的大小
     */
    public static Bitmap createQrCode(String content,
                                      int IMG_URL) {
        // IMG_URL is passed as both width and height, and the null logo requests a plain code.
        return QrCodeEncoder.encode(content,IMG_URL,IMG_URL,null);
    }


    /**
     * 生成带logo的二维码
     *
     * @param content  扫描与识别的字符串
     * @param size     生成图片的大小
     * @param logo logo来源
     */
    public static Bitmap createQrCodeWithLogo(String content,
                                              int size, Bitmap logo) {
        return QrCodeEncoder.encode(content, size, size, logo);
    }

    public static void handleShareIntent(Intent intent, final Context context) {
    }
}
