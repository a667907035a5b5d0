/*
 * Shows reminder messages as list rows: the sender avatar and name, an optional auth icon, a
 * horizontal strip of member icons, a title, a time and a preview of the related object. The
 * preview takes one of three forms: a placeholder for a deleted object, a picture with an optional
 * live badge, or plain text. Tapping the picture or the text opens a detail screen chosen by
 * object_type. Tapping the name or avatar opens the sender's profile. The food, topic and notice
 * screens first resend every cached like for a signed-in user. Row tap and long-press go to the
 * optional listener.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.FoodDetailActivity;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.activity.TopicDetialsActivity;
import cn.com.brirovan.bean.MyMessageBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.ZanHelper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MyMessageRemindAdapter extends RecyclerView.Adapter<MyMessageRemindAdapter.RemindViewHolder> {
	public interface RemindItemListener {
		void onItemClick(View view, int position);

		void onItemLongClick(View view, int position);

	}
	/**
	 * Holds the Activity passed to the constructor, which is why the like-sending code can cast it
	 * back to Activity.
	 */
	private Context context;
	private ArrayList<MyMessageBean> messages;
	private RemindItemListener listener;


	public MyMessageRemindAdapter(Activity activity, ArrayList<MyMessageBean> messages, RemindItemListener listener) {

		this.context = activity;
		this.messages = messages;
		this.listener = listener;
	}
	/**
	 * Caches every view a reminder row uses so binding only sets their content.
	 */
	class RemindViewHolder extends RecyclerView.ViewHolder {
		CircleImageView avatar, authIcon;
		TextView name;
		TextView title;
		TextView time;
		ImageView picView;
		RecyclerView memberList;
		TextView contentText;
		ImageView liveBadge;

		public RemindViewHolder(View itemView) {
			super(itemView);
			avatar = (CircleImageView) itemView
					.findViewById(R.id.mymsg_c_headpic);
			authIcon = (CircleImageView) itemView.findViewById(R.id.cimg_header_icon);
			name = (TextView) itemView.findViewById(R.id.mymsg_c_name);
			title = (TextView) itemView.findViewById(R.id.mymsg_c_title);
			time = (TextView) itemView.findViewById(R.id.mymsg_c_time);
			picView = (ImageView) itemView.findViewById(R.id.mymsg_c_pic);
			memberList = (RecyclerView)itemView.findViewById(R.id.mycenter_auth_icon);
			contentText = (TextView) itemView.findViewById(R.id.mymsg_c_txt);
			liveBadge = (ImageView) itemView.findViewById(R.id.mymsg_c_pic_live);
		}


	}

	@Override
	public RemindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return new RemindViewHolder(View.inflate(context,
                R.layout.mymessage_remind_item, null));
	}

	@Override
	public void onBindViewHolder(final RemindViewHolder holder, final int position) {

		// addtime is in seconds and is multiplied by 1000 for milliseconds, so "60" gives 60000; a
		// non-numeric value throws NumberFormatException.
		String time = TimeFormatUtils.formatSmartTime(Long.parseLong(messages.get(position).getAddtime()) * 1000);
		MyApp.appHelper.loadUrlAvatar(holder.avatar, messages.get(position).getHeadpic());

		// The auth icon is set to GONE when the URL is empty, so a recycled row does not keep the
		// previous row's icon.
		if (!TextUtils.isEmpty(messages.get(position).getAuth_icon())) {
			holder.authIcon.setVisibility(View.VISIBLE);
			MyApp.appHelper.loadUrl(holder.authIcon, messages.get(position).getAuth_icon());
		} else {
			holder.authIcon.setVisibility(View.GONE);
		}

		if (MainActivity.userCenterRedDots != null) {
			// The first N rows are tinted, where N is the unread remind count; with N = 2, rows 0
			// and 1 are tinted and the rest are white.
			if (TextSpanUtils.parseIntSafe(MainActivity.userCenterRedDots.getRemind_red()) > 0 && TextSpanUtils.parseIntSafe(MainActivity.userCenterRedDots.getRemind_red()) > position) {
				holder.itemView.setBackgroundColor(Color.parseColor("#fffafa"));
			} else {
				holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}
		}else {
			holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}

		holder.name.setText(messages.get(position).getName());

		// The member strip gets a new horizontal layout manager and a new FicAdapter on every
		// bind. It is hidden when there are no members.
		if (messages.get(position).getMembers() != null && messages.get(position).getMembers().size() != 0) {
			holder.memberList.setVisibility(View.VISIBLE);
			holder.memberList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));
			holder.memberList.setAdapter(new FicAdapter(messages.get(position).getMembers(), context, false));
		} else {
			holder.memberList.setVisibility(View.GONE);
		}

		holder.title.setText(messages.get(position).getTitle());
		holder.time.setText(time);
		// An obj_status of "-1" shows a placeholder image, and object_type "8" selects a different
		// placeholder from every other type.
		if (messages.get(position).getObj_status().equals("-1")){
			holder.contentText.setVisibility(View.GONE);
			// A disabled view does not call its click listener, so the preview of a deleted object
			// opens nothing.
			holder.contentText.setEnabled(false);
			holder.picView.setEnabled(false);
			if (messages.get(position).getObject_type().equals("8")){
				MyApp.appHelper.loadResource(holder.picView,R.mipmap.massage_dynamic_deletedch);
			}else {
				MyApp.appHelper.loadResource(holder.picView,R.mipmap.massge_deletedch);
			}
		}else if (!TextUtils.isEmpty(messages.get(position).getObj_pic_url()) || TextUtils.isEmpty(messages.get(position).getObj_text())){
			holder.contentText.setVisibility(View.GONE);
			MyApp.appHelper.loadUrl(holder.picView,
					messages.get(position).getObj_pic_url());
			holder.picView.setEnabled(true);
			if (messages.get(position).getObject_type().equals("1")){
				// The live badge appears only when object_type is "1" and islive is "1".
				if (messages.get(position).getIslive().equals("1")){
					holder.liveBadge.setVisibility(View.VISIBLE);
				} else {
					holder.liveBadge.setVisibility(View.GONE);
				}
			} else {
				holder.liveBadge.setVisibility(View.GONE);
			}

		}else {
			// Text form: the image is cleared and the badge hidden, so a recycled row shows only
			// the text.
			holder.liveBadge.setVisibility(View.GONE);
			holder.picView.setImageDrawable(null);
			holder.contentText.setVisibility(View.VISIBLE);
			holder.contentText.setText(messages.get(position).getObj_text());
			holder.contentText.setEnabled(true);
		}
		//点击图片进入对应详情页
		holder.picView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				// Types "1", "4", "6", "8" and "9" each open their own screen. Any other type
				// opens nothing, but the tap is still tracked.
				if (messages.get(position).getObject_type().equals("1")) {
					openFoodDetail(position);
				} else if (messages.get(position).getObject_type().equals("4")) {
					openNoticeDetail(position);
				}else if (messages.get(position).getObject_type().equals("6")){
					openTopicDetail(position);
				}else if (messages.get(position).getObject_type().equals("8")){
					openDynamicDetail(position);
				}else if (messages.get(position).getObject_type().equals("9")){
					openVideoDetail(position);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		//TextView中的内容
		holder.contentText.setOnClickListener(new View.OnClickListener() {
			// Uses the same object_type dispatch as the picture, so either part of the preview
			// opens the same screen.
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				if (messages.get(position).getObject_type().equals("1")) {
					openFoodDetail(position);
				} else if (messages.get(position).getObject_type().equals("4")) {
					openNoticeDetail(position);
				}else if (messages.get(position).getObject_type().equals("6")){
					openTopicDetail(position);
				}else if (messages.get(position).getObject_type().equals("8")){
					openDynamicDetail(position);
				}else if (messages.get(position).getObject_type().equals("9")){
					openVideoDetail(position);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		// The name and the avatar both open the sender's profile, using senduid.
		holder.name.setOnClickListener(new View.OnClickListener() {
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
		// Row taps are wired only when a listener was given. They pass the position read at tap
		// time from getLayoutPosition, while the other listeners use the position captured at bind
		// time.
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
					// Returning true consumes the long click.
					return true;
				}
			});
		}
	}

	private void openUserProfile(int position) {
		JumpUtil.openUserCenter(messages.get(position).getSenduid(), context);
	}

	private void openDynamicDetail(final int position) {
		JumpUtil.openDynamicDetail(context, messages.get(position).getObject_id());
	}

	/**
	 * Type "9" entries open through the trial view with their object id.
	 */
	private void openVideoDetail(final int position) {
		JumpUtil.openTrialView(context, messages.get(position).getObject_id());
	}

	/**
	 * For a signed-in user, that is one whose uid is not null, every entry in the cached "zan" map
	 * is sent before the food detail screen opens.
	 */
	private void openFoodDetail(final int position) {
		// 提交Mymessage中的已赞
		if (MyApp.userInfo.getUid() != null) {
			Map<String, String> map = CacheHelper.getStringMap(context, "zan");
			Set<Map.Entry<String, String>> entrySet = map.entrySet();
			Iterator<Map.Entry<String, String>> it = entrySet.iterator();

			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();
				String key = entry.getKey();
				// The id sent is the key up to its first '.', so "123.x" sends "123". Every key
				// must contain a '.', because indexOf returns -1 otherwise and substring then
				// throws.
				key = key.substring(0, key.indexOf("."));
				ZanHelper.sendZan((Activity) context, entry.getValue(), key,
						MyApp.userInfo.getUid(),MyApp.userInfo.getAuth_token());
			}
		}
		Intent intent = new Intent(context, FoodDetailActivity.class);
		// The detail screen receives a "myCenter" flag together with the food id.
		intent.putExtra("flag", "myCenter");
		intent.putExtra("foodId", messages.get(position).getObject_id());
		context.startActivity(intent);
	}

	/**
	 * Sends the cached likes the same way as openFoodDetail, then opens the topic detail screen
	 * with topicId.
	 */
	private void openTopicDetail(final int position){
		// 提交Mymessage中的已赞
		if (MyApp.userInfo.getUid() != null) {
			Map<String, String> map = CacheHelper.getStringMap(context, "zan");
			Set<Map.Entry<String, String>> entrySet = map.entrySet();
			Iterator<Map.Entry<String, String>> it = entrySet.iterator();

			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();
				String key = entry.getKey();
				key = key.substring(0, key.indexOf("."));
				ZanHelper.sendZan((Activity) context, entry.getValue(), key,
						MyApp.userInfo.getUid(),MyApp.userInfo.getAuth_token());
			}
		}
		Intent intent = new Intent(context, TopicDetialsActivity.class);
		intent.putExtra("topicId", messages.get(position).getObject_id());
		context.startActivity(intent);
	}

	/**
	 * Sends the cached likes the same way, then opens the notice detail with the "Notice_Remind"
	 * source tag.
	 */
	private void openNoticeDetail(final int position) {
		// 提交Mymessage中的已赞
		if (MyApp.userInfo.getUid() != null) {
			Map<String, String> map = CacheHelper.getStringMap(context, "zan");
			Set<Map.Entry<String, String>> entrySet = map.entrySet();
			Iterator<Map.Entry<String, String>> it = entrySet.iterator();

			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();
				String key = entry.getKey();
				key = key.substring(0, key.indexOf("."));
				ZanHelper.sendZan((Activity) context, entry.getValue(), key,
						MyApp.userInfo.getUid(),MyApp.userInfo.getAuth_token());
			}
		}
		JumpUtil.openNoticeDetail(messages.get(position).getObject_id(), context, "Notice_Remind");
	}
	@Override
	public int getItemCount() {

		// A null list counts as zero rows.
		return messages == null ? 0:messages.size();
	}
}
