/*
 * A pull-down header that shows an image loaded through MyApp.appHelper and a title that follows
 * the refresh state. The constructor inflates the layout and picks its texts from string
 * resources, ClassicsHeader attributes or the static default fields; it also builds a date format.
 * onStateChanged sets the title and the image's visibility for each state, and onStartAnimator
 * does nothing. onFinish shows the success or failure text and keeps the header in place before it
 * rebounds. The public setters return the header for chaining.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SmartHeader extends SimpleComponent implements RefreshHeader {

    public static String defaultFinishText;
    public static String defaultDateFormatPattern;
    public static String defaultTwoLevelText;

    protected Date lastUpdateTime;
    protected String lastUpdateKey = "LAST_UPDATE_TIME";
    protected boolean enableLastUpdateTime = true;
    protected DateFormat dateFormat;

    /**
     * Kept as a plain View but cast to ImageView for the image load, so the layout's
     * srl_classics_arrow must be an ImageView.
     */
    private View arrowView;
    private TextView titleView;

    protected String pullDownText;
    protected String loadingText;
    protected String releaseText;
    protected String succeedText;
    protected String finishText;
    protected String dateFormatPattern;
    protected String refreshingText;
    protected String twoLevelText;
    

    public SmartHeader(Context context) {
        this(context, null);
    }

    public SmartHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        inflate(context, R.layout.smart_head_view, this);
        arrowView = findViewById(R.id.srl_classics_arrow);
        titleView = (TextView) findViewById(R.id.srl_classics_title);

        final TypedArray ta = context.obtainStyledAttributes(attrs, com.scwang.smart.refresh.header.classics.R.styleable.ClassicsHeader);
        // Attributes are read by position in the ClassicsHeader styleable array, so each index
        // must match that array's order.
        enableLastUpdateTime = ta.getBoolean(8, enableLastUpdateTime);
        // Passes the arrow view and R.drawable.wt to the app-wide helper, so MyApp.appHelper must
        // be set before any header is built.
        MyApp.appHelper.loadGifResourceWithContext(context, (ImageView) arrowView, R.drawable.wt);

        if (ta.hasValue(19)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(19, com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(16f)));
        }

        pullDownText = context.getString(R.string.pull_to_refresh);
        loadingText = context.getString(R.string.loading);
        releaseText = context.getString(R.string.release_to_refresh);
        succeedText = context.getString(R.string.refresh_succeed);
        if (ta.hasValue(11)) {
            finishText = ta.getString(11);
        } else {
            // Precedence is the attribute, then the static defaultFinishText, then the string
            // resource; onFinish shows this text when it reports failure.
            finishText = defaultFinishText != null ? defaultFinishText : context.getString(R.string.srl_header_failed);
        }
        if (ta.hasValue(17)) {
            twoLevelText = ta.getString(17);
        } else {
            twoLevelText = defaultTwoLevelText != null ? defaultTwoLevelText : context.getString(R.string.srl_header_secondary);
        }
        refreshingText = context.getString(R.string.refreshing);
        // The attribute check after this assignment makes the precedence attribute, then static
        // default, then resource.
        dateFormatPattern = defaultDateFormatPattern != null ? defaultDateFormatPattern : context.getString(R.string.srl_header_update);
        if (ta.hasValue(21)) {
            dateFormatPattern = ta.getString(21);
        }
        dateFormat = new SimpleDateFormat(dateFormatPattern, Locale.getDefault());


        ta.recycle();

        titleView.setText(isInEditMode() ? refreshingText : pullDownText);

        // If the context is a FragmentActivity that already holds fragments, the constructor stops
        // here and lastUpdateKey keeps its bare value. A Throwable from the lookup is printed, and
        // the suffix is still added.
        try {
            if (context instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                if (manager != null && manager.getFragments().size() > 0) {
                    return;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        lastUpdateKey += context.getClass().getName();

    }

    /**
     * Empty body, so the base SimpleComponent animator start is not run when refreshing begins.
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int refreshHeight, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // RefreshReleased and Refreshing share the refreshing text, ReleaseToTwoLevel shows
        // twoLevelText, and None hides the image; states not listed change nothing.
        switch (newState) {
            case None:
                arrowView.setVisibility(View.GONE);
                break;
            case PullDownToRefresh:
                titleView.setText(pullDownText);
                arrowView.setVisibility(View.VISIBLE);
                break;
            case RefreshReleased:
            case Refreshing:
                titleView.setText(refreshingText);
                arrowView.setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                titleView.setText(releaseText);
                break;
            case ReleaseToTwoLevel:
                titleView.setText(twoLevelText);
                break;
            case Loading:
                arrowView.setVisibility(View.VISIBLE);
                titleView.setText(loadingText);
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (success) {
            titleView.setText(succeedText);
        } else {
            titleView.setText(finishText);
        }
        return 500;//延迟500毫秒之后再弹回
    }

    /**
     * Returns the header without changing the title; the title shown is set only by the
     * constructor, onStateChanged and onFinish.
     */
    public SmartHeader setTitleText(CharSequence text) {
        return this;
    }

    public SmartHeader setLastUpdateTime(Date time) {
        lastUpdateTime = time;
        return this;
    }

    public SmartHeader setDateFormat(DateFormat format) {
        return this;
    }

    public SmartHeader setHeaderHeight(float dp) {
        return this;
    }

    public SmartHeader setDragRate(float rate) {
        return this;
    }

}
