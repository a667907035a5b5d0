/*
 * Fills an ingredient list with one row per FoodviewItem, showing the item name and its value on
 * alternating grey and white backgrounds. Rows whose des is "wikiview" show the name in gold with
 * a wiki icon. Tapping such a row opens a WikiDetailFragment dialog for the item's skuid and
 * reports the click through ShareApi; other rows are plain text and do nothing on tap. Views are
 * reused through a holder stored in each row's tag.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.FoodviewItem;
import cn.com.brirovan.fucation.wiki.WikiDetailFragment;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.SpannableTextUtil;
import cn.com.brirovan.util.TextSpanUtils;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class IngredientAdapter2 extends BaseAdapter{

    Activity activity;

    ArrayList<FoodviewItem> list;

    public IngredientAdapter2(Activity activity, ArrayList<FoodviewItem> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of throwing.
        return list == null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        IngredientViewHolder holder;
        // The first use of a row inflates the layout and caches its three views in a holder kept
        // as the view's tag; recycled rows read that holder back.
        if (convertView == null) {
            holder = new IngredientViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.food_detail_material_list_item, null);
            holder.valueText = convertView.findViewById(R.id.tv_value);
            holder.itemText = convertView.findViewById(R.id.tv_item);
            holder.rowLayout = convertView.findViewById(R.id.rl_ingrendient);
            convertView.setTag(holder);
        } else {
            holder = (IngredientViewHolder) convertView.getTag();
        }

        // Even positions are grey and odd ones white, e.g. position 0 gets #f4f4f4 and position 3
        // gets #ffffff; both branches set a colour because a recycled row keeps its previous one.
        if (position % 2 == 0) {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#f4f4f4"));
        } else {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // An empty des, or any des other than "wikiview", resets the text and colour to the
        // plain ingredient style.
        if (TextUtils.isEmpty(list.get(position).getDes()) || !"wikiview".equals(list.get(position).getDes())) {
            holder.itemText.setText(list.get(position).getItem());
            holder.itemText.setTextColor(Color.parseColor("#333333"));
        } else {
            if ("wikiview".equals(list.get(position).getDes())) {
                // SpannableTextUtil attaches the icon_wiki2 image to the item name.
                holder.itemText.setText(SpannableTextUtil.buildIconText(activity, list.get(position).getItem(), R.mipmap.icon_wiki2));
                holder.itemText.setTextColor(Color.parseColor("#C9A128"));
            }
        }
        // 1.5 秒内只响应一次点击
        RxView.clicks(holder.itemText).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if ("wikiview".equals(list.get(position).getDes())) {
                WikiDetailFragment fragment = WikiDetailFragment.WikiDetailFactory.newInstance(list.get(position).getSkuid(), 1, TextSpanUtils.getLanguageCode());
                // The cast requires the adapter's Activity to be a FragmentActivity, because the
                // dialog is shown through its support fragment manager.
                fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "");
                ShareApi.getInstance().trackWikiClick(list.get(position).getSkuid(), list.get(position).getItem(), "food");
            }
        });

        // The value column is filled the same way for every row, wiki or not.
        holder.valueText.setText(list.get(position).getValue());

        return convertView;
    }

    /**
     * 这是创建配料表里面的类
     */
    private static class IngredientViewHolder {
        TextView valueText;
        TextView itemText;
        RelativeLayout rowLayout;
    }

}
