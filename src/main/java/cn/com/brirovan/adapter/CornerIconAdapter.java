/*
 * Fills an AdapterView with corner-badge images, one per FoodView.CornerIcon in the given list.
 * Each row inflates food_second_item_icon once and keeps an IconViewHolder in the view's tag.
 * Recycled rows then skip the lookup. Every bind loads the entry's img_url into the cached
 * ImageView through MyApp.appHelper.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.FoodView;

import java.util.ArrayList;

/*美食tab,角标适配器*/
public class CornerIconAdapter extends BaseAdapter {
    /*项目数据集合*/
    private ArrayList<FoodView.CornerIcon> icons;
    private Context context;
    public CornerIconAdapter(ArrayList<FoodView.CornerIcon> data , Context context){
        this.icons =data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the AdapterView never calls getView or getItem.
        if(icons ==null || icons.size()==0)
            return 0;

        return icons.size();
    }

    @Override
    public Object getItem(int pos) {
        return icons.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so ids are only stable while the list order is
        // unchanged.
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        IconViewHolder holder;
        // A null convertView means no recycled row is offered, so a new one is inflated and its
        // holder stored as the tag. A non-null one is assumed to carry the IconViewHolder set
        // here.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.food_second_item_icon,parent,false);
            holder = new IconViewHolder();
            holder.tagImage = (ImageView) convertView.findViewById(R.id.food_4_tag);
            convertView.setTag(holder);
        } else {
            holder = (IconViewHolder) convertView.getTag();
        }
        // 加载角标图
        String coverUrl = icons.get(pos).img_url;
        // The load runs on every bind, recycled or not, so a reused row's old badge is replaced.
        MyApp.appHelper.loadUrl(holder.tagImage, coverUrl);
        return convertView;
    }

    static class IconViewHolder {
        /*美食大厨角标*/
        ImageView tagImage;
    }
}
