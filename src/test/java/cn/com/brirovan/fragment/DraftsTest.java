package cn.com.brirovan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.BaseFragmentActivity;
import server.StubServer;

/**
 * Job 14, drafts: the works tab's "drafts" entry (AppNavigator.openDataFragment) shows DraftsFragment in
 * BaseFragmentActivity with the user's drafts from the stand-in; deleting one removes it there.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest {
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
    public void draftsAreListedAndDeleted() throws Exception {
        TestSteps.logIn(server, "1001");
        Map<String, Object> draft = new LinkedHashMap<>();
        draft.put("id", "701");
        draft.put("uid", "1001");
        draft.put("title", "Half-done dumplings");
        draft.put("pic", server.baseUrl() + "img/draft1.png");
        draft.put("work_type", "2");
        draft.put("addtime", "1700000000");
        server.list("drafts").add(draft);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        intent.putExtra("extra_data", bundle);
        intent.putExtra("fragment_name", DraftsFragment.class.getName());
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        RecyclerView list = host.findViewById(R.id.id_drafts_rv);
        TestSteps.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        TestSteps.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Half-done dumplings", ((TextView) row.itemView.findViewById(R.id.id_drafts_item_title_tv)).getText().toString());

        row.itemView.findViewById(R.id.id_drafts_item_delete_iv).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSteps.waitUntil(() -> server.findBy("drafts", "id", "701") == null && list.getAdapter().getItemCount() == 0);
        assertNull(server.findBy("drafts", "id", "701"));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
