/*
 * A vertical layout that shows a text view and, below it on the right, an expand icon; the text is
 * cut to a set number of lines and a click animates it open to its full height. The constructor
 * first builds the two children, then reads the XML attributes into contentView, then installs the
 * click listener. parseAttributes needs initViews to have run first because it writes into
 * contentView. The line count is only known after layout, so the icon's visibility is set in a
 * posted runnable. Each click flips a flag held by the listener, turns the icon and animates the
 * text height between its collapsed and full sizes.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MoreTextView extends LinearLayout {

    protected ImageView expandIcon;
    protected TextView contentView;
    protected String text;
    protected int maxLines;
    protected float textSize;
    protected int padding;

    public int defaultTextColor = 0xFF000000;
    public int defaultTextSize = 12;
    public int defaultMaxLines = 3;

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
        parseAttributes(context, attrs);
        initClickListener();
    }

    /**
     * Scales dp by the display density and adds 0.5 so the int cast rounds to nearest; e.g. 5 dp
     * at density 2.75 gives 13.75 + 0.5 = 14.25, cast to 14.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    protected void initClickListener() {
        setOnClickListener(new OnClickListener() {

            // Starts false, so the first click expands; the state lives only in this listener
            // object.
            boolean isExpand;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                isExpand = !isExpand;

                // Stops a running height animation so the new one starts from the height the view
                // has right now.
                contentView.clearAnimation();
                final int deltaValue;
                // Starting from the current height lets a click during an animation reverse from
                // wherever the text has got to.
                final int startValue = contentView.getHeight();
                if (isExpand) {
                    // Full height is line height times line count; e.g. 40 px lines, 7 lines and a
                    // collapsed height of 120 px give a delta of 280 - 120 = 160.
                    deltaValue = contentView.getLineHeight() * contentView.getLineCount() - startValue;
                    RotateAnimation animation = new RotateAnimation(0f, 180f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                            0.5f);
                    animation.setDuration(350);
                    // Fill-after keeps the icon turned by 180 degrees after the rotation ends, so
                    // it shows the expanded state.
                    animation.setFillAfter(true);
                    expandIcon.startAnimation(animation);
                } else {
                    // The collapse target is maxLines lines, the same height that applyText sets
                    // at the start.
                    deltaValue = contentView.getLineHeight() * maxLines - startValue;
                    RotateAnimation animation = new RotateAnimation(180f, 0f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                            0.5f);
                    animation.setDuration(350);
                    animation.setFillAfter(true);
                    expandIcon.startAnimation(animation);

                }
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // Height grows linearly with the interpolated time; with start 120 and
                        // delta 160, halfway sets 120 + 80 = 200 px.
                        contentView.setHeight((int) (startValue + deltaValue * interpolatedTime));
                    }
                };

                animation.setDuration(350);
                contentView.startAnimation(animation);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    protected void applyText(int textColor, float textSize, final int maxLines, String text) {
        contentView.setTextColor(textColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentView.setText(text);
        // The height is fixed to maxLines lines, e.g. 40 px lines and 3 lines give 120 px, so any
        // further lines are cut off.
        contentView.setHeight(contentView.getLineHeight() * maxLines);//设置默认行数
        // 注意，View的计算都是在view的绘制流程中，获取不到view的宽高，所以要post!!!!!!!!!!!!
        post(new Runnable() {
            @Override
            public void run() {
                int lines = contentView.getLineCount();

                // The icon shows only when the text has more lines than the limit; with exactly
                // maxLines lines it is GONE and takes no space.
                expandIcon.setVisibility(lines > maxLines ? View.VISIBLE : View.GONE);
            }
        });

    }

    protected void parseAttributes(Context context, AttributeSet attr) {
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.MoreTextStyle);
        // Indices into the MoreTextStyle styleable. Each value falls back to its public default
        // when the attribute is absent, and the text is null when none is given.
        int textColor = typedArray.getColor(2, defaultTextColor);
        // The fallback of 12 is taken as pixels, since applyText sets the size in px units.
        textSize = typedArray.getDimensionPixelSize(3, defaultTextSize);
        maxLines = typedArray.getInt(0, defaultMaxLines);
        text = typedArray.getString(1);

        applyText(textColor, textSize, maxLines, text);
        // The array is read fully before it is recycled, because it must not be touched
        // afterwards.
        typedArray.recycle();
    }

    protected void initViews() {
        //设置垂直布局，内容在左边，小图标在右边
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.RIGHT);

        contentView = new TextView(getContext());
        // Added first, so the text sits above the icon in the vertical layout.
        addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        expandIcon = new ImageView(getContext());
        padding = dp2px(getContext(), 5);
        expandIcon.setPadding(padding, padding, padding, padding);
        expandIcon.setImageResource(R.drawable.text_ic_expand);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        addView(expandIcon, params);
    }

    public TextView getTextView() {
        return contentView;
    }

    /**
     * Replaces only the text. The height and the listener's expanded flag stay as they are, and
     * the icon is checked again after the next layout.
     */
    public void setText(CharSequence charSequence) {
        contentView.setText(charSequence);
        post(new Runnable() {
            @Override
            public void run() {
                expandIcon.setVisibility(contentView.getLineCount() > maxLines ? View.VISIBLE : View.GONE);
            }
        });
    }

}
