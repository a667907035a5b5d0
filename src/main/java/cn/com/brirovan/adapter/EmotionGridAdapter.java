/*
 * Supplies square ImageView cells for one page of an emotion picker grid, with one extra cell
 * after the list's entries that shows the delete icon. getView builds a fresh view on each call
 * without reusing convertView, sizing it from the size given at construction. Emotion names are
 * turned into drawables by EmotionUtil.getImgByName.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.brirovan.R;
import cn.com.brirovan.util.EmotionUtil;

import java.util.List;

public class EmotionGridAdapter extends BaseAdapter {
    private Context context;
    private List<String> emotions;

    /**
     * Cell edge length used for both width and height of each cell.
     */
    private int size;

    public EmotionGridAdapter(Context context, List<String> emotions, int size) {
        this.context = context;
        this.emotions = emotions;
        this.size = size;
    }

    @Override
    public int getCount() {
        // A 20-item page gets one extra cell for the delete key. Any other page gets that extra
        // cell too, so every entry in the list is shown before the delete key.
        if (emotions.size() != 20) {
            return emotions.size() + 1;
        } else {
            return emotions.size() + 1;
        }

    }

    @Override
    public String getItem(int position) {
        return emotions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        // Padding is a twentieth of the cell on each side; a size of 100 gives 5 on each edge and
        // leaves 90 for the image.
        imageView.setPadding(size / 20, size / 20, size / 20, size / 20);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));

        // The last position is the extra cell added by getCount, so it never indexes into the
        // emotions list.
        if (position == getCount() - 1) {
            imageView.setImageResource(R.drawable.compose_emotion_delete);
        } else {
            // An entry equal to "[ht]" gets no image and shows as an empty cell.
            if (!emotions.get(position).equals("[ht]")) {
                imageView.setImageResource(EmotionUtil.getImgByName(emotions.get(position)));
            }
        }

        return imageView;
    }
}
