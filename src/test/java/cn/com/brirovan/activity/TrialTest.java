/*
 * Robolectric tests that drive the product-trial screens against an in-process StubServer started
 * once for the class. Each test opens a screen through AppNavigator or a tap and reads the
 * resulting Intent with TestSteps.nextActivity. It builds that Intent into a real activity, waits
 * with TestSteps.waitUntil until the server's answer shows on screen, then checks both the views
 * and the rows the server stores. The server's lists are shared by every test, so a test that adds
 * or edits rows undoes that in its finally block. Helpers log in user 1001, make sure that user's
 * default address exists, and read rows out of the lists.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CommentDialogHelper;
import com.android.albumlcc.NewPhotoPickActivity;
import com.android.tablayout.ScrollChangedScrollView;
import server.StubServer;

/**
 * Job 25, product trials: the route "trial" lists the trials, a tap shows one, its apply button opens the form with
 * the user's default address, and the submitted plan is an application the stand-in stores and "my trials" lists;
 * the discounted order of a trial's good ends unpaid where WeChat is not installed, and where it is the order is stored
 * unpaid and can be cancelled; "trial_feedback" lists the trial's own feedback works. The screens throw nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialTest {
    /**
     * One server for the whole class. Every test reads and edits its maps in place, so a change a
     * test does not undo stays visible to the tests that run after it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any test, because each test's screens fetch their data from it and the
        // tests write rows straight into its lists.
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        // Stopped once, after the last test of the class has run.
        server.stop();
    }

    @Rule
    public final TestSteps.ScreensThrewNothing screens = new TestSteps.ScreensThrewNothing();

    @After
    public void closeScreens() {
        // Runs after every test, including failed ones, so activities that one test opened do not
        // carry over into the next.
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void applyForATrialFromTheTrialsPage() throws Exception {
        // The server maps this token to uid 1001, and the app's user info carries the same uid and
        // token, so every request the screens send is answered as that user's.
        server.tokens.put("trial-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("trial-test-token");
        MyApp.userInfo.setNick_name("Maple Cook");
        // The apply form takes its receiver, phone and address from this default address row, id
        // 3951.
        giveMapleAnAddress();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRoute("trial", "", "", host);
        Intent intent = TestSteps.nextActivity(host);
        assertNotNull(intent);
        assertEquals(TrialPolymerizationActivity.class.getName(), intent.getComponent().getClassName());
        TrialPolymerizationActivity trials = Robolectric.buildActivity(TrialPolymerizationActivity.class, intent).setup().get();
        RecyclerView list = trials.findViewById(R.id.trailPoly_recycler_id);
        // Position 0 of the trials list is its header, so position 1 is the first trial. The wait
        // needs both enough items and a view holder laid out at position 1 before the row's text
        // can be read.
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Cast iron pot trial", ((TextView) row.itemView.findViewById(R.id.tv_product_trail)).getText().toString());
        // the row, its picture at its size, lies within the list on the phone screen, and a finger opens the trial
        assertTrue(row.itemView.getBottom() <= list.getHeight());
        TestSteps.tap(row.itemView);

        // nextActivity returns the Intent that the tap on the row started. Robolectric does not
        // launch it, so the test builds the detail activity from it.
        Intent detailIntent = TestSteps.nextActivity(trials);
        assertEquals(ProductTrialActivity.class.getName(), detailIntent.getComponent().getClassName());
        ProductTrialActivity detail = Robolectric.buildActivity(ProductTrialActivity.class, detailIntent).setup().get();
        TextView title = detail.findViewById(R.id.iv_title);
        TestSteps.waitUntil(() -> "Cast iron pot trial".equals(title.getText().toString()));
        assertEquals("Cast iron pot trial", title.getText().toString());
        // the title comes with the trial's answer, whose share data the share icon in the bar hands on
        TestSteps.sharesByLinkAndMessages(detail, detail.findViewById(R.id.iv_share), server, server.baseUrl() + "h5/trial.html?id=51", "51");
        // The right-hand button of the detail page opens the apply form, TryActivity.
        detail.findViewById(R.id.fragment_right).performClick();

        Intent applyIntent = TestSteps.nextActivity(detail);
        assertEquals(TryActivity.class.getName(), applyIntent.getComponent().getClassName());
        TryActivity apply = Robolectric.buildActivity(TryActivity.class, applyIntent).setup().get();
        TextView receiver = apply.findViewById(R.id.tv_try_name);
        // The form fills the receiver only after its own request returns, so the test waits for
        // the default address's receiver before reading or tapping anything.
        TestSteps.waitUntil(() -> "Maple Cook".equals(receiver.getText().toString()));
        assertEquals("Maple Cook", receiver.getText().toString());
        // the trial's picture at its size leaves its name and "Free" beside it on the phone screen
        TextView trialName = apply.findViewById(R.id.tv_try_foodName);
        TestSteps.waitUntil(() -> trialName.length() > 0);
        TestSteps.assertOnScreen(trialName, apply.findViewById(R.id.tv_try_foodJifen), apply.findViewById(R.id.img_try));
        // arrow, Back and title, the trial's name and "Free", the receiver, phone and address: each stands apart in its row
        TestSteps.standApart(apply.findViewById(R.id.head_view_back), apply.findViewById(R.id.head_view_back_t), apply.findViewById(R.id.head_view_title));
        TestSteps.standApart(trialName, apply.findViewById(R.id.tv_try_foodJifen));
        TestSteps.standApart(receiver, apply.findViewById(R.id.tv_try_iphone), apply.findViewById(R.id.tv_try_address));
        ((EditText) apply.findViewById(R.id.et_try_plan)).setText("Braise beef for the lunch menu");
        TestSteps.tap(apply.findViewById(R.id.head_view_back)); // leaving asks in words what OK does; Cancel stays
        // The leave question is shown in the activity's dialogPopup. Its content view holds the
        // title and question texts and the Cancel and OK buttons.
        View ask = apply.dialogPopup.getContentView();
        assertEquals("Leave without submitting your application?", ((TextView) ask.findViewById(R.id.dialog_tv_title2)).getText().toString());
        TestSteps.tap(ask.findViewById(R.id.dialog_tv_cancel));
        TestSteps.tap(apply.findViewById(R.id.tv_submit)); // the first tap asks to confirm the address
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        TextView name = confirm.findViewById(R.id.tv_name);
        assertTrue(name.isShown());
        assertEquals("Maple Cook", name.getText().toString());
        assertTrue(confirm.findViewById(R.id.tv_address_detail).isShown());
        assertTrue(((TextView) confirm.findViewById(R.id.tv_address_detail)).getText().toString().contains("1 Garden Road"));
        TestSteps.tap(confirm.findViewById(R.id.tv_confirm));
        // This second tap, made after the address was confirmed, is the one that posts the
        // application to the server.
        TestSteps.tap(apply.findViewById(R.id.tv_submit));
        // the "Application sent" popup says what became of the application
        String said = "Your application for Cast iron pot trial was received and will be reviewed";
        TestSteps.waitUntil(() -> said.equals(((TextView) apply.dialogPopup.getContentView().findViewById(R.id.dialog_tv_title2)).getText().toString()));
        assertEquals("Application sent", ((TextView) apply.dialogPopup.getContentView().findViewById(R.id.dialog_tv_title1)).getText().toString());
        assertEquals(said, ((TextView) apply.dialogPopup.getContentView().findViewById(R.id.dialog_tv_title2)).getText().toString());
        // The stored row is looked up by uid. It must carry the trial id, the address text from
        // the default address, and the typed plan saved as "comment".
        Map<String, Object> stored = server.findBy("trial_applies", "uid", "1001");
        assertNotNull("the application was stored", stored);
        assertEquals("51", stored.get("trial_id"));
        assertEquals("1 Garden Road", stored.get("address"));
        assertEquals("Braise beef for the lunch menu", stored.get("comment"));

        // "mytrial" opens MyTabTrialActivity. Its first tab should now list exactly the one
        // application made above.
        AppNavigator.handleRoute("mytrial", "", "", host);
        Intent mineIntent = TestSteps.nextActivity(host);
        assertEquals(MyTabTrialActivity.class.getName(), mineIntent.getComponent().getClassName());
        MyTabTrialActivity mine = Robolectric.buildActivity(MyTabTrialActivity.class, mineIntent).setup().get();
        // myTrials returns null until a fragment's view holds the list, so the wait checks that
        // before it reads the adapter.
        TestSteps.waitUntil(() -> myTrials(mine) != null && myTrials(mine).getAdapter() != null);
        assertEquals(1, myTrials(mine).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTrialsApplicantsAndJoinedCountAreItsApplications() throws Exception {
        // two copies of the pot trial, no one applied to either
        Map<String, Object> trial = copyOfThePotTrial("52"), other = copyOfThePotTrial("53");
        try {
            ProductTrialActivity detail = openTrialAsMaple("52");
            TextView joined = detail.findViewById(R.id.trial_product_join_count);
            // The joined text is the count followed by the find_trial_join string. The next
            // assertion shows that this string reads " joined", so zero applications give "0
            // joined".
            TestSteps.waitUntil(() -> ("0" + detail.getString(R.string.find_trial_join)).equals(joined.getText().toString()));
            assertEquals("0 joined", joined.getText().toString());
            assertEquals("No requests yet", ((TextView) detail.findViewById(R.id.tv_no_applying)).getText().toString());
            assertTrue(detail.findViewById(R.id.tv_no_applying).isShown());
            // With no applications the "No requests yet" text shows and the applicants list is
            // GONE. After one application the two swap, as the assertions on the reopened page
            // check.
            assertEquals(View.GONE, detail.findViewById(R.id.id_recyclerview_comment).getVisibility());

            // Maple applies with a plan, and the trial opened again counts and lists the application
            TestSteps.tap(detail.findViewById(R.id.fragment_right));
            TryActivity apply = Robolectric.buildActivity(TryActivity.class, TestSteps.nextActivity(detail)).setup().get();
            TestSteps.waitUntil(() -> "Maple Cook".equals(((TextView) apply.findViewById(R.id.tv_try_name)).getText().toString()));
            ((EditText) apply.findViewById(R.id.et_try_plan)).setText("Braise beef for the lunch menu");
            TestSteps.tap(apply.findViewById(R.id.tv_submit)); // the first tap asks to confirm the address
            TestSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            TestSteps.tap(apply.findViewById(R.id.tv_submit));
            // The wait holds until the server has stored an application for trial 52. Only then is
            // the detail reopened, so its count is known to include that application.
            TestSteps.waitUntil(() -> server.findBy("trial_applies", "trial_id", "52") != null);
            ProductTrialActivity again = openTrialAsMaple("52");
            TextView once = again.findViewById(R.id.trial_product_join_count);
            TestSteps.waitUntil(() -> "1 joined".equals(once.getText().toString()));
            // One application gives "1" plus find_trial_join, which is "1 joined".
            assertEquals("1" + again.getString(R.string.find_trial_join), once.getText().toString());
            assertTrue(!again.findViewById(R.id.tv_no_applying).isShown() && again.findViewById(R.id.id_recyclerview_comment).isShown());
            assertEquals(List.of("Maple Cook: Braise beef for the lunch menu"), applicants(again));

            // in their trying, the trials' rows in the trials list show how many joined each
            trial.put("status", "2");
            other.put("status", "2");
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            AppNavigator.handleRoute("trial", "", "", host);
            TrialPolymerizationActivity trials = Robolectric.buildActivity(TrialPolymerizationActivity.class, TestSteps.nextActivity(host)).setup().get();
            RecyclerView list = trials.findViewById(R.id.trailPoly_recycler_id);
            // indexOf compares maps by content. The two copies differ only in id, so it finds this
            // trial's own index. Adding 1 skips the header row. The second copy was appended right
            // after the first, so its row sits at at + 1.
            int at = server.list("trials").indexOf(trial) + 1; // after the header
            TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > at + 1);
            assertEquals("1 joined", joinedInRow(list, at));
            // The row text uses find_trial_join_item, a separate string from the detail page's.
            // The second copy has no applications, so its row shows 0.
            assertEquals("0" + trials.getString(R.string.find_trial_join_item), joinedInRow(list, at + 1));

            // River and Stone apply after Maple: the newest come first
            for (String uid : new String[]{"1002", "1003"}) {
                // Each application id is "752" plus the last digit of the uid. For example, uid
                // "1002" gives charAt(3) = '2' and so id "7522". The other uid, "1003", gives
                // "7523".
                server.list("trial_applies").add(application("52", "752" + uid.charAt(3), uid, "Bake bread in it, user " + uid));
            }
            ProductTrialActivity three = openTrialAsMaple("52");
            TextView thrice = three.findViewById(R.id.trial_product_join_count);
            TestSteps.waitUntil(() -> "3 joined".equals(thrice.getText().toString()));
            // Three applications use the plural find_trial_joins string, giving "3 joined". One
            // application used find_trial_join instead.
            assertEquals("3" + three.getString(R.string.find_trial_joins), thrice.getText().toString());
            assertEquals(List.of("Stone Kitchen: Bake bread in it, user 1003", "River Chef: Bake bread in it, user 1002",
                    "Maple Cook: Braise beef for the lunch menu"), applicants(three));
        } finally {
            server.list("trials").remove(trial);
            server.list("trials").remove(other);
            // Removes every application for trial 52. That includes the one user 1001 submitted
            // through the form as well as the two added by hand.
            server.list("trial_applies").removeIf(a -> "52".equals(a.get("trial_id")));
        }
    }

    /** The name and plan of each row under the detail's Applicants. */
    private static List<String> applicants(ProductTrialActivity detail) {
        // Reads only the rows that are laid out as children, in their order on screen. Each
        // becomes "name: plan"; for example, a row named "River Chef" with plan "X" gives "River
        // Chef: X".
        RecyclerView list = detail.findViewById(R.id.id_recyclerview_comment);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_header_name)).getText() + ": " + ((TextView) row.findViewById(R.id.detail_text)).getText());
        }
        return rows;
    }

    /** The joined count a row of the trials list shows, once scrolled to. */
    private static String joinedInRow(RecyclerView list, int position) throws InterruptedException {
        // A row that is off screen has no view holder. Scrolling to it first, then waiting until
        // its holder exists, lets the method read tv_product_trial_type from any position.
        list.scrollToPosition(position);
        TestSteps.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_product_trial_type)).getText().toString();
    }

    /** Maple, with an address, opens the pot trial's detail through its route, as a trial row does. */
    private static ProductTrialActivity openPotTrialAsMaple() throws Exception {
        // Trial 51 is the pot trial present in the server's data. The copies the tests make are
        // taken from it.
        return openTrialAsMaple("51");
    }

    /** Maple, with an address, opens the detail of the trial with the given id through its route. */
    private static ProductTrialActivity openTrialAsMaple(String id) throws Exception {
        server.tokens.put("trial-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("trial-test-token");
        giveMapleAnAddress();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The "trialview" route is given the trial id and starts ProductTrialActivity. The user's
        // nickname is not set here, so tests that need it set it themselves.
        AppNavigator.handleRoute("trialview", id, "", host);
        ProductTrialActivity detail = Robolectric.buildActivity(ProductTrialActivity.class, TestSteps.nextActivity(host)).setup().get();
        String title = (String) server.findBy("trials", "id", id).get("title");
        // Waits until the title matches the trial's stored title. The detail is returned only
        // after its answer has loaded, so callers can read counts and lists right away.
        TestSteps.waitUntil(() -> title.equals(((TextView) detail.findViewById(R.id.iv_title)).getText().toString()));
        return detail;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theFormsBackQuestionIsOneBoxWithCancelAndOkInARow() throws Exception {
        ProductTrialActivity detail = openPotTrialAsMaple();
        detail.findViewById(R.id.fragment_right).performClick();
        TryActivity apply = Robolectric.buildActivity(TryActivity.class, TestSteps.nextActivity(detail)).setup().get();
        // Back asks only once the page shows the receiver from its answer
        TestSteps.waitUntil(() -> "Maple Cook".equals(((TextView) apply.findViewById(R.id.tv_try_name)).getText().toString()));
        // The tap is made after the receiver appears, because the form asks its leave question
        // only once its answer has arrived.
        TestSteps.tap(apply.findViewById(R.id.head_view_back));
        View ask = apply.dialogPopup.getContentView();
        TextView title = ask.findViewById(R.id.dialog_tv_title1), question = ask.findViewById(R.id.dialog_tv_title2);
        View cancel = ask.findViewById(R.id.dialog_tv_cancel), ok = ask.findViewById(R.id.dialog_tv_ok);
        // the page is dimmed, and one box in the page's colour holds title, question, then Cancel and OK side by side
        assertTrue(ask.getBackground() instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) ask.getBackground()).getAlpha() > 0
                && ((android.graphics.drawable.ColorDrawable) ask.getBackground()).getAlpha() < 255);
        // The question's parent is the box. It must be a separate view from the full-screen
        // content view and must hold the title, one Cancel and one OK.
        View box = (View) question.getParent();
        assertTrue(box != ask && ((android.view.ViewGroup) box).indexOfChild(title) >= 0
                && TestSteps.count(box, R.id.dialog_tv_cancel) == 1 && TestSteps.count(box, R.id.dialog_tv_ok) == 1);
        // 0xFFFFFFFF is opaque white, so the box does not share the dimmed backdrop's partial
        // alpha.
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) box.getBackground()).getColor());
        TestSteps.assertOnScreen(box, title, question, cancel, ok);
        // Each array receives the x and y screen position of one view: box, title, question,
        // Cancel and OK, in that order.
        int[] b = new int[2], t = new int[2], q = new int[2], c = new int[2], o = new int[2];
        box.getLocationOnScreen(b);
        title.getLocationOnScreen(t);
        question.getLocationOnScreen(q);
        cancel.getLocationOnScreen(c);
        ok.getLocationOnScreen(o);
        assertTrue("the box lies on the screen", b[1] >= 0 && b[1] + box.getHeight() <= apply.getWindow().getDecorView().getHeight());
        // Each view must end above where the next begins. Title bottom must be at or above the
        // question's top, and the question's bottom at or above the buttons' top.
        assertTrue("title, question, then the buttons", t[1] + title.getHeight() <= q[1] && q[1] + question.getHeight() <= c[1]);
        // Cancel and OK share a top edge, and Cancel's right edge does not pass OK's left edge.
        assertTrue("Cancel and OK in one row", c[1] == o[1] && c[0] + cancel.getWidth() <= o[0]);
        // 48 dp turned into pixels. At the xxhdpi qualifier the density is 3.0, so the target is
        // 48 × 3 = 144 px for each side of both buttons.
        int finger = (int) (48 * apply.getResources().getDisplayMetrics().density);
        assertTrue(cancel.getHeight() >= finger && cancel.getWidth() >= finger && ok.getHeight() >= finger && ok.getWidth() >= finger);
        TestSteps.tap(cancel); // Cancel keeps the form
        assertTrue(!apply.dialogPopup.isShowing() && !apply.isFinishing());
        TestSteps.tap(apply.findViewById(R.id.head_view_back));
        TestSteps.tap(apply.dialogPopup.getContentView().findViewById(R.id.dialog_tv_ok)); // OK leaves it
        // OK ends the activity. Cancel, checked above, only closed the popup and left the form
        // open.
        assertTrue(apply.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    @SuppressWarnings("unchecked")
    public void aReplyToAnApplicationIsStoredAndShownUnderItAndItsNameOpensTheUser() throws Exception {
        // a copy of the pot trial with River's application, as the apply handler stores one
        Map<String, Object> trial = copyOfThePotTrial("54");
        // Application id 7054 from user 1002 for trial 54. It starts with an empty reply list,
        // which later assertions use to tell whether a reply was filed.
        Map<String, Object> river = application("54", "7054", "1002", "Braise short ribs for the weekend menu");
        server.list("trial_applies").add(river);
        try {
            // pages that earlier tests left open stay subscribed to the bus and would take the reply too: a new bus
            com.android.rxbus.RxBus.getInstance().reset();
            MyApp.userInfo.setNick_name("Maple Cook");
            // The nickname is set before the page opens, so the reply line can show the replier's
            // name.
            ProductTrialActivity detail = openTrialAsMaple("54");
            RecyclerView applicants = detail.findViewById(R.id.id_recyclerview_comment);
            TestSteps.waitUntil(() -> applicants.getChildCount() == 1);
            assertEquals("River's application is the one applicant", 1, applicants.getChildCount());
            View row = applicants.getChildAt(0);
            TextView words = row.findViewById(R.id.detail_text);
            assertEquals("Braise short ribs for the weekend menu", words.getText().toString());
            // a finger on River's words opens the comment box; a blank reply is refused and nothing is stored
            TestSteps.tap(words);
            // The comment box is a popup held by CommentDialogHelper's companion. Taking it before
            // sending lets the test check that it is still shown after a refused reply.
            View box = CommentDialogHelper.Companion.getPopupWindow().getContentView();
            TestSteps.sendComment("   ");
            assertEquals(detail.getString(R.string.commnet_content), TestSteps.toastText());
            assertTrue(box.isShown() && ((List<Object>) river.get("reply")).isEmpty());
            TestSteps.tap(box.findViewById(R.id.btn_cancel));
            // a finger on Reply opens it again; the typed reply is filed under the application and shows under its row
            TestSteps.tap(row.findViewById(R.id.commen_replay));
            // Requests logged after this index belong to the reply send alone. The sublists below
            // check which endpoints were called from here on.
            int mark = server.requests.size();
            TestSteps.sendComment("Which cut of beef?");
            RecyclerView replies = row.findViewById(R.id.lv_review_comment);
            // The reply list inside the applicant row shows only once it has a row, so the wait
            // needs both visible and exactly one child.
            TestSteps.waitUntil(() -> replies.isShown() && replies.getChildCount() == 1);
            assertEquals(detail.getString(R.string.food_review_sucess), TestSteps.toastText());
            assertTrue("the reply is sent, the trial not asked for again",
                    server.requests.subList(mark, server.requests.size()).contains("postComment")
                            && !server.requests.subList(mark, server.requests.size()).contains("getTrialDetail"));
            Map<String, Object> stored = server.findBy("replies", "content", "Which cut of beef?");
            assertNotNull("the reply was stored", stored);
            assertEquals("1001", stored.get("uid"));
            // The application's reply list must equal a list holding exactly the stored reply map.
            // This shows the server filed the reply under application 7054.
            assertEquals(List.of(stored), river.get("reply"));
            TextView reply = replies.getChildAt(0).findViewById(R.id.tv_review_comment);
            assertEquals("Maple Cook Reply to River Chef : Which cut of beef?", reply.getText().toString());
            // a finger on the reply's name opens Maple's page
            TestSteps.tapOnCharacter(reply, 2);
            Intent user = TestSteps.nextActivity(detail);
            assertNotNull("a finger on the name opens a page", user);
            assertEquals(BaseFragmentActivity.class.getName(), user.getComponent().getClassName());
            // The user page is BaseFragmentActivity. Its uid comes in the "extra_data" bundle and
            // is 1001, the replier's, not the applicant's.
            assertEquals("1001", user.getBundleExtra("extra_data").getString("uid"));
            // opened again, the reply shows the same under River's application
            RecyclerView again = openTrialAsMaple("54").findViewById(R.id.id_recyclerview_comment);
            // A fresh page with one applicant, whose first row has one reply, shows the reply came
            // back from the server rather than being kept only on screen.
            TestSteps.waitUntil(() -> again.getChildCount() == 1 && replies(again).getChildCount() == 1);
            assertEquals("Maple Cook Reply to River Chef : Which cut of beef?",
                    ((TextView) replies(again).getChildAt(0).findViewById(R.id.tv_review_comment)).getText().toString());
        } finally {
            server.list("trials").remove(trial);
            server.list("trial_applies").remove(river);
            // Replies are removed by content, since the reply id is given by the server and is not
            // known to the test.
            server.list("replies").removeIf(r -> "Which cut of beef?".equals(r.get("content")));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void longTrialAndReceiverNamesWrapAndLeaveEveryTextOnTheFormsScreen() throws Exception {
        String title = "Enamelled cast iron casserole pot with lid for slow braising stews, soups and the Sunday roasts.";
        String receiver = "Maple Cook of the Garden Road Kitchen and Cooking School";
        // The long title is set on trial 51's map before the detail opens, so the detail and the
        // form both receive it. The finally block puts the usual title back.
        server.findBy("trials", "id", "51").put("title", title);
        try {
            ProductTrialActivity detail = openPotTrialAsMaple();
            // The receiver is changed after the detail has loaded and before the form opens, so
            // only the form's address request sees the long name.
            server.findBy("addresses", "id", "3951").put("receiver", receiver);
            // the long title leaves both share icons in its bar their 24 dp, and a finger on each opens the share sheet
            int icon = Math.round(24 * detail.getResources().getDisplayMetrics().density);
            for (int id : new int[]{R.id.iv_share, R.id.iv_share2}) {
                View share = detail.findViewById(id);
                assertEquals("the share icon keeps its 24 dp", icon, share.getWidth());
                // shareSheet taps the icon and returns the sheet's list. Its parent holds the
                // Cancel used to close it.
                RecyclerView sheet = TestSteps.shareSheet(detail, share);
                TestSteps.tap(((View) sheet.getParent()).findViewById(R.id.tv_cancel));
                assertTrue("Cancel closes the sheet", !sheet.isShown());
            }
            detail.findViewById(R.id.fragment_right).performClick();
            TryActivity apply = Robolectric.buildActivity(TryActivity.class, TestSteps.nextActivity(detail)).setup().get();
            TextView name = apply.findViewById(R.id.tv_try_foodName), free = apply.findViewById(R.id.tv_try_foodJifen);
            TextView who = apply.findViewById(R.id.tv_try_name), phone = apply.findViewById(R.id.tv_try_iphone), where = apply.findViewById(R.id.tv_try_address);
            TestSteps.waitUntil(() -> title.equals(name.getText().toString()) && receiver.equals(who.getText().toString()));
            TestSteps.assertOnScreen(name, free, who, phone, where);
            // At most two lines: the phone number may sit on its own line, but its digits are not
            // split across more lines.
            assertTrue("the phone keeps its digits together", phone.getLineCount() <= 2);
            TestSteps.standApart(name, free);
            TestSteps.standApart(who, phone, where);
        } finally {
            // Puts back the seed title and receiver that the other tests compare against, even
            // when an assertion above fails.
            server.findBy("trials", "id", "51").put("title", "Cast iron pot trial");
            server.findBy("addresses", "id", "3951").put("receiver", "Maple Cook");
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLikeOnAnApplicationCountsOnce() throws Exception {
        Map<String, Object> trial = copyOfThePotTrial("55");
        // Application 7551 from user 1002 for trial 55, with zan at 0L so the first like should
        // raise it to exactly 1.
        Map<String, Object> river = application("55", "7551", "1002", "Slow braise for the winter menu");
        server.list("trial_applies").add(river);
        try {
            ProductTrialActivity detail = openTrialAsMaple("55");
            RecyclerView list = detail.findViewById(R.id.id_recyclerview_comment);
            TestSteps.waitUntil(() -> list.getChildCount() == 1);
            View like = list.getChildAt(0).findViewById(R.id.iv_approval);
            TextView count = list.getChildAt(0).findViewById(R.id.tv_approval_count);
            TestSteps.tap(like);
            TestSteps.waitUntil(() -> "1".equals(count.getText().toString()));
            // zan is compared as a Long, 1L, because application() stores it as 0L and the server
            // adds to that value.
            assertEquals(1L, river.get("zan"));
            assertEquals("1", count.getText().toString());
            // a second finger on it plays the applause and counts nothing
            int mark = server.requests.size();
            TestSteps.tap(like);
            TestSteps.waitUntil(() -> list.getChildAt(0).findViewById(R.id.animation).isShown());
            // No "postAction" after the mark means the second tap did not send another like to the
            // server.
            assertTrue(!server.requests.subList(mark, server.requests.size()).contains("postAction"));
            assertEquals(1L, river.get("zan"));
            assertEquals("1", count.getText().toString());
            // opened again, the like is counted once and is Maple's
            RecyclerView again = openTrialAsMaple("55").findViewById(R.id.id_recyclerview_comment);
            TestSteps.waitUntil(() -> again.getChildCount() == 1);
            assertEquals("1", ((TextView) again.getChildAt(0).findViewById(R.id.tv_approval_count)).getText().toString());
            ImageView liked = again.getChildAt(0).findViewById(R.id.iv_approval);
            // The reopened row shows the selected like icon, so the server's answer marks the like
            // as belonging to user 1001.
            assertEquals(R.mipmap.comment_good_selected, Shadows.shadowOf(liked.getDrawable()).getCreatedFromResId());
        } finally {
            server.list("trials").remove(trial);
            server.list("trial_applies").remove(river);
            // Removes the like saved for application 7551, matched by its id "c7551".
            server.list("likes").removeIf(l -> "c7551".equals(l.get("id")));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deletingOnesOwnReplyUnderAnApplicationTakesItOffThePageAndTheStore() throws Exception {
        Map<String, Object> trial = copyOfThePotTrial("55");
        Map<String, Object> river = application("55", "7552", "1002", "Slow braise for the winter menu");
        // Copied into a LinkedHashMap because Map.of returns an immutable map, and the server must
        // be able to edit the reply row.
        Map<String, Object> reply = new LinkedHashMap<>(Map.of("id", "7553", "uid", "1001", "nickname", "Maple Cook",
                "ruid", "1002", "rnickname", "River Chef", "content", "I braise mine too"));
        // The same reply map sits in both the application's reply list and the server's replies
        // list. A delete has to take it out of both, as the assertions after the delete check.
        river.put("reply", new ArrayList<Object>(List.of(reply)));
        server.list("trial_applies").add(river);
        server.list("replies").add(reply);
        try {
            ProductTrialActivity detail = openTrialAsMaple("55");
            RecyclerView list = detail.findViewById(R.id.id_recyclerview_comment);
            TestSteps.waitUntil(() -> list.getChildCount() == 1 && replies(list).getChildCount() == 1);
            TextView words = replies(list).getChildAt(0).findViewById(R.id.tv_review_comment);
            // a finger on her reply's words opens its dialog, whose Delete takes it off the store and the page
            TestSteps.tapOnCharacter(words, words.getText().toString().indexOf("braise") + 1);
            Intent mine = TestSteps.waitForNextActivity(detail);
            // The dialog opens with type "me" for the user's own reply, and with the reply's id
            // 7553 as cid.
            assertEquals("me", mine.getStringExtra("type"));
            assertEquals("7553", mine.getStringExtra("cid"));
            ShowDialogActivity dialog = Robolectric.buildActivity(ShowDialogActivity.class, mine).setup().get();
            // The first row of the dialog's list is the Delete option.
            View delete = ((ListView) dialog.findViewById(R.id.lv_dialog)).getChildAt(0);
            assertEquals("Delete", ((TextView) delete.findViewById(R.id.tv_experience)).getText().toString());
            TestSteps.tap(delete);
            TestSteps.waitUntil(() -> dialog.isFinishing() && server.findBy("replies", "id", "7553") == null);
            // Robolectric does not return an activity's result to its caller by itself. Here the
            // dialog's result code and Intent are handed back to the detail, which then removes
            // the reply row.
            Shadows.shadowOf(detail).receiveResult(mine, Shadows.shadowOf(dialog).getResultCode(), Shadows.shadowOf(dialog).getResultIntent());
            // The reply list hides once its only reply is gone. The store is then checked to be
            // empty of it as well.
            TestSteps.waitUntil(() -> !replies(list).isShown());
            assertNull(server.findBy("replies", "id", "7553"));
            assertTrue(((List<?>) river.get("reply")).isEmpty());
            assertTrue("the reply row is gone", !replies(list).isShown());
            // opened again, the application stands without it
            RecyclerView again = openTrialAsMaple("55").findViewById(R.id.id_recyclerview_comment);
            TestSteps.waitUntil(() -> again.getChildCount() == 1);
            assertTrue("the reply row stays gone", !replies(again).isShown());
        } finally {
            server.list("trials").remove(trial);
            server.list("trial_applies").remove(river);
            server.list("replies").remove(reply);
        }
    }

    /** A copy of the pot trial under another id, in the store. */
    private static Map<String, Object> copyOfThePotTrial(String id) {
        // A shallow copy of trial 51's map, so nested values stay shared with the original. Only
        // the id changes, and the copy is appended to the trials list.
        Map<String, Object> trial = new LinkedHashMap<>(server.findBy("trials", "id", "51"));
        trial.put("id", id);
        server.list("trials").add(trial);
        return trial;
    }

    /** A user's application with a plan for a trial, as the stand-in's apply handler stores one. */
    private static Map<String, Object> application(String trialId, String id, String uid, String plan) {
        // Every call gives the same receiver, phone and address whatever uid is passed. Only uid,
        // trial, id and plan change between calls.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid);
        row.put("trial_id", trialId);
        row.put("status", "1");
        // Time in whole seconds since the epoch, as a string. Rows made in the same second get the
        // same value.
        row.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        row.put("id", id);
        // A Long, because the like test compares this field with 1L after one like.
        row.put("zan", 0L);
        // A new mutable list per row, so replies filed under one application never show up in
        // another.
        row.put("reply", new ArrayList<Object>());
        row.put("comment", plan);
        row.put("receiver", "River Chef");
        row.put("phone", "13800000002");
        row.put("address", "2 River Road");
        return row;
    }

    /** The replies list of the first applicant row. */
    private static RecyclerView replies(RecyclerView applicants) {
        // Only the first applicant row. The tests that use it have a single applicant, or read the
        // first one.
        return applicants.getChildAt(0).findViewById(R.id.lv_review_comment);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void theConfirmDialogWrapsALongReceiverBesideThePhone() throws Exception {
        String receiver = "Maple Cook of the Garden Road Kitchen and Cooking School for Young Chefs";
        ProductTrialActivity detail = openPotTrialAsMaple();
        // Changed after the detail opens, so the form's address request and its confirm dialog
        // both receive the long receiver.
        server.findBy("addresses", "id", "3951").put("receiver", receiver);
        try {
            detail.findViewById(R.id.fragment_right).performClick();
            TryActivity apply = Robolectric.buildActivity(TryActivity.class, TestSteps.nextActivity(detail)).setup().get();
            TestSteps.waitUntil(() -> receiver.equals(((TextView) apply.findViewById(R.id.tv_try_name)).getText().toString()));
            ((EditText) apply.findViewById(R.id.et_try_plan)).setText("Braise beef for the lunch menu");
            TestSteps.tap(apply.findViewById(R.id.tv_submit)); // the first tap asks to confirm the address
            android.app.Dialog confirm = ShadowDialog.getLatestDialog();
            TextView name = confirm.findViewById(R.id.tv_name), phone = confirm.findViewById(R.id.tv_phone);
            assertEquals(receiver, name.getText().toString());
            // wrapsBeside checks that the long name wraps next to the phone, with both kept in
            // view.
            TestSteps.wrapsBeside(name, phone);
        } finally {
            server.findBy("addresses", "id", "3951").put("receiver", "Maple Cook");
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twelveApplicantsShowTheNewestTenThenScrollingToTheEndBringsTheLastTwo() throws Exception {
        Map<String, Object> trial = copyOfThePotTrial("56");
        // twelve cooks apply, one application each (the stand-in takes one from a user), the first the oldest
        List<Map<String, Object>> cooks = new ArrayList<>(), applies = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> cook = new LinkedHashMap<>();
            // Uids 5601 to 5612 and application ids 7561 to 7572. Cook i's plan is "Plan i", so a
            // higher i is a later application.
            cook.put("uid", String.valueOf(5600 + i));
            cook.put("nick_name", "Cook " + i);
            cook.put("headpic", server.baseUrl() + "img/avatar2.png");
            cooks.add(cook);
            applies.add(application("56", String.valueOf(7560 + i), String.valueOf(5600 + i), "Plan " + i));
        }
        // The cooks are added as users so each applicant row can show a name and avatar. The test
        // reads "Cook 1" from the last row.
        server.list("users").addAll(cooks);
        server.list("trial_applies").addAll(applies);
        try {
            ProductTrialActivity detail = openTrialAsMaple("56");
            RecyclerView list = detail.findViewById(R.id.id_recyclerview_comment);
            // the page shows the newest ten; scrolled to its end it asks for the next page, the two oldest
            TestSteps.waitUntil(() -> plans(list).size() == 10);
            // The first page holds ten rows, newest first: Plan 12 down to Plan 3. Plans 1 and 2
            // wait for the next page.
            assertEquals(List.of("Plan 12", "Plan 11", "Plan 10", "Plan 9", "Plan 8", "Plan 7", "Plan 6", "Plan 5", "Plan 4", "Plan 3"), plans(list));
            ScrollChangedScrollView page = detail.findViewById(R.id.anchor_bodyContainer);
            scrollToTheEnd(page);
            // The second page adds the two oldest at the end, giving twelve rows with Plan 1 last.
            TestSteps.waitUntil(() -> plans(list).size() == 12);
            assertEquals(List.of("Plan 12", "Plan 11", "Plan 10", "Plan 9", "Plan 8", "Plan 7", "Plan 6", "Plan 5", "Plan 4", "Plan 3", "Plan 2", "Plan 1"), plans(list));
            // Position 11 is the twelfth row, the oldest application, made by uid 5601.
            TextView last = (TextView) list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.tv_header_name);
            assertEquals("Cook 1", last.getText().toString());
            // all twelve asked for, a further scroll to the end asks nothing more
            long asked = java.util.List.copyOf(server.requests).stream().filter("getTrialComments"::equals).count();
            scrollToTheEnd(page);
            TextView more = detail.findViewById(R.id.tv_no_data);
            // has_load_more_tip shows once every page has been fetched.
            TestSteps.waitUntil(() -> detail.getString(R.string.has_load_more_tip).equals(more.getText().toString()));
            assertEquals(asked, java.util.List.copyOf(server.requests).stream().filter("getTrialComments"::equals).count());
            assertEquals(12, plans(list).size());
            // "No more items" shows under the last applicant row, within the page below its bars, not over the title bar
            int[] words = new int[2], row = new int[2], body = new int[2];
            more.getLocationOnScreen(words);
            list.findViewHolderForAdapterPosition(11).itemView.getLocationOnScreen(row);
            page.getLocationOnScreen(body);
            // The text's top must be at or below the bottom of the last applicant row.
            assertTrue("under the last row: " + words[1] + " < " + (row[1] + list.findViewHolderForAdapterPosition(11).itemView.getHeight()),
                    more.isShown() && words[1] >= row[1] + list.findViewHolderForAdapterPosition(11).itemView.getHeight());
            // The text must sit between the page's top and bottom, the area below the page's bars.
            assertTrue("on the page below its bars", words[1] >= body[1] && words[1] + more.getHeight() <= body[1] + page.getHeight());
        } finally {
            server.list("trial_applies").removeAll(applies);
            server.list("users").removeAll(cooks);
            server.list("trials").remove(trial);
        }
    }

    /**
     * Scrolls the page to its end, as a finger's scroll or fling ends there: the scroll view stops any scroll at its
     * content's bottom, where it tells the page it reached the bottom; then the main looper runs.
     */
    private static void scrollToTheEnd(ScrollChangedScrollView page) {
        // Scrolling to the first child's full height goes past the end. The scroll view stops at
        // its bottom, which is where it reports reaching the bottom.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        // Running the main looper's queue lets the reached-bottom handling and its next-page
        // request start before the caller's wait.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The plans the Applicants list shows, top to bottom. */
    private static List<String> plans(RecyclerView list) {
        List<String> plans = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the children that are laid out are read. Waits on this list's size therefore
            // depend on how many rows have been laid out.
            plans.add(((TextView) list.getChildAt(i).findViewById(R.id.detail_text)).getText().toString());
        }
        return plans;
    }

    private static void giveMapleAnAddress() {
        // Adds the address only when id 3951 is missing, so calling this again never makes a
        // duplicate. Tests edit its receiver in place and put it back.
        if (server.findBy("addresses", "id", "3951") == null) {
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("id", "3951");
            address.put("uid", "1001");
            address.put("receiver", "Maple Cook");
            address.put("phone", "13800000001");
            address.put("address", "1 Garden Road");
            // is_default "1" makes this the address the apply form fills in for uid 1001.
            address.put("is_default", "1");
            server.list("addresses").add(address);
        }
    }

    /** The list of the first tab of "my trials", once its page is there. */
    private static RecyclerView myTrials(MyTabTrialActivity mine) {
        // Returns the list of the first fragment whose view holds my_trial_view. It returns null
        // before any such fragment has a view, so callers wait on it.
        for (androidx.fragment.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.my_trial_view) != null) {
                return f.getView().findViewById(R.id.my_trial_view);
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void anEndedTrialWithNoFeedbackWorkOffersTheFeedbackAndATapPicksItsPhotos() throws Exception {
        server.tokens.put("trial-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("trial-test-token");
        // An application by user 1001 for trial 51, so "my trials" has a row for it.
        Map<String, Object> applied = application("51", "9851", "1001", "Braise beef for the lunch menu");
        server.list("trial_applies").add(applied);
        // the pot trial is over, and Maple has posted no feedback work for it
        StubServer.Handler answer = server.handler("trial/my");
        server.on("trial/my", call -> {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> rows = (List<Map<String, Object>>) answer.handle(call);
            // Every row the original handler returns gets trial_status "3" before it is sent. The
            // row then shows the feedback entry, "Share your feedback".
            rows.forEach(row -> row.put("trial_status", "3"));
            return rows;
        });
        try {
            // The storage and media read permissions are granted to the application before the tap
            // that starts the photo picker.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            AppNavigator.handleRoute("mytrial", "", "", host);
            MyTabTrialActivity mine = Robolectric.buildActivity(MyTabTrialActivity.class, TestSteps.nextActivity(host)).setup().get();
            TestSteps.waitUntil(() -> myTrials(mine) != null && myTrials(mine).getChildCount() > 0);
            View submit = myTrials(mine).getChildAt(0).findViewById(R.id.ll_submit_feedback);
            assertEquals("Share your feedback", ((TextView) submit.findViewById(R.id.tv_submit_feedback)).getText().toString());
            // a finger on it picks the photos of the feedback work
            TestSteps.tap(submit);
            Intent pick = TestSteps.nextActivity(mine);
            assertNotNull(pick);
            assertEquals(NewPhotoPickActivity.class.getName(), pick.getComponent().getClassName());
        } finally {
            // Puts back the original handler and removes the application, so later "mytrial" calls
            // are answered as usual.
            server.on("trial/my", answer);
            server.list("trial_applies").remove(applied);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void discountOrderEndsUnpaidWithoutWechat() throws Exception {
        ProductTrialActivity detail = openPotTrialAsMaple();
        // The left-hand button of the detail page opens the discounted order screen,
        // OrderTrialActivity. The controller is kept so it can be paused and resumed later.
        detail.findViewById(R.id.fragment_left).performClick();

        Intent orderIntent = TestSteps.nextActivity(detail);
        assertEquals(OrderTrialActivity.class.getName(), orderIntent.getComponent().getClassName());
        ActivityController<OrderTrialActivity> screen = Robolectric.buildActivity(OrderTrialActivity.class, orderIntent).setup();
        OrderTrialActivity order = screen.get();
        TextView goods = order.findViewById(R.id.tv_name);
        TestSteps.waitUntil(() -> "Cast iron pot".equals(goods.getText().toString()));
        assertEquals("Cast iron pot", goods.getText().toString());
        // one title bar; the goods picture at its size leaves title, recipient, price, + / - and Pay on the phone screen
        assertEquals(1, TestSteps.count(goods.getRootView(), R.id.head_view_back));
        assertEquals("the title bar stands at the top", 0, order.findViewById(R.id.my_pro_head).getTop());
        TestSteps.assertOnScreen(order.findViewById(R.id.img_id), goods, order.findViewById(R.id.tv_Consignee), order.findViewById(R.id.pay_money),
                order.findViewById(R.id.img_add), order.findViewById(R.id.img_clip), order.findViewById(R.id.img_pay));
        // The count starts at 1. After a tap on add it is still 1 and add is no longer clickable,
        // because one is the most a user may buy of this good.
        TestSteps.tap(order.findViewById(R.id.img_add)); // one is all a user may buy of it
        assertEquals("1", ((TextView) order.findViewById(R.id.tv_order_count)).getText().toString());
        assertTrue(!order.findViewById(R.id.img_add).isClickable());
        // Marks the request log, so the check after the pay tap can show that "createTrialOrder"
        // was never sent.
        int before = server.requests.size();
        TestSteps.tap(order.findViewById(R.id.img_pay));
        TestSteps.waitUntil(() -> false);
        // The toast shows order_unwx, and no order is created.
        assertEquals(order.getString(R.string.order_unwx), ShadowToast.getTextOfLatestToast());
        assertTrue("no order was created", !server.requests.subList(before, server.requests.size()).contains("createTrialOrder"));

        // Called directly because the tap stopped at the WeChat check. It creates the order, which
        // the server stores with status "1", unpaid.
        order.checkStockAndPay(); // what the pay button does where WeChat is installed
        TestSteps.waitUntil(() -> server.findBy("trial_orders", "uid", "1001") != null);
        Map<String, Object> stored = server.findBy("trial_orders", "uid", "1001");
        assertEquals("1", stored.get("status"));
        CacheHelper.putBoolean(order, "hasPay", true); // as the pay button leaves it; back from WeChat, which paid nothing
        // Pausing and resuming runs the screen's resume path. With hasPay set and the order
        // unpaid, it shows the "not completed" alert with "Pay again".
        screen.pause().resume();
        TestSteps.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("The payment was not completed", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Pay again", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the order detail for the stored order's order_id through AppNavigator.
        AppNavigator.openOrderInfo(host, "61", (String) stored.get("order_id"), "trial");
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, TestSteps.nextActivity(host)).setup().get();
        TextView name = info.findViewById(R.id.pro_title);
        TestSteps.waitUntil(() -> "Cast iron pot".equals(name.getText().toString()));
        assertEquals("Cast iron pot", name.getText().toString());
        // Exactly one img_icon in the decor view, checked alongside the title bar at the top.
        assertEquals(1, TestSteps.count(info.getWindow().getDecorView(), R.id.img_icon));
        assertEquals("the title bar stands at the top", 0, info.findViewById(R.id.my_pro_head).getTop());
        TestSteps.assertOnScreen(info.findViewById(R.id.img), name, info.findViewById(R.id.real_money));
        // backCloses checks that the title bar's back text closes the info screen.
        TestSteps.backCloses(info, R.id.head_view_back_t);
        order.cancelWxOrder();
        // Cancelling moves the stored order's status from "1" to "0".
        TestSteps.waitUntil(() -> "0".equals(stored.get("status")));
        assertEquals("0", stored.get("status"));
    }

    @Test
    public void trialFeedbackListsTheTrialsWorks() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route's second argument is the trial id, 51.
        AppNavigator.handleRoute("trial_feedback", "51", "", host);
        Intent intent = TestSteps.nextActivity(host);
        assertEquals(ProductTrialFeedbackActivity.class.getName(), intent.getComponent().getClassName());
        ProductTrialFeedbackActivity feedback = Robolectric.buildActivity(ProductTrialFeedbackActivity.class, intent).setup().get();
        RecyclerView list = feedback.findViewById(R.id.recycler_view);
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Exactly one feedback work exists for trial 51 in the server's data.
        assertEquals(1, list.getAdapter().getItemCount());
        // The first item is bound into a new view holder by hand, so its title can be read even if
        // the list has not laid it out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Tomato soup", ((TextView) row.itemView.findViewById(R.id.tv_product_trail_name)).getText().toString());
        // The title uses try_feedback_title with the work count, "1".
        assertEquals(feedback.getString(R.string.try_feedback_title, "1"),
                ((TextView) feedback.findViewById(R.id.head_view_title)).getText().toString());
    }

    @Test
    public void detailShowsTheFeedbackWorksAndSeeAllCountsThem() throws Exception {
        // five more works published as the pot trial's feedback: six in all, of which the detail shows five
        List<Map<String, Object>> more = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            Map<String, Object> work = new LinkedHashMap<>();
            // Work ids 3601 to 3605, all by user 1002 and all pointing at trial 51.
            work.put("id", "360" + i);
            work.put("uid", "1002");
            work.put("title", "Pot stew " + i);
            work.put("pic", server.baseUrl() + "img/work1.png");
            work.put("trial_id", "51");
            more.add(work);
        }
        server.list("works").addAll(more);
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            AppNavigator.handleRoute("trialview", "51", "", host);
            ProductTrialActivity detail = Robolectric.buildActivity(ProductTrialActivity.class, TestSteps.nextActivity(host)).setup().get();
            RecyclerView works = detail.findViewById(R.id.recycler_view_feedback);
            TestSteps.waitUntil(() -> works.getAdapter() != null);
            // Six works exist, but the detail's feedback list holds five.
            assertEquals(5, works.getAdapter().getItemCount());
            RecyclerView.ViewHolder row = works.getAdapter().createViewHolder(works, works.getAdapter().getItemViewType(0));
            works.getAdapter().bindViewHolder(row, 0);
            assertEquals("Tomato soup", ((TextView) row.itemView.findViewById(R.id.tv_product_trail_name)).getText().toString());
            TextView seeAll = detail.findViewById(R.id.tv_product_trail_item_look_more_one);
            // look_more_tip is filled with the full count: one existing work plus five added, "6".
            assertEquals(detail.getString(R.string.look_more_tip, "6"), seeAll.getText().toString());
            seeAll.performClick();
            ProductTrialFeedbackActivity feedback = Robolectric.buildActivity(ProductTrialFeedbackActivity.class,
                    TestSteps.nextActivity(detail)).setup().get();
            // The feedback page opened from see-all puts the same six in its title.
            assertEquals(feedback.getString(R.string.try_feedback_title, "6"),
                    ((TextView) feedback.findViewById(R.id.head_view_title)).getText().toString());
        } finally {
            server.list("works").removeAll(more);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theTrialsSavesAreItsOwn() throws Exception {
        // a feedback work that shares the pot trial's id, saved by Maple; River saved the trial (type 9)
        Map<String, Object> work = new LinkedHashMap<>(Map.of("id", "51", "uid", "1002", "title", "Pot braise", "trial_id", "51"));
        // Two saves with the same id 51: a type "1" save of the work by user 1001, and a type "9"
        // save of the trial by user 1002.
        List<Map<String, Object>> saves = List.of(new LinkedHashMap<>(Map.of("uid", "1001", "id", "51", "type", "1")),
                new LinkedHashMap<>(Map.of("uid", "1002", "id", "51", "type", "9")));
        server.list("works").add(work);
        server.list("collects").addAll(saves);
        try {
            ProductTrialActivity detail = openPotTrialAsMaple();
            TextView count = detail.findViewById(R.id.tv_collect);
            // The trial's save count is "1", so only the type "9" save counts. User 1001's save of
            // the work, which shares the id, is not counted.
            TestSteps.waitUntil(() -> "1".equals(count.getText().toString()));
            assertEquals("1", count.getText().toString());
            RecyclerView works = detail.findViewById(R.id.recycler_view_feedback);
            RecyclerView.ViewHolder row = works.getAdapter().createViewHolder(works, works.getAdapter().getItemViewType(1));
            works.getAdapter().bindViewHolder(row, 1);
            // The feedback work at position 1 shows its own save count, "1" with
            // collected_people_count, which is user 1001's type "1" save.
            assertEquals("1" + detail.getString(R.string.collected_people_count),
                    ((TextView) row.itemView.findViewById(R.id.tv_product_trial_item_collect_count)).getText().toString());
            // Maple has not saved the trial: a finger on Save saves it
            TestSteps.tap(detail.findViewById(R.id.ll_collect));
            // The tap on Save must store a type "9" save of trial 51 by user 1001. The count then
            // goes from 1 to 2.
            TestSteps.waitUntil(() -> server.list("collects").stream().anyMatch(c -> "1001".equals(c.get("uid")) && "51".equals(c.get("id")) && "9".equals(c.get("type"))));
            assertEquals("2", count.getText().toString());
            assertTrue(server.list("collects").stream().anyMatch(c -> "1001".equals(c.get("uid")) && "51".equals(c.get("id")) && "9".equals(c.get("type"))));
        } finally {
            server.list("works").remove(work);
            // Removes every save with id 51. That covers both the trial's saves and the work's,
            // including the one the tap added.
            server.list("collects").removeIf(c -> "51".equals(c.get("id")));
        }
    }
}
