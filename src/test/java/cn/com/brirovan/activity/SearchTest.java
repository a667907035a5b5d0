package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/** Job 37: route "search" opens the search page; a keyword finds the stand-in's work; an empty box searches nothing. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static FindSearchActivity openSearch() {
        MyApp.userInfo.setUid("");
        MyApp.userInfo.setAuth_token("");
        AppNavigator.handleRoute("search", "", "", RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FindSearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FindSearchActivity.class, intent).setup().get();
    }

    @Test
    public void aKeywordFindsTheWork() throws Exception {
        FindSearchActivity search = openSearch();
        EditText box = search.findViewById(R.id.myfollow_edit_serach);
        box.setText("Tomato");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = search.getWindow().getDecorView();
        TestSteps.waitUntil(() -> MessagesTest.findText(root, "Tomato soup") != null);
        assertNotNull("the work is found", MessagesTest.findText(root, "Tomato soup"));
        assertFalse(cn.com.brirovan.util.CacheHelper.getBoolean(search, "searchHot", true));
    }

    @Test
    public void anEmptySearchAsksNothing() throws Exception {
        FindSearchActivity search = openSearch();
        TestSteps.waitUntil(() -> false);
        int before = server.requests.size();
        EditText box = search.findViewById(R.id.myfollow_edit_serach);
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSteps.waitUntil(() -> false);
        java.util.List<String> asked = new java.util.ArrayList<>(server.requests.subList(before, server.requests.size()));
        assertFalse(asked.contains("searchAll"));
        assertFalse(asked.contains("searchWorks"));
        assertFalse(asked.contains("search"));
    }
}
