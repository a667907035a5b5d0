package cn.com.brirovan.fucation.cardinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.OssServiceUtil;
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

    /** The card's first-time guide is a popup on the edit button; closed, it leaves no layout pass behind. */
    @After
    public void closeTheGuide() {
        android.widget.PopupWindow guide = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (guide != null) {
            guide.dismiss();
        }
    }

    private static CardActivity openCard() throws InterruptedException {
        server.tokens.put("card-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("card-test-token");
        CardActivity card = Robolectric.buildActivity(CardActivity.class).setup().get();
        ViewGroup cardHolder = card.findViewById(R.id.viewBg);
        TestSteps.waitUntil(() -> cardHolder.getChildCount() > 0);
        return card;
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void theCardShowsTheUsersName() throws Exception {
        CardActivity card = openCard();
        View shown = ((ViewGroup) card.findViewById(R.id.viewBg)).getChildAt(0);
        assertEquals("Maple Cook", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.tvDone).getVisibility());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void aFingerPicksEachCardType() throws Exception {
        // a user who has not saved a card yet
        server.list("cards").removeIf(row -> "1001".equals(row.get("uid")));
        // the user's works (Tomato soup, liked 3 times, and Plain bread) hold seven views and one save; a save of
        // wiki entry 31 shares Tomato soup's id and is none of the works' saves
        server.findBy("works", "id", "31").put("views", 7);
        server.list("collects").add(new java.util.LinkedHashMap<>(Map.of("uid", "1002", "id", "31", "type", "1")));
        server.list("collects").add(new java.util.LinkedHashMap<>(Map.of("uid", "1003", "id", "31", "type", "13")));
        CardActivity card = openCard();
        RecyclerView types = card.findViewById(R.id.rvCard);
        // the user scrolls down to the types: all six lie side by side within the screen
        types.requestRectangleOnScreen(new android.graphics.Rect(0, 0, types.getWidth(), types.getHeight()), true);
        TestSteps.waitUntil(() -> types.getChildCount() == 6);
        View last = types.getChildAt(5);
        assertTrue(last.getRight() <= card.getResources().getDisplayMetrics().widthPixels);
        assertTrue(last.getHeight() < types.getRootView().getHeight() / 4);
        DisplayMetrics screen = card.getResources().getDisplayMetrics();
        for (int type = 1; type < 6; type++) {
            types.requestRectangleOnScreen(new android.graphics.Rect(0, 0, types.getWidth(), types.getHeight()), true);
            TestSteps.tap(types.getChildAt(type));
            View shown = ((ViewGroup) card.findViewById(R.id.viewBg)).getChildAt(0);
            if (type == 1) { // the second card shows the user's avatar and dish
                ImageView avatar = shown.findViewById(R.id.im_card_heard);
                TestSteps.waitUntil(() -> avatar.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
                assertTrue(avatar.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
                // still locked: scrolled to, the progress row shows each of its words whole
                View progress = (View) card.findViewById(R.id.textView).getParent();
                progress.requestRectangleOnScreen(new android.graphics.Rect(0, 0, progress.getWidth(), progress.getHeight()), true);
                TestSteps.assertOnScreen(card.findViewById(R.id.textView), card.findViewById(R.id.textView1), card.findViewById(R.id.textView2),
                        card.findViewById(R.id.textView3), card.findViewById(R.id.textView4), card.findViewById(R.id.textView5));
            }
            if (type == 2) { // the third card counts the works, and the likes and saves they hold
                assertEquals(java.util.List.of("2", "3", "1"), java.util.List.of(text(shown, R.id.tv_zpNum), text(shown, R.id.tv_hzNum), text(shown, R.id.tv_scNum)));
            }
            if (type == 5) { // the sixth shows the views, and the most liked work with its likes
                assertEquals(java.util.List.of("7", "Tomato soup", "3"), java.util.List.of(text(shown, R.id.tv_llNum), text(shown, R.id.tv_food), text(shown, R.id.tv_hot)));
                TestSteps.assertOnScreen(shown.findViewById(R.id.tv_food), shown.findViewById(R.id.tv_hot));
            }
            // each card is one card of the screen's width and within its height, its pictures at their size in it
            assertTrue("card " + (type + 1), shown.getWidth() <= screen.widthPixels && shown.getHeight() <= screen.heightPixels);
            assertTrue(shown.findViewById(R.id.tv_name).getWidth() > 0 && shown.findViewById(R.id.tv_company).getWidth() > 0);
            for (ImageView picture : pictures(shown, new java.util.ArrayList<>())) {
                assertTrue("card " + (type + 1) + " " + picture, picture.getWidth() > 0 && picture.getHeight() > 0
                        && picture.getWidth() <= shown.getWidth() && picture.getHeight() < screen.heightPixels / 3);
            }
        }
        assertEquals(View.VISIBLE, types.getChildAt(5).findViewById(R.id.im_card_select).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.im_card_photo).getVisibility());
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** The pictures that show under the given view. */
    private static java.util.List<ImageView> pictures(View view, java.util.List<ImageView> found) {
        if (view instanceof ImageView && view.isShown()) {
            found.add((ImageView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            pictures(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aPinchBegunWithTheFingersTogetherLeavesTheCardShown() throws Exception {
        // a user who has not saved a card yet
        server.list("cards").removeIf(row -> "1001".equals(row.get("uid")));
        CardActivity card = openCard();
        RecyclerView types = card.findViewById(R.id.rvCard);
        types.requestRectangleOnScreen(new android.graphics.Rect(0, 0, types.getWidth(), types.getHeight()), true);
        TestSteps.waitUntil(() -> types.getChildCount() == 6);
        TestSteps.tap(types.getChildAt(2));
        View background = ((ViewGroup) card.findViewById(R.id.viewBg)).getChildAt(0).findViewById(R.id.view_mc_bg);
        // on the third card's picture a second finger lands right beside the first, then the two spread apart
        android.graphics.Rect shown = new android.graphics.Rect();
        background.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long start = android.os.SystemClock.uptimeMillis();
        background.getRootView().dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        background.getRootView().dispatchTouchEvent(fingers(start, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x + 4));
        background.getRootView().dispatchTouchEvent(fingers(start, MotionEvent.ACTION_MOVE, x, y, x + 100));
        background.getRootView().dispatchTouchEvent(fingers(start, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x + 100));
        background.getRootView().dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(background.isShown());
    }

    /** Two fingers at the same height, the first at x0 and the second at x1. */
    private static MotionEvent fingers(long start, int action, float x0, float y, float x1) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i].x = i == 0 ? x0 : x1;
            at[i].y = y;
        }
        return MotionEvent.obtain(start, android.os.SystemClock.uptimeMillis(), action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void thePhrasePickerListsThePhrases() throws Exception {
        CardActivity card = openCard();
        card.findViewById(R.id.im_card_edit).performClick();
        TestSteps.waitUntil(() -> card.getSupportFragmentManager().findFragmentByTag("BottomDialog") != null);
        RecyclerView phrases = card.getSupportFragmentManager().findFragmentByTag("BottomDialog").getView()
                .findViewById(R.id.rvInfo);
        TestSteps.waitUntil(() -> phrases.getChildCount() > 0);
        assertEquals("Cook with heart.", ((TextView) phrases.getChildAt(1).findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void doneSavesTheCardsImage() throws Exception {
        // a card a hundred fans and visits have earned
        server.findBy("users", "uid", "1001").put("look_time", 100);
        for (int i = 0; i < 100; i++) {
            server.list("follows").add(new java.util.LinkedHashMap<>(Map.of("uid", "fan" + i, "follow_user_id", "1001")));
        }
        OssServiceUtil.getInstance().initOssClient();
        CardActivity card = openCard();
        TestSteps.waitUntil(() -> MyApp.getInstance().getToken() != null);
        card.findViewById(R.id.tvDone).performClick();
        TestSteps.waitUntil(() -> server.findBy("cards", "uid", "1001") != null);
        String image = String.valueOf(server.findBy("cards", "uid", "1001").get("compose_pic_name"));
        byte[] saved = server.uploads.entrySet().stream().filter(e -> e.getKey().endsWith(image)).findFirst().get().getValue();
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(saved, 0, saved.length, size);
        DisplayMetrics screen = card.getResources().getDisplayMetrics();
        assertTrue("the saved card fits a phone screen", size.outWidth <= screen.widthPixels && size.outHeight <= screen.heightPixels);

        // reopened, the card shows the saved picture
        CardActivity again = Robolectric.buildActivity(CardActivity.class).setup().get();
        android.widget.ImageView picture = again.findViewById(R.id.im_card_info_pic);
        android.graphics.drawable.Drawable.ConstantState placeholder = again.getDrawable(R.drawable.layout_image_placeholder).getConstantState();
        java.util.function.BooleanSupplier shown = () -> picture.isShown() && picture.getDrawable() != null
                && picture.getDrawable().getConstantState() != placeholder;
        TestSteps.waitUntil(shown);
        assertTrue("the saved card's picture is shown", shown.getAsBoolean());
        server.list("follows").removeIf(row -> "1001".equals(row.get("follow_user_id")));
    }
}
