package cn.com.brirovan.fucation.cardinfo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import server.StubServer;

/**
 * Job 18, personal business card: CardActivity (opened by the own profile's pull-down card header, a plain
 * intent) loads the card data from the stand-in server and shows the first card with the user's name.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardTest {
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
    public void theCardShowsTheUsersName() throws Exception {
        server.tokens.put("card-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("card-test-token");
        CardActivity card = Robolectric.buildActivity(CardActivity.class).setup().get();
        ViewGroup cardHolder = card.findViewById(R.id.viewBg);
        TestSteps.waitUntil(() -> cardHolder.getChildCount() > 0);
        View shown = cardHolder.getChildAt(0);
        assertEquals("Maple Cook", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.tvDone).getVisibility());
    }
}
