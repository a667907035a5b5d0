/*
 * Shows a one-field input dialog that measures text by a weighted length and allows confirming
 * only while that length is between 1 and maxNum. The six-argument constructor stores the settings
 * and runs onCreate, which fills the views and installs the listeners. InputTextWatcher checks
 * each edit: it restores the previous text when it rejects an edit, and otherwise calls
 * updateCount, which sets confirmEnabled and the confirm button's listener together. The confirm
 * button and the keyboard's Done action both pass non-empty text to the listener and then dismiss.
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

import butterknife.BindView;

import cn.com.brirovan.R;
import cn.com.brirovan.util.InputValidator;
import cn.com.brirovan.widget.BaseDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InputDialogOne extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String title;
    private String hint;
    private String content;
    /**
     * Zero keeps the field's layout height, and any other value replaces it in onCreate; maxNum is
     * the upper bound for the weighted count and stays zero unless the six-argument constructor
     * sets it.
     */
    private int height = 0;
    private int maxNum;
    /**
     * Besides ASCII and full-width punctuation, this class also holds the digits and the space, so
     * each of those counts as a whole unit.
     */
    private String symbolPattern = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-_0-9《》 ]";
    private String chinesePattern = "[\\u4e00-\\u9fa5]";
    private String letterPattern = "[A-Za-z]";
    /**
     * Text as it was before the latest edit, saved by InputTextWatcher and put back when an edit
     * is rejected.
     */
    private String lastText;
    /**
     * Kept equal to whether tvConfirm has a click listener, so the keyboard's Done action follows
     * the same rule as the button.
     */
    private boolean confirmEnabled = false;
    private OnInputConfirmListener listener;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    // Chinese characters and symbols count as 1, Latin letters as 0.5, rounded
    private int weightedLength(String s) {
        float valueLength = 0f;
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (String.valueOf(chars[i]).matches(chinesePattern) || String.valueOf(chars[i]).matches(symbolPattern)) {
                valueLength++;
            } else if (String.valueOf(chars[i]).matches(letterPattern)) {
                valueLength += 0.5f;
            }
        }
        // Characters matching none of the patterns add nothing. The cast happens before the
        // division, so this rounds half up: 2.5 gives (int)30/10 = 3, and 1.5 gives 20/10 = 2.
        return (int) (valueLength * 10 + 5) / 10;
    }

    private void updateCount(int count) {
        tvNum.setText("（" + count + "/" + maxNum + "）");
        // Confirm is usable only for counts 1 to maxNum; with maxNum 10, a count of 0 or 11
        // removes the listener.
        if (count == 0) {
            confirmEnabled = false;
            tvConfirm.setOnClickListener(null);
        } else if (count > 0 && count <= maxNum) {
            confirmEnabled = true;
            tvConfirm.setOnClickListener(this);
        } else {
            confirmEnabled = false;
            tvConfirm.setOnClickListener(null);
        }
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        initWindow();


        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();

        tvTitle.setText(title);
        tvNum.setText("（0/" + maxNum + "）");
        et.setHint(hint);

        updateCount(0);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) et.getLayoutParams();
        if (height != 0) {
            layoutParams.height = height;
            et.setLayoutParams(layoutParams);
        }
        if (!TextUtils.isEmpty(content)) {
            // The text watcher is added further down, so this setText does not pass through it and
            // the count has to be computed here.
            et.setText(content);
            et.setSelection(et.getText().toString().length());
            updateCount(weightedLength(content));
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        tvCancel.setOnClickListener(this);
        // Confirm keeps the state updateCount gave it, so it stays off while the field is empty
        // or over the limit.
        tvConfirm.setOnClickListener(confirmEnabled ? this : null);
        et.addTextChangedListener(new InputTextWatcher());

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done is consumed even when nothing happens, so a disabled confirm or a missing
                // listener leaves the dialog open; other actions go on to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (confirmEnabled) {
                        if (listener != null) {
                            if (!TextUtils.isEmpty(et.getText().toString())) {
                                listener.onInputConfirmed(et.getText().toString());
                            }
                            dismiss();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_new;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Without a listener the tap does nothing and the dialog stays open; with one,
                // empty text is not passed on, but the dialog still closes.
                if (listener != null) {
                    if (!TextUtils.isEmpty(et.getText().toString())) {
                        listener.onInputConfirmed(et.getText().toString());
                    }
                    dismiss();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(OnInputConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Text that fails InputValidator, or that raises the weighted count above maxNum and above the
     * previous text's count, is replaced by the previous text.
     */
    class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            lastText = charSequence.toString();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (InputValidator.isValidInput(editable.toString()) || "".equals(editable.toString())) {
                int count = weightedLength(editable.toString());
                if (count >= 0 && count <= maxNum) {
                    updateCount(count);
                } else if (count <= weightedLength(lastText)) {
                    updateCount(count);
                } else {
                    // setText calls this watcher again with the restored text, and the cursor goes
                    // to the end rather than to where the edit happened.
                    et.setText(lastText);
                    et.setSelection(et.getText().toString().length());
                }
            } else {
                et.setText(lastText);
                et.setSelection(et.getText().toString().length());
            }
        }
    }

    public InputDialogOne(@NonNull Context context) {
        super(context);
    }

    public InputDialogOne(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InputDialogOne(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The fields are assigned before onCreate because onCreate reads them for the title, hint,
     * counter and preset text.
     */
    public InputDialogOne(@NonNull Context context, String title, String hint, String content, int height, int maxNum) {
        super(context);
        this.title = title;
        this.hint = hint;
        this.content = content;
        this.height = height;
        this.maxNum = maxNum;
        onCreate(context);
    }

    public InputDialogOne(@NonNull Context context, OnInputConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Called on confirm with the field text, and only when that text is non-empty.
     */
    public interface OnInputConfirmListener {
        void onInputConfirmed(String inputString);
    }
}
