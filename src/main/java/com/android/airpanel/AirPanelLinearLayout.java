package com.android.airpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of a screen with an input bar and a panel (emoji / more) that takes the keyboard's place:
 * a LinearLayout (vertical when built in code); the panel child is sized by the page (SoftInputLayout does the
 * keyboard/panel switching).
 */
public class AirPanelLinearLayout extends LinearLayout {

    public AirPanelLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public AirPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
