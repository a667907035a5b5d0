/*
 * Shows one chat row built from a library TextMessage: setContent parses the message's extra as
 * JSON, and its "type" value picks the row style. Types "0" and "1" load the avatar, colour the
 * name and text, and open a LiveUserCardDialog when the text, name or avatar is tapped. Type "2"
 * uses other colours and opens the card from the avatar only, and type "3" sets the avatar and
 * colours with no tap handling. Any other or missing type leaves the row as it was. The three
 * child views are found once in the constructor and rewritten on every call.
 */
package cn.com.brirovan.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.LiveUserCardDialog;
import cn.com.brirovan.util.EmotionTextUtil;
import cn.com.brirovan.util.LogUtil;

import com.jakewharton.rxbinding.view.RxView;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class TxtMsgView extends BaseMsgView {


    private TextView username;
    private TextView msgText;

    private ImageView msgHeadview ;

    /**
     * Inflates msg_text_view into this view and keeps its three children, which every setContent
     * call writes to.
     */
    public TxtMsgView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.msg_text_view, this);
        username = (TextView) findViewById(R.id.username);
        msgText = (TextView) findViewById(R.id.msg_text);
        msgHeadview = (ImageView) findViewById(R.id.msg_headview);
    }


    @Override
    public void setContent(MessageContent content) {
       // content must be a TextMessage; any other type throws ClassCastException here, before the
       // JSON try block.
       final TextMessage msg = (TextMessage) content;

        Log.e("===========","===msg===="+msg.getExtra());

        try {
            // extra must hold a JSON object. Malformed text jumps to the catch at the end and
            // leaves every view with its previous content.
            final JSONObject json = new JSONObject(msg.getExtra());

            // optString gives "" for a missing type, so a message without one matches no branch.
            if (json.optString("type").equals("0") ||  json.optString("type").equals("1")) {



                // The user's portrait wins; the "headimg" value in extra is used only when the
                // portrait is null or empty. A missing user info throws here, and that is not
                // caught.
                if (msg.getUserInfo().getPortraitUri() != null
                        && !TextUtils.isEmpty(msg.getUserInfo().getPortraitUri().toString())) {


                    MyApp.appHelper.loadUri(msgHeadview, msg.getUserInfo().getPortraitUri());


                    LogUtil.logWithTag("=========>",msg.getUserInfo().getPortraitUri().toString() );

                } else {


                    // When headimg is absent, optString hands loadUrl an empty string.
                    MyApp.appHelper.loadUrl(msgHeadview, json.optString("headimg"));


                    Log.e("===========","===msg11===="+msg.getExtra());
                }

                // The card shows the same picture as the row, the "headimg" value when there is no portrait.
                final String portrait = msg.getUserInfo().getPortraitUri() != null ? msg.getUserInfo().getPortraitUri().toString() : json.optString("headimg");
                //点击消息、用户名或头像弹出信息卡
                RxView.clicks(msgText).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // throttleFirst lets through only the first click in each 3000 ms window,
                        // so a quick double tap opens one card, not two.
                        LiveUserCardDialog liveUserCardDialog = LiveUserCardDialog.newInstance(msg.getUserInfo().getName(),
                                msg.getUserInfo().getUserId(),portrait);

                        // getContext must be a FragmentActivity to supply the fragment manager;
                        // any other context throws ClassCastException on tap.
                        liveUserCardDialog.show(((FragmentActivity)getContext()).getSupportFragmentManager(),"");
                        String id = json.optString(msg.getUserInfo().getUserId());
                    }
                });

                RxView.clicks(username).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LiveUserCardDialog liveUserCardDialog = LiveUserCardDialog.newInstance(msg.getUserInfo().getName(),
                                msg.getUserInfo().getUserId(),portrait);

                        liveUserCardDialog.show(((FragmentActivity)getContext()).getSupportFragmentManager(),"");
                        String id = json.optString(msg.getUserInfo().getUserId());
                    }
                });

                RxView.clicks(msgHeadview).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LiveUserCardDialog liveUserCardDialog = LiveUserCardDialog.newInstance(msg.getUserInfo().getName(),
                                msg.getUserInfo().getUserId(),portrait);

                        liveUserCardDialog.show(((FragmentActivity)getContext()).getSupportFragmentManager(),"");
                    }
                });


                // The logged-in-self, logged-in-other and logged-out branches set the same colours
                // (#dda74f name, #eeeeee text) and the same text, so for types 0 and 1 neither
                // login state nor sender changes the row. When logged in, the sender's user id
                // must be non-null for the equals call.
                if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {//已登录
                    if (msg.getUserInfo().getUserId().equals(MyApp.userInfo.getUid())) {//是自己

                        username.setTextColor(Color.parseColor("#dda74f"));
                        msgText.setTextColor(Color.parseColor("#eeeeee"));
                        // Two trailing spaces separate the name from the message; type 3 uses one.
                        username.setText(msg.getUserInfo().getName() + "  ");
                        // buildEmotionText receives the message view's text size so the emotion
                        // images it inserts match the font.
                        msgText.setText(EmotionTextUtil.buildEmotionText(msg.getContent(), msgText.getTextSize()));

                    }else{
                        username.setTextColor(Color.parseColor("#dda74f"));
                        msgText.setTextColor(Color.parseColor("#eeeeee"));
                        username.setText(msg.getUserInfo().getName() + "  ");
                        msgText.setText(EmotionTextUtil.buildEmotionText(msg.getContent(), msgText.getTextSize()));
                    }
                } else {
                    username.setTextColor(Color.parseColor("#dda74f"));
                    msgText.setTextColor(Color.parseColor("#eeeeee"));
                    username.setText(msg.getUserInfo().getName() + "  ");
                    msgText.setText(EmotionTextUtil.buildEmotionText(msg.getContent(), msgText.getTextSize()));
                }


            } else if (json.optString("type").equals("2")) {

                // The same avatar choice as types 0 and 1: the portrait if it is non-empty, else
                // headimg.
                if (msg.getUserInfo().getPortraitUri() != null
                        && !TextUtils.isEmpty(msg.getUserInfo().getPortraitUri().toString())) {

                    MyApp.appHelper.loadUri(msgHeadview, msg.getUserInfo().getPortraitUri());


                    LogUtil.logWithTag("=========>",msg.getUserInfo().getPortraitUri().toString() );

                } else {


                    MyApp.appHelper.loadUrl(msgHeadview, json.optString("headimg"));


                }
                    //点击头像弹出信息卡
                final String portrait = msg.getUserInfo().getPortraitUri() != null ? msg.getUserInfo().getPortraitUri().toString() : json.optString("headimg");

                RxView.clicks(msgHeadview).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LiveUserCardDialog liveUserCardDialog = LiveUserCardDialog.newInstance(msg.getUserInfo().getName(),
                                msg.getUserInfo().getUserId(),portrait);

                        liveUserCardDialog.show(((FragmentActivity)getContext()).getSupportFragmentManager(),"");
                    }
                });

                // Name and text share one colour, #ffe3a7, unlike the two-colour style of types 0
                // and 1.
                username.setTextColor(Color.parseColor("#ffe3a7"));
                msgText.setTextColor(Color.parseColor("#ffe3a7"));
                username.setText(msg.getUserInfo().getName() + "  ");
                msgText.setText(EmotionTextUtil.buildEmotionText(msg.getContent(), msgText.getTextSize()));

            } else if (json.optString("type").equals("3")) {


                // Type 3 picks the avatar the same way but subscribes no click handlers in this
                // branch.
                if (msg.getUserInfo().getPortraitUri() != null
                        && !TextUtils.isEmpty(msg.getUserInfo().getPortraitUri().toString())) {
                    MyApp.appHelper.loadUri(msgHeadview, msg.getUserInfo().getPortraitUri());
                    LogUtil.logWithTag("=========>",msg.getUserInfo().getPortraitUri().toString() );
                } else {
                    MyApp.appHelper.loadUrl(msgHeadview, json.optString("headimg"));
                }

                username.setTextColor(Color.parseColor("#dbab5c"));
                msgText.setTextColor(Color.parseColor("#dbab5c"));
                username.setText(msg.getUserInfo().getName() + " ");
                msgText.setText(EmotionTextUtil.buildEmotionText(msg.getContent(), msgText.getTextSize()));

            }
        } catch (JSONException e) {
            // A JSON error is only printed, and nothing in the row is updated.
            e.printStackTrace();
        }
    }
}
