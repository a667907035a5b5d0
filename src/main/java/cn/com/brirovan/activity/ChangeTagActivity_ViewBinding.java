/*
 * Binds the views of a ChangeTagActivity layout onto the activity's fields and later releases
 * them. The two-argument constructor looks up each view under a given root view. The one-argument
 * form uses the activity window's decor view as that root. Required lookups throw when the view is
 * absent. llBackground, tvContent and ivClose use optional lookups, so they stay null when the
 * layout lacks them. unbind clears the binding's own reference and every field the constructor
 * set, and a second call fails.
 */
package cn.com.brirovan.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChangeTagActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private ChangeTagActivity target;

    @UiThread
    public ChangeTagActivity_ViewBinding(ChangeTagActivity target) {
        // Searches the whole window hierarchy, so the activity's content view must already be set
        // or the required lookups below will throw.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeTagActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the binding's reference first and then nulling each view field leaves
            // neither object holding the views.
            this.target = null;
            target.backImg = null;
            target.backText = null;
            target.headTitle = null;
            target.vs = null;
            target.llBackground = null;
            target.tvContent = null;
            target.ivClose = null;
            target.vp = null;
            target.mTvSave = null;
            target.hsv = null;
            target.llH = null;
            target.mMITab=null;
        }
    }

    @UiThread
    public ChangeTagActivity_ViewBinding(ChangeTagActivity target, View source) {
        this.target = target;
        target.backImg = (ImageView) Utils.findRequiredViewAsType(source, 2131297118, "field 'backImg'", ImageView.class);
        target.backText = (TextView) Utils.findRequiredViewAsType(source, 2131297119, "field 'backText'", TextView.class);
        target.headTitle = (TextView) Utils.findRequiredViewAsType(source, 2131297123, "field 'headTitle'", TextView.class);
        target.vs =Utils.findRequiredView(source, R.id.vs, "field 'vs'");
        // These three optional lookups return null rather than throwing, so code using
        // llBackground, tvContent or ivClose must allow for null.
        target.llBackground=Utils.findOptionalViewAsType(source,R.id.ll_background,"field 'llBackground'", LinearLayout.class);
        target.tvContent=Utils.findOptionalViewAsType(source,R.id.tvContent,"field 'tvContent'", TextView.class);
        target.ivClose=Utils.findOptionalViewAsType(source,R.id.ivClose,"field 'ivClose'", ImageView.class);
        target.vp = (ViewPager) Utils.findRequiredViewAsType(source, 2131299661, "field 'vp'", ViewPager.class);
        target.mTvSave = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
        target.hsv = (HorizontalScrollView) Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
        target.llH = (LinearLayout) Utils.findRequiredViewAsType(source, 2131297981, "field 'llH'", LinearLayout.class);
        target.mMITab=(MagicIndicator) Utils.findRequiredViewAsType(source,R.id.magicIndicator,"field 'mMITab'",MagicIndicator.class);
    }
}
