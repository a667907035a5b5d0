/*
 * Checks the drafts screen against a StubServer shared by every test in the class. Draft maps
 * seeded into the server's "drafts" list drive what DraftsFragment lists, deletes and opens, and
 * what FoodEditActivity saves. Each test logs in as user 1001 through TestSteps, builds activities
 * with Robolectric, and polls with TestSteps.waitUntil because loads finish asynchronously.
 * openDrafts waits for exactly one row, so a test must seed exactly one draft for the user before
 * calling it. Each test deletes or removes the drafts it adds.
 */
package cn.com.brirovan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.BaseFragmentActivity;
import cn.com.brirovan.activity.FoodEditActivity;
import cn.com.brirovan.fucation.mine.MineCreateActivity;
import cn.com.brirovan.model.FoodPicState;
import cn.com.brirovan.util.OssServiceUtil;
import server.StubServer;

/**
 * Job 14, drafts: the works tab's "drafts" entry (AppNavigator.openDataFragment) shows DraftsFragment in
 * BaseFragmentActivity with the user's drafts from the stand-in; deleting one removes it there and from my creations;
 * a draft opens in the publish form with what it holds; a draft saved from the form takes an id no draft holds.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest {
    /**
     * Started once for the class, so records one test adds stay visible to later tests until they
     * are removed.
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
        // Runs after every test, so screens opened by one test do not carry into the next.
        TestSteps.closeScreens();
    }

    @Test
    public void draftsAreListedAndDeleted() throws Exception {
        // Logs in as uid 1001, the same uid the seeded draft carries, so the draft belongs to the
        // current user.
        TestSteps.logIn(server, "1001");
        Map<String, Object> draft = new LinkedHashMap<>();
        draft.put("id", "701");
        draft.put("uid", "1001");
        draft.put("title", "Half-done dumplings");
        draft.put("pic", server.baseUrl() + "img/draft1.png");
        draft.put("work_type", "2");
        draft.put("addtime", "1700000000");
        // The draft goes straight into the server's live list, and its id 701 is what the delete
        // is later checked against.
        server.list("drafts").add(draft);
        // my creations: the drafts card and the two works
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MineCreateActivity.class);
        mine.putExtra("uid", "1001");
        MineCreateActivity create = Robolectric.buildActivity(MineCreateActivity.class, mine).setup().get();
        // Polls for the asynchronous load first, then asserts, so a timeout still reports the
        // actual count.
        TestSteps.waitUntil(() -> worksCount(create) == 3);
        assertEquals(3, worksCount(create));

        // openDrafts has already waited for one row, so the count is read here without polling.
        RecyclerView list = openDrafts().findViewById(R.id.id_drafts_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        // An adapter count is not a bound row: the holder must be laid out before its views can be
        // read.
        TestSteps.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Half-done dumplings", ((TextView) row.itemView.findViewById(R.id.id_drafts_item_title_tv)).getText().toString());

        row.itemView.findViewById(R.id.id_drafts_item_delete_iv).performClick();
        // Delete asks for confirmation first, and the positive button of the latest dialog
        // confirms it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the server record and the adapter count are awaited together, because the removal
        // and the list update each complete asynchronously.
        TestSteps.waitUntil(() -> server.findBy("drafts", "id", "701") == null && list.getAdapter().getItemCount() == 0);
        assertNull(server.findBy("drafts", "id", "701"));
        assertEquals(0, list.getAdapter().getItemCount());
        // my creations reloads without its drafts card
        TestSteps.waitUntil(() -> worksCount(create) == 2);
        assertEquals(2, worksCount(create));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aDraftOpensInTheForm() throws Exception {
        TestSteps.logIn(server, "1001");
        // Sets up the upload client and polls until MyApp holds a token, before any form is built.
        OssServiceUtil.getInstance().initOssClient();
        TestSteps.waitUntil(() -> MyApp.getInstance().getToken() != null);
        // MyApp's picture states persist across tests, and clearing them keeps the form from
        // starting with pictures left by an earlier test.
        MyApp.getInstance().getFoodPicStates().clear();
        Map<String, Object> draft = new LinkedHashMap<>();
        draft.put("id", "702");
        draft.put("uid", "1001");
        draft.put("title", "Half-done buns");
        draft.put("content", "Needs a second rise");
        draft.put("work_type", "2");
        draft.put("pic", server.baseUrl() + "img/draft2.png");
        server.list("drafts").add(draft);

        BaseFragmentActivity host = openDrafts();
        RecyclerView list = host.findViewById(R.id.id_drafts_rv);
        // The row must be bound and its cover must have a drawable, so the height check below runs
        // against the loaded cover.
        TestSteps.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && ((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_drafts_item_img_iv)).getDrawable() != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // the row holds its cover at its size and no back arrow of its own
        assertTrue(row.getHeight() < list.getHeight() / 2);
        assertNull(row.findViewById(R.id.head_view_back));
        TestSteps.tap(row);
        // Robolectric only records the started Intent, so the form is built from it by hand.
        Intent edit = TestSteps.waitForNextActivity(host);
        FoodEditActivity form = Robolectric.buildActivity(FoodEditActivity.class, edit).setup().get();
        EditText title = form.findViewById(R.id.food_edict_first_et_title);
        // The form fills its fields from the draft after it opens, so the title is polled before
        // the other fields are read.
        TestSteps.waitUntil(() -> "Half-done buns".equals(title.getText().toString()));
        assertEquals("Half-done buns", title.getText().toString());
        assertEquals("Needs a second rise", ((EditText) form.findViewById(R.id.food_edict_first_et_inputContent)).getText().toString());
        // Removes the seeded draft so a later openDrafts still finds exactly one row.
        server.list("drafts").remove(draft);
    }

    @Test
    public void aSavedDraftTakesAnIdNoDraftHolds() throws Exception {
        TestSteps.logIn(server, "1001");
        OssServiceUtil.getInstance().initOssClient();
        TestSteps.waitUntil(() -> MyApp.getInstance().getToken() != null);
        MyApp.getInstance().getFoodPicStates().clear();
        // Leaves exactly one FoodPicState in MyApp's shared list before the form is built.
        MyApp.getInstance().getFoodPicStates().add(new FoodPicState());
        // the user's kept draft; the one saved before it was deleted
        Map<String, Object> kept = new LinkedHashMap<>();
        kept.put("id", "701");
        kept.put("uid", "1001");
        kept.put("title", "Kept buns");
        kept.put("work_type", "2");
        // Draft 701 reuses the id that the first test deletes, and the newly saved draft must not
        // take it.
        server.list("drafts").add(kept);
        // the publish form as MainActivity opens it; back offers to save it as a draft
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodEditActivity.class);
        // The extras carry step_one as the type and empty strings for every id and content the
        // form reads.
        intent.putExtra("type", "step_one");
        intent.putExtra("foodId", "");
        intent.putExtra("trialId", "");
        intent.putExtra("trialContent", "");
        intent.putExtra("inspirationId", "");
        intent.putExtra("subjectId", "");
        intent.putExtra("subjectContent", "");
        intent.putExtra("subjectType", "");
        FoodEditActivity form = Robolectric.buildActivity(FoodEditActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.food_edict_first_et_title)).setText("Second buns");
        // The R.id.yes view of the latest dialog chooses to save, and the new record is then found
        // on the server by its title.
        form.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestSteps.waitUntil(() -> server.findBy("drafts", "title", "Second buns") != null);
        Map<String, Object> saved = server.findBy("drafts", "title", "Second buns");
        // The saved id only has to differ from 701; no particular value is expected.
        assertNotEquals("701", saved.get("id"));
        server.list("drafts").remove(kept);
        server.list("drafts").remove(saved);
    }

    /**
     * Names the fragment by its class name and nests its type argument in a Bundle under
     * extra_data. The wait fails the caller if the list shows any count other than one.
     */
    private static BaseFragmentActivity openDrafts() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        intent.putExtra("extra_data", bundle);
        intent.putExtra("fragment_name", DraftsFragment.class.getName());
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        RecyclerView list = host.findViewById(R.id.id_drafts_rv);
        TestSteps.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return host;
    }

    /** The cards of MineCreateActivity's works tab (-1 before it shows). */
    private static int worksCount(MineCreateActivity create) {
        // Searches only the top-level fragments and uses the first UserCenterTabFragment that has
        // a view. A missing fragment or adapter gives -1, so a poll on a positive count keeps
        // waiting instead of failing.
        for (Fragment f : create.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterTabFragment && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.id_usercenter_content_rv);
                return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
            }
        }
        return -1;
    }
}
