/*
 * Action menu shown for a long-pressed comment. The caller passes the comment's cid, ctype and
 * content, plus a type of "me" or "you" that picks the options. "me" offers delete (unless
 * hasNoDelete), copy and cancel; "you" offers copy, the pop_food_peach entry and cancel; any other
 * type leaves the list empty. Choosing an entry acts on it and closes with a "result" extra
 * ("delete", "copy", "cancle" or "no") under RESULT_OK. The pop_food_peach entry instead opens
 * FoodPeachActivity and closes without setting a result.
 */
package cn.com.brirovan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.ExperienceListAdapter;
import cn.com.brirovan.util.ReplyDeleteHelper;
import cn.com.brirovan.util.ShareHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;

/**
 * 类描述：长按评论框对象
 */

public class ShowDialogActivity extends Activity {
    private String uid;
    private String cid;
    private String ctype;
    private String content;
    private RelativeLayout contentLayout;
    private ListView dialogList;
    private boolean hasNoDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_dialog);
        uid = getIntent().getStringExtra("uid");
        cid = getIntent().getStringExtra("cid");
        ctype = getIntent().getStringExtra("ctype");
        content = getIntent().getStringExtra("content");
        String type = getIntent().getStringExtra("type");
        hasNoDelete = getIntent().getBooleanExtra("hasNoDelete",false);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        dialogList = (ListView) findViewById(R.id.lv_dialog);
        final ArrayList<String> dialogs = new ArrayList<>();
        if ("me".equals(type)) {
            if(!hasNoDelete)dialogs.add(getString(R.string.upload_deldrag));
            dialogs.add(getString(R.string.copy));
            dialogs.add(getString(R.string.cancle));
        } else if ("you".equals(type)) {
            dialogs.add(getString(R.string.copy));
            dialogs.add(getString(R.string.pop_food_peach));
            dialogs.add(getString(R.string.cancle));
        }
        ExperienceListAdapter adapter = new ExperienceListAdapter(this, dialogs);
        dialogList.setAdapter(adapter);
        dialogList.setOnItemClickListener((parent, view, position, id) -> onItemSelected(dialogs, parent, view, position, id));
        contentLayout.setOnClickListener(v -> onOutsideClick(v));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, closes the menu with result "no"; returning false leaves the
        // event unconsumed.
        Intent intent = new Intent();
        intent.putExtra("result", "no");
        setResult(RESULT_OK, intent);
        this.finish();
        return false;
    }

    @SensorsDataInstrumented
    private void onItemSelected(ArrayList<String> dialogs, AdapterView<?> parent, View view, int position, long id) {
        // Options are matched by their displayed strings against the same resources used to build
        // the list, because position alone is ambiguous: position 0 is delete or copy depending on
        // type and hasNoDelete.
        String string = dialogs.get(position);
        if (getString(R.string.upload_deldrag).equals(string)) {
            String uid = MyApp.userInfo.getUid();
            // The delete request uses the current user's uid, or "0" when empty, and the menu
            // closes right away with "delete" without waiting for the request.
            ReplyDeleteHelper.deleteReply(ShowDialogActivity.this, (TextUtils.isEmpty(uid) ? "0" : uid), cid, ctype);
            closeWithResult("delete");
        } else if (getString(R.string.copy).equals(string)) {
            ShareHelper.copyLink(null, content, this);
            closeWithResult("copy");
        } else if (getString(R.string.cancle).equals(string)) {
            closeWithResult("cancle");
        } else if (getString(R.string.pop_food_peach).equals(string)) {
            // The comment id travels as foodId, and the from extra marks where the page was opened
            // from.
            Intent intent = new Intent(ShowDialogActivity.this, FoodPeachActivity.class);
            intent.putExtra("foodId", cid);
            intent.putExtra("from", "conversationSetting");//页面来源
            startActivity(intent);
            finish();
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @SensorsDataInstrumented
    private void onOutsideClick(View v) {
        closeWithResult("no");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 关闭对话框,并载数据返回
     *
     * @param result 返回结果标示
     */
    public void closeWithResult(String result) {
        Intent intent = new Intent();
        // A null or empty result is replaced by "no", so the caller always receives a non-empty
        // value.
        if (TextUtils.isEmpty(result)) {
            result = "no";
        }
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        this.finish();
        // Called after finish() to turn off the closing animation.
        overridePendingTransition(0, 0);
    }

    @SensorsDataInstrumented
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the new Intent to Sensors Data push tracking after the normal handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
