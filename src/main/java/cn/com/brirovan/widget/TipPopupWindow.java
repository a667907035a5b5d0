package cn.com.brirovan.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * One-time guide tip: a wrap-content bubble (background drawable with its arrow) holding a
 * white text; a tap anywhere closes it. The caller positions it (showAtLocation/showAsDropDown).
 */
public class TipPopupWindow {

    public static PopupWindow create(Context context, int textRes, int backgroundRes) {
        TextView text = new TextView(context);
        text.setText(textRes);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundResource(backgroundRes);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        // Extra top padding leaves room for the arrow drawn at the top of the bubble.
        text.setPadding(pad, pad + pad / 2, pad, pad);

        PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);
        text.setOnClickListener(v -> popup.dismiss());
        return popup;
    }
}
