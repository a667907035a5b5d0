/*
 * Drives the points mall screens against a StubServer shared by the class. Each test logs a user
 * in by pairing a token with a uid, opens a screen through openRoute, then taps views and polls
 * with TestSteps.waitUntil until the views or the server's rows change. Users 1001, 1002 and 1003
 * hold different balances, and the assertions depend on them: 1001 starts at 500, 1002 at 50, and
 * 1003 is set to 500 by its test. Tests that change gift 91's row save its old values and put them
 * back in a finally block, because the row outlives each test.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.IntegralRedeemHelper;
import server.StubServer;

/**
 * Job 27, the points mall: the route "integralmall" lists the goods and a tap shows one; the route "gift_exchange"
 * opens a good to redeem, whose address screen submits the order and the stand-in spends the points; a user with
 * too few points gets no redeem button and the stand-in refuses to hold a good for them.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {
    /**
     * The gift that every test here opens through the gift_exchange route, and also the id used to
     * find and edit its row in the server's gifts list.
     */
    private static final String GIFT = "91";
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
     * The token includes the uid, so logging in users 1001, 1002 and 1003 across tests gives each
     * its own entry in the server's token map, while MyApp.userInfo takes the same uid and token.
     */
    private static void logIn(String uid) {
        server.tokens.put("mall-test-token-" + uid, uid);
        MyApp.userInfo.setUid(uid);
        MyApp.userInfo.setAuth_token("mall-test-token-" + uid);
    }

    /**
     * Starts the route from a fresh blank activity and asserts that the started intent targets the
     * expected screen. It then builds that screen from the same intent, so the route's extras
     * (such as the gift id in skuid) reach it, and returns it already set up through resume.
     */
    private static <T extends Activity> T openRoute(String des, String skuid, Class<T> screen) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRoute(des, skuid, "", host);
        Intent intent = TestSteps.nextActivity(host);
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void redeemingSpendsThePoints() throws Exception {
        logIn("1001");
        // The address row is stored before the redemption, marked as the default with is_default
        // 1, so the address screen can load it for uid 1001.
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("id", "3901");
        address.put("uid", "1001");
        address.put("receiver", "Maple Cook");
        address.put("phone", "13800000001");
        address.put("address", "1 Garden Road");
        address.put("is_default", "1");
        server.list("addresses").add(address);

        PointsMallActivity mall = openRoute("integralmall", "", PointsMallActivity.class);
        RecyclerView goods = mall.findViewById(R.id.recycler_view);
        TestSteps.waitUntil(() -> goods.getAdapter().getItemCount() > 0);
        // Two waits are needed: the adapter can report items before the RecyclerView has laid out
        // any child, and getChildAt(0) needs a laid-out row.
        TestSteps.waitUntil(() -> goods.getChildCount() > 0);
        View row = goods.getChildAt(0);
        assertEquals("Chef apron", ((TextView) row.findViewById(R.id.tv_redeem_title)).getText().toString());
        View tapArea = row.findViewById(R.id.re_click);
        assertTrue("the good's tap area has the size of its picture and words", tapArea.getWidth() > 0 && tapArea.getHeight() > 0);
        tapArea.performClick();
        Intent productIntent = TestSteps.nextActivity(mall);
        assertEquals(ProductDetailActivity.class.getName(), productIntent.getComponent().getClassName());
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, productIntent).setup().get();
        TextView title = product.findViewById(R.id.tv_title);
        TestSteps.waitUntil(() -> "Chef apron".equals(title.getText().toString()));
        assertEquals("Chef apron", title.getText().toString());
        // the gift's picture shows in a banner as tall as its square page
        View banner = product.findViewById(R.id.banner_layout);
        ImageView picture = banner.findViewById(R.id.food_title_image);
        TestSteps.waitUntil(() -> picture.getDrawable() != null);
        assertTrue(banner.getHeight() > 0 && banner.getHeight() == banner.getWidth() && picture.getDrawable() != null);
        TestSteps.assertOnScreen(picture);

        IntegralGoodsDetailsActivity detail = openRoute("gift_exchange", GIFT, IntegralGoodsDetailsActivity.class);
        TextView change = detail.findViewById(R.id.goods_change);
        // The screen counts as loaded once My points shows 500, uid 1001's balance before the
        // order; the change button is enabled because 500 covers the gift's cost.
        TestSteps.waitUntil(() -> "500".equals(((TextView) detail.findViewById(R.id.goods_tv_integralCount)).getText().toString()));
        assertTrue(change.isEnabled());
        // my points, the cost, the struck-through market price and the stock each stand beside the word that says what it is
        int[] values = {R.id.goods_tv_integralCount, R.id.goods_tv_integral, R.id.goods_tv_oldPrice, R.id.goods_remainCount};
        String[] words = {"My points", "Points needed", "Market price", "In stock"};
        // Each label is taken as the sibling just before its value in the same parent, so the
        // layout must keep every label directly before its value. The check needs equal top edges
        // and the value starting to the right of the label's right edge.
        for (int i = 0; i < values.length; i++) {
            View value = detail.findViewById(values[i]);
            ViewGroup grid = (ViewGroup) value.getParent();
            TextView word = (TextView) grid.getChildAt(grid.indexOfChild(value) - 1);
            assertEquals(words[i], word.getText().toString());
            assertTrue(words[i], value.getTop() == word.getTop() && value.getLeft() > word.getRight());
            TestSteps.assertOnScreen(word, value);
        }
        change.performClick();
        // Unlike nextActivity, which is used elsewhere, this waits for the started intent, because
        // the address screen may open only after the click's work has finished.
        Intent addressIntent = TestSteps.waitForNextActivity(detail);
        assertEquals(IntegralGoodsAddressActivity.class.getName(), addressIntent.getComponent().getClassName());
        IntegralGoodsAddressActivity order = Robolectric.buildActivity(IntegralGoodsAddressActivity.class, addressIntent).setup().get();
        TextView receiver = order.findViewById(R.id.tv_try_name);
        TestSteps.waitUntil(() -> "Maple Cook".equals(receiver.getText().toString()));
        assertEquals("Maple Cook", receiver.getText().toString());
        // The back button is counted across the whole window from the decor view, and exactly one
        // must exist, so a second title bar would fail here.
        assertEquals(1, TestSteps.count(order.getWindow().getDecorView(), R.id.head_view_back));
        order.findViewById(R.id.tv_submit).performClick();
        // Polls until uid 1001's gift_orders row leaves status "0"; the next lines then require
        // status "1" and the address stored with the order.
        TestSteps.waitUntil(() -> !"0".equals(server.findBy("gift_orders", "uid", "1001").get("status")));
        // Worked numbers: 500 points before, minus the gift's 200-point cost (the usual price the
        // sale test asserts), leaves 300 in the users row.
        assertEquals(300, server.findBy("users", "uid", "1001").get("integral"));
        Map<String, Object> stored = server.findBy("gift_orders", "uid", "1001");
        assertEquals("1", stored.get("status"));
        assertEquals("1 Garden Road", stored.get("address"));
        // the redemption's details show their title bar at the top
        TestSteps.barOnTopCloses(Robolectric.buildActivity(IntegralOrderInfoActivity.class,
                new Intent().putExtra("order_id", (String) stored.get("order_id"))).setup().get());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aRedemptionSubmittedJustBeforeLeavingTheScreenStillShowsItsResult() throws Exception {
        logIn("1003");
        // User 1003 gets 500 points in the server's users row and a default address before the
        // screen loads, so the redeem button is enabled and the address screen has a receiver to
        // show.
        server.findBy("users", "uid", "1003").put("integral", 500);
        server.list("addresses").add(new LinkedHashMap<>(Map.of("id", "3903", "uid", "1003", "receiver", "Reed Cook",
                "phone", "13800000003", "address", "3 Garden Road", "is_default", "1")));
        IntegralGoodsDetailsActivity detail = openRoute("gift_exchange", GIFT, IntegralGoodsDetailsActivity.class);
        TextView change = detail.findViewById(R.id.goods_change);
        TestSteps.waitUntil(() -> "500".equals(((TextView) detail.findViewById(R.id.goods_tv_integralCount)).getText().toString()));
        change.performClick();
        // Keeping the ActivityController lets the test pause, stop, restart and resume this same
        // address screen.
        ActivityController<IntegralGoodsAddressActivity> order =
                Robolectric.buildActivity(IntegralGoodsAddressActivity.class, TestSteps.waitForNextActivity(detail)).setup();
        TextView receiver = order.get().findViewById(R.id.tv_try_name);
        TestSteps.waitUntil(() -> "Reed Cook".equals(receiver.getText().toString()));
        TextView submit = order.get().findViewById(R.id.tv_submit);
        submit.performClick();
        // the user switches to another app before the answer comes, and comes back
        order.pause().stop();
        TestSteps.waitUntil(() -> submit.isEnabled());
        order.restart().resume();
        assertEquals("1", server.findBy("gift_orders", "uid", "1003").get("status"));
        assertTrue("the submit button is back", submit.isEnabled());
        // After restart and resume the success dialog must be the latest one, still showing, with
        // the app's dialog_success string as its message.
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result != null && result.isShowing());
        assertEquals(order.get().getString(R.string.dialog_success),
                ((TextView) result.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void tooFewPointsCannotRedeem() throws Exception {
        logIn("1002");
        // User 1002 has 50 points, below the gift's cost, so the screen shows the
        // integral_not_enough text on a disabled button.
        IntegralGoodsDetailsActivity detail = openRoute("gift_exchange", GIFT, IntegralGoodsDetailsActivity.class);
        TextView change = detail.findViewById(R.id.goods_change);
        TestSteps.waitUntil(() -> "50".equals(((TextView) detail.findViewById(R.id.goods_tv_integralCount)).getText().toString()));
        assertFalse(change.isEnabled());
        assertEquals(detail.getString(R.string.integral_not_enough), change.getText().toString());

        // Calling IntegralRedeemHelper directly gets past the disabled button, so the server's own
        // check is tested. It answers with a toast, stores no gift_orders row and leaves the
        // balance at 50.
        IntegralRedeemHelper.redeemIntegralGoods(detail, GIFT);
        TestSteps.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Not enough points", ShadowToast.getTextOfLatestToast());
        assertTrue(server.findBy("gift_orders", "uid", "1002") == null);
        assertEquals(50, server.findBy("users", "uid", "1002").get("integral"));
        TestSteps.barOnTopCloses(detail);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aGiftOnSaleNamesItsStruckThroughPointsTheUsualPrice() throws Exception {
        logIn("1002");
        Map<String, Object> gift = server.findBy("gifts", "id", GIFT);
        // Map.put returns the previous value, which is kept in sale and salePoints so that the
        // finally block can restore it. The finally block removes sale_end_time rather than
        // restoring it.
        Object sale = gift.put("is_sale", "1"), salePoints = gift.put("sale_integral", "150");
        gift.put("sale_end_time", "1893456000");
        try {
            IntegralGoodsDetailsActivity detail = openRoute("gift_exchange", GIFT, IntegralGoodsDetailsActivity.class);
            // The sale price of 150 takes the Points needed field, so the screen counts as loaded
            // once that text appears; the usual 200 moves to the old-price field.
            TestSteps.waitUntil(() -> "150".equals(((TextView) detail.findViewById(R.id.goods_tv_integral)).getText().toString()));
            // the usual points price stands struck through beside its word; a gift off sale says Market price (above)
            assertEquals("200 points", ((TextView) detail.findViewById(R.id.goods_tv_oldPrice)).getText().toString());
            assertEquals("Usual price", ((TextView) detail.findViewById(R.id.goods_tv_oldPriceLabel)).getText().toString());
        } finally {
            gift.put("is_sale", sale);
            gift.put("sale_integral", salePoints);
            gift.remove("sale_end_time");
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aSoldOutGiftSaysSoldOut() throws Exception {
        logIn("1002");
        Map<String, Object> gift = server.findBy("gifts", "id", GIFT);
        // Stock 0 and is_show_price 0 are set on the shared gift 91, and the values that put
        // returns are restored in finally, so later tests see the gift as it was.
        Object num = gift.put("num", "0"), shown = gift.put("is_show_price", "0");
        try {
            IntegralGoodsDetailsActivity detail = openRoute("gift_exchange", GIFT, IntegralGoodsDetailsActivity.class);
            TextView change = detail.findViewById(R.id.goods_change);
            // A remaining count of "0" marks the screen as loaded; the change button must then be
            // disabled and read Sold out.
            TestSteps.waitUntil(() -> "0".equals(((TextView) detail.findViewById(R.id.goods_remainCount)).getText().toString()));
            assertFalse(change.isEnabled());
            assertEquals("Sold out", change.getText().toString());
            // a gift with no market price shows no word for it
            assertEquals(View.GONE, detail.findViewById(R.id.goods_tv_oldPriceLabel).getVisibility());
        } finally {
            gift.put("num", num);
            gift.put("is_show_price", shown);
        }
    }
}
