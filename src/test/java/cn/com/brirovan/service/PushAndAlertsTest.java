/*
 * Checks the push service and server alerts against a shared StubServer. BriroVanIntentService is
 * built with Robolectric and is handed a client id and GTTransmitMessage payloads directly. The
 * posted notification with id 333 is then read from the shadow NotificationManager, along with the
 * intent saved in its PendingIntent. The alert tests open MessageActivity, wait for its "chat_msg"
 * request, put an "alert_box" into server.singles and tap img_icon so a later answer carries it.
 * They then look for the dialog or dialog fragment the alert brings up.
 */
package cn.com.brirovan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.igexin.sdk.message.GTTransmitMessage;

import net.lucode.hackware.magicindicator.MagicIndicator;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.MessageActivity;
import cn.com.brirovan.fragment.PopNotifyDialogFragment;
import cn.com.brirovan.fragment.RankListDialogFragment;
import cn.com.brirovan.fucation.conversation.ConversationDetailActivity;
import cn.com.brirovan.fucation.wiki.WikiDetailActivity;
import server.StubServer;

/**
 * Job 45: the push service hands its client id to the stand-in and turns a pushed message into a notification
 * whose click opens the message's route (a tapped Xiaomi notification too); an alert_box in a server answer shows
 * BaseActivity's dialog, a type-20 one the notify dialog fragment, and a type-200 one the rankings pager with its dots.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndAlertsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void logIn() {
        // Maps the token to uid 1001 on the server and sets the same pair on MyApp.userInfo; the
        // device row's "uid" is checked against it.
        server.tokens.put("push-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("push-test-token");
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void aPushedMessageBecomesANotificationThatOpensItsRoute() throws Exception {
        logIn();
        // buildService(...).create() runs only onCreate; the callbacks below are called directly,
        // with the service itself as their context.
        BriroVanIntentService service = Robolectric.buildService(BriroVanIntentService.class).create().get();
        service.onReceiveClientId(service, "cid-4711");
        // The client id reaches the server's "devices" list under devicetoken, together with the
        // logged-in uid.
        TestSteps.waitUntil(() -> server.findBy("devices", "devicetoken", "cid-4711") != null);
        assertEquals("1001", server.findBy("devices", "devicetoken", "cid-4711").get("uid"));

        GTTransmitMessage message = new GTTransmitMessage();
        // The "customized" object carries the route in "des", its id in "skuid" and a link, plus
        // the title and content for the notification.
        message.setPayload(("{\"customized\":{\"des\":\"wikiview\",\"skuid\":\"71\",\"link\":\"\","
                + "\"title\":\"New in the wiki\",\"content\":\"All about tomatoes\"}}").getBytes(StandardCharsets.UTF_8));
        service.onReceiveMessageData(service, message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read back by id 333, and its title is checked through the
        // notification's shadow.
        TestSteps.waitUntil(() -> Shadows.shadowOf(manager).getNotification(333) != null);
        Notification notification = Shadows.shadowOf(manager).getNotification(333);
        assertNotNull("a notification is posted", notification);
        assertEquals("New in the wiki", Shadows.shadowOf(notification).getContentTitle().toString());
        // getSavedIntent returns the Intent that the PendingIntent wraps, so the route's target
        // and its "id" extra can be checked without firing it.
        Intent opens = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WikiDetailActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("71", opens.getStringExtra("id"));

        // a Xiaomi notification tapped opens its route the same way
        com.xiaomi.mipush.sdk.MiPushMessage mi = new com.xiaomi.mipush.sdk.MiPushMessage();
        mi.setMessageId("mi-1");
        // The MiPush content is the route object itself, with no "customized" wrapper; route
        // "mynotice" leads to MessageActivity.
        mi.setContent("{\"des\":\"mynotice\",\"skuid\":\"\",\"link\":\"\"}");
        new cn.com.brirovan.receiver.MiBroadcastReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), mi);
        Intent tapped = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), tapped.getComponent().getClassName());
    }

    @Test
    public void aSecondPushedMessageOpensItsOwnItem() throws Exception {
        // No login happens here; the service is only asked to post notifications.
        BriroVanIntentService service = Robolectric.buildService(BriroVanIntentService.class).create().get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Both messages post under id 333, so the second replaces the first; the wait checks the
        // title to know the current notification belongs to this id.
        for (String id : new String[]{"71", "72"}) {
            GTTransmitMessage message = new GTTransmitMessage();
            message.setPayload(("{\"customized\":{\"des\":\"wikiview\",\"skuid\":\"" + id + "\",\"link\":\"\","
                    + "\"title\":\"Wiki " + id + "\",\"content\":\"New in the wiki\"}}").getBytes(StandardCharsets.UTF_8));
            service.onReceiveMessageData(service, message);
            TestSteps.waitUntil(() -> Shadows.shadowOf(manager).getNotification(333) != null
                    && ("Wiki " + id).equals(Shadows.shadowOf(Shadows.shadowOf(manager).getNotification(333)).getContentTitle().toString()));
        }
        // The current notification has to open 72, the second message's id, not 71 from the first.
        Intent opens = Shadows.shadowOf(Shadows.shadowOf(manager).getNotification(333).contentIntent).getSavedIntent();
        assertEquals("72", opens.getStringExtra("id"));
    }

    @Test
    public void aPushedMessageWithoutARouteOpensNothing() throws Exception {
        BriroVanIntentService service = Robolectric.buildService(BriroVanIntentService.class).create().get();
        GTTransmitMessage message = new GTTransmitMessage();
        // The payload has no "customized" object, so it carries no route to open.
        message.setPayload("{\"title\":\"Hello\",\"content\":\"A plain message\"}".getBytes(StandardCharsets.UTF_8));
        service.onReceiveMessageData(service, message);
        // Idling the main looper runs any posted work first, so a null next activity shows that
        // nothing was started.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anAlertBoxInAnAnswerShowsItsDialogs() throws Exception {
        logIn();
        // screens that earlier tests left resumed stay subscribed to the bus and would take the event: a new bus
        com.android.rxbus.RxBus.getInstance().reset();
        // Clearing requests lets the wait below see this screen's own "chat_msg" request rather
        // than an older one.
        server.requests.clear();
        org.robolectric.android.controller.ActivityController<MessageActivity> first =
                Robolectric.buildActivity(MessageActivity.class, messages()).setup();
        TestSteps.waitUntil(() -> server.requests.contains("chat_msg"));
        Map<String, Object> alert = new LinkedHashMap<>();
        alert.put("type", -3);
        alert.put("title", "Your account was warned");
        alert.put("msg", "Please keep the community friendly.");
        // Type -3 is the case checked here against a plain Dialog; types 20 and 200 follow later.
        server.singles.put("alert_box", alert);
        // the next call's answer carries it
        first.get().findViewById(cn.com.brirovan.R.id.img_icon).performClick();
        // The wait also checks isShowing, because the latest dialog could be one that was already
        // dismissed.
        TestSteps.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the alert dialog is shown", dialog);
        assertTrue(dialog.isShowing());
        assertTrue(MessagesTestText.contains(dialog.getWindow().getDecorView(), "Your account was warned"));
        assertTrue(MessagesTestText.contains(dialog.getWindow().getDecorView(), "Learn more"));
        // "Learn more" opens the chat with the service account, which shows its name
        TestSteps.tap(cn.com.brirovan.activity.MessagesTest.findText(dialog.getWindow().getDecorView(), "Learn more"));
        Intent service = TestSteps.nextActivity(first.get());
        assertEquals(ConversationDetailActivity.class.getName(), service.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<ConversationDetailActivity> chat =
                Robolectric.buildActivity(ConversationDetailActivity.class, service).setup();
        android.widget.TextView title = chat.get().findViewById(cn.com.brirovan.R.id.head_view_title);
        TestSteps.waitUntil(() -> title.getText().length() > 0);
        // "Customer Service" is the title the service account's chat shows once its data has
        // loaded.
        assertEquals("Customer Service", title.getText().toString());
        // Both screens are taken down, so the second part runs on a freshly built MessageActivity.
        chat.pause().stop().destroy();
        first.pause().stop().destroy();

        // Cleared again so this wait sees the new screen's request.
        server.requests.clear();
        MessageActivity second = Robolectric.buildActivity(MessageActivity.class, messages()).setup().get();
        TestSteps.waitUntil(() -> server.requests.contains("chat_msg"));
        Map<String, Object> pop = new LinkedHashMap<>();
        // Type 20 is shown as a PopNotifyDialogFragment rather than a plain Dialog; popShown looks
        // for it among the fragments.
        pop.put("type", 20);
        pop.put("title", "A gift for you");
        pop.put("msg", "Open the points center.");
        server.singles.put("alert_box", pop);
        second.findViewById(cn.com.brirovan.R.id.img_icon).performClick();
        TestSteps.waitUntil(() -> popShown(second) != null);
        assertNotNull("the notify dialog fragment is shown", popShown(second));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRankingAlertMarksTheDotOfItsLastPage() throws Exception {
        logIn();
        com.android.rxbus.RxBus.getInstance().reset();
        server.requests.clear();
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class, messages()).setup().get();
        TestSteps.waitUntil(() -> server.requests.contains("chat_msg"));
        Map<String, Object> rank = new LinkedHashMap<>();
        rank.put("type", 200);
        rank.put("title", "Your rankings");
        // Two entries give the pager two pages and the indicator two dots.
        rank.put("alert_muti_data", List.of(Map.of("alert_type", "1", "name", "Chef of the year"),
                Map.of("alert_type", "1", "name", "Dish of the year")));
        server.singles.put("alert_box", rank);
        page.findViewById(cn.com.brirovan.R.id.img_icon).performClick();
        Fragment[] shown = new Fragment[1];
        // The sheet is looked up by the empty tag; the one-element array lets the lambda hand the
        // found fragment out.
        TestSteps.waitUntil(() -> (shown[0] = page.getSupportFragmentManager().findFragmentByTag("")) instanceof RankListDialogFragment);
        View sheet = ((RankListDialogFragment) shown[0]).getDialog().getWindow().getDecorView();
        // the pager comes to rest on the second and last ranking
        TestSteps.pager(sheet).setCurrentItem(1, false);
        // Jumping without smooth scrolling and then idling the looper leaves the indicator settled
        // on page 1.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View dots = (View) ((MagicIndicator) sheet.findViewById(cn.com.brirovan.R.id.rank_indicator)).getNavigator();
        // The navigator view is drawn into an ARGB_8888 bitmap of its own size.
        Bitmap drawn = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(drawn));
        // along the dots' middle row, which dot holds the selected colour
        List<Boolean> selected = new ArrayList<>();
        // inDot records whether the previous pixel was non-transparent, so each run of such pixels
        // adds one entry; a pixel of exactly the selected colour marks its run true. For example,
        // two runs where only the second holds that colour give [false, true].
        boolean inDot = false;
        for (int x = 0; x < drawn.getWidth(); x++) {
            int pixel = drawn.getPixel(x, drawn.getHeight() / 2);
            if (Color.alpha(pixel) > 0 && !inDot) {
                selected.add(false);
            }
            inDot = Color.alpha(pixel) > 0;
            if (pixel == Color.parseColor("#cca058")) {
                selected.set(selected.size() - 1, true);
            }
        }
        assertEquals("the dot of the last page shows selected", List.of(false, true), selected);
    }

    private static Intent messages() {
        // This is an explicit intent for MessageActivity, the screen whose "chat_msg" request the
        // alert tests wait for.
        return new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
    }

    private static Fragment popShown(MessageActivity activity) {
        // Returns the first PopNotifyDialogFragment added to the activity, or null; unlike
        // WikiTest's correction helper, it does not require a view.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PopNotifyDialogFragment) {
                return f;
            }
        }
        return null;
    }

    /** Looks for a text in a view tree. */
    static final class MessagesTestText {
        /**
         * Searches depth-first and stops at the first hit: a TextView matches if its text contains
         * the string, a ViewGroup if any descendant does, and any other view gives false.
         */
        static boolean contains(android.view.View view, String text) {
            if (view instanceof android.widget.TextView
                    && ((android.widget.TextView) view).getText().toString().contains(text)) {
                return true;
            }
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (contains(group.getChildAt(i), text)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
