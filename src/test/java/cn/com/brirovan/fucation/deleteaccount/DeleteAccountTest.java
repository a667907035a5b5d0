/*
 * Drives the delete-account flow under Robolectric against one StubServer that is started before
 * the first test and stopped after the last. Each test first writes the user's "wallet" field into
 * the server's users table. It then logs that user in through logIn, builds DeleteAccountActivity
 * and polls with TestSteps.waitUntil until the asynchronous check has set the confirm button. The
 * first test follows the whole chain, from Settings through the countdown dialog to the result
 * page and the login screen. The other two cover a check that fails and is retried, and a wallet
 * that still holds money.
 */
package cn.com.brirovan.fucation.deleteaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.SetingActivity;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.util.CacheHelper;
import server.StubServer;

/**
 * Job 40, delete account: Settings "delete account" checks what stands in the way, the confirm dialog waits its
 * countdown, the server deletes the account and the app forgets the user and shows the result. Money left in the
 * wallet keeps the confirm button off.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    /**
     * One instance serves all tests, so a row one test changes is seen by later ones; the first
     * test deletes user "1003", which no other test uses.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Makes uid the signed-in user in three places that must agree: the server's tokens map
     * accepts "token" + uid as that user, MyApp.userInfo holds it in memory and CacheHelper stores
     * it; uid "1003", for example, gets token "token1003". Only uid and token are set on the new
     * bean.
     */
    private static void logIn(String uid) {
        UserInfoBean bean = new UserInfoBean();
        bean.setUid(uid);
        bean.setAuth_token("token" + uid);
        server.tokens.put("token" + uid, uid);
        MyApp.userInfo = bean;
        CacheHelper.saveUserInfo(bean);
    }

    /**
     * Runs after every test, so screens left open by one test cannot answer events in the next.
     */
    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void deletingTheAccountRemovesItAndLogsOut() throws Exception {
        // "0.00" is the wallet value this test expects the check to accept, so confirm should
        // become enabled.
        server.findBy("users", "uid", "1003").put("wallet", "0.00");
        logIn("1003");
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
        settings.findViewById(R.id.rl_delete_account).performClick();
        // The click only records the start intent; the next screen is built below from that
        // intent, as with each screen change in these tests.
        Intent start = TestSteps.waitForNextActivity(settings);
        assertNotNull(start);
        assertEquals(DeleteAccountActivity.class.getName(), start.getComponent().getClassName());

        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class, start).setup().get();
        // The check answers asynchronously, so the button is polled before its state is asserted.
        TestSteps.waitUntil(() -> delete.findViewById(R.id.tv_logout_confirm).isEnabled());
        assertTrue(delete.findViewById(R.id.tv_logout_confirm).isEnabled());
        // A passed check still leaves exactly one row in the check container.
        assertEquals(1, ((ViewGroup) delete.findViewById(R.id.ll_logout_check_container)).getChildCount());
        TestSteps.tap(delete.findViewById(R.id.tv_logout_confirm));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse("confirm waits for its countdown", dialog.findViewById(R.id.tv_logout_dialog_confirm).isEnabled());
        // idleFor advances the main looper's clock by six seconds, so the dialog's countdown runs
        // out without real waiting and the click that follows meets an enabled button.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        dialog.findViewById(R.id.tv_logout_dialog_confirm).performClick();

        Intent result = TestSteps.waitForNextActivity(delete);
        assertNotNull(result);
        assertEquals(DeleteAccountResultActivity.class.getName(), result.getComponent().getClassName());
        // Deletion shows both on the server, where the user's row is gone, and in the app, where
        // the in-memory and the cached user info are left with an empty uid.
        assertNull(server.findBy("users", "uid", "1003"));
        assertTrue(TextUtils.isEmpty(MyApp.userInfo.getUid()));
        assertTrue(TextUtils.isEmpty(CacheHelper.getUserInfo().getUid()));

        // the result page's action leads to the login
        DeleteAccountResultActivity done = Robolectric.buildActivity(DeleteAccountResultActivity.class, result).setup().get();
        TestSteps.tap(done.findViewById(R.id.tv_logout_result_action));
        Intent login = TestSteps.nextActivity(done);
        assertNotNull(login);
        assertEquals(cn.com.brirovan.activity.LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFailedCheckOffersRetryAndCancelLeaves() throws Exception {
        // An unreadable wallet value makes the check fail, which is the state that shows the retry
        // view.
        server.findBy("users", "uid", "1002").put("wallet", "unknown");
        logIn("1002");
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        View retry = delete.findViewById(R.id.tv_logout_check_retry);
        TestSteps.waitUntil(retry::isShown);
        assertFalse(delete.findViewById(R.id.tv_logout_confirm).isEnabled());
        // The wallet is changed before the retry tap, so confirm can only become enabled if a new
        // check reaches the server.
        server.findBy("users", "uid", "1002").put("wallet", "0.00");
        TestSteps.tap(retry);
        TestSteps.waitUntil(() -> delete.findViewById(R.id.tv_logout_confirm).isEnabled());
        assertTrue("the check ran again", delete.findViewById(R.id.tv_logout_confirm).isEnabled());
        TestSteps.tap(delete.findViewById(R.id.tv_logout_cancel));
        // Cancel only finishes the screen; the user's row remains on the server.
        assertTrue(delete.isFinishing());
        assertNotNull(server.findBy("users", "uid", "1002"));
    }

    @Test
    public void moneyInTheWalletKeepsConfirmOff() throws Exception {
        server.findBy("users", "uid", "1002").put("wallet", "12.50");
        logIn("1002");
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        // Both conditions are awaited: the check request has reached the server, recorded under
        // its path in server.requests, and its row is shown. The disabled button asserted next is
        // then the check's answer, not the state before any answer came.
        TestSteps.waitUntil(() -> server.requests.contains("account/logout/check")
                && ((ViewGroup) delete.findViewById(R.id.ll_logout_check_container)).getChildCount() > 0);
        assertEquals(1, ((ViewGroup) delete.findViewById(R.id.ll_logout_check_container)).getChildCount());
        assertFalse(delete.findViewById(R.id.tv_logout_confirm).isEnabled());
        assertNotNull(server.findBy("users", "uid", "1002"));
    }
}
