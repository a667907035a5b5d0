/*
 * Wraps a single text field in a dialog and limits its input by weight: CJK ideographs and the
 * listed symbols, digits and space count 1, ASCII letters count 0.5, and anything else counts 0,
 * against a cap of maxCount. The six-argument constructor stores the title, hint, initial text,
 * field height and limit, then runs init. init binds the views, shows the starting count and
 * attaches the InputTextWatcher and the Done-key handler. On each edit the watcher either rolls
 * the text back to previousText or calls updateCount, which refreshes the counter and sets
 * confirmEnabled and the confirm click listener. Cancel dismisses; with a listener set, confirm
 * and the Done key pass any non-empty text to it and dismiss.
 */
package cn.com.brirovan.fucation.company;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.util.InputValidator;
import cn.com.brirovan.widget.BaseDialog;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HalfPerLetterInputDialog extends BaseDialog implements View.OnClickListener {

    private String title;
    private String hint;
    private String initialText;
    private int height = 0;

    EditText editText;

    TextView numView;
    TextView confirmView;
    TextView titleView;
    TextView cancelView;

    private int maxCount;
    /**
     * Text as it stood before the latest edit, captured in beforeTextChanged; afterTextChanged
     * restores it when an edit is rejected and compares its weighted length with the new one.
     */
    private String previousText;
    /**
     * Single-character class of ASCII and full-width punctuation, digits and space; each match
     * weighs 1 in weightedLength.
     */
    private String symbolRegex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-_0-9《》 ]";

    /**
     * Matches one character in the CJK Unified Ideographs range U+4E00 to U+9FA5.
     */
    private String chineseRegex = "[\\u4e00-\\u9fa5]";
    private String letterRegex = "[A-Za-z]";
    /**
     * Set only by updateCount; the Done key checks it, but the confirm button's onClick does not.
     */
    private boolean confirmEnabled = false;

    public HalfPerLetterInputDialog(@NonNull Context context) {
        super(context);
    }

    private InputConfirmListener listener;


    /**
     * Sums per-character weights and rounds half up. "abc" sums to 1.5, and (15 + 5) / 10 = 2.0
     * gives 2; "ab" sums to 1.0, and 1.5 truncates to 1. Characters matching no pattern, such as
     * letters outside A-Z, add nothing.
     */
    private int weightedLength(String input) {
        char[] chars = input.toCharArray();
        float result = 0;
        for (int i = 0; i < chars.length; i++) {
            // The checks run in order and continue stops at the first match, so each character is
            // weighed once.
            if (String.valueOf(chars[i]).matches(chineseRegex)) {
                result += 1;
                continue;
            }

            if (String.valueOf(chars[i]).matches(symbolRegex)) {
                result += 1;
                continue;
            }

            if (String.valueOf(chars[i]).matches(letterRegex)) {
                result += 0.5;
                continue;
            }

        }
        return (int) ((result * 10 + 5) / 10);
    }

    public interface InputConfirmListener {
        void onConfirm(String string);
    }

    /**
     * Shows the count against maxCount and enables confirm only for 1 <= len <= maxCount; for 0 or
     * an over-limit count it clears both confirmEnabled and the button's click listener, so a tap
     * does nothing.
     */
    private void updateCount(int len) {
        numView.setText("（" + len + "/" + maxCount + ")");
        if (len != 0) {
            if (len > 0 && len <= maxCount) {
                confirmEnabled = true;
                confirmView.setOnClickListener(this);
            } else {
                confirmEnabled = false;
                confirmView.setOnClickListener(null);
            }
        } else {
            confirmEnabled = false;
            confirmView.setOnClickListener(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_new;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        initWindow();
        editText = findViewById(R.id.et);
        numView = findViewById(R.id.tv_num);
        confirmView = findViewById(R.id.tv_confirm);
        titleView = findViewById(R.id.tv_title);
        cancelView = findViewById(R.id.tv_cancel);

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        titleView.setText(title);
        numView.setText("（" + 0 + "/" + maxCount + ")");
        editText.setHint(hint);


        // Starts with confirm off; this is replaced below when initialText gives a non-zero count.
        updateCount(0);

        // The cast requires the field's parent in dialog_input_new to be a LinearLayout. A height
        // of 0 keeps the layout's own height; any other value is written unchanged into
        // LayoutParams.height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editText.getLayoutParams();

        if (height != 0) {
            layoutParams.height = height;
            editText.setLayoutParams(layoutParams);
        }

        // The watcher is attached only after this setText, so initialText skips the validator and
        // the limit check. Its count is set directly and may exceed maxCount, which leaves confirm
        // off.
        if (!TextUtils.isEmpty(initialText)) {
            editText.setText(initialText);
            editText.setSelection(editText.getText().toString().length());
            updateCount(weightedLength(initialText));
        }

        // Keeps the soft keyboard shown whenever the dialog window takes input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        cancelView.setOnClickListener(this);

        // Attaches the listener whatever state updateCount just set; the next accepted edit runs
        // updateCount and sets it again.
        confirmView.setOnClickListener(this);

        editText.addTextChangedListener(new InputTextWatcher());
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes Done even when nothing is confirmed, so the keyboard's
                // default Done handling does not run; other actions return false and fall through.
                if (actionId == EditorInfo.IME_ACTION_DONE) {//点击回车的点击事件

                    // The dialog closes only when confirm is enabled and a listener is set;
                    // otherwise it stays open.
                    if (confirmEnabled && listener != null) {
                        if(! TextUtils.isEmpty(editText.getText().toString()))
                        listener.onConfirm(editText.getText().toString());
                        dismiss();
                    }
                    return true;

                }

                return false;

            }

        });

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener, confirm neither reports nor dismisses. Every click routed here is
        // reported to SensorsData after the switch.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        listener.onConfirm(editText.getText().toString());
                    }

                    dismiss();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(InputConfirmListener listener) {
        this.listener = listener;
    }

    /****
     * @param maxCount    最大字符数，一个汉字算一个，一个字母算半个
     */
    public HalfPerLetterInputDialog(@NonNull Context context, String title, String hint, String initialText, int height, int maxCount) {
        // maxCount is in weighted units: 10 allows ten ideographs or twenty letters.
        super(context);
        this.title = title;
        this.hint = hint;
        this.initialText = initialText;
        this.height = height;
        this.maxCount = maxCount;
        init(context);
    }

    /**
     * Stores only the listener; title, hint, initial text, height and maxCount keep their field
     * defaults.
     */
    public HalfPerLetterInputDialog(@NonNull Context context, InputConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    public HalfPerLetterInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HalfPerLetterInputDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Accepts or reverts each edit. A revert calls setText, which re-enters this watcher, and
     * beforeTextChanged then stores the rejected text as previousText. As a result, the restored
     * text passes the second length test below and only refreshes the count.
     */
    class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 输入不合法时恢复为上一次输入的值
            if (!InputValidator.isValidInput(s.toString())
                    && !"".equals(s.toString())) {
                editText.setText(previousText);
                editText.setSelection(editText.getText().toString().length());
            } else {

                int len = weightedLength(s.toString());

                // Accepts text within maxCount, or text no heavier than before, so an over-limit
                // initial text can still be trimmed. With maxCount 10, text at weight 10 plus one
                // typed ideograph weighs 11, which is over the limit and heavier than 10, so the
                // text reverts.
                if (len >= 0 && (len <= maxCount || len <= weightedLength(previousText))) {
                    updateCount(len);

                } else {
                    //超出最大字符，设为上一次输入的值

                    editText.setText(previousText);
                    editText.setSelection(editText.getText().toString().length());
                }
            }

        }
    }

}
