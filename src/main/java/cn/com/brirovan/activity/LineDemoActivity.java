/*
 * When the intent carries a non-empty "form", passes the serialized user from "data" and that form
 * to loginWithNotifyCheck with true, otherwise finishes, and then sets the layout either way.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.UserInfoBean;

public class LineDemoActivity extends LoginBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String form = getIntent().getStringExtra("form");
		if (!TextUtils.isEmpty(form)){
			UserInfoBean userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("data");
			loginWithNotifyCheck(userInfoBean,form,true);
		}else {
			finish();
		}
		setContentView(R.layout.activity_push_demo);
	}

}
