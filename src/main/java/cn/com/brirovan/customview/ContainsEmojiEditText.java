/*
 * Installs one InputFilter from every constructor. The filter rejects an insertion outright if any
 * char in it is a surrogate or has the OTHER_SYMBOL type; otherwise it returns null, which keeps
 * the insertion as typed.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Comment input that refuses emoji typed from the keyboard (the app's own emotion tokens such as
 * "[ht]" are plain text and pass).
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setFilters replaces any filters already set, such as one created from a maxLength
        // attribute.
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The loop checks chars, not code points. Each half of a surrogate pair has type
                // SURROGATE, so any character outside the Basic Multilingual Plane is rejected.
                // OTHER_SYMBOL covers symbols inside it.
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        // Returning an empty string drops the whole insertion. Pasting "hi"
                        // followed by an emoji therefore inserts nothing.
                        return "";
                    }
                }
                return null;
            }
        }});
    }
}
