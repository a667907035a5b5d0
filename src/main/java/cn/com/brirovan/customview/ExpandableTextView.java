/*
 * Shows text that can be folded to a fixed number of lines, with a status label and an arrow
 * button that toggle it, and opens a page when the text itself is tapped. A list row passes its
 * text, a shared SparseBooleanArray of per-position folded states, its position and the message
 * list through the five-argument setText, which marks the view for a remeasure. The next onMeasure
 * lays the text out with no line limit. Only when the text runs past maxLines does it record the
 * full height, apply the limit and show the toggles. A toggle click flips the state, saves it
 * under the position and runs ExpandAnimation, which resizes the view frame by frame while
 * onInterceptTouchEvent keeps touches from the children.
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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MyMessageBean;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.LogUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = ExpandableTextView.class.getSimpleName();
    /**
     * Defaults used by init when the maxCollapsedLines, animDuration and animAlphaStart attributes
     * are absent.
     */
    private static final int DEFAULT_MAX_LINES = 8;
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final float DEFAULT_ALPHA = 0.7F;

    protected TextView expandableText;
    protected TextView expandStatus;
    protected ImageButton expandCollapse;

    /**
     * Number of lines shown while folded; onMeasure leaves both toggles hidden when the text has
     * this many lines or fewer.
     */
    private int maxLines;
    /**
     * Height of everything in this view except the text view, such as the toggles and padding;
     * ExpandAnimation subtracts it from the view height to get the text's max height.
     */
    private int extraHeight;
    /**
     * Despite its name this holds the folded height: onMeasure sets it to the measured height with
     * the line limit applied, and the collapse branch of onClick recomputes it as the animation
     * target.
     */
    private int expandedHeight;
    /**
     * Height the text needs with no line limit, from getTextHeight; expanding grows the view by
     * this minus the current text height.
     */
    private int fullTextHeight;

    private int animDuration;
    private float animAlpha;

    /**
     * Starts folded, so a view that is never bound to a row shows the expand label and arrow.
     */
    private boolean collapsed = true;
    /**
     * True from a toggle click until its animation ends.
     */
    private boolean animating;
    /**
     * Set by setText and cleared by the next onMeasure, so the two-pass measure runs once per new
     * text.
     */
    private boolean needsRemeasure;

    private Drawable expandDrawable;
    private Drawable collapseDrawable;

    //record text expand state
    private SparseBooleanArray expandStates;
    private OnExpandStateChangeListener expandStateListener;
    private OnTextListener textListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    /**
     * Row index this view shows; it keys both expandStates and messages.
     */
    private int position;

    public void setText(@Nullable CharSequence text, @NonNull SparseBooleanArray expandState, int position, ArrayList<MyMessageBean> messages, Context context) {
        this.context = context;
        this.messages = messages;
        this.expandStates = expandState;
        this.position = position;
        // Rows with no saved entry default to folded.
        boolean isCollapsed = expandState.get(position, true);
        // Stops any height animation left over from the row this view showed before, since the
        // same view can be bound to different positions.
        clearAnimation();
        collapsed = isCollapsed;

        if (collapsed) {
            expandStatus.setText(R.string.msg_expend);
        } else {
            expandStatus.setText(R.string.msg_collapse);
        }

        expandCollapse.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);
        setText(text);

        // reset to wrap_content so the new text is measured again
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    @Override
    public void setOrientation(int orientation) {
        // Rejects only the horizontal constant, so the children stay stacked vertically as the
        // height arithmetic in onClick and onMeasure expects.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up here rather than in the constructor because they exist only once
        // inflation has finished.
        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while animating takes every touch away from the children, so neither
        // toggle nor text can be clicked mid-animation.
        return animating;
    }

    /**
     * Context and message list from the last five-argument setText; onClick reads the row's URL
     * from them.
     */
    private Context context;
    private ArrayList<MyMessageBean> messages;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        /**
         * 点击文字跳转web
         */
        if (v == expandableText) {
            // A tap on the text opens the row's URL; a null or empty URL opens nothing, but the
            // click is still tracked.
            if (!TextUtils.isEmpty(messages.get(position).getUrl())) {
                String url = messages.get(position).getUrl();
                // Trial-view links open a native detail screen instead of a web page, after
                // cookies for the URL are synced.
                if (url.startsWith("http://m.cookapp.example/trialview?") || url.startsWith("https://m.cookapp.example/trialview?")) {
                    MyApp.syncCookies(context, url);//这里添加cookie
                    String id = "";

                    if (url.startsWith("http://m.cookapp.example/trialview?"))
                        id = url.replace("http://m.cookapp.example/trialview?", "");
                    else if (url.startsWith("https://m.cookapp.example/trialview?"))
                        id = url.replace("https://m.cookapp.example/trialview?", "");

                    // The id is the value after '=': a remainder of id=42 splits into [id, 42] and
                    // 42 is opened, while a remainder with no '=' or with more than one opens
                    // nothing.
                    String[] spt = id.split("=");//得到id
                    if (spt.length == 2) {
                        AppNavigator.openTrialDetail(context, spt[1]);
                    }

                } else {
                    AppNavigator.openWebView(messages.get(position).getUrl(), context);
                }
            }
            // Each return path reports the click to the analytics tracking helper before leaving.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The toggles are hidden while the text fits in maxLines, so clicks on them do nothing
        // then.
        if (expandCollapse.getVisibility() != View.VISIBLE) {
            //如果按钮不显示，就不让点击
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            return;
        }

        if (v == expandCollapse || v == expandStatus) {
            // Flipped first so that the label, the arrow and the saved state below all describe
            // the new state.
            collapsed = !collapsed;
            if (collapsed) {
                expandStatus.setText(R.string.msg_expend);
            } else {
                expandStatus.setText(R.string.msg_collapse);
            }
            expandCollapse.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);

            // Saving under the position lets setText restore this row's state when the view is
            // bound to it again.
            if (expandStates != null)
                expandStates.put(position, collapsed);
            animating = true;

            Animation animation;
            if (collapsed) {
                // Collapsing returns to expandedHeight, rebuilt here from the space outside the
                // text plus the height of the first maxLines lines of this row's text.
                // Expanding adds the hidden part of the text. For example, a view of 300 whose
                // text is 240 tall, with fullTextHeight 600, animates to 300 + 600 - 240 = 660.
                extraHeight = getHeight() - expandableText.getHeight();
                expandedHeight = extraHeight + expandableText.getLayout().getLineTop(maxLines)
                        + expandableText.getCompoundPaddingTop() + expandableText.getCompoundPaddingBottom();
                animation = new ExpandAnimation(this, getHeight(), expandedHeight);
            } else {
                animation = new ExpandAnimation(this, getHeight(), getHeight() + fullTextHeight - expandableText.getHeight());
            }
            // Holds the final frame once the animation ends; the layout params already carry the
            // end height by then.
            animation.setFillAfter(true);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The text starts dimmed to animAlpha, and applyTransformation raises it
                    // toward 1 as the animation runs.
                    setAlphaCompat(expandableText, animAlpha);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    clearAnimation();
                    animating = false;
                    // Listeners receive !collapsed, so true means the text has just been expanded.
                    if (expandStateListener != null)
                        expandStateListener.onExpandStateChanged(expandableText, !collapsed);
                }
            });
            // Cancels any running animation before starting the new one, so two animations never
            // set the height at once.
            clearAnimation();
            startAnimation(animation);
        } else if (v == expandableText) {
            LogUtil.logWithTag("=======>", "==============");
            if (!TextUtils.isEmpty(messages.get(position).getUrl())) {
                String url = messages.get(position).getUrl();
                if (url.startsWith("http://m.cookapp.example/trialview?") || url.startsWith("https://m.cookapp.example/trialview?")) {
                    MyApp.syncCookies(context, url);
                    String id = "";

                    if (url.startsWith("http://m.cookapp.example/trialview?"))
                        id = url.replace("http://m.cookapp.example/trialview?", "");
                    else if (url.startsWith("https://m.cookapp.example/trialview?"))
                        id = url.replace("https://m.cookapp.example/trialview?", "");

                    String[] spt = id.split("=");
                    if (spt.length == 2) {
                        AppNavigator.openTrialDetail(context, spt[1]);
                    }

                } else {
                    AppNavigator.openWebView(messages.get(position).getUrl(), context);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If no change, measure and return
        if (!needsRemeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Clear flag.
        needsRemeasure = false;
        // Set up maximum lines
        expandCollapse.setVisibility(View.GONE);
        expandStatus.setVisibility(View.GONE);
        // Lifts the limit so the first pass lays out every line of the text.
        expandableText.setMaxLines(Integer.MAX_VALUE);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text that fits leaves both toggles gone and the text unlimited, and fullTextHeight keeps
        // its old value.
        if (expandableText.getLineCount() <= maxLines) {
            return;
        }

        // The first pass has built the text layout, so getTextHeight can read the full height now.
        fullTextHeight = getTextHeight(expandableText);

        if (collapsed) {
            expandableText.setMaxLines(maxLines);
        }

        expandStatus.setVisibility(View.VISIBLE);
        expandCollapse.setVisibility(View.VISIBLE);

        // A second pass with the toggles shown and, when folded, the line limit applied gives the
        // folded measured height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (collapsed) {

            // getHeight is only valid after layout, so the space outside the text is read in a
            // posted task that runs once layout has happened.
            expandableText.post(new Runnable() {
                @Override
                public void run() {
                    extraHeight = getHeight() - expandableText.getHeight();
                }
            });
            expandedHeight = getMeasuredHeight();
        }
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        expandStateListener = listener;
    }

    public void setOnTextListener(@Nullable OnTextListener listener) {
        textListener = listener;
    }

    public void setText(@Nullable CharSequence text) {
        needsRemeasure = true;
        expandableText.setText(text);
        // Null or empty text hides the whole view; init also starts it hidden.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Nullable
    public CharSequence getText() {
        // Before inflation finishes there is no text view, so an empty string is returned.
        if (expandableText == null) {
            return "";
        }
        return expandableText.getText();
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, DEFAULT_MAX_LINES);
        animDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        animAlpha = typedArray.getFloat(R.styleable.ExpandableTextView_animAlphaStart, DEFAULT_ALPHA);
        expandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expendDrawable);
        collapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);

        // Missing drawable attributes fall back to the bundled arrow icons.
        if (expandDrawable == null) {
            expandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_expand_more_black_12dp);
        }

        if (collapseDrawable == null) {
            collapseDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_expand_less_black_12dp);
        }

        // Recycled only after every value has been read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();

        setOrientation(LinearLayout.VERTICAL);
        // Stays hidden until setText receives non-empty text.
        setVisibility(View.GONE);
    }

    private void initViews() {
        expandableText = findViewById(R.id.expandable_text);
        expandableText.setOnClickListener(this);
        expandStatus = findViewById(R.id.expand_status);
        expandCollapse = findViewById(R.id.expand_collapse);
        // Label and arrow start in step with the initial collapsed value.
        if (collapsed) {
            expandStatus.setText(R.string.msg_expend);
        } else {
            expandStatus.setText(R.string.msg_collapse);
        }
        expandStatus.setOnClickListener(this);
        expandCollapse.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);

        expandCollapse.setOnClickListener(this);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setAlphaCompat(View view, float alpha) {
        // Below API 11 there is no setAlpha, so a zero-length AlphaAnimation with fill-after holds
        // the alpha instead.
        if (isHoneycombOrLater()) {
            view.setAlpha(alpha);
        } else {
            final AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            view.startAnimation(alphaAnimation);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int drawableResId) {
        final Resources resources = context.getResources();
        // API 21 and later resolve the drawable against the theme; older releases use the overload
        // without a theme.
        if (isLollipopOrLater()) {
            return resources.getDrawable(drawableResId, context.getTheme());
        } else {
            return resources.getDrawable(drawableResId);
        }
    }

    private static int getTextHeight(@NonNull TextView textView) {
        final Layout layout = textView.getLayout();
        // getLineTop at the line count is the bottom of the last line, so the result is the full
        // text height plus compound padding; the layout must already exist, so call this only
        // after a measure pass.
        return layout.getLineTop(textView.getLineCount())
                + textView.getCompoundPaddingTop()
                + textView.getCompoundPaddingBottom();
    }

    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    // animates the view height between two values, fading the text in while it runs
    class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View view;

        public ExpandAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            // The duration is taken from the enclosing view's animDuration when the animation is
            // built.
            setDuration(animDuration);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework that this animation changes the view's bounds on each frame.
            return true;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Height is interpolated linearly: from 300 to 660 at interpolated time 0.5 it is 300
            // + 360 * 0.5 = 480.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            // Caps the text at the new height minus extraHeight, for example 480 - 60 = 420, so
            // the text grows or shrinks along with the view.
            expandableText.setMaxHeight(newHeight - extraHeight);
            // With animAlpha 0.7 the text alpha at time 0.5 is 0.7 + 0.5 * 0.3 = 0.85 and reaches
            // 1 at the end; an animAlpha of exactly 1 skips the call.
            if (Float.compare(animAlpha, 1.0f) != 0) {
                setAlphaCompat(expandableText, animAlpha + interpolatedTime * (1.0f - animAlpha));
            }
            // Writing the layout height and requesting a layout is what resizes the view on each
            // frame.
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }


    }

    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse animation has been finished
         *
         * @param textView   - TextView being expanded/collapsed
         * @param isExpanded - true if the TextView has been expanded
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public interface OnTextListener {
        void onTextChanged(TextView textView);
    }
}
