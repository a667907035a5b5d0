/*
 * Shows up to five thumbnails from a folded timeline entry's fold list, each in the shared
 * three-per-row picture layout. getItemCount caps the count at five, and the cell at position 4
 * gets a more-dots marker and no play icon. A click on any cell passes the whole timeline object
 * and the position to the ItemClickListener.
 */
package cn.com.brirovan.community.adapter;

import callback.ItemClickListener;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.community.bean.CommunityAttentionResponseData;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 描述：折叠列表的图片item，最多显示5张
 */
public class TimelineFoldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held as a Parcelable; only a CommunityAttentionResponseData.TimelineListBean gets cells
     * created and bound.
     */
    private Parcelable timeline;
    private ItemClickListener listener;

    public TimelineFoldAdapter(Context context, Parcelable timeline, ItemClickListener listener) {
        this.context = context;
        this.timeline = timeline;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if(timeline == null){
            return 0;
        }else{
            // Lists longer than five are cut to five, so eight folded items show five cells.
            if(timeline instanceof CommunityAttentionResponseData.TimelineListBean
                    && ((CommunityAttentionResponseData.TimelineListBean) timeline).getFold_list().size() > 5){
                return 5;
            }else{
                return ((CommunityAttentionResponseData.TimelineListBean) timeline).getFold_list().size();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(timeline instanceof CommunityAttentionResponseData.TimelineListBean){
            ((TimelineFoldHolder) holder).bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view;
        // Any other Parcelable type leaves holder null.
        if(timeline instanceof CommunityAttentionResponseData.TimelineListBean){
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_content_pic_layout_line3, parent, false);
            holder = new TimelineFoldHolder(view);
        }
        return holder;
    }

    class TimelineFoldHolder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private ImageView morePointIcon;
        private ConstraintLayout itemLayout;
        private ImageView playIcon;

        public TimelineFoldHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_parent);
            picView = itemView.findViewById(R.id.iv_content_pic);
            playIcon = itemView.findViewById(R.id.iv_media_play);
            morePointIcon = itemView.findViewById(R.id.iv_more_point);
        }

        public void bind(int position) {
            if(playIcon != null){
                // Only a des value of exactly "videoview" shows the play icon; the comparison is
                // case-sensitive and a null des gives false.
                if("videoview".equals(((CommunityAttentionResponseData.TimelineListBean) timeline).getFold_list().get(position).getDes())){
                    playIcon.setVisibility(View.VISIBLE);
                }else{
                    playIcon.setVisibility(View.GONE);
                }
            }

            itemLayout.setOnClickListener(view ->{
                // The listener gets the timeline rather than the single picture, along with the
                // tapped position.
                listener.onItemClick(itemLayout, timeline, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // The marker depends only on position, so a list of exactly five also marks its fifth
            // picture and hides that picture's play icon even for a video.
            if(position == 4 ){
                // 最后一张显示“更多”标记
                MyApp.appHelper.loadUrl(picView, ((CommunityAttentionResponseData.TimelineListBean) timeline).getFold_list().get(position).getPic_url());
                if(playIcon != null) {
                    playIcon.setVisibility(View.GONE);
                }
                morePointIcon.setVisibility(View.VISIBLE);
            }else {
                MyApp.appHelper.loadUrl(picView, ((CommunityAttentionResponseData.TimelineListBean) timeline).getFold_list().get(position).getPic_url());
                morePointIcon.setVisibility(View.GONE);
            }
        }
    }
}
