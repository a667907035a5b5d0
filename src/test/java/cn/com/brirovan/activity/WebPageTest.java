/*
 * Tests that route "H5" from the app to DsWebViewActivity, then play the page's side of its
 * JavaScript bridge. A StubServer is started once for the class and stopped after all tests, and
 * open screens are closed after each test. The test registers a token for user 1001 on the server
 * and logs the same user and token into MyApp.userInfo. callBridge invokes the "_dsbridge"
 * interface the way page script would. findWebView locates the WebView in the activity's view tree
 * so its shadow can report the loaded URL and evaluated script.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Method;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.fucation.conversation.ConversationDetailActivity;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 43: route "H5" opens a page of the H5 host (the stand-in) in the web view; the page's bridge calls reach
 * the app: getAuth answers with the logged-in user, OpenChat opens the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What the page's dsbridge.js does: window._dsbridge.call(method, JSON args). */
    static String callBridge(WebView webView, String method, String argsJson) throws Exception {
        // Robolectric's WebView shadow keeps the objects added with addJavascriptInterface by
        // name; "_dsbridge" is the name the page script calls.
        Object entry = Shadows.shadowOf(webView).getJavascriptInterface("_dsbridge");
        assertNotNull("the page has the bridge", entry);
        // Looked up by reflection because the interface object's class is not referenced here;
        // setAccessible lets the invoke succeed even if that class is not public.
        Method call = entry.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(entry, method, argsJson);
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void pageLoadsAndBridgeCallsReachTheApp() throws Exception {
        // The server maps this token to uid 1001, so requests made with it count as that user; the
        // app-side values below must match for the getAuth reply to carry both.
        server.tokens.put("h5-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("h5-test-token");
        String page = MyApp.getH5Url() + "campaign.html";
        // Fails early if the H5 base URL does not point at the local server.
        assertTrue(page.startsWith(server.baseUrl()));

        AppNavigator.handleRoute("H5", "", page, RuntimeEnvironment.getApplication());
        // handleRoute only records a started activity here, so the test builds DsWebViewActivity
        // itself from that intent.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DsWebViewActivity.class.getName(), intent.getComponent().getClassName());
        DsWebViewActivity web = Robolectric.buildActivity(DsWebViewActivity.class, intent).setup().get();
        WebView webView = findWebView(web.getWindow().getDecorView());
        assertTrue(Shadows.shadowOf(webView).getLastLoadedUrl().startsWith(page));

        // "_dscbstub" names the callback; the app answers asynchronously by evaluating JavaScript
        // that calls it, so the reply is expected to start with "dscb0(".
        callBridge(webView, "getAuth", "{\"data\":{},\"_dscbstub\":\"dscb0\"}");
        TestSteps.waitUntil(() -> Shadows.shadowOf(webView).getLastEvaluatedJavascript() != null);
        String reply = Shadows.shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(reply, reply.startsWith("dscb0(") && reply.contains("1001") && reply.contains("Bearer h5-test-token"));

        // Sent without a callback stub; the chatID in the arguments must reach the chat screen as
        // its "uid" extra, here "1002".
        callBridge(webView, "OpenChat", "{\"data\":{\"chatID\":\"1002\"}}");
        Intent chat = TestSteps.nextActivity(web);
        assertNotNull(chat);
        assertEquals(ConversationDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("uid"));
    }

    /**
     * Depth-first search that returns the first WebView found in child order, or null when the
     * tree holds none.
     */
    static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
