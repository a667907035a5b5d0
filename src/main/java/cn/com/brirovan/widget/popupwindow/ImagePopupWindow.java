/*
 * Shows a guide image from a drawable resource in a popup. The popup can span the full width, the
 * image can take margins, and it can be placed just above an anchor view. Touches outside the
 * popup are enabled.
 */
package cn.com.brirovan.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.brirovan.R;
import cn.com.brirovan.widget.BasePopupWindow;

public class ImagePopupWindow extends BasePopupWindow {

    ImageView guideImage;
    FrameLayout guideWrapper;


    public ImagePopupWindow(Context context, int resId) {
        super(context);
        guideImage = (ImageView) contentView.findViewById(R.id.id_windowguide_iv);
        guideWrapper = (FrameLayout) contentView.findViewById(R.id.id_guide_popup_warrper_fl);
        guideImage.setImageResource(resId);
        setOutsideTouchable(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_guide;
    }

    /**
     * Takes effect the next time the popup is shown, or after an update.
     */
    public void setFullWidth() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

    }

    /**
     * Casts the image's layout params to FrameLayout params, so the image must sit directly inside
     * a FrameLayout. Values are in pixels.
     */
    public void setImageMargins(int l, int t, int r, int b) {
        ViewGroup.LayoutParams params = guideImage.getLayoutParams();
        ((FrameLayout.LayoutParams) params).setMargins(l, t, r, b);
        guideImage.setLayoutParams(params);
    }


    /**
     * Lifts the popup by the wrapper's measured height plus the anchor height, measuring the
     * anchor when it has no laid-out height yet. It then adds dx and offsetY. Example: wrapper 120
     * px, anchor 50 px and offsetY 0 give -170.
     */
    public void showAboveAnchor(View anchor, int dx, int offsetY) {
        getContentView().measure(0, 0);
        int height = anchor.getHeight();
        if (anchor.getHeight() == 0) {
            anchor.measure(0, 0);
            height = anchor.getMeasuredHeight();
        }
        int yoofset = -(guideWrapper.getMeasuredHeight() + height);
        super.showAsDropDown(anchor, dx, yoofset + offsetY);
    }
}
