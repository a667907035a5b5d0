/*
 * Shows a dialog where the user types a short name and confirms it through an InputListener,
 * accepting up to ten weighted characters. On each edit, TextLengthWatcher validates the text with
 * InputValidator and puts back the text saved in beforeTextChanged if the edit is rejected.
 * Otherwise it passes a rounded weighted count to updateCount. updateCount is the only place that
 * sets the valid flag and attaches or detaches the confirm click handler. The confirm button and
 * the keyboard's done action both depend on that state before they call the listener and dismiss.
 */
package cn.com.brirovan.fucation.cuisine.view;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.cuisine.util.EditTextLimiter;
import cn.com.brirovan.util.InputValidator;
import cn.com.brirovan.widget.BaseDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InputDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private InputListener listener;
    private String hint;
    /**
     * Holds the text as it was just before the current edit, so a rejected edit can be put back.
     */
    private String previousText;
    private String chineseRegex = "[\\u4e00-\\u9fa5]"; // 汉字不包括汉字标点
    private String letterRegex = "[A-Za-z]"; // 英文
    /**
     * Set only by updateCount and read by the done-key handler; true only while the count is 1 to
     * 10.
     */
    private boolean valid = false;

    public InputDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Sorts the count into three bands: 0 disables confirm, 1 to 10 enables it in the highlight
     * colour, and anything higher turns the counter red and disables confirm.
     */
    private void updateCount(int count) {
        tvNum.setText(count + "/10");
        if (count == 0) {
            valid = false;
            tvNum.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            tvConfirm.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            tvConfirm.setEnabled(false);
            tvConfirm.setOnClickListener(null);
        } else if (count > 0 && count <= 10) {
            valid = true;
            tvNum.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            tvConfirm.setTextColor(getContext().getResources().getColor(R.color.color_C99700));
            tvConfirm.setEnabled(true);
            tvConfirm.setOnClickListener(this);
        } else {
            valid = false;
            tvNum.setTextColor(getContext().getResources().getColor(R.color.color_FA4338));
            tvConfirm.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            tvConfirm.setEnabled(false);
            tvConfirm.setOnClickListener(null);
        }
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        setupWindow();

        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        if (!TextUtils.isEmpty(hint)) {
            et.setHint(hint);
        }
        // Keeps the soft keyboard showing while the dialog is open, so the done action is always
        // within reach.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        tvConfirm.setOnClickListener(this);
        et.addTextChangedListener(new TextLengthWatcher());
        EditTextLimiter.limitLength(et, 11);

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“完成”键
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (valid && listener != null) {
                        if (!TextUtils.isEmpty(et.getText().toString())) {
                            listener.onConfirm(et.getText().toString());
                        }
                        dismiss();
                    }
                    // Returning true consumes the done action even when the input is invalid, so
                    // the keyboard's default handling does not run.
                    return true;
                }
                return false;
            }
        });
        // Runs last, so confirm starts disabled and the click listener attached above is removed
        // until the user types text that counts.
        updateCount(0);
    }

    /**
     * The hint is also stored so that onCreate can apply it again.
     */
    public void setHint(String hint) {
        this.hint = hint;
        et.setHint(hint);
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Unlike the done key, this path does not check valid; it relies on updateCount having
        // removed this listener while the count is out of range.
        if (view.getId() == R.id.tv_confirm) {
            if (listener != null) {
                if (!TextUtils.isEmpty(et.getText().toString())) {
                    listener.onConfirm(et.getText().toString());
                }
                dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public InputDialog(@NonNull Context context, InputListener listener) {
        super(context);
        this.listener = listener;
    }

    public InputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InputDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    class TextLengthWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //内容合法时统计字数，否则恢复为修改前的内容
            if (InputValidator.isValidInput(s.toString()) || "".equals(s.toString())) {
                // 汉字计1个字，英文字母计半个字，四舍五入
                char[] cs = s.toString().toCharArray();
                float count = 0;
                for (int i = 0; i < cs.length; i++) {
                    if (String.valueOf(cs[i]).matches(chineseRegex)) {
                        count += 1f;
                    } else if (String.valueOf(cs[i]).matches(letterRegex)) {
                        count += 0.5f;
                    }
                }
                // The cast applies before the division, so this rounds half up, for example three
                // letters give 1.5, then 15 + 5 = 20, then 2, and one letter gives 0.5, then 10,
                // then 1.
                int countNum = (int) (count * 10 + 5) / 10;
                // A count of 11 is still accepted and shown in red with confirm disabled; only
                // counts above 11 roll the edit back.
                if ((countNum >= 0) && (countNum <= 11)) {
                    updateCount(countNum);
                } else {
                    // setText fires this watcher again, so the restored text is counted again and
                    // the counter stays in step.
                    et.setText(previousText);
                    et.setSelection(et.getText().toString().length());
                }
            } else {
                et.setText(previousText);
                //光标移动到末尾
                et.setSelection(et.getText().toString().length());
            }
        }
    }

    public interface InputListener {
        void onConfirm(String input);
    }


}
