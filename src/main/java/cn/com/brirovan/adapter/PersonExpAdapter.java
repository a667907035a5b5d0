/*
 * Shows a creator's history as a vertical timeline, with one text row per string in items. Each
 * row has an icon plus a top and a bottom connector line. bindItem hides the outer ends of the
 * line so the connectors only join neighboring rows.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.R;

import java.util.ArrayList;

//创作人的履历
public class PersonExpAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference; getItemCount treats null as an empty list.
     */
    private ArrayList<String> items;

    public PersonExpAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExpViewHolder expViewHolder = createItemViewHolder(parent, viewType);
        return expViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ExpViewHolder) holder, position);
    }

    //新建履历
    public ExpViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ExpViewHolder viewHolder =
                new ExpViewHolder(View.inflate(this.context, R.layout.person_vip_experience_item, null));
        return viewHolder;
    }

    //加载数据
    public void bindItem(ExpViewHolder holder, int position) {

        //第一条线条不显示
        if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }

        //最后一条，下面的线条不显示
        if (position == items.size() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        holder.textView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    class ExpViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView; //图标
        private View topLine; //头部线条
        private View bottomLine; //下部线条
        private TextView textView; //文字信息

        public ExpViewHolder(View itemView) {
            super(itemView);
            iconView=itemView.findViewById(R.id.person_vip_experience_item_icon);
            topLine=itemView.findViewById(R.id.person_vip_experience_item_icon_top);
            bottomLine=itemView.findViewById(R.id.person_vip_experience_item_icon_bottom);
            textView=itemView.findViewById(R.id.person_vip_experience_item_text);
        }
    }
}
