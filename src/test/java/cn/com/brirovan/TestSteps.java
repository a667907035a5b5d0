package cn.com.brirovan;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.rxbus.RxBus;
import com.google.gson.Gson;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import cn.com.brirovan.R;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.util.CommentDialogHelper;
import cn.com.brirovan.util.CacheHelper;
import rx.Subscription;
import server.StubServer;

/**
 * Steps the job tests share: let the stand-in server answer and the main looper run; the next screen started;
 * a stored user logged in.
 */
public final class TestSteps {
    private TestSteps() {
    }

    /** Lets the network answer (real threads) and the main looper run, until the condition holds or about 10 s pass. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !holds(condition); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A condition that reads the stand-in's store while its threads write there has met the write: it holds not yet. */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (java.util.ConcurrentModificationException writing) {
            return false;
        }
    }

    /**
     * Opens the main screen once its start has settled: the tab skin answer (SessionHelper's 5578, 5588, 5598 or 5608)
     * takes MainActivity back to its home tab, so a tab picked before it arrives would not stay.
     */
    public static MainActivity openMain() throws InterruptedException {
        boolean[] settled = new boolean[1];
        Subscription watch = RxBus.getInstance().toObservable(Integer.class)
                .filter(event -> event == 5578 || event == 5588 || event == 5598 || event == 5608)
                .subscribe(event -> settled[0] = true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> settled[0]);
        watch.unsubscribe();
        return main;
    }

    /** How many views with the given id lie under the given one. */
    public static int count(View view, int id) {
        int found = view.getId() == id ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found += count(((ViewGroup) view).getChildAt(i), id);
            }
        }
        return found;
    }

    /** The first ViewPager under the given view, or null. */
    public static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next activity the given one started (skipping intents with no component), or null. */
    public static Intent nextActivity(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Waits (as waitUntil) for the next activity the given one starts. */
    public static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextActivity(activity)) != null);
        return next[0];
    }

    /**
     * Takes every window the test opened off the screen, as leaving the app does, so an answer or picture that arrives
     * after the test lays out nothing while the next test's environment is being set up.
     */
    public static void closeScreens() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /**
     * Taps a view as a finger does: a touch down and up at its centre, sent to its window, so a view that lies over it
     * or a child that takes touches gets them first; then the main looper runs. A view that does not show, or has no
     * size, cannot be tapped.
     */
    public static void tap(View view) {
        tapAt(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** Taps a view as {@link #tap} does, at x, y px from its top left corner. */
    public static void tapAt(View view, float inX, float inY) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("no finger can tap " + view + " (" + view.getWidth() + " x " + view.getHeight() + ")");
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + inX;
        float y = at[1] + inY;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.getRootView().dispatchTouchEvent(down);
        view.getRootView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on the middle of a character of a text's words. */
    public static void tapOnCharacter(TextView words, int offset) {
        Layout layout = words.getLayout();
        int line = layout.getLineForOffset(offset);
        tapAt(words, words.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2,
                words.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);
    }

    /** Types the words in the comment box that shows and sends them by finger. */
    public static void sendComment(String words) {
        View box = CommentDialogHelper.Companion.getPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.et_comment_big)).setText(words);
        tap(box.findViewById(R.id.btn_submit_comment));
    }

    /** Once the screen is still, a finger drags from the middle of the view's shown part by dy pixels (down when positive), then lifts. */
    public static void drag(View view, int dy) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long start = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * A finger pulls the list down: of the refresh layouts it lies in, the given one alone leaves its rest (one header
     * moves), and the stand-in is asked for the path once.
     */
    public static void pullsOnce(RecyclerView list, SmartRefreshLayout refresh, StubServer server, String path) throws InterruptedException {
        List<SmartRefreshLayout> layouts = new ArrayList<>();
        for (ViewParent at = list.getParent(); at != null; at = at.getParent()) {
            if (at instanceof SmartRefreshLayout) {
                layouts.add((SmartRefreshLayout) at);
            }
        }
        Set<SmartRefreshLayout> moved = new HashSet<>();
        ViewTreeObserver frames = list.getViewTreeObserver();
        ViewTreeObserver.OnPreDrawListener watch = () -> {
            layouts.stream().filter(layout -> layout.getState() != RefreshState.None).forEach(moved::add);
            return true;
        };
        waitUntil(() -> refresh.getState() == RefreshState.None);
        long asked = asked(server, path);
        frames.addOnPreDrawListener(watch);
        drag(list, list.getHeight() / 2);
        waitUntil(() -> asked(server, path) > asked && refresh.getState() == RefreshState.None);
        frames.removeOnPreDrawListener(watch);
        if (!moved.equals(Set.of(refresh)) || asked(server, path) != asked + 1) {
            throw new AssertionError("a pull down moved " + moved + " and asked " + (asked(server, path) - asked) + " times for " + path);
        }
    }

    /**
     * A finger drags on past the end of the list (in its own refresh layout) again and again: each load asks the
     * stand-in for the path once and brings the next page, ten rows at most, until the list holds the given rows.
     */
    public static void pagesByFinger(RecyclerView list, StubServer server, String path, int rows) throws InterruptedException {
        SmartRefreshLayout pages = (SmartRefreshLayout) list.getParent();
        for (int had = list.getAdapter().getItemCount(); had < rows; had = list.getAdapter().getItemCount()) {
            long asked = asked(server, path);
            for (int drags = 0; drags < 20 && pages.getState() == RefreshState.None && asked(server, path) == asked; drags++) {
                drag(list, -list.getHeight() / 2);
            }
            int shown = had;
            waitUntil(() -> list.getAdapter().getItemCount() > shown && pages.getState() == RefreshState.None);
            if (asked(server, path) != asked + 1 || list.getAdapter().getItemCount() != Math.min(rows, had + 10)) {
                throw new AssertionError("after " + had + " rows a finger brought " + list.getAdapter().getItemCount()
                        + " with " + (asked(server, path) - asked) + " requests for " + path);
            }
        }
    }

    /** How many times the stand-in was asked for the path. */
    public static long asked(StubServer server, String path) {
        return List.copyOf(server.requests).stream().filter(path::equals).count();
    }

    /** The latest toast's words, a centred one's or a plain one's; null before any. */
    public static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * A finger on a share icon, and again while no sheet shows (an icon may take one tap a second): answers the share
     * sheet's platform list once it shows.
     */
    public static RecyclerView shareSheet(Activity page, View icon) throws InterruptedException {
        tap(icon);
        ShadowWindowManagerImpl windows = Shadow.extract(page.getWindowManager());
        RecyclerView[] sheet = new RecyclerView[1];
        waitUntil(() -> {
            boolean shown = windows.getViews().stream().anyMatch(v -> v.findViewById(R.id.rlv_share_platforms) instanceof RecyclerView
                    && (sheet[0] = v.findViewById(R.id.rlv_share_platforms)).isShown() && sheet[0].getChildCount() > 0);
            if (!shown) {
                tap(icon);
            }
            return shown;
        });
        if (sheet[0] == null || !sheet[0].isShown()) {
            throw new AssertionError("the share sheet is shown");
        }
        return sheet[0];
    }

    /** A finger on the share sheet's platform that the string names. */
    public static void tapPlatform(RecyclerView sheet, int name) {
        String word = sheet.getContext().getString(name);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            View item = sheet.getChildAt(i);
            if (word.contentEquals(((TextView) item.findViewById(R.id.tv_share_platform_name)).getText())) {
                tap(item.findViewById(R.id.relativelayout_item));
                return;
            }
        }
        throw new AssertionError("the share sheet offers " + word);
    }

    /**
     * Shares a page's item by finger from its share icon: Copy link puts the link on the clipboard with "Link copied",
     * and Messages stores a forward of the id the page hands on.
     */
    public static void sharesByLinkAndMessages(Activity page, View icon, StubServer server, String link, String id) throws InterruptedException {
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("");
        tapPlatform(shareSheet(page, icon), R.string.string_share_platform_link);
        if (!(link + "&sharefrom=copylink").contentEquals(clipboard.getText())
                || !page.getString(R.string.cus).equals(ShadowToast.getTextOfLatestToast())) {
            throw new AssertionError("Copy link copies " + link + ", not " + clipboard.getText());
        }
        tapPlatform(shareSheet(page, icon), R.string.string_share_platform_shortmessage);
        waitUntil(() -> server.list("forwards").stream().anyMatch(f -> id.equals(f.get("id"))));
        if (server.list("forwards").stream().noneMatch(f -> id.equals(f.get("id")))) {
            throw new AssertionError("Messages stores a forward of " + id);
        }
    }

    /** Checks that the screen shows one title bar, and that a finger on its back arrow or "Back" (the given id) closes it. */
    public static void backCloses(Activity screen, int back) {
        backCloses(screen, R.id.head_view_back, back);
    }

    /** As backCloses, for a title bar whose back arrow has the given id. */
    public static void backCloses(Activity screen, int arrow, int back) {
        if (count(screen.getWindow().getDecorView(), arrow) != 1) {
            throw new AssertionError("the title bar's back arrow stands " + count(screen.getWindow().getDecorView(), arrow) + " times");
        }
        tap(screen.findViewById(back));
        if (!screen.isFinishing()) {
            throw new AssertionError("a finger on the title bar's back leaves " + screen + " open");
        }
    }

    /** Checks that the title bar stands at the top in one row, the arrow, "Back" beside it, then the title apart from "Back", and that a finger on "Back" closes the screen. */
    public static void barOnTopCloses(Activity screen) {
        barOnTopCloses(screen, R.id.head_view_back, R.id.head_view_back_t, R.id.head_view_title);
    }

    /** As barOnTopCloses, for a title bar whose arrow, "Back" and title have the given ids. */
    public static void barOnTopCloses(Activity screen, int arrowId, int backId, int titleId) {
        View arrow = screen.findViewById(arrowId), word = screen.findViewById(backId), title = screen.findViewById(titleId);
        int[] c = new int[2], a = new int[2], w = new int[2], t = new int[2];
        screen.findViewById(android.R.id.content).getLocationInWindow(c);
        arrow.getLocationInWindow(a);
        word.getLocationInWindow(w);
        title.getLocationInWindow(t);
        if (a[1] != c[1] || w[1] != a[1] || t[1] >= a[1] + arrow.getHeight() || t[0] < w[0] + word.getWidth()
                || t[0] + title.getPaddingLeft() <= w[0] + word.getWidth() - word.getPaddingRight()
                || w[0] + word.getPaddingLeft() < a[0] + ((ImageView) arrow).getDrawable().getIntrinsicWidth()) {
            throw new AssertionError("the title bar of " + screen + " does not stand at the top in one row: arrow, Back, title");
        }
        backCloses(screen, arrowId, backId);
    }

    /** Fails unless the views stand in one row, each one's words (or an arrow's picture) ending before the next one's begin. */
    public static void standApart(View... views) {
        int[] before = new int[2], at = new int[2];
        for (int i = 1; i < views.length; i++) {
            View prev = views[i - 1];
            prev.getLocationInWindow(before);
            views[i].getLocationInWindow(at);
            int end = before[0] + (prev instanceof ImageView ? ((ImageView) prev).getDrawable().getIntrinsicWidth() : prev.getWidth() - prev.getPaddingRight());
            if (at[1] != before[1] || at[0] + views[i].getPaddingLeft() <= end) {
                throw new AssertionError(views[i] + " runs into " + prev);
            }
        }
    }

    /** Fails unless both show on the screen, the first wrapped and the second in one line beside it, starting within its height. */
    public static void wrapsBeside(TextView wrapped, TextView oneLine) {
        assertOnScreen(wrapped, oneLine);
        int[] w = new int[2], o = new int[2];
        wrapped.getLocationInWindow(w);
        oneLine.getLocationInWindow(o);
        if (!(w[0] + wrapped.getWidth() < o[0] && w[1] <= o[1] && o[1] < w[1] + wrapped.getHeight()
                && wrapped.getLineCount() > 1 && oneLine.getLineCount() == 1)) {
            throw new AssertionError(oneLine + " does not stand in one line beside the wrapped " + wrapped);
        }
    }

    /** Fails unless each view shows with a size, wholly within its window (the phone screen). */
    public static void assertOnScreen(View... views) {
        for (View view : views) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (!(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[0] + view.getWidth() <= view.getRootView().getWidth()
                    && at[1] + view.getHeight() <= view.getRootView().getHeight())) {
                throw new AssertionError(view + " does not show on the screen");
            }
        }
    }

    /**
     * Fails a test whose screens threw on the main thread (Rx hands an exception of a subscriber there to the thread's
     * handler), as the app would have crashed.
     */
    public static final class ScreensThrewNothing extends ExternalResource {
        private final List<Throwable> thrown = new ArrayList<>();
        private Thread.UncaughtExceptionHandler previous;

        @Override
        protected void before() {
            previous = Thread.currentThread().getUncaughtExceptionHandler();
            Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        }

        @Override
        protected void after() {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
            if (!thrown.isEmpty()) {
                throw new AssertionError("the screens threw " + thrown);
            }
        }
    }

    /** Logs a stored user in the way LoginBaseActivity keeps one (MyApp.userInfo and MMKV); null logs out. */
    public static void logIn(StubServer server, String uid) {
        if (uid == null) {
            MyApp.userInfo = new UserInfoBean();
        } else {
            Gson gson = new Gson();
            MyApp.userInfo = gson.fromJson(gson.toJson(server.loginAs(server.findBy("users", "uid", uid))), UserInfoBean.class);
        }
        CacheHelper.saveUserInfo(MyApp.userInfo);
    }
}
