/*
 * A pull-down header for SmartRefreshLayout that shows a title and an image, and can open
 * CardActivity from a deep pull. onStateChanged swaps the title, the image background and the
 * header height for each refresh state. It sets readyToOpen on ReleaseToRefresh and clears it on
 * RefreshReleased. onMoving reads that flag while the user drags: crossing triggerRate starts
 * CardActivity unless CardTypeUtils.isOpenBlocked() returns true, and crossing twoLevelRate shows
 * twoLevelText. onFinish shows the success or failure text and keeps the header in place before it
 * rebounds.
 */
package cn.com.brirovan.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.cardinfo.CardActivity;
import cn.com.brirovan.util.CardTypeUtils;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SmartCardHeader extends SimpleComponent implements RefreshHeader {

    /**
     * Gets the hosting context's class name appended at the end of construction, unless the
     * constructor returned early because fragments were attached.
     */
    protected String lastUpdateKey = "LAST_UPDATE_TIME";
    protected int maxDragHeight;
    protected boolean enableLastUpdateTime = true;
    protected DateFormat dateFormat;
    /**
     * Percent from the previous drag event; a threshold fires only on the move that goes from
     * below it to at or above it, so holding the pull past it does not fire again.
     */
    protected float lastPullPercent = 0f;
    protected float maxDragRate = 2f;
    protected float triggerRate = 0.75f;
    /**
     * Checked only when triggerRate was not crossed on the same move: a jump from 0.6 to 0.8
     * crosses both thresholds, takes the first branch and never sets twoLevelText.
     */
    protected float twoLevelRate = 0.65f;
    /**
     * Set in onStateChanged on ReleaseToRefresh and cleared on RefreshReleased; onMoving acts on
     * either threshold only while it is true.
     */
    protected boolean readyToOpen = false;
    protected int reboundDuration = 1000;
    private ImageView arrowView;
    private TextView titleView;

    protected String pullText;
    protected String loadingText;
    protected String releaseText;
    protected String succeedText;
    protected String failText;
    protected String twoLevelText;
    protected String refreshingText;
    protected String dateFormatPattern;
    

    public SmartCardHeader(Context context) {
        this(context, null);
    }

    public SmartCardHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        inflate(context, R.layout.smartcard_head_view, this);
        arrowView = (ImageView) findViewById(R.id.srl_classics_arrow);
        titleView = (TextView) findViewById(R.id.srl_classics_title);

        // Attributes are read by position in the ClassicsHeader styleable array, so each index
        // must match that array's order.
        final TypedArray ta = context.obtainStyledAttributes(attrs, com.scwang.smart.refresh.header.classics.R.styleable.ClassicsHeader);


        enableLastUpdateTime = ta.getBoolean(8, enableLastUpdateTime);
        if (ta.hasValue(19)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(19, com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(16f)));
        }

        pullText = context.getString(R.string.pull_to_refresh);
        loadingText = context.getString(R.string.loading);
        releaseText = context.getString(R.string.release_to_refresh);
        succeedText = context.getString(R.string.refresh_succeed);
        if (ta.hasValue(11)) {
            failText = ta.getString(11);
        } else {
            // Precedence is the attribute, then the static defaultFinishText, then the string
            // resource.
            failText = defaultFinishText != null ? defaultFinishText : context.getString(R.string.srl_header_failed);
        }
        if (ta.hasValue(17)) {
            twoLevelText = ta.getString(17);
        } else {
            twoLevelText = defaultTwoLevelText != null ? defaultTwoLevelText : context.getString(R.string.srl_header_secondary);
        }
        // Replaces whatever the branches above chose, so twoLevelText is always the refresh_more
        // string.
        twoLevelText = context.getString(R.string.refresh_more);
        refreshingText = context.getString(R.string.refreshing);
        // The attribute check after this assignment makes the precedence attribute, then static
        // default, then resource.
        dateFormatPattern = defaultDateFormatPattern != null ? defaultDateFormatPattern : context.getString(R.string.srl_header_update);
        if (ta.hasValue(21)) {
            dateFormatPattern = ta.getString(21);
        }
        dateFormat = new SimpleDateFormat(dateFormatPattern, Locale.getDefault());


        // Recycled only after every read; the array must not be used afterwards.
        ta.recycle();

        // The layout editor preview shows the refreshing text; at runtime the pull text is shown.
        titleView.setText(isInEditMode() ? refreshingText : pullText);

        // When the context is a FragmentActivity that already holds fragments, the constructor
        // returns here and lastUpdateKey keeps its bare value. Any Throwable from the lookup is
        // printed, and construction then goes on to add the suffix.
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

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);

        // lastPullPercent changes only during a drag, so moves driven by release or rebound
        // neither fire thresholds nor move the comparison base.
        if (isDragging) {
            if (lastPullPercent < triggerRate && percent >= triggerRate) {
                if (readyToOpen) {
                    boolean flag = CardTypeUtils.isOpenBlocked();
                    if (!flag) {
                        Intent intent = new Intent(arrowView.getContext(), CardActivity.class);
                        // Requires the view's context to be an Activity, because the next line
                        // casts it to apply the transition animation.
                        arrowView.getContext().startActivity(intent);
                        ((Activity) arrowView.getContext()).overridePendingTransition(R.anim.activity_anim_scenic_in, R.anim.activity_anim_scenic_out);
                    }
                }
            } else if (lastPullPercent < twoLevelRate && percent >= twoLevelRate) {
                if (readyToOpen) {
                    titleView.setText(twoLevelText);
                }
            }
            lastPullPercent = percent;
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
                arrowView.setVisibility(GONE);
                break;
            case PullDownToRefresh:
                titleView.setText(pullText);
                arrowView.setVisibility(VISIBLE);
                // The header height alternates between 275 while pulling and 150 once the refresh
                // is released.
                refreshLayout.setHeaderHeight(275f);
                break;
            case RefreshReleased:
                titleView.setText(refreshingText);
                arrowView.setVisibility(VISIBLE);
                readyToOpen = false;
                // RefreshReleased and ReleaseToRefresh use different mipmap backgrounds, so the
                // image changes as soon as a release would refresh.
                arrowView.setBackground(ContextCompat.getDrawable(arrowView.getContext(), R.mipmap.refreshcard_bg));
                refreshLayout.setHeaderHeight(150f);


                break;
            case ReleaseToRefresh:
                titleView.setText(releaseText);
                arrowView.setBackground(ContextCompat.getDrawable(arrowView.getContext(), R.mipmap.refreshedcard_bg));

                readyToOpen = true;
                break;
            case Loading:
                arrowView.setVisibility(VISIBLE);
                titleView.setText(loadingText);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (success) {
            titleView.setText(succeedText);
        } else {
            titleView.setText(failText);
        }
        return 400;//延迟400毫秒之后再弹回
    }

    /**
     * Static fallbacks shared by every instance and read only in the constructor, so they affect
     * only headers created after they are set.
     */
    public static String defaultFinishText;
    public static String defaultDateFormatPattern;
    public static String defaultTwoLevelText;
}
