/*
 * Binds inspiration-tag feed cards into a RecyclerView list. Each MultiItemBean carries a type
 * code that picks the layout registered in the constructor and the bind method that convert calls
 * for it. Every bind method skips a null payload and loads the card image through MyApp.appHelper.
 * It then turns string flags from InspirationTagContent ("1" for pinned, liked or followed) into
 * visibility and icon choices. Like and follow taps are registered as child clicks, so they reach
 * the adapter's child-click listener, while the personage card routes its own taps through
 * AppNavigator.
 */
package cn.com.brirovan.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.model.InspirationTagContent;
import cn.com.brirovan.util.AppNavigator;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class InspirationTagContentAdapter extends BaseMultiItemQuickAdapter<MultiItemBean<InspirationTagContent>, BaseViewHolder> {

    /** notifyItemChanged payloads: which part of a card changed */
    public static final String PAYLOAD_UPDATE_HEAVY = "update_heavy";
    public static final String PAYLOAD_UPDATE_ATTENTION = "update_attention";
    public static final String PAYLOAD_UPDATE_GAO_ZAN = "update_gao_zan";
    public static final String PAYLOAD_UPDATE_QUERY = "update_query";

    private int spanCount = 3;

    /**
     * Codes 0–4 and 10 are the only ones registered here. Any new code needs a layout here and a
     * case in convert, or convert binds it with bindEqual's view ids.
     */
    public InspirationTagContentAdapter(List<MultiItemBean<InspirationTagContent>> data) {
        super(data);
        addItemType(0, R.layout.item_inspirationagcontent_gao);
        addItemType(1, R.layout.item_inspirationagcontent_kuan);
        addItemType(2, R.layout.item_inspirationagcontent_equal);
        addItemType(3, R.layout.item_inspirationagcontent_attention);
        addItemType(4, R.layout.item_inspirationagcontent_advertising);
        addItemType(10,R.layout.item_inspirationagcontent_personage);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemBean<InspirationTagContent> item) {
        // Runs on every bind, including each rebind of a recycled holder, so the log grows with
        // scrolling.
        Log.i(TAG, "convert itemType " + item.getItemType() +
                " insp " + item.getData());
        // Type 2 shares the default branch, so an unexpected type code is bound as an equal card
        // rather than skipped.
        switch (item.getItemType()) {
            case 0:
                bindGao(helper, item.getData());
                break;
            case 1:
                bindKuan(helper, item.getData());
                break;
            case 3:
                bindAttention(helper, item.getData());
                break;
            case 4:
                bindAdvertising(helper, item.getData());
                break;
            case 10:
                bindPersonage(helper, item.getData());
                break;
            case 2:
            default:
                bindEqual(helper, item.getData());
                break;
        }
    }



    private void bindGao(BaseViewHolder helper, final InspirationTagContent insp) {
        if (insp == null) {
            return;
        }

        // Registering the like icon as a child click sends taps on it to the adapter's child-click
        // listener. Nothing in this adapter changes the like state itself.
        helper.addOnClickListener(R.id.id_item_inspirationtagcontent_gao_zan_iv);

        MyApp.appHelper.loadUrl((ImageView) helper.getView(R.id.id_item_inspirationtagcontent_gao_pic_iv), insp.getPic_url());
        helper.setText(R.id.id_item_inspirationtagcontent_gao_title_tv, insp.getName());

        TextView tv = (TextView) helper.getView(R.id.id_item_inspirationtagcontent_gao_zan_count_iv);
        tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/BrutalType.otf"));
        tv.setText(insp.getZan());

        // "1".equals accepts a null flag, so a missing is_top hides the pin badge. Both outcomes
        // are written, so a recycled holder never keeps the previous card's badge.
        helper.setVisible(R.id.id_item_inspirationtagcontent_gao_top_iv, "1".equals(insp.is_top()));
        //点赞状态
        if ("1".equals(insp.getPs())) {
            // Either branch sets the icon, so a holder that last showed a liked card is reset to
            // normal when it binds an unliked one.
            helper.setImageResource(R.id.id_item_inspirationtagcontent_gao_zan_iv, R.mipmap.icon_zan_ins_selected);
        } else {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_gao_zan_iv, R.mipmap.icon_zan_ins_normal);
        }
    }

    private void bindKuan(BaseViewHolder helper, final InspirationTagContent insp) {
        if (insp == null) {
            return;
        }
        MyApp.appHelper.loadUrl((ImageView) helper.getView(R.id.id_item_inspirationtagcontent_kuan_pic_iv), insp.getPic_url());
        helper.setText(R.id.id_item_inspirationtagcontent_kuan_title_tv, insp.getName());
        helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_top_iv, "1".equals(insp.is_top()));
        // Only "newsview" cards show the like block and get its click registered. Every other des
        // hides the wrapper, yet the like icon below is still set for both.
        if ("newsview".equals(insp.getDes())) {
            helper.addOnClickListener(R.id.id_item_inspirationtagcontent_kuan_zan_iv);
            helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_zan_warrper_rl, true);
            TextView tv = helper.getView(R.id.id_item_inspirationtagcontent_kuan_zan_count_iv);
            tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/BrutalType.otf"));
            tv.setText(insp.getZan());
        } else {
            helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_zan_warrper_rl, false);
        }

        //点赞状态
        if ("1".equals(insp.getPs())) {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_kuan_zan_iv, R.mipmap.icon_zan_ins_selected);
        } else {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_kuan_zan_iv, R.mipmap.icon_zan_ins_normal);
        }

    }

    /**
     * Card type "5" adds the video icon, and card type "11" hides the like block while the like
     * click stays registered.
     */
    private void bindEqual(BaseViewHolder helper, final InspirationTagContent insp) {
        if (insp == null) {
            return;
        }

        helper.addOnClickListener(R.id.id_item_inspirationtagcontent_equal_zan_iv);
        MyApp.appHelper.loadUrl((ImageView) helper.getView(R.id.id_item_inspirationtagcontent_equal_pic_iv), insp.getPic_url());
        helper.setText(R.id.id_item_inspirationtagcontent_equal_title_tv, insp.getName());

        TextView tv = helper.getView(R.id.id_item_inspirationtagcontent_equal_zan_count_iv);
        tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/BrutalType.otf"));
        tv.setText(insp.getZan());

        helper.setVisible(R.id.id_item_inspirationtagcontent_equal_top_iv, "1".equals(insp.is_top()));
        //点赞状态
        if ("1".equals(insp.getPs())) {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_equal_zan_iv, R.mipmap.icon_zan_ins_selected);
        } else {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_equal_zan_iv, R.mipmap.icon_zan_ins_normal);
        }

        // The completion badge needs des "foodview" and completion exactly "100". For example, a
        // "foodview" card at "99" or a "newsview" card at "100" both keep it hidden.
        helper.setVisible(R.id.iv_inspirationtagcontent_equal_completion_iv,
                "foodview".equals(insp.getDes()) && "100".equals(insp.getCompletion()) );

        //视频图标
        helper.setVisible(R.id.id_item_inspirationtagcontent_equal_video_icon_iv, "5".equals(insp.getCard_type()));

        //主题
        helper.setVisible(R.id.id_item_inspirationtagcontent_equal_zan_warrper_rl, !"11".equals(insp.getCard_type()));

    }

    private void bindAttention(BaseViewHolder helper, final InspirationTagContent insp) {
        if (insp == null) {
            return;
        }
        // The whole follow pill is the child-click target, not just its label.
        helper.addOnClickListener(R.id.id_item_inspirationtagcontent_attention_warrper_ll);

        MyApp.appHelper.loadUrl((ImageView) helper.getView(R.id.id_item_inspirationtagcontent_attention_pic_iv),
                insp.getPic_url());

        helper.setText(R.id.id_item_inspirationtagcontent_attention_title_tv, "# " + insp.getName());

        // The follow state picks both the label and the background drawable. Any value other than
        // "1", including null, renders as not followed.
        if ("1".equals(insp.getFollow_status())) {
            helper.setText(R.id.id_item_inspirationtagcontent_attention_tv, R.string.find_4u_user_attened);
            helper.setBackgroundRes(R.id.id_item_inspirationtagcontent_attention_warrper_ll, R.drawable.shape_attention_gray_bg);
        } else {
            helper.setText(R.id.id_item_inspirationtagcontent_attention_tv, R.string.find_4u_user_atten);
            helper.setBackgroundRes(R.id.id_item_inspirationtagcontent_attention_warrper_ll, R.drawable.shape_attention_bg);
        }

        helper.setVisible(R.id.id_item_inspirationtagcontent_attention_top_iv, "1".equals(insp.is_top()));

    }

    private void bindAdvertising(BaseViewHolder helper, final InspirationTagContent insp) {
        if (insp == null) {
            return;
        }
        // Requires a StaggeredGridLayoutManager on the list, with this wrapper as the item root,
        // or the cast throws ClassCastException. setFullSpan(true) makes the ad take a whole row
        // across all columns.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) helper.getView(R.id.id_item_inspirationtagcontent_advertising_warrper_cl).getLayoutParams();
        layoutParams.setFullSpan(true);
        MyApp.appHelper.loadUrl((ImageView) helper.getView(R.id.id_item_inspirationtagcontent_advertising_iv), insp.getPic_url());

        helper.setVisible(R.id.id_item_inspirationtagcontent_advertising_top_iv, "1".equals(insp.is_top()));
    }


    private void bindPersonage(BaseViewHolder helper, final InspirationTagContent insp) {
        if (insp == null) {
            return;
        }
        View chefImg = helper.getView(R.id.chef_img_bg);
        View headerImg = helper.getView(R.id.chef_img_header);
        ImageView icon = (ImageView) helper.getView(R.id.chef_img_icon);
        // The same head_pic URL fills two images: a background with a 2f corner radius and a
        // separate avatar.
        MyApp.appHelper.loadUrlRoundedCorners((ImageView) chefImg, insp.getUser_info().getHead_pic(), 2f);
        MyApp.appHelper.loadUrlAvatar((ImageView) headerImg, insp.getUser_info().getHead_pic());
        // A null or empty auth icon URL uses GONE, so the icon takes no space in the row.
        if (TextUtils.isEmpty(insp.getUser_info().getAuth_icon())) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(icon, insp.getUser_info().getAuth_icon());
        }
        // TextUtils.isEmpty treats null and empty alike, so each of the three fields shows "" when
        // missing.
        helper.setText(R.id.chef_name, TextUtils.isEmpty(insp.getUser_info().getNick_name()) ? "" : insp.getUser_info().getNick_name());
        helper.setText(R.id.chef_duty, TextUtils.isEmpty(insp.getUser_info().getDuty()) ? "" : insp.getUser_info().getDuty());
        helper.setText(R.id.chef_unit, TextUtils.isEmpty(insp.getUser_info().getUnit()) ? "" : insp.getUser_info().getUnit());

        // A new listener is set on each bind, so the closure holds the card bound now, not one
        // from before recycling. This tap routes directly with des, skuid and link instead of
        // going through the adapter's child-click callback.
        helper.getView(R.id.chef_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                AppNavigator.handleRoute(insp.getDes(),insp.getSkuid(),insp.getLink(),mContext);
                // Reports the click to SensorsData after routing has been started.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        helper.setVisible(R.id.id_item_inspirationtagcontent_personage_top_iv, "1".equals(insp.is_top()));

    }

}
