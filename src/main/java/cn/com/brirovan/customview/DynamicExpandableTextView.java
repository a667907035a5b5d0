/*
 * A vertical LinearLayout that shows a text view capped to a line limit, plus a toggle button, a
 * status label and a tappable row, and animates its own height between the capped and full-text
 * sizes. setText marks the view for re-measuring. onMeasure then lays the text out uncapped and
 * records its full height. Only when the text exceeds maxLinesLimit does it show the controls and,
 * in the capped state, record the capped height. A click flips the expanded flag, can save it in a
 * shared per-position SparseBooleanArray, and runs ExpandAnimation, which sets the layout height
 * and the text's max height every frame.
 */
package cn.com.brirovan.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DynamicExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = ExpandableTextView.class.getSimpleName();

    private static final int DEFAULT_MAX_LINES = 3;
    // behavior
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final float DEFAULT_ANIM_ALPHA = 0.7f;

    protected TextView contentView;
    protected TextView statusView;
    protected ImageButton collapseButton;

    /**
     * When true the text is capped to maxLinesLimit lines and the status reads msg_more; when
     * false the full text is shown. It starts true, so new views begin capped.
     */
    private boolean expanded = true;
    private boolean needsMeasure;
    private int maxLinesLimit;

    /**
     * Whole-view measured height with the text capped; set in onMeasure only in the capped state
     * and used as the target when a click returns to that state.
     */
    private int collapsedHeight;
    /**
     * Height of the full, uncapped text including compound padding, recorded in onMeasure once the
     * text is known to exceed the limit.
     */
    private int extraHeight;
    /**
     * Height of this view not taken by the text view; it is subtracted from each animated height
     * to get the text view's max height.
     */
    private int heightOffset;
    private int position;

    private Drawable moreDrawable;
    private Drawable retractDrawable;
    private int animDuration;
    private float animAlpha;

    /**
     * True from a click until its animation ends; onInterceptTouchEvent reads it.
     */
    private boolean animating;

    /**
     * Shared map from list position to the expanded flag, so a reused view can restore the state
     * of the row it now shows.
     */
    private SparseBooleanArray collapsedStates;

    private OnExpandStateChangeListener expandListener;
    private RelativeLayout expandLayout;

    public DynamicExpandableTextView(Context context) {
        this(context, null);
    }

    public DynamicExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public DynamicExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setViewAlpha(View v, float alpha) {
        // API 11 and later set alpha directly; older releases get the same effect from a
        // zero-length AlphaAnimation kept after finishing by fillAfter.
        if (isApi11OrLater()) {
            v.setAlpha(alpha);
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            // make it instant
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            v.startAnimation(alphaAnimation);
        }
    }

    /**
     * Runs from onFinishInflate, so the four child ids must exist in the inflated XML; every
     * control shares this view as click listener.
     */
    private void bindViews() {
        contentView = (TextView) findViewById(R.id.expandable_text);
        contentView.setOnClickListener(this);

        statusView = (TextView) findViewById(R.id.expand_status);
        if (expanded) {
            statusView.setText(R.string.msg_more);
        } else {
            statusView.setText(R.string.msg_collapse);
        }
        statusView.setOnClickListener(this);

        collapseButton = (ImageButton) findViewById(R.id.expand_collapse);
        collapseButton.setImageDrawable(expanded ? moreDrawable : retractDrawable);
        collapseButton.setOnClickListener(this);
        expandLayout = findViewById(R.id.ll_expand);
        expandLayout.setOnClickListener(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int resId) {
        Resources resources = context.getResources();
        if (isApi21OrLater()) {
            return resources.getDrawable(resId, context.getTheme());
        } else {
            return resources.getDrawable(resId);
        }
    }

    /**
     * getLineTop(lineCount) is the bottom of the last line, so 5 lines of 40px give 200, plus top
     * and bottom compound padding. It needs a built layout, so call it only after a measure pass.
     */
    private static int getTextHeight(@NonNull TextView textView) {
        Layout layout = textView.getLayout();
        int desired = layout.getLineTop(textView.getLineCount());

        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();

        return desired + padding;
    }

    private void initAttributes(AttributeSet attrs) {
        // Attributes left unset fall back to 3 lines, 300 ms and a start alpha of 0.7, and missing
        // drawables fall back to the mipmap icons.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxLinesLimit = typedArray.getInt(R.styleable.ExpandableTextView_maxLinesLimit, DEFAULT_MAX_LINES);
        animDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        animAlpha = typedArray.getFloat(R.styleable.ExpandableTextView_animAlphaStart, DEFAULT_ANIM_ALPHA);
        moreDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        retractDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);

        if (moreDrawable == null) {
            moreDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.topic_explain_more);
        }
        if (retractDrawable == null) {
            retractDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.topic_explain_retract);
        }
        typedArray.recycle();

        // default visibility is gone
        setOrientation(VERTICAL);
        // Stays hidden until setText receives non-empty text.
        setVisibility(GONE);
    }

    private static boolean isApi11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private static boolean isApi21OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Nullable
    public CharSequence getText() {
        // Returns an empty string when called before the children have been bound.
        if (contentView == null) {
            return "";
        }
        return contentView.getText();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When the text fit within the limit the controls stay hidden, so the click is only
        // tracked and the state doesn't change.
        if (collapseButton.getVisibility() != View.VISIBLE) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (view == collapseButton || view == statusView || view == expandLayout) { // 展开点击事件
            // 状态置反，观察状态
            expanded = !expanded;
            if (expanded) {
                statusView.setText(R.string.msg_more);
            } else {
                statusView.setText(R.string.msg_collapse);
            }
            collapseButton.setImageDrawable(expanded ? moreDrawable : retractDrawable);

            // Writes the new flag back so a reused row at this position restores it in setText.
            if (collapsedStates != null) {
                collapsedStates.put(position, expanded);
            }

            animating = true;
            Animation animation;
            if (expanded) {
                // Returning to the capped state animates to the height recorded in onMeasure.
                animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
            } else {
                // Opening adds the gap between full and current text height: a 200px view with
                // 150px of text and 400px of full text animates to 450.
                animation = new ExpandAnimation(this, getHeight(), getHeight() + extraHeight - contentView.getHeight());
            }
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    setViewAlpha(contentView, animAlpha);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    clearAnimation();

                    animating = false;
                    if (expandListener != null) {
                        // The listener gets the negated flag, so it receives true after the full
                        // text has been opened.
                        expandListener.onExpandStateChanged(contentView, !expanded);
                    }
                }
            });
            // Stops any running animation first so two animations never drive the height at once.
            clearAnimation();
            startAnimation(animation);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onFinishInflate() {// 初始化子view
        super.onFinishInflate();
        bindViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts every touch while animating, so child views and their click handlers receive
        // none until it ends.
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {// 测量高度和宽度
        // while GONE, do nothing
        if (!needsMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        needsMeasure = false;
        collapseButton.setVisibility(GONE);
        statusView.setVisibility(GONE);
        expandLayout.setVisibility(GONE);
        expandLayout.setVisibility(GONE);
        // Controls hidden and lines uncapped so this pass yields the full text's line count and
        // height.
        contentView.setMaxLines(Integer.MAX_VALUE);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Text within the limit is shown in full and the controls stay hidden.
        if (contentView.getLineCount() <= maxLinesLimit) {
            return;
        }

        extraHeight = getTextHeight(contentView);

        if (expanded) {// 继续恢复原状
            contentView.setMaxLines(maxLinesLimit);
        }

        collapseButton.setVisibility(VISIBLE);
        statusView.setVisibility(VISIBLE);
        expandLayout.setVisibility(VISIBLE);
        // Measures again with the controls visible and, in the capped state, the text limited to
        // maxLinesLimit lines.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (expanded) {// 折叠状态，默认
            // remember the space below the text once it is laid out
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    heightOffset = getHeight() - contentView.getHeight();
                }
            });

            collapsedHeight = getMeasuredHeight();
        }
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        expandListener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        if (HORIZONTAL != orientation) {
            super.setOrientation(orientation);
        } else {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
    }

    public void setText(@Nullable CharSequence text) {
        // Makes the next onMeasure recompute line count and heights for the new text.
        needsMeasure = true;
        contentView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setText(@Nullable CharSequence text, @NonNull SparseBooleanArray collapsedStates, int position) {
        this.collapsedStates = collapsedStates;
        this.position = position;

        // Positions not yet stored default to true, the capped state.
        boolean isCollapsed = collapsedStates.get(position, true);
        clearAnimation();
        expanded = isCollapsed;
        if (expanded) {
            statusView.setText(R.string.msg_more);
        } else {
            statusView.setText(R.string.msg_collapse);
        }
        collapseButton.setImageDrawable(expanded ? moreDrawable : retractDrawable);

        setText(text);
        // Clears the fixed height an earlier animation left in the layout params so the view wraps
        // the new text; a parent must already have set those params.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Animates this view's height linearly from startHeight to endHeight over animDuration, and
     * fades the text in as it goes.
     */
    class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View view;

        public ExpandAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // With start 200, end 450 and time 0.4, the height is 200 + 250 × 0.4 = 300.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            contentView.setMaxHeight(newHeight - heightOffset);

            // Raises text alpha from animAlpha to fully opaque; skipped when animAlpha is already
            // 1.
            if (Float.compare(animAlpha, 1.0f) != 0) {
                setViewAlpha(contentView, animAlpha + interpolatedTime * (1 - animAlpha));
            }
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
