/*
 * Shows one image per GoodsListData item in a RecyclerView by loading each item's goods_img URL
 * into the row's ImageView.
 */
package cn.com.brirovan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.model.GoodsListData;

import java.util.List;

public class GoodsPicAdapter extends RecyclerView.Adapter<GoodsPicAdapter.GoodsPicViewHolder> {

    private final List<GoodsListData> goodsList;

    public GoodsPicAdapter(List<GoodsListData> dataList) {
        this.goodsList = dataList;
    }

    @Override
    public GoodsPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without
        // attaching the view, which RecyclerView attaches itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_pic, parent, false);
        return new GoodsPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsPicViewHolder holder, int position) {
        GoodsListData item = goodsList.get(position);
        // This runs on every bind, so a recycled row gets the current item's image request.
        MyApp.appHelper.loadUrl(holder.getPicture(), item.getGoods_img());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        if (goodsList == null) {
            return 0;
        }
        return goodsList.size();
    }

    static class GoodsPicViewHolder extends RecyclerView.ViewHolder {
        private final ImageView picture;

        public GoodsPicViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.img);
        }

        public ImageView getPicture() {
            return picture;
        }
    }
}
