/*
 * Builds a two-row chooser entirely in code and hands each row's click to AppNavigator, which
 * starts the matching verification screen. The old-phone path receives the two values read from
 * the launching intent unchanged, while the password path takes nothing from it. The outcome comes
 * back through onActivityResult, where only request 100016 with RESULT_OK closes the chooser and
 * passes RESULT_OK on to its own caller.
 */
package cn.com.brirovan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.util.AppNavigator;

/**
 * Choose how to prove the account before changing the bound phone: a code sent to the old phone
 * ("change_tel"/"change_code" extras) or the account password (AuthenticationActivity).
 */
public class ChangTelWayActivity extends BaseActivity {
    private String changeTel;
    private String changeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here and held for the click; either may be null when the caller left the extra
        // out, and it is forwarded as is.
        changeTel = getIntent().getStringExtra("change_tel");
        changeCode = getIntent().getStringExtra("change_code");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // One 16 dp value pads the container and each row vertically, so every row gets a taller
        // touch area than its text alone.
        int padding = MyApp.dpToPx(16);
        root.setPadding(padding, padding, padding, padding);

        TextView oldTel = new TextView(this);
        oldTel.setPadding(0, padding, 0, padding);
        oldTel.setText(R.string.verify_old_subtitle);
        oldTel.setOnClickListener(this::onOldTelClick);
        root.addView(oldTel);

        TextView password = new TextView(this);
        password.setPadding(0, padding, 0, padding);
        password.setText(R.string.Authentication_title);
        password.setOnClickListener(this::onPasswordClick);
        root.addView(password);

        // The container fills the window, so the two rows stack from the top.
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void onOldTelClick(View view) {
        AppNavigator.openVerifyOldTel(this, changeTel, changeCode);
    }

    private void onPasswordClick(View view) {
        AppNavigator.openAuthentication(this);
    }

    /** A changed phone (100016 with RESULT_OK) goes back to this screen's caller, and the chooser closes with it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the chooser open so the user can
        // still try the other way.
        if (resultCode == Activity.RESULT_OK && requestCode == 100016) {
            // No data intent goes back, only the result code.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
