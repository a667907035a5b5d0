/*
 * Handles a tapped push notification by reading the sf_key extra as JSON and taking its title,
 * content and sf_data object. It reports the notification open through ShareApi, passes sf_data to
 * ShareApi's landing handler, then closes.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.brirovan.R;
import cn.com.brirovan.util.ShareApi;

import org.json.JSONException;
import org.json.JSONObject;

public class SensoHandlePushActivity extends BaseActivity {
    private static final String TAG = "SensoHandlePushActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_handle_push);
        handlePushIntent();
    }

    private void handlePushIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String sfkey = intent.getStringExtra("sf_key");
            Log.i(TAG, "sf_key----  " + sfkey);
            try {
                // A missing or empty sf_key returns early and leaves this screen open.
                if (TextUtils.isEmpty(sfkey)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(sfkey);
                // getString and getJSONObject throw JSONException when a key is missing, which
                // skips tracking and finish.
                String title = jsonObject.getString("title");
                String content = jsonObject.getString("content");
                JSONObject sfDataObject = jsonObject.getJSONObject("sf_data");
                ShareApi.trackAppOpenNotification(sfDataObject.toString(), title, content);
                ShareApi.handleNotificationLanding(sfDataObject.toString());
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
