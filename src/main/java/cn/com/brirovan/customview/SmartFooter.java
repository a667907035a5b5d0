/*
 * A pull-up footer built on the library's ClassicsAbstract that shows an arrow, a progress image
 * and a title for each load state. The constructor inflates the layout and hands the three views
 * to the inherited mArrowView, mProgressView and mTitleText fields. It then applies ClassicsFooter
 * attributes for sizes, margins, spinner style, drawables, text size and colors. onStateChanged
 * rotates or hides the arrow and swaps the title as loading proceeds. noMoreData, switched by
 * setNoMoreData, freezes the footer: while it is true, state changes, the start animation and the
 * finish text are all skipped.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.ColorInt;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.drawable.ProgressDrawable;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SmartFooter extends ClassicsAbstract<SmartFooter> implements RefreshFooter {
    /**
     * Changed only through setNoMoreData, which also sets the title and the arrow's visibility for
     * the new value.
     */
    protected boolean noMoreData = false;
    protected String pullUpText;
    protected String releaseText;
    protected String loadingText;
    protected String refreshingText;
    protected String succeedText;
    protected String failText;
    protected String noMoreDataText;

    public SmartFooter(Context context) {
        this(context, null);
    }

    public SmartFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        inflate(context, R.layout.srl_classics_footer, this);
        ImageView arrowView = (ImageView) findViewById(R.id.srl_classics_arrow);
        // Stored in the base-class fields so the inherited ClassicsAbstract methods, reached from
        // onStartAnimator and onFinish, act on these views.
        mArrowView = arrowView;
        ImageView progressView = (ImageView) findViewById(R.id.srl_classics_progress);
        mProgressView = progressView;
        mTitleText = (TextView) findViewById(R.id.srl_classics_title);

        final TypedArray ta = context.obtainStyledAttributes(attrs, com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter);

        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // The chained assignment gives both views the same right margin; without the attribute it
        // is 20dp converted to pixels.
        lpProgress.rightMargin = lpArrow.rightMargin = ta.getDimensionPixelSize(4, com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(20f));
        lpArrow.width = ta.getLayoutDimension(3, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(3, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);
        // Index 7 is read after 3 and 6, so when it is present it overrides both the arrow and the
        // progress sizes; each read falls back to the current value, so absent attributes keep the
        // layout's sizes.
        lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);

        mFinishDuration = ta.getInt(8, mFinishDuration);
        // The attribute is used as an ordinal into SpinnerStyle.values, so it must lie within that
        // array; the default is the current style's ordinal.
        mSpinnerStyle = com.scwang.smart.refresh.layout.constant.SpinnerStyle.values[ta.getInt(1, mSpinnerStyle.ordinal)];

        // A drawable from the attribute wins; otherwise a library ArrowDrawable in a fixed color
        // is created, but only if the layout gave the view no image.
        if (ta.hasValue(2)) {
            mArrowView.setImageDrawable(ta.getDrawable(2));
        } else if (mArrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }

        if (ta.hasValue(5)) {
            mProgressView.setImageDrawable(ta.getDrawable(5));
        } else if (mProgressView.getDrawable() == null) {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }

        if (ta.hasValue(17)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(17, com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(16f)));
        }
        if (ta.hasValue(9)) {
            super.setPrimaryColor(ta.getColor(9, 0));
        }
        if (ta.hasValue(0)) {
            super.setAccentColor(ta.getColor(0, 0));
        }

        // Pull, release and refreshing texts take the attribute, then the static default, then the
        // string resource; the loading, succeed, fail and no-more-data texts come from resources
        // alone.
        pullUpText = ta.hasValue(14) ? ta.getString(14) : (defaultPullUpText != null ? defaultPullUpText : context.getString(R.string.srl_footer_pulling));
        releaseText = ta.hasValue(16) ? ta.getString(16) : (defaultReleaseText != null ? defaultReleaseText : context.getString(R.string.srl_footer_release));
        loadingText = context.getString(R.string.loading);
        refreshingText = ta.hasValue(15) ? ta.getString(15) : (defaultRefreshingText != null ? defaultRefreshingText : context.getString(R.string.srl_footer_refreshing));
        succeedText = context.getString(R.string.load_succeed);
        failText = context.getString(R.string.load_fail);
        noMoreDataText = context.getString(R.string.no_more_data);

        ta.recycle();

        progressView.animate().setInterpolator(null);
        mTitleText.setText(isInEditMode() ? loadingText : pullUpText);

        // The editor preview shows the progress image with the loading text; at runtime only the
        // arrow is shown until a state change hides it.
        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The views change only when the value actually changes, so repeated calls with the same
        // value do nothing; the method returns true in every case.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(noMoreDataText);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(pullUpText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = mArrowView;
        // While noMoreData is true every state is ignored, so the no-more-data title set by
        // setNoMoreData stays on screen.
        if (!noMoreData) {
            switch (newState) {
                case None:
                    mTitleText.setText(pullUpText);
                    arrowView.setVisibility(VISIBLE);
                    // The arrow sits at 180 degrees while pulling and animates back to 0 once a
                    // release would load; states not listed leave the views as they are.
                    arrowView.animate().rotation(180);
                    break;
                case PullUpToLoad:
                    mTitleText.setText(pullUpText);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    mTitleText.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(releaseText);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // No spinner animation runs when there is nothing more to load.
        if (!noMoreData) {
            super.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // With no more data the title is left alone and 0 is returned, so the footer rebounds
        // without a pause; otherwise the delay comes from the base class.
        if (!noMoreData) {
            mTitleText.setText(success ? succeedText : failText);
            return super.onFinish(layout, success);
        }
        return 0;
    }



    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colors are applied only when mSpinnerStyle equals com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedBehind. Otherwise the call is ignored.
        if (mSpinnerStyle == com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    /**
     * Static fallbacks shared by every instance and read only in the constructor, so they apply
     * only to footers created after they are set.
     */
    public static String defaultPullUpText;
    public static String defaultReleaseText;
    public static String defaultLoadingText;
    public static String defaultRefreshingText;
    public static String defaultSucceedText;
    public static String defaultFailText;
    public static String defaultNoMoreDataText;
}
