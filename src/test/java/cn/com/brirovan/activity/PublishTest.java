package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.WorksSteps;
import cn.com.brirovan.model.FoodPicState;
import cn.com.brirovan.util.OssServiceUtil;
import server.StubServer;

/**
 * Job 13, publish a work: FoodEditActivity as MainActivity opens it when the photo picker returns (the picked
 * photo in MyApp's picture list, as NewPhotoPickActivity leaves it) uploads the photo through the Aliyun OSS SDK to
 * the stand-in, and publishing stores the work and opens its page. Rules: no title stops at the app's own dialog;
 * no photo and too many #tags are refused by the server with a message.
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

    /** Logs in (the login also starts the OSS client), puts the picked photos in place and opens the form. */
    private static FoodEditActivity openForm(boolean withPhoto) throws Exception {
        server.requests.clear();
        WorksSteps.logIn(server, "1001");
        OssServiceUtil.getInstance().initOssClient();
        TestSteps.waitUntil(() -> MyApp.getInstance().getToken() != null);
        Application app = RuntimeEnvironment.getApplication();
        MyApp.getInstance().getFoodPicStates().clear();
        MyApp.getInstance().getFoodPicStates().add(new FoodPicState());
        if (withPhoto) {
            File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "soup.jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            FoodPicState picked = new FoodPicState();
            picked.setFoodurl_photo(photo.getPath());
            picked.setImgWidth("64");
            picked.setImgHeight("48");
            MyApp.getInstance().getFoodPicStates().add(picked);
        }
        Intent intent = new Intent(app, FoodEditActivity.class);
        intent.putExtra("type", "step_one");
        intent.putExtra("foodId", "");
        intent.putExtra("trialId", "");
        intent.putExtra("trialContent", "");
        intent.putExtra("inspirationId", "");
        intent.putExtra("subjectId", "");
        intent.putExtra("subjectContent", "");
        intent.putExtra("subjectType", "");
        FoodEditActivity form = Robolectric.buildActivity(FoodEditActivity.class, intent).setup().get();
        if (withPhoto) {
            TestSteps.waitUntil(() -> "2".equals(MyApp.getInstance().getFoodPicStates().get(1).getImgUploadState()));
        }
        return form;
    }

    private static void fillAndSubmit(FoodEditActivity form, String title, String text) {
        ((EditText) form.findViewById(R.id.food_edict_first_et_title)).setText(title);
        ((EditText) form.findViewById(R.id.food_edict_first_et_inputContent)).setText(text);
        form.findViewById(R.id.public_ll_to_submit).performClick();
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void aWorkWithAPhotoIsPublished() throws Exception {
        FoodEditActivity form = openForm(true);
        assertFalse("the photo went up through the OSS SDK", server.uploads.isEmpty());
        fillAndSubmit(form, "Green bean soup", "Cool and sweet #Soup");
        Intent next = TestSteps.waitForNextActivity(form);
        assertNotNull(next);
        assertEquals(FoodDetailActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> work = server.findBy("works", "title", "Green bean soup");
        assertEquals(next.getStringExtra("foodId"), work.get("id"));
        assertEquals("1001", work.get("uid"));
        assertTrue(server.uploads.containsKey(((java.util.List<?>) work.get("piclist")).get(0)));
    }

    @Test
    public void noTitleStopsAtTheDialog() throws Exception {
        FoodEditActivity form = openForm(true);
        fillAndSubmit(form, "", "Cool and sweet");
        TestSteps.waitUntil(() -> false);
        assertFalse(server.requests.contains("uploadWork"));
        assertNull(server.findBy("works", "content", "Cool and sweet"));
    }

    @Test
    public void noPhotoIsRefused() throws Exception {
        FoodEditActivity form = openForm(false);
        fillAndSubmit(form, "Plain rice", "Just rice");
        TestSteps.waitUntil(() -> server.requests.contains("uploadWork") && ShadowToast.getLatestToast() != null);
        assertEquals("Please add at least one photo", toastText());
        assertNull(server.findBy("works", "title", "Plain rice"));
    }

    @Test
    public void tooManyTagsAreRefused() throws Exception {
        FoodEditActivity form = openForm(true);
        fillAndSubmit(form, "Tag soup", "#a #b #c #d #e #f");
        TestSteps.waitUntil(() -> server.requests.contains("uploadWork") && ShadowToast.getLatestToast() != null);
        assertEquals("At most 5 #tags in a work", toastText());
        assertNull(server.findBy("works", "title", "Tag soup"));
    }
}
