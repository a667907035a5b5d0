/*
 * Shows a dialog with one text field, a weighted length counter, and confirm and cancel buttons,
 * and hands the confirmed text to an OnTextConfirmListener. setup binds the views, fills in title,
 * hint, prefilled content and an optional field height, shows the keyboard and attaches the
 * handlers; the six-argument constructor stores those values and then calls it. Each edit passes
 * through InputTextWatcher, which restores the previous text if InputValidator rejects the edit or
 * its weighted count exceeds maxNum, and otherwise calls updateCount. updateCount keeps
 * confirmEnabled and the confirm button's click listener in step.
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

public class InputDialogNew extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * 0 keeps the height from the layout; any other value replaces the field's layout height, in
     * pixels.
     */
    private int height = 0;
    private String title;
    private String hint;
    private String content;

    /**
     * Upper bound for the weighted count from countChars, not for the raw number of characters.
     */
    private int maxNum;

    /**
     * The text before the current edit, captured in beforeTextChanged and put back when
     * afterTextChanged rejects the edit.
     */
    private String lastText;

    /**
     * A single character matching this class counts 2 in countChars; the class covers ASCII and
     * full-width punctuation, digits, underscore, hyphen and space.
     */
    private String specialCharPattern = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-_0-9《》 ]";
    private String chinesePattern = "[\\u4e00-\\u9fa5]";
    private String letterPattern = "[A-Za-z]";

    /**
     * Mirrors whether tv_confirm has a click listener at the moment; the keyboard Done handler
     * reads it.
     */
    private boolean confirmEnabled = false;

    private OnTextConfirmListener listener;

    public InputDialogNew(@NonNull Context context) {
        super(context);
    }

    public InputDialogNew(@NonNull Context context, String title, String hint, String content, int height, int maxNum) {
        super(context);
        this.title = title;
        this.hint = hint;
        this.content = content;
        this.height = height;
        this.maxNum = maxNum;
        setup(context);
    }

    public InputDialogNew(@NonNull Context context, OnTextConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    public InputDialogNew(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InputDialogNew(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_new;
    }

    @Override
    public void setup(Context context) {
        super.setup(context);
        bindViews();
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();

        tvTitle.setText(title);
        tvNum.setText("（0/" + maxNum + ")");
        et.setHint(hint);
        // Starts with confirm disabled and the counter at 0, replacing the counter text set just
        // above.
        updateCount(0);

        // The cast requires et's parent in dialog_input_new to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) et.getLayoutParams();
        if (height != 0) {
            params.height = height;
            et.setLayoutParams(params);
        }

        // The watcher is attached further down, so prefilled content is neither checked by
        // InputValidator nor held to maxNum; if its count exceeds maxNum, updateCount leaves
        // confirm disabled.
        if (!TextUtils.isEmpty(content)) {
            et.setText(content);
            et.setSelection(et.getText().toString().length());
            updateCount(countChars(content));
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(confirmEnabled ? this : null);

        et.addTextChangedListener(new InputTextWatcher());

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done is consumed even when confirm is disabled or no listener is set, and the
                // dialog then stays open; when both are present, non-empty text is delivered and
                // the dialog closes.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (confirmEnabled && listener != null) {
                        if (!TextUtils.isEmpty(et.getText().toString())) {
                            listener.onConfirm(et.getText().toString());
                        }
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 统计文本的长度（每个中文、数字或符号占2个长度，每个字母占1个长度，其余字符不计），结果四舍五入
     */
    private int countChars(String text) {
        float num = 0;
        char[] array = text.toCharArray();
        for (int i = 0; i < array.length; i++) {
            if (String.valueOf(array[i]).matches(chinesePattern) || String.valueOf(array[i]).matches(specialCharPattern)) {
                num += 2;
            } else if (String.valueOf(array[i]).matches(letterPattern)) {
                num++;
            }
        }
        // num only grows in whole steps, so this rounding returns it unchanged: "ab中" gives 1 + 1
        // + 2 = 4, then (int) 45.0 / 10 = 4. Characters that match none of the three patterns add
        // nothing.
        return (int) (num * 10 + 5) / 10;
    }

    /**
     * 更新已输入字数统计结果
     */
    private void updateCount(int count) {
        tvNum.setText("（" + count + "/" + maxNum + ")");
        // With maxNum 10, a count of 0 or 11 removes the confirm listener and a count from 1 to 10
        // attaches it, so taps on a disabled button do nothing.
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

    public void setListener(OnTextConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Without a listener the dialog stays open on confirm; empty text is not passed on
                // but still closes it.
                if (listener != null) {
                    if (!TextUtils.isEmpty(et.getText().toString())) {
                        listener.onConfirm(et.getText().toString());
                    }
                    dismiss();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnTextConfirmListener {
        void onConfirm(String text);
    }

    class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            lastText = charSequence.toString();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The empty string skips the validator so that the field can be cleared.
            if (!InputValidator.isValidInput(editable.toString()) && !"".equals(editable.toString())) {
                // setText runs this watcher again with the restored text before the cursor is
                // moved to the end.
                et.setText(lastText);
                et.setSelection(et.getText().toString().length());
                return;
            }

            int num = countChars(editable.toString());
            // Once the user edits, this keeps the count within maxNum: with maxNum 4, typing "a"
            // after "中中" (count 4) gives 5, so "中中" is restored.
            if (num < 0 || num > maxNum) {
                et.setText(lastText);
                et.setSelection(et.getText().toString().length());
                return;
            }

            updateCount(num);
        }

    }

}
