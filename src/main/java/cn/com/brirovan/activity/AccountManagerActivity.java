/*
 * Builds its screen in code: a title, the phone line, two action rows and one row per third-party
 * account. Each onResume fetches bind_info into bindInfo and relabels the phone and account rows
 * from it; taps read bindInfo through nickname() to choose between unbind and bind, and both
 * success paths call loadBindInfo again, so the rows are redrawn from the server's newest answer.
 * bindInfo stays null until the first answer, and account taps are ignored until then.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.BindInfoBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ToastHelper;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.line.Line;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import rx.Observable;

/**
 * Account settings, opened from Settings "account" while logged in: shows the bound phone with "change phone"
 * (ChangTelWayActivity), leads to changing the password (phone code, then the new password) and shows one row per
 * third-party account from bind_info: a bound one is unbound on a tap, an unbound one is bound through its client.
 * LogoutManager closes it on logout.
 */
public class AccountManagerActivity extends BaseActivity {
    /** The third-party accounts: ShareSDK platform, account type (rtype) and name. */
    private static final String[] PLATFORMS = {Wechat.NAME, SinaWeibo.NAME, QQ.NAME, Line.NAME};
    /**
     * TYPES, NAMES and NOT_INSTALLED run parallel to PLATFORMS: index i means the same account in
     * all four, and nickname() also hard-codes 0 as WeChat, 1 Sina Weibo, 2 QQ and 3 Line, so
     * reordering or adding an entry must change every array and that method together.
     */
    private static final String[] TYPES = {"6", "4", "3", "10"};
    private static final int[] NAMES = {R.string.string_share_platform_wechat, R.string.string_share_platform_sina_weibo,
            R.string.string_share_platform_qq, R.string.string_share_platform_line};
    private static final int[] NOT_INSTALLED = {R.string.client_invalid_wx, R.string.client_invalid_wb,
            R.string.client_invalid_qq, R.string.client_invalid_line};

    private TextView phone;
    /**
     * One row per PLATFORMS entry, created in onCreate; loadBindInfo rewrites their text by the
     * same index.
     */
    private final TextView[] bindRows = new TextView[PLATFORMS.length];
    private BindInfoBean bindInfo;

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

        phone = new TextView(this);
        phone.setPadding(0, padding, 0, padding);
        // Until bind_info arrives the phone line shows the cached user number, without a country
        // code.
        phone.setText(MyApp.userInfo.getTelphone());
        root.addView(phone);

        TextView changeTel = new TextView(this);
        changeTel.setPadding(0, padding, 0, padding);
        changeTel.setText(R.string.account_change_tel);
        changeTel.setOnClickListener(this::onChangeTelClick);
        root.addView(changeTel);

        TextView changePassword = new TextView(this);
        changePassword.setPadding(0, padding, 0, padding);
        changePassword.setText(R.string.page_change_passwd);
        changePassword.setOnClickListener(this::onChangePasswordClick);
        root.addView(changePassword);

        for (int i = 0; i < PLATFORMS.length; i++) {
            final int index = i;
            bindRows[i] = new TextView(this);
            bindRows[i].setPadding(0, padding, 0, padding);
            bindRows[i].setText(NAMES[i]);
            // index is a final copy made per iteration, so each row's lambda keeps its own
            // position.
            bindRows[i].setOnClickListener(v -> onBindRowClick(index));
            root.addView(bindRows[i]);
        }

        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so coming back from the change-phone or password screens shows
        // fresh state.
        loadBindInfo();
    }

    private void loadBindInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        MyApp.mainApiClient.getAccountApi().getBindInfo(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<BindInfoBean>(this) {
                    @Override
                    public void onNext(BindInfoBean data) {
                        bindInfo = data;
                        // The phone line becomes "+country_code number" only when the answer
                        // carries a phone; otherwise the cached number stays.
                        if (data.getTelphone() != null) {
                            phone.setText("+" + data.getTelphone().getCountry_code() + " " + data.getTelphone().getTelphone());
                        }
                        for (int i = 0; i < PLATFORMS.length; i++) {
                            String nickname = nickname(i);
                            // Unbound rows read name, two spaces, the unbind_state text; bound
                            // rows read name, two spaces, nickname, two spaces, the unbind text,
                            // so a bound account with no nickname shows an empty name between two
                            // runs of spaces.
                            bindRows[i].setText(getString(NAMES[i]) + "  "
                                    + (nickname == null ? getString(R.string.unbind_state) : nickname + "  " + getString(R.string.unbind)));
                        }
                    }
                });
    }

    /** The bound account's nickname ("" if it has none), or null when this type is not bound. */
    private String nickname(int index) {
        String binded;
        String nickname;
        // Callers reach here only with bindInfo set, in onNext after the assignment and in
        // onBindRowClick after its null check; a missing entry for the platform counts as not
        // bound.
        if (index == 0 && bindInfo.getWechat() != null) {
            binded = bindInfo.getWechat().getBinded();
            nickname = bindInfo.getWechat().getNickname();
        } else if (index == 1 && bindInfo.getSina() != null) {
            binded = bindInfo.getSina().getBinded();
            nickname = bindInfo.getSina().getNickname();
        } else if (index == 2 && bindInfo.getQq() != null) {
            binded = bindInfo.getQq().getBinded();
            nickname = bindInfo.getQq().getNickname();
        } else if (index == 3 && bindInfo.line != null) {
            binded = bindInfo.line.getBinded();
            nickname = bindInfo.line.getNickname();
        } else {
            return null;
        }
        // Only binded equal to "1" counts as bound; a null nickname is turned into "" so the null
        // test the callers make never takes a bound account for an unbound one.
        return "1".equals(binded) ? (nickname == null ? "" : nickname) : null;
    }

    private void onChangeTelClick(View view) {
        // Before bind_info has loaded, or when it carries no phone, the cached user number is sent
        // with country code 86.
        if (bindInfo != null && bindInfo.getTelphone() != null) {
            AppNavigator.openChangeTel(this, bindInfo.getTelphone().getTelphone(), bindInfo.getTelphone().getCountry_code());
        } else {
            AppNavigator.openChangeTel(this, MyApp.userInfo.getTelphone(), "86");
        }
    }

    private void onChangePasswordClick(View view) {
        AppNavigator.openBindNewTel(this, "change_password");
    }

    private void onBindRowClick(int index) {
        // Taps before the first bind_info answer are ignored, since whether the account is bound
        // cannot yet be told.
        if (bindInfo == null) {
            return;
        }
        // A non-null nickname means bound: the tap unbinds by account type, then shows a toast and
        // reloads the rows.
        if (nickname(index) != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", MyApp.userInfo.getUid());
            params.put("type", TYPES[index]);
            // unbindAccount answers a raw BaseModel, taken here as the raw Observable it is
            Observable unbind = MyApp.mainApiClient.getAccountApi().unbindAccount(ParamSigner.signParams(params));
            unbind.compose(ApiTransformer.apiTransformer())
                    .subscribe(new ApiSubscriber<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            ToastHelper.showCenterToast(AccountManagerActivity.this, getString(R.string.unbind_success_tip));
                            loadBindInfo();
                        }
                    });
            return;
        }
        Platform platform = ShareSDK.getPlatform(PLATFORMS[index]);
        // A platform that is missing or whose client is not installed stops here with that
        // platform's NOT_INSTALLED message.
        if (platform == null || !platform.isClientValid()) {
            ToastHelper.showCenterToast(this, getString(NOT_INSTALLED[index]));
            return;
        }
        if (platform.isAuthValid()) {
            // A stored authorization is removed first, so the bind uses the account returned by
            // this request rather than an earlier one.
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                // The authorized account data is passed to bindAccount on the UI thread; onError
                // and onCancel do nothing, so a failed or cancelled authorization leaves the row
                // unchanged and shows no message.
                runOnUiThread(() -> bindAccount(TYPES[index], p.getDb()));
            }

            @Override
            public void onError(Platform p, int action, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform p, int action) {
            }
        });
        platform.SSOSetting(false);
        // Starts the authorization whose result arrives in the listener set above.
        platform.showUser(null);
    }

    /** Binds the third-party account the platform's client authorized, as WalletSelfActivity binds WeChat. */
    private void bindAccount(String type, PlatformDb db) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("type", type);
        params.put("openid", db.getUserId());
        params.put("unionid", db.get("unionid"));
        params.put("headpic", db.getUserIcon());
        params.put("nickname", db.getUserName());
        // Gender "f" is sent as sex 1; any other value, including none, is sent as 2.
        params.put("sex", "f".equals(db.getUserGender()) ? "1" : "2");
        MyApp.mainApiClient.getAccountApi().bindThirdAccount(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<BaseModel>(this) {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        ToastHelper.showCenterToast(AccountManagerActivity.this, getString(R.string.bind_success_tip));
                        // The reload relabels this row as bound with the new nickname.
                        loadBindInfo();
                    }
                });
    }
}
