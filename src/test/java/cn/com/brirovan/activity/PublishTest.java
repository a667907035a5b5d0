/*
 * Tests publishing and editing works from the picker to the work's page. The picker reads files
 * through MediaStoreProvider, registered for the "media" authority; the form uploads picked media
 * through the OSS client to the StubServer, and submits land in its works or drafts lists. Picked
 * media travel between screens in MyApp's shared FoodPicStates list, so helpers clear it at log-in
 * and tests add to it directly. Entry 0 is the video slot and photos start at index 1. Each screen
 * is built from the intent the one before started, and results are handed back with receiveResult,
 * since Robolectric runs no activity stack.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.android.albumlcc.NewPhotoPickActivity;
import com.android.albumlcc.PhotoPickActivity;
import com.android.albumlcc.PreviewPicActivity;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.customview.BannerLayout;
import cn.com.brirovan.fucation.cuisine.activity.FoodCuisineActivity1;
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayout;
import cn.com.brirovan.model.FoodPicState;
import cn.com.brirovan.model.SubjectData;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.OssServiceUtil;
import com.android.tag.TagView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import server.StubServer;

/**
 * Job 13, publish a work: MainActivity's centre button opens the photo picker (NewPhotoPickActivity), which lists
 * the photo the test put in the device's media store; on the picker's result MainActivity opens FoodEditActivity,
 * which uploads the photo through the Aliyun OSS SDK to the stand-in, and publishing stores the work and opens its
 * page, which shows the uploaded photo; a video over 720p (which the RxFFmpeg stand-in hands on as it is) goes up
 * the same way and the work shows it. The author's edit button on a work's page opens the form with each of its photos
 * once; what the form holds (ingredients, the subject picked from the tags, the language it was written in) comes
 * back on the work's page. Rules: no title stops at the app's own dialog; no photo and too many #tags are refused by
 * the server with a message.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The device's media store under Robolectric: one row per photo file the test put there. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates and the test share one list;
         * putPhotoInMediaStore clears and refills it, and row ids follow its order.
         */
        static final java.util.List<File> photos = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // With no projection the cursor has just _id, _data and mime_type; any requested
            // column not named in the switch gets the value 1.
            String[] columns = projection != null ? projection : new String[]{"_id", "_data", "mime_type"};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = 0; i < photos.size(); i++) {
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    switch (columns[c]) {
                        // Ids start at 1: the first file gets 1 and the second 2.
                        case "_id": row[c] = (long) (i + 1); break;
                        case "_data": row[c] = photos.get(i).getPath(); break;
                        case "mime_type": row[c] = "image/jpeg"; break;
                        // Width and height match the 640x480 bitmap that putPhotoInMediaStore
                        // writes, and every row reports image/jpeg, including the copied file.
                        case "width": row[c] = 640; break;
                        case "height": row[c] = 480; break;
                        case "duration": row[c] = 0L; break;
                        case "_size": row[c] = photos.get(i).length(); break;
                        case "bucket_display_name": row[c] = "Camera"; break;
                        case "_display_name": row[c] = photos.get(i).getName(); break;
                        case "bucket_id": row[c] = 1L; break;
                        case "date_added": row[c] = 1700000000L; break;
                        case "date_modified": row[c] = 1700000000L; break;
                        case "orientation": row[c] = 0; break;
                        default: row[c] = 1; break;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/jpeg, and inserts, deletes and updates change nothing, so
            // the photos list is the only content.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts a photo file in the device's media store. */
    private static void putPhotoInMediaStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The JPEG is written to the app's external pictures directory, 640x480 at quality 90, so
        // the picker can open the path the provider reports.
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "soup.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Clearing first leaves exactly one photo, soup.jpg; tests that need more add to the list
        // after this call.
        MediaStoreProvider.photos.clear();
        MediaStoreProvider.photos.add(photo);
        // Registers the provider under the "media" authority, the one the platform's MediaStore
        // uses, so the picker's queries reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Picks the media store's photo in NewPhotoPickActivity (opened with the given intent) and taps "complete". */
    private static void pickPhoto(Intent intent) throws Exception {
        ActivityController<NewPhotoPickActivity> controller = Robolectric.buildActivity(NewPhotoPickActivity.class, intent).setup();
        NewPhotoPickActivity picker = controller.get();
        // the first-run tip is one picture over the picker, and a finger on it closes it
        PopupWindow tip = shownTip();
        assertEquals(1, ((android.view.ViewGroup) tip.getContentView()).getChildCount());
        TestSteps.tap(tip.getContentView().findViewById(R.id.id));
        assertFalse(tip.isShowing());
        androidx.recyclerview.widget.RecyclerView grid = picker.findViewById(R.id.new_photo_pick_title_ry);
        // Position 0 of the grid is not a photo, so with one photo the item count is 2 and the
        // photo sits at position 1. Its view holder must be laid out before its check box can be
        // clicked.
        TestSteps.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1
                && grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ic_check_box).performClick();
        picker.findViewById(R.id.new_photo_pick_title_tv_complete).performClick();
        assertTrue(picker.isFinishing());
        // The picker must finish with RESULT_OK; the picked photo itself reaches the form through
        // MyApp's FoodPicStates, not through the result intent.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        // the finished picker is destroyed as on a device, which empties its static selection
        controller.pause().stop().destroy();
    }

    /** Logs in the way LoginBaseActivity does, which also starts the OSS client. */
    private static void logInWithOss() throws InterruptedException {
        // Clearing the request log means later checks, such as whether uploadWork was sent, see
        // only this test's calls.
        server.requests.clear();
        TestSteps.logIn(server, "1001");
        OssServiceUtil.getInstance().initOssClient();
        // Polls until MyApp holds a non-null token after the OSS client setup, before any upload
        // is attempted.
        TestSteps.waitUntil(() -> MyApp.getInstance().getToken() != null);
        // Empties the shared media list so that media picked in an earlier test do not reach this
        // form.
        MyApp.getInstance().getFoodPicStates().clear();
    }

    /** Logs in, picks a photo (or none) and opens the form as MainActivity does on the picker's result. */
    private static FoodEditActivity openForm(boolean withPhoto) throws Exception {
        logInWithOss();
        Application app = RuntimeEnvironment.getApplication();
        if (withPhoto) {
            putPhotoInMediaStore();
            Intent pick = new Intent(app, NewPhotoPickActivity.class);
            // Mixed photo and video selection with up to 10 items.
            pick.putExtra("show_pic_or_video", "mix_select");
            pick.putExtra("max_count", 10);
            pickPhoto(pick);
        } else {
            // With no photo, one empty FoodPicState fills the video slot, so the list holds no
            // photos at all.
            MyApp.getInstance().getFoodPicStates().add(new FoodPicState());
        }
        FoodEditActivity form = launchForm();
        if (withPhoto) {
            // Upload state "2" on entry 1 is the finished photo upload; the form is returned only
            // then, so a submit sees an uploaded photo.
            TestSteps.waitUntil(() -> "2".equals(MyApp.getInstance().getFoodPicStates().get(1).getImgUploadState()));
        }
        return form;
    }

    /** Opens the publish form with the picked media as MainActivity does. */
    private static FoodEditActivity launchForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodEditActivity.class);
        // Every linked id and text extra is an empty string rather than absent, with type step_one
        // for the first form step.
        intent.putExtra("type", "step_one");
        intent.putExtra("foodId", "");
        intent.putExtra("trialId", "");
        intent.putExtra("trialContent", "");
        intent.putExtra("inspirationId", "");
        intent.putExtra("subjectId", "");
        intent.putExtra("subjectContent", "");
        intent.putExtra("subjectType", "");
        return Robolectric.buildActivity(FoodEditActivity.class, intent).setup().get();
    }

    private static void fill(FoodEditActivity form, String title, String text) {
        ((EditText) form.findViewById(R.id.food_edict_first_et_title)).setText(title);
        ((EditText) form.findViewById(R.id.food_edict_first_et_inputContent)).setText(text);
    }

    private static void fillAndSubmit(FoodEditActivity form, String title, String text) {
        fill(form, title, text);
        form.findViewById(R.id.public_ll_to_submit).performClick();
    }

    private static String toastText() {
        // The app's toasts use a custom view, so the text is read from its tv_content label
        // instead of from getTextOfLatestToast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aWorkWithAPhotoIsPublished() throws Exception {
        logInWithOss();
        putPhotoInMediaStore();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // the centre button: no trial to report, so straight to the picker
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_upload).performClick();
        Intent pick = null;
        // The centre button may start other activities first, so up to 20 started intents are read
        // until one targets NewPhotoPickActivity.
        for (int i = 0; i < 20 && (pick == null || !NewPhotoPickActivity.class.getName().equals(pick.getComponent().getClassName())); i++) {
            pick = TestSteps.waitForNextActivity(main);
        }
        assertEquals(NewPhotoPickActivity.class.getName(), pick.getComponent().getClassName());
        pickPhoto(pick);
        // The picker's result reaches MainActivity by hand with an empty intent; MainActivity then
        // starts FoodEditActivity, which takes the media from MyApp.
        Shadows.shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent());
        Intent edit = TestSteps.waitForNextActivity(main);
        assertEquals(FoodEditActivity.class.getName(), edit.getComponent().getClassName());

        FoodEditActivity form = Robolectric.buildActivity(FoodEditActivity.class, edit).setup().get();
        TestSteps.waitUntil(() -> "2".equals(MyApp.getInstance().getFoodPicStates().get(1).getImgUploadState()));
        for (int id : new int[]{R.id.food_edict_first_et_title, R.id.food_edict_first_et_inputContent}) {
            EditText field = form.findViewById(id);
            // Each field's width must equal its parent's width, and it must have a non-empty hint.
            assertTrue("the field fills the width and says what it takes", field.getHint().length() > 0
                    && field.getWidth() == ((View) field.getParent()).getWidth());
        }
        assertFalse("the photo went up through the OSS SDK", server.uploads.isEmpty());
        fill(form, "Green bean soup", "Cool and sweet #Soup");
        TestSteps.tap(form.findViewById(R.id.public_ll_to_submit));
        Intent next = TestSteps.waitForNextActivity(form);
        assertNotNull(next);
        assertEquals(FoodDetailActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> work = server.findBy("works", "title", "Green bean soup");
        // The server's id for the work must equal the foodId extra that the form passes to the
        // detail page.
        assertEquals(next.getStringExtra("foodId"), work.get("id"));
        assertEquals("1001", work.get("uid"));
        assertTrue(server.uploads.containsKey(((java.util.List<?>) work.get("piclist")).get(0)));
        // the work's photo is served back as it was uploaded
        try (java.io.InputStream in = new java.net.URL((String) work.get("pic")).openStream()) {
            assertArrayEquals(server.uploads.get(((java.util.List<?>) work.get("piclist")).get(0)), in.readAllBytes());
        }
    }

    @Test
    public void aVideoOver720pIsPublishedAndShown() throws Exception {
        logInWithOss();
        File video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "pull.mp4");
        // The file holds only four bytes; ShadowMediaMetadataRetriever supplies its metadata
        // (1920x1080, rotation 0, 4,000,000 bit/s), so its height of 1080 is over 720.
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "4000000");
        // The frame at time 1 gives the form a 192x108 bitmap it can read as a cover.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(192, 108, Bitmap.Config.ARGB_8888));
        FoodPicState slot = new FoodPicState();
        slot.setFoodlive(video.getPath());
        MyApp.getInstance().getFoodPicStates().clear();
        // The video goes into entry 0 of the cleared list, the video slot.
        MyApp.getInstance().getFoodPicStates().add(slot);
        FoodEditActivity form = launchForm();
        // Both the upload state and the form's own fields are polled, since the form sends the
        // video name and cover that videoReady reads from its private fields.
        TestSteps.waitUntil(() -> "2".equals(slot.getVideoUploadState()) && videoReady(form));
        assertEquals("2", slot.getVideoUploadState());
        fillAndSubmit(form, "Pulling noodles", "Watch the stretch");
        Intent next = TestSteps.waitForNextActivity(form);
        assertNotNull(String.valueOf(server.list("works")), server.findBy("works", "title", "Pulling noodles"));
        // The stored work's foodlivename must name an uploaded object.
        assertTrue(server.uploads.containsKey(server.findBy("works", "title", "Pulling noodles").get("foodlivename")));
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, next).setup().get();
        BannerLayout banner = detail.findViewById(R.id.vp_food_deteil);
        TestSteps.waitUntil(() -> banner.getmVideoView() != null);
        assertNotNull("the work shows its video", banner.getmVideoView());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theTopBarsSaveKeepsTheWorkAsADraft() throws Exception {
        FoodEditActivity form = openForm(true);
        ((EditText) form.findViewById(R.id.food_edict_first_et_title)).setText("Half a soup");
        TextView save = form.findViewById(R.id.food_edict_title_tv_next);
        assertEquals(form.getString(R.string.dialog_save), save.getText().toString());
        TestSteps.tap(save);
        // The save button must store the title in drafts; the null check after it makes sure no
        // work was published.
        TestSteps.waitUntil(() -> server.findBy("drafts", "title", "Half a soup") != null);
        assertNotNull(server.findBy("drafts", "title", "Half a soup"));
        assertNull("a draft is not published", server.findBy("works", "title", "Half a soup"));
    }

    @Test
    public void noTitleStopsAtTheDialog() throws Exception {
        FoodEditActivity form = openForm(true);
        fillAndSubmit(form, "", "Cool and sweet");
        // A condition that never holds lets the full wait pass, so any request the submit would
        // send has had time to reach the server before the checks.
        TestSteps.waitUntil(() -> false);
        assertFalse(server.requests.contains("uploadWork"));
        assertNull(server.findBy("works", "content", "Cool and sweet"));
    }

    @Test
    public void noPhotoIsRefused() throws Exception {
        FoodEditActivity form = openForm(false);
        fillAndSubmit(form, "Plain rice", "Just rice");
        // Both conditions are required: the server saw uploadWork and a toast appeared, so the
        // refusal comes from the server's reply and not from the form.
        TestSteps.waitUntil(() -> server.requests.contains("uploadWork") && ShadowToast.getLatestToast() != null);
        assertEquals("Please add at least one photo", toastText());
        assertNull(server.findBy("works", "title", "Plain rice"));
    }

    @Test
    public void tooManyTagsAreRefused() throws Exception {
        FoodEditActivity form = openForm(true);
        // Six #tags, one more than the limit of 5 that the server's message names.
        fillAndSubmit(form, "Tag soup", "#a #b #c #d #e #f");
        TestSteps.waitUntil(() -> server.requests.contains("uploadWork") && ShadowToast.getLatestToast() != null);
        assertEquals("At most 5 #tags in a work", toastText());
        assertNull(server.findBy("works", "title", "Tag soup"));
    }

    /** The guide tip on the form, once it is shown. */
    private static PopupWindow shownTip() throws InterruptedException {
        // Polls the application's latest popup window until it is showing; each new tip takes the
        // place of the previous one as the latest.
        TestSteps.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow tip = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        return tip;
    }

    /** A box of the tip shows the given words in a label of its own. */
    private static void assertHolds(View box, String words) {
        assertTrue(box.isShown() && box.getWidth() > 0 && box.getHeight() > 0);
        // The label is taken as the box's last child, so the layout must keep the text as its
        // final child.
        TextView label = (TextView) ((android.view.ViewGroup) box).getChildAt(((android.view.ViewGroup) box).getChildCount() - 1);
        assertTrue(label.isShown());
        assertEquals(words, label.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFirstPublisherIsLedThroughTheFormByItsTips() throws Exception {
        FoodEditActivity form = openForm(false);
        // the topic's tip, then Submit's, then Complete's: a finger on each shows the next
        TestSteps.tap(shownTip().getContentView());
        PopupWindow submit = shownTip();
        assertHolds(submit.getContentView().findViewById(R.id.public_ll_to_submit), form.getString(R.string.public_to_submit));
        assertEquals(form.getString(R.string.public_title_right),
                ((TextView) submit.getContentView().findViewById(R.id.public_tv_to_public)).getText().toString());
        TestSteps.tap(submit.getContentView());
        PopupWindow complete = shownTip();
        assertHolds(complete.getContentView().findViewById(R.id.public_ll_to_complete), form.getString(R.string.public_food_to_complete));
        TestSteps.tap(complete.getContentView());
        TestSteps.waitUntil(() -> false);
        assertFalse(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Once all three tips are done, the edictFood_first_show flag reads false (the default
        // passed is true), so a later form shows no tips.
        assertFalse(CacheHelper.getBoolean(form, "edictFood_first_show", true));
    }

    /** The photo viewer popup over the form, or null. */
    private static View photoViewer() {
        // Popups are separate root views, so every root that WindowManagerGlobal holds is scanned
        // for a shown one containing upload_photo_vp.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.findViewById(R.id.upload_photo_vp) != null && root.isShown()) {
                return root;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFingerOnThePhotoOpensItsViewerWhichKeepsTheOnlyPhoto() throws Exception {
        FoodEditActivity form = openForm(true);
        androidx.recyclerview.widget.RecyclerView pics = form.findViewById(R.id.public_ry_pics);
        TestSteps.waitUntil(() -> pics.findViewHolderForAdapterPosition(1) != null);
        TestSteps.tap(pics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_public_item));
        View viewer = photoViewer();
        assertNotNull("the photo viewer is shown", viewer);
        // Delete on the only photo is refused: a work keeps one photo
        TestSteps.tap(viewer.findViewById(R.id.upload_photo_del));
        // The alert's message must be the food_edict_delete_save_one_tip string; it is then
        // dismissed so that the back arrow can be tapped.
        assertEquals(form.getString(R.string.food_edict_delete_save_one_tip),
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        TestSteps.tap(viewer.findViewById(R.id.upload_photo_back));
        assertNull("the back arrow closes the viewer", photoViewer());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void theAvatarsPhotoPickerSetsBackApartFromItsTitle() throws Exception {
        putPhotoInMediaStore();
        ViewProfileTest.logIn(server);
        Fragment page = ViewProfileTest.rolePage(ViewProfileTest.openUserPage("1001"));
        TestSteps.tap(page.getView().findViewById(R.id.id_usercenter_userpic_iv));
        PersonHeadActivity head = Robolectric.buildActivity(PersonHeadActivity.class, TestSteps.nextActivity(page.getActivity())).setup().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSteps.tap(head.findViewById(R.id.tv_change_header));
        // Changing the avatar starts the picker for a result, so the intent is read from the
        // for-result list.
        Intent pick = Shadows.shadowOf(head).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickActivity.class.getName(), pick.getComponent().getClassName());
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, pick).setup().get();
        TextView title = picker.findViewById(R.id.pic_head_view_title);
        assertEquals("Recent", title.getText().toString());
        TestSteps.standApart(picker.findViewById(R.id.pic_head_view_back_t), title);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aPhotoTakenOutInThePreviewIsNotTheOneTheFormGets() throws Exception {
        logInWithOss();
        putPhotoInMediaStore();
        // A copy of the first photo named broth.jpg makes two files, so the grid has 3 items: the
        // extra cell at position 0 and the photos at 1 and 2.
        File second = new File(MediaStoreProvider.photos.get(0).getParentFile(), "broth.jpg");
        java.nio.file.Files.copy(MediaStoreProvider.photos.get(0).toPath(), second.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        MediaStoreProvider.photos.add(second);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        // the form's add-photo cell opens the picker as AppNavigator.openMultiPhotoPick does
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), NewPhotoPickActivity.class);
        pick.putExtra("show_pic_or_video", "pic");
        pick.putExtra("max_count", 9);
        ActivityController<NewPhotoPickActivity> controller = Robolectric.buildActivity(NewPhotoPickActivity.class, pick).setup();
        NewPhotoPickActivity picker = controller.get();
        PopupWindow tip = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The first-run tip is tapped away only when it is showing.
        if (tip != null && tip.isShowing()) {
            TestSteps.tap(tip.getContentView().findViewById(R.id.id));
        }
        androidx.recyclerview.widget.RecyclerView grid = picker.findViewById(R.id.new_photo_pick_title_ry);
        TestSteps.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3
                && grid.findViewHolderForAdapterPosition(2) != null);
        TestSteps.tap(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ic_check_box));
        TestSteps.tap(grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ic_check_box));
        TestSteps.tap(picker.findViewById(R.id.new_photo_pick_title_tv_preview));
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(picker).getNextStartedActivityForResult();
        PreviewPicActivity preview = Robolectric.buildActivity(PreviewPicActivity.class, opened.intent).setup().get();
        // the selected mark takes out the first photo, which the preview shows; complete hands the rest on
        String kept = com.android.albumlcc.adapter.MediaGridAdapter.selectedPaths.get(1);
        TestSteps.tap(preview.findViewById(R.id.preview_pic_fl_selected));
        TestSteps.tap(preview.findViewById(R.id.preview_pic_tv_complete));
        // The preview's result code and intent go back to the picker by hand, after which the
        // picker must be finishing.
        Shadows.shadowOf(picker).receiveResult(opened.intent, Shadows.shadowOf(preview).getResultCode(), Shadows.shadowOf(preview).getResultIntent());
        assertTrue(picker.isFinishing());
        // Two entries: the video slot and the one photo kept.
        assertEquals(2, MyApp.getInstance().getFoodPicStates().size());
        assertEquals(kept, MyApp.getInstance().getFoodPicStates().get(1).getFoodurl_photo());
        // the finished picker is destroyed as on a device, which empties its static selection
        controller.pause().stop().destroy();
    }

    /** Puts one of the user's inspirations with two uploaded photos in the store. */
    private static Map<String, Object> twoPhotoWork(String id) {
        List<String> pics = new ArrayList<>(Arrays.asList("food/" + id + "a.jpg", "food/" + id + "b.jpg"));
        for (String pic : pics) {
            // Both paths are stored in uploads with one byte each, so they exist as uploaded
            // objects.
            server.uploads.put(pic, new byte[]{1});
        }
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("id", id);
        work.put("uid", "1001");
        work.put("title", "Two bowls of broth " + id);
        work.put("content", "Slow and clear");
        work.put("work_type", "2");
        work.put("piclist", pics);
        // The URL of the first photo, built from the server's base URL and the oss/ prefix.
        work.put("pic", server.baseUrl() + "oss/" + pics.get(0));
        server.list("works").add(work);
        return work;
    }

    /** The user's work on its page, once it shows the work. */
    private static FoodDetailActivity openPage(String id) throws Exception {
        // The title is read first, and the wait polls until the page's name field shows it, which
        // marks the page as loaded.
        String title = String.valueOf(server.findBy("works", "id", id).get("title"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity.class);
        intent.putExtra("foodId", id);
        intent.putExtra("referrer", "");
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_food_name);
        TestSteps.waitUntil(() -> title.equals(name.getText().toString()));
        return detail;
    }

    /** Taps the author's edit button on the work's page; the form once it shows the work. */
    private static FoodEditActivity edit(FoodDetailActivity detail) throws Exception {
        String title = ((TextView) detail.findViewById(R.id.tv_food_name)).getText().toString();
        // On a work owned by the logged-in user, bt_attention opens the edit form.
        detail.findViewById(R.id.bt_attention).performClick();
        Intent edit = TestSteps.waitForNextActivity(detail);
        assertEquals(FoodEditActivity.class.getName(), edit.getComponent().getClassName());
        FoodEditActivity form = Robolectric.buildActivity(FoodEditActivity.class, edit).setup().get();
        EditText formTitle = form.findViewById(R.id.food_edict_first_et_title);
        // The form counts as loaded once its title field holds the work's title.
        TestSteps.waitUntil(() -> title.equals(formTitle.getText().toString()));
        return form;
    }

    @Test
    public void editingAWorkShowsEachPhotoOnce() throws Exception {
        logInWithOss();
        Map<String, Object> work = twoPhotoWork("150");
        // what an earlier form left in the shared states
        MyApp.getInstance().getFoodPicStates().add(new FoodPicState());
        MyApp.getInstance().getFoodPicStates().add(new FoodPicState());
        FoodEditActivity form = edit(openPage("150"));
        // Two stale entries plus the work's media would make 5; exactly 3 shows that the form
        // replaced the stale entries instead of appending to them.
        assertEquals("the video slot and the two photos", 3, MyApp.getInstance().getFoodPicStates().size());
        form.findViewById(R.id.public_ll_to_submit).performClick();
        TestSteps.waitUntil(form::isFinishing);
        // Saving the edit unchanged must leave piclist with the two paths in their order, each
        // once.
        assertEquals(Arrays.asList("food/150a.jpg", "food/150b.jpg"), work.get("piclist"));
    }

    @Test
    public void anEditKeepsItsIngredientsAndTakesTheSubjectPicked() throws Exception {
        logInWithOss();
        Map<String, Object> tomato = new LinkedHashMap<>();
        tomato.put("item", "Tomato");
        tomato.put("value", "2");
        twoPhotoWork("151").put("ingredients", new ArrayList<>(Collections.singletonList(tomato)));
        FoodDetailActivity page = openPage("151");
        FoodEditActivity form = edit(page);
        // the subject picker lists the tags under its header: Soup, Noodles, Baking; a tap on "Noodles" picks it
        form.findViewById(R.id.food_edict_rl_topic).performClick();
        Intent pick = TestSteps.waitForNextActivity(form);
        SelectSubjectActivity picker = Robolectric.buildActivity(SelectSubjectActivity.class, pick).setup().get();
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.id_selectsubject_subject_rv);
        BaseQuickAdapter<?, ?> subjects = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // A header sits before the three tags, so the adapter position of the second tag, Noodles,
        // is the header count plus 1.
        TestSteps.waitUntil(() -> subjects.getData().size() == 3
                && list.findViewHolderForAdapterPosition(subjects.getHeaderLayoutCount() + 1) != null);
        assertEquals("Noodles", ((SubjectData) subjects.getData().get(1)).getTitle());
        list.findViewHolderForAdapterPosition(subjects.getHeaderLayoutCount() + 1).itemView.performClick();
        // The picker's result intent goes back to the form by hand with RESULT_OK.
        Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        form.findViewById(R.id.public_ll_to_submit).performClick();
        TestSteps.waitUntil(form::isFinishing);

        // its page, shown again: the ingredient, the subject and the language the form was written in
        TagView tags = page.findViewById(R.id.food_second_table_tabs);
        TestSteps.waitUntil(() -> !tags.getTags().isEmpty());
        assertEquals("# Noodles", tags.getTags().get(0).text);
        ListView material = page.findViewById(R.id.lv_material);
        // The ingredient row is built directly with the adapter's getView, so no layout pass is
        // needed.
        assertEquals("Tomato", ((TextView) material.getAdapter().getView(0, null, material).findViewById(R.id.tv_item)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.foodview_change_lang).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.foodview_change_lang_now)).getText().toString().contains("English"));
    }

    @Test
    public void aFullRecipeKeepsItsCuisineOnEdit() throws Exception {
        FoodEditActivity form = openForm(true);
        // the full recipe, and its cuisine picked on the cuisine screen
        form.findViewById(R.id.public_ll_to_complete).performClick();
        form.findViewById(R.id.food_edict_two_rl_cuisine).performClick();
        Intent pick = TestSteps.waitForNextActivity(form);
        FoodCuisineActivity1 cuisines = Robolectric.buildActivity(FoodCuisineActivity1.class, pick).setup().get();
        FlowChooseLayout chinese = cuisines.findViewById(R.id.fcl1);
        TestSteps.waitUntil(() -> chinese.getChildCount() > 1);
        // The first child of fcl1 is the cuisine that later shows as Sichuan in the edit form and
        // in the stored work.
        chinese.getChildAt(0).performClick();
        Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(cuisines).getResultIntent());
        fillAndSubmit(form, "Mapo tofu", "Hot and numbing");
        TestSteps.waitUntil(() -> server.findBy("works", "title", "Mapo tofu") != null);
        Map<String, Object> work = server.findBy("works", "title", "Mapo tofu");
        // its edit form shows the cuisine, and saving the edit is accepted
        FoodEditActivity edit = edit(openPage(String.valueOf(work.get("id"))));
        FlowChooseLayout shown = edit.findViewById(R.id.food_edict_two_tagView_cuisine);
        assertEquals(Collections.singletonList("Sichuan"), shown.getAllItemSelectedTextWithListArray());
        edit.findViewById(R.id.public_ll_to_submit).performClick();
        TestSteps.waitUntil(edit::isFinishing);
        // The server stores cuisines as a list of maps, each with a name key.
        assertEquals("Sichuan", ((Map<?, ?>) ((List<?>) work.get("cuisines")).get(0)).get("name"));
    }

    /** The form has the video's uploaded name and its cover (what it sends with the work). */
    private static boolean videoReady(FoodEditActivity form) {
        try {
            // The private fields are read by reflection; if either field is missing, the catch
            // returns false, so the calling wait never succeeds.
            java.lang.reflect.Field info = FoodEditActivity.class.getDeclaredField("foodInfo");
            java.lang.reflect.Field cover = FoodEditActivity.class.getDeclaredField("hasFoodVideo");
            info.setAccessible(true);
            cover.setAccessible(true);
            Object food = info.get(form);
            return food != null && !android.text.TextUtils.isEmpty(((cn.com.brirovan.model.FoodInfo) food).getFoodlivename())
                    && cover.getBoolean(form);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
