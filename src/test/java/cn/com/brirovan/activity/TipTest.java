package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import server.StubServer;

/**
 * Job 12, tip an author: the appreciate button on a work opens the amount sheet; paying makes an order at the
 * stand-in and hands the prepay to the WeChat opensdk, which (no real WeChat here) sends nothing, so the order stays
 * unpaid. Without a WeChat app the sheet says so and no order is made.
 */
@RunWith(RobolectricTestRunner.class)
public class TipTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The screen ignores a tap within 500 ms (wall clock) of the one before. */
    private static void pauseBetweenTaps() throws InterruptedException {
        Thread.sleep(600);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens work 32 (by River Chef) as user 1001 and taps appreciate: the amount sheet. */
    private static DialogFragment amountSheet() throws InterruptedException {
        TestSteps.logIn(server, "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity.class);
        intent.putExtra("foodId", "32");
        intent.putExtra("referrer", "");
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_food_name);
        TestSteps.waitUntil(() -> "Hand pulled noodles".equals(name.getText().toString()));
        pauseBetweenTaps();
        detail.findViewById(R.id.bt_appreciate).performClick();
        pauseBetweenTaps();
        return (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("BottomDialog");
    }

    /** Opens work 32 (by River Chef) as user 1001, taps appreciate, the 5 yuan amount, then the WeChat Pay row. */
    private static FoodDetailActivity tip() throws InterruptedException {
        DialogFragment sheet = amountSheet();
        sheet.getView().findViewById(R.id.radio_bt3).performClick();
        sheet.getView().findViewById(R.id.re_weipay).performClick();
        return (FoodDetailActivity) sheet.requireActivity();
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void theTipOrderStaysUnpaidAfterTheOpenSdk() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("0a0b")};
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        try {
            FoodDetailActivity detail = tip();
            TestSteps.waitUntil(() -> server.requests.contains("createWxPay"));
            TestSteps.waitUntil(() -> false);
            // the opensdk refuses a WeChat whose signature is not WeChat's: nothing is sent to it
            Intent sent = Shadows.shadowOf(detail).getNextStartedActivity();
            assertTrue(sent == null || sent.getComponent() == null || !"com.tencent.mm".equals(sent.getComponent().getPackageName()));
            assertTrue(server.requests.contains("createWxPay"));
            Map<String, Object> order = server.findBy("tip_orders", "foodid", "32");
            assertEquals("5", order.get("price"));
            assertEquals("1002", order.get("receive_uid"));
            assertEquals(false, order.get("paid"));
        } finally {
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.tencent.mm");
        }
    }

    @Test
    public void aTypedAmountReplacesTheSelectedOne() throws Exception {
        EditText amount = amountSheet().getView().findViewById(R.id.et_custom_money);
        amount.requestFocus();
        for (String digit : new String[]{"4", "0", "0"}) {
            amount.getText().replace(amount.getSelectionStart(), amount.getSelectionEnd(), digit);
        }
        assertEquals("400", amount.getText().toString());
        amount.selectAll();
        amount.getText().replace(amount.getSelectionStart(), amount.getSelectionEnd(), "5");
        assertEquals("5", amount.getText().toString());
    }

    @Test
    public void withoutWeChatNoOrderIsMade() throws Exception {
        server.list("tip_orders").clear();
        tip();
        TestSteps.waitUntil(() -> false);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.order_unwx), toast.getText().toString());
        assertFalse(server.requests.contains("createAppreciateOrder") && !server.list("tip_orders").isEmpty());
    }
}
