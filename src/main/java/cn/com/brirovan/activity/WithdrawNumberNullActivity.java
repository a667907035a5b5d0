package cn.com.brirovan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.util.AppNavigator;

/**
 * Withdraw step for a user with no phone number on file (WalletSelfActivity via
 * AppNavigator.openWithdraw(context, 1)): says a number is needed and opens the bind screen.
 */
public class WithdrawNumberNullActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_number_null);
        setWhiteStatusBar();
        ImageView backImage = (ImageView) findViewById(R.id.head_view_back);
        TextView titleView = (TextView) findViewById(R.id.head_view_title);
        TextView tipView = (TextView) findViewById(R.id.tv_tip);
        TextView bindButton = (TextView) findViewById(R.id.tv_next);
        titleView.setText(getString(R.string.withdraw_number_title));
        tipView.setText(getString(R.string.withdraw_null1));
        bindButton.setText(getString(R.string.withdraw_null2));
        backImage.setOnClickListener(v -> finish());
        bindButton.setOnClickListener(this::onBindClick);
    }

    /**
     * The bind screen's result lands back here; the wallet reloads its info on resume.
     */
    private void onBindClick(View view) {
        AppNavigator.openBindNewTel(this, "bind_tel");
        finish();
    }
}
