/*
 * Renders a list of comment and reply messages as RecyclerView rows and lets the user answer one
 * from a popup editor. Each bind fills a row with the sender, the time, the comment text, the
 * quoted earlier text when present, and either a thumbnail or a text snippet of the commented
 * object. Tapping that thumbnail or snippet opens a detail screen chosen by object type. The reply
 * popup is built on the first reply tap and then reused, so its views, the keyboard manager and
 * selectedPosition are shared state between the reply button, the send handler and onClick.
 * Sending signs a parameter map and posts it through the main API client, clearing the editor when
 * a result arrives.
 */
package cn.com.brirovan.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.FoodDetailActivity;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.activity.TopicDetialsActivity;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.bean.MyMessageBean;
import cn.com.brirovan.bean.ServiceMessage;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.EmotionUtils;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.ZanHelper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Also serves as the click listener for the popup's cancel text, backdrop, editor and emoji
 * toggle, which onClick tells apart by view id.
 */
public class MyMessageCommentAdapter extends RecyclerView.Adapter<MyMessageCommentAdapter.MessageViewHolder> implements View.OnClickListener {
    /**
     * The reply popup and the open helpers cast this to Activity, so those paths throw
     * ClassCastException if the second constructor gets a plain Context.
     */
    private Context context;
    /**
     * The caller's list is stored by reference, and every bind and click reads it by index.
     */
    private ArrayList<MyMessageBean> messages;
    /**
     * Stays null until the first reply tap, and the same instance is reused after that.
     */
    private PopupWindow popupWindow;
    private InputMethodManager inputMethodManager;
    private EditText commentEditText;
    /**
     * Stays null with the two-argument constructor, and then rows get no click or long-click
     * handler.
     */
    private OnItemClickListener listener;
    /**
     * Stays null until the popup is built, so code that reads it first needs showCommentPopup to
     * have run.
     */
    public TextView emotionButton;
    private LinearLayout emotionDashboard;
    /**
     * Written by showCommentPopup and read later by the hint and the send button, so the comment
     * goes to the row whose reply button was tapped last.
     */
    private int selectedPosition;

    /**
     * Use this form when row clicks must reach a listener and the context is an Activity.
     */
    public MyMessageCommentAdapter(Activity mContext, ArrayList<MyMessageBean> messages, OnItemClickListener listener) {
        this.context = mContext;
        this.messages = messages;
        this.listener = listener;
    }

    /**
     * With this form, listener stays null and onBindViewHolder adds no row click or long-click
     * handlers.
     */
    public MyMessageCommentAdapter(Context mContext, ArrayList<MyMessageBean> messages) {
        this.context = mContext;
        this.messages = messages;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the root is null, the layout parameters on the row layout's root are dropped and
        // the layout manager's defaults apply.
        return new MessageViewHolder(View.inflate(context, R.layout.mymessage_list_content, null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MessageViewHolder holder, final int position) {
        // addtime is a numeric string in seconds and is scaled to milliseconds, for example "120"
        // becomes 120000. A value that is empty or not numeric makes parseLong throw.
        final String time = TimeFormatUtils.formatSmartTime(Long.parseLong(messages.get(position).getAddtime()) * 1000);
        // The reply button shows only when all of these hold: action is "1" or "2", both content
        // statuses are "1", and obj_status is not "-1". Each of these fields must be non-null
        // because equals is called on them.
        if ((messages.get(position).getAction().equals("1") || messages.get(position).getAction().equals("2")) && messages.get(position).getRcontent_status().equals("1") && messages.get(position).getContent_status().equals("1") &&
                !messages.get(position).getObj_status().equals("-1")) {
            holder.replyButton.setVisibility(View.VISIBLE);
            // The click uses the position captured at bind time, not the holder's current
            // position.
            holder.replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    showCommentPopup(v, position);
                    LogUtil.logWithTag("=======> ==null", "===" + selectedPosition);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // INVISIBLE rather than GONE, so the row keeps the button's space.
            holder.replyButton.setVisibility(View.INVISIBLE);
        }

        // Every branch sets the background, which is needed because recycled holders keep the
        // previous row's colour.
        if (MainActivity.userCenterRedDots != null) {
            // The first comment_red rows are tinted. For example, comment_red "3" tints positions
            // 0, 1 and 2, while 0 or an unparsed value tints nothing.
            if (TextSpanUtils.parseIntSafe(MainActivity.userCenterRedDots.getComment_red()) > 0 && TextSpanUtils.parseIntSafe(MainActivity.userCenterRedDots.getComment_red()) > position) {
                holder.itemView.setBackgroundColor(Color.parseColor("#fffafa"));
            } else {
                holder.itemView.setBackgroundColor(Color.WHITE);
            }
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
        MyApp.appHelper.loadUrlAvatar(holder.avatar, messages.get(position).getHeadpic());
        // The auth badge shows only for a non-empty icon URL and is hidden again on rows that lack
        // one.
        if (!TextUtils.isEmpty(messages.get(position).getAuth_icon())) {
            holder.authIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.authIcon, messages.get(position).getAuth_icon());
        } else {
            holder.authIcon.setVisibility(View.GONE);
        }
        holder.nameView.setText(messages.get(position).getName());
        // A null or empty member list hides the strip. Otherwise each bind attaches a new
        // horizontal layout manager and a new FicAdapter.
        if (messages.get(position).getMembers()==null || messages.get(position).getMembers().size() == 0) {
            holder.authRecycler.setVisibility(View.GONE);
        } else {
            holder.authRecycler.setVisibility(View.VISIBLE);
            holder.authRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.authRecycler.setAdapter(new FicAdapter(messages.get(position).getMembers(), context, false));
        }
        holder.titleView.setText(messages.get(position).getTitle());
        holder.timeView.setText(time);
        // obj_status "-1" swaps in a placeholder image and disables both the thumbnail and the
        // snippet. Disabled views get no clicks, so the open handlers below never fire for such
        // rows.
        if (messages.get(position).getObj_status().equals("-1")) {
            holder.objTextView.setVisibility(View.GONE);
            holder.objTextView.setEnabled(false);
            holder.picView.setEnabled(false);
            holder.liveIcon.setVisibility(View.GONE);
            // Object type "8" gets its own placeholder, and every other type shares the second
            // one.
            if (messages.get(position).getObject_type().equals("8")) {
                MyApp.appHelper.loadResource(holder.picView, R.mipmap.massage_dynamic_deletedch);
            } else {
                MyApp.appHelper.loadResource(holder.picView, R.mipmap.massge_deletedch);
            }
        } else {
            // The image branch wins when a picture URL exists, even if text exists too. It is also
            // taken when both are empty, and then loadUrl receives the empty URL.
            if (!TextUtils.isEmpty(messages.get(position).getObj_pic_url())||TextUtils.isEmpty(messages.get(position).getObj_text())) {
                holder.objTextView.setVisibility(View.GONE);
                MyApp.appHelper.loadUrl(holder.picView, messages.get(position).getObj_pic_url());
                holder.picView.setEnabled(true);
                // The live badge needs object type "1" and islive "1" together.
                if (messages.get(position).getObject_type().equals("1") && messages.get(position).getIslive().equals("1")) {
                    holder.liveIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.liveIcon.setVisibility(View.GONE);
                }
            }else {
                // The text branch clears the image and disables it, so a recycled thumbnail
                // neither shows nor stays clickable.
                holder.objTextView.setVisibility(View.VISIBLE);
                holder.objTextView.setText(messages.get(position).getObj_text());
                holder.objTextView.setEnabled(true);
                holder.picView.setImageDrawable(null);
                holder.picView.setEnabled(false);
                holder.liveIcon.setVisibility(View.GONE);
            }

        }

        // content_status "-1" shows the deleted-reply string in a smaller grey padded style. The
        // else branch resets size, colour, padding and background, because a recycled holder may
        // still carry the grey style.
        if (messages.get(position).getContent_status().equals("-1")) {
            holder.contentView.setTextSize(12);
            holder.contentView.setTextColor(Color.parseColor("#9b9b9b"));
            holder.contentView.setPadding(MyApp.dpToPx(10), 0, MyApp.dpToPx(10), 0);
            holder.contentView.setText(R.string.reply_deled);
            holder.contentView.setBackgroundColor(Color.parseColor("#ececec"));
        } else {
            holder.contentView.setText(TextSpanUtils.addHotEmoji(context, holder.contentView, messages.get(position).getContent()));
            holder.contentView.setBackgroundColor(Color.WHITE);
            holder.contentView.setTextSize(14);
            holder.contentView.setPadding(0, 0, 0, 0);
            holder.contentView.setTextColor(Color.parseColor("#4a4a4a"));
        }


        // The quoted block shows only when both rtitle and rcontent are non-empty. Otherwise it is
        // hidden.
        if (!(!TextUtils.isEmpty(messages.get(position).getRtitle()) &&
                !TextUtils.isEmpty(messages.get(position).getRcontent()))) {
            holder.replyLayout.setVisibility(View.GONE);
        } else {
            holder.replyLayout.setVisibility(View.VISIBLE);
            holder.replyTitleView.setText(messages.get(position).getRtitle());
            // This is the same deleted-content styling as the main comment, and the else branch
            // again restores every property for recycled holders.
            if (messages.get(position).getRcontent_status().equals("-1")) {
                holder.replyContentView.setTextSize(12);
                holder.replyContentView.setTextColor(Color.parseColor("#9b9b9b"));
                holder.replyContentView.setBackgroundColor(Color.parseColor("#ececec"));
                holder.replyContentView.setPadding(MyApp.dpToPx(10), 0, MyApp.dpToPx(10), 0);
                holder.replyContentView.setText(R.string.reply_deled);
            } else {
                holder.replyContentView.setBackgroundColor(Color.parseColor("#f6f6f6"));
                holder.replyContentView.setText(TextSpanUtils.addHotEmoji(context, holder.replyContentView, messages.get(position).getRcontent()));
                holder.replyContentView.setTextSize(13);
                holder.replyContentView.setPadding(0, 0, 0, 0);
                holder.replyContentView.setTextColor(Color.parseColor("#666666"));
            }
        }
        // Dispatches on object type: "1" opens food, "4" notice, "6" topic, "8" dynamic and "9"
        // media. Any other type only records the tracked click.
        holder.picView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (messages.get(position).getObject_type().equals("1")) {
                    openFood(position);
                } else if (messages.get(position).getObject_type().equals("4")) {
                    openNotice(position);
                } else if (messages.get(position).getObject_type().equals("6")) {
                    openTopic(position);
                } else if (messages.get(position).getObject_type().equals("8")) {
                    openDynamic(position);
                }else if (messages.get(position).getObject_type().equals("9")) {
                    openMedia(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The snippet dispatches exactly like the thumbnail, so both must be changed together when
        // a type is added.
        holder.objTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (messages.get(position).getObject_type().equals("1")) {
                    openFood(position);
                } else if (messages.get(position).getObject_type().equals("4")) {
                    openNotice(position);
                } else if (messages.get(position).getObject_type().equals("6")) {
                    openTopic(position);
                } else if (messages.get(position).getObject_type().equals("8")) {
                    openDynamic(position);
                }else if (messages.get(position).getObject_type().equals("9")) {
                    openMedia(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The name and the avatar both open the profile of senduid.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openUserProfile(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openUserProfile(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Unlike the other handlers, these read getLayoutPosition at click time rather than the
        // position captured at bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onItemClick(holder.itemView, holder.getLayoutPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so the row's click
                    // listener also fires on release.
                    return false;
                }
            });
        }
    }

    /**
     * The object id is passed straight to JumpUtil along with the context.
     */
    private void openDynamic(int position) {
        JumpUtil.openDynamicDetail(context,messages.get(position).getObject_id());
    }
    private void openMedia(int position) {
        JumpUtil.openMediaDetail(context,messages.get(position).getObject_id());
    }

    /**
     * For a signed-in user, every entry in the cached "zan" map is sent through ZanHelper before
     * the detail opens. The key's text before its first dot is the type and the value is the id,
     * so "1.42" gives type "1". A key with no dot makes substring throw.
     */
    private void openFood(int position) {
        if (MyApp.userInfo.getUid() != null) {
            Map<String, String> map = CacheHelper.getStringMap(context, "zan");
            for (Map.Entry<String, String> m : map.entrySet()) {
                String key = m.getKey();
                String type = key.substring(0, key.indexOf("."));
                String id = MyApp.userInfo.getUid();
                String fid = m.getValue();
                String token = MyApp.userInfo.getAuth_token();
                ZanHelper.sendZan((Activity) context, fid, type, id, token);
            }
        }
        // 查看食谱详情
        Intent intent = new Intent(context, FoodDetailActivity.class);
        // The detail screen receives the "myCenter" flag and the object id as foodId.
        intent.putExtra("flag", "myCenter");
        intent.putExtra("foodId", messages.get(position).getObject_id());
        context.startActivity(intent);
    }

    /**
     * The same cached "zan" entries are sent as in openFood before the topic screen starts.
     */
    private void openTopic(int position) {
        if (MyApp.userInfo.getUid() != null) {
            Map<String, String> map = CacheHelper.getStringMap(context, "zan");
            for (Map.Entry<String, String> m : map.entrySet()) {
                String key = m.getKey();
                String type = key.substring(0, key.indexOf("."));
                String id = MyApp.userInfo.getUid();
                String fid = m.getValue();
                String token = MyApp.userInfo.getAuth_token();
                ZanHelper.sendZan((Activity) context, fid, type, id, token);
            }
        }

        // 查看话题详情
        Intent intent = new Intent(context, TopicDetialsActivity.class);
        // The object id is sent as topicId.
        intent.putExtra("topicId", messages.get(position).getObject_id());
        context.startActivity(intent);
    }

    /**
     * The same "zan" sending happens here, and then the notice comment screen opens with the
     * "Notice_Comment" tag.
     */
    private void openNotice(int position) {
        if (MyApp.userInfo.getUid() != null) {
            Map<String, String> map = CacheHelper.getStringMap(context, "zan");
            for (Map.Entry<String, String> m : map.entrySet()) {
                String key = m.getKey();
                String type = key.substring(0, key.indexOf("."));
                String id = MyApp.userInfo.getUid();
                String fid = m.getValue();
                String token = MyApp.userInfo.getAuth_token();
                ZanHelper.sendZan((Activity) context, fid, type, id, token);
            }
        }
        JumpUtil.openNoticeComment(messages.get(position).getObject_id(), context,"Notice_Comment");
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return null == messages ? 0 : messages.size();
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    private void showCommentPopup(View anchor, final int position) {
        // Stored first so the hint below and any later send both use this row.
        selectedPosition = position;
        LogUtil.logWithTag("=======> showPop", "===" + selectedPosition);
        // On a reuse, toggleSoftInput flips the keyboard's current state: it hides the keyboard if
        // shown and shows it if hidden.
        if (popupWindow != null && inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Only the first call inflates and wires the popup. Later calls just refresh the hint for
        // the new row.
        if (popupWindow == null) {
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            View popupView = LayoutInflater.from(context).inflate(R.layout.saysth_view, null);
            // The result is discarded. The same view is looked up again below as saysth_vvview.
            popupView.findViewById(R.id.saysth_vvview);
            TextView txtCancle;
            txtCancle = (TextView) popupView.findViewById(R.id.saysth_cancle);
            TextView txtSend;
            txtSend = (TextView) popupView.findViewById(R.id.saysth_send);
            commentEditText = (EditText) popupView.findViewById(R.id.saysth_con);
            emotionDashboard = popupView.findViewById(R.id.ll_emotion_dashboard);
            emotionButton = (TextView) popupView.findViewById(R.id.tv_emtion);
            ViewPager mFaceView = (ViewPager) popupView.findViewById(R.id.vp_emotion_dashboard);
            View dot1 = popupView.findViewById(R.id.view_one);
            View dot2 = popupView.findViewById(R.id.view_two);
            View dot3 = popupView.findViewById(R.id.view_three);
            View dot4 = popupView.findViewById(R.id.view_four);
            View dot5 = popupView.findViewById(R.id.view_five);
            View dot6 = popupView.findViewById(R.id.view_six);
            // The six dot views are passed, in order, with the pager and the editor to
            // EmotionUtils.setup.
            ArrayList<View> mDotsLists = new ArrayList<>();
            mDotsLists.add(dot1);
            mDotsLists.add(dot2);
            mDotsLists.add(dot3);
            mDotsLists.add(dot4);
            mDotsLists.add(dot5);
            mDotsLists.add(dot6);
            EmotionUtils.setup((Activity) context, mFaceView, commentEditText, mDotsLists);
            // The hint is the prefix string followed by the selected row's sender name.
            commentEditText.setHint(context.getString(R.string.mycenter_saysth) + messages.get(selectedPosition).getName());
            RelativeLayout saysth_vvview = (RelativeLayout) popupView.findViewById(R.id.saysth_vvview);
            txtCancle.setOnClickListener(this);
            emotionButton.setOnClickListener(this);
            commentEditText.setOnClickListener(this);
            // Empty text is ignored. Otherwise the comment goes to selectedPosition as read at the
            // moment of the tap.
            txtSend.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(commentEditText.getText().toString())) {
                        LogUtil.logWithTag("=======> onClick", "===" + selectedPosition);
                        sendComment(commentEditText.getText().toString(), selectedPosition);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            saysth_vvview.setOnClickListener(this);

            // It covers the whole screen and is focusable, so the editor inside can take keyboard
            // input.
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // ADJUST_RESIZE shrinks the popup's content above the keyboard instead of letting the
            // keyboard cover the editor.
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            commentEditText.requestFocus();
            // Focus is requested first so the toggled keyboard attaches to the editor.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // The ARGB colour has alpha 0xb0, which gives the translucent dark backdrop behind the
            // editor.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            popupWindow.setOutsideTouchable(true);
        } else
            commentEditText.setHint(context.getString(R.string.mycenter_saysth) + messages.get(selectedPosition).getName());
        // A reply tap while the popup is showing closes it and resets the emoji state instead of
        // reopening it.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            emotionButton.setBackgroundResource(R.mipmap.food_face);
            emotionDashboard.setVisibility(View.GONE);
            popupWindow.dismiss();
        }
    }

    // 提交评论
    private void sendComment(final String content, final int position) {
        // The emoji state is reset and the popup dismissed before the request, so the next opening
        // starts from the keyboard view.
        emotionButton.setBackgroundResource(R.mipmap.food_face);
        emotionDashboard.setVisibility(View.GONE);
        popupWindow.dismiss();
        HashMap<String, String> _map = new HashMap<>();
        // 提交评论
        _map.put("type", messages.get(position).getObject_type());
        _map.put("id", messages.get(position).getObject_id());
        _map.put("comment", content);
        _map.put("ruid", messages.get(position).getSenduid());
        _map.put("rid", messages.get(position).getCid());
        LogUtil.logWithTag("=======》sendMsg", position + "=======");
        // pid is "0" for action "1" and for any unknown action. For action "2" it is the row's
        // rid.
        if (messages.get(position).getAction().equals("1")) {
            _map.put("pid", "0");
        } else if (messages.get(position).getAction().equals("2")) {
            _map.put("pid", messages.get(position).getRid());
        } else {
            _map.put("pid", "0");
        }

        _map.put("uid", MyApp.userInfo.getUid());
        // The cast requires sign to hand back a HashMap.
        HashMap<String, String> map = (HashMap<String, String>) ParamSigner.sign(_map);
        // On success the editor is emptied and a short success toast appears. Text typed after a
        // failed post stays in the editor.
        ProgressSubscriber subscriber = new ProgressSubscriber(context) {
            @Override
            public void onNext(Object o) {
                commentEditText.getText().clear();
                Toast.makeText(context,
                        context.getString(R.string.msg_suc), Toast.LENGTH_SHORT).show();
            }
        };
        // onNext touches views, so it depends on ioToMain delivering results on the main thread.
        MyApp.mainApiClient.getApi()
                .postComment(map)
                .compose(RxSchedulers.<ServiceMessage>ioToMain())
                .subscribe(subscriber);
    }

    /**
     * The profile is looked up by senduid, the same id sendComment uses as ruid.
     */
    private void openUserProfile(int position) {
        JumpUtil.openUserProfile(messages.get(position).getSenduid(),context);

    }

    /**
     * Receives clicks only from the popup views that were given this adapter as their listener.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Cancel toggles the keyboard, hides the emoji board, restores the emoji icon and
            // closes the popup.
            case R.id.saysth_cancle:
                if (popupWindow != null && popupWindow.isShowing()) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    emotionDashboard.setVisibility(View.GONE);
                    emotionButton.setBackgroundResource(R.mipmap.food_face);
                    popupWindow.dismiss();
                }
                break;
            // A tap on the backdrop closes the popup and resets the emoji state without toggling
            // the keyboard.
            case R.id.saysth_vvview:
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        emotionDashboard.setVisibility(View.GONE);
                        emotionButton.setBackgroundResource(R.mipmap.food_face);
                        popupWindow.dismiss();
                    }
                }
                break;
            // A tap in the editor switches from the emoji board back to the keyboard.
            case R.id.saysth_con:
                emotionDashboard.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) commentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(commentEditText, 0);
                break;
            // hideSoftInputFromWindow returns true when it actually hid the keyboard. In that case
            // the board is shown with the selected icon. Otherwise the board is hidden and the
            // keyboard is shown again, so repeated taps swap between the two.
            case R.id.tv_emtion:
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        InputMethodManager imms = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        boolean isOpen = imms.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
                        if (isOpen) {
                            emotionButton.setBackgroundResource(R.mipmap.food_face_selected);
                            // The keyboard is also hidden from the activity's decor window, in
                            // case it belongs to that window rather than the editor's.
                            View decorView = ((Activity) context).getWindow().peekDecorView();
                            if (decorView != null) {
                                InputMethodManager imm1 = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm1.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                            }
                            emotionDashboard.setVisibility(View.VISIBLE);
                        } else {
                            emotionButton.setBackgroundResource(R.mipmap.food_face);
                            emotionDashboard.setVisibility(View.GONE);
                            InputMethodManager imm1 = (InputMethodManager) commentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm1.showSoftInput(commentEditText, 0);
                        }
                    }
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Row click and long-click callbacks both receive the row view and its layout position at the
     * moment of the event.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    /**
     * The row's views are looked up once per inflated row, and each bind then reuses them.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {

        CircleImageView avatar,authIcon;
        TextView nameView, titleView, timeView, replyButton, contentView, replyTitleView, replyContentView, objTextView;
        ImageView picView,liveIcon;
        RecyclerView authRecycler;
        RelativeLayout replyLayout;
        public MessageViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in mymessage_list_content, or onBindViewHolder will throw on the
            // null view.
            avatar = (CircleImageView) itemView.findViewById(R.id.mymsg_c_headpic);
            authIcon = itemView.findViewById(R.id.cimg_header_icon);
            nameView = (TextView) itemView.findViewById(R.id.mymsg_c_name);
            titleView = (TextView) itemView.findViewById(R.id.mymsg_c_title);
            timeView = (TextView) itemView.findViewById(R.id.mymsg_c_time);
            replyButton = (TextView) itemView.findViewById(R.id.mymsg_talk);
            picView = (ImageView) itemView.findViewById(R.id.mymsg_c_pic);
            authRecycler = itemView.findViewById(R.id.mycenter_auth_icon);
            contentView = (TextView) itemView.findViewById(R.id.mymsg_c_content);
            replyLayout = (RelativeLayout) itemView.findViewById(R.id.mymsg_c_ping_view);
            replyTitleView = (TextView) itemView.findViewById(R.id.mymsg_c_ping_title);
            replyContentView = (TextView) itemView.findViewById(R.id.mymsg_c_ping_content);
            objTextView = itemView.findViewById(R.id.mymsg_c_txt);
            liveIcon = itemView.findViewById(R.id.mymsg_c_pic_live);
        }
    }

}
