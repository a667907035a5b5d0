package cn.com.brirovan.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A picture with the author's name stamped on it, built off-screen and rendered to a bitmap
 * (WatermarkUtils.viewToBitmap). The picture is scaled to the screen width; the name is white
 * with a soft shadow at {@link #setLocation location} 1 = bottom right, 2 = bottom centre,
 * 3 = centre (as in WatermarkUtils.addPositionedWatermark).
 */
public class WaterMarkView extends FrameLayout {

    private final ImageView imageView;
    private final TextView textView;
    private int location = 1;

    public WaterMarkView(Context context) {
        this(context, null);
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setShadowLayer(3, 0, 6, Color.parseColor("#40000000"));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        applyLocation();
    }

    /** The name to stamp (shown as "@name"). */
    public void setText(String name) {
        textView.setText(name == null || name.isEmpty() ? "" : "@" + name);
    }

    /** The picture; scaled so its width is the screen width. */
    public void setImageResource(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        if (bitmap != null && bitmap.getWidth() > 0) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int height = (int) ((long) bitmap.getHeight() * screenWidth / bitmap.getWidth());
            imageView.setLayoutParams(new LayoutParams(screenWidth, height));
        }
    }

    public void setLocation(int location) {
        this.location = location;
        applyLocation();
    }

    private void applyLocation() {
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switch (location) {
            case 2:
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                lp.bottomMargin = margin;
                break;
            case 3:
                lp.gravity = Gravity.CENTER;
                break;
            case 1:
            default:
                lp.gravity = Gravity.BOTTOM | Gravity.END;
                lp.bottomMargin = margin;
                lp.rightMargin = margin;
                break;
        }
        textView.setLayoutParams(lp);
    }
}
