/*
 * Renders a View into a Bitmap and draws text, icons or both onto images. The drawing methods draw
 * onto new or copied bitmaps and leave the input bitmap untouched. Two overlay methods first
 * rescale the base image by the ratio of DensityUtil2.getScreenWidth to the image width, so they
 * need an Activity as the Context. The others keep the image size or scale it to fixed targets.
 * Text sizes and margins are converted from dp or sp through the display density, so placement
 * differs from device to device. Only createTextBitmapFromResource calls another method here
 * (scaleBitmap), and no state is shared.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import cn.com.brirovan.MyApp;

/**
 * 图片添加水印
 */

public class WatermarkUtils {

    /**
     * view转bitmap
     * @param findViewById
     * @return
     */
    public static Bitmap viewToBitmap(View findViewById) {
        // UNSPECIFIED on both axes lets the view report its natural size with no parent limit, and
        // the layout call then gives it exactly that size, so even a view never attached to a
        // window can be drawn.
        findViewById.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        findViewById.layout(0, 0, findViewById.getMeasuredWidth(),
                findViewById.getMeasuredHeight());
        Bitmap bitmap;

        // After layout, getWidth/getHeight normally match the measured size, so the measured
        // branch is only a fallback; a zero in either dimension returns null because a bitmap
        // cannot be created with zero size.
        if (findViewById.getWidth() > 0 && findViewById.getHeight() > 0) {
            // RGB_565 has no alpha channel, so transparent parts of the view do not stay
            // transparent in the result.
            bitmap = Bitmap.createBitmap(findViewById.getWidth(), findViewById.getHeight(),
                    Bitmap.Config.RGB_565);
        } else if (findViewById.getMeasuredWidth() > 0 && findViewById.getMeasuredHeight() > 0) {
            bitmap = Bitmap.createBitmap(findViewById.getMeasuredWidth(),
                    findViewById.getMeasuredHeight(), Bitmap.Config.RGB_565);
        } else {
            bitmap = null;
        }
        //view没有尺寸时无法绘制
        if (bitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        findViewById.draw(canvas);
        return bitmap;
    }

    /**
     * 图片上添加水印和文字
     *
     * @param bitmap              底图
     * @param watermarkBitmap     水印图
     * @param str                 文字内容
     * @return
     */
    public static Bitmap addBottomRightWatermark(Context context, Bitmap bitmap, Bitmap watermarkBitmap,String str) {
        // Only a null base image is handled; watermarkBitmap and str must not be null, and context
        // must be an Activity or the cast below throws.
        if (bitmap == null) {
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        //水印图片的宽
        int bw = watermarkBitmap.getWidth();
        //水印图片的高
        int bh = watermarkBitmap.getHeight();

        // Example: if DensityUtil2.getScreenWidth returns 720 for a 1440x960 image, the ratio is
        // 0.5 and b2 becomes 720x480, keeping the aspect ratio.
        float ratio = DensityUtil2.getScreenWidth((Activity) context) / (float)w;
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap b2 = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

        int nw = b2.getWidth();
        int nh = b2.getHeight();
        Bitmap nb = Bitmap.createBitmap(nw, nh, Bitmap.Config.RGB_565);

        //底图
        Canvas canvas = new Canvas(nb);
        canvas.drawBitmap(b2, 0, 0, null);

        float scale = context.getResources().getDisplayMetrics().density;
        // At density 2.0 the text is 36 px tall; the same size is used for both text layers so
        // their bounds match.
        int textSize = (int) (18 * scale);

        //文字大小
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(Color.BLACK);
        paint2.setTextSize(textSize);
        paint2.setDither(true); //获取跟清晰的图像采样
        paint2.setFilterBitmap(true);//过滤一些
        Rect bounds2 = new Rect();
        paint2.getTextBounds(str, 0, str.length(), bounds2);
        // The extra 30 px keeps the text's right end short of the image edge; the text starts
        // textLength in from the right edge.
        float textLength = bounds2.width() + 30;

        //缩放后图片宽高
        int width = nw;
        int height = nh;
        //距离右下角的偏移距离
        int dipValue = 13;
        int dy = DensityUtil2.dip2px(context, dipValue);
        // The black copy is drawn first, and the white copy goes 2 px left and 4 px higher, so the
        // black shows through as a drop shadow below and to the right.
        canvas.drawText(str, width - textLength, height - dy - 3, paint2);

        //绘制投影文字
        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3.setColor(Color.WHITE);
        paint3.setTextSize(textSize);
        paint3.setDither(true); //获取跟清晰的图像采样
        paint3.setFilterBitmap(true);//过滤一些
        paint3.getTextBounds(str, 0, str.length(), bounds2);
        canvas.drawText(str, width - textLength - 2, height - dy - 7, paint3);

        // The icon sits left of the text. With width 720, text bounds 100 and a 40 px icon, x =
        // 720 - 180 = 540, so the icon ends at 580, 10 px before the black text at 590.
        canvas.drawBitmap(watermarkBitmap, width - (bw + bounds2.width() + 40), height - (bh + DensityUtil2.dip2px(context, 10)), null);
        // 保存此起的图像canvas（这里主要就是保存的之前画上去的图像和绘制一些的信息）
        canvas.save();
        // 恢复图像
        canvas.restore();
        return nb;
    }

    /**
     * 图片中间底部加水印
     *
     * @param bitmap
     * @param waterBitmap
     * @param style 1：右下角，2：底部居中，3：垂直居中
     * @return
     */
    public static Bitmap addPositionedWatermark(Context context, Bitmap bitmap, Bitmap waterBitmap,String str, int style) {
        // As in addBottomRightWatermark, waterBitmap and str must not be null and context must be
        // an Activity. A style other than 1, 2 or 3 draws only the scaled base image.
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        //水印图片的宽
        int bw = waterBitmap.getWidth();
        //水印图片的高
        int bh = waterBitmap.getHeight();

        //按屏幕宽度缩放图片
        float ratio = DensityUtil2.getScreenWidth((Activity) context) / (float) w;

        Matrix matrix = new Matrix();
        matrix.setScale(ratio, ratio); //x, y按同一比例缩放
        // b2 only supplies the scaled width and height; the original is drawn onto the new layer
        // through the same matrix, which gives the same scaled picture.
        Bitmap b2 = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        int nw = b2.getWidth();
        int nh = b2.getHeight();

        //新图层。
        Bitmap nb = Bitmap.createBitmap(nw, nh, Bitmap.Config.RGB_565);
        //根据新图层获取画布
        Canvas canvas = new Canvas(nb);
        //设置图片在画布上的位置。
        canvas.drawBitmap(bitmap, matrix, null);
        //获取文字宽高
        Rect stringRect2 = new Rect();
        //定义绘制文字的画笔对象
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(Color.WHITE);
        int dipValue = 12;
        paint2.setTextSize(DensityUtil2.sp2px(context, dipValue));
        paint2.setDither(true); //获取跟清晰的图像采样
        paint2.setFilterBitmap(true);//过滤一些
        // The shadow has a 3 px blur, is shifted 6 px down and is black at about 25% opacity
        // (alpha 0x40), so the white text stays readable on light images.
        paint2.setShadowLayer(3, 0, 6, Color.parseColor("#40000000"));
        Paint.FontMetrics metrics = paint2.getFontMetrics();
        // Worked example: top -30 and bottom 8 give height 38 and baseline 19 - 8 = 11. Drawing at
        // y = nh/2 + 11 then spans nh/2 - 19 to nh/2 + 19, which centers the text on the middle
        // line.
        float height = metrics.bottom - metrics.top;
        //baseLine为字体所在行作为一行的基准值
        float baseline = height / 2 - metrics.bottom;
        //判断图片宽度和文字宽度
        paint2.getTextBounds(str, 0, str.length(), stringRect2);
        float textWidth = stringRect2.width();
        float textX = 0;
        //如果文字宽度超过列表图片，则裁剪文字。
        //距离底部距离和距离左侧距离。
        int disBottom = DensityUtil2.dip2px(context, dipValue);
        int disLeft = disBottom;
        int disRight = disBottom;
        // The icon's bottom edge sits disBottom above the image bottom, and the text baseline is
        // raised by baseline plus disBottom to line up beside it.
        float bitmapY = nh - bh - disBottom;
        float textY = nh - baseline - disBottom;

        // The row needs a margin on each side, the icon, a 6 px gap and the text; if it is wider
        // than the image, the text is cut down before drawing.
        if (2 * disLeft + 6 + textWidth + bw > nw) {
            String start = "";
            // Prefixes are tried from one character shorter down to one character, keeping 2 px of
            // extra slack; the first that fits wins, and if none fits the one-character prefix
            // from the last pass is used.
            for (int i = str.length() - 1; i > 0; i--) {
                start = str.substring(0, i);
                Rect rect = new Rect();
                paint2.getTextBounds(start, 0, start.length(), rect);
                if (rect.width() + 2 * disLeft + 6 + bw + 2 <= nw) {
                    break;
                }
            }
            // Cut text fills the row from the left margin, so styles 1 and 2 draw the same thing;
            // style 3 only moves the row to the vertical middle.
            switch (style) {
                case 1:
                    canvas.drawBitmap(waterBitmap, disLeft, bitmapY, null);
                    canvas.drawText(start, disLeft + bw + 6, textY, paint2);
                    break;
                case 2:
                    canvas.drawBitmap(waterBitmap, disLeft, bitmapY, null);
                    canvas.drawText(start, disLeft + bw + 6, textY, paint2);
                    break;
                case 3:
                    //竖居中，具体实现方型：图片放在左边，文字放到右，文字垂直居中。

                    canvas.drawBitmap(waterBitmap, disLeft, (nh - (bh - 11)) / 2f, null);
                    canvas.drawText(start, disLeft + bw + 6, nh / (float) 2 + baseline, paint2);
                    break;
            }
        }else{
            switch (style) {
                case 1:
                    // Style 1 right-aligns the row. With nw 720, textWidth 100, bw 40 and disRight
                    // 24, the text starts at 596 and the icon at 720 - 170 = 550, ending 6 px
                    // before the text.
                    textX = nw - textWidth - disRight;
                    canvas.drawText(str, textX, textY, paint2);
                    textX = nw - (bw + textWidth + 6 + disRight);
                    canvas.drawBitmap(waterBitmap, textX, bitmapY, null);
                    break;
                case 2:
                    // Style 2 centers the 146 px row from the same example: x = (720 - 146) / 2 =
                    // 287, and the text starts at 287 + 46 = 333.
                    textX = (nw - (bw + textWidth + 6)) / (float) 2;
                    canvas.drawBitmap(waterBitmap, textX, bitmapY, null);
                    canvas.drawText(str, textX + bw + 6, textY, paint2);
                    break;
                case 3:
                    //竖居中，具体实现方型：图片放在左边，文字放到右，文字垂直居中。
                    textX = (nw - (bw + textWidth + 6)) / (float) 2;
                    canvas.drawBitmap(waterBitmap, textX, (nh - (bh - 15)) / 2f, null);
                    canvas.drawText(str, textX + bw + 6, nh / (float) 2 + baseline, paint2);
                    break;
            }


        }

        // 保存此起的图像canvas（这里主要就是保存的之前画上去的图像和绘制一些的信息）
        canvas.save();
        // 恢复图像
        canvas.restore();
        return nb;
    }

    /**
     * 图片上添加文字
     *
     * @param bitmap
     * @param text
     * @return
     */
    public static Bitmap addTextWatermark(Context context, Bitmap bitmap, String text) {
        // The input must not be null; getConfig may return null for formats without a public
        // config, so RGB_565 is used then, and copy(..., true) gives a mutable bitmap the canvas
        // can draw on.
        float scale = context.getResources().getDisplayMetrics().density;

        //获取BitmapConfig属性，为空时使用RGB_565
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.RGB_565;
        }
        Bitmap outBitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(61, 61, 61));
        // At density 2.0 the size is 14 * 2 * 5 = 140 px.
        paint.setTextSize((int) (14 * scale * 5));
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The arithmetic is in ints, so it truncates before multiplying. A 1080x1920 image with
        // 400x100 text bounds gives x = 680 / 10 * 9 = 612 and baseline y = 2020 / 10 * 9 = 1818.
        canvas.drawText(text, (outBitmap.getWidth() - bounds.width()) / 10 * 9, (outBitmap.getHeight()
                + bounds.height()) / 10 * 9, paint);
        return outBitmap;
    }

    /**
     * scale pic
     *
     * @param bit
     * @param newwidth
     * @param newheight
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bit, double newwidth, double newheight) {
        // A null bitmap or a zero target returns the input as it is, so a null input returns null.
        if (newwidth != 0 && newheight != 0 && bit != null) {
            int initwidth = bit.getWidth();
            int initheight = bit.getHeight();

            Matrix matrix = new Matrix();

            // Each axis scales on its own, so the aspect ratio can change: 600x400 scaled to
            // 300x300 uses 0.5 across and 0.75 down.
            matrix.postScale((float) (newwidth / initwidth), (float) (newheight / initheight));

            Bitmap alterBitmap = Bitmap.createBitmap(bit, 0, 0, initwidth, initheight, matrix, true);

            bit = alterBitmap;
        }

        return bit;
    }

    /**
     * 图片上添加文字和图片
     *
     * @param bitmap
     * @param text
     * @return
     */
    public static Bitmap addTextAndImageOverlay(Context context, Bitmap bitmap, Bitmap watermarkBitmap,String text) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The output keeps the input size with no rescaling, and RGB_565 again drops any alpha.
        Bitmap nb = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        //根据原图创建新图层
        Canvas canvas = new Canvas(nb);
        //定义绘制文件的画笔。
        Paint paint = new Paint();
        //底图
        canvas.drawBitmap(bitmap, 0, 0, null);
        if(watermarkBitmap != null){
            // The watermark is flush with the bottom-right corner, with no margin.
            canvas.drawBitmap(watermarkBitmap, w - watermarkBitmap.getWidth(), h -  watermarkBitmap.getHeight(), null);
        }

        if (text != null) {
            Typeface font = Typeface.create("宋体", Typeface.BOLD);
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTypeface(font);
            textPaint.setTextSize(MyApp.dpToPx(12));
            // StaticLayout wraps the text at the image width and draws it from the canvas origin,
            // so the text starts at the top-left and grows downward line by line.
            StaticLayout layout = new StaticLayout(text, textPaint, w,
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0F, true);

            layout.draw(canvas);
        }
        // 保存此起的图像canvas（这里主要就是保存的之前画上去的图像和绘制一些的信息）
        canvas.save();
        // 恢复图像
        canvas.restore();
        return nb;
    }

    /**
     * 创建一张带文字的图片
     */
    public Bitmap createTextBitmapFromResource(Context context, int id, String text) {
        // This is an instance method, unlike the rest of the class, so it needs a WatermarkUtils
        // object. The id must name a decodable bitmap resource, since a failed decode leaves
        // bitmap null and getConfig below would throw.
        Resources resources = context.getResources();
        //获取屏幕密度
        float scale = resources.getDisplayMetrics().density;
        //decode一张bitmap。
        Bitmap bitmap = BitmapFactory.decodeResource(resources, id);
        //缩放到300dp

        int dipValue = 300;
        // Both sides go to 300 dp whatever the source shape, so at density 3.0 the image becomes
        // 900x900.
        bitmap = scaleBitmap(bitmap, dipValue * scale, dipValue * scale);

        //获取BitmapConfig属性，为空时使用RGB_565
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.RGB_565;
        }
        //拷贝一份画布。
        Bitmap outBitmap = bitmap.copy(bitmapConfig, true);
        //加载画布
        Canvas canvas = new Canvas(outBitmap);
        //配置文字画笔对象
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setTextSize((int) (18 * scale));
        paint.setDither(true); //获取跟清晰的图像采样
        paint.setFilterBitmap(true);//过滤一些
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The text is red at 18 dp, and its baseline starts 30 dp from the left and 30 dp from the
        // top, in device pixels.
        canvas.drawText(text, 30 * scale, 30 * scale, paint);
        return outBitmap;
    }

}
