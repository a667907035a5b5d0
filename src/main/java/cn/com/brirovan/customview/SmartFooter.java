package cn.com.brirovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.annotation.l0_2;
import app.annotation.l_2;

import cn.com.brirovan.R;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.a_2;
import com.scwang.smartrefresh.layout.internal.c_2;

import s2.f_2;
import s2.j_2;

/**
 * Load-more footer. Once noMoreData is set, the state, drag and finish callbacks leave the no-more
 * text in place.
 */
public class SmartFooter extends InternalClassics<SmartFooter> implements f_2 {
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

        inflate(context, 2131493598, this);
        ImageView arrowView = (ImageView) findViewById(R.id.srl_classics_arrow);
        e = arrowView;
        ImageView progressView = (ImageView) findViewById(R.id.srl_classics_progress);
        f = progressView;
        d = (TextView) findViewById(R.id.srl_classics_title);

        final TypedArray ta = context.obtainStyledAttributes(attrs, com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter);

        // Both views must sit in a RelativeLayout in the inflated layout, or these casts throw.
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // One margin attribute sets the right margin of both views.
        lpProgress.rightMargin = lpArrow.rightMargin = ta.getDimensionPixelSize(4, com.scwang.smartrefresh.layout.util.b_2.d(20f));
        lpArrow.width = ta.getLayoutDimension(3, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(3, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);
        // Attribute 7 is read after 3 and 6, so when present it sizes both views and overrides
        // them.
        lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);

        m = ta.getInt(8, m);
        // The attribute value indexes the array directly, so a value outside its bounds throws.
        b = t2.b_2.i[ta.getInt(1, b.a)];

        // An XML drawable wins. Otherwise a drawable already set by the layout is kept, and a
        // default is built only when none exists.
        if (ta.hasValue(2)) {
            e.setImageDrawable(ta.getDrawable(2));
        } else if (e.getDrawable() == null) {
            h = new a_2();
            h.a(0xff666666);
            e.setImageDrawable(h);
        }

        if (ta.hasValue(5)) {
            f.setImageDrawable(ta.getDrawable(5));
        } else if (f.getDrawable() == null) {
            i = new c_2();
            i.a(0xff666666);
            f.setImageDrawable(i);
        }

        if (ta.hasValue(17)) {
            d.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(17, com.scwang.smartrefresh.layout.util.b_2.d(16f)));
        }
        // Colors are forwarded only when given, so the superclass keeps its own values otherwise.
        if (ta.hasValue(9)) {
            super.u(ta.getColor(9, 0));
        }
        if (ta.hasValue(0)) {
            super.k(ta.getColor(0, 0));
        }

        // Order is XML attribute, then static default, then string resource. The loading, succeed,
        // fail and no-more texts always come from resources.
        pullUpText = ta.hasValue(14) ? ta.getString(14) : (defaultPullUpText != null ? defaultPullUpText : context.getString(2131822235));
        releaseText = ta.hasValue(16) ? ta.getString(16) : (defaultReleaseText != null ? defaultReleaseText : context.getString(2131822237));
        loadingText = context.getString(R.string.loading);
        refreshingText = ta.hasValue(15) ? ta.getString(15) : (defaultRefreshingText != null ? defaultRefreshingText : context.getString(2131822236));
        succeedText = context.getString(R.string.load_succeed);
        failText = context.getString(R.string.load_fail);
        noMoreDataText = context.getString(R.string.no_more_data);

        ta.recycle();

        progressView.animate().setInterpolator(null);
        d.setText(isInEditMode() ? loadingText : pullUpText);

        // Preview shows the loading look. At runtime the progress view starts hidden and the arrow
        // shown.
        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }

    }

    /**
     * Acts only on a change, so repeating the same value keeps the current text. Always returns
     * true.
     */
    @Override
    public boolean a(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = e;
            if (noMoreData) {
                d.setText(noMoreDataText);
                arrowView.setVisibility(GONE);
            } else {
                d.setText(pullUpText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void c(@l0_2 j_2 refreshLayout, @l0_2 RefreshState oldState, @l0_2 RefreshState newState) {
        View arrowView = e;
        // While noMoreData is set, every state change is ignored. States without a case leave the
        // views as they are.
        if (!noMoreData) {
            switch (newState) {
                case None:
                    d.setText(pullUpText);
                    arrowView.setVisibility(VISIBLE);
                    // None also re-shows the arrow that was hidden during loading or refreshing.
                    arrowView.animate().rotation(180);
                    break;
                case PullUpToLoad:
                    d.setText(pullUpText);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    d.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    d.setText(releaseText);
                    // The arrow rotates to 0 for ReleaseToLoad and 180 in the pull states, so it
                    // flips at the release point.
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    d.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public void d(@l0_2 j_2 refreshLayout, int height, int maxDragHeight) {
        // The superclass handling is skipped while there is no more data.
        if (!noMoreData) {
            super.d(refreshLayout, height, maxDragHeight);
        }
    }

    /**
     * With no more data, the text stays and 0 is returned. Otherwise the superclass picks the
     * value.
     */
    @Override
    public int e(@l0_2 j_2 layout, boolean success) {
        if (!noMoreData) {
            d.setText(success ? succeedText : failText);
            return super.e(layout, success);
        }
        return 0;
    }



    @Deprecated
    @Override
    public void setPrimaryColors(@l_2 int... colors) {
        // Colors are applied only when b equals t2.b_2.f. Otherwise the call is ignored.
        if (b == t2.b_2.f) {
            super.setPrimaryColors(colors);
        }
    }

    /**
     * The pull-up, release and refreshing defaults are read only at construction, each only when
     * its XML attribute is absent.
     */
    public static String defaultPullUpText;
    public static String defaultReleaseText;
    public static String defaultLoadingText;
    public static String defaultRefreshingText;
    public static String defaultSucceedText;
    public static String defaultFailText;
    public static String defaultNoMoreDataText;
}
