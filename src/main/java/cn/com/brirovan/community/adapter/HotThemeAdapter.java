/*
 * Fills a horizontal-style list of hot topics, one row per topic, with a cover image, a
 * "#"-prefixed title, a join count formatted with a unit, and a line naming a featured author and
 * work. Rows come from a shared item layout. The last row is stretched to the parent's width while
 * the others wrap their content. A tap on a row hands the topic to the ItemClickListener.
 */
package cn.com.brirovan.community.adapter;

import callback.ItemClickListener;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.community.bean.CommunitySquareResponseData;
import cn.com.brirovan.util.TextSpanUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class HotThemeAdapter extends RecyclerView.Adapter<HotThemeAdapter.HotThemeViewHolder> {

    private Context context;
    private List<CommunitySquareResponseData.HotSubjectBean.ListBean> topics;
    private ItemClickListener listener;

    public HotThemeAdapter(Context context, List<CommunitySquareResponseData.HotSubjectBean.ListBean> topics, ItemClickListener listener) {
        this.context = context;
        this.topics = topics;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return topics == null ? 0 : topics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HotThemeViewHolder holder, int position) {
        // 加载封面图
        MyApp.appHelper.loadUrl(holder.picView, topics.get(position).getCover_pic_url());
        // 设置标题
        holder.nameView.setText("#" + topics.get(position).getTitle());
        // 参与人数
        holder.joinCountView.setText(TextSpanUtils.formatCountWithUnit(topics.get(position).getJoin_num(), context.getString(R.string.string_community_has_joined_count)));
        // The line is built as "nickname：work name". With no nickname it is just the work name,
        // with no work name it is "nickname：", and with neither it is an empty string.
        StringBuilder workInfo = new StringBuilder();
        // 添加作者昵称和作品名称
        if (!TextUtils.isEmpty(topics.get(position).getFood().getNick_name())) {
            workInfo.append(topics.get(position).getFood().getNick_name());
            workInfo.append("：");
        }
        if (!TextUtils.isEmpty(topics.get(position).getFood().getFood_name())) {
            workInfo.append(topics.get(position).getFood().getFood_name());
        }
        // 最后一项宽度充满父布局，其余自适应
        ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
        // With 4 topics, position 3 gets MATCH_PARENT and positions 0 to 2 get WRAP_CONTENT. The
        // width is set on both branches because a holder that once showed the last row can be
        // recycled into another position.
        if (position == topics.size() - 1) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The params object is set back so that the changed width takes effect on the next layout
        // pass.
        holder.itemLayout.setLayoutParams(layoutParams);
        holder.worksNameView.setText(workInfo.toString());
        // 点击事件
        holder.itemLayout.setOnClickListener(v -> {
            // The topic is looked up in the list at tap time using the position captured at bind
            // time.
            listener.onItemClick(holder.itemLayout, topics.get(position));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public HotThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_hot_theme_layout, parent, false);
        return new HotThemeViewHolder(itemView);
    }

    static class HotThemeViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private ImageView picView;
        private TextView nameView;
        private TextView joinCountView;
        private TextView worksNameView;

        public HotThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_hot_theme_item);
            picView = itemView.findViewById(R.id.iv_hot_theme_pic);
            nameView = itemView.findViewById(R.id.tv_hot_theme_name);
            joinCountView = itemView.findViewById(R.id.tv_hot_theme_join_count);
            worksNameView = itemView.findViewById(R.id.tv_hot_theme_works_name);
        }
    }
}
