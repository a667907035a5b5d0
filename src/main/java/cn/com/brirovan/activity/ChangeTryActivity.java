/*
 * Edits a single text value passed in by the caller: it reads the "arg" and "text" extras,
 * pre-fills the field with the text minus its spaces, and sets title, hint and input rules by mode
 * ("1" name, "2" phone, any other value address). Save hands the typed text back under the "data"
 * extra with RESULT_OK and closes the screen. Both back controls only finish, so the caller gets
 * no data. Empty input is refused with a toast and the screen stays open.
 */
package cn.com.brirovan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChangeTryActivity extends BaseActivity {

    private EditText inputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_try);

        TextView backtv = (TextView) this.findViewById(R.id.head_view_back_t);
        ImageView backimg = (ImageView) this.findViewById(R.id.head_view_back);
        TextView title = (TextView) this.findViewById(R.id.head_view_title);
        backimg.setOnClickListener(this::onBackClick);
        backtv.setOnClickListener(this::onBackTextClick);
        TextView commitView = (TextView) this.findViewById(R.id.head_view_commit);
        inputView = (EditText) this.findViewById(R.id.tv_try_change);
        Intent intent = getIntent();
        String arg = intent.getStringExtra("arg");
        String text = intent.getStringExtra("text");

        // Spaces are stripped before display, so "138 1234 5678" shows as "13812345678"; a null
        // extra skips the replace call.
        if (text != null && !TextUtils.isEmpty(text)) {
            text = text.replace(" ", "");
        }
        inputView.setText(text);
        // Puts the cursor after the pre-filled text so typing continues at the end.
        inputView.setSelection(inputView.getText().toString().length());
        if ("1".equals(arg)) {
            title.setText(getString(R.string.edit_name));
            inputView.setHint(getString(R.string.lc_try_test_name_placeholder));
        } else if ("2".equals(arg)) {
            title.setText(getString(R.string.edit_iphone));
            inputView.setHint(getString(R.string.lc_try_test_phone_placeholder));

            // Phone mode gets a numeric keyboard.
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);

            inputView.setSelection(inputView.getText().toString().length());

            // The 13-character cap fits 11 digits plus the two spaces at indexes 3 and 8 that the
            // watcher below checks for.
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            inputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reacts only when one character was inserted (count == 1). If the text is
                    // longer than 3 and index 3 is not a space, or longer than 8 and index 8 is
                    // not a space, the cursor jumps to the end; typing the fifth digit into "1381"
                    // gives "13812" with '1' at index 3, so the cursor moves to the end.
                    if (count == 1) {
                        int length = s.toString().length();
                        if (length > 3 && length <= 8) {
                            if (s.charAt(3) != ' ') {
                                inputView.setSelection(inputView.getText().toString().length());
                            }
                        }
                        if (length > 8 && s.charAt(8) != ' ') {
                            inputView.setSelection(inputView.getText().toString().length());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            title.setText(getString(R.string.edit_address));
            inputView.setHint(getString(R.string.lc_try_test_adress_placeholder));
            // Address mode makes the field 150dp tall for longer text.
            inputView.setHeight(dp2px(this, 150));
        }

        commitView.setVisibility(View.VISIBLE);
        commitView.setText(getString(R.string.save));
        commitView.setOnClickListener(this::onSaveClick);
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
     * nearest pixel; 150dp at density 2.75 gives 412.5 + 0.5 = 413.
     */
    public int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackTextClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        String txt = inputView.getText().toString();
        // A blank field shows a toast and keeps the screen open; nothing is returned.
        if (TextUtils.isEmpty(txt)) {
            Toast.makeText(this, getString(R.string.input_empty_tip), Toast.LENGTH_SHORT).show();
        } else {
            //隐藏软键盘
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // The caller reads the edited value from the "data" extra.
            Intent intent = new Intent();
            intent.putExtra("data", txt);
            this.setResult(Activity.RESULT_OK, intent);
            this.finish();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
