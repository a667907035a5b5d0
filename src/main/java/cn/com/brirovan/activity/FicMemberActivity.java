/*
 * Shows the member's status card and a paged list of recommended items under a collapsing app bar.
 * onCreate finds the views, makes the status bar transparent on Lollipop and later with the
 * toolbar pushed below it, then loadData builds the adapter, wires clicks and scroll paging, and
 * fires the member-info and first recommend-list requests; setupAppBarListener recolors the title,
 * back icon and list title as the bar collapses. Paging shares page, hasMore and loadingMore:
 * loadMore bumps page, sends it as "page", and any reply shorter than 10 items clears hasMore. The
 * first list request sends an empty map, and params is only sent by loadMore.
 */
package cn.com.brirovan.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.FicMemberBottomAdapter;
import cn.com.brirovan.bean.FicMemberBean;
import cn.com.brirovan.bean.LiveVideorelation;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.LoadMoreRecycleview;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.BaseSubscriber;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.NavigationUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class FicMemberActivity extends BaseActivity{
    private RelativeLayout topBackground;
    private RelativeLayout topCard;
    private RelativeLayout openHeadLayout;
    private TextView cardName;
    private ImageView cardIcon;
    private TextView cardText;
    private TextView cardTime;
    private TextView cardNotice;
    private CircleImageView headView;
    private Toolbar toolbar;
    private ImageView toolbarImage;
    private TextView toolbarTitle;
    private ImageView closeButton;
    private ImageView shareButton;
    private AppBarLayout appBarLayout;
    private LoadMoreRecycleview recyclerView;
    private FicMemberBottomAdapter adapter;
    private CollapsingToolbarLayout collapsingToolbar;
    private TextView listTitle;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Backing list of the adapter; each page is appended here and click positions index into it.
     */
    private ArrayList<LiveVideorelation> relatedList;
    private HashMap params;
    private Button repayButton;
    /**
     * Last page requested; starts at 1 because the first request counts as page 1.
     */
    private int page = 1;
    /**
     * Cleared once a reply has fewer than 10 items; after that scrolling never triggers loadMore.
     */
    private boolean hasMore = true;
    /**
     * True while a loadMore request is running, so that overlapping scroll events start no second
     * one.
     */
    private boolean loadingMore = false;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fic_member);
        initViews();
        //修改状态栏为全透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The toolbar sits inside the CollapsingToolbarLayout. It gets a top margin from
            // getStatusBarHeight because the layout is drawn under the now-transparent status
            // bar.
            FrameLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            // The layout draws under the transparent status bar, so the toolbar is pushed down by
            // the status bar height to stay visible.
            layoutParams.setMargins(0,getStatusBarHeight(this),0,0);
            toolbar.setLayoutParams(layoutParams);
            Window window = getWindow();
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw behind the status bar, and
            // LIGHT_STATUS_BAR asks for dark status-bar icons over the light header.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // Needs the views found in initViews, including closeButton and recyclerView.
        loadData();
        setupAppBarListener();

    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initViews() {
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.root_layout);
        appBarLayout = (AppBarLayout)findViewById(R.id.app_bar_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        topBackground = (RelativeLayout)findViewById(R.id.fic_member_top_bg);
        topCard= (RelativeLayout)findViewById(R.id.fic_member_top_bg_card);
        cardName=(TextView)findViewById(R.id.fic_member_top_bg_card_name);
        cardIcon=(ImageView)findViewById(R.id.fic_member_top_bg_card_icon);
        cardText=(TextView)findViewById(R.id.fic_member_top_bg_card_text);
        cardTime=(TextView)findViewById(R.id.fic_member_top_bg_card_time);
        cardNotice=(TextView)findViewById(R.id.fic_member_top_bg_card_notice);
        headView=(CircleImageView)findViewById(R.id.fic_member_headview);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        openHeadLayout = (RelativeLayout) findViewById(R.id.ficmember_open_head);
        toolbarImage=(ImageView)findViewById(R.id.ficmember_toolbar_img);
        toolbarTitle=(TextView)findViewById(R.id.ficmember_title);
        closeButton=(ImageView)findViewById(R.id.ficmember_close);
        shareButton=(ImageView)findViewById(R.id.ficmember_share);
        recyclerView=(LoadMoreRecycleview)findViewById(R.id.ficmember_recycleview);
        listTitle=(TextView)findViewById(R.id.fic_list_title);
        // Only the layout manager is set here; the adapter is attached later in loadData.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        repayButton=(Button) findViewById(R.id.fic_member_repay);
    }



    /**
     * Turns the app bar's collapse offset into colors for the title, back icon and list title.
     */
    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, final int i) {
                // The color changes are posted to run later on the main thread; i is final so the
                // Runnable can read it.
                appBarLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is 0 when fully expanded and grows negative as the bar
                        // collapses, so index is the collapsed distance in pixels.
                        int index = Math.abs(i);
                        // Past 255 px the back icon switches and the title becomes solid black.
                        if(index>255){
                            closeButton.setImageResource(R.mipmap.head_back);
                            toolbarTitle.setTextColor(Color.parseColor("#000000"));
                        }else{
                            // Full alpha is restored first; the 145–400 band below can lower it
                            // again.
                            listTitle.setTextColor(listTitle.getTextColors()
                                    .withAlpha(255));
                            closeButton.setImageResource(R.mipmap.fic_tab_return);
                            // Fades the title from white toward black: index 0 gives
                            // rgb(255,255,255) and index 100 gives rgb(155,155,155); the else
                            // branch keeps index at 255 or less, so no channel goes negative.
                            toolbarTitle.setTextColor(Color.rgb(255 - index, 255 - index, 255 - index));
                        }
                        // Alpha is 400 - index, so index 146 gives 254, 300 gives 100 and 399
                        // gives 1; this keeps the value inside 0..255.
                        if (index>145&&index<400){
                            listTitle.setTextColor(listTitle.getTextColors()
                                    .withAlpha(400-index));
                        }
                    }
                });

            }
        });
    }



    private void loadData() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts at page 1; only loadMore sends this map.
        params = new HashMap();
        params.put("page", page);
        relatedList = new ArrayList<>();
        adapter=new FicMemberBottomAdapter(relatedList,this);
        recyclerView.setAdapter(adapter);
        adapter.setOnitemClickListener(new FicMemberBottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against a click arriving while the list is empty.
                if (relatedList != null && relatedList.size() != 0) {
                    // getDes() must not be null here; "newsview" items open with the
                    // "FIC_Recommend" source tag and every other kind opens without one, with the
                    // id turned into a string.
                    if (relatedList.get(position).getDes().equals("newsview")) {
                        NavigationUtil.openPageWithSource(relatedList.get(position).getDes(), "" + relatedList.get(position).getId(),
                                "", FicMemberActivity.this, "FIC_Recommend");
                    } else {
                        NavigationUtil.openPage(relatedList.get(position).getDes(), "" + relatedList.get(position).getId(), "", FicMemberActivity.this);
                    }
                }
            }
        });



        recyclerView.setOnScrollUpListener(new LoadMoreRecycleview.OnScrollUpListener() {
            @Override
            public void onScrollUp(boolean UpOrLoad) {
                // Only loads when the list holds a non-zero multiple of 10 items, meaning every
                // page so far was full: 20 items triggers a load, 25 does not.
                if (UpOrLoad&&relatedList.size()>0&&relatedList.size()%10==0&&hasMore&&!loadingMore) {
                    loadMore();
                }
            }
        });
        BaseSubscriber<FicMemberBean> memberSubscriber =new BaseSubscriber<FicMemberBean>(this) {
            @Override
            public void onNext(final FicMemberBean bean) {
                cardName.setText(bean.getNickname());
                // Status 1 hides the repay button and shows the remaining days and expiry date;
                // status 2 only hides the button; any other status shows the button, the expired
                // texts, and a click handler that opens the sign-up page.
                if(bean.getStatus()==1){
                    repayButton.setVisibility(View.GONE);
                    // Outside Chinese locales a value of exactly 1 gets the literal "day" instead
                    // of the ficmember_day string.
                    if(!LanguageUtil.getLocaleLanguage().contains("zh")&&bean.getSpeed_days()==1){
                        cardText.setText(getString(R.string.ficnumber_howlong)+bean.getSpeed_days()+"day");
                    }else{
                        cardText.setText(getString(R.string.ficnumber_howlong)+ bean.getSpeed_days()+getString(R.string.ficmember_day));
                    }

                    // Chinese locales put the expiry date before the resource suffix; others use a
                    // fixed English prefix.
                    if(LanguageUtil.getLocaleLanguage().contains("zh")){
                        cardTime.setText(bean.getExpire_date()+getString(R.string.ficmember_expireday));
                    }else{
                        cardTime.setText("Expires on: "+bean.getExpire_date());
                    }

                }else if(bean.getStatus()==2){
                    repayButton.setVisibility(View.GONE);
                }else{
                    repayButton.setVisibility(View.VISIBLE);
                    cardText.setText(getString(R.string.ficmember_has_exit));
                    cardTime.setText(getString(R.string.ficmember_has_exipe)+bean.getExpire_date());
                    // bean is declared final so this listener can read its des, skuid and sign-up
                    // URL.
                    repayButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigationUtil.openPage(bean.getDes(),bean.getSkuid(),bean.getSign_up_url(),FicMemberActivity.this);
                        }
                    });

                }
                MyApp.appHelper.loadUrlAvatar(headView, bean.getAvatar());

            }
        };

        BaseSubscriber<ArrayList<LiveVideorelation>> listSubscriber= new BaseSubscriber<ArrayList<LiveVideorelation>>(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(ArrayList<LiveVideorelation> bean) {
                if(bean!=null){
                    // For example, a reply of 7 items clears hasMore, while exactly 10 leaves it
                    // set so the next scroll can load.
                    if (bean.size()==0||bean.size()<10)hasMore = false;
                    relatedList.addAll(bean);
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // Both requests start at once and do not wait on each other; each is sent with a new empty
        // map.
        MyApp.mainApiClient.getApi().getMemberInfo(new HashMap<String, Object>()).compose(RxSchedulers.ioToMain()).subscribe(memberSubscriber);
        MyApp.mainApiClient.getApi().getRecommendList(new HashMap<String, Object>()).compose(RxSchedulers.ioToMain()).subscribe(listSubscriber);
    }
    private void loadMore() {
        // Page is raised before the request, e.g. 1 to 2, and written into params as "page".
        page++;
        loadingMore = true;
        params.put("page", page);
        BaseSubscriber<ArrayList<LiveVideorelation>> listSubscriber=new BaseSubscriber<ArrayList<LiveVideorelation>>(this) {
            @Override
            public void onNext(ArrayList<LiveVideorelation> bean) {
                if(bean!=null){
                    // An empty or short reply clears hasMore instead of rolling page back, which
                    // ends scroll paging.
                    if (bean.size()==0||bean.size()<10)hasMore = false;
                    relatedList.addAll(bean);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                loadingMore = false;
            }

            @Override
            public void onError(Throwable e) {
                // The rollback means the next qualifying scroll asks for the same page again.
                page--;
                loadingMore = false;
                super.onError(e);
            }
        };
        MyApp.mainApiClient.getApi().getRecommendList(params).compose(RxSchedulers.ioToMain()).subscribe(listSubscriber);
    }

}
