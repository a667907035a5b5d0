/*
 * Shows message reminders in a RecyclerView. Each row has the sender's avatar, an optional pendant
 * and auth icon, name, title and a formatted time, plus a right-hand preview chosen from the
 * referenced object's state. Tapping the name or avatar opens the sender's page. Tapping the
 * preview opens a detail screen chosen by object_type. Each click handler navigates first and then
 * reports the click to the analytics helper.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.FoodDetailActivity;
import cn.com.brirovan.activity.TopicDetialsActivity;
import cn.com.brirovan.bean.MyMessageBean;
import cn.com.brirovan.customview.NiceImageView;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.TimeFormatUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class MyMessageAdapter3 extends RecyclerView.Adapter<MyMessageAdapter3.MessageViewHolder> {

    private Context context;
    private ArrayList<MyMessageBean> messages;

    public MyMessageAdapter3(Activity context, ArrayList<MyMessageBean> messageBeans) {
        this.context = context;
        this.messages = messageBeans;
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView avatar; //头像
        ImageView pendant; // 头像挂件
        ImageView authIcon; //前面小图标
        TextView name; //姓名
        TextView title; //标题
        TextView time; //时间
        NiceImageView pic; //右侧图标
        TextView text; //消息文本
        ImageView livePic; //显示直播标识

        public MessageViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.cimg_header);
            pendant = view.findViewById(R.id.iv_pendant);
            authIcon = view.findViewById(R.id.cimg_header_icon);
            name = view.findViewById(R.id.mymsg_c_name);
            title = view.findViewById(R.id.mymsg_c_title);
            time = view.findViewById(R.id.mymsg_c_time);
            pic = view.findViewById(R.id.mymsg_c_pic);
            text = view.findViewById(R.id.mymsg_c_txt);
            livePic = view.findViewById(R.id.mymsg_c_pic_live);
        }
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View.inflate with a null root builds the row without layout params from the
        // RecyclerView.
        return new MessageViewHolder(View.inflate(context, R.layout.mymessage_remind_item, null));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // addtime is a string of seconds; parsing it and multiplying by 1000 gives milliseconds
        // for formatSmartTime. For example, "1700000000" becomes 1700000000000. addtime must be
        // numeric, or parseLong throws.
        String strTime = TimeFormatUtils.formatSmartTime(Long.parseLong(messages.get(position).getAddtime()) * 1000);
        MyApp.appHelper.loadUrlAvatar(holder.avatar, messages.get(position).getHeadpic());

        // 显示头像挂件
        if (TextUtils.isEmpty(messages.get(position).getAvatar_pendant())) {
            holder.pendant.setVisibility(View.GONE);
        }else {
            holder.pendant.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrlAvatar(holder.pendant, messages.get(position).getAvatar_pendant());
        }

        // The icon's visibility is set in both branches, so a recycled row never keeps the
        // previous sender's icon.
        if (!TextUtils.isEmpty(messages.get(position).getAuth_icon())) {
            holder.authIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.authIcon, messages.get(position).getAuth_icon());
        }
        else {
            holder.authIcon.setVisibility(View.GONE);
        }
        holder.name.setText(messages.get(position).getName());
        holder.title.setText(messages.get(position).getTitle());
        holder.time.setText(strTime);
        holder.livePic.setVisibility(View.GONE);
        // obj_status "-1" is checked first, so a deleted object shows a placeholder even when it
        // still has a picture or text. object_type "8" picks a separate placeholder image, and the
        // preview is disabled.
        if (messages.get(position).getObj_status().equals("-1")) {
            //被删除的情况
            holder.text.setVisibility(View.GONE);
            holder.pic.setEnabled(false);
            if (messages.get(position).getObject_type().equals("8")) {
                MyApp.appHelper.loadResource(holder.pic, R.mipmap.massage_dynamic_deletedch);
            } else {
                MyApp.appHelper.loadResource(holder.pic, R.mipmap.massge_deletedch);
            }
        } else if (!TextUtils.isEmpty(messages.get(position).getObj_pic_url())) {
            //有图
            holder.text.setVisibility(View.GONE);
            // The live badge is hidden before the branches and only shown inside this branch, so
            // the other branches leave livePic hidden.
            MyApp.appHelper.loadUrl(holder.pic, (messages.get(position).getObj_pic_url()));
            // The preview is re-enabled here and in the text branch because a recycled row may
            // have been disabled by the deleted or unknown branch.
            holder.pic.setEnabled(true);
            //如果有图片，并且是菜品且islive==1,说明是直播视频
            if (messages.get(position).getObject_type().equals("1") && messages.get(position).getIslive().equals("1")) {
                holder.livePic.setVisibility(View.VISIBLE);
            }else {
                holder.livePic.setVisibility(View.GONE);
            }

        } else if (!TextUtils.isEmpty(messages.get(position).getObj_text())) {
            //有字
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(messages.get(position).getObj_text());

            // With text but no picture, the preview shows a drawable shape and stays clickable
            // while the text view carries the message.
            holder.pic.setEnabled(true);
            MyApp.appHelper.loadResource(holder.pic, R.drawable.circle_2_333333);
        } else {
            //未知
            holder.text.setVisibility(View.GONE);
            // Neither a picture nor text: the row is treated like a deleted object, with the
            // general placeholder and a disabled preview.
            holder.pic.setEnabled(false);
            MyApp.appHelper.loadResource(holder.pic, R.mipmap.massge_deletedch);
        }
        /**
         *obj_type 1=菜品，4=公告，6=专题，8=圈子，9=直播
         */
        holder.pic.setOnClickListener(view -> dispatchItemClick(position, view));

        // Listeners are set again on each bind with this bind's position, replacing those of a
        // recycled row. The name and the avatar both lead to openUserProfile.
        holder.name.setOnClickListener(v -> onNameClick(position, v));

        // 头像点击
        holder.avatar.setOnClickListener(v -> onHeaderClick(position, v));
    }

    /**
     * Opens the sender's page and then reports the click, the same order as onNameClick.
     */
    @SensorsDataInstrumented
    private void onHeaderClick(int position, View v) {
        openUserProfile(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNameClick(int position, View v) {
        openUserProfile(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return messages == null ? 0 : messages.size();
    }


    /**
     * object_type 1, 4, 6, 8 and 9 open the food, notice, topic, share and live detail. Any other
     * type opens nothing, but the click is still reported.
     */
    @SensorsDataInstrumented
    private void dispatchItemClick(int position, View view) {
        if (messages.get(position).getObject_type().equals("1")) {
            openFoodDetail(position);
        } else if (messages.get(position).getObject_type().equals("4")) {
            openNoticeDetail(position);
        } else if (messages.get(position).getObject_type().equals("6")) {
            openTopicDetail(position);
        } else if (messages.get(position).getObject_type().equals("8")) {
            openShareDetail(position);
        } else if (messages.get(position).getObject_type().equals("9")) {
            openLiveDetail(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void openLiveDetail(int position) {
        // The live screen is opened with the object id alone, without a source tag.
        AppNavigator.openLiveDetailSimple(messages.get(position).getObject_id(), context);
    }

    private void openTopicDetail(int position) {
        // The topic screen reads the object id from the "topicId" extra.
        Intent intent = new Intent(context, TopicDetialsActivity.class);
        intent.putExtra("topicId", messages.get(position).getObject_id());
        context.startActivity(intent);
    }

    private void openUserProfile(int position) {
        // senduid identifies the message's sender, whose page is opened.
        AppNavigator.openUserPage(messages.get(position).getSenduid(), context);
    }

    private void openFoodDetail(int position) {
        Intent intent = new Intent(context, FoodDetailActivity.class);
        // The food screen gets "myCenter" under "flag" and the object id under "foodId".
        intent.putExtra("flag", "myCenter");
        intent.putExtra("foodId", messages.get(position).getObject_id());
        context.startActivity(intent);
    }

    private void openShareDetail(int position) {
        AppNavigator.openDynamicDetailTop(context,messages.get(position).getObject_id());
    }

    private void openNoticeDetail(int position) {
        // Notices open through the news detail route with "Notice_Remind" as the source tag.
        AppNavigator.openNewsDetail(messages.get(position).getObject_id(), context,"Notice_Remind");
    }
}
