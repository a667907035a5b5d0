package com.android.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The list player: a cover picture over a blurred background until the video starts, an optional
 * small icon in the corner, and the video length.
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {

    /** the cover shown before playing */
    public ImageView thumbImageView;
    /** the background behind the cover (the list sets a blurred copy of the cover) */
    public ImageView blurBackground;
    /** a small badge in the top corner */
    public ImageView iconImage;
    /** the video length */
    public TextView durationText;

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        blurBackground = new ImageView(context);
        blurBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(blurBackground, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, 2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        iconImage = new ImageView(context);
        iconImage.setVisibility(View.GONE);
        addView(iconImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        durationText = new TextView(context);
        durationText.setTextColor(Color.WHITE);
        durationText.setTextSize(12);
        addView(durationText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        startButton.bringToFront();
    }

    @Override
    protected void onStatePlaying() {
        super.onStatePlaying();
        thumbImageView.setVisibility(View.GONE);
        blurBackground.setVisibility(View.GONE);
    }

    @Override
    protected void onStateNormal() {
        super.onStateNormal();
        if (thumbImageView != null) {
            thumbImageView.setVisibility(View.VISIBLE);
            blurBackground.setVisibility(View.VISIBLE);
        }
    }
}
