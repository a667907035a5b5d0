/*
 * Static helpers for screens. They turn server card_type strings into list item types, guard
 * against fast repeated clicks, control the soft keyboard and open notification settings. They
 * also read URL query parameters and manifest meta-data, draw a View into a Bitmap, save bitmaps
 * or base64 pictures into the media store, and read phone contacts. The only mutable state is
 * lastClickTime, which every isFastClick caller in the process shares. Many public methods are
 * plain aliases that delegate to another method.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.com.brirovan.R;
import cn.com.brirovan.community.bean.ContactDataBean;

/**
 * 杂项工具: 卡片类型、防重复点击、软键盘、保存图片、通知设置、链接参数等
 */
public class CardTypeUtils {

    private static final long FAST_CLICK_INTERVAL = 500L;
    /**
     * Time of the last click that was let through; it is shared by all views, so a tap on one
     * button inside the interval also blocks a tap on another.
     */
    private static long lastClickTime;

    private CardTypeUtils() {
    }

    /* ---------------- 卡片类型 ---------------- */

    /**
     * 服务端的 card_type 转成列表的条目类型; card_type 是数字串, 不是数字时为 0
     */
    public static int getItemType(String cardType) {
        if (TextUtils.isEmpty(cardType)) {
            return 0;
        }
        try {
            // Trimming accepts values like " 3 "; numbers beyond the int range also throw
            // NumberFormatException and so yield 0.
            return Integer.parseInt(cardType.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int cardTypeOf(String cardType) {
        return getItemType(cardType);
    }

    /**
     * 打开名片页
     */
    public static void openCardType(Activity activity) {
        // Requires a non-null Activity; the card screen is started with no extras.
        activity.startActivity(new Intent(activity, cn.com.brirovan.fucation.cardinfo.CardActivity.class));
    }

    /* ---------------- 点击 / 输入 ---------------- */

    /**
     * 两次点击间隔小于 500ms 时返回 true
     */
    public static boolean isFastClick() {
        return isFastClick(FAST_CLICK_INTERVAL);
    }

    /**
     * With interval 500, clicks at 1000 ms and 1300 ms return false and then true. The time is
     * only updated on a click that passes, so a third click at 1600 ms is 600 ms after 1000 and
     * passes.
     */
    public static boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < interval;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /**
     * 配料输入: 不能为空, 不能只含空白
     */
    public static boolean isValid(String text) {
        // TextUtils.isEmpty covers null; only the trimmed length decides after that, so "  " fails
        // and " a " passes.
        return !TextUtils.isEmpty(text) && text.trim().length() > 0;
    }

    /**
     * Focusability is forced on first because requestFocus does nothing on a view that cannot take
     * focus; SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    public static void showKeyboard(EditText editText, Context context) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Works through the field's window token, so the field needs to be attached to a
            // window for the keyboard to be hidden.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(EditText editText) {
        hideKeyboard(editText, editText.getContext());
    }

    /* ---------------- 日期 / 链接 / 元数据 ---------------- */

    public static String getCurrentDate(String pattern) {
        // Locale.ENGLISH keeps month and day names in English whatever the device language; an
        // invalid pattern makes SimpleDateFormat throw IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    /**
     * 取链接里某个查询参数的值, 没有时返回 null
     */
    public static String getUrlParam(String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        // Opaque URIs such as mailto: would make getQueryParameter throw
        // UnsupportedOperationException, so they return null here.
        if (!uri.isHierarchical()) {
            return null;
        }
        return uri.getQueryParameter(name);
    }

    /**
     * AndroidManifest 里 application 的 meta-data
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            // Meta-data values may be numbers or booleans; String.valueOf turns them into text, so
            // an integer 5 becomes "5".
            Object value = info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /* ---------------- 通知 ---------------- */

    /**
     * 通知被关掉时返回 true
     */
    public static boolean isOpenBlocked() {
        // Reads the notification state through the application context given by MyApp, so it needs
        // no screen.
        return !NotificationManagerCompat.from(cn.com.brirovan.MyApp.getAppContext()).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // Android 8.0 (O) and later have a page for one app's notification settings; older
        // versions open the app details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets a non-Activity context start the settings page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openNoticeSettings(Context context) {
        openNotificationSettings(context);
    }

    /* ---------------- 图片 ---------------- */

    /**
     * 把 View 画成 Bitmap
     */
    public static Bitmap getViewBitmap(View view) {
        // A view that is not laid out has zero size, which would make createBitmap throw, so null
        // is returned instead.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view and its children at the view's current size and state; the caller owns
        // the returned bitmap.
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap captureViewBitmap(View view) {
        return getViewBitmap(view);
    }

    /**
     * 保存到相册, 成功时提示
     */
    public static void saveBitmap(Context context, String name, Bitmap bitmap) {
        saveImageToGallery(context, name, bitmap);
    }

    public static void saveImageToGallery(Context context, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Names already ending in .jpg or .png are kept as they are; any other name gets the
        // current milliseconds and ".jpg" appended, so "web_" becomes "web_" plus that number plus
        // ".jpg".
        String fileName = name.endsWith(".jpg") || name.endsWith(".png") ? name : name + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = context.getContentResolver();
        // insert returns null when the media store refuses the row; in that case nothing is
        // written and no toast is shown.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // Quality 100 is the highest JPEG setting; the toast follows once compress returns
            // without the stream throwing an IOException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 网页传来的 base64 图片 (可带 "data:image/...;base64," 前缀) 存到相册
     */
    public static void saveBase64Image(Context context, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Keeps everything after the first comma, so "data:image/png;base64,XYZ" leaves "XYZ".
        String base64 = data.contains(",") ? data.substring(data.indexOf(',') + 1) : data;
        // Base64.decode throws IllegalArgumentException on malformed input; bytes that are not a
        // picture make decodeByteArray return null, and the save then does nothing.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        saveImageToGallery(context, "web_", bitmap);
    }

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /* ---------------- 通讯录 ---------------- */

    /**
     * 读手机通讯录: 每个联系人的 id、姓名与号码
     */
    public static List<ContactDataBean> getContacts(Context context) {
        // Keyed by contact id in a LinkedHashMap, so a contact with several phone rows becomes one
        // bean, and contacts keep the cursor's order.
        Map<String, ContactDataBean> contacts = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return new ArrayList<>();
        }
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is the id, 1 the display name, 2
                // the number.
                String id = cursor.getString(0);
                ContactDataBean bean = contacts.get(id);
                if (bean == null) {
                    bean = new ContactDataBean();
                    bean.setContactId(id);
                    bean.setContactName(cursor.getString(1));
                    bean.setContactPhone(new ArrayList<String>());
                    contacts.put(id, bean);
                }
                String number = cursor.getString(2);
                if (number != null) {
                    // Spaces and dashes are stripped, so "12-34 56" is stored as "123456".
                    bean.getContactPhone().add(number.replace(" ", "").replace("-", ""));
                }
            }
        } finally {
            // Closed in finally so that the cursor is released even when reading a row throws.
            cursor.close();
        }
        return new ArrayList<>(contacts.values());
    }
}
