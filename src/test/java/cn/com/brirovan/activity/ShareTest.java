/*
 * Exercises the share flows on a work's detail screen, a user's profile and a web page, with the
 * app talking to a StubServer started once for the class. Two helpers find the pieces: sheet polls
 * the windows Robolectric tracks for an activity until one holds a filled platform list, and
 * platform picks an entry in such a list by its shown label. Tests open a share sheet, click a
 * platform entry, and then check the clipboard, the latest toast, or the card fragment's views,
 * positions and QR image. The web-page test drives the page's JavaScript bridge through
 * WebPageTest helpers and finds the card by polling the fragment manager.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.fragment.ShareCardFragment;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 44, share: a work's share button opens the platform sheet; "generate picture" opens the share card with the
 * work's QR code (zxing), and "save picture" on the card stores the card image in the gallery (MediaStore); "copy link"
 * on a profile's or a work's share sheet copies its link.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * One server serves every test in the class, from startServer to stopServer.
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

    /** The platform entry with this label in a share list. */
    private static View platform(RecyclerView list, int label) {
        // The label is resolved from the app's resources and matched against each row's name text.
        // The lookup therefore does not depend on the order of the platforms.
        String name = RuntimeEnvironment.getApplication().getString(label);
        // A RecyclerView's children are only the rows it has laid out, so an entry that is not
        // currently laid out is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tv_share_platform_name)).getText().toString())) {
                // Returns the row's relativelayout_item view, which is the view the tests click,
                // rather than the row's root.
                return item.findViewById(R.id.relativelayout_item);
            }
        }
        return null;
    }

    /** The share sheet's platform list shown over the screen (waited for), or null. */
    private static RecyclerView sheet(Activity screen) throws InterruptedException {
        // The sheet is searched for among every root view added through the activity's
        // WindowManager, not only inside the activity's own view tree.
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getWindowManager());
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the found list back to the caller.
        RecyclerView[] sheet = new RecyclerView[1];
        TestSteps.waitUntil(() -> {
            List<View> views = windows.getViews();
            for (View v : views) {
                View list = v.findViewById(R.id.rlv_share_platforms);
                // A list with no children has not bound any rows yet, so the wait also requires at
                // least one child; otherwise platform would find nothing.
                if (list instanceof RecyclerView && ((RecyclerView) list).getChildCount() > 0) {
                    sheet[0] = (RecyclerView) list;
                    return true;
                }
            }
            return false;
        });
        // Stays null if the wait ended without a match, which the callers' assertNotNull checks.
        return sheet[0];
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void aProfilesLinkIsCopied() throws Exception {
        // Uses ViewProfileTest's helpers to log in and open the page of user 1002, whose share
        // icon sits in the role page's view.
        ViewProfileTest.logIn(server);
        BaseFragmentActivity host = ViewProfileTest.openUserPage("1002");
        ViewProfileTest.rolePage(host).getView().findViewById(R.id.id_usercenter_share_iv).performClick();
        RecyclerView sheet = sheet(host);
        assertNotNull("the share sheet is shown", sheet);
        platform(sheet, R.string.string_share_platform_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server's base URL plus h5/user with the profile's uid and
        // sharefrom=copylink.
        assertEquals(server.baseUrl() + "h5/user?uid=1002&sharefrom=copylink", clipboard.getText().toString());
    }

    @Test
    public void aWorksLinkIsCopied() throws Exception {
        TestSteps.logIn(server, "1001");
        // Opens work 32 directly with the two extras the detail screen is given, passing the
        // referrer as an empty string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity.class);
        intent.putExtra("foodId", "32");
        intent.putExtra("referrer", "");
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_food_name);
        // Waiting for the loaded name means the detail request has answered before the share
        // button is clicked.
        TestSteps.waitUntil(() -> "Hand pulled noodles".equals(name.getText().toString()));
        detail.findViewById(R.id.iv_formyself_ac_share).performClick();
        platform(sheet(detail), R.string.string_share_platform_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // A work's copied link uses h5/food.html with the work id 32 and the same
        // sharefrom=copylink marker.
        assertEquals(server.baseUrl() + "h5/food.html?id=32&sharefrom=copylink", clipboard.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theShareCardIsSavedToTheGallery() throws Exception {
        TestSteps.logIn(server, "1001");
        // Grants both the older storage permissions and the newer per-media read permissions, so
        // saving to the gallery is allowed whichever set the SDK level checks.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity.class);
        intent.putExtra("foodId", "32");
        intent.putExtra("referrer", "");
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_food_name);
        TestSteps.waitUntil(() -> "Hand pulled noodles".equals(name.getText().toString()));

        detail.findViewById(R.id.iv_formyself_ac_share).performClick();
        RecyclerView sheet = sheet(detail);
        assertNotNull("the share sheet is shown", sheet);
        platform(sheet, R.string.string_share_platform_generatepic).performClick();

        // Another one-element holder lets the polling lambda return the card fragment it finds.
        ShareCardFragment[] card = new ShareCardFragment[1];
        TestSteps.waitUntil(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once its view exists, because the checks below read views
                // from getView.
                if (f instanceof ShareCardFragment && f.getView() != null) {
                    card[0] = (ShareCardFragment) f;
                    return true;
                }
            }
            return false;
        });
        assertNotNull("the share card is shown", card[0]);
        ImageView qr = card[0].getView().findViewById(R.id.food_card_scancode);
        // A BitmapDrawable in the code view shows that a QR bitmap was generated and set, rather
        // than a placeholder or nothing.
        assertTrue("the card carries the QR code", qr.getDrawable() instanceof BitmapDrawable);

        RecyclerView cardPlatforms = card[0].getView().findViewById(R.id.rlv_share_platforms);
        TestSteps.waitUntil(() -> cardPlatforms.getChildCount() > 0);
        // placed on the screen, the card, its name, title and code, "Save image" and Cancel all lie on it
        View move = card[0].getView().findViewById(R.id.notify_share_ll_move);
        // FrameLayout.LayoutParams start with gravity -1 (unspecified). The test waits until the
        // moving panel's gravity has been set and no layout is pending, so the on-screen positions
        // checked next are final.
        TestSteps.waitUntil(() -> ((android.widget.FrameLayout.LayoutParams) move.getLayoutParams()).gravity != -1 && !move.isLayoutRequested());
        View save = platform(cardPlatforms, R.string.string_share_platform_savepic);
        View cancel = card[0].getView().findViewById(R.id.food_share_card_cancel);
        // Every part must lie within the screen: the panel, name, title, QR code, Save and Cancel.
        TestSteps.assertOnScreen(card[0].getView().findViewById(R.id.notify_share_ll), card[0].getView().findViewById(R.id.food_card_name),
                card[0].getView().findViewById(R.id.food_card_title), qr, save, cancel);
        TestSteps.tap(save);
        // The save runs before its toast appears, so the test waits for any toast and then checks
        // that its text is the save_success string.
        TestSteps.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        TestSteps.tap(cancel);
        // Passes if the card has no dialog at all, or if its dialog is no longer showing after
        // Cancel.
        assertTrue("Cancel closes the card", card[0].getDialog() == null || !card[0].getDialog().isShowing());
    }
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aPagesShareImageShowsTheCard() throws Exception {
        TestSteps.logIn(server, "1001");
        // Routes through H5 with the campaign page URL. The next started activity, a
        // DsWebViewActivity, is built from that intent.
        AppNavigator.handleRoute("H5", "", cn.com.brirovan.MyApp.getH5Url() + "campaign.html", RuntimeEnvironment.getApplication());
        DsWebViewActivity web = Robolectric.buildActivity(DsWebViewActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Calls the page's shareImage bridge method with JSON holding a background image, an
        // avatar, a nickname and a QR link, all served by the StubServer.
        WebPageTest.callBridge(WebPageTest.findWebView(web.getWindow().getDecorView()), "shareImage",
                "{\"data\":{\"backGroundImg\":\"" + server.baseUrl() + "img/bg.png\",\"headImg\":\"" + server.baseUrl()
                        + "img/avatar1.png\",\"nickName\":\"Maple Cook\",\"QRCodeLink\":\"" + server.baseUrl() + "h5/invite\"}}");
        TextView[] name = new TextView[1];
        // Every fragment is scanned on each poll, and the last ShareCardDialogFragment with a view
        // wins. The wait ends only once its name view shows the nickname that was sent.
        TestSteps.waitUntil(() -> {
            for (Fragment f : web.getSupportFragmentManager().getFragments()) {
                if (f instanceof cn.com.brirovan.fragment.ShareCardDialogFragment && f.getView() != null) {
                    name[0] = f.getView().findViewById(R.id.share_name);
                }
            }
            return name[0] != null && "Maple Cook".contentEquals(name[0].getText());
        });
        assertNotNull("the share card is shown", name[0]);
        assertEquals("Maple Cook", name[0].getText().toString());
        View card = name[0];
        // Walks up the parents from the name view to the share_pic container. Reaching a parent
        // that is not a View, such as the view root, gives null, which fails the next assert.
        while (card != null && card.getId() != R.id.share_pic) {
            card = card.getParent() instanceof View ? (View) card.getParent() : null;
        }
        assertNotNull("the card the app saves holds the name", card);
        assertTrue("the card the app saves has a size", card.getWidth() > 0 && card.getHeight() > 0);
        View art = card.findViewById(R.id.iv_bg);
        // The share_pic container must match the background art exactly in width and height, so
        // the area the app saves is the art itself.
        assertEquals("the saved card is its art's width", art.getWidth(), card.getWidth());
        assertEquals("the saved card is its art's height", art.getHeight(), card.getHeight());
        int[] cardAt = new int[2];
        card.getLocationInWindow(cardAt);
        // Each part's vertical span must fall inside the card. For example, with the card at y=100
        // and 800 tall, a part at y=850 that is 60 tall ends at 910, which is past 900, so it
        // fails.
        for (int id : new int[]{R.id.share_header, R.id.share_name, R.id.share_code}) {
            View part = card.findViewById(id);
            int[] partAt = new int[2];
            part.getLocationInWindow(partAt);
            assertTrue("the avatar, name and code lie on the art", partAt[1] >= cardAt[1]
                    && partAt[1] + part.getHeight() <= cardAt[1] + card.getHeight());
        }
        // The name view must be at least as wide as the nickname's measured width in its own
        // paint, so the name is not cut off.
        assertTrue("the name box holds the name", name[0].getWidth() >= name[0].getPaint().measureText("Maple Cook"));
        assertNotNull("the card carries the link's QR code", qrCode(card));

        // back on the page, one with an empty link shows the card without a QR code
        TestSteps.tap(card.getRootView().findViewById(R.id.head_view_back));
        WebPageTest.callBridge(WebPageTest.findWebView(web.getWindow().getDecorView()), "shareImage",
                "{\"data\":{\"backGroundImg\":\"" + server.baseUrl() + "img/bg.png\",\"headImg\":\"" + server.baseUrl()
                        + "img/avatar1.png\",\"nickName\":\"Maple Cook\",\"QRCodeLink\":\"\"}}");
        View[] empty = new View[1];
        // Any card fragment with a view ends this wait. The checks that share_pic is shown and
        // that there is no QR code come after it.
        TestSteps.waitUntil(() -> {
            for (Fragment f : web.getSupportFragmentManager().getFragments()) {
                if (f instanceof cn.com.brirovan.fragment.ShareCardDialogFragment && f.getView() != null) {
                    empty[0] = f.getView();
                }
            }
            return empty[0] != null;
        });
        assertNotNull("the share card is shown", empty[0]);
        assertTrue(empty[0].findViewById(R.id.share_pic).isShown());
        assertNull("no QR code for no link", qrCode(empty[0]));
    }

    /** The QR code a share card shows, or null. */
    private static android.graphics.Bitmap qrCode(View card) {
        // Returns a bitmap only when the code view holds a BitmapDrawable. Any other drawable, or
        // none, gives null.
        android.graphics.drawable.Drawable code = ((ImageView) card.findViewById(R.id.share_code)).getDrawable();
        return code instanceof BitmapDrawable ? ((BitmapDrawable) code).getBitmap() : null;
    }
}
