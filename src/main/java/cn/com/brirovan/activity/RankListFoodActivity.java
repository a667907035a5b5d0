/*
 * Shows a ranked food list under a collapsible header. onCreate binds the views, wires throttled
 * click streams and an app-bar offset listener, then calls requestRankList once. The response is
 * stored in rankListFood and fills the header texts, the header background image and the shared
 * foodList that the adapter draws. The share and notice handlers read rankListFood, so they do
 * nothing until that response has arrived. The offset listener swaps the open and collapsed
 * headers as the bar scrolls.
 */
package cn.com.brirovan.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.RankFoodAdapter;
import cn.com.brirovan.bean.RankListFood;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.StatusBarUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jakewharton.rxbinding.view.RxView;

public class RankListFoodActivity extends BaseActivity {

    /**
     * 列表
     */
    private RecyclerView recyclerView;
    /**
     * Built over foodList itself, so appending to that list and then notifying is how new rows
     * appear.
     */
    private RankFoodAdapter adapter;

    /**
     * Starts empty and grows only in onNext, and it is the same list instance the adapter reads.
     */
    private ArrayList<RankListFood.FoodList> foodList;

    /**
     * 头部
     */
    private ImageView shareButton;

    private RelativeLayout openHeadLayout;

    private RelativeLayout dissHeadLayout;

    private ImageView headQuestionImage;

    /**
     * Request map that requestRankList fills with the uid before it is signed.
     */
    private HashMap<String,String> requestParams;

    private TextView headOpenTimeText;

    private TextView titleText;

    /**
     * 开放状态头部
     */
    private RelativeLayout headOpenLayout;

    private TextView headImageText;


    private TextView headTitleText;

    /**
     * Null until the first response arrives; the null checks in the share and notice handlers
     * depend on that.
     */
    private RankListFood rankListFood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list_food);

        StatusBarUtil.setTranslucentStatusWithAlpha(this, 0);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);

        requestParams=new HashMap<>();

        foodList=new ArrayList<>();

        adapter=new RankFoodAdapter(foodList,this);

        findViewById(R.id.live_close).setOnClickListener(this::onCloseClick);
        openHeadLayout=findViewById(R.id.rank_list_food_open_head);
        dissHeadLayout=findViewById(R.id.rank_list_food_diss_head);
        headQuestionImage=findViewById(R.id.rank_list_food_head_que);
        recyclerView=findViewById(R.id.rank_list_food_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        headOpenTimeText=findViewById(R.id.rank_list_food_head_open_time);
        recyclerView.setAdapter(adapter);
        shareButton=findViewById(R.id.live_share);

        headOpenLayout=findViewById(R.id.rank_list_food_head_open);
        headImageText=findViewById(R.id.rank_list_food_head_img);
        titleText=findViewById(R.id.rank_list_food_title);

        findViewById(R.id.head_view_back).setOnClickListener(this::onHeadBackClick);
        findViewById(R.id.head_view_back_t).setOnClickListener(this::onHeadBackTextClick);
        headTitleText=findViewById(R.id.head_view_title);

        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap opens one toast or one share popup.
        RxView.clicks(headQuestionImage).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> showNotice(v));
        RxView.clicks(shareButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> onShareClick(v));

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and grows negative as it
                // collapses. With an open header 300 px tall the threshold is -240, so an offset
                // of -250 shows the collapsed header and title, while -200 keeps the open one.
                // Before the header is measured its height is 0, so an offset of 0 also counts as
                // collapsed.
                if (i<=-headOpenLayout.getHeight()*0.8){
                    openHeadLayout.setVisibility(View.GONE);
                    dissHeadLayout.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.VISIBLE);
                }else {
                    openHeadLayout.setVisibility(View.VISIBLE);
                    dissHeadLayout.setVisibility(View.GONE);
                    titleText.setVisibility(View.GONE);
                }
            }
        });

        requestRankList();
    }

    /**
     * 点击关闭
     * @param view
     */
    private void onCloseClick(View view) {
        this.onBackPressed();
    }

    /**
     * Receives the Void emitted by the click stream rather than a View. The popup needs the loaded
     * id and share data, so the method returns early until a response exists.
     */
    private void onShareClick(Void aVoid) {
        if (rankListFood==null){
            return;
        }
        String id = rankListFood.getId();
        SharePopupHelper.createUserSharePopup(this, shareButton, rankListFood.getShare(),id, "rank", false);
    }

    private void showNotice(Void aVoid) {
        // Shows the notice only when data has loaded and its text is non-empty; otherwise the tap
        // does nothing.
        if (rankListFood!=null&&!TextUtils.isEmpty(rankListFood.getNotice_text())){
            Toast toast = Toast.makeText(this, rankListFood.getNotice_text(), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * 获取排行榜列表
     */
    private void requestRankList(){
        // A logged-out user, whose uid is empty, is sent as uid 0.
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())){
            requestParams.put("uid","0");
        }else {
            requestParams.put("uid",MyApp.userInfo.getUid());
        }

        ApiSubscriber<RankListFood> subscriber = new ApiSubscriber<RankListFood>(this) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RankListFood httpResult) {
                rankListFood=httpResult;
                headOpenTimeText.setText(rankListFood.getDate_text());

                headImageText.setText(httpResult.getTitle());
                // RGB_565 halves the memory per pixel compared with ARGB_8888. The drawable
                // becomes the open header's background rather than an image view's content, so a
                // custom target receives it.
                Glide.with(RankListFoodActivity.this).load(rankListFood.getBgpic()).format(DecodeFormat.PREFER_RGB_565).dontAnimate().centerCrop().into(new SimpleTarget<Drawable>(){

                    @Override
                    public void onResourceReady(@NonNull @NotNull Drawable resource, @androidx.annotation.Nullable @Nullable Transition<? super Drawable> transition) {
                        headOpenLayout.setBackground(resource);
                    }
                });

                titleText.setText("");
                headTitleText.setText(httpResult.getTitle());

                // Appends rather than replaces, so the list holds one response's rows because the
                // request runs once per onCreate.
                foodList.addAll(httpResult.getFoodlist());
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        // The params are signed just before the call, and bindToLifecycle ties the subscription to
        // this activity so it ends with the screen.
        MyApp.mainApiClient.getApi().getRankListFood(ParamSigner.signParams(requestParams)).compose(ApiTransformer.apiTransformer()).compose(this.bindToLifecycle()).subscribe(subscriber);

    }

    private void onHeadBackClick(View view){
        finish();
    }

    private void onHeadBackTextClick(View view){
        finish();
    }

}
