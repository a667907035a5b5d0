/*
 * Guards an EditText against bad input. After each edit, the text is checked by InputValidator,
 * either with the strict or the normal name rule. A failing, non-empty value is rolled back to the
 * text that was there before the edit. When a maximum length is set, valid text is measured in
 * weighted units, and it is rolled back if the rounded total is over the limit. Every edit,
 * whether kept or rolled back, then posts a TextChangeEvent on RxBus.
 */
package cn.com.brirovan.fucation.address;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.com.brirovan.fucation.event.TextChangeEvent;
import cn.com.brirovan.util.InputValidator;

import com.android.rxbus.RxBus;

/**
 * funcation：输入内容监控对象
 */
public class LimitTextWatcher implements TextWatcher {
    private EditText editText;
    /**
     * Matches one character in the basic CJK ideograph range, and each such character counts as
     * one unit.
     */
    private String chineseRegex = "[\\u4e00-\\u9fa5]";
    private String letterRegex = "[A-Za-z]";
    private String previousText;
    /**
     * The value -1 means no length limit. Each constructor sets at most one of strictMode or
     * maxLength, so a length limit always comes with the normal name rule.
     */
    private int maxLength = -1;
    private boolean strictMode = false;

    public LimitTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public LimitTextWatcher(EditText editText, boolean strictMode) {
        this.editText = editText;
        this.strictMode = strictMode;
    }

    public LimitTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saves the text as it was before this edit, so a rejected edit can be rolled back to it.
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean isValid;
        if (strictMode) {
            isValid = InputValidator.isValidStrictName(s.toString());
        } else {
            isValid = InputValidator.isValidName(s.toString());
        }
        if (!isValid && !"".equals(s.toString())) {
            editText.setText(previousText);
            // Puts the caret at the end of the restored text.
            editText.setSelection(editText.getText().toString().length());
        } else if (maxLength != -1) {
            char[] charList = s.toString().toCharArray();
            float currentLength = 0;
            // A CJK character adds 1 and an ASCII letter adds 0.5. Digits and other characters add
            // nothing.
            for (int index = 0; index < charList.length; index++) {
                String temString = String.valueOf(charList[index]);
                if (temString.matches(chineseRegex)) {
                    currentLength = currentLength + 1;
                } else if (temString.matches(letterRegex)) {
                    currentLength = (float) (currentLength + 0.5);
                }
            }
            // 四舍五入取整
            int currentRealLength =(int)( currentLength * 10 + 5) / 10 ;
            if (currentRealLength < 0 || currentRealLength > maxLength) {
                editText.setText(previousText);
                editText.setSelection(editText.getText().toString().length());
            }
        }
        // Posted on every edit, including edits that were rolled back.
        RxBus.getInstance().post(new TextChangeEvent());

    }
}
