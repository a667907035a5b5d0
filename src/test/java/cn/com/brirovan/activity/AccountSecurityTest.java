/*
 * Each test drives one screen at a time: a click makes the current screen start the next one,
 * next() waits for that intent, and Robolectric builds the next screen from it with its extras.
 * Results are checked in the stub server's live store of users and codes, which one static server
 * keeps for all tests of the class. Tests log in either with a hand-built user 1002 or with a
 * stored user copied from the server. The rule fails any test whose main thread threw, and the
 * @After method takes its windows off before the next test.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.Md5Util;
import server.StubServer;

/**
 * Job 39, account security: Settings "account" opens the account screen; changing the password sends a code to the
 * account's phone, takes the code and stores the new password; changing the phone takes a code to the old phone,
 * then one to the new number, and the chain closes back to the account screen; the password proves the account too;
 * a bound third-party account shows and is unbound, an unbound one reads not linked. Two passwords that differ keep
 * the button off.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    /**
     * The phone that the hand-built login gives user 1002; the password test types it and then
     * looks up the code the server sent to it under country code "86".
     */
    private static final String PHONE = "13800000002";
    /**
     * Started once before all tests and stopped after them, so a change one test makes to a user
     * row is still there for the tests that run after it.
     */
    private static StubServer server;

    /**
     * Before each test it swaps in a handler that collects uncaught exceptions; after the test it
     * restores the old handler and fails if any were collected.
     */
    @Rule
    public final TestSteps.ScreensThrewNothing screens = new TestSteps.ScreensThrewNothing();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Unlike TestSteps.logIn, this builds the user by hand instead of copying the stored row. It
     * registers token1002 in server.tokens so the server maps requests with that token to uid
     * 1002, then sets MyApp.userInfo and saves it with CacheHelper.
     */
    private static void logIn() {
        UserInfoBean bean = new UserInfoBean();
        bean.setUid("1002");
        bean.setTelphone(PHONE);
        bean.setAuth_token("token1002");
        server.tokens.put("token1002", "1002");
        MyApp.userInfo = bean;
        CacheHelper.saveUserInfo(bean);
    }

    /**
     * A depth-first search that returns the first TextView, in child order, whose whole text
     * equals the given string, or null if there is none; callers that click the result straight
     * away need the text to be on screen.
     */
    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits, as TestSteps.waitUntil does, for the next started intent that has a component, and
     * asserts that it names exactly the expected class. The intent is returned so the next screen
     * can be built from it with the extras it carries.
     */
    private static Intent next(Activity activity, Class<?> expected) throws InterruptedException {
        Intent next = TestSteps.waitForNextActivity(activity);
        assertNotNull(expected.getSimpleName() + " opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Hands the finished child's result to the parent that started it (the started intent), as the system does. */
    private static void returnResult(Activity parent, Intent started, Activity child) {
        ShadowActivity shadow = Shadows.shadowOf(child);
        Shadows.shadowOf(parent).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    /**
     * Takes every window off the screen, so a late answer lays out nothing in a screen that is
     * gone.
     */
    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void changePasswordWithACodeSentToTheAccountPhone() throws Exception {
        logIn();
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
        // performClick calls the click listener directly, with no touch dispatch and no size or
        // visibility check, unlike TestSteps.tap.
        settings.findViewById(R.id.seting_account).performClick();
        Intent account = next(settings, AccountManagerActivity.class);

        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class, account).setup().get();
        viewWithText(manager.getWindow().getDecorView(), manager.getString(R.string.page_change_passwd)).performClick();
        Intent bind = next(manager, BindNewTelActivity.class);

        BindNewTelActivity tel = Robolectric.buildActivity(BindNewTelActivity.class, bind).setup().get();
        ((EditText) tel.findViewById(R.id.et_input_tel)).setText(PHONE);
        tel.findViewById(R.id.tv_send_code).performClick();
        Intent verify = next(tel, MessVerifyActivity.class);
        // Reads the last code the server recorded for this country code and number, and types it
        // into the code screen below.
        String code = server.lastCode("86", PHONE);
        assertNotNull("a code was sent", code);

        MessVerifyActivity mess = Robolectric.buildActivity(MessVerifyActivity.class, verify).setup().get();
        ((EditText) mess.findViewById(R.id.password)).setText(code);
        Intent setPwd = next(mess, SetNewPwdActivity.class);

        SetNewPwdActivity pwd = Robolectric.buildActivity(SetNewPwdActivity.class, setPwd).setup().get();
        ((EditText) pwd.findViewById(R.id.et_set_pwd)).setText("newpass9");
        ((EditText) pwd.findViewById(R.id.et_set_pwd_again)).setText("newpass9");
        pwd.findViewById(R.id.tv_sure).performClick();
        // The server's own row map is read; waitUntil polls it until the request writes
        // password_md5, and a read that meets the server's write counts as not yet.
        Map<String, Object> user = server.findBy("users", "uid", "1002");
        TestSteps.waitUntil(() -> user.get("password_md5") != null);
        assertEquals(Md5Util.md5Hex("newpass9"), user.get("password_md5"));
    }

    /**
     * Gives the screen a size of 411 by 891 dp; the on-screen and layout checks below depend on
     * it.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width: "Back" reaches beyond the arrow's picture
    public void changePhoneWithACodeToTheOldPhoneThenOneToTheNew() throws Exception {
        TestSteps.logIn(server, "1001");
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        viewWithText(manager.getWindow().getDecorView(), manager.getString(R.string.account_change_tel)).performClick();
        ChangTelWayActivity way = Robolectric.buildActivity(ChangTelWayActivity.class, next(manager, ChangTelWayActivity.class)).setup().get();
        viewWithText(way.getWindow().getDecorView(), way.getString(R.string.verify_old_subtitle)).performClick();
        Intent toOld = next(way, VerifyOldTelActivity.class);
        VerifyOldTelActivity old = Robolectric.buildActivity(VerifyOldTelActivity.class, toOld).setup().get();
        // The code goes to the number stored for user 1001, so the next step reads the code sent
        // to 13800000001.
        old.findViewById(R.id.verifyOldTel_button_tv).performClick();
        Intent toOldCode = next(old, MessVerifyActivity.class);
        MessVerifyActivity oldCode = Robolectric.buildActivity(MessVerifyActivity.class, toOldCode).setup().get();
        ((EditText) oldCode.findViewById(R.id.password)).setText(server.lastCode("86", "13800000001"));

        Intent toTel = next(oldCode, BindNewTelActivity.class);
        BindNewTelActivity tel = Robolectric.buildActivity(BindNewTelActivity.class, toTel).setup().get();
        // getTop is measured from the parent, so 0 means the title bar sits at the top of its
        // parent.
        assertEquals("the title bar stands at the top", 0, tel.findViewById(R.id.head_view).getTop());
        TestSteps.assertOnScreen(tel.findViewById(R.id.et_input_tel), tel.findViewById(R.id.tv_send_code));
        EditText field = tel.findViewById(R.id.et_input_tel);
        assertEquals("the field takes the row's width", ((View) field.getParent()).getWidth(), field.getWidth());
        assertTrue("the title and sub-title stand above the field",
                tel.findViewById(R.id.tv_title).getBottom() <= tel.findViewById(R.id.tv_sub_title).getTop() && tel.findViewById(R.id.tv_sub_title).getBottom() <= field.getTop());
        // These taps go through the window's touch dispatch and throw if the view does not show or
        // has no size.
        TestSteps.tap(field);
        field.setText("13800000009");
        TestSteps.tap(tel.findViewById(R.id.tv_send_code));
        Intent toNewCode = next(tel, MessVerifyActivity.class);
        MessVerifyActivity newCode = Robolectric.buildActivity(MessVerifyActivity.class, toNewCode).setup().get();
        ((EditText) newCode.findViewById(R.id.password)).setText(server.lastCode("86", "13800000009"));
        // Once the new number's code is typed, the screen finishes by itself. Then user 1001
        // carries the new number and no row has the old one.
        TestSteps.waitUntil(newCode::isFinishing);
        assertEquals("13800000009", server.findBy("users", "uid", "1001").get("telphone"));
        assertNull("the old phone has no account now", server.findBy("users", "telphone", "13800000001"));

        // Results go back from the innermost screen outward, so each parent has reacted to its
        // child's result before its own result is handed up. The chooser finishing shows that the
        // whole chain closed.
        returnResult(tel, toNewCode, newCode);
        returnResult(oldCode, toTel, tel);
        returnResult(old, toOldCode, oldCode);
        returnResult(way, toOld, old);
        assertTrue("the chooser closed, back on the account screen", way.isFinishing());
        // A new VerifyOldTelActivity is built from the same intent because the first one has
        // already finished; the arrow counted is head_view_back.
        TestSteps.backCloses(Robolectric.buildActivity(VerifyOldTelActivity.class, toOld).setup().get(), R.id.head_view_back_t); // the word lies under the arrow that this screen listens to
    }

    @Test
    public void verifyingByPasswordLeadsToTheNewNumber() throws Exception {
        // The phone and password typed below must be the ones the server holds for user 1003. The
        // test passes once BindNewTelActivity starts.
        TestSteps.logIn(server, "1003");
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        viewWithText(manager.getWindow().getDecorView(), manager.getString(R.string.account_change_tel)).performClick();
        ChangTelWayActivity way = Robolectric.buildActivity(ChangTelWayActivity.class, next(manager, ChangTelWayActivity.class)).setup().get();
        viewWithText(way.getWindow().getDecorView(), way.getString(R.string.Authentication_title)).performClick();
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, next(way, AuthenticationActivity.class)).setup().get();
        ((EditText) auth.findViewById(R.id.authentication_et_input_tel)).setText("13800000003");
        ((EditText) auth.findViewById(R.id.authentication_et_password)).setText("plum789");
        auth.findViewById(R.id.authentication_tv_next).performClick();
        next(auth, BindNewTelActivity.class);
    }

    @Test
    public void aBoundThirdPartyAccountShowsAndIsUnbound() throws Exception {
        logIn();
        // Putting the QQ fields into the live row makes the account screen's request find a bound
        // QQ account.
        Map<String, Object> user = server.findBy("users", "uid", "1002");
        user.put("qq_openid", "qq-1002");
        user.put("qq_nickname", "River QQ");
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        // One TextView holds the whole row: platform name, two spaces, nickname, two spaces, the
        // unbind word. viewWithText needs the text to match exactly.
        String row = manager.getString(R.string.string_share_platform_qq) + "  River QQ  " + manager.getString(R.string.unbind);
        // The row shows only after the server's answer arrives, so the test polls for it before
        // clicking.
        TestSteps.waitUntil(() -> viewWithText(manager.getWindow().getDecorView(), row) != null);
        viewWithText(manager.getWindow().getDecorView(), row).performClick();
        // Unbinding removes the key from the row instead of setting it to null.
        TestSteps.waitUntil(() -> !user.containsKey("qq_openid"));
        assertFalse(user.containsKey("qq_openid"));
    }

    @Test
    public void anUnboundThirdPartyAccountReadsNotLinked() throws Exception {
        TestSteps.logIn(server, "1003");
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        String row = manager.getString(R.string.string_share_platform_wechat) + "  Not linked";
        TestSteps.waitUntil(() -> viewWithText(manager.getWindow().getDecorView(), row) != null);
        assertNotNull(viewWithText(manager.getWindow().getDecorView(), row));
    }

    @Test
    public void differentPasswordsKeepTheButtonOff() {
        logIn();
        // The extras SetNewPwdActivity reads are put in by hand, so no code screen comes before
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetNewPwdActivity.class)
                .putExtra("pwd_set_type", "change_password").putExtra("pwd_set_tel", PHONE).putExtra("pwd_set_code", "86");
        SetNewPwdActivity pwd = Robolectric.buildActivity(SetNewPwdActivity.class, intent).setup().get();
        ((EditText) pwd.findViewById(R.id.et_set_pwd)).setText("newpass9");
        ((EditText) pwd.findViewById(R.id.et_set_pwd_again)).setText("newpass8");
        assertFalse(pwd.findViewById(R.id.tv_sure).isEnabled());
        // This holds whether the row has no password_md5 yet or has the one an earlier test in
        // this class stored.
        assertNotEquals(Md5Util.md5Hex("newpass8"), server.findBy("users", "uid", "1002").get("password_md5"));
    }
}
