/*
 * Checks the order screens under Robolectric, with one StubServer for the class. Each test enters
 * through AppNavigator.handleRoute from a bare host Activity and builds each next screen from the
 * intent the previous one recorded. Each test maps a token to a uid in server.tokens and sets the
 * same uid and token on MyApp.userInfo. List rows are read through text, which creates and binds a
 * view holder straight from the adapter, so a row can be checked whether or not it has been laid
 * out. The second test adds a gift order and a trial order to the server before opening the list.
 * The third adds a good and then reads the server's "goods_wants" list.
 */
package cn.com.brirovan.fucation.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.IntegralOrderInfoActivity;
import cn.com.brirovan.fucation.express.ExpressActivity;
import cn.com.brirovan.fucation.order.activity.GoodsBackActivity;
import cn.com.brirovan.fucation.order.activity.GoodsDetailActivity;
import cn.com.brirovan.fucation.order.activity.OrderManagementActivity;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Job 28, orders and parcels: the route "order_list" shows the user's orders from the stand-in server, an order's
 * "logistics" button shows its parcel's carrier and number, "details" lists its goods, and its title opens the good,
 * whose "more works" lists the works published about it; a good with no trial shows only "want", which is kept for
 * the user.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * One instance serves all tests; the rows the second and third tests add are not removed
     * afterwards.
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

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void orderListShowsTheOrderAndItsParcel() throws Exception {
        server.tokens.put("orders-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("orders-test-token");
        // A plain Activity gives handleRoute a context to start from; the route's screen is then
        // read as that host's next started intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRoute("order_list", "", "", host);
        Intent intent = TestSteps.nextActivity(host);
        assertNotNull(intent);
        assertEquals(OrderManagementActivity.class.getName(), intent.getComponent().getClassName());
        OrderManagementActivity orders = Robolectric.buildActivity(OrderManagementActivity.class, intent).setup().get();

        // The first fragment in the manager is the tab read here, and its view holds the order
        // list.
        Fragment all = orders.getSupportFragmentManager().getFragments().get(0);
        // no loose arrow on the tab: the title bar waits in its stub at the top of the page
        assertEquals(0, TestSteps.count(all.getView(), R.id.head_view_back));
        // Reading the ViewStub's layout resource confirms head_view is its layout without
        // inflating it.
        assertEquals(R.layout.head_view, ((android.view.ViewStub) all.getView().findViewById(R.id.title)).getLayoutResource());
        RecyclerView list = all.getView().findViewById(R.id.rv);
        TestSteps.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row is built and bound by hand from the adapter, so the clicks below reach the
        // listeners that binding set; the same row serves the logistics, details and title clicks.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Cast iron pot", ((TextView) row.itemView.findViewById(R.id.record_tv_title)).getText().toString());
        row.itemView.findViewById(R.id.record_tv_wl).performClick();

        Intent parcelIntent = TestSteps.nextActivity(orders);
        assertEquals(ExpressActivity.class.getName(), parcelIntent.getComponent().getClassName());
        ExpressActivity parcel = Robolectric.buildActivity(ExpressActivity.class, parcelIntent).setup().get();
        TextView number = parcel.findViewById(R.id.tv_express_num);
        // The parcel loads asynchronously; its number is shown as the carrier name, " : " and the
        // number.
        TestSteps.waitUntil(() -> number.getText().toString().contains("SP123456789"));
        assertEquals("Swift Parcel : SP123456789", number.getText().toString());
        // a finger on the customer service line opens the dialer with its number
        TestSteps.tap(parcel.findViewById(R.id.tv_express_phone));
        // getNextStartedActivity returns the next intent the parcel screen started; ACTION_DIAL
        // opens the dialer with the number without placing a call.
        Intent dial = Shadows.shadowOf(parcel).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The first row of re_express_info shows the count label from R.string.tv_gift_num_new
        // followed by the quantity "1".
        assertEquals(parcel.getString(R.string.tv_gift_num_new) + "1", text(parcel.findViewById(R.id.re_express_info), 0, R.id.tv_num));
        // the parcel's steps from the order, newest first: its two moves (the first ships it) and the order placed
        RecyclerView steps = parcel.findViewById(R.id.rv);
        assertEquals(3, steps.getAdapter().getItemCount());
        assertEquals("In transit", text(steps, 0, R.id.tv_title));
        // time() formats with the JVM's default time zone, so the expected strings are built at
        // run time the same way rather than written out.
        assertEquals(time(1700090000L), text(steps, 0, R.id.tv_time));
        assertEquals("Order placed", text(steps, 2, R.id.tv_title));
        assertEquals(time(1700000000L), text(steps, 2, R.id.tv_time));

        // The details button opens IntegralOrderInfoActivity, whose list should hold the order's
        // single good.
        row.itemView.findViewById(R.id.record_tv_xq).performClick();
        Intent infoIntent = TestSteps.nextActivity(orders);
        assertEquals(IntegralOrderInfoActivity.class.getName(), infoIntent.getComponent().getClassName());
        IntegralOrderInfoActivity info = Robolectric.buildActivity(IntegralOrderInfoActivity.class, infoIntent).setup().get();
        RecyclerView goodsList = info.findViewById(R.id.re_order_info);
        TestSteps.waitUntil(() -> goodsList.getChildCount() > 0);
        assertEquals(1, goodsList.getChildCount());

        // Clicking record_tv_time on the row opens GoodsDetailActivity for the order's good.
        row.itemView.findViewById(R.id.record_tv_time).performClick();
        Intent goodsIntent = TestSteps.nextActivity(orders);
        assertEquals(GoodsDetailActivity.class.getName(), goodsIntent.getComponent().getClassName());
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, goodsIntent).setup().get();
        TextView title = goods.findViewById(R.id.tv_title);
        TestSteps.waitUntil(() -> "Cast iron pot".equals(title.getText().toString()));
        assertEquals("Cast iron pot", title.getText().toString());

        // ll_more_data opens GoodsBackActivity, which lists the works published about this good,
        // here one work.
        goods.findViewById(R.id.ll_more_data).performClick();
        Intent moreIntent = TestSteps.nextActivity(goods);
        assertEquals(GoodsBackActivity.class.getName(), moreIntent.getComponent().getClassName());
        GoodsBackActivity more = Robolectric.buildActivity(GoodsBackActivity.class, moreIntent).setup().get();
        RecyclerView works = more.findViewById(R.id.rv_without_tab);
        TestSteps.waitUntil(() -> works.getAdapter().getItemCount() > 0);
        assertEquals(1, works.getAdapter().getItemCount());
        RecyclerView.ViewHolder work = works.getAdapter().createViewHolder(works, works.getAdapter().getItemViewType(0));
        works.getAdapter().bindViewHolder(work, 0);
        assertEquals("Tomato soup", ((TextView) work.itemView.findViewById(R.id.tv_product_trail_name)).getText().toString());
    }

    /** The text of a view in the given row of a list, the row made and bound as the list would. */
    private static String text(RecyclerView list, int position, int id) {
        // Creates a fresh holder for the row's view type and binds the position into it, as the
        // list would, then reads the text of view id. The holder is never attached, so rows
        // outside the laid-out part work too. An id missing from the row makes findViewById return
        // null and the call fail.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static String time(long seconds) {
        // Seconds are multiplied by 1000 because Date takes milliseconds; e.g. 1700000000 becomes
        // Date(1700000000000), formatted as "yyyy-MM-dd HH:mm" in the default zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    @Test
    public void redeemedGiftAndTrialOrderAreListedAndAnUnshippedParcelIsJustPlaced() throws Exception {
        // A separate token for uid "1002" keeps these requests apart from the other tests' user
        // "1001".
        server.tokens.put("orders-test-token-1002", "1002");
        MyApp.userInfo.setUid("1002");
        MyApp.userInfo.setAuth_token("orders-test-token-1002");
        // what the stand-in keeps of a redeemed apron and of an unpaid order of two pots
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("order_id", "G20269001");
        gift.put("id", "91");
        gift.put("uid", "1002");
        gift.put("status", "1");
        gift.put("status_text", "To be shipped");
        // The gift's submit_time reappears below as the time of the parcel's only step.
        gift.put("submit_time", "1700200000");
        gift.put("address", "2 River Street");
        gift.put("integral", "200");
        server.list("gift_orders").add(gift);
        Map<String, Object> trial = new LinkedHashMap<>();
        trial.put("uid", "1002");
        trial.put("order_id", "TO20269001");
        trial.put("sale_id", "61");
        trial.put("count", "2");
        trial.put("price", "39.80");
        trial.put("status", "1");
        trial.put("msg", "Waiting for the payment");
        trial.put("addtime", "1700300000");
        // The trial order's count "2" and its msg are the values the list row is expected to show.
        server.list("trial_orders").add(trial);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRoute("order_list", "", "", host);
        OrderManagementActivity orders = Robolectric.buildActivity(OrderManagementActivity.class, TestSteps.nextActivity(host)).setup().get();
        RecyclerView list = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        TestSteps.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Both orders are user "1002"'s, with the redeemed gift first and the trial order second.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Chef apron", text(list, 0, R.id.record_tv_title));
        assertEquals("Cast iron pot", text(list, 1, R.id.record_tv_title));
        // The count is shown after the R.string.tv_gift_num_new label, like the parcel's quantity
        // in the first test.
        assertEquals(orders.getString(R.string.tv_gift_num_new) + "2", text(list, 1, R.id.tv_num));
        assertEquals("Waiting for the payment", text(list, 1, R.id.record_tv_status));

        // The gift's row is bound by hand so its logistics button can be clicked.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.record_tv_wl).performClick();
        ExpressActivity parcel = Robolectric.buildActivity(ExpressActivity.class, TestSteps.nextActivity(orders)).setup().get();
        RecyclerView steps = parcel.findViewById(R.id.rv);
        TestSteps.waitUntil(() -> steps.getAdapter().getItemCount() > 0);
        // A parcel that has not shipped has only one step, "Order placed", stamped with the
        // order's submit_time.
        assertEquals(1, steps.getAdapter().getItemCount());
        assertEquals("Order placed", text(steps, 0, R.id.tv_title));
        assertEquals(time(1700200000L), text(steps, 0, R.id.tv_time));
        assertFalse("no parcel number, nothing to copy", parcel.findViewById(R.id.tv_copy).isShown());
    }

    @Test
    public void wantOnAGoodWithoutTrialIsKept() throws Exception {
        server.tokens.put("orders-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("orders-test-token");
        Map<String, Object> wok = new LinkedHashMap<>();
        wok.put("id", "62");
        wok.put("name", "Carbon steel wok");
        // The picture URL points at server.baseUrl(), so any image request goes to the StubServer.
        wok.put("pic", server.baseUrl() + "img/goods2.png");
        wok.put("price", "129.00");
        // stock is an Integer, while the good's other fields are strings.
        wok.put("stock", 5);
        server.list("goods").add(wok);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The "goodsview" route opens GoodsDetailActivity for the good whose id is passed as the
        // second argument, here "62".
        AppNavigator.handleRoute("goodsview", "62", "", host);
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, TestSteps.nextActivity(host)).setup().get();
        TextView title = goods.findViewById(R.id.tv_title);
        TestSteps.waitUntil(() -> "Carbon steel wok".equals(title.getText().toString()));
        View want = goods.findViewById(R.id.tv_apply_type2);
        // A good without a trial shows only the want button, tv_apply_type2; the other two apply
        // buttons stay gone.
        assertEquals(View.VISIBLE, want.getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.tv_apply_type).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.tv_apply_type3).getVisibility());
        want.performClick();
        // The switch waits on the server's answer: want is hidden and tv_apply_type3 is shown in
        // its place.
        TestSteps.waitUntil(() -> want.getVisibility() == View.GONE);
        assertEquals(View.GONE, want.getVisibility());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.tv_apply_type3).getVisibility());
        // The want is stored in "goods_wants" as a row holding the user's uid and the good's id.
        assertEquals("62", server.findBy("goods_wants", "uid", "1001").get("goods_id"));
    }
}
