/*
 * Provides a titled input dialog with cancel and confirm buttons, a configurable character limit
 * and optional preset text. Chinese characters, listed symbols, digits and spaces count 2, and
 * Latin letters count 1. As in InputDialog, a watcher checks each edit with InputValidator and
 * this weighting, puts back the previous text when an edit fails, and otherwise sends the count to
 * updateCount. updateCount sets the valid flag and the confirm click handler. Confirming passes
 * non-empty text to SelfInputListener without closing the dialog; in this class, only cancel calls
 * dismiss.
 */
package cn.com.brirovan.widget;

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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InputDialogSelf extends BaseDialog implements View.OnClickListener {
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
     * Zero keeps the input field's layout height; any other value replaces it in onCreate.
     */
    private int height = 0;
    private SelfInputListener listener;
    private String title, hint, previousText, content;
    private int maxNum;
    /**
     * Besides punctuation, this class also matches the digits 0 to 9 and the space, so these count
     * 2 as well.
     */
    private String symbolRegex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-_0-9《》 ]";
    private String chineseRegex = "[\\u4e00-\\u9fa5]"; // 汉字不包括汉字标点
    private String letterRegex = "[A-Za-z]"; // 英文
    private boolean valid = false;

    public InputDialogSelf(@NonNull Context context) {
        super(context);
    }

    // 汉字和符号计2，英文字母计1，其他字符不计
    private int calculateLength(String prev) {
        char[] cs = prev.toCharArray();
        float count = 0;
        for (int i = 0; i < cs.length; i++) {
            if (String.valueOf(cs[i]).matches(chineseRegex)
                    || String.valueOf(cs[i]).matches(symbolRegex)) {
                count += 2f;
            } else if (String.valueOf(cs[i]).matches(letterRegex)) {
                count += 1.0f;
            }
        }
        int countNum = (int) (count * 10 + 5) / 10;
        return countNum;
    }

    /**
     * Changes only the valid flag and whether confirm listens for clicks; the text colours and
     * enabled state are left as they are.
     */
    private void updateCount(int count) {
        tvNum.setText("（" + count + "/" + maxNum + ")");
        if (count == 0) {
            valid = false;
            tvConfirm.setOnClickListener(null);
        } else if (count > 0 && count <= maxNum) {
            valid = true;
            tvConfirm.setOnClickListener(this);
        } else {
            valid = false;
            tvConfirm.setOnClickListener(null);
        }
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        setupWindowLayout();

        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        tvTitle.setText(title);
        tvNum.setText("（0/" + maxNum + ")");
        et.setHint(hint);
        updateCount(0);
        // The input field's parent must be a LinearLayout, otherwise this cast throws.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) et.getLayoutParams();
        if (height != 0) {
            layoutParams.height = height;
            et.setLayoutParams(layoutParams);
        }
        // The preset text is set before the watcher is added below, so it skips the validation
        // that typed input goes through and is counted directly here.
        if (!TextUtils.isEmpty(content)) {
            et.setText(content);
            et.setSelection(et.getText().toString().length());
            updateCount(calculateLength(content));
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        tvCancel.setOnClickListener(this);
        // This re-attaches the confirm listener that updateCount may have just removed, so confirm
        // responds even when there is no text; the empty-text check in onClick guards that case.
        tvConfirm.setOnClickListener(this);
        et.addTextChangedListener(new SelfTextLengthWatcher());

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“完成”键
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The done action reports valid text but leaves the dialog open.
                    if (valid && listener != null) {
                        if (!TextUtils.isEmpty(et.getText().toString())) {
                            listener.onConfirm(et.getText().toString());
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setListener(SelfInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_new;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // Confirm passes the text on but does not dismiss; the dialog stays open.
            case R.id.tv_confirm:
                if (listener != null) {
                    if (!TextUtils.isEmpty(et.getText().toString())) {
                        listener.onConfirm(et.getText().toString());
                    }
                }
                break;
            default:

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Stores every setting before calling onCreate directly, since onCreate reads title, hint,
     * content, height and maxNum.
     */
    public InputDialogSelf(@NonNull Context context, String title, String hint, String content, int height, int maxNum) {
        super(context);
        this.title = title;
        this.hint = hint;
        this.content = content;
        this.height = height;
        this.maxNum = maxNum;
        onCreate(context);
    }

    public InputDialogSelf(@NonNull Context context, SelfInputListener listener) {
        super(context);
        this.listener = listener;
    }

    public InputDialogSelf(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InputDialogSelf(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    class SelfTextLengthWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //内容合法且未超过最大字数时更新字数，否则恢复为修改前的内容
            if (InputValidator.isValidContent(s.toString()) || "".equals(s.toString())) {
                int countNum = calculateLength(s.toString());
                // Unlike InputDialog, any count above maxNum is rejected here, so the counter can
                // never show more than the limit.
                if ((countNum >= 0) && (countNum <= maxNum)) {
                    updateCount(countNum);
                } else {
                    // setText fires this watcher again, so the restored text is validated and
                    // counted again.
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

    public interface SelfInputListener {
        void onConfirm(String input);
    }


}
