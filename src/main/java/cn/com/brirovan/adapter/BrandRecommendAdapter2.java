/*
 * Binds brand recommendation rows in a RecyclerView. Each row shows a brand's avatar,
 * certification icon, name and brief, plus a nested three-column grid of that brand's recommended
 * users. onCreateViewHolder inflates the row, and the holder sets up the nested grid once;
 * onBindViewHolder fills the row and wires its click handlers. The focus button opens the brand
 * join page, while the avatar, name and description all open the brand's user page, and each click
 * is reported to Sensors Data. Every method reads the same brands list, which setData can replace.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;
import cn.com.brirovan.community.itemdecoration.GridSpaceDecoration;
import cn.com.brirovan.community.layoutmanager.CustomGridLayoutManager;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.fucation.brand.BrandRecomChefAdapter;
import cn.com.brirovan.model.BrandRecommend;
import cn.com.brirovan.util.AppNavigator;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 品牌精选Adapter
 */
public class BrandRecommendAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private List<BrandRecommend> brands;
    /**
     * Reassigned on each bind of a row that has recommended users, so it refers only to the nested
     * adapter of the most recently bound such row.
     */
    private BrandRecomChefAdapter recommendAdapter;


    public BrandRecommendAdapter2(Context context, List<BrandRecommend> brands) {
        this.context = context;
        this.brands = brands;
    }


    /**
     * Looks up the brand by the position captured at bind time, so that index must still be valid
     * in brands when the click arrives.
     */
    @SensorsDataInstrumented
    private void onFocusClick(int position, View v) {
        AppNavigator.openBrandJoin(context, brands.get(position).getUid());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onHeaderClick(int position, View v) {
        AppNavigator.openUserPage(brands.get(position).getUid(), context);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNameClick(int position, View v) {
        AppNavigator.openUserPage(brands.get(position).getUid(), context);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDescClick(int position, View v) {
        AppNavigator.openUserPage(brands.get(position).getUid(), context);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        // A null list, for example after setData(null), counts as empty instead of throwing.
        return brands == null ? 0 : brands.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BrandRecommendViewHolder) {
            BrandRecommendViewHolder myHolder = (BrandRecommendViewHolder) holder;
            Glide.with(context).load(brands.get(position).getUsr_pic()).into(myHolder.header);
            Glide.with(context).load(brands.get(position).getAuth_icon()).into(myHolder.authIcon);
            myHolder.nameText.setText(brands.get(position).getNick_name());
            myHolder.descText.setText(brands.get(position).getBrief());
            // The lambdas capture the bound position, and each bind replaces the listeners a
            // recycled holder had before.
            myHolder.focusButton.setOnClickListener(v -> onFocusClick(position, v));
            myHolder.header.setOnClickListener(v -> onHeaderClick(position, v));
            myHolder.nameText.setOnClickListener(v -> onNameClick(position, v));
            myHolder.descText.setOnClickListener(v -> onDescClick(position, v));

            // A null or empty recommend_user list hides the nested grid. Otherwise a new
            // BrandRecomChefAdapter is built on every bind, so a recycled holder never shows the
            // previous row's users.
            if (brands.get(position).getRecommend_user() != null && brands.get(position).getRecommend_user().size() > 0) {
                recommendAdapter = new BrandRecomChefAdapter(brands.get(position).getRecommend_user());
                myHolder.picList.setAdapter(recommendAdapter);
                myHolder.picList.setVisibility(View.VISIBLE);
            } else {
                myHolder.picList.setVisibility(View.GONE);
            }


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_brand_recommend, parent, false);
        return new BrandRecommendViewHolder(view);
    }

    class BrandRecommendViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView header;        //品牌头像
        public ImageView authIcon;            //品牌认证标
        public TextView focusButton;
        public TextView nameText;             //品牌名称
        public TextView descText;            //品牌描述
        public RecyclerView picList;          //推荐用户list


        public BrandRecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.civ_recommend_focus_user_header);
            authIcon = itemView.findViewById(R.id.iv_auth_icon);
            focusButton = itemView.findViewById(R.id.iv_focus);
            nameText = itemView.findViewById(R.id.tv_name);
            descText = itemView.findViewById(R.id.tv_des);
            picList = itemView.findViewById(R.id.rlv_recommend_focus_content_pic);

            // The layout manager and the spacing decoration are set once per holder here, not on
            // each bind, because adding a decoration on every bind would stack the spacing. The
            // grid has 3 columns with 12f horizontal and vertical gaps.
            picList.setLayoutManager(new CustomGridLayoutManager(context, 3, false, false));
            picList.addItemDecoration(new GridSpaceDecoration.Builder(context)
                    .setHorizontalSpace(12f)
                    .setVerticalSpace(12f)
                    .build());
        }
    }

    /**
     * Swaps only the list reference and sends no notify call, so the caller must notify the
     * adapter before the rows redraw.
     */
    public void setData(List<BrandRecommend> data) {
        this.brands = data;
    }
}
