package cn.com.brirovan.fucation.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.fucation.express.ExpressActivity;
import cn.com.brirovan.fucation.order.activity.GoodsDetailActivity;
import cn.com.brirovan.fucation.order.activity.OrderManagementActivity;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 28, orders and parcels: the route "order_list" shows the user's orders from the stand-in server, an order's
 * "logistics" button shows its parcel's carrier and number, and its title opens the good.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void orderListShowsTheOrderAndItsParcel() throws Exception {
        server.tokens.put("orders-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("orders-test-token");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRoute("order_list", "", "", host);
        Intent intent = TestSteps.nextActivity(host);
        assertNotNull(intent);
        assertEquals(OrderManagementActivity.class.getName(), intent.getComponent().getClassName());
        OrderManagementActivity orders = Robolectric.buildActivity(OrderManagementActivity.class, intent).setup().get();

        Fragment all = orders.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = all.getView().findViewById(R.id.rv);
        TestSteps.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Cast iron pot", ((TextView) row.itemView.findViewById(R.id.record_tv_title)).getText().toString());
        row.itemView.findViewById(R.id.record_tv_wl).performClick();

        Intent parcelIntent = TestSteps.nextActivity(orders);
        assertEquals(ExpressActivity.class.getName(), parcelIntent.getComponent().getClassName());
        ExpressActivity parcel = Robolectric.buildActivity(ExpressActivity.class, parcelIntent).setup().get();
        TextView number = parcel.findViewById(R.id.tv_express_num);
        TestSteps.waitUntil(() -> number.getText().toString().contains("SP123456789"));
        assertEquals("Swift Parcel : SP123456789", number.getText().toString());

        row.itemView.findViewById(R.id.record_tv_time).performClick();
        Intent goodsIntent = TestSteps.nextActivity(orders);
        assertEquals(GoodsDetailActivity.class.getName(), goodsIntent.getComponent().getClassName());
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, goodsIntent).setup().get();
        TextView title = goods.findViewById(R.id.tv_title);
        TestSteps.waitUntil(() -> "Cast iron pot".equals(title.getText().toString()));
        assertEquals("Cast iron pot", title.getText().toString());
    }
}
