/*
 * Shows a short text hint over a chosen background drawable, which callers can place below an
 * anchor or just above it. Text can be given as a string or as a resource id, and both can be
 * changed after construction. Touches outside the popup are enabled.
 */
package cn.com.brirovan.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.brirovan.R;
import cn.com.brirovan.widget.BasePopupWindow;

public class GuidePopupWindow extends BasePopupWindow {

    TextView contentText;
    FrameLayout guideWrapper;


    /**
     * Takes the text as a string and the background as a drawable resource id.
     */
    public GuidePopupWindow(Context context, String content, int backgroundDrawable) {
        super(context);
        guideWrapper = (FrameLayout) contentView.findViewById(R.id.id_guide_popup_warrper_fl);
        contentText = (TextView) contentView.findViewById(R.id.id_guide_popup_content_tv);
        contentText.setText(content);
        guideWrapper.setBackground(ContextCompat.getDrawable(context, backgroundDrawable));
        setOutsideTouchable(true);
    }

    /**
     * Same as the string constructor, but the text comes from a string resource id.
     */
    public GuidePopupWindow(Context context, int content, int backgroundDrawable) {
        super(context);
        contentText = (TextView) contentView.findViewById(R.id.id_guide_popup_content_tv);
        guideWrapper = (FrameLayout) contentView.findViewById(R.id.id_guide_popup_warrper_fl);
        contentText.setText(content);
        guideWrapper.setBackground(ContextCompat.getDrawable(context, backgroundDrawable));
        setOutsideTouchable(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_guide;
    }

    public void setContentTextRes(int res) {
        contentText.setText(res);
    }

    public void setContentText(String content) {
        contentText.setText(content);
    }

    /**
     * Shows the popup below the anchor, shifted right by a fixed 134 px and down by offsetY.
     */
    public void showAtRightOffset(View anchor, int offsetY) {
        anchor.measure(0,0);
        super.showAsDropDown(anchor, 134, offsetY);
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, so the popup and anchor report natural sizes even
     * before layout. An anchor that has not been laid out yet has height 0, so its measured height
     * is used instead. The negative y offset lifts the popup by its own height plus the anchor's.
     * Example: wrapper 60 px and anchor 40 px give -100, and offsetY 10 makes it -90.
     */
    public void showAboveAnchor(View anchor, int dx, int offsetY) {
        getContentView().measure(0, 0);
        int height = anchor.getHeight();
        if (anchor.getHeight() == 0) {
            anchor.measure(0, 0);
            height = anchor.getMeasuredHeight();
        }
        int yoofset = -(guideWrapper.getMeasuredHeight() + height);
        super.showAsDropDown(anchor, dx, yoofset+offsetY);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int offsetX, int offsetY) {
        super.showAsDropDown(anchor, offsetX, offsetY);
    }
}
