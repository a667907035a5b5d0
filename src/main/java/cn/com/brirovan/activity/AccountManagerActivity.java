package cn.com.brirovan.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.util.AppNavigator;

/**
 * Account settings, opened from Settings "account" while logged in: shows the bound phone and
 * leads to changing the password (phone code, then the new password). LogoutManager closes it on
 * logout.
 */
public class AccountManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = MyApp.dpToPx(16);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(R.string.account_title);
        root.addView(title);

        TextView phone = new TextView(this);
        phone.setPadding(0, padding, 0, padding);
        phone.setText(MyApp.userInfo.getTelphone());
        root.addView(phone);

        TextView changePassword = new TextView(this);
        changePassword.setPadding(0, padding, 0, padding);
        changePassword.setText(R.string.page_change_passwd);
        changePassword.setOnClickListener(this::onChangePasswordClick);
        root.addView(changePassword);

        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void onChangePasswordClick(View view) {
        AppNavigator.openBindNewTel(this, "change_password");
    }
}
