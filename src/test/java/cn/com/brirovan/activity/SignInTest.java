/*
 * Covers login by SMS code, new-user onboarding, password reset and password login. The StubServer
 * records each code it sends, and tests read it back by country code and phone with lastCode.
 * sendCode fills in the phone and the consent box on LoginActivity, clicks send and returns the
 * intent that was started. passwordLogin starts logged out through TestSteps.logIn with null,
 * signs in by password, and reports whether MyApp.userInfo then holds a uid. On the code screen
 * the tests only type the code, with no further click, and read the result from MyApp.userInfo and
 * the copy CacheHelper stores.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.CacheHelper;
import server.StubServer;

/**
 * Job 2, sign in with an SMS code: LoginActivity sends the code (the stand-in server stores it), MessVerifyActivity
 * takes it and the user is logged in and saved, a new user goes on to complete the profile; a forgotten password is
 * reset by a code and only the new one logs in; an empty phone keeps the button off, a wrong code logs nobody in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The phone that sendCode types. The first test expects it to log in as uid 1001.
     */
    private static final String PHONE = "13800000001";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Types the phone on LoginActivity, accepts the rules and sends the code; returns the verify screen's intent. */
    private static Intent sendCode(LoginActivity login) throws InterruptedException {
        ((EditText) login.findViewById(R.id.login_et_input_tel)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.check_rule)).setChecked(true);
        // Send must be enabled once a phone is typed and consent is given. Asserting it first
        // makes a disabled button fail visibly instead of the click silently doing nothing.
        TextView send = login.findViewById(R.id.login_tx_send_code);
        assertTrue(send.isEnabled());
        send.performClick();
        // Sending goes through the server before the next screen opens, so the test waits for the
        // next activity rather than reading it at once.
        return TestSteps.waitForNextActivity(login);
    }

    /** Logged out, logs in on LoginActivity with a password (one tap switches to it); true if the user is in. */
    private static boolean passwordLogin(String phone, String password) throws InterruptedException {
        // Calling TestSteps.logIn with a null uid starts from logged out, so the uid check at the
        // end reflects only this password attempt.
        TestSteps.logIn(server, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // In password mode the same login_tx_send_code view serves as the Log in button.
        login.findViewById(R.id.login_tx_password_login).performClick();
        ((EditText) login.findViewById(R.id.login_et_input_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.check_rule)).setChecked(true);
        TextView send = login.findViewById(R.id.login_tx_send_code);
        assertTrue("a phone and a 6-letter password enable Log in", send.isEnabled());
        send.performClick();
        // Waits for the button to be enabled again before reading the result.
        TestSteps.waitUntil(() -> send.isEnabled());
        return !android.text.TextUtils.isEmpty(MyApp.userInfo.getUid());
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void phoneAndSmsCodeLogTheUserIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent verify = sendCode(login);
        assertNotNull("moved on to the code screen", verify);
        assertEquals(MessVerifyActivity.class.getName(), verify.getComponent().getClassName());
        // Codes are looked up by country code 86 and phone, the pair under which the server stored
        // the code it sent.
        String code = server.lastCode("86", PHONE);
        assertNotNull("the server stored a code", code);

        MessVerifyActivity mess = Robolectric.buildActivity(MessVerifyActivity.class, verify).setup().get();
        ((EditText) mess.findViewById(R.id.password)).setText(code);
        TestSteps.waitUntil(() -> "1001".equals(MyApp.userInfo.getUid()));
        assertEquals("1001", MyApp.userInfo.getUid());
        assertEquals("1001", CacheHelper.getUserInfo().getUid());
    }

    @Test
    public void aNewUserGoesOnToCompleteTheProfile() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_input_tel)).setText("13900000077");
        ((CheckBox) login.findViewById(R.id.check_rule)).setChecked(true);
        login.findViewById(R.id.login_tx_send_code).performClick();
        Intent verify = TestSteps.waitForNextActivity(login);
        MessVerifyActivity mess = Robolectric.buildActivity(MessVerifyActivity.class, verify).setup().get();
        ((EditText) mess.findViewById(R.id.password)).setText(server.lastCode("86", "13900000077"));
        Intent next = TestSteps.waitForNextActivity(mess);
        assertNotNull("the login went on", next);
        assertEquals(CompleteBaseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", CacheHelper.getString(mess, "auto_sign", "0"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aForgottenPasswordIsResetAndOnlyTheNewOneLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_tx_password_login).performClick();
        login.findViewById(R.id.login_tv_forget_password).performClick();
        BindNewTelActivity tel = Robolectric.buildActivity(BindNewTelActivity.class, TestSteps.nextActivity(login)).setup().get();
        ((EditText) tel.findViewById(R.id.et_input_tel)).setText("13800000003");
        TestSteps.tap(tel.findViewById(R.id.tv_send_code));
        Intent verify = TestSteps.waitForNextActivity(tel);
        MessVerifyActivity mess = Robolectric.buildActivity(MessVerifyActivity.class, verify).setup().get();
        ((EditText) mess.findViewById(R.id.password)).setText(server.lastCode("86", "13800000003"));
        Intent set = TestSteps.waitForNextActivity(mess);
        SetNewPwdActivity pwd = Robolectric.buildActivity(SetNewPwdActivity.class, set).setup().get();
        ((EditText) pwd.findViewById(R.id.et_set_pwd)).setText("fig24680");
        ((EditText) pwd.findViewById(R.id.et_set_pwd_again)).setText("fig24680");
        pwd.findViewById(R.id.tv_sure).performClick();
        TestSteps.waitUntil(() -> "1003".equals(MyApp.userInfo.getUid()));
        assertEquals("1003", MyApp.userInfo.getUid());
        // A password login with the new password succeeds, while plum789, a different password,
        // must leave nobody logged in.
        assertTrue(passwordLogin("13800000003", "fig24680"));
        assertFalse(passwordLogin("13800000003", "plum789"));
    }

    @Test
    public void theSwitchNamesTheModeItLeadsTo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // at the start the consent sentence and the subtitle show once each
        for (int words : new int[] {R.string.login_rule_tip1, R.string.login_top_state_tip}) {
            ArrayList<View> shown = new ArrayList<>();
            login.getWindow().getDecorView().findViewsWithText(shown, login.getString(words), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, shown.size());
        }
        TextView toggle = login.findViewById(R.id.login_tx_password_login);
        TextView title = login.findViewById(R.id.login_tx_title);
        String named = toggle.getText().toString();
        toggle.performClick();
        // The toggle's label names the mode it switches to. After the click the title reads the
        // old label, and the toggle shows something different.
        assertEquals(named, title.getText().toString());
        assertNotEquals(named, toggle.getText().toString());
    }

    @Test
    public void emptyPhoneKeepsTheSendButtonOff() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.login_et_input_tel);
        // Typing one digit and then clearing it checks the button after an edit that leaves the
        // field empty, not only in the untouched starting state.
        phone.setText("1");
        phone.setText("");
        assertFalse(((TextView) login.findViewById(R.id.login_tx_send_code)).isEnabled());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aNewCodeIsOfferedOnlyAfterSixtySeconds() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent verify = sendCode(login);
        assertNotNull(verify);
        String first = server.lastCode("86", PHONE);

        MessVerifyActivity mess = Robolectric.buildActivity(MessVerifyActivity.class, verify).setup().get();
        TextView resend = mess.findViewById(R.id.tv_send_code);
        // idleFor advances the main looper's clock. At 30 s the resend link is still hidden and
        // the countdown is shown.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.GONE, resend.getVisibility());
        assertEquals(View.VISIBLE, mess.findViewById(R.id.count_down).getVisibility());

        // Another 31 s makes 61 s in all, past the 60 s wait, so the resend link must now be
        // visible.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, resend.getVisibility());
        TestSteps.tap(resend);
        // the answer starts the count again
        TestSteps.waitUntil(() -> !first.equals(server.lastCode("86", PHONE)) && resend.getVisibility() == View.GONE);
        assertNotEquals(first, server.lastCode("86", PHONE));
        assertEquals(View.GONE, resend.getVisibility());
    }

    @Test
    public void wrongCodeLogsNobodyIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent verify = sendCode(login);
        assertNotNull(verify);
        String code = server.lastCode("86", PHONE);
        // Picks a code sure to differ from the real one: 000000 normally, or 111111 if the stored
        // code happens to be 000000.
        String wrong = "000000".equals(code) ? "111111" : "000000";

        MessVerifyActivity mess = Robolectric.buildActivity(MessVerifyActivity.class, verify).setup().get();
        ((EditText) mess.findViewById(R.id.password)).setText(wrong);
        // The condition never becomes true, so this only gives the verify request time to answer
        // before the checks that no uid was set in memory or in the cache.
        TestSteps.waitUntil(() -> false);
        assertTrue(android.text.TextUtils.isEmpty(MyApp.userInfo.getUid()));
        assertTrue(android.text.TextUtils.isEmpty(CacheHelper.getUserInfo().getUid()));
    }
}
