/*
 * Shows a horizontal row of menu images built from a list of FindDataBase items, and opens each
 * item's target when it is tapped. onCreateViewHolder wires one throttled click stream and one
 * analytics tag per holder. onBindViewHolder only sets the image and the edge spacers for the
 * bound position. The click handler reads the holder's current adapter position when the tap
 * happens, so the list given to the constructor must match what the RecyclerView shows.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.FindDataBase;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.JumpUtil;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class FindTopMenuAdapter extends RecyclerView.Adapter<FindTopMenuAdapter.TopMenuHolder>{
    /**
     * Held by reference, not copied, so changes the caller makes to this list are seen on the next
     * bind or click.
     */
    private ArrayList<FindDataBase> dataList;

    private Context context;
    public FindTopMenuAdapter(ArrayList<FindDataBase> dataList,Context context){
        this.dataList = dataList;
        this.context = context;
    }
    @Override
    public TopMenuHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
      final  TopMenuHolder holder = new TopMenuHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_find_top_menu_item,viewGroup,false));
        // throttleFirst passes the first click and drops any others in the next 1000 ms, so a
        // double tap opens the target only once. This is set up once per holder, and the bound
        // item is looked up when the click fires rather than captured here.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>(){


                    @Override
                    public void call(Void aVoid) {
                        // NO_POSITION is returned while the holder is being removed or a layout is
                        // pending; returning early avoids indexing the list with -1.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // The item's des, its skuid turned into a String by concatenation, and its
                        // link are handed to JumpUtil together with the adapter's context.
                        JumpUtil.jumpTo(dataList.get(holder.getAdapterPosition()).getDes(),
                                dataList.get(holder.getAdapterPosition()).getSkuid()+"",
                                dataList.get(holder.getAdapterPosition()).getLink(),
                                context);
                    }
                });
        // Attaches an element_title property to the item view through AnalyticsTracker. The value
        // is the same for every item, so it is set once per holder.
        HashMap<String, String> clickParam = new HashMap<>();
        clickParam.put("element_title","发现页:导航位");
        AnalyticsTracker.getInstance().setViewProperties(holder.itemView,clickParam);
        return  holder;
    }

    @Override
    public void onBindViewHolder(TopMenuHolder viewHolder, int i) {
        // Position 0 shows only the left spacer, the last position shows the divider and the right
        // spacer, and every other position shows only the divider. With a one-item list, i is 0,
        // so the first branch wins and no right spacer appears. Every branch sets all three views
        // because holders are recycled.
        if(i ==0){
            viewHolder.leftView.setVisibility(View.VISIBLE);
            viewHolder.dividerView.setVisibility(View.GONE);
            viewHolder.rightView.setVisibility(View.GONE);
        }else if(i == dataList.size()-1){
            viewHolder.leftView.setVisibility(View.GONE);
            viewHolder.dividerView.setVisibility(View.VISIBLE);
            viewHolder.rightView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.leftView.setVisibility(View.GONE);
            viewHolder.dividerView.setVisibility(View.VISIBLE);
            viewHolder.rightView.setVisibility(View.GONE);
        }
        MyApp.appHelper.loadUrl(viewHolder.topImage,dataList.get(i).getAd_pic());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return dataList==null ? 0 :dataList.size();
    }

    class TopMenuHolder extends RecyclerView.ViewHolder{
        private ImageView topImage;
        private View leftView;
        private View dividerView;
        private View rightView;
        public TopMenuHolder(View itemView) {
            super(itemView);
            topImage = itemView.findViewById(R.id.find_fragment_top_menu_img);
            leftView = itemView.findViewById(R.id.findfragment_4_u_top_menu_left_view);
            dividerView = itemView.findViewById(R.id.findfragment_4_u_top_menu_div_view);
            rightView = itemView.findViewById(R.id.findfragment_4_u_top_menu_ritht_view);
        }
    }

}
