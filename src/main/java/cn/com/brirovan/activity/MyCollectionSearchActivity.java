/*
 * Activity that searches the user's collection, with a search field, a panel of recent and hot
 * keyword tags, and a three-tab pager of result fragments that replaces the panel once a search
 * runs. A search started by typing, by tapping a history tag or by tapping a hot tag records its
 * source in CacheHelper flags, posts a SearchEvent on the RxBus, and swaps the tag panel for the
 * tab strip. searchHistory and the tags in historyTagView are kept in the same order, newest
 * first, at ten entries or fewer. Each change to that list is saved as a JSON string array under
 * the "search_coll_history" key, which is read back when the screen opens. onCreate must run
 * initViews before setupViewPager, because initViews reads the starting tab index that
 * setupViewPager applies.
 */
package cn.com.brirovan.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.FragmentListPagerAdapter;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.event.SearchEvent;
import cn.com.brirovan.fragment.SearchViewPagerFragment;
import cn.com.brirovan.fragment.CollectionSearchDynamicFragment;
import cn.com.brirovan.fragment.CollectionSearchContentFragment;
import cn.com.brirovan.fragment.CollectionSearchFoodFragment;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.BaseSubscriber;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.LocalCacheUtil;

import com.alibaba.fastjson.JSON;
import com.android.tag.TagView;
import com.android.tag.OnTagClickListener;
import com.android.tag.Tag;
import com.google.gson.Gson;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import rx.Subscriber;

/**
 * 我的收藏 搜索
 */
public class MyCollectionSearchActivity extends BaseActivity implements CollectionSearchDynamicFragment.OnFragmentInteractionListener, CollectionSearchFoodFragment.OnFragmentInteractionListener, CollectionSearchContentFragment.OnFragmentInteractionListener {

    private EditText searchEdit;
    private TextView cancelText;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private List<String> tabTitles;

    private ArrayList<Fragment> fragmentList;
    /**
     * Recent keywords, newest first. The list is mirrored one-for-one by the tags in
     * historyTagView, so an index into this list is also an index into the tag view; every
     * mutation below changes both together to keep that true.
     */
    private ArrayList<String> searchHistory;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * The three result pages in tab order: food at index 0, content at 1, and the dynamic page,
     * held here as userFragment, at 2.
     */
    private CollectionSearchFoodFragment foodFragment;
    private CollectionSearchContentFragment contentFragment;
    private CollectionSearchDynamicFragment userFragment;

    /**
     * Container for the history and hot panels. It is visible while the field is empty, and
     * hidden, with the tab strip shown instead, whenever a search runs.
     */
    private LinearLayout searchLayout;
    private RelativeLayout historyLayout;
    private RelativeLayout hotLayout;

    private TextView historyTitle;
    private ImageView historyDeleteIcon;
    private TagView historyTagView;

    private TextView hotTitle;
    private ImageView hotDeleteIcon;
    private TagView hotTagView;

    /**
     * Tab to open on, taken from the "index" intent extra in initViews and applied at the end of
     * setupViewPager; it is 0 when the extra is absent.
     */
    private int initialIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_collection_search);

        // initViews must come first because it sets initialIndex, which setupViewPager uses.
        // Listeners created here touch magicIndicator, which is only assigned in setupViewPager,
        // but they run only after a user action.
        initViews();
        setupViewPager();
        bindSearchInput();
    }

    private void initViews() {
        initialIndex = getIntent().getIntExtra("index", 0);
        findViewById(R.id.re_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cancelText = findViewById(R.id.tv_cancel);
        // Tapping this text runs a normal search of the current field text rather than closing the
        // screen; the back arrow above is what finishes the activity.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(false);
            }
        });

        searchEdit = (EditText) findViewById(R.id.edit_text_search);
        viewPager = (ViewPager) findViewById(R.id.viewpager_search);

        searchLayout = (LinearLayout) findViewById(R.id.search_activity_search);
        historyLayout = findViewById(R.id.search_activity_history);
        historyTitle = findViewById(R.id.search_activity_history_title);
        historyDeleteIcon = findViewById(R.id.search_activity_history_del);
        historyTagView = findViewById(R.id.search_activity_history_tagview);
        hotLayout = findViewById(R.id.search_activity_hot);
        hotTitle = findViewById(R.id.search_activity_hot_title);
        hotDeleteIcon = findViewById(R.id.search_activity_hot_del);
        hotTagView = findViewById(R.id.search_activity_hot_tagview);

        // throttleFirst lets only the first tap in each one-second window through, so quick
        // repeated taps open one confirmation dialog instead of several.
        com.jakewharton.rxbinding.view.RxView.clicks(historyDeleteIcon)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AlertDialog alertDialog = new AlertDialog.Builder(MyCollectionSearchActivity.this)
                                .setTitle(R.string.search_del)
                                .setNegativeButton(R.string.live_font_no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(R.string.live_font_yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        // Confirming clears the in-memory list and the tags
                                        // together, keeping their indexes aligned, then overwrites
                                        // the cache with an empty string, which the load path
                                        // below treats as having no history.
                                        if (searchHistory != null)
                                            searchHistory.clear();
                                        historyTagView.removeAllTags();

                                        LocalCacheUtil.saveString("search_coll_history", "", MyCollectionSearchActivity.this);

                                        historyLayout.setVisibility(View.GONE);
                                    }
                                })
                                .create();
                        alertDialog.show();
                    }
                });

        // Starts with an empty list so later paths have something to add to even when the cache
        // holds nothing or the load below never fills it.
        searchHistory = new ArrayList<>();
        // Reads the cached history string and hands it to the subscriber; both the read and the
        // callback are scheduled on the main thread.
        rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(LocalCacheUtil.getString("search_coll_history", MyCollectionSearchActivity.this));
                subscriber.onCompleted();
            }
        })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<String>() {
                    @Override
                    public void call(String json) {
                        if (!TextUtils.isEmpty(json)) {
                            // The cache holds the JSON array that Gson writes in search and
                            // onDestroy, so fastjson parses it back into a list of strings in the
                            // same order.
                            searchHistory = (ArrayList<String>) JSON.parseArray(json, String.class);

                            if (searchHistory != null && searchHistory.size() != 0) {
                                if (searchHistory.size() > 10) {
                                    // Trims from the end down to ten entries. With 13 cached
                                    // keywords, i runs 13, 12, 11 and removes indexes 12, 11 and
                                    // 10, leaving the ten newest.
                                    for (int i = searchHistory.size(); i > 10; i--) {
                                        searchHistory.remove(i - 1);
                                    }
                                }

                                // Builds one tag per keyword in list order, so tag positions match
                                // list indexes from the start.
                                for (String item : searchHistory) {
                                    Tag tag = new Tag(item);
                                    tag.isDeletable = false;
                                    tag.layoutBorderSize = 1;
                                    tag.layoutColorPress = Color.parseColor("#ece4d5");
                                    tag.selected = false;
                                    tag.tagTextColor = Color.parseColor("#525252");
                                    tag.layoutColor = Color.parseColor("#ffffff");
                                    tag.layoutBorderColor = Color.parseColor("#cccccc");
                                    tag.tagTextSize = 14f;
                                    tag.radius = 4;
                                    historyTagView.addTag(tag);
                                }
                            } else {
                                // A parsed list that is null or empty hides the history panel,
                                // just as an empty cache string does in the outer else.
                                historyLayout.setVisibility(View.GONE);
                            }
                        } else {
                            historyLayout.setVisibility(View.GONE);
                        }
                    }
                });

        // Tapping a history tag searches for it again and moves it to the front of both the list
        // and the tag view.
        historyTagView.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(int position, Tag tag) {
                // Any exception inside the handler is caught and discarded, so a failed tap leaves
                // the screen as it was with no message.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(historyTitle.getWindowToken(), 2);

                    // Removing at position and reinserting at 0 reorders the list; for [a, b, c] a
                    // tap on b gives [b, a, c]. The size does not change, so the ten-entry limit
                    // still holds.
                    searchHistory.remove(position);
                    searchHistory.add(0, tag.text);

                    // Marks this search as coming from history rather than a hot tag; typed
                    // searches and hot-tag taps write different values to these two flags.
                    CacheHelper.putBoolean(MyCollectionSearchActivity.this, "searchHIstory", true);
                    CacheHelper.putBoolean(MyCollectionSearchActivity.this, "searchHot", false);

                    // Broadcasts the keyword with the history source label; this path does not
                    // pass through search(), so it posts its own event.
                    com.android.rxbus.RxBus.getInstance().post(new SearchEvent(true, tag.text, "历史"));
                    magicIndicator.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);

                    // Applies the same move to the tag view that was applied to the list above,
                    // keeping tag and list indexes aligned.
                    historyTagView.getTags().remove(position);
                    historyTagView.addTag(0, tag);

                    // Shows the chosen keyword in the field with the cursor placed after its last
                    // character.
                    searchEdit.setText(tag.text);
                    searchEdit.setSelection(tag.text.length());
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Runs a search handed in by the caller through the "keyword" and "type" intent extras;
     * nothing happens unless both are non-empty.
     */
    private void handleIntentKeyword() {
        String searchKeyword = getIntent().getStringExtra("keyword");
        String searchType = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(searchKeyword) && !TextUtils.isEmpty(searchType)) {
            int index = 0;
            // Maps the type to a tab index: "food" gives 1, "user" gives 3, "content" or "news"
            // gives 2, and any other value leaves 0.
            if (searchType.equals("food")) {
                index = 1;
            } else if (searchType.equals("user")) {
                index = 3;
            } else if (searchType.equals("content") || searchType.equals("news")) {
                index = 2;
            }
            viewPager.setCurrentItem(index);
            searchEdit.setText(searchKeyword);
            // The search is posted on the field's message queue with a 100 ms delay instead of
            // running at once, after the tab and text have been set.
            searchEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    search(false);
                }
            }, 100L);
        }
    }

    private void setupViewPager() {
        // With three pages, a limit of 3 keeps every fragment attached when switching tabs, so
        // none is destroyed and recreated.
        viewPager.setOffscreenPageLimit(3);

        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.collect_tab1));
        tabTitles.add(getString(R.string.collect_tab2));
        tabTitles.add(getString(R.string.collect_tab3));

        // Each page is created with the same arguments; what they mean is decided inside the
        // fragment classes.
        foodFragment = CollectionSearchFoodFragment.newInstance(1, "");
        contentFragment = CollectionSearchContentFragment.newInstance(1, "");
        userFragment = CollectionSearchDynamicFragment.newInstance(1, "");

        fragmentList = new ArrayList<>();
        fragmentList.add(foodFragment);
        fragmentList.add(contentFragment);
        fragmentList.add(userFragment);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator_search);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the navigator spread the tab titles across the indicator's width.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                // A line under the selected title, drawn in the same color as the selected title
                // text; MODE_WRAP_CONTENT sizes the line from the title content instead of the
                // whole tab.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(MyCollectionSearchActivity.this, R.color.search_top_tab_yellow));
                indicator.setYOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 0));
                indicator.setXOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, -5f));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(MyCollectionSearchActivity.this, R.color.search_top_tab_gray));
                titleView.setSelectedColor(ContextCompat.getColor(MyCollectionSearchActivity.this, R.color.search_top_tab_yellow));
                titleView.setText(tabTitles.get(position));
                titleView.setTextSize(16);
                // position is final so the click listener can capture it; tapping a title jumps
                // the pager to that page.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(titleView);
                return badgePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // A plain ColorDrawable has no color set, so it draws nothing; its only effect is the 15
        // dp intrinsic width, which adds that much space between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(MyCollectionSearchActivity.this, 15);
            }
        });

        // Forwards pager scroll and selection changes to the indicator so the line and title
        // colors follow the pages.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);


        // Pager pages come from fragmentList, so page order equals the order the fragments were
        // added above.
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(fragmentManager, fragmentList);
        viewPager.setAdapter(pagerAdapter);

        // Also forwards each pager callback to the indicator by hand.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
                magicIndicator.onPageScrollStateChanged(position);
            }

            @Override
            public void onPageSelected(int state) {
                magicIndicator.onPageSelected(state);
            }
        });

        // The first call may animate; the second, with smooth scrolling off, makes the pager land
        // on initialIndex without animation.
        viewPager.setCurrentItem(initialIndex);
        viewPager.setCurrentItem(initialIndex, false);
    }

    /**
     * Builds the observer for debounced text changes; only an emptied field does anything here,
     * while non-empty text waits for an explicit search.
     */
    private rx.Observer<? super TextViewTextChangeEvent> createSearchObserver() {
        return new rx.Observer<TextViewTextChangeEvent>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Stream errors are shown as a short toast with the exception message.
                Toast.makeText(MyCollectionSearchActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(TextViewTextChangeEvent event) {

                // When the field becomes empty, the tab strip is hidden and the history and hot
                // panel comes back, the reverse of what a search does.
                if (event.text().toString().length() <= 0 || TextUtils.isEmpty(event.text())) {
                    magicIndicator.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    private void bindSearchInput() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the keyboard's search action and a hardware Enter key start a search;
                // returning true marks the event as handled so it goes no further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search(false);
                    return true;
                }
                return false;
            }
        });

        // Emits a change event only after 500 ms without further typing, then delivers it on the
        // main thread because the observer changes view visibility.
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(searchEdit).debounce(500, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(createSearchObserver());
    }

    /**
     * isHistory false means the keyboard is hidden first. That path uses the search field's window
     * token, so it works whether or not any view currently has focus.
     */
    private void search(boolean isHistory) {
        // Hides the keyboard before checking the text, so it closes even when the field is empty
        // and nothing is searched.
        if (!isHistory) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏软键盘
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // An empty field ends the call here, with no event, no history change and no save.
        if ((searchEdit.getText().length() > 0) && (!TextUtils.isEmpty(searchEdit.getText()))) {
            // A typed search clears both source flags, unlike history and hot tag taps, which each
            // set one of them.
            CacheHelper.putBoolean(MyCollectionSearchActivity.this, "searchHIstory", false);
            CacheHelper.putBoolean(MyCollectionSearchActivity.this, "searchHot", false);

            // Broadcasts the field text with an empty source label, marking it as a typed search.
            com.android.rxbus.RxBus.getInstance().post(new SearchEvent(true, searchEdit.getText().toString(), ""));

            magicIndicator.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);

            Gson gson = new Gson();

            if (searchHistory == null) {
                searchHistory = new ArrayList<>();
            }

            // Moves the tag using the list index before the list itself changes, relying on tags
            // and list sharing indexes. For [a, b, c] and a search for b, tag 1 and list entry 1
            // both move to the front, giving [b, a, c].
            if (searchHistory.contains(searchEdit.getText().toString())) {
                historyTagView.moveTagToFront(searchHistory.indexOf(searchEdit.getText().toString()));
                searchHistory.remove(searchHistory.indexOf(searchEdit.getText().toString()));
                searchHistory.add(0, searchEdit.getText().toString());
            } else {
                // At ten entries the oldest, at index 9, is dropped from both the list and the
                // tags before the new keyword goes to the front, so the count stays at ten.
                if (searchHistory.size() == 10) {
                    searchHistory.remove(9);
                    historyTagView.removeTag(9);
                }
                searchHistory.add(0, searchEdit.getText().toString());

                Tag tag = new Tag(searchEdit.getText().toString());
                tag.isDeletable = false;
                tag.layoutBorderSize = 1;
                tag.layoutColorPress = Color.parseColor("#ece4d5");
                tag.selected = false;
                tag.tagTextColor = Color.parseColor("#525252");
                tag.layoutColor = Color.parseColor("#ffffff");
                tag.layoutBorderColor = Color.parseColor("#cccccc");
                tag.tagTextSize = 14f;
                tag.radius = 4;
                historyTagView.addTag(0, tag);
            }

            // Writes the field back with its own text and puts the cursor after the last
            // character.
            searchEdit.setText(searchEdit.getText().toString());
            searchEdit.setSelection(searchEdit.getText().toString().length());

            // A search always adds or keeps at least one keyword, so the history panel is shown
            // even if it had been hidden for an empty history.
            historyLayout.setVisibility(View.VISIBLE);

            // Saves the whole reordered list after every search, so the cache matches the list on
            // screen.
            LocalCacheUtil.saveString("search_coll_history", gson.toJson(searchHistory), MyCollectionSearchActivity.this);
        }
    }

    /**
     * Fetches hot keywords for the current uid, or "0" when no user id is set. A non-empty result
     * is handed to every fragment, and each fragment is assumed to be a SearchViewPagerFragment.
     */
    private void loadHotKeywords() {
        // Handles the hot-keyword response: a non-empty list is shown as tags with a click
        // handler, and an empty list or an error hides the hot panel.
        BaseSubscriber<ArrayList<KandV>> kandVSubscriber = new BaseSubscriber<ArrayList<KandV>>(this) {
            @Override
            public void onNext(ArrayList<KandV> list) {
                if (list != null && list.size() > 0) {
                    for (Fragment fragment : fragmentList) {
                        ((SearchViewPagerFragment) fragment).setHotList(list);
                    }

                    hotLayout.setVisibility(View.VISIBLE);

                    // Each hot tag carries the keyword's name as text and its id in tag.id, styled
                    // like the history tags.
                    for (KandV item : list) {
                        Tag tag = new Tag(item.getName());
                        tag.id = item.getId();
                        tag.isDeletable = false;
                        tag.layoutBorderSize = 1;
                        tag.layoutColorPress = Color.parseColor("#ece4d5");
                        tag.selected = false;
                        tag.tagTextColor = Color.parseColor("#525252");
                        tag.layoutColor = Color.parseColor("#ffffff");
                        tag.layoutBorderColor = Color.parseColor("#cccccc");
                        tag.tagTextSize = 14f;
                        tag.radius = 4;
                        hotTagView.addTag(tag);
                    }

                    // The tag click handler is attached only after a non-empty response, so the
                    // hot panel has no click behavior until keywords arrive.
                    hotTagView.setOnTagClickListener(new OnTagClickListener() {
                        @Override
                        public void onTagClick(int position, Tag tag) {
                            try {
                                Gson gson = new Gson();

                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                                // 隐藏软键盘
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                                // An existing keyword is moved to the front of both tags and list;
                                // a new one pushes out the oldest at ten entries, as in search.
                                if (searchHistory != null && searchHistory.contains(tag.text)) {
                                    historyTagView.moveTagToFront(searchHistory.indexOf(tag.text));
                                    searchHistory.remove(tag.text);
                                    searchHistory.add(0, tag.text);
                                } else {
                                    if (searchHistory.size() == 10) {
                                        searchHistory.remove(9);
                                        historyTagView.removeTag(9);
                                    }

                                    searchHistory.add(0, tag.text);

                                    // The tapped hot tag object itself is inserted into the
                                    // history view, so the same Tag instance then appears in both
                                    // tag views.
                                    historyTagView.addTag(0, tag);
                                }

                                searchEdit.setText(tag.text);
                                searchEdit.setSelection(tag.text.length());

                                // Marks this search as coming from a hot keyword.
                                CacheHelper.putBoolean(MyCollectionSearchActivity.this, "searchHIstory", false);
                                CacheHelper.putBoolean(MyCollectionSearchActivity.this, "searchHot", true);

                                // The event is built without a source label here, unlike the
                                // history and typed paths, which pass one.
                                com.android.rxbus.RxBus.getInstance().post(new SearchEvent(true, tag.text));

                                magicIndicator.setVisibility(View.VISIBLE);
                                searchLayout.setVisibility(View.GONE);
                                // The updated history is saved right away, so the hot keyword
                                // stays in the history panel the next time the screen opens.
                                LocalCacheUtil.saveString("search_coll_history", gson.toJson(searchHistory), MyCollectionSearchActivity.this);
                            } catch (Exception e) {

                            }
                        }
                    });
                } else {
                    // An empty or null response hides the hot panel rather than showing an empty
                    // tag area.
                    hotLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Hides the hot panel before passing the error on to BaseSubscriber's own
                // handling.
                hotLayout.setVisibility(View.GONE);
                super.onError(e);
            }
        };

        // Requests are signed by ParamSigner over this map; when no user id is set, "0" is sent as
        // uid.
        Map<String, String> maps = new HashMap<>();
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            maps.put("uid", MyApp.userInfo.getUid());
        } else {
            maps.put("uid", "0");
        }

        // applySchedulers sets the request's threads before the subscriber receives the keywords.
        MyApp.mainApiClient.getApi().getCollectHotKeywords(ParamSigner.sign(maps))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(kandVSubscriber);
    }


    /**
     * Fragment keyword callbacks share the handling of tag selections.
     */
    @Override
    public void onKeywordSelected(String keyword, int type) {
        onTagSelected(keyword, type);
    }

    /**
     * Called by the result fragments. An empty keyword only switches tabs; a non-empty one updates
     * the field and history but posts no SearchEvent and sets no source flags.
     */
    @Override
    public void onTagSelected(String keyword, int type) {
        if (TextUtils.isEmpty(keyword)) {
            // Only types 1 to 3 switch the page; 0, negative values and values of 4 or more are
            // ignored.
            if (type > 0 && type < 4) {
                viewPager.setCurrentItem(type);
            }
        } else {
            Gson gson = new Gson();

            // Guards against a null list before the history update below.
            if (searchHistory == null) {
                searchHistory = new ArrayList<>();
            }

            searchEdit.setText(keyword);
            searchEdit.setSelection(keyword.length());

            // Same update as in search: an existing keyword moves to the front of list and tags,
            // and a new one drops the entry at index 9 when ten are held, then goes to index 0.
            if (searchHistory.contains(keyword)) {
                historyTagView.moveTagToFront(searchHistory.indexOf(keyword));
                searchHistory.remove(searchHistory.indexOf(keyword));
                searchHistory.add(0, keyword);
            } else {
                if (searchHistory.size() == 10) {
                    searchHistory.remove(9);
                    historyTagView.removeTag(9);
                }
                searchHistory.add(0, keyword);

                Tag tag = new Tag(keyword);
                tag.isDeletable = false;
                tag.layoutBorderSize = 1;
                tag.layoutColorPress = Color.parseColor("#ece4d5");
                tag.selected = false;
                tag.tagTextColor = Color.parseColor("#525252");
                tag.layoutColor = Color.parseColor("#ffffff");
                tag.layoutBorderColor = Color.parseColor("#cccccc");
                tag.tagTextSize = 14f;
                tag.radius = 4;
                historyTagView.addTag(0, tag);
            }

            // Shows the history panel, since the list now holds at least this keyword.
            historyLayout.setVisibility(View.VISIBLE);

            LocalCacheUtil.saveString("search_coll_history", gson.toJson(searchHistory), MyCollectionSearchActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        // Saves the history once more as the activity is destroyed, before the superclass teardown
        // runs, so the list is also written here as well as after each update.
        LocalCacheUtil.saveString("search_coll_history", new Gson().toJson(searchHistory), MyCollectionSearchActivity.this);
        super.onDestroy();
    }
}
