/*
 * Builds a scrolling feed from a list of FindDataList entries, where each entry's getDes() value
 * from 0 to 4 picks one of five row layouts: a top block with search box, hot-search tips, banner
 * carousel, horizontal menu and ad image; a two-column grid section; a horizontal snapping list; a
 * switchable group of food, news and live cards; and a discussion section with up to three items.
 * onCreateViewHolder inflates a layout by view type, and onBindViewHolder dispatches on the holder
 * class to a bind method that reads the entry at that position and wires throttled RxView clicks
 * to JumpUtil navigation. Several fields are shared by every bind: the banner image list and its
 * pager adapter, one snap helper, the banner auto-scroll handler, and the hot-search and group
 * indices. Each top-row bind therefore refills the banner list in place and replaces the handler.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.FindDataAllSee;
import cn.com.brirovan.bean.FindDataBase;
import cn.com.brirovan.bean.FindDataList;
import cn.com.brirovan.bean.FindDataTalkAbout;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.customview.BannerAutoScroller;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.ScreenUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.viewpagerindicator.LinePageIndicatorOrigin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class FindChangeRVAdapter extends RecyclerView.Adapter {
    /**
     * Context for inflation, image loading and string lookups, and the target of every JumpUtil
     * call; the auto-scroll handler also polls isFinishing on it to stop its loop.
     */
    private Activity activity;
    /**
     * Held by reference as passed in; getItemCount treats null as empty, but every bind method
     * indexes it directly by adapter position.
     */
    private ArrayList<FindDataList> dataList;
    /**
     * Created once and bound to bannerViews; setupBanner refills that same list and notifies this
     * adapter, so the pager gets new pages without a new adapter.
     */
    private ImagePagerAdapter bannerAdapter;
    /**
     * ImageViews used as banner pages, shared by reference with bannerAdapter, which returns them
     * by position.
     */
    private ArrayList<ImageView> bannerViews;
    /**
     * Main-thread handler that advances the banner pager; message 0 is the only message it uses;
     * it stays null until the first bind that has banners.
     */
    private Handler autoScrollHandler;
    /**
     * Index of the last selected banner page, written by both page-change listeners registered in
     * setupBanner.
     */
    private int bannerPosition = 0;
    /**
     * One LinearSnapHelper shared by the menu row and the horizontal row; a SnapHelper serves one
     * RecyclerView at a time, so each attach moves it to the list attached last.
     */
    LinearSnapHelper snapHelper;
    /**
     * Pool of candidate hot-search indices (six or seven entries) that the partial shuffle in
     * bindTopViewHolder draws from, consuming the pool from its end.
     */
    private int[] hotSearchOrder;
    /**
     * Five indices into the hot-search list, one per tip view; read by the tip click handlers at
     * click time, not captured at bind time.
     */
    private int[] hotSearchPicks;

    /**
     * The banner list and its adapter exist before any bind, so every top-row bind can set the
     * same adapter on its pager; hotSearchPicks starts as five zeros.
     */
    public FindChangeRVAdapter(ArrayList<FindDataList> dataList, Activity activity) {
        this.dataList = dataList;
        this.activity = activity;
        bannerViews = new ArrayList<>();
        bannerAdapter = new ImagePagerAdapter(bannerViews);
        snapHelper = new LinearSnapHelper();
        hotSearchPicks = new int[5];

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls the bind methods that would
        // index into it.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the entry's des value; only 0 to 4 have a layout in onCreateViewHolder.
        return dataList.get(position).getDes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type outside 0 to 4, since no case matches.
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case 0:
                // Inflated with no parent, so the layout root's XML layout params are not applied
                // and RecyclerView supplies default params when it adds the view.
                view = View.inflate(activity, R.layout.fragment_find_top_view, null);
                viewHolder = new TopViewHolder(view);
                break;
            case 1:
                view = View.inflate(activity, R.layout.fragment_find_select_view, null);
                viewHolder = new SelectViewHolder(view);
                break;
            case 2:
                view = View.inflate(activity, R.layout.fragment_find_4u_view, null);
                viewHolder = new Find4UViewHolder(view);
                break;
            case 3:
                view = View.inflate(activity, R.layout.fragment_find_allsee_view, null);
                viewHolder = new AllSeeViewHolder(view);

                break;
            case 4:
                view = View.inflate(activity, R.layout.fragment_find_all_talk_about, null);
                viewHolder = new TalkViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, which onCreateViewHolder picked from the view type;
        // the group row is bound with group 0, so rebinding it resets the group shown.
        if (holder instanceof TopViewHolder) {
            bindTopViewHolder((TopViewHolder) holder, position);
        } else if (holder instanceof SelectViewHolder) {
            bindSelectViewHolder((SelectViewHolder) holder, position);
        } else if (holder instanceof Find4UViewHolder) {
            bind4UViewHolder((Find4UViewHolder) holder, position);
        } else if (holder instanceof AllSeeViewHolder) {
            bindAllSeeViewHolder((AllSeeViewHolder) holder, position, 0);
        } else if (holder instanceof TalkViewHolder) {
            bindTalkViewHolder((TalkViewHolder) holder, position);
        }
    }

    /**
     * setup view of top items
     */
    private void bindTopViewHolder(TopViewHolder holder, final int position) {
        // A one-element array lets the click handler below read the index chosen in this bind from
        // inside the anonymous class.
        final int[] hintIndex = {0};
        // The hint is set only when the first keyword has text; otherwise it is left untouched, so
        // a recycled holder keeps whatever hint it already had.
        if (dataList.get(position).getDataTop().getKeywords() == null
                || dataList.get(position).getDataTop().getKeywords().size() <= 0
                || TextUtils.isEmpty(dataList.get(position).getDataTop().getKeywords().get(0).getName())) {
            hintIndex[0] = 0;
        } else {
            // Math.random() lies in [0, 1), so the truncated product is 0 to size-1; with 4
            // keywords and a draw of 0.8, 3.2 truncates to index 3.
            hintIndex[0] = (int) (Math.random() * dataList.get(position).getDataTop().getKeywords().size());
            holder.searchEditText.setHint(dataList.get(position).getDataTop().getKeywords().get(hintIndex[0]).getName());
        }
        // throttleFirst passes the first click in each 1000 ms window and drops the rest;
        // RxView.clicks installs the view's click listener, so a later bind's subscription takes
        // over the clicks.
        RxView.clicks(holder.searchEditText).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The keyword list is re-read when clicked; if the list is non-empty but its first
                // name is blank, hintIndex is 0 and that blank name is sent in "hint" mode.
                if (dataList.get(position).getDataTop().getKeywords() == null
                        || dataList.get(position).getDataTop().getKeywords().size() == 0) {
                    JumpUtil.toSearch(activity, "all", "", "默认关键词");
                } else {
                    JumpUtil.toSearch(activity, "hint", dataList.get(position).getDataTop().getKeywords().get(hintIndex[0]).getName(), "发现页热搜");
                }
            }
        });
        /**
         * 设置热搜
         */
        if (dataList.get(position).getDataTop().getHotsearch() == null || dataList.get(position).getDataTop().getHotsearch().size() <= 0) {
            // With no hot searches the whole tip row is hidden and none of the tip views below are
            // touched.
            holder.tipLayout.setVisibility(View.GONE);
        } else {
            holder.tipLayout.setVisibility(View.VISIBLE);
            holder.hotTip0.setVisibility(View.VISIBLE);
            // Five or fewer entries need no shuffling; the picks are 0 to 4 in order and the size
            // checks below read only as many as exist, so 3 entries show tips for indices 0, 1 and
            // 2.
            if (dataList.get(position).getDataTop().getHotsearch().size() <= 5) {
                hotSearchPicks = new int[]{0, 1, 2, 3, 4};
            } else {
                // Only the first seven entries are candidates: with 10 entries the picks come from
                // 0 to 6, and with exactly 6 entries the pool is 0 to 5.
                if (dataList.get(position).getDataTop().getHotsearch().size() > 6) {
                    hotSearchOrder = new int[]{0, 1, 2, 3, 4, 5, 6};
                } else {
                    hotSearchOrder = new int[]{0, 1, 2, 3, 4, 5};
                }
                if (dataList.get(position).getDataTop().getHotsearch().size() > 5) {
                    // 从候选下标中随机挑出 5 个不重复的下标
                    for (int i = 0; i < 5; i++) {
                        // Partial Fisher-Yates draw: n is in [0, length-i). Pool {0,1,2,3,4,5}
                        // with n=2 picks 2, then slot 2 takes the last live value 5, giving
                        // {0,1,5,3,4,...}; the next draw uses only the first five slots.
                        int n = (int) (Math.random() * (hotSearchOrder.length - i));
                        hotSearchPicks[i] = hotSearchOrder[n];
                        // Moving the last live candidate into the used slot shrinks the live pool
                        // by one, which keeps the five picks distinct.
                        hotSearchOrder[n] = hotSearchOrder[hotSearchOrder.length - i - 1];
                    }
                }
            }
            // The first tip is shown whenever the list is non-empty; tips 1 to 4 follow only when
            // the list has more than 1, 2, 3 or 4 entries.
            holder.hotTip0.setText(dataList.get(position).getDataTop().getHotsearch().get(hotSearchPicks[0]).getName());
            RxView.clicks(holder.hotTip0).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    JumpUtil.toSearch(activity, "all", dataList.get(0).getDataTop().getHotsearch().get(hotSearchPicks[0]).getName(), "发现页热搜");
                }
            });
            // Tips 1 to 4 are hidden first so a recycled holder does not keep tips from a longer
            // earlier list; the nested checks below then reveal one tip per extra entry, up to
            // five.
            holder.hotTip1.setVisibility(View.GONE);
            holder.hotTip2.setVisibility(View.GONE);
            holder.hotTip3.setVisibility(View.GONE);
            holder.hotTip4.setVisibility(View.GONE);
            if (dataList.get(position).getDataTop().getHotsearch().size() > 1) {
                holder.hotTip1.setVisibility(View.VISIBLE);
                holder.hotTip1.setText(dataList.get(position).getDataTop().getHotsearch().get(hotSearchPicks[1]).getName());
                RxView.clicks(holder.hotTip1).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // hotSearchPicks is a field read when clicked, so the keyword sent follows
                        // the picks from the most recent top-row bind.
                        JumpUtil.toSearch(activity, "all", dataList.get(position).getDataTop().getHotsearch().get(hotSearchPicks[1]).getName(), "发现页热搜");
                    }
                });
                if (dataList.get(position).getDataTop().getHotsearch().size() > 2) {
                    holder.hotTip2.setVisibility(View.VISIBLE);
                    holder.hotTip2.setText(dataList.get(position).getDataTop().getHotsearch().get(hotSearchPicks[2]).getName());
                    RxView.clicks(holder.hotTip2).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            JumpUtil.toSearch(activity, "all", dataList.get(position).getDataTop().getHotsearch().get(hotSearchPicks[2]).getName(), "发现页热搜");
                        }
                    });
                    if (dataList.get(position).getDataTop().getHotsearch().size() > 3) {
                        holder.hotTip3.setVisibility(View.VISIBLE);
                        holder.hotTip3.setText(dataList.get(position).getDataTop().getHotsearch().get(hotSearchPicks[3]).getName());
                        RxView.clicks(holder.hotTip3).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                JumpUtil.toSearch(activity, "all", dataList.get(position).getDataTop().getHotsearch().get(hotSearchPicks[3]).getName(), "发现页热搜");
                            }
                        });
                        if (dataList.get(position).getDataTop().getHotsearch().size() > 4) {
                            holder.hotTip4.setVisibility(View.VISIBLE);
                            holder.hotTip4.setText(dataList.get(position).getDataTop().getHotsearch().get(hotSearchPicks[4]).getName());
                            RxView.clicks(holder.hotTip4).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    JumpUtil.toSearch(activity, "all", dataList.get(position).getDataTop().getHotsearch().get(hotSearchPicks[4]).getName(), "发现页热搜");
                                }
                            });
                        }
                    }
                }
            }

        }
        /**
         * 设置轮播广告
         */
        if (dataList.get(position).getDataTop().getBanner() == null || dataList.get(position).getDataTop().getBanner().size() <= 0) {
            // No banners hides the banner area; setupBanner is then skipped, so no new auto-scroll
            // handler is created for this bind.
            holder.bannerLayout.setVisibility(View.GONE);
        } else {
            holder.bannerLayout.setVisibility(View.VISIBLE);
            // The same shared adapter is set again on this holder's pager, since a recycled or new
            // top holder may not have it yet.
            holder.bannerPager.setAdapter(bannerAdapter);
            // Rebuilds the shared image list from this entry's banners and restarts the
            // auto-scroll loop on this pager.
            setupBanner(holder.bannerPager, holder.bannerIndicator, dataList.get(position).getDataTop().getBanner());
        }
        /**
         * 设置顶部列表的项目菜单
         */
        if (dataList.get(position).getDataTop().getMenu() == null || dataList.get(position).getDataTop().getMenu().size() == 0) {
            // With no menu entries the horizontal menu list is hidden and keeps whatever adapter
            // it had.
            holder.menuRecycler.setVisibility(View.GONE);
        } else {
            holder.menuRecycler.setVisibility(View.VISIBLE);
            // A new menu adapter and layout manager are created on every bind of the top row.
            FindTopMenuAdapter menuAdapter = new FindTopMenuAdapter(dataList.get(position).getDataTop().getMenu(), activity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            holder.menuRecycler.setLayoutManager(layoutManager);
            holder.menuRecycler.setAdapter(menuAdapter);
            // Takes over the shared snap helper for the menu list so it settles on an item after a
            // fling.
            snapHelper.attachToRecyclerView(holder.menuRecycler);
        }
        /**
         * 广告位，按 343:80 的宽高比设置图片尺寸
         */
        if (dataList.get(position).getDataTop().getTrial() == null || TextUtils.isEmpty(dataList.get(position).getDataTop().getTrial().getAd_pic())) {
            // The ad image is shown only when a trial entry exists with a non-empty picture URL.
            holder.adImage.setVisibility(View.GONE);
        } else {
            holder.adImage.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = holder.adImage.getLayoutParams();
            // Width is the screen width less 12 dp; height keeps 343:80 using integer math, e.g.
            // width 1048 gives 1048*80 = 83840, and 83840/343 truncates to 244.
            int widthDef = ScreenUtils.getScreenWidth() - MyApp.dpToPx(12);
            // The float cast comes after the integer division, so the fraction is already dropped;
            // multiplying before dividing keeps the truncation to a single step.
            lp.height = (int) (float) (widthDef * 80 / 343);
            lp.width = widthDef;
            holder.adImage.setLayoutParams(lp);

            MyApp.appHelper.loadUrlWithContext(activity, holder.adImage, dataList.get(position).getDataTop().getTrial().getAd_pic());

            // Tags the ad image with an element title for the analytics tracker; the same pattern
            // labels the other clickable views below.
            Map<String, String> ClickTestTrialMap = new HashMap<>();
            ClickTestTrialMap.put("element_title", "发现页:资源位1");
            AnalyticsTracker.getInstance().setViewProperties(holder.adImage, ClickTestTrialMap);

            RxView.clicks(holder.adImage).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The trial is re-read when clicked; skuid is turned into a String by
                    // appending "".
                    JumpUtil.jump(dataList.get(position).getDataTop().getTrial().getDes(), dataList.get(position).getDataTop().getTrial().getSkuid() + "",
                            dataList.get(position).getDataTop().getTrial().getLink(), activity);
                }
            });
        }

    }

    /**
     * setup view of select items
     */
    private void bindSelectViewHolder(SelectViewHolder holder, int position) {
        // The row at position 1 shows no divider above it and every other row shows one; both
        // branches are needed because holders are recycled between positions.
        if (position == 1) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        // The "more" view is visible only when the section has a non-empty des; its click listener
        // is still subscribed either way.
        if (TextUtils.isEmpty(dataList.get(position).getDataSelectList().getDes())) {
            holder.moreView.setVisibility(View.GONE);
        } else {
            holder.moreView.setVisibility(View.VISIBLE);
        }
        RxView.clicks(holder.moreView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Unlike the ad and banner clicks, skuid is passed to JumpUtil.jump as returned,
                // with no String conversion here.
                JumpUtil.jump(dataList.get(position).getDataSelectList().getDes(), dataList.get(position).getDataSelectList().getSkuid(), dataList.get(position).getDataSelectList().getLink(), activity);
            }
        });

        holder.titleView.setText(dataList.get(position).getDataSelectList().getTitle());

        // The section title and this row's position are handed to the grid adapter along with the
        // section items.
        FindChangeSelectAdapter selectAdapter = new FindChangeSelectAdapter(dataList.get(position).getDataSelectList().getData(), activity,
                dataList.get(position).getDataSelectList().getTitle(), position);
        // Items are laid out in a two-column grid; a new layout manager and adapter are created on
        // each bind.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        holder.recyclerView.setAdapter(selectAdapter);
    }

    /**
     * setup view of "for you" items
     */
    private void bind4UViewHolder(Find4UViewHolder holder, int position) {
        // Same divider rule as the grid section: hidden only for the row at position 1.
        if (position == 1) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(dataList.get(position).getData4UList().getTitle());
        dataList.get(position).getData4UList().getData();
        FindChange4UAdapter adapter = new FindChange4UAdapter(dataList.get(position).getData4UList().getData(), activity);
        // Items scroll horizontally in a single row.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.setAdapter(adapter);
        // Tells RecyclerView that item changes do not alter this list's size, so it can skip a
        // full layout pass when the adapter's contents change.
        holder.recyclerView.setHasFixedSize(true);
        // Takes the shared snap helper from whichever list held it before, so this horizontal row
        // snaps to an item after a fling.
        snapHelper.attachToRecyclerView(holder.recyclerView);
    }

    /**
     * Group index shown in the group row; a field shared by every such row, and the food click
     * handlers read it when clicked.
     */
    private int allSeeIndex;

    /**
     * setup view of all see items
     */
    private void bindAllSeeViewHolder(final AllSeeViewHolder holder, final int position, int index) {
        // Same divider rule as the other sections: hidden only for the row at position 1.
        if (position == 1) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        // Analytics labels are reapplied on every bind, including the rebinds triggered by the
        // refresh button.
        trackAllSeeViews(holder);

        holder.titleView.setText(dataList.get(position).getDataAllSee().getTitle());
        //控制显示哪一组内容
        allSeeIndex = index;
        // Number of groups; the refresh click steps through them in a cycle, e.g. with 3 groups,
        // from group 2 the next index is 3 % 3 = 0.
        final int count = dataList.get(position).getDataAllSee().getData().size();
        RxView.clicks(holder.refreshView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                allSeeIndex++;
                allSeeIndex = allSeeIndex % count;
                // Rebinding the same holder with the next group resets the title and subscribes
                // fresh click listeners, which replace the earlier ones on the same views.
                bindAllSeeViewHolder(holder, position, allSeeIndex);
            }
        });
        // The food row needs at least three items and shows only the first three; with fewer than
        // three the whole row is hidden rather than shown partly.
        if (dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getFood() == null || dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getFood().size() < 3) {
            holder.foodLayout.setVisibility(View.GONE);
        } else {
            holder.foodLayout.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.food0Image, dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getFood().get(0).getPic());
            holder.food0Text.setText(dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getFood().get(0).getTitle());
            MyApp.appHelper.loadUrl(holder.food1Image, dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getFood().get(1).getPic());
            holder.food1Text.setText(dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getFood().get(1).getTitle());
            MyApp.appHelper.loadUrl(holder.food2Image, dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getFood().get(2).getPic());
            holder.food2Text.setText(dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getFood().get(2).getTitle());
            // Each food click reads allSeeIndex when clicked, so it opens the item from the group
            // shown last.
            RxView.clicks(holder.food0Layout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    JumpUtil.jump(dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getFood().get(0).getDes(),
                            dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getFood().get(0).getId() + "",
                            "", activity);
                }
            });
            RxView.clicks(holder.food1Layout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    JumpUtil.jump(dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getFood().get(1).getDes(),
                            dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getFood().get(1).getId() + "",
                            "", activity);
                }
            });
            RxView.clicks(holder.food2Layout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    JumpUtil.jump(dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getFood().get(2).getDes(),
                            dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getFood().get(2).getId() + "",
                            "", activity);
                }
            });
        }
        // A group with no news entry hides the news card.
        if (dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getNews() == null) {
            holder.newsCard.setVisibility(View.GONE);
        } else {
            holder.newsCard.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.newsImage, dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getNews().getPic());

            // The news and live cards share one inner layout; the news variant hides the live logo
            // and time slot, while the live variant shows the logo and fills the time slot with
            // the view count.
            holder.newsLiveLogo.setVisibility(View.GONE);
            holder.newsType.setText(dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getNews().getType_name());
            holder.newsTime.setVisibility(View.GONE);
            holder.newsTitle.setText(dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getNews().getTitle());
            RxView.clicks(holder.newsCard).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // This handler indexes the group with the index parameter captured for this
                    // bind, not the allSeeIndex field.
                    JumpUtil.jump(dataList.get(position).getDataAllSee().getData().get(index).getNews().getDes(),
                            dataList.get(position).getDataAllSee().getData().get(index).getNews().getId() + "", "", activity);
                }
            });
        }
        // A group with no live entry hides the live card.
        if (dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getLive() == null) {
            holder.liveCard.setVisibility(View.GONE);
        } else {
            holder.liveCard.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.liveImage, dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getLive().getPic());
            holder.liveLogo.setVisibility(View.VISIBLE);
            holder.liveType.setText(dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getLive().getType_name());
            holder.liveTitle.setText(dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getLive().getTitle());
            // The live number is turned into a String and passed with a string resource to
            // formatCountWithUnit, and the result fills the time slot.
            holder.liveTime.setText(TextSpanUtils.formatCountWithUnit(dataList.get(position).getDataAllSee().getData().get(allSeeIndex).getLive().getNumber()
                    + "", activity.getString(R.string.live_font_yijingwatch)));
            RxView.clicks(holder.liveCard).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    JumpUtil.jump(dataList.get(position).getDataAllSee().getData().get(index).getLive().getDes(),
                            dataList.get(position).getDataAllSee().getData().get(index).getLive().getId() + "", "", activity);
                }
            });
        }
    }

    /**
     * setup view of talk items
     */
    private void bindTalkViewHolder(TalkViewHolder holder, int position) {
        // Labels are set on all three item layouts even when some are hidden below.
        trackTalkViews(holder);

        if (position == 1) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(dataList.get(position).getDataTalkAbout().getTitle());
        // The "more" link jumps to "topic" with an empty id and link, independent of this
        // section's data.
        RxView.clicks(holder.moreView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                JumpUtil.jump("topic", "", "", activity);
            }
        });
        // All three items are hidden first, then one is revealed per available entry; the early
        // returns stop after the last one, so 2 entries show items 0 and 1 and return at the size
        // <= 2 check.
        holder.item0Layout.setVisibility(View.GONE);
        holder.item1Layout.setVisibility(View.GONE);
        holder.item2Layout.setVisibility(View.GONE);
        if (dataList.get(position).getDataTalkAbout().getData().size() > 0) {
            holder.item0Layout.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.image0, dataList.get(position).getDataTalkAbout().getData().get(0).getPic());
            holder.title0.setText(dataList.get(position).getDataTalkAbout().getData().get(0).getTitle());
            // The join count is joined to a string resource by String concatenation.
            holder.subtitle0.setText(dataList.get(position).getDataTalkAbout().getData().get(0).getJoin_num() + activity.getString(R.string.find_trial_join));
            RxView.clicks(holder.item0Layout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    JumpUtil.jump(dataList.get(position).getDataTalkAbout().getData().get(0).getDes(),
                            dataList.get(position).getDataTalkAbout().getData().get(0).getId() + "", "", activity);
                }
            });
            // The item reveals are the last statements in the method, so returning here only skips
            // the remaining items.
            if (dataList.get(position).getDataTalkAbout().getData().size() <= 1) {
                return;
            }
            holder.item1Layout.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.image1, dataList.get(position).getDataTalkAbout().getData().get(1).getPic());
            holder.title1.setText(dataList.get(position).getDataTalkAbout().getData().get(1).getTitle());
            holder.subtitle1.setText(dataList.get(position).getDataTalkAbout().getData().get(1).getJoin_num() + activity.getString(R.string.find_trial_join));
            RxView.clicks(holder.item1Layout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    JumpUtil.jump(dataList.get(position).getDataTalkAbout().getData().get(1).getDes(),
                            dataList.get(position).getDataTalkAbout().getData().get(1).getId() + "", "", activity);
                }
            });
            if (dataList.get(position).getDataTalkAbout().getData().size() <= 2) {
                return;
            }
            holder.item2Layout.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.image2, dataList.get(position).getDataTalkAbout().getData().get(2).getPic());
            holder.title2.setText(dataList.get(position).getDataTalkAbout().getData().get(2).getTitle());
            holder.subtitle2.setText(dataList.get(position).getDataTalkAbout().getData().get(2).getJoin_num() + activity.getString(R.string.find_trial_join));
            RxView.clicks(holder.item2Layout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    JumpUtil.jump(dataList.get(position).getDataTalkAbout().getData().get(2).getDes(),
                            dataList.get(position).getDataTalkAbout().getData().get(2).getId() + "", "", activity);
                }
            });

        }
    }

    /**
     * Gives every discussion item one analytics title and the "more" view a separate one, so the
     * tracker can tell item clicks from "more" clicks.
     */
    private void trackTalkViews(TalkViewHolder holder) {
        Map<String, String> ClickTalkMap = new HashMap<>();
        ClickTalkMap.put("element_title", "发现页:大家都在讨论");
        AnalyticsTracker.getInstance().setViewProperties(holder.item0Layout, ClickTalkMap);
        AnalyticsTracker.getInstance().setViewProperties(holder.item1Layout, ClickTalkMap);
        AnalyticsTracker.getInstance().setViewProperties(holder.item2Layout, ClickTalkMap);

        Map<String, String> ClickTalkMoreMap = new HashMap<>();
        ClickTalkMoreMap.put("element_title", "发现页:大家都在讨论:更多");
        AnalyticsTracker.getInstance().setViewProperties(holder.moreView, ClickTalkMoreMap);
    }
    /**
     * Gives the three food tiles and both cards one shared analytics title, and the refresh button
     * its own.
     */
    private void trackAllSeeViews(AllSeeViewHolder holder){
        Map<String, String> ClickMap = new HashMap<>();
        ClickMap.put("element_title", "发现页:大家都在看");
        AnalyticsTracker.getInstance().setViewProperties(holder.food0Layout, ClickMap);
        AnalyticsTracker.getInstance().setViewProperties(holder.food1Layout, ClickMap);
        AnalyticsTracker.getInstance().setViewProperties(holder.food2Layout, ClickMap);
        AnalyticsTracker.getInstance().setViewProperties(holder.newsCard, ClickMap);
        AnalyticsTracker.getInstance().setViewProperties(holder.liveCard, ClickMap);

        Map<String, String> ClickMoreMap = new HashMap<>();
        ClickMoreMap.put("element_title", "发现页:大家都在看:换一换");
        AnalyticsTracker.getInstance().setViewProperties(holder.refreshView, ClickMoreMap);
    }
    /**
     * setup banner
     */
    private void setupBanner(final androidx.viewpager.widget.ViewPager viewPager, LinePageIndicatorOrigin indicator, ArrayList<FindDataBase> banners) {
        // The list is cleared in place so bannerAdapter, which holds the same list, sees the new
        // pages after notifyDataSetChanged.
        if (bannerViews == null) {
            bannerViews = new ArrayList<>();
        } else {
            bannerViews.clear();
        }
        ImageView imageView;

        for (int i = 0; i < banners.size(); i++) {
            // One ImageView per banner: the placeholder resource is set first, then the remote
            // picture is requested for the same view.
            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.lunbotu);
            MyApp.appHelper.loadUrlWithContext(activity, imageView, banners.get(i).getAd_pic());

            Map<String, String> ClickMap = new HashMap<>();
            ClickMap.put("element_title", "发现页:Banner");
            AnalyticsTracker.getInstance().setViewProperties(imageView, ClickMap);

            // A final copy of the loop index lets the click handler pick its own banner from the
            // list.
            final int num = i;
            RxView.clicks(imageView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Banners with an empty des are not clickable; the click is throttled to one
                    // per 1500 ms.
                    if (!TextUtils.isEmpty(banners.get(num).getDes())) {
                        JumpUtil.jump(banners.get(num).getDes(), banners.get(num).getSkuid() + "", banners.get(num).getLink(), activity);
                    }
                }
            });
            // Touching a banner image pauses auto-scroll on down and reschedules the next advance
            // 3600 ms after up; returning false leaves the event to the pager and click handling.
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (autoScrollHandler != null) {
                                // Dropping the pending message 0 stops the next automatic advance
                                // while a finger is down.
                                autoScrollHandler.removeMessages(0);
                            }
                            LogUtil.logWithTag("OnTouchListener_img", "0000000000000000 down");
                            break;
                        case MotionEvent.ACTION_UP:
                            if (autoScrollHandler != null) {
                                LogUtil.logWithTag("OnTouchListener_img", "0000000000000000 ACTION_UP");
                                autoScrollHandler.sendEmptyMessageDelayed(0, 3600);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            if (autoScrollHandler != null) {
                                autoScrollHandler.removeMessages(0, 3600);
                                LogUtil.logWithTag("OnTouchListener_img", "0000000000000000 ACTION_CANCEL");
                            }
                            break;
                    }
                    return false;
                }
            });
            // Pages are appended in banner order, so page i of the pager is banner i.
            bannerViews.add(imageView);
        }
        // Because getItemPosition returns POSITION_NONE, this notify makes the pager destroy and
        // recreate every page from the refilled list.
        bannerAdapter.notifyDataSetChanged();
        // Binds the indicator to the pager so its lines track the page count and the selected
        // page.
        indicator.setViewPager(viewPager);

        // Page selection reported through the indicator also updates bannerPosition.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                bannerPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Marks page 0 as selected on the indicator to match setCurrentItem(0) below.
        indicator.onPageSelected(0);
        indicator.setCentered(true);
        indicator.setSelectedColor(Color.parseColor("#ad8748"));
        indicator.setUnselectedColor(Color.parseColor("#FFFFFF"));
        // Line width, stroke width and the extra length of the selected line are given in dp and
        // converted to pixels.
        indicator.setLineWidth(MyApp.dpToPx(10));
        indicator.setStrokeWidth(MyApp.dpToPx(2));
        indicator.setSelectLineAddLen(MyApp.dpToPx(2));
        // Each rebuild starts the carousel at the first page.
        viewPager.setCurrentItem(0);
        // A second listener set directly on the pager also records the selected page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                bannerPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        BannerAutoScroller.setup(1000, viewPager, activity);

        // Each bind replaces the auto-scroll handler so it drives the current pager and banners,
        // and it keeps posting to itself every 3600 ms.
        if (autoScrollHandler != null) {
            // Passing null removes every pending message and callback of the old handler, so its
            // loop stops; otherwise an old loop and the new one would both advance the pager.
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler = null;
        }
        if (autoScrollHandler == null) {
            // 每 3600ms 切换到下一页，最后一页之后回到第一页
            autoScrollHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Returning without posting again ends the loop once the activity is
                    // finishing.
                    if (activity.isFinishing()) {
                        return;
                    }
                    // With 4 banners: from page 1 the next is 2 and the move is animated; from
                    // page 3, 3 < 3 fails, the index wraps to 0, and the pager jumps back without
                    // animation.
                    int currentItem = viewPager.getCurrentItem();
                    if (banners != null && !banners.isEmpty()) {
                        viewPager.setVisibility(View.VISIBLE);
                        if (currentItem < banners.size() - 1) {
                            currentItem++;
                        } else {
                            currentItem = 0;
                        }
                        // Within this block the second test holds after any increment, so the
                        // split is between an animated step forward and an instant jump back to
                        // page 0.
                        if (currentItem != 0 && banners.size() - 1 >= currentItem) {
                            viewPager.setCurrentItem(currentItem);
                        } else {
                            viewPager.setCurrentItem(0, false);
                        }
                    }
                    // Message 0 is posted again whether or not there are banners, so the loop
                    // runs until the activity finishes.
                    autoScrollHandler.sendEmptyMessageDelayed(0, 3600);
                }
            };
            // The first advance comes 5600 ms after setup; the handler then reposts itself every
            // 3600 ms.
            autoScrollHandler.sendEmptyMessageDelayed(0, 5600);
        }
        // One-element arrays keep the down coordinates between touch callbacks, since the
        // anonymous listener cannot assign captured locals.
        final float[] x = new float[1];
        final float[] y = new float[1];
        // Down records the position and pauses auto-scroll; up reschedules it; on cancel it is
        // rescheduled only when vertical movement outweighs horizontal, e.g. dx 10 and dy 40
        // reschedules, while dx 40 and dy 10 does not.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float moveX;
                float moveY;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.logWithTag("OnTouchListener_img", "11111111111111 ACTION_DOWN");
                        x[0] = motionEvent.getX();
                        y[0] = motionEvent.getY();
                        autoScrollHandler.removeMessages(0);
                        break;
                    case MotionEvent.ACTION_UP:
                        LogUtil.logWithTag("OnTouchListener_img", "11111111111111 ACTION_UP");
                        autoScrollHandler.sendEmptyMessageDelayed(0, 3600);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        moveX = motionEvent.getX();
                        moveY = motionEvent.getY();
                        float disX = moveX - x[0];
                        float disY = moveY - y[0];
                        LogUtil.logWithTag("OnTouchListener_img", "11111111111111 ACTION_CANCEL");
                        if (Math.abs(disX) < Math.abs(disY)) {
                            autoScrollHandler.sendEmptyMessageDelayed(0, 3600);
                        }
                        break;
                }
                // Returning false lets the ViewPager still handle the swipe itself.
                return false;
            }
        });


    }

    /**
     * Serves the prebuilt banner ImageViews by position; each page's key object is the view
     * itself, added to the container when instantiated and removed when destroyed.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private ArrayList<ImageView> images;

        public ImagePagerAdapter(ArrayList<ImageView> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, which leaves the pager with no pages.
            return (images == null || images.size() == 0) ? 0 : images.size();
        }

        @Override//是否是同一张图片
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by reference, which works because instantiateItem returns the
            // view it added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is added on each instantiate and removed in destroyItem; it must not have
            // another parent when added.
            container.addView(images.get(position));
            return images.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as gone on notifyDataSetChanged, which forces the
            // pager to rebuild pages from the current list.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Same count as getCount, for callers outside the pager.
         */
        public int getImageCount() {
            return (images == null || images.size() == 0) ? 0 : images.size();
        }
    }

    /**
     * Holds the top row's views, looked up once when the holder is created so binds avoid repeated
     * findViewById calls.
     */
    private class TopViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout searchLayout;
        private EditText searchEditText;
        private LinearLayout tipLayout;
        private TextView hotTip0;
        private TextView hotTip1;
        private TextView hotTip2;
        private TextView hotTip3;
        private TextView hotTip4;
        private View bannerLayout;
        private ViewPager bannerPager;
        private LinePageIndicatorOrigin bannerIndicator;
        private RecyclerView menuRecycler;
        private ImageView adImage;
        private View bannerBottom;

        public TopViewHolder(View itemView) {
            super(itemView);
            searchLayout = itemView.findViewById(R.id.find_fragment_top_search_view);
            searchEditText = itemView.findViewById(R.id.find_fragment_top_search_et);
            tipLayout = itemView.findViewById(R.id.find_fragment_top_search_tip_view);
            hotTip0 = itemView.findViewById(R.id.find_fragment_top_search_tip0);
            hotTip1 = itemView.findViewById(R.id.find_fragment_top_search_tip1);
            hotTip2 = itemView.findViewById(R.id.find_fragment_top_search_tip2);
            hotTip3 = itemView.findViewById(R.id.find_fragment_top_search_tip3);
            hotTip4 = itemView.findViewById(R.id.find_fragment_top_search_tip4);
            bannerLayout = itemView.findViewById(R.id.find_fragment_top_vp_view);
            bannerPager = itemView.findViewById(R.id.find_fragment_top_vp);
            bannerIndicator = itemView.findViewById(R.id.find_fragment_top_vp_indicator);
            menuRecycler = itemView.findViewById(R.id.find_fragment_top_rv_menu);
            adImage = itemView.findViewById(R.id.find_fragment_top_vp_ad);
            bannerBottom = itemView.findViewById(R.id.find_fragment_top_vp_bottom);
        }
    }

    /**
     * Holds the grid section's views: divider, title, "more" link and the nested grid list.
     */
    private class SelectViewHolder extends RecyclerView.ViewHolder {
        private View topDivider;
        private TextView titleView;
        private TextView moreView;
        private RecyclerView recyclerView;

        public SelectViewHolder(View itemView) {
            super(itemView);
            topDivider = itemView.findViewById(R.id.findfragment_item_top_div);
            moreView = itemView.findViewById(R.id.fragment_find_select_view_more);
            titleView = itemView.findViewById(R.id.fragment_find_select_view_title);
            recyclerView = itemView.findViewById(R.id.fragment_find_select_view_rv);
        }
    }

    /**
     * The horizontal row's layout reuses the grid section's ids for its title and list, so the
     * same ids are looked up here.
     */
    private class Find4UViewHolder extends RecyclerView.ViewHolder {
        private View topDivider;
        private TextView titleView;
        private RecyclerView recyclerView;

        public Find4UViewHolder(View itemView) {
            super(itemView);
            topDivider = itemView.findViewById(R.id.findfragment_item_top_div);
            titleView = itemView.findViewById(R.id.fragment_find_select_view_title);
            recyclerView = itemView.findViewById(R.id.fragment_find_select_view_rv);
        }
    }

    /**
     * Holds the group row's views; the news and live cards contain the same inner layout, so their
     * children are looked up inside each card.
     */
    private class AllSeeViewHolder extends RecyclerView.ViewHolder {
        private View topDivider;
        private TextView titleView;
        private LinearLayout refreshView;
        private LinearLayout foodLayout;
        private View food0Layout;
        private View food1Layout;
        private View food2Layout;
        private ImageView food0Image;
        private TextView food0Text;
        private ImageView food1Image;
        private TextView food1Text;
        private ImageView food2Image;
        private TextView food2Text;
        private CardView newsCard;
        private ImageView newsImage;
        private ImageView newsLiveLogo;
        private RelativeLayout newsContent;
        private LinearLayout newsTypeView;
        private TextView newsType;
        private TextView newsTime;
        private TextView newsTitle;
        private CardView liveCard;
        private ImageView liveImage;
        private ImageView liveLogo;
        private RelativeLayout liveContent;
        private LinearLayout liveTypeView;
        private TextView liveType;
        private TextView liveTime;
        private TextView liveTitle;

        public AllSeeViewHolder(View itemView) {
            super(itemView);
            topDivider = itemView.findViewById(R.id.findfragment_item_top_div);
            titleView = itemView.findViewById(R.id.fragment_find_allsee_view_title);
            refreshView = itemView.findViewById(R.id.fragment_find_allsee_view_refresh);
            foodLayout = itemView.findViewById(R.id.fragment_find_allsee_foodview);
            food0Layout = itemView.findViewById(R.id.fragment_find_allsee_food0);
            food1Layout = itemView.findViewById(R.id.fragment_find_allsee_food1);
            food2Layout = itemView.findViewById(R.id.fragment_find_allsee_food2);
            food0Image = itemView.findViewById(R.id.fragment_find_allsee_food0_img);
            food0Text = itemView.findViewById(R.id.fragment_find_allsee_food0_txt);
            food1Image = itemView.findViewById(R.id.fragment_find_allsee_food1_img);
            food1Text = itemView.findViewById(R.id.fragment_find_allsee_food1_txt);
            food2Image = itemView.findViewById(R.id.fragment_find_allsee_food2_img);
            food2Text = itemView.findViewById(R.id.fragment_find_allsee_food2_txt);
            newsCard = itemView.findViewById(R.id.allsee_foodview);
            // Scoped to newsCard because liveCard contains children with the same ids; a lookup on
            // itemView could return the live card's view instead.
            newsImage = newsCard.findViewById(R.id.fragment_find_allsee_newsview_img);
            newsLiveLogo = newsCard.findViewById(R.id.fragment_find_allsee_newsview_livelogo);
            newsContent = newsCard.findViewById(R.id.fragment_find_allsee_newsview_content);
            newsTypeView = newsCard.findViewById(R.id.fragment_find_allsee_newsview_content_typeview);
            newsType = newsCard.findViewById(R.id.fragment_find_allsee_newsview_content_type);
            newsTime = newsCard.findViewById(R.id.fragment_find_allsee_newsview_content_time);
            newsTitle = newsCard.findViewById(R.id.fragment_find_allsee_newsview_content_tittle);
            liveCard = itemView.findViewById(R.id.allsee_liveview);
            liveImage = liveCard.findViewById(R.id.fragment_find_allsee_newsview_img);
            liveLogo = liveCard.findViewById(R.id.fragment_find_allsee_newsview_livelogo);
            liveContent = liveCard.findViewById(R.id.fragment_find_allsee_newsview_content);
            liveTypeView = liveCard.findViewById(R.id.fragment_find_allsee_newsview_content_typeview);
            liveType = liveCard.findViewById(R.id.fragment_find_allsee_newsview_content_type);
            liveTime = liveCard.findViewById(R.id.fragment_find_allsee_newsview_content_time);
            liveTitle = liveCard.findViewById(R.id.fragment_find_allsee_newsview_content_tittle);
        }
    }

    /**
     * Holds the discussion row's views: divider, title, "more" link and three fixed item slots,
     * each with image, title and subtitle.
     */
    private class TalkViewHolder extends RecyclerView.ViewHolder {
        private View topDivider;
        private TextView titleView;
        private TextView moreView;
        private RelativeLayout item0Layout;
        private ImageView image0;
        private TextView title0;
        private TextView subtitle0;
        private RelativeLayout item1Layout;
        private ImageView image1;
        private TextView title1;
        private TextView subtitle1;
        private RelativeLayout item2Layout;
        private ImageView image2;
        private TextView title2;
        private TextView subtitle2;

        public TalkViewHolder(View itemView) {
            super(itemView);
            topDivider = itemView.findViewById(R.id.findfragment_item_top_div);
            titleView = itemView.findViewById(R.id.fragment_find_alltalk_view_title);
            moreView = itemView.findViewById(R.id.fragment_find_alltalk_view_more);
            item0Layout = itemView.findViewById(R.id.fragment_find_alltalk_view_0);
            image0 = itemView.findViewById(R.id.fragment_find_alltalk_view_img0);
            title0 = itemView.findViewById(R.id.fragment_find_alltalk_view_title0);
            subtitle0 = itemView.findViewById(R.id.fragment_find_alltalk_view_stitle0);
            item1Layout = itemView.findViewById(R.id.fragment_find_alltalk_view_1);
            image1 = itemView.findViewById(R.id.fragment_find_alltalk_view_img1);
            title1 = itemView.findViewById(R.id.fragment_find_alltalk_view_title1);
            subtitle1 = itemView.findViewById(R.id.fragment_find_alltalk_view_stitle1);
            item2Layout = itemView.findViewById(R.id.fragment_find_alltalk_view_2);
            image2 = itemView.findViewById(R.id.fragment_find_alltalk_view_img2);
            title2 = itemView.findViewById(R.id.fragment_find_alltalk_view_title2);
            subtitle2 = itemView.findViewById(R.id.fragment_find_alltalk_view_stitle2);
        }
    }
}
