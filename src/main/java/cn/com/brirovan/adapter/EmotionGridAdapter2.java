/*
 * Feeds a grid with one picture cell per emotion name, turning each name into an image resource
 * through EmotionUtil.getImgByName. Every cell is itemSize wide, and only the last cell carries an
 * extra blank spacer beneath its picture.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.util.EmotionUtil;

import java.util.List;

/**
 * 表情适配器
 */
public class EmotionGridAdapter2 extends BaseAdapter {
    private Context context;
    private List<String> emotionNames;
    /**
     * Cell width and image side in pixels; the image padding is also derived from it.
     */
    private int itemSize;

    public EmotionGridAdapter2(Context context, List<String> emotionNames, int itemSize) {
        this.context = context;
        this.emotionNames = emotionNames;
        this.itemSize = itemSize;
    }

    @Override
    public String getItem(int position) {
        return emotionNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return emotionNames.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The passed view is not reused: a new vertical cell is built for every position.
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        AbsListView.LayoutParams mLayoutParams = new AbsListView.LayoutParams(itemSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView image = new ImageView(context);
        // Each side gets one twentieth of itemSize by integer division, so itemSize 100 gives 5
        // per side and any itemSize below 20 gives 0.
        image.setPadding(itemSize / 20, itemSize / 20, itemSize / 20, itemSize / 20);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemSize, itemSize);
        image.setLayoutParams(params);
        image.setImageResource(EmotionUtil.getImgByName(emotionNames.get(position)));
        cell.addView(image);
        // Only the final position gets the spacer, whose height is MyApp.dpToPx(38). This adds
        // room below the grid's last cell.
        if (position == getCount() - 1) {
            View spacer = new View(context);
            spacer.setPadding(itemSize / 20, itemSize / 20, itemSize / 20, itemSize / 20);
            AbsListView.LayoutParams params2 = new AbsListView.LayoutParams(itemSize, MyApp.dpToPx(38));
            spacer.setLayoutParams(params2);
            cell.addView(spacer);
        }
        cell.setLayoutParams(mLayoutParams);
        return cell;
    }

}
