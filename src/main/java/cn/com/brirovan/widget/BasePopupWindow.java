/*
 * Base for popup windows whose content is inflated from a subclass layout, sized to wrap content
 * and measured up front, before any show call.
 */
package cn.com.brirovan.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    protected View contentView;

    public BasePopupWindow(Context context) {
        // getLayoutId is called from this constructor, before subclass fields are assigned, so it
        // must not rely on them.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable());
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    protected abstract int getLayoutId();
}
