/*
 * Binds a user's knowledge-base list, covering picture cards, drafts, themes and encyclopedia
 * entries, into a RecyclerView. Each MultiItemBean's type code selects a layout registered in the
 * constructor and the bind method convert calls. Type 2 and unknown codes go to bindEqual. Two
 * settings fixed at construction shape the picture cards: showNoData gates the status image, and
 * completionMode decides which card kinds may show the completion badge. Bind methods skip null
 * payloads, load images via MyApp.appHelper and read string flags from Knowledges, with like and
 * follow taps sent to the adapter's child-click listener.
 */
package cn.com.brirovan.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.model.Knowledges;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.TextSpanUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 个人中心知识库内容adapter
 */
public class UserCenterKnowledgeContentAdapter extends BaseMultiItemQuickAdapter<MultiItemBean<Knowledges>, BaseViewHolder>{

    private int spanCount = 3;
    private boolean showNoData = false;//是否显示 status 为 -1/0 时的状态图
    /**
     * Chooses which layouts show the completion badge when completion is "100". Modes 1 and 4
     * enable it on tall, wide and equal cards, and modes 3 and 5 only on equal cards. Any other
     * value, such as the default 0, shows it nowhere.
     */
    private int completionMode = 0;

    /**
     * Both settings are kept for the adapter's lifetime, and nothing here changes them later.
     * Unlike the tag-feed adapter, this one registers drafts (100), themes (9) and encyclopedia
     * entries (12, 13), but no type 10.
     */
    public UserCenterKnowledgeContentAdapter(List<MultiItemBean<Knowledges>> data,
                                             boolean showNoData , int completionMode) {
        super(data);
        this.showNoData = showNoData;
        this.completionMode = completionMode;
        addItemType(0, R.layout.item_inspirationagcontent_gao);
        addItemType(1, R.layout.item_inspirationagcontent_kuan);
        addItemType(2, R.layout.item_inspirationagcontent_equal);
        addItemType(3, R.layout.item_inspirationagcontent_attention);
        addItemType(4, R.layout.item_inspirationagcontent_advertising);
        addItemType(100,R.layout.item_usercenter_draft);//草稿
        addItemType(9,R.layout.item_inspirationagcontent_with_theme);//主题
        addItemType(12,R.layout.item_favorite_wiki);//知识百科
        addItemType(13,R.layout.item_favorite_wiki2);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemBean<Knowledges> item) {
        // Each registered code has its own case, and type 2 and any unmatched code fall through to
        // bindEqual.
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
            case 100://草稿
                bindDraft(helper, item.getData());
            break;
            case 9://主题

                bindInspiration(helper, item.getData());
                break;
            case 12://知识百科
                bindWiki(helper, item.getData());
                break;
            case 13:
                bindWiki2(helper, item.getData());
                break;
            case 2:
            default:
                bindEqual(helper, item.getData());
                break;
        }
    }

    /**
     * 知识百科
     *
     * @param helper
     * @param item
     */
    private void bindWiki(BaseViewHolder helper, final Knowledges item) {
        if (item == null) {
            return;
        }

        MyApp.appHelper.loadUrl((ImageView) helper.getView(R.id.id_item_inspirationtagcontent_kuan_pic_iv), item.getPic_url());
        // Reuses the wide card's picture and title ids. Unlike the picture cards, the status image
        // shows for "-1" or "0" regardless of showNoData.
        helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_nodata_pic_iv,
                "-1".equals(item.getStatus()) || "0".equals(item.getStatus()) );
        helper.setText(R.id.id_item_inspirationtagcontent_kuan_title_tv, item.getName());

    }
    /**
     * 纯文字条目
     *
     * @param helper
     * @param item
     */
    private void bindWiki2(BaseViewHolder helper, final Knowledges item) {
        if (item == null) {
            return;
        }
        // Text-only entry with no picture. Its status image also ignores showNoData.
        helper.setText(R.id.id_item_content,item.getContent());
        helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_nodata_pic_iv,
                "-1".equals(item.getStatus()) || "0".equals(item.getStatus()) );
        helper.setText(R.id.id_item_inspirationtagcontent_kuan_title_tv, item.getName());

    }

    //主题
    private void bindInspiration(BaseViewHolder helper, Knowledges item) {
        if (item == null) {
            return;
        }
        // The like icon is a child click. This card loads no picture and sets no pin badge.
        helper.addOnClickListener(R.id.id_item_inspiration_zan_iv);

        helper.setText(R.id.tv_inspiration_item_title, item.getTitle());
        helper.setText(R.id.tv_inspiration_item_name, item.getName());

        TextView tv = (TextView) helper.getView(R.id.id_item_inspiration_zan_count_iv);
        tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/BrutalType.otf"));
        tv.setText(item.getZan());

        //点赞状态
        if ("1".equals(item.getPs())) {
            helper.setImageResource(R.id.id_item_inspiration_zan_iv, R.mipmap.icon_zan_ins_selected);
        } else {
            helper.setImageResource(R.id.id_item_inspiration_zan_iv, R.mipmap.icon_zan_ins_normal);
        }

    }

    //草稿
    private void bindDraft(BaseViewHolder helper, Knowledges item) {
        if (item == null) {
            return;
        }

        MyApp.appHelper.loadUrl((ImageView) helper.getView(R.id.id_item_usercenter_draft_iv), item.getDraft_img_url());
        String draftCount = "";
        // Any language string containing "zh" takes this branch. It places the raw draft_count
        // between two string resources without parsing it.
        if(LanguageUtil.getLocaleLanguage().contains("zh")){
            draftCount = mContext.getString(R.string.food_edict_totel)+item.getDraft_count()+mContext.getString(R.string.food_unit_05);
        }else{
            // Other locales parse the count and pluralise by hand: 1 gives "1 item", 3 gives "3
            // items" and 0 gives "0 items".
            int count = TextSpanUtils.parseIntSafe(item.getDraft_count());
            if(count == 1){
                draftCount = count + " item";
            }else{
                draftCount = count + " items";
            }

        }
        helper.setText(R.id.id_item_usercenter_draft_count_tv, draftCount);
    }

    private void bindGao(BaseViewHolder helper, final Knowledges item) {
        if (item == null) {
            return;
        }

        helper.addOnClickListener(R.id.id_item_inspirationtagcontent_gao_zan_iv);

        MyApp.appHelper.loadUrl((ImageView) helper.getView(R.id.id_item_inspirationtagcontent_gao_pic_iv), item.getPic_url());
        helper.setText(R.id.id_item_inspirationtagcontent_gao_title_tv, item.getName());

        TextView tv = (TextView) helper.getView(R.id.id_item_inspirationtagcontent_gao_zan_count_iv);
        tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/BrutalType.otf"));
        tv.setText(item.getZan());

        helper.setVisible(R.id.id_item_inspirationtagcontent_gao_top_iv, "1".equals(item.is_top()));

        // The status image needs a status of "-1" or "0" and also showNoData. For example, status
        // "0" with showNoData false stays hidden.
        helper.setVisible(R.id.id_item_inspirationtagcontent_gao_nodata_pic_iv,
                ("-1".equals(item.getStatus()) || "0".equals(item.getStatus())) && showNoData);

        // For example, completion "100" with mode 4 shows the badge. With mode 3 it stays hidden
        // here, though an equal card would show it.
        boolean isComplation = "100".equals(item.getCompletion()) && ( completionMode == 1 || completionMode == 4);

        helper.setVisible(R.id.id_item_inspirationtagcontent_gao_complation_iv,isComplation);

        //点赞状态
        if ("1".equals(item.getPs())) {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_gao_zan_iv, R.mipmap.icon_zan_ins_selected);
        } else {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_gao_zan_iv, R.mipmap.icon_zan_ins_normal);
        }
    }

    private void bindKuan(BaseViewHolder helper, final Knowledges item) {
        if (item == null) {
            return;
        }
        MyApp.appHelper.loadUrl((ImageView) helper.getView(R.id.id_item_inspirationtagcontent_kuan_pic_iv), item.getPic_url());
        helper.setText(R.id.id_item_inspirationtagcontent_kuan_title_tv, item.getName());

        // Same status-image rule as the tall card: status "-1" or "0" and showNoData.
        helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_nodata_pic_iv,
                ("-1".equals(item.getStatus()) || "0".equals(item.getStatus())) && showNoData);

        helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_top_iv, "1".equals(item.is_top()));
        // Only "newsview" cards show the like block and register its click. Others hide it, though
        // the like icon is still set below.
        if ("newsview".equals(item.getDes())) {
            helper.addOnClickListener(R.id.id_item_inspirationtagcontent_kuan_zan_iv);
            helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_zan_warrper_rl, true);
            TextView tv =  helper.getView(R.id.id_item_inspirationtagcontent_kuan_zan_count_iv);
            tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/BrutalType.otf"));
            tv.setText(item.getZan());
        } else {
            helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_zan_warrper_rl, false);
        }

        // Same completion rule as the tall card: "100" with mode 1 or 4.
        boolean isCompletion = "100".equals(item.getCompletion()) &&
                (completionMode == 1 || completionMode == 4);
        helper.setVisible(R.id.id_item_inspirationtagcontent_kuan_completion_iv, isCompletion);


            //点赞状态
        if ("1".equals(item.getPs())) {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_kuan_zan_iv, R.mipmap.icon_zan_ins_selected);
        } else {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_kuan_zan_iv, R.mipmap.icon_zan_ins_normal);
        }


    }

    private void bindEqual(BaseViewHolder helper, final Knowledges item) {
        if (item == null) {
            return;
        }

        helper.addOnClickListener(R.id.id_item_inspirationtagcontent_equal_zan_iv);
        MyApp.appHelper.loadUrl((ImageView) helper.getView(R.id.id_item_inspirationtagcontent_equal_pic_iv), item.getPic_url());
        helper.setText(R.id.id_item_inspirationtagcontent_equal_title_tv, item.getName());

        TextView tv = (TextView) helper.getView(R.id.id_item_inspirationtagcontent_equal_zan_count_iv);
        tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/BrutalType.otf"));
        tv.setText(item.getZan());

        helper.setVisible(R.id.id_item_inspirationtagcontent_equal_top_iv, "1".equals(item.is_top()));

        helper.setVisible(R.id.id_item_inspirationtagcontent_equal_nodata_pic_iv,
                ("-1".equals(item.getStatus()) || "0".equals(item.getStatus())) && showNoData);


        // Widens the tall and wide cards' rule to modes 3 and 5. For example, mode 5 with "100"
        // shows the badge here but not on tall or wide cards.
        boolean  isShow =  "100".equals(item.getCompletion()) &&
                (completionMode == 1 ||completionMode == 4 || completionMode == 3 || completionMode == 5);
         helper.setVisible(R.id.id_item_inspirationtagcontent_equal_complation_iv,isShow);

        //点赞状态
        if ("1".equals(item.getPs())) {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_equal_zan_iv, R.mipmap.icon_zan_ins_selected);
        } else {
            helper.setImageResource(R.id.id_item_inspirationtagcontent_equal_zan_iv, R.mipmap.icon_zan_ins_normal);
        }


        //视频图标
        helper.setVisible(R.id.id_item_inspirationtagcontent_equal_video_icon_iv, "5".equals(item.getCard_type()));

    }

    private void bindAttention(BaseViewHolder helper, final Knowledges item) {
        if (item == null) {
            return;
        }
        helper.addOnClickListener(R.id.id_item_inspirationtagcontent_attention_warrper_ll);

        MyApp.appHelper.loadUrl((ImageView) helper.getView(R.id.id_item_inspirationtagcontent_attention_pic_iv),
                item.getPic_url());

        helper.setText(R.id.id_item_inspirationtagcontent_attention_title_tv, "# " + item.getName());

        // The follow state picks the label and a plain background colour, not a drawable. No pin
        // badge is set on this card.
        if ("1".equals(item.getFollow_status())) {
            helper.setText(R.id.id_item_inspirationtagcontent_attention_tv, R.string.find_4u_user_attened);
            helper.setBackgroundColor(R.id.id_item_inspirationtagcontent_attention_warrper_ll,mContext.getResources().getColor(R.color.color_D5D5D5));
        } else {
            helper.setText(R.id.id_item_inspirationtagcontent_attention_tv, R.string.find_4u_user_atten);
            helper.setBackgroundColor(R.id.id_item_inspirationtagcontent_attention_warrper_ll,mContext.getResources().getColor(R.color.color_main));
        }

    }

    private void bindAdvertising(BaseViewHolder helper, final Knowledges item) {
        if (item == null) {
            return;
        }
        // Needs a StaggeredGridLayoutManager with this wrapper as the item root, or the cast
        // fails. The full span stretches the ad across every column.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) helper.getView(R.id.id_item_inspirationtagcontent_advertising_warrper_cl).getLayoutParams();
        layoutParams.setFullSpan(true);
        MyApp.appHelper.loadUrl((ImageView) helper.getView(R.id.id_item_inspirationtagcontent_advertising_iv), item.getPic_url());

    }



}
