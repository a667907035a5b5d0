/*
 * Sets up a search box, a saved history of keywords and four result tabs that listen for searches
 * on RxBus. onCreate reads the history from preferences, builds the pager and its title bar and
 * wires the keyboard action; every route into a search ends in search(). search() keeps
 * historyList and historyTagView in step, index for index, saves the list as JSON, hides the
 * history and posts the SearchEvent. The tabs call back through onSearchRequested and onSearch,
 * which switch tabs or fill the box without searching. A keyword from the intent is searched only
 * after the pager has created its tabs.
 */
package cn.com.brirovan.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.ColorFlipPagerTitleView;
import cn.com.brirovan.event.SearchEvent;
import cn.com.brirovan.fragment.SearchAllFragment;
import cn.com.brirovan.fragment.SearchResultFragment;
import cn.com.brirovan.fragment.SearchUserFragment;
import cn.com.brirovan.fragment.SearchWorksFragment;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.PrefUtils;

import com.alibaba.fastjson.JSON;
import com.android.rxbus.RxBus;
import com.android.tag.Tag;
import com.android.tag.TagView;
import com.google.gson.Gson;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Search page (route "search", AppNavigator.openSearch/openSearchWithFrom, InspirationFragment).
 * Extras: "keyword", "type" ("hint": the keyword is only shown as the hint; a tab number: that tab
 * is opened) and "from" (where the search started). A search is posted as a SearchEvent on RxBus,
 * which the result tabs (all, works, content, users) run; the tabs report back through their
 * listener interfaces: a "more" link of the all tab (1 works, 2 content, 3 users) opens that tab,
 * a hot tag (5) puts its text into the search box. The last 10 keywords searched are kept
 * (newest first) and shown as tags until a search runs; a tag searches its keyword again.
 */
public class FindSearchActivity extends BaseActivity implements SearchAllFragment.OnFragmentInteractionListener,
        SearchUserFragment.OnSearchListener, SearchWorksFragment.OnSearchListener, SearchResultFragment.SearchKeyListener {

    /**
     * These indices follow the order in which the fragments and titles are added below;
     * TAB_CONTENT is the SearchResultFragment page.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_WORKS = 1;
    public static final int TAB_CONTENT = 2;
    public static final int TAB_USER = 3;

    private EditText searchEdit;
    private ViewPager viewPager;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private String from;
    private View historyLayout;
    private TagView historyTagView;
    /**
     * Mirrors historyTagView tag for tag: entry i here is tag i there, and search() relies on that
     * to remove a tag by its list index.
     */
    private ArrayList<String> historyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_search_layout);
        setWhiteStatusBar();
        searchEdit = (EditText) findViewById(R.id.myfollow_edit_serach);
        TextView cancelView = (TextView) findViewById(R.id.tv_cancel);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        cancelView.setText(getString(R.string.alivc_common_cancel));
        cancelView.setOnClickListener(v -> finish());
        historyLayout = findViewById(R.id.search_activity_history);
        historyTagView = (TagView) findViewById(R.id.search_activity_history_tagview);
        // The history is saved as a JSON array of strings; an empty stored value leaves the list
        // empty.
        String historyData = PrefUtils.getPref("search_history", this);
        if (!TextUtils.isEmpty(historyData)) {
            historyList = new ArrayList<>(JSON.parseArray(historyData, String.class));
        }
        for (String text : historyList) {
            historyTagView.addTag(historyTag(text));
        }
        // The history section shows only when there is something in it.
        historyLayout.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
        // A history tag fills the box, puts the cursor at the end and searches with the history
        // flag set.
        historyTagView.setOnTagClickListener((position, tag) -> {
            searchEdit.setText(tag.text);
            searchEdit.setSelection(tag.text.length());
            search(tag.text, true);
        });
        findViewById(R.id.search_activity_history_del).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.search_del)
                .setNegativeButton(R.string.live_font_no, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.live_font_yes, (dialog, which) -> {
                    // List, tags and saved value are cleared together so they stay in step.
                    historyList.clear();
                    historyTagView.removeAllTags();
                    PrefUtils.putPref("search_history", "", this);
                    historyLayout.setVisibility(View.GONE);
                }).create()
                .show());

        String keyword = getIntent().getStringExtra("keyword");
        String type = getIntent().getStringExtra("type");
        from = getIntent().getStringExtra("from");

        // Order must match TAB_ALL to TAB_USER and the titles list; the pager and the indicator
        // both use the position as the index.
        fragments.add(SearchAllFragment.newInstance("", ""));
        fragments.add(new SearchWorksFragment());
        fragments.add(new SearchResultFragment());
        fragments.add(new SearchUserFragment());
        titles.add(getString(R.string.search_tab1));
        titles.add(getString(R.string.search_tab2));
        titles.add(getString(R.string.search_tab4));
        titles.add(getString(R.string.search_tab3));
        // All tabs stay alive so each one holds its RxBus subscription when a search is posted.
        viewPager.setOffscreenPageLimit(fragments.size());
        // getItem returns the instances built above, so the callbacks and subscriptions live in
        // these same objects.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the bar.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(14f);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_9B9B9B));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_AD8748));
                // Clicking a title selects the page with the same index.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20 dp line under the selected title, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_AD8748));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Handles the keyboard's search action and a hardware Enter on key down; the event is
            // null for keyboard actions, hence the check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                String text = searchEdit.getText().toString().trim();
                // An empty box searches the hint, as set from a hot word.
                if (TextUtils.isEmpty(text) && searchEdit.getHint() != null) {
                    text = searchEdit.getHint().toString();
                }
                search(text, false);
                return true;
            }
            return false;
        });

        // Only an all-digit type opens a tab, and only 0 to 3: "2" opens the content tab, while
        // "7" and "hint" leave the first tab.
        if (!TextUtils.isEmpty(type) && TextUtils.isDigitsOnly(type)) {
            int tab = Integer.parseInt(type);
            if (tab >= 0 && tab < fragments.size()) {
                viewPager.setCurrentItem(tab);
            }
        }
        // With "hint" the keyword is not searched; pressing search with the box empty then
        // searches the hint.
        if ("hint".equals(type)) {
            searchEdit.setHint(keyword);
        } else if (!TextUtils.isEmpty(keyword)) {
            searchEdit.setText(keyword);
            searchEdit.setSelection(keyword.length());
            // Posted so the tabs have been created by the pager and subscribed before the event.
            viewPager.post(() -> search(keyword, false));
        }
    }

    /**
     * Posts the search to the result tabs and puts the keyword first in the history; an empty
     * keyword is not searched.
     */
    private void search(String keyword, boolean fromHistory) {
        // When the box and the hint are both empty, nothing happens.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        hideKeyboard();
        // Where the search came from, read by the tabs' tracking: a typed search is neither from
        // history nor a hot word.
        CacheHelper.putBoolean(this, "searchHIstory", fromHistory);
        CacheHelper.putBoolean(this, "searchHot", false);
        // Worked example: history [a, b, c] and keyword "b" removes index 1, then inserts at the
        // front, giving [b, a, c]; a new keyword on a full list of 10 drops index 9, the oldest,
        // so the list stays at 10.
        int index = historyList.indexOf(keyword);
        if (index >= 0) {
            historyList.remove(index);
            historyTagView.removeTag(index);
        } else if (historyList.size() == 10) {
            historyList.remove(9);
            historyTagView.removeTag(9);
        }
        historyList.add(0, keyword);
        historyTagView.addTag(0, historyTag(keyword));
        // The whole list is saved again after every search.
        PrefUtils.putPref("search_history", new Gson().toJson(historyList), this);
        // Nothing in this class shows the history again once a search has run on this screen.
        historyLayout.setVisibility(View.GONE);
        // A missing "from" extra is sent as an empty string.
        RxBus.getInstance().post(new SearchEvent(true, keyword, TextUtils.isEmpty(from) ? "" : from));
    }

    private static Tag historyTag(String text) {
        Tag tag = new Tag(text);
        tag.isDeletable = false;
        tag.layoutBorderSize = 1f;
        tag.layoutColorPress = Color.parseColor("#ece4d5");
        tag.selected = false;
        tag.tagTextColor = Color.parseColor("#525252");
        tag.layoutColor = Color.parseColor("#ffffff");
        tag.layoutBorderColor = Color.parseColor("#cccccc");
        tag.tagTextSize = 14f;
        tag.radius = 4f;
        return tag;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
    }

    /**
     * From the all tab: 1 works, 2 content, 3 users open that tab; 5 is a hot tag, already posted.
     */
    @Override
    public void onSearchRequested(String keyword, int searchType) {
        // The all tab's requests go through the same handling as the other tabs'.
        onSearch(keyword, searchType);
    }

    @Override
    public void onSearch(String key, int type) {
        // A hot tag sets the two tracking flags the other way round from search(); the box is only
        // filled, search() is not called and the keyword is not added to the history.
        if (type == 5) {
            CacheHelper.putBoolean(this, "searchHIstory", false);
            CacheHelper.putBoolean(this, "searchHot", true);
            if (!TextUtils.isEmpty(key)) {
                searchEdit.setText(key);
                searchEdit.setSelection(key.length());
            }
        } else if (type >= TAB_WORKS && type <= TAB_USER) {
            viewPager.setCurrentItem(type);
        }
    }
}
