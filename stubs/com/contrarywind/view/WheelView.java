// Stand-in for com.contrarywind.view.WheelView (Android-PickerView wheel, not served here). The code only names it as a
// view type in two binding classes and calls none of its members, so it is a plain view that layouts can inflate.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
