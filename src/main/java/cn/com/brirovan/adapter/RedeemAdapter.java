/*
 * Shows points-mall products as cards with a title, a points price, a background picture and a
 * status tip. Status "2" marks a card as not available and removes its tap handling; status "1"
 * keeps it tappable and adds a sold-out tip when num is "0". A tap opens the product detail page
 * unless CardTypeUtils reports a fast repeat click, and the tap is reported to Sensors Data either
 * way.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.PointsMallBean;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CardTypeUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换商品的适配器
 */
public class RedeemAdapter extends RecyclerView.Adapter<RedeemAdapter.RedeemViewHolder> {
    /**
     * The initial empty list is replaced by the constructor argument, which may be null;
     * getItemCount treats null as zero rows.
     */
    private List<PointsMallBean.PointsMallProduct> products = new ArrayList<>();
    private Context context;

    public RedeemAdapter(List<PointsMallBean.PointsMallProduct> products, Context context) {
        this.products = products;
        this.context = context;
    }

    static class RedeemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout clickArea;
        ImageView background;
        TextView tipText;
        TextView titleText;
        TextView integralText;

        public RedeemViewHolder(View itemView) {
            super(itemView);
            clickArea = (RelativeLayout) itemView.findViewById(R.id.re_click);
            background = (ImageView) itemView.findViewById(R.id.iv_redeem_bg);
            tipText = (TextView) itemView.findViewById(R.id.tv_redeem_tip);
            titleText = (TextView) itemView.findViewById(R.id.tv_redeem_title);
            integralText = (TextView) itemView.findViewById(R.id.tv_redeem_integral);
        }
    }

    @Override
    public void onBindViewHolder(RedeemViewHolder holder, final int position) {
        PointsMallBean.PointsMallProduct product = products.get(position);
        holder.titleText.setText(product.getGoods_title());
        // The singular label is used only when integral is exactly "1": "1" gives "1 " plus
        // integral2, while "20" gives "20 " plus integral2s.
        if ("1".equals(product.getIntegral())) {
            holder.integralText.setText(product.getIntegral() + " " + context.getString(R.string.integral2));
        } else {
            holder.integralText.setText(product.getIntegral() + " " + context.getString(R.string.integral2s));
        }
        // Loads the typeface from the assets file on every bind.
        holder.integralText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/BrutalType-Medium.otf"));
        MyApp.appHelper.loadUrl(holder.background, product.getGoods_pic());
        if ("2".equals(product.getStatus())) {// 当产品类型为2的时候已经下架
            holder.tipText.setVisibility(View.VISIBLE);
            holder.tipText.setText(context.getString(R.string.integral_not_available));
            holder.tipText.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tipText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_not_available_view));
            // Removing the listener means a recycled row that was tappable no longer opens details
            // once its product is unavailable.
            holder.clickArea.setOnClickListener(null);
        } else if ("1".equals(product.getStatus())) {// 当产品类型为1的时候上架
            if ("0".equals(product.getNum())) {//当兑换数量为0的时候全部售罄
                holder.tipText.setVisibility(View.VISIBLE);
                holder.tipText.setText(context.getString(R.string.integral_has_change2));
                holder.tipText.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
                holder.tipText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_not_integral_view));
            } else {
                // Hiding the tip matters for recycled rows that showed a sold-out or unavailable
                // tip before.
                holder.tipText.setVisibility(View.GONE);
            }
            // Sold-out products stay tappable; only status "2" drops the handler.
            holder.clickArea.setOnClickListener(view -> onExchangeClick(product, view));
        }
    }

    @SensorsDataInstrumented
    private void onExchangeClick(PointsMallBean.PointsMallProduct product, View view) {
        // 连续点击时忽略
        if (CardTypeUtils.isFastClick()) {
            // The skipped tap is still reported, so analytics sees each tap whether or not it
            // navigates.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        AppNavigator.openProductDetail(context, product.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @NonNull
    @Override
    public RedeemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root layout parameters apply and
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.redeem_adapter_layout, parent, false);
        return new RedeemViewHolder(view);
    }
}
