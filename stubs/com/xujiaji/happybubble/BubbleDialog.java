// Stand-in for com.xujiaji.happybubble.BubbleDialog (HappyBubble, not served here): a dialog that shows its content
// view next to the view that was clicked, on the side given by setPosition; a touch outside dismisses it.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BubbleDialog extends Dialog {
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final FrameLayout mBubbleLayout;
    private View mClickedView;
    private Position mPosition = Position.TOP;
    private boolean mCalBar;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content sits in a plain white FrameLayout with 4 dp rounded corners and 8 dp
        // padding. Unlike HappyBubble's own bubble layout, this stub draws no arrow pointing at
        // the clicked view.
        mBubbleLayout = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(Util.dpToPx(context, 4));
        mBubbleLayout.setBackground(background);
        int padding = Util.dpToPx(context, 8);
        mBubbleLayout.setPadding(padding, padding, padding, padding);
        setContentView(mBubbleLayout);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T addContentView(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        mBubbleLayout.removeAllViews();
        mBubbleLayout.addView(view);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setClickedView(View view) {
        mClickedView = view;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setPosition(Position position) {
        mPosition = position;
        return (T) this;
    }

    /** Whether the status bar height is taken off the window position (for layouts that are not full screen). */
    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T calBar(boolean cal) {
        mCalBar = cal;
        return (T) this;
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null && mClickedView != null) {
            int[] location = new int[2];
            mClickedView.getLocationOnScreen(location);
            int statusBar = 0;
            if (mCalBar) {
                int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
                statusBar = id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
            }
            mBubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = mBubbleLayout.getMeasuredWidth();
            int h = mBubbleLayout.getMeasuredHeight();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP | Gravity.START;
            switch (mPosition) {
                case LEFT:
                    lp.x = location[0] - w;
                    lp.y = location[1] + mClickedView.getHeight() / 2 - h / 2 - statusBar;
                    break;
                case RIGHT:
                    lp.x = location[0] + mClickedView.getWidth();
                    lp.y = location[1] + mClickedView.getHeight() / 2 - h / 2 - statusBar;
                    break;
                case BOTTOM:
                    lp.x = location[0] + mClickedView.getWidth() / 2 - w / 2;
                    lp.y = location[1] + mClickedView.getHeight() - statusBar;
                    break;
                case TOP:
                default:
                    lp.x = location[0] + mClickedView.getWidth() / 2 - w / 2;
                    lp.y = location[1] - h - statusBar;
                    break;
            }
            lp.x = Math.max(0, lp.x);
            lp.y = Math.max(0, lp.y);
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = 0f;
            window.setAttributes(lp);
        }
        super.show();
    }
}
