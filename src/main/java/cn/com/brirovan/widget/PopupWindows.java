/*
 * Static factories for the image and guide popups. The show helpers build a guide popup, display
 * it with the chosen placement and return it, so the caller can dismiss it later.
 */
package cn.com.brirovan.widget;

import android.content.Context;
import android.view.View;

import cn.com.brirovan.widget.popupwindow.GuidePopupWindow;
import cn.com.brirovan.widget.popupwindow.ImagePopupWindow;

/**
 * <b>描述：</b>弹窗集合<br>
 */
public class PopupWindows {

    public static ImagePopupWindow newBasePopup(Context context, int imageRes) {
        return new ImagePopupWindow(context, imageRes);
    }

    public static GuidePopupWindow newPopup(Context context, int styleRes, int tipResId) {
        return new GuidePopupWindow(context, styleRes, tipResId);
    }

    // 在锚点之下展示气泡
    public static GuidePopupWindow showResourcePopupAsDropDown(Context context, int styleRes, int textRes, View anchor,
                                                               int offX, int offY) {
        // Here styleRes is a string resource id; its text is looked up and passed on to the String
        // overload.
        return showTextPopupAsDropDown(context, context.getString(styleRes), textRes, anchor, offX, offY);
    }

    public static GuidePopupWindow showTextPopupAsDropDown(Context context, String styleRes, int textRes, View anchor,
                                                           int offX, int offY) {
        // Shown below the anchor, shifted by offX and offY, through PopupWindow's showAsDropDown.
        GuidePopupWindow popupWindow = new GuidePopupWindow(context, styleRes, textRes);
        popupWindow.showAsDropDown(anchor, offX, offY);
        return popupWindow;
    }

    public static GuidePopupWindow showPopupAtOffset(Context context, int styleRes, int textRes, View parent,
                                                     int offX) {
        GuidePopupWindow popupWindow = new GuidePopupWindow(context, styleRes, textRes);
        // Placement is done by GuidePopupWindow.showAtRightOffset, with only a horizontal offset.
        popupWindow.showAtRightOffset(parent, offX);
        return popupWindow;
    }

    public static GuidePopupWindow showResourcePopupAtLocation(Context context, int styleRes, int textRes, View anchor,
                                                               int offX, int offY) {
        // Same string lookup as the drop-down variant, then delegates to the above-anchor
        // overload.
        return showTextPopupAtLocation(context, context.getString(styleRes), textRes, anchor, offX, offY);
    }

    public static GuidePopupWindow showTextPopupAtLocation(Context context, String styleRes, int textRes, View anchor,
                                                           int offX, int offY) {
        GuidePopupWindow popupWindow = new GuidePopupWindow(context, styleRes, textRes);
        popupWindow.showAboveAnchor(anchor, offX, offY);
        return popupWindow;
    }

}
