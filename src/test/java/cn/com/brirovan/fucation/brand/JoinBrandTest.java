package cn.com.brirovan.fucation.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import server.StubServer;

/**
 * Job 30, join a brand: BrandJoinActivity (opened by AppNavigator.openBrandJoin from a brand recommendation or the
 * company list) shows the brand, the user writes a note and applies; the stand-in server stores the application
 * and the screen shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinBrandTest {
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
    public void applyToJoinABrand() throws Exception {
        server.tokens.put("brand-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("brand-test-token");
        // as AppNavigator.openBrandJoin(context, brandUid) builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandJoinActivity.class);
        intent.putExtra("brand_id", "1003");
        BrandJoinActivity join = Robolectric.buildActivity(BrandJoinActivity.class, intent).setup().get();
        TextView name = join.findViewById(R.id.tv_name);
        TestSteps.waitUntil(() -> "Stone Kitchen".equals(name.getText().toString()));
        assertEquals("Stone Kitchen", name.getText().toString());
        assertEquals(View.VISIBLE, join.findViewById(R.id.layout_join).getVisibility());

        ((EditText) join.findViewById(R.id.edit_apply)).setText("I cook at Stone Kitchen");
        join.findViewById(R.id.bt_send).performClick();
        TestSteps.waitUntil(() -> join.findViewById(R.id.layout_result).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, join.findViewById(R.id.layout_result).getVisibility());
        Map<String, Object> member = server.list("brand_members").get(0);
        assertNotNull(member);
        assertEquals("1001", member.get("uid"));
        assertEquals("1003", member.get("brand_id"));
        assertEquals("I cook at Stone Kitchen", member.get("verify_info"));
    }
}
