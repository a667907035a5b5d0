/*
 * Binds a list of goods entries to rows inflated from one item layout. Each row shows the entry's
 * title, a localized label followed by its count, and an image loaded through the app-wide helper.
 * The list is the caller's own object, not a copy, so the rows only reflect changes after the
 * adapter is notified.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.model.GoodsListData;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {
    /**
     * The list may be null; getItemCount then reports zero rows, so onBindViewHolder never reads
     * it.
     */
    private final List<GoodsListData> goodsList;
    private Context context;

    public GoodsListAdapter(Context context, List<GoodsListData> myGoodsList) {
        this.context = context;
        this.goodsList = myGoodsList;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_info, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder,  int position) {
        GoodsListData goodsInfo = goodsList.get(position);
        holder.titleView.setText(goodsInfo.getGoods_title());
        // The label and the number are joined with no separator, so a count of 3 shows as the
        // label text directly followed by "3".
        holder.numView.setText(context.getString(R.string.tv_gift_num_new) + goodsInfo.getNum());
        MyApp.appHelper.loadUrl(holder.imageView, goodsInfo.getGoods_img());

    }

    @Override
    public int getItemCount() {
        // With a null or empty list there are no rows and nothing is bound.
        return goodsList == null ? 0 : goodsList.size();
    }

    /**
     * Looks up the three child views once when the row is created, so each bind only sets values.
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView numView;
        private final ImageView imageView;

        public GoodsViewHolder( View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.pro_title);
            numView = itemView.findViewById(R.id.tv_num);
            imageView = itemView.findViewById(R.id.img);
        }
    }
}
