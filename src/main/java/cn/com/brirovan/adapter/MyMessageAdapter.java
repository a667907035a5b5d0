/*
 * Shows the user's message notifications in a RecyclerView, one row per MyMessageBean. Each bind
 * fills the sender's avatar, pendant, verification icon, name and relative time, the message text,
 * and a preview of the object it refers to as text, a picture or a deleted-object image. Taps on
 * the preview open a screen chosen by object_type, taps on the avatar or name open the sender's
 * profile, and the talk button opens a comment dialog prefilled from the row. Every tap handler
 * also reports the tapped view to Sensors Data.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.FoodDetailActivity;
import cn.com.brirovan.activity.TopicDetialsActivity;
import cn.com.brirovan.bean.MyMessageBean;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CommentDialogHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.TimeFormatUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 我的消息页面的adapter
 */
public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.MessageViewHolder> {

    /**
     * The caller's list object itself; rows read it by position both when binding and when a tap
     * arrives.
     */
    private ArrayList<MyMessageBean> list;

    /**
     * Used to start screens, load strings and inflate rows; shareMessage casts it to Activity, so
     * the talk button needs an Activity here.
     */
    private Context mContext;

    public MyMessageAdapter(Activity context, ArrayList<MyMessageBean> list, OnItemClickListener listener) {
        this.mContext = context;
        this.list = list;
    }

    public MyMessageAdapter(Context mContext, ArrayList<MyMessageBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MessageViewHolder holder, final int position) {
        //时间戳转换成时间
        String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(list.get(position).getAddtime()) * 1000);

        // The talk button shows only when action is "1" or "2", both rcontent_status and
        // content_status are "1", and obj_status is not "-1"; every other row hides the button and
        // its icon. These fields are compared with equals, so each must be non-null.
        if (((list.get(position).getAction().equals("1")) || list.get(position).getAction().equals("2")) && list.get(position)
                .getRcontent_status().equals("1") && list.get(position).getContent_status().equals("1") && !list.get(position)
                .getObj_status().equals("-1")) {
            holder.talkButton.setVisibility(View.VISIBLE);
            holder.talkIcon.setVisibility(View.VISIBLE);
            // The listener is set only in this branch; a recycled holder may keep an older
            // listener, but the other branch hides the button.
            holder.talkButton.setOnClickListener(view -> shareMessage(position, view));
        } else {
            holder.talkButton.setVisibility(View.GONE);
            holder.talkIcon.setVisibility(View.GONE);
        }
        MyApp.appHelper.loadUrlAvatar(holder.avatar, list.get(position).getHeadpic());
        // An empty pendant URL hides the pendant view so a recycled row does not show the previous
        // sender's pendant.
        if (TextUtils.isEmpty(list.get(position).getAvatar_pendant())) {
            holder.pendant.setVisibility(View.GONE);
        } else {
            holder.pendant.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrlAvatar(holder.pendant, list.get(position).getAvatar_pendant());
        }
        if (!TextUtils.isEmpty(list.get(position).getAuth_icon())) {
            holder.authIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.authIcon, list.get(position).getAuth_icon());
        } else {
            holder.authIcon.setVisibility(View.GONE);
        }

        holder.nameText.setText(list.get(position).getName());
        holder.timeText.setText(time);
        // The object preview has three cases: obj_status "-1" shows a placeholder image (a
        // separate one for object_type "8"), a row with text but no picture URL shows the text,
        // and anything else shows the picture.
        if (list.get(position).getObj_status().equals("-1")) {
            holder.objectText.setVisibility(View.GONE);
            // Disabling both views stops their click listeners from firing, so a deleted object
            // cannot be opened.
            holder.objectText.setEnabled(false);
            holder.picture.setEnabled(false);
            if (list.get(position).getObject_type().equals("8")) {
                MyApp.appHelper.loadResource(holder.picture, R.mipmap.massage_dynamic_deletedch);
            } else {
                MyApp.appHelper.loadResource(holder.picture, R.mipmap.massge_deletedch);
            }
        } else if (TextUtils.isEmpty(list.get(position).getObj_pic_url()) && !TextUtils.isEmpty(list.get(position).getObj_text())) {
            holder.objectText.setVisibility(View.VISIBLE);
            holder.objectText.setText(list.get(position).getObj_text());
            holder.objectText.setEnabled(true);
            // Clearing the image keeps a recycled row from showing the last picture next to the
            // text.
            holder.picture.setImageDrawable(null);
            holder.picture.setEnabled(false);
            holder.liveBadge.setVisibility(View.GONE);
        } else {
            // This branch enables the picture and sets liveBadge. The deleted-object branch leaves
            // liveBadge untouched, so a recycled holder can keep a stale badge.
            holder.objectText.setVisibility(View.GONE);
            MyApp.appHelper.loadUrl(holder.picture, list.get(position).getObj_pic_url());
            holder.picture.setEnabled(true);
            // The live badge appears only for object_type "1" with islive "1".
            if (list.get(position).getObject_type().equals("1") && list.get(position).getIslive().equals("1")) {
                holder.liveBadge.setVisibility(View.VISIBLE);
            } else {
                holder.liveBadge.setVisibility(View.GONE);
            }
        }
        // content_status "-1" replaces the message with the reply_deled string in light grey and
        // empties the title; otherwise the content, prefixed with one space, goes through
        // addHotEmoji and the title gets a trailing colon.
        if (list.get(position).getContent_status().equals("-1")) {
            holder.contentText.setTextColor(Color.parseColor("#CCCCCC"));
            holder.contentText.setText(R.string.reply_deled);
            holder.titleText.setText("");
        } else {
            holder.contentText.setText(TextSpanUtils.addHotEmoji(mContext, holder.contentText, (" " + list.get(position).getContent())));
            holder.contentText.setTextColor(Color.parseColor("#333333"));
            holder.titleText.setText(list.get(position).getTitle() + ":");
        }

        // Listeners are set again on every bind and capture this position; the picture and the
        // object text lead to the same screens through onContentClick and onBodyClick.
        holder.picture.setOnClickListener(view -> onContentClick(position, holder.picture));
        holder.objectText.setOnClickListener(view -> onBodyClick(position, holder.objectText));
        holder.nameText.setOnClickListener(view -> onAvatarClick(position, holder.nameText));
        holder.avatar.setOnClickListener(view -> onHeaderClick(position, holder.avatar));
        // When the sender is the row's publisher, the office label is shown and the name is capped
        // at 172 dp instead of 215 dp to leave room for it.
        if (!TextUtils.isEmpty(list.get(position).publisher)
                && list.get(position).publisher.equals(list.get(position).getSenduid())) {
            holder.officeText.setVisibility(View.VISIBLE);
            holder.nameText.setMaxWidth(MyApp.dpToPx(172));
        } else {
            holder.officeText.setVisibility(View.GONE);
            holder.nameText.setMaxWidth(MyApp.dpToPx(215));
        }
    }

    @SensorsDataInstrumented
    private void onHeaderClick(int position, View view) {
        openUserProfile(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAvatarClick(int position, View view) {
        openUserProfile(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBodyClick(int position, View view) {
        // Routes by object_type: "1" food detail, "4" news detail, "6" topic, "8" dynamic, "9"
        // video; any other type opens nothing but is still tracked.
        if (list.get(position).getObject_type().equals("1")) {
            openFoodDetail(position);
        } else if (list.get(position).getObject_type().equals("4")) {
            openNoticeComment(position);
        } else if (list.get(position).getObject_type().equals("6")) {
            openTopicDetail(position);
        } else if (list.get(position).getObject_type().equals("8")) {
            openDynamic(position);
        } else if (list.get(position).getObject_type().equals("9")) {
            openVideoPage(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onContentClick(int position, View view) {
        // Same object_type routing as onBodyClick, written as a switch; an unmatched type only
        // records the click.
        switch (list.get(position).getObject_type()) {
            case "1":
                openFoodDetail(position);
                break;
            case "4":
                openNoticeComment(position);
                break;
            case "6":
                openTopicDetail(position);
                break;
            case "8":
                openDynamic(position);
                break;
            case "9":
                openVideoPage(position);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void openNoticeComment(int position) {
        AppNavigator.openNewsDetail(list.get(position).getObject_id(), mContext, "Notice_Comment");
    }

    private void openDynamic(int position) {
        AppNavigator.openDynamicDetailTop(mContext, list.get(position).getObject_id());
    }

    private void openUserProfile(int position) {
        AppNavigator.openUserPage(list.get(position).getSenduid(), mContext);
    }

    private void openFoodDetail(int position) {
        // FoodDetailActivity receives flag "myCenter" and the row's object_id as foodId.
        Intent intent = new Intent(mContext, FoodDetailActivity.class);
        intent.putExtra("flag", "myCenter");
        intent.putExtra("foodId", list.get(position).getObject_id());
        mContext.startActivity(intent);
    }

    private void openTopicDetail(int position) {
        Intent intent = new Intent(mContext, TopicDetialsActivity.class);
        intent.putExtra("topicId", list.get(position).getObject_id());
        mContext.startActivity(intent);
    }

    private void openVideoPage(int position) {
        AppNavigator.openVideoNews(list.get(position).getObject_id(), mContext, "");
    }

    @SensorsDataInstrumented
    private void shareMessage(int position, View view) {
        // Builds the dialog's arguments from the row: the title is the mycenter_saysth string
        // followed by the sender's name, topId is "0", the reply fields are empty, and contentId
        // is rid only when action is "2", otherwise "0"; e.g. action "1" sends contentId "0".
        String title = mContext.getString(R.string.mycenter_saysth) + list.get(position).getName();
        // The cast to Activity is what gives access to the window whose decor view is passed to
        // the dialog.
        Window window = ((Activity) mContext).getWindow();
        View contentView = window.getDecorView();
        String topId = "0";
        String reply_id = "";
        String replyUid = "";
        String ObjectType = list.get(position).getObject_type();
        String objectId = list.get(position).getObject_id();
        // MyApp.userInfo supplies the current user's uid, so it must be loaded before the talk
        // button is tapped.
        String uid = MyApp.userInfo.getUid();
        String sendUid = list.get(position).getSenduid();
        String commentId = list.get(position).getCid();
        String contentId = list.get(position).getAction().equals("2") ? list.get(position).getRid() : "0";
        CommentDialogHelper.Companion.showCommentDialog(mContext, title, contentView, topId, reply_id, replyUid, ObjectType, objectId, uid, sendUid, commentId, contentId);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View.inflate with a null root means the layout root's XML layout_ attributes are not
        // applied.
        View view = View.inflate(mContext, R.layout.mymessage_list_content, null);
        return new MessageViewHolder(view);
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {

        ShapeableImageView avatar;
        ImageView pendant;
        ImageView authIcon;
        TextView nameText;
        TextView titleText;
        TextView timeText;
        TextView contentText;
        TextView objectText;
        ImageView picture;
        TextView talkButton;
        ImageView liveBadge;
        ImageView talkIcon;
        TextView officeText;

        public MessageViewHolder(View itemView) {
            super(itemView);
            avatar = (ShapeableImageView) itemView.findViewById(R.id.cimg_header);
            pendant = (ImageView) itemView.findViewById(R.id.iv_pendant);
            authIcon = (ImageView) itemView.findViewById(R.id.cimg_header_icon);
            nameText = (TextView) itemView.findViewById(R.id.mymsg_c_name);
            titleText = (TextView) itemView.findViewById(R.id.mymsg_c_title);
            timeText = (TextView) itemView.findViewById(R.id.mymsg_c_time);
            talkButton = (TextView) itemView.findViewById(R.id.mymsg_talk);
            picture = (ImageView) itemView.findViewById(R.id.mymsg_c_pic);
            contentText = (TextView) itemView.findViewById(R.id.mymsg_c_content);
            objectText = (TextView) itemView.findViewById(R.id.mymsg_c_txt);
            liveBadge = (ImageView) itemView.findViewById(R.id.mymsg_c_pic_live);
            talkIcon = (ImageView) itemView.findViewById(R.id.iv_talk);
            officeText = (TextView) itemView.findViewById(R.id.tv_office);
        }
    }

    /**
     * Declares item click and long-click callbacks; the Activity constructor accepts one as a
     * parameter.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
