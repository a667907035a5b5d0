/*
 * Shows a single line of text in a popup that can be placed just above an anchor view, or dropped
 * below it through the standard methods. Touches outside the popup are enabled.
 */
package cn.com.brirovan.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.widget.BasePopupWindow;

public class TextPopupWindow extends BasePopupWindow {

    TextView popText;
    LinearLayout popLayout;

    public TextPopupWindow(Context context, String content) {
        super(context);

        popLayout = (LinearLayout) contentView.findViewById(R.id.pop_layout);
        popText = (TextView) contentView.findViewById(R.id.pop_tv);
        popText.setText(content);
        setOutsideTouchable(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_integral_top_title;
    }



    /**
     * The popup's content is measured first so popLayout has a measured height. An anchor with no
     * laid-out height is measured directly. The y offset, minus both heights plus offsetY, puts
     * the popup's bottom at the anchor's top when offsetY is 0.
     */
    public void showAboveAnchor(View anchor, int dx, int offsetY) {
        getContentView().measure(0, 0);
        int height = anchor.getHeight();
        if (anchor.getHeight() == 0) {
            anchor.measure(0, 0);
            height = anchor.getMeasuredHeight();
        }
        int yoofset = -(popLayout.getMeasuredHeight() + height);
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
