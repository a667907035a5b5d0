/*
 * Builds a switchable input panel that shows either an emoji keyboard or a row of preset phrase
 * tags, both acting on a text field owned by the host. onCreateView inflates the layout and wires
 * both panels. The emoji names from EmotionUtil.emojiMap are split into pages of 27, and each page
 * is a 7-column grid whose extra last cell deletes. Emoji taps edit the EditText returned by
 * PanelListener, and tag taps go to its insertPhrase, so setListener must be called before the
 * user touches the panel. Lifecycle overrides forward each event to the Sensors Data tracking
 * helper after calling super.
 */
package cn.com.brirovan.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.LivePhraseBean;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.EmotionUtil;
import cn.com.brirovan.util.TextSpanUtils;

import com.android.airpanel.EmoDotView;
import com.android.tag.Tag;
import com.android.tag.TagView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the item-click listener for every emoji grid and as the page-change listener for the
 * pager, so both kinds of event come back to this one instance.
 */
public class PanelFragment extends Fragment implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {
    private EmoDotView dotView;
    private View facePanelView, recordPanelView;
    private ViewPager pager;
    private TagView tagView;

    /**
     * Stays null until setListener is called; onItemClick and onTagClicked use it directly.
     */
    private PanelListener listener;

    @Override
    public void onPageSelected(int i) {
        // Keeps the dot indicator in step with the page the pager has settled on.
        dotView.setCurrent(i, 5);
    }

    /**
     * Both visibility checks read views that are assigned in onCreateView, so they can only be
     * called once the view exists.
     */
    public boolean isFacePanelVisible() {
        return facePanelView.getVisibility() == View.VISIBLE;
    }

    public boolean isRecordPanelVisible() {
        return recordPanelView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // Inflating with no parent means the root's XML layout params are not resolved against a
        // container.
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_panel, null);
        initRecordPanel(view);
        initFacePanel(view);

        return view;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        facePanelView = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        if (adapter instanceof EmotionGridAdapter) {
            EmotionGridAdapter emotionAdapter = (EmotionGridAdapter) adapter;
            // The delete cell is the extra position that getCount adds past the emoji names, so it
            // has no entry in items and is handled as a DEL key press instead of through getItem.
            if (position == emotionAdapter.getCount() - 1) {
                listener.getEditText().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                // The cell's emoji name is spliced into the text at the cursor. For example, with
                // text "ab", the cursor at 1 and a 4-character name, the result is a, then the
                // name, then b, with the cursor moved to 5.
                String s = emotionAdapter.getItem(position);
                int index = listener.getEditText().getSelectionStart();
                StringBuilder content = new StringBuilder(listener.getEditText().getText().toString());
                content.insert(index, s);
                // The whole text is replaced by what addHotEmoji builds from the new string, and
                // setText moves the cursor, so the selection is restored on the next line.
                listener.getEditText().setText(TextSpanUtils.addHotEmoji(getContext(), listener.getEditText(), content.toString()));
                listener.getEditText().setSelection(index + s.length());
            }
        }
        // Runs for every click, including clicks from adapters other than the emoji one.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    public void setListener(PanelListener listener) {
        this.listener = listener;
    }

    public void showFacePanel() {
        facePanelView.setVisibility(View.VISIBLE);
        recordPanelView.setVisibility(View.GONE);
    }

    /**
     * An empty list changes nothing, so whichever panel is visible stays visible.
     */
    public void showPhraseTags(List<LivePhraseBean> tagBeans) {
        if (tagBeans.size() > 0) {
            facePanelView.setVisibility(View.GONE);
            recordPanelView.setVisibility(View.VISIBLE);

            // Old tags are cleared first so repeated calls replace the phrase list instead of
            // adding to it.
            tagView.removeAllTags();
            List<Tag> phraseTags = new ArrayList<>();
            for (LivePhraseBean bean : tagBeans) {
                phraseTags.add(new Tag(bean.getContent()));
            }
            tagView.addTags(phraseTags);
            // The click handler is set again on every call and forwards the tapped tag's text and
            // index.
            tagView.setOnTagClickListener((position, viewSelect) ->
                    onTagClicked(position, viewSelect));
        }
    }

    /**
     * Supplies the text field that emoji taps edit and receives phrases chosen from the tag panel.
     */
    public interface PanelListener {
        EditText getEditText();

        void insertPhrase(String phrase, int position);
    }

    /**
     * width and height size the whole grid, padding sets both the outer padding and the cell
     * spacing, and desWidth is the square cell size passed to the adapter.
     */
    private GridView createEmotionGrid(List<String> data, int width, int padding, int desWidth, int
            height) {
        GridView gridView = new GridView(getContext());
        gridView.setBackgroundColor(Color.rgb(233, 233, 233));
        gridView.setSelector(android.R.color.transparent);
        gridView.setNumColumns(7);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        gridView.setAdapter(new EmotionGridAdapter(getContext(), data, desWidth));
        gridView.setOnItemClickListener(this);

        return gridView;
    }

    private void initFacePanel(View view) {
        dotView = view.findViewById(R.id.emo_dot_view);
        dotView.setCurrent(0, 5);
        facePanelView = view.findViewById(R.id.lay_face_panel);
        pager = facePanelView.findViewById(R.id.pager);
        int width = DensityUtil2.getScreenWidth(getActivity());
        int padding = DensityUtil2.dip2px(getContext(), 12.0F);
        // Seven columns leave eight gaps: two edges plus six spacings. With width 1080 and padding
        // 36, (1080 - 288) / 7 gives 113 after integer division.
        int desWidth = (width - padding * 8) / 7;
        // Four rows need five vertical gaps, so the same example gives 36 * 5 + 113 * 4 = 632.
        int height = padding * 5 + desWidth * 4;

        List<GridView> view_list = new ArrayList<>();
        List<String> data = new ArrayList<>();
        for (String name : EmotionUtil.emojiMap.keySet()) {
            data.add(name);
            // Twenty-seven names plus the delete cell fill exactly 7 columns by 4 rows. A fresh
            // list is started because each adapter keeps the list it was given.
            if (data.size() == 27) {
                view_list.add(createEmotionGrid(data, width, padding, desWidth, height));
                data = new ArrayList<>();
            }
        }
        // The remainder becomes a shorter last page. For example, 60 names yield pages of 27, 27
        // and 6.
        if (data.size() > 0) {
            view_list.add(createEmotionGrid(data, width, padding, desWidth, height));
        }
        pageAdapter = new GridPagerAdapter(view_list);
        pager.setAdapter(pageAdapter);

        // The pager is given the same size as each grid page.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        pager.setLayoutParams(layoutParams);
        pager.setOnPageChangeListener(this);
    }

    private void initRecordPanel(View view) {
        recordPanelView = view.findViewById(R.id.lay_record_panel);
        tagView = view.findViewById(R.id.tag_view);
    }

    private void onTagClicked(int position, Tag viewSelect) {
        listener.insertPhrase(viewSelect.text, position);
    }

    /**
     * Holds the adapter over the prebuilt grids that initFacePanel creates.
     */
    GridPagerAdapter pageAdapter;

    /**
     * Serves the already-built grids as pages instead of creating views on demand.
     */
    static class GridPagerAdapter extends PagerAdapter {
        private List<GridView> pages;

        GridPagerAdapter(List<GridView> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(pages.get(position));
            // The grid itself is returned as the page key, which is why isViewFromObject compares
            // by identity.
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(pages.get(position));
        }
    }

    static class EmotionGridAdapter extends BaseAdapter {
        private Context context;
        private List<String> items;
        private int itemSize;

        EmotionGridAdapter(Context context, List<String> items, int desWidth) {
            this.context = context;
            this.items = items;
            this.itemSize = desWidth;
        }

        // the last cell of each page is the delete key
        @Override
        public int getCount() {
            if (items.size() == 27) {
                return items.size() + 1;
            } else {
                return items.size() + 1;
            }
        }

        @Override
        public String getItem(int position) {
            // Only valid for positions below items.size(); the delete cell has no entry here.
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new square cell is built for each position. For example, with itemSize 113 it gets
            // 5 px of horizontal padding and 11 px of vertical padding.
            ImageView imageView = new ImageView(context);
            imageView.setPadding(itemSize / 20, itemSize / 10, itemSize / 20, itemSize / 10);
            imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));

            if (position == getCount() - 1) {
                imageView.setImageResource(R.drawable.compose_emotion_delete);
            } else if (!items.get(position).equals("[ht]")) {
                imageView.setImageResource(EmotionUtil.getImgByName(items.get(position)));
            }

            return imageView;
        }
    }

    /**
     * This and the following lifecycle overrides call super first and then report the same event
     * to the tracking helper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility hints from a pager host are reported to the tracker, as well as hidden
        // changes and resume and pause.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }

}
