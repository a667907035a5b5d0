/*
 * Binds brand-area list entries of seven registered view types to their layouts. convert reads
 * each entry's item type and hands its BrandItemData to one bind method, which loads images
 * through MyApp.appHelper, sets texts and marker visibility, and registers child click listeners
 * for the adapter's host. Three constructor values shared by the bind methods shape the output:
 * showNoData gates the status marker, mode gates the completion marker, and layoutType 2 makes
 * every bind method finish by forcing a fixed item width. Each bind method returns early on a null
 * data payload, leaving the recycled views as they were last bound.
 */
package cn.com.brirovan.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.model.BrandItemData;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.TextSpanUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 品牌专区内容
 */
public class BrandListContentAdapter extends BaseMultiItemQuickAdapter<MultiItemBean<BrandItemData>, BaseViewHolder> {

    /**
     * When true, entries whose status is "-1" or "0" show the no-data image in the gao, kuan and
     * equal layouts; it is fixed at construction.
     */
    private boolean showNoData;


    /**
     * 圆角的半径
     */
    private int cornerRadius = 3;

    /**
     * 为2时按固定宽度设置条目
     */
    private int layoutType;

    /**
     * 决定是否显示完成度标记
     */
    private int mode;

    /**
     * Each MultiItemBean's item type should match an id registered below; convert dispatches on
     * the same ids, so a new type needs both a layout registration here and a branch there.
     */
    public BrandListContentAdapter(List<MultiItemBean<BrandItemData>> data, boolean showNoData, int mode, int layoutType) {
        super(data);
        this.showNoData = showNoData;
        this.mode = mode;
        this.layoutType = layoutType;

        addItemType(0, R.layout.item_inspirationagcontent_gao);
        addItemType(1, R.layout.item_inspirationagcontent_kuan);
        addItemType(2, R.layout.item_inspirationagcontent_equal);
        addItemType(3, R.layout.item_inspirationagcontent_attention);
        addItemType(4, R.layout.item_inspirationagcontent_advertising);
        addItemType(100, R.layout.item_usercenter_draft);
        addItemType(9, R.layout.item_inspirationagcontent_with_theme);
    }

    /**
     * layoutType为2时设置条目的宽度
     *
     * @param itemView  条目
     * @param marginDip 宽度的dp值
     */
    private void setItemWidth(View itemView, Float marginDip) {
        // Only layoutType 2 changes anything: the item's params are replaced by plain
        // ViewGroup.LayoutParams with the dp value converted to pixels by DensityUtil2 and a
        // wrapped height; every caller passes 170f.
        if (2 == layoutType) {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil2.dp2px(itemView.getContext(), marginDip), ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemBean<BrandItemData> item) {
        // The default branch sits in the middle, but Java tries every case first, so it catches
        // type 2 and any type without its own case; every branch ends in break, so no binding
        // falls into the next.
        switch (item.getItemType()) {
            case 0://高
                bindGao(helper, item.getData());
                break;
            case 1://宽
                bindKuan(helper, item.getData());
                break;
            default://等宽标签或者单独视频

                bindEqual(helper, item.getData());
                break;
            case 3://关注

                bindAttention(helper, item.getData());
                break;
            case 9://inspiration

                bindInspiration(helper, item.getData());
                break;
            case 4://广告

                bindAdvertising(helper, item.getData());
                break;
            case 100://草稿

                bindDraft(helper, item.getData());
                break;
        }
    }


    private void bindDraft(BaseViewHolder helper, BrandItemData item) {
        if (item == null) return;
        ImageView imageView = (ImageView) helper.getView(R.id.id_item_usercenter_draft_iv);

        MyApp.appHelper.loadUrl(imageView, item.getDraft_img_url());

        String count = "";

        // Languages containing "zh" get the raw draft_count between two string resources; others
        // get it parsed to an int and pluralised in English, e.g. "1" gives "1 item" and "3" gives
        // "3 items", while any value parsed to 0 or below also takes the singular.
        if (LanguageUtil.getLocaleLanguage().contains("zh")) {
            count = mContext.getString(R.string.food_edict_totel) + item.getDraft_count() + mContext.getString(R.string.food_unit_05);
        } else {
            int i = TextSpanUtils.parseIntSafe(item.getDraft_count());
            if (i <= 1) {
                count = i + " " + "item";
            } else {
                count = i + " " + "items";
            }
        }
        helper.setText(R.id.id_item_usercenter_draft_count_tv, count);

        setItemWidth(helper.itemView, 170f);

    }

    /**
     * 广告
     */
    private void bindAdvertising(BaseViewHolder helper, BrandItemData item) {
        if (item == null) return;

        //瀑布流 全跨
        final View rl = helper.getView(R.id.id_item_inspirationtagcontent_advertising_warrper_cl);
        // The wrapper's params are cast to StaggeredGridLayoutManager.LayoutParams, so this layout
        // must be hosted by a staggered grid or the cast fails; full span makes the ad occupy
        // every column.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) rl.getLayoutParams();
        lp.setFullSpan(true);

        ImageView imageView = (ImageView) helper.getView(R.id.id_item_inspirationtagcontent_advertising_iv);

        MyApp.appHelper.loadUrl(imageView, item.getPic_url());

        setItemWidth(helper.itemView, 170f);


    }

    /**
     * 关注
     */
    private void bindAttention(BaseViewHolder helper, BrandItemData item) {
        if (item == null) return;

        // The click target is the whole follow wrapper, whose background colour below also shows
        // the follow state.
        helper.addOnClickListener(R.id.id_item_inspirationtagcontent_attention_warrper_ll);
        ImageView imageView = (ImageView) helper.getView(R.id.id_item_inspirationtagcontent_attention_pic_iv);

        MyApp.appHelper.loadUrlRoundedCorners(imageView, item.getPic_url(), cornerRadius);


        helper.setText(R.id.id_item_inspirationtagcontent_attention_title_tv, "# " + item.getName());
        // follow_status "1" shows the followed text on color_D5D5D5; any other value, null
        // included, shows the follow text on color_main.
        if ("1".equals(item.getFollow_status())) {
            helper.setText(R.id.id_item_inspirationtagcontent_attention_tv, R.string.find_4u_user_attened);
            helper.setBackgroundColor(R.id.id_item_inspirationtagcontent_attention_warrper_ll, mContext.getResources().getColor(R.color.color_D5D5D5));
        } else {
            helper.setText(R.id.id_item_inspirationtagcontent_attention_tv, R.string.find_4u_user_atten);
            helper.setBackgroundColor(R.id.id_item_inspirationtagcontent_attention_warrper_ll, mContext.getResources().getColor(R.color.color_main));
        }

        setItemWidth(helper.itemView, 170f);

    }

    /**
     * 等宽标签
     */
    private void bindEqual(BaseViewHolder helper, BrandItemData item) {
        if (item == null) return;
        // Registering the zan icon as a child click target lets the adapter's item-child click
        // listener react to it; the icon image itself is chosen below from ps.
        helper.addOnClickListener(R.id.id_item_inspirationtagcontent_equal_zan_iv);
        ImageView imageView = (ImageView) helper.getView(R.id.id_item_inspirationtagcontent_equal_pic_iv);

        MyApp.appHelper.loadUrl(imageView, item.getPic_url());

        helper.setText(R.id.id_item_inspirationtagcontent_equal_title_tv, item.getName());

        TextView zan_ntv = (TextView) helper.getView(R.id.id_item_inspirationtagcontent_equal_zan_count_iv);
        // The font is created from the assets file on every bind of this type rather than held in
        // a field.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/BrutalType.otf");

        zan_ntv.setTypeface(typeface);
        zan_ntv.setText(item.getZan());

        // is_top "1" shows the top marker; setVisible hides with INVISIBLE, so the marker's space
        // stays reserved.
        helper.setVisible(R.id.id_item_inspirationtagcontent_equal_top_iv, "1".equals(item.is_top()));
        helper.setVisible(R.id.id_item_inspirationtagcontent_equal_nodata_pic_iv, ("-1".equals(item.getStatus()) || "0".equals(item.getStatus())) && showNoData);

        // Equal items show the completion marker for completion "100" in modes 1, 3, 4 and 5,
        // while gao and kuan allow only 1 and 4; e.g. mode 3 with completion "100" shows it here
        // but not on a gao item.
        boolean visible = "100".equals(item.getCompletion()) && (mode == 1 || mode == 4 || mode == 3 || mode == 5);
        helper.setVisible(R.id.id_item_inspirationtagcontent_equal_complation_iv, visible);

        // ps "1" selects the highlighted zan icon; any other value, null included, selects the
        // normal one.
        if ("1".equals(item.getPs())) {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_equal_zan_iv, R.mipmap.icon_zan_ins_selected);
        } else {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_equal_zan_iv, R.mipmap.icon_zan_ins_normal);
        }

        // card_type "5" shows the video icon; every other card type hides it.
        helper.setVisible(R.id.id_item_inspirationtagcontent_equal_video_icon_iv, "5".equals(item.getCard_type()));

        setItemWidth(helper.itemView, 170f);


    }

    /**
     * 高
     */
    private void bindGao(BaseViewHolder helper, BrandItemData item) {
        if (item == null) return;
        helper.addOnClickListener(R.id.id_item_inspirationtagcontent_gao_zan_iv);
        ImageView imageView = (ImageView) helper.getView(R.id.id_item_inspirationtagcontent_gao_pic_iv);

        MyApp.appHelper.loadUrl(imageView, item.getPic_url());

        helper.setText(R.id.id_item_inspirationtagcontent_gao_title_tv, item.getName());

        TextView zan_ntv = (TextView) helper.getView(R.id.id_item_inspirationtagcontent_gao_zan_count_iv);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/BrutalType.otf");

        zan_ntv.setTypeface(typeface);
        zan_ntv.setText(item.getZan());

        helper.setVisible(R.id.id_item_inspirationtagcontent_gao_top_iv, "1".equals(item.is_top()));
        helper.setVisible(R.id.id_item_inspirationtagcontent_gao_nodata_pic_iv, ("-1".equals(item.getStatus()) || "0".equals(item.getStatus())) && showNoData);

        // Gao items show the completion marker only for completion "100" in mode 1 or 4.
        boolean visible = "100".equals(item.getCompletion()) && (mode == 1 || mode == 4);
        helper.setVisible(R.id.id_item_inspirationtagcontent_gao_complation_iv, visible);


        if ("1".equals(item.getPs())) {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_gao_zan_iv, R.mipmap.icon_zan_ins_selected);
        } else {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_gao_zan_iv, R.mipmap.icon_zan_ins_normal);
        }
        setItemWidth(helper.itemView, 170f);
    }

    /**
     * inspiration
     */
    private void bindInspiration(BaseViewHolder helper, BrandItemData item) {
        if (item == null) return;
        // Inspiration items have no picture, status or completion markers; they bind only title,
        // name, zan count and zan icon.
        helper.addOnClickListener(R.id.id_item_inspiration_zan_iv);

        helper.setText(R.id.tv_inspiration_item_title, item.getTitle());
        helper.setText(R.id.tv_inspiration_item_name, item.getName());

        TextView zan_ntv = (TextView) helper.getView(R.id.id_item_inspiration_zan_count_iv);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/BrutalType.otf");

        zan_ntv.setTypeface(typeface);
        zan_ntv.setText(item.getZan());

        if ("1".equals(item.getPs())) {
            helper.setImageResource(R.id.id_item_inspiration_zan_iv, R.mipmap.icon_zan_ins_selected);
        } else {
            helper.setImageResource(R.id.id_item_inspiration_zan_iv, R.mipmap.icon_zan_ins_normal);
        }
        setItemWidth(helper.itemView, 170f);


    }

    /**
     * 宽
     */
    private void bindKuan(BaseViewHolder helper, BrandItemData item) {
        if (item == null) return;
        ImageView imageView = (ImageView) helper.getView(R.id.id_item_inspirationtagcontent_kuan_pic_iv);

        MyApp.appHelper.loadUrl(imageView, item.getPic_url());

        helper.setText(R.id.id_item_inspirationtagcontent_kuan_title_tv, item.getName());

        helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_nodata_pic_iv, ("-1".equals(item.getStatus()) || "0".equals(item.getStatus())) && showNoData);


        helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_top_iv, "1".equals(item.is_top()));


        // Only des "newsview" registers the zan click and shows the zan wrapper with its count;
        // for any other des the wrapper is hidden with INVISIBLE, yet the zan icon image is still
        // set below.
        if ("newsview".equals(item.getDes())) {
            helper.addOnClickListener(R.id.id_item_inspirationtagcontent_kuan_zan_iv);
            helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_zan_warrper_rl, true);

            TextView zan_ntv = (TextView) helper.getView(R.id.id_item_inspirationtagcontent_kuan_zan_count_iv);
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/BrutalType.otf");

            zan_ntv.setTypeface(typeface);
            zan_ntv.setText(item.getZan());

        } else {
            helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_zan_warrper_rl, false);
        }

        boolean visible = "100".equals(item.getCompletion()) && (mode == 1 || mode == 4);
        helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_completion_iv, visible);


        if ("1".equals(item.getPs())) {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_kuan_zan_iv, R.mipmap.icon_zan_ins_selected);
        } else {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_kuan_zan_iv, R.mipmap.icon_zan_ins_normal);
        }

        setItemWidth(helper.itemView, 170f);

    }
}
