/*
 * Robolectric tests of the wallet, withdraw and bill-detail screens, run against one StubServer
 * shared by the class. Each test starts from openWallet. openWallet registers a token for the uid
 * in the server, sets the same uid and token on MyApp.userInfo, opens the "walletview" route from
 * a plain host Activity, and waits for the balance text. Later screens are reached by building
 * each next Intent into its own activity. A withdrawal therefore runs the wallet, number, code,
 * amount and status screens in that order, each from the Intent the one before produced. The
 * checks cover both what the screens show and what the server's users, wallet_bills, codes and
 * requests hold.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Job 29, wallet and withdraw: the route "walletview" shows the balance; "withdraw" sends the SMS code to the bound
 * number, the right code opens the amount screen, whose amount leaves the balance as a bill waiting for the transfer
 * in WeChat; a waiting transfer in the details goes to WeChat, which the opensdk
 * answers as not there. A user with no WeChat account bound is sent to WeChat's authorization, which is not installed:
 * no withdraw screen opens and nothing is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static WalletSelfActivity openWallet(String uid, String balance) throws Exception {
        // The token maps to the uid in server.tokens, so requests carrying it are taken as that
        // user's.
        server.tokens.put("wallet-test-token-" + uid, uid);
        MyApp.userInfo.setUid(uid);
        MyApp.userInfo.setAuth_token("wallet-test-token-" + uid);
        // A bare Activity only hosts handleRoute. The route's Intent is read from it and then
        // built into the wallet screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRoute("walletview", "", "", host);
        Intent intent = TestSteps.nextActivity(host);
        assertEquals(WalletSelfActivity.class.getName(), intent.getComponent().getClassName());
        WalletSelfActivity wallet = Robolectric.buildActivity(WalletSelfActivity.class, intent).setup().get();
        TextView money = wallet.findViewById(R.id.wallet_money);
        // The balance arrives from the server, so the wait runs until the text equals the expected
        // value, such as "88.00" for uid 1001.
        TestSteps.waitUntil(() -> balance.equals(money.getText().toString()));
        assertEquals(balance, money.getText().toString());
        return wallet;
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    /**
     * The phone-sized qualifiers give the layout checks on the code screen real sizes to measure.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void withdrawWithTheSmsCodeAndTransferEndsAtWechat() throws Exception {
        WalletSelfActivity wallet = openWallet("1001", "88.00");
        wallet.findViewById(R.id.wallet_btn).performClick();
        Intent numberIntent = TestSteps.nextActivity(wallet);
        assertEquals(WithdrawGetNumberActivity.class.getName(), numberIntent.getComponent().getClassName());
        WithdrawGetNumberActivity number = Robolectric.buildActivity(WithdrawGetNumberActivity.class, numberIntent).setup().get();
        assertEquals("13800000001", ((TextView) number.findViewById(R.id.tv_number)).getText().toString());
        number.findViewById(R.id.sendCode).performClick();
        Intent codeIntent = TestSteps.waitForNextActivity(number);
        assertEquals(WithdrawVerifyCodeActivity.class.getName(), codeIntent.getComponent().getClassName());
        // The server keeps the sent code under "withdraw-" plus the uid. Reading it there lets the
        // test type the right code.
        String code = server.codes.get("withdraw-1001");
        assertNotNull("the server sent a code", code);

        WithdrawVerifyCodeActivity verify = Robolectric.buildActivity(WithdrawVerifyCodeActivity.class, codeIntent).setup().get();
        EditText sms = verify.findViewById(R.id.tv_sms);
        assertEquals("the title bar stands at the top", 0, verify.findViewById(R.id.head_view).getTop());
        // Text size stands in as an upper bound for the width of one character. So the field's
        // width, less its padding, must exceed the code length times the text size.
        assertTrue("the code field has room for the code", sms.getWidth() - sms.getTotalPaddingLeft() - sms.getTotalPaddingRight() > code.length() * sms.getTextSize());
        TestSteps.assertOnScreen(sms, verify.findViewById(R.id.tv_next));
        sms.setText(code);
        verify.findViewById(R.id.tv_next).performClick();
        Intent amountIntent = TestSteps.waitForNextActivity(verify);
        assertEquals(WithdrawActivity.class.getName(), amountIntent.getComponent().getClassName());
        // Once a correct code is accepted, the server drops its entry.
        assertNull("the code is used up", server.codes.get("withdraw-1001"));
        WithdrawActivity amount = Robolectric.buildActivity(WithdrawActivity.class, amountIntent).setup().get();
        ((EditText) amount.findViewById(R.id.et_money)).setText("20");
        // Tapping next submits the "20" typed into the amount field.
        amount.findViewById(R.id.next).performClick();
        Intent transferIntent = TestSteps.waitForNextActivity(amount);
        assertEquals(WithdrawStatusActivity.class.getName(), transferIntent.getComponent().getClassName());
        // The toast uses its own view, so its text is read from tv_content inside that view.
        assertEquals("Your withdrawal was submitted",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
        // Worked case: 88.00 less the 20 typed leaves 68.00, stored as a String with two decimals.
        assertEquals("68.00", server.findBy("users", "uid", "1001").get("wallet"));
        // The bill is found through the out_bill_no carried by the status screen's Intent. Its
        // price reads "20.00" and its state WAIT_USER_CONFIRM.
        Map<String, Object> bill = server.findBy("wallet_bills", "out_bill_no", transferIntent.getStringExtra("out_bill_no"));
        assertEquals("20.00", bill.get("price"));
        assertEquals("WAIT_USER_CONFIRM", bill.get("state"));

        wallet.findViewById(R.id.text_detial).performClick();
        Intent detailIntent = TestSteps.nextActivity(wallet);
        WalletDetailActivity detail = Robolectric.buildActivity(WalletDetailActivity.class, detailIntent).setup().get();
        RecyclerView bills = detail.findViewById(R.id.recycle_id);
        TestSteps.waitUntil(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() > 0);
        // Row 0 is created and bound by hand from the adapter, so it can be clicked without
        // waiting for layout.
        RecyclerView.ViewHolder row = bills.getAdapter().createViewHolder(bills, bills.getAdapter().getItemViewType(0));
        bills.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent statusIntent = TestSteps.nextActivity(detail);
        assertEquals(WithdrawStatusActivity.class.getName(), statusIntent.getComponent().getClassName());
        WithdrawStatusActivity status = Robolectric.buildActivity(WithdrawStatusActivity.class, statusIntent).setup().get();
        // The status screen shows its toast only after its own loading, so the wait is for any
        // toast text.
        TestSteps.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(status.getString(R.string.withdraw_status_waiting_title),
                ((TextView) status.findViewById(R.id.tv_withdraw_status_title)).getText().toString());
        // The toast is the tip shown when WeChat cannot take the transfer.
        assertEquals(status.getString(R.string.withdraw_wx_version_low_tip), ShadowToast.getTextOfLatestToast());
        TestSteps.barOnTopCloses(status);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aTipRowOpensTheTippedWork() throws Exception {
        Map<String, Object> tipper = new LinkedHashMap<>();
        tipper.put("uid", "1001");
        tipper.put("nick_name", "Maple Cook");
        tipper.put("usr_pic", server.baseUrl() + "img/avatar1.png");
        tipper.put("user_status", "1");
        tipper.put("is_official", "0");
        Map<String, Object> tip = new LinkedHashMap<>();
        tip.put("uid", "1002");
        tip.put("type", "1");
        tip.put("price", "5.00");
        tip.put("pay_time", "1700000000");
        tip.put("foodid", "32");
        tip.put("food_name", "Hand pulled noodles");
        tip.put("usr_info", tipper);
        // The tip bill for uid 1002 carries its tipper nested under usr_info. It is removed in the
        // finally block so it stays out of other tests' bill lists.
        server.list("wallet_bills").add(tip);
        try {
            WalletSelfActivity wallet = openWallet("1002", "12.50");
            wallet.findViewById(R.id.text_detial).performClick();
            WalletDetailActivity detail = Robolectric.buildActivity(WalletDetailActivity.class, TestSteps.nextActivity(wallet)).setup().get();
            RecyclerView bills = detail.findViewById(R.id.recycle_id);
            // findViewHolderForAdapterPosition returns null until the row is laid out, so the wait
            // holds until row 0 exists.
            TestSteps.waitUntil(() -> bills.findViewHolderForAdapterPosition(0) != null);
            View row = bills.findViewHolderForAdapterPosition(0).itemView;
            // a tip row offers no Receive (only a waiting withdrawal's row does); a finger on the work's name opens it
            assertNull(row.findViewById(R.id.btn_wallet_receive));
            TestSteps.tap(row.findViewById(R.id.text_content));
            Intent work = TestSteps.waitForNextActivity(detail);
            assertEquals(FoodDetailActivity.class.getName(), work.getComponent().getClassName());
            assertEquals("32", work.getStringExtra("foodId"));
            // one title bar each: "Back" closes the details, the arrow the wallet
            TestSteps.backCloses(detail, R.id.head_view_back_t);
            // Each screen has its own title bar: the details close through head_view_back_t, the
            // wallet through head_view_back.
            TestSteps.backCloses(wallet, R.id.head_view_back);
        } finally {
            server.list("wallet_bills").remove(tip);
        }
    }

    @Test
    public void withdrawWithoutABoundAccountOpensNoWithdrawScreen() throws Exception {
        WalletSelfActivity wallet = openWallet("1002", "12.50");
        // The request count is taken before the click, so the check looks only at what the click
        // sent.
        int before = server.requests.size();
        wallet.findViewById(R.id.wallet_btn).performClick();
        // The condition never holds, so the wait gives the click's work its whole span before the
        // checks that nothing happened.
        TestSteps.waitUntil(() -> false);
        assertNull(TestSteps.nextActivity(wallet));
        assertFalse(server.requests.subList(before, server.requests.size()).contains("account/bind"));
        // No WeChat account was bound, so the user row still has no wechat_openid.
        assertNull(server.findBy("users", "uid", "1002").get("wechat_openid"));
    }
}
