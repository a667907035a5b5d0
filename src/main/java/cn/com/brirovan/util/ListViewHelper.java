/*
 * Makes a ListView as tall as all of its rows, so it shows every row at once instead of scrolling
 * inside its own fixed height. Each row is built from the adapter and measured at the list's
 * width, and the sum of the row heights and dividers becomes the list's layout height.
 * fixListViewHeight is the same call under another name.
 */
package cn.com.brirovan.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 让嵌在 ScrollView 里的 ListView 按全部条目撑开高度
 */
public class ListViewHelper {

    private ListViewHelper() {
    }

    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // listView.getWidth() is 0 until the list has been laid out, so call this after layout for
        // rows to be measured at their real width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // There is one divider between each pair of rows, for example 3 rows of 40px with 2px
        // dividers give 120 + 2*2 = 124; Math.max keeps an empty adapter at 0 instead of
        // subtracting a divider.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    public static void fixListViewHeight(ListView listView) {
        setListViewHeight(listView);
    }
}
