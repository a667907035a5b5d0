/*
 * Runs a text-entry dialog whose counter weights each character by type and caps the total at
 * maxLength. A watcher rejects edits that fail InputValidator or exceed the cap by restoring the
 * prior text, and updateCount decides whether the confirm button and keyboard Done are accepted.
 * Of the constructors here, only the six-argument one calls init, after storing the values init
 * reads.
 */
package cn.com.brirovan.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

/**
 * <b>描述：</b>输入弹窗<br>
 */

public class InputDialog extends BaseDialog implements View.OnClickListener {

    public InputDialog(@NonNull Context context) {
        super(context);
    }

    public interface OnConfirmListener{
        void onConfirm(String msg);
    }

    TextView tvNum, tvConfirm, tvTitle, tvCancel;
    EditText inputEt;

    private OnConfirmListener listener;
    private String title, hint, initText;
    /**
     * Zero keeps the layout's height for the edit field; any other value replaces it in pixels.
     */
    private int inputHeight = 0;//编辑框高度
    /**
     * Cap on the weighted count from countWeightedLength, not on the raw character count.
     */
    private int maxLength;

    public InputDialog(@NonNull Context context, String title, String hint, String initText, int inputHeight, int maxLength) {
        super(context);
        this.title = title;
        this.hint = hint;
        this.initText = initText;
        this.inputHeight = inputHeight;
        this.maxLength = maxLength;

        init(context);
    }

    //正则表达式验证特殊字符
    private String symbolRegex="[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-_0-9《》 ]";
    /**
     * Field initializers run after super(context) returns and before the constructor body, so
     * these patterns are set when the six-argument constructor calls init.
     */
    private String chineseRegex = "[\\u4e00-\\u9fa5]"; // 中文正则表达式
    private String letterRegex = "[A-Za-z]";

    /**
     * Stores only the listener; title, hint and maxLength stay unset here.
     */
    public InputDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    public InputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InputDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_new;
    }

    @Override
    public void init(Context context) {
        super.init(context);

        initWindow();
        inputEt = findViewById(R.id.et);
        tvNum = findViewById(R.id.tv_num);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);

        inputEt.setFocusable(true);
        inputEt.setFocusableInTouchMode(true);
        inputEt.requestFocus();

        tvTitle.setText(title);
        tvNum.setText("（0/"+maxLength+")");
        inputEt.setHint(hint);
        updateCount(0);

        // The cast requires the edit field to sit in a LinearLayout.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) inputEt.getLayoutParams();
        if (inputHeight!=0){
            layoutParams.height=inputHeight;
            inputEt.setLayoutParams(layoutParams);
        }
        if (!TextUtils.isEmpty(initText)){
            inputEt.setText(initText);
            // The cursor goes after the preset text, and the counter then shows that text's
            // weighted length.
            inputEt.setSelection(inputEt.getText().toString().length());
            int num = countWeightedLength(initText);
            updateCount(num);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        inputEt.addTextChangedListener(new InputTextWatcher());
        // Done is always consumed, but acts only when the last count allowed confirming and a
        // listener is set. With empty text the dialog is dismissed without calling onConfirm.
        inputEt.setOnEditorActionListener(( v, actionId, event) ->{
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (canConfirm) {
                    if (listener != null) {
                        if (!TextUtils.isEmpty(inputEt.getText().toString())) {
                            listener.onConfirm(inputEt.getText().toString());
                        }
                        dismiss();
                    }
                }
                return true;
            }
            return false;
        });
    }

    /*
    * 根据输入字段判断不同类型的字符 使其占用字节数不一致*/
    private int countWeightedLength(String text){
        // Letters count 1; CJK characters, listed punctuation, digits and spaces count 2; anything
        // else counts 0. For example, "ab中1" gives 1+1+2+2 = 6, and the final (int)(n*10+5)/10
        // turns 6.0 into 65/10 = 6.
        char[] chars = text.toCharArray();

        float n = 0;
        /*1.循环检查每一个字符*/
        for (char aChar : chars) {
            /*
            * 2.将字符与正则匹配
            * 3. 根据结果加权重
            * */
            if(String.valueOf(aChar).matches(chineseRegex) || String.valueOf(aChar).matches(symbolRegex)){//中文 或者 标点符号
                n+=2.0f;
            }else if(String.valueOf(aChar).matches(letterRegex)){//英文字母
                n+=1f;
            }
        }
        //小数精确定位 四舍五入
        return (int) (n*10+5)/10;
    }


    @Override
    public void onClick(View v) {
        // Cancel always dismisses. Confirm passes only non-empty text to the listener, and
        // dismisses only when a listener is set.
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener!=null) {
                    if (!TextUtils.isEmpty(inputEt.getText().toString())) {
                        listener.onConfirm(inputEt.getText().toString());
                    }
                    dismiss();
                }
                break;
        }
    }


    private boolean canConfirm = false;
    /**
     * A count of 0, or one above maxLength, disables confirming by dropping the button's click
     * listener; 1 to maxLength enables it. For example, with maxLength 10, a count of 10 enables
     * and 11 disables.
     */
    private void updateCount(int num) {
        tvNum.setText("（" + num + "/" + maxLength+")");
        if (num == 0) {
            canConfirm = false;
            tvConfirm.setOnClickListener(null);
        } else if (num > 0 && num<=maxLength) {
            canConfirm = true;
            tvConfirm.setOnClickListener(this);
        } else {
            canConfirm = false;
            tvConfirm.setOnClickListener(null);
        }
    }

    /**
     * Re-entry guard: setText inside afterTextChanged fires the watcher again, and this flag makes
     * that nested call return at once.
     */
    private boolean op = false;
    private CharSequence herf;
    class InputTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            if (op) {
                return;
            }

            op = true;

            // 正则表达式验证符合条件的字符
            if (InputValidator.isValidInput(s.toString()) || "".equals(s.toString())) {
                //根据不同字节占用不同字节的规则判断是否超过上限
                int count= countWeightedLength(s.toString());
                // Within the limit the counter updates. Otherwise the old text returns and the
                // cursor goes to its end; because the nested watcher call returns early, the
                // counter keeps its previous value.
                if (count>=0&&count<=maxLength){
                    updateCount(count);
                }else {
                    inputEt.setText(herf);
                    inputEt.setSelection(inputEt.getText().toString().length());
                }

            } else {
                inputEt.setText(herf);
                inputEt.setSelection(inputEt.getText().toString().length());
            }

            op = false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 保存修改前文本的副本，s 会随后续输入改变
            herf = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }

}
