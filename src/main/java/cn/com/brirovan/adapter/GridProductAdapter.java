/*
 * Backs a grid of image tiles in one of two modes: brand products when listType is "brand", food
 * users otherwise. The brand constructor sets the mode, while the food-user constructor leaves
 * listType empty and so selects food-user mode. getCount and getView read only the list that
 * matches the mode. Each tile's click goes to a helper that navigates first and then records the
 * click for analytics.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.BrandListsBean;
import cn.com.brirovan.bean.DynamicIndex;
import cn.com.brirovan.util.AppNavigator;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GridProductAdapter extends BaseAdapter {
    List<BrandListsBean.Product> brandProducts;
    Activity activity;
    ArrayList<DynamicIndex.User.FoodUser> foodUsers;
    /**
     * Defaults to empty, so the food-user constructor selects food-user mode without setting it.
     */
    private String listType = "";
    private String brandId;

    public GridProductAdapter(Activity activity, ArrayList<DynamicIndex.User.FoodUser> lables) {
        this.activity = activity;
        this.foodUsers = lables;
    }

    public GridProductAdapter(Activity activity, List<BrandListsBean.Product> products, String listType, String brandId) {
        this.activity = activity;
        this.brandProducts = products;
        this.listType = listType;
        this.brandId = brandId;
    }


    @Override
    public int getCount() {
        // The mode check must agree with the one in getView, or the count would come from one list
        // while rows are read from the other.
        if (listType.equals("brand")) {
            return brandProducts == null ? 0 : brandProducts.size();
        } else {
            return foodUsers == null ? 0 : foodUsers.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GridViewHolder gridViewHolder = null;
        if (view == null) {
            gridViewHolder = new GridViewHolder();
            view = View.inflate(activity, R.layout.reccomand_gride_item, null);
            gridViewHolder.cover = view.findViewById(R.id.iv_gride_lable);
            gridViewHolder.liveIcon = view.findViewById(R.id.iv_live_go);
            view.setTag(gridViewHolder);
        } else {
            gridViewHolder = (GridViewHolder) view.getTag();
        }
        if (listType.equals("brand")) {
            MyApp.appHelper.loadUrl(gridViewHolder.cover, brandProducts.get(i).getImg_photo());
            gridViewHolder.liveIcon.setVisibility(View.GONE);
            // Listeners are set on every bind because a recycled tile keeps its previous listener.
            // Every brand tile opens the same page, the brandId page, whatever its position.
            gridViewHolder.cover.setOnClickListener(v -> onBrandClick(v));
        } else {
            MyApp.appHelper.loadUrl(gridViewHolder.cover, foodUsers.get(i).foodpicurl);
            // The live badge shows only when foodlive is non-null and non-empty; otherwise it is
            // hidden, which also clears a badge left on a recycled tile.
            gridViewHolder.liveIcon.setVisibility(foodUsers.get(i).foodlive != null && !TextUtils.isEmpty(foodUsers.get(i).foodlive) ? View.VISIBLE : View.GONE);
            // The lambda captures position i, so a recycled tile opens the item it now shows.
            gridViewHolder.cover.setOnClickListener(v -> onFoodUserClick(i, v));
        }
        return view;
    }

    @SensorsDataInstrumented
    private void onFoodUserClick(int i, View v) {
        AppNavigator.openFoodDetail(foodUsers.get(i).id, activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBrandClick(View v) {
        AppNavigator.openUserPage(brandId, activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private static class GridViewHolder {
        ImageView cover;
        ImageView liveIcon;
    }
}
