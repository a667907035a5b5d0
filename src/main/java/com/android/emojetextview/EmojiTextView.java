/*
 * A TextView subclass that keeps the Context it was built with and otherwise leaves the TextView
 * behaviour unchanged.
 */
package com.android.emojetextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextView extends TextView {

    /**
     * Both constructors assign this field; nothing else in this class reads it.
     */
    private final Context context;


    public EmojiTextView(Context context) {
        super(context, null);
        this.context = context;

    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


}
