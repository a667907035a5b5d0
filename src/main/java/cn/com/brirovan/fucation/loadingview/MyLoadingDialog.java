/*
 * Shows a modal, dimmed loading dialog with a spinning image and an optional text label. The
 * wrapper builds one LoadingDialog up front. setMessage only stores text, which bindViews reads
 * when the dialog runs onCreate on its first show. show and dismiss act only when the current
 * showing state calls for it. SpinView animates by reposting a runnable that turns its image 30
 * degrees per tick while it is attached to a window.
 */
package cn.com.brirovan.fucation.loadingview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.brirovan.R;

public class MyLoadingDialog {

    private LoadingDialog dialog;
    private String message;
    private Context context;

    public MyLoadingDialog(Context context) {
        this.context = context;
        dialog = new LoadingDialog(context);
    }

    public static MyLoadingDialog create(Context context) {
        return new MyLoadingDialog(context);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Read only inside onCreate, which a Dialog runs once on its first show, so a message set
     * after that first show is not displayed.
     */
    public MyLoadingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MyLoadingDialog show() {
        if (!isShowing()) {
            dialog.show();
        }
        return this;
    }

    private class LoadingDialog extends Dialog {
        public LoadingDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_my_loading);

            Window window = getWindow();
            // A transparent window background leaves only the rounded layout visible, while
            // FLAG_DIM_BEHIND with dimAmount 0.5 half-darkens the screen behind it.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);

            // Neither the back key nor taps outside close the dialog; only dismiss() does.
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            bindViews();
        }

        private void bindViews() {
            BackgroundLayout layout = (BackgroundLayout) findViewById(R.id.background);
            layout.setBaseColor(Color.parseColor("#DBE0E6"));
            layout.setCornerRadius(10);

            FrameLayout container = (FrameLayout) findViewById(R.id.container);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The spinner fills the container and starts animating once it is attached.
            container.addView(new SpinView(context), params);

            // With no message, the label keeps whatever visibility the layout gives it.
            if (message != null) {
                TextView label = (TextView) findViewById(R.id.label);
                label.setText(message);
                label.setVisibility(View.VISIBLE);
            }
        }
    }

    static class SpinView extends AppCompatImageView {

        private float angle;
        private boolean running;
        private int duration;
        private Runnable spinner;

        public SpinView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public SpinView(Context context) {
            super(context);
            init();
        }

        private void init() {
            setImageResource(R.mipmap.dialog_my_loading);
            // Integer division gives 83 ms per tick, so twelve 30 degree ticks make roughly one
            // turn per second.
            duration = 1000 / 12;
            spinner = new Runnable() {
                @Override
                public void run() {
                    angle += 30f;
                    // Keeps the angle between 0 and 330: 330 + 30 = 360 wraps to 0.
                    angle = angle < 360 ? angle : angle - 360;
                    invalidate();
                    if (running) postDelayed(this, duration);
                }
            };
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            running = true;
            post(spinner);
        }

        @Override
        protected void onDetachedFromWindow() {
            // Clearing the flag stops the runnable from reposting itself on its next run.
            running = false;
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Rotates the canvas about the view's center before the image is drawn, so the image
            // spins in place.
            canvas.rotate(angle, getWidth() / 2, getHeight() / 2);
            super.onDraw(canvas);
        }
    }
}
