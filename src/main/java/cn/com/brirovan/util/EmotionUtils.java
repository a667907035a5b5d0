/*
 * Builds the emoji panel. initEmotion splits the markers of EmotionUtil.emojiMap into pages of up
 * to 20 and makes a 7-column GridView for each page through createGrid. It then hands those pages
 * to a ViewPager. Clicking a grid cell edits the shared EditText, and page changes drive
 * selectDot, which marks at most one indicator view as selected. The listeners capture the page
 * list, the EditText and the dot list, so these live as long as the pager does.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import cn.com.brirovan.adapter.EmotionGridAdapter;

/**
 * 评论输入框下的表情面板: 每页 20 个表情加一个删除键, 点表情把记号插进输入框,
 * 翻页时更新下面的圆点.
 */
public class EmotionUtils {

    private static final int PAGE_SIZE = 20;
    private static final int COLUMNS = 7;

    private EmotionUtils() {
    }

    public static void initEmotion(Context context, ViewPager pager, final EditText editText, final ArrayList<View> dots) {
        int screenWidth = DensityUtil2.getScreenWidth(context);
        int padding = DensityUtil2.dip2px(context, 12);
        // This is the cell width left after the 8 gaps of a 7-column row: two edges plus six
        // between cells. For example, a 1080 px screen with a 36 px padding gives (1080 - 288) / 7
        // = 113 px, with the remainder dropped by integer division.
        int itemSize = (screenWidth - padding * (COLUMNS + 1)) / COLUMNS;

        final List<View> pages = new ArrayList<>();
        List<String> page = new ArrayList<>();
        for (String name : EmotionUtil.emojiMap.keySet()) {
            page.add(name);
            // A page is closed as soon as it holds 20 markers. 45 markers would give pages of 20,
            // 20 and 5, and the last of these is added after the loop.
            if (page.size() == PAGE_SIZE) {
                pages.add(createGrid(context, page, itemSize, padding, editText));
                page = new ArrayList<>();
            }
        }
        // This keeps a partial last page, but adds no page at all when the map is empty.
        if (!page.isEmpty()) {
            pages.add(createGrid(context, page, itemSize, padding, editText));
        }

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page objects are the views themselves, so identity is enough to match them.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The first page is shown at the start, so the first dot is marked before any page-change
        // event arrives.
        selectDot(dots, 0);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(dots, position);
            }
        });
    }

    public static void setup(Context context, ViewPager pager, EditText editText, ArrayList<View> dots) {
        initEmotion(context, pager, editText, dots);
    }

    private static GridView createGrid(Context context, final List<String> names, int itemSize, int padding, final EditText editText) {
        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setPadding(padding, padding, padding, padding);
        grid.setHorizontalSpacing(padding);
        grid.setVerticalSpacing(padding);
        final EmotionGridAdapter adapter = new EmotionGridAdapter(context, names, itemSize);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid's last cell acts as the delete key. It sends only a key-down event,
                // which the EditText handles as one backspace.
                if (position == adapter.getCount() - 1) {
                    // 删除键: 和软键盘的退格一样
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
                Editable editable = editText.getText();
                // getSelectionStart gives -1 when there is no cursor, so the marker then goes to
                // the front. Any selected text is kept, not replaced.
                int start = Math.max(editText.getSelectionStart(), 0);
                editable.insert(start, names.get(position));
            }
        });
        return grid;
    }

    private static void selectDot(List<View> dots, int position) {
        if (dots == null) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            // A position past the end of the list leaves every dot unselected.
            dots.get(i).setSelected(i == position);
        }
    }
}
