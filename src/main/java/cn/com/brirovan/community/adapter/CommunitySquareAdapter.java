/*
 * Feeds a RecyclerView for the community square from one CommunitySquareResponseData. Row 0 is the
 * hot-topic block, and each later row is one recommended card read from the recommend list at
 * position minus one. getItemViewType turns each card's card_type and action_type into a view-type
 * code, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the card to
 * that holder's bind method. The holders share the adapter's context, its listener and the helpers
 * bindInteractiveComments, bindActionButtons, bindPictures and doPraise. Taps go to the
 * ItemClickListener with the tapped view and a data object, except praise taps, which go through
 * doPraise and update the card in place.
 */
package cn.com.brirovan.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.ui.callback.ActionCallback;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.community.bean.CommunitySquareResponseData;
import cn.com.brirovan.community.bean.PicUrlListBean;
import cn.com.brirovan.community.itemdecoration.GridSpaceDecoration;
import cn.com.brirovan.community.layoutmanager.CustomGridLayoutManager;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.fucation.cuisine.view.MyRelativeLayout;
import cn.com.brirovan.util.FlowLayoutManager;
import cn.com.brirovan.util.ActionRequest;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.TimeFormatUtils;

import callback.ItemClickListener;

import com.google.android.material.imageview.ShapeableImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so holders arrive as plain RecyclerView.ViewHolder and
 * onBindViewHolder picks its behaviour with instanceof checks.
 */
public class CommunitySquareAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating, string lookups and image loading. doPraise casts it to Activity when the
     * user has to log in, so on that path it must be an Activity.
     */
    private Context context;
    /**
     * The whole response behind every row. It may be null, which getItemCount reports as zero
     * rows, and setData replaces it.
     */
    private CommunitySquareResponseData data;

    /**
     * Receives every tap that is not a praise. The tapped view comes first, so the receiver can
     * tell which area of a card was hit.
     */
    private ItemClickListener listener;


    /**
     * Stores the three references as given. data may still be null here and can be supplied later
     * through setData.
     */
    public CommunitySquareAdapter(Context context, ItemClickListener listener, CommunitySquareResponseData data) {
        this.context = context;
        this.listener = listener;
        this.data = data;
    }



    /**
     * Counts one hot-topic row plus one row per recommended card, but only while hot_subject is
     * present. Examples: 4 cards with a hot subject give 5 rows, no cards with a hot subject give
     * 1, and 4 cards without a hot subject give 0.
     */
    @Override
    public int getItemCount() {
        if (data==null){
            return 0;
        }else if ((data.getRecommend()==null || data.getRecommend().getList()==null || data.getRecommend().getList().size()==0) &&
                data.getHot_subject()!=null){
            // An empty or missing recommend list still shows the hot-topic row on its own.
            return 1;
        }else if (data.getHot_subject()==null){
            return 0;
        }
        // Reached only when hot_subject is non-null and the recommend list holds at least one
        // card, so recommend and its list are both non-null here.
        return data.getRecommend().getList().size()+1;
    }

    /**
     * View-type code of the hot-topic row at position 0. onCreateViewHolder compares against the
     * literal 1, and its parameter of the same name hides this field there.
     */
    private final int viewType =1;
    /**
     * 10 点子广场
     * 11 作品广场
     * 12 菜品更新
     * 103 点赞用户列表
     * 104 关注用户列表
     * 105 视频
     * 1  热门话题广场
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the hot-topic block, so recommended cards are read at position
        // minus one. For example, position 3 reads list index 2.
        if (position==0){
            return  viewType;
        }else {
            // A Java switch on a String throws NullPointerException when the value is null, so
            // every card reaching this line must carry a card_type.
            String cardType = data.getRecommend().getList().get(position-1).getCard_type();
            // Maps card_type to the codes listed above. A card_type that is not listed falls out
            // of the switch.
            switch (cardType){
                case "1"://作品，点子
                    // card_type "1" is split by action_type: "1" gives the works layout (11) and
                    // "2" the inspiration layout (10). equals is called on the action_type value
                    // itself, so it must be non-null. Any other action_type breaks out of the
                    // switch.
                    if (data.getRecommend().getList().get(position-1).getAction_type().equals("1")){
                        return 11;
                    }else if (data.getRecommend().getList().get(position-1).getAction_type().equals("2")){
                        return 10;
                    }
                    break;
                // The remaining card types each map to their own layout, with no action_type
                // check.
                case "2"://菜品更新
                    return 12;

                case "3"://点赞用户列表
                    return 103;

                case "4"://关注用户列表
                    return 104;

                case "5"://视频
                    return 105;

            }
        }
        // Type 0 matches no listed branch in onCreateViewHolder and gets an empty row.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        View view=null;
            // Each known code inflates its layout with attachToRoot false, because RecyclerView
            // attaches the row view itself. The view is wrapped in the holder class that
            // onBindViewHolder later tests with instanceof.
            if (viewType==10){
                view= LayoutInflater.from(context).inflate(R.layout.item_community_rlv_layout_inspiration,parent,false);
                holder= new InspirationViewHolder(view,parent);
            }else if (viewType==11){
                view= LayoutInflater.from(context).inflate(R.layout.item_community_rlv_layout_works,parent,false);
                holder= new  WorksViewHolder(view);
            }else if (viewType==12){
                view= LayoutInflater.from(context).inflate(R.layout.item_community_rlv_layout_theme_update,parent,false);
                holder= new ThemeUpdateViewHolder(view);
            }else if (viewType==1){
                view= LayoutInflater.from(context).inflate(R.layout.item_hot_theme_parent_layout,parent,false);
                holder= new HotThemeViewHolder(view);
            }else if (viewType==103){
                view= LayoutInflater.from(context).inflate(R.layout.item_community_rlv_layout_like_user,parent,false);
                holder= new LikeUserViewHolder(view);
            }else if (viewType==104){
                view= LayoutInflater.from(context).inflate(R.layout.item_community_rlv_layout_follow_user,parent,false);
                holder= new FollowUserViewHolder(view);
            }else if (viewType==105){
                view= LayoutInflater.from(context).inflate(R.layout.item_community_rlv_layout_video,parent,false);
                holder= new VideoViewHolder(view);
            }else {
                // A bare View built in code, paired with an anonymous holder subclass because
                // RecyclerView.ViewHolder is abstract.
                holder= new RecyclerView.ViewHolder(new View(context)) {};
            }

            // An empty row for any view type not listed above.
            return holder;
    }

    /**
     * Dispatches on the holder's class rather than on the view type. The anonymous empty holder
     * matches no branch and is left untouched.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The section title shows only on the card at position 1, the first recommended card.
        // Every other card hides it, so a recycled view that once sat at position 1 does not keep
        // it visible.
        if (holder instanceof InspirationViewHolder){//点子，作品
            if (position==1){
                ((InspirationViewHolder) holder).title.setVisibility(View.VISIBLE);
            }else {
                ((InspirationViewHolder) holder).title.setVisibility(View.GONE);
            }
            // A null entry in the list is skipped, which leaves the recycled holder's previous
            // content on screen.
            if (data.getRecommend().getList().get(position-1)!=null){
                ((InspirationViewHolder) holder).bind(data.getRecommend(),data.getRecommend().getList().get(position-1));
            }
        }else if (holder instanceof WorksViewHolder){
            if (position==1){
                ((WorksViewHolder) holder).title.setVisibility(View.VISIBLE);
            }else {
                ((WorksViewHolder) holder).title.setVisibility(View.GONE);
            }
            if (data.getRecommend().getList().get(position-1)!=null){
                ((WorksViewHolder) holder).bind(data.getRecommend(),data.getRecommend().getList().get(position-1));
            }
        }else if (holder instanceof ThemeUpdateViewHolder){
            if (position==1){
                ((ThemeUpdateViewHolder) holder).title.setVisibility(View.VISIBLE);
            }else {
                ((ThemeUpdateViewHolder) holder).title.setVisibility(View.GONE);
            }
            if (data.getRecommend().getList().get(position-1)!=null){
                ((ThemeUpdateViewHolder) holder).bind(data.getRecommend(),data.getRecommend().getList().get(position-1));
            }
        }else if (holder instanceof HotThemeViewHolder){
            ((HotThemeViewHolder) holder).bind(data.getHot_subject());
        }

        // These are separate if blocks instead of else-if. A holder belongs to only one of these
        // classes, so at most one block runs.
        if (holder instanceof  LikeUserViewHolder){
            if (position==1){
                ((LikeUserViewHolder) holder).title.setVisibility(View.VISIBLE);
            }else {
                ((LikeUserViewHolder) holder).title.setVisibility(View.GONE);
            }
            if (data.getRecommend().getList().get(position-1)!=null){
                ((LikeUserViewHolder) holder).bind(data.getRecommend(),data.getRecommend().getList().get(position-1));
            }
        }
        // Follow-user cards follow the same title rule and null check as the other card types.
        if (holder instanceof FollowUserViewHolder){
            if (position==1){
                ((FollowUserViewHolder) holder).title.setVisibility(View.VISIBLE);
            }else {
                ((FollowUserViewHolder) holder).title.setVisibility(View.GONE);
            }
            if (data.getRecommend().getList().get(position-1)!=null){
                ((FollowUserViewHolder) holder).bind(data.getRecommend(),data.getRecommend().getList().get(position-1));
            }
        }

        // Video cards follow the same title rule and null check as the other card types.
        if (holder instanceof VideoViewHolder){
            if (position==1){
                ((VideoViewHolder) holder).title.setVisibility(View.VISIBLE);
            }else {
                ((VideoViewHolder) holder).title.setVisibility(View.GONE);
            }
            if (data.getRecommend().getList().get(position-1)!=null){
                ((VideoViewHolder) holder).bind(data.getRecommend(),data.getRecommend().getList().get(position-1));
            }
        }
    }

    /**
     * Only swaps the reference; no notify call is made. The visible rows change only after the
     * caller notifies the adapter.
     */
    public void setData(CommunitySquareResponseData data) {
        this.data=data;
    }

    //点赞
    private void doPraise(CommunitySquareResponseData.RecommendBean.ListBeanX item, final ImageView icon, final TextView zan) {
        //判断登录
        if (!LoginUtil.isLoggedIn()) {
            // Not logged in: the login flow is started and no request is sent. The cast requires
            // context to be an Activity.
            LoginUtil.requireLogin((Activity) context);
            return;
        }

        //ps 为 1 表示已赞过
        if (item.getPs().equals("1"))
            return;

        // Reached only for a logged-in user and a card whose ps is not "1". ps must be non-null,
        // because equals is called on it. The request carries the card's skuid and praise_type,
        // and the UI is updated only inside the callback.
        ActionRequest.sendActionWithCallback(context, item.getSkuid(), item.getPraise_type(), new ActionCallback() {
            @Override
            public void onError(Throwable e) {
                // An error that is not an HttpcodeException changes nothing: the icon, ps and
                // count all stay as they were.
                if (!(e instanceof HttpcodeException)){
                    return;
                }
                // An HttpcodeException with code 55 is shown exactly like a success, except that
                // the two ShareApi tracking calls are not made.
                if (((HttpcodeException) e).getCode()==55){
                    // Swaps in praise_animator and reads it back through getDrawable. That
                    // resource must be an AnimationDrawable, or the cast throws
                    // ClassCastException.
                    icon.setImageResource(R.drawable.praise_animator);
                    AnimationDrawable drawable = (AnimationDrawable) icon.getDrawable();
                    // start() is called only while the animation is not already running.
                    if (!drawable.isRunning()) {
                        drawable.start();
                    }
                    // Marks the card as praised in the shared bean. The next bind then shows the
                    // selected icon, and a further tap returns early in doPraise.
                    item.setPs("1");

                    // zan is stored as a String: it is parsed, incremented and written back, so
                    // "12" becomes "13". A non-numeric or null zan makes parseInt throw
                    // NumberFormatException.
                    item.setZan((Integer.parseInt(item.getZan()) + 1) + "");
                    // Only the tapped count view is redrawn here; the bean already holds the new
                    // value for later binds.
                    zan.setText(item.getZan());
                }
            }

            @Override
            public void onSuccess() {
                // Reports the praise with the card's work_type and skuid, then records a separate
                // community praise event, before the visual update.
                ShareApi.getInstance().trackPraiseFood(item.getWork_type(), "1", item.getSkuid());
                ShareApi.getInstance().trackCommunityZan();

                // Same icon, ps and count update as the code-55 branch above.
                icon.setImageResource(R.drawable.praise_animator);
                AnimationDrawable drawable = (AnimationDrawable) icon.getDrawable();
                if (!drawable.isRunning()) {
                    drawable.start();
                }
                item.setPs("1");

                item.setZan((Integer.parseInt(item.getZan()) + 1) + "");
                zan.setText(item.getZan());
            }
        });

    }

    /**
     * An inner, non-static class, so it can reach the adapter's context, listener, doPraise and
     * the shared binding helpers.
     */
    class InspirationViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView labelList;
        /**
         * One FlowLayoutManager per holder, reattached to the label list on every bind.
         */
        private FlowLayoutManager flowLayoutManager=new FlowLayoutManager();
        /**
         * Rebuilt on each bind from that card's labels.
         */
        private LabelAdapter labelAdapter;
        /**
         * Public so that onBindViewHolder can show it on the first card and hide it on the rest.
         */
        public TextView title;
        private MyRelativeLayout headerLayout;
        private TextView publisherName;
        private TextView actionName;
        private LinearLayout comment1Layout,comment2Layout;
        private TextView comment1Publisher,comment2Publisher,saySomething,publishContent;
        private ConstraintLayout commentAreaLayout;
        private LinearLayout praiseArea,commentArea;
        private ImageView contentTypeIcon,praiseIcon,commentIcon;
        private TextView praiseCount,commentCount,publishTime;
        private RecyclerView publishPicList;
        private RelativeLayout outerMost;

        public InspirationViewHolder(@NonNull View itemView, ViewGroup parent) {
            // Looks up every child view once, so that bind only has to set data and listeners.
            super(itemView);
            headerLayout=itemView.findViewById(R.id.myrl_top_header);
            title=itemView.findViewById(R.id.tv_concentration_title);
            publisherName=itemView.findViewById(R.id.tv_publish_user_name);
            contentTypeIcon=itemView.findViewById(R.id.iv_publish_content_type);
            actionName=itemView.findViewById(R.id.tv_publish_action_name);
            praiseArea=itemView.findViewById(R.id.ll_praise_area);
            commentArea=itemView.findViewById(R.id.ll_comment_area);
            praiseIcon=itemView.findViewById(R.id.iv_attention_praise_icon);
            praiseCount=itemView.findViewById(R.id.tv_attention_praise_count);
            commentIcon=itemView.findViewById(R.id.iv_attention_comment_icon);
            commentCount=itemView.findViewById(R.id.tv_attention_comment_count);
            publishTime=itemView.findViewById(R.id.tv_publish_time);
            labelList=itemView.findViewById(R.id.rlv_label);

            comment1Layout=itemView.findViewById(R.id.ll_comment1);
            comment1Publisher=itemView.findViewById(R.id.tv_comment1_pulisher);
            comment2Layout=itemView.findViewById(R.id.ll_comment2);
            comment2Publisher=itemView.findViewById(R.id.tv_comment2_pulisher);

            saySomething=itemView.findViewById(R.id.tv_what_say_something);
            publishContent=itemView.findViewById(R.id.tv_publish_content);
            publishPicList=itemView.findViewById(R.id.rlv_publish_content_pic);

            commentAreaLayout=itemView.findViewById(R.id.constlayout_comment_area);
            outerMost=itemView.findViewById(R.id.rl_outer_most);

            // The spacing decoration is added here, once per holder. Adding it in bind would stack
            // one more decoration on each rebind and widen the gaps.
            publishPicList.addItemDecoration(new GridSpaceDecoration.Builder(context)
                    .setHorizontalSpace(12.0F).setVerticalSpace(12.0F).build());

        }

        /**
         * Fills the card from listBeanX and uses recommend only for the section title. Every click
         * listener is set again here, so a recycled holder reports the card it now shows, not the
         * previous one.
         */
        public void bind(CommunitySquareResponseData.RecommendBean recommend, CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX) {
            // With no user_infos list, the header and publisher name keep whatever an earlier bind
            // left in them.
            if (listBeanX.getUser_infos()!=null){
                headerLayout.setData(listBeanX.getUser_infos());
                // One user shows that user's nick name. More than five users show the person_num
                // string formatted with the count, so 7 users give person_num with 7. Zero users
                // or two to five users hide the name.
                if (listBeanX.getUser_infos().size()==1){
                    publisherName.setVisibility(View.VISIBLE);
                    String name = TextUtils.isEmpty(listBeanX.getUser_infos().get(0).getNick_name()) ? "" : listBeanX.getUser_infos().get(0).getNick_name();
                    publisherName.setText(name);

                }else if (listBeanX.getUser_infos().size()>5){
                    publisherName.setVisibility(View.VISIBLE);
                    publisherName.setText(context.getString(R.string.person_num,listBeanX.getUser_infos().size()));
                }else {
                    publisherName.setVisibility(View.GONE);
                }
            }
            // Praise goes through doPraise with this holder's icon and count views, so the result
            // is drawn in place.
            praiseArea.setOnClickListener(v-> onPraiseClick(listBeanX,v));

            commentArea.setOnClickListener(v-> onCommentClick(listBeanX,v));

            // Say-something taps are reported with the card, keyed by the saySomething view.
            saySomething.setOnClickListener(v-> onSayClick(listBeanX,v));

            commentAreaLayout.setOnClickListener(v-> onCommentLayoutClick(listBeanX,v));

            outerMost.setOnClickListener(v-> onOuterClick(listBeanX,v));

            headerLayout.setOnClickListener(v-> onHeaderClick(listBeanX,v));

            publisherName.setOnClickListener(v-> onPublisherClick(listBeanX,v));

            title.setText(TextUtils.isEmpty(recommend.getTitle()) ? "" : recommend.getTitle());
            //点子
            contentTypeIcon.setImageResource("2".equals(listBeanX.getWork_type()) ? R.mipmap.icon_attention_inspiration_type : R.mipmap.icon_attention_work_type);
            //是否点赞
            praiseIcon.setImageResource("1".equals(listBeanX.getPs()) ? R.mipmap.icon_praise_selected : R.mipmap.icon_praise_unselected);
            // work_type "2" selects the inspiration wording and icon. Any other value, including
            // null, selects the works wording and icon, because the constant is the receiver of
            // equals.
            actionName.setText("2".equals(listBeanX.getWork_type())?context.getString(R.string.string_community_published_inspiration):context.getString(R.string.string_community_published_works));
            // An empty or null zan or comment_sum is shown as blank text.
            praiseCount.setText(TextUtils.isEmpty(listBeanX.getZan()) ? "" : listBeanX.getZan());
            commentIcon.setImageResource(R.mipmap.icon_comment_unselected);
            commentCount.setText(TextUtils.isEmpty(listBeanX.getComment_sum()) ? "" : listBeanX.getComment_sum());
            // time is in seconds and is scaled to milliseconds before formatting, so 60 becomes
            // 60000. A null or non-numeric time makes parseLong throw.
            String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(listBeanX.getTime()) * 1000L);
            publishTime.setText(time);

            // Recipe labels come first, and the trial entry is appended last as one extra item.
            // For example, two labels and a trial give three chips.
            List<Object> list=new ArrayList<>();
            //菜谱标签
            if (listBeanX.getLabel()!=null){
                list.addAll(listBeanX.getLabel());
            }
            //试做标签
            if (listBeanX.getTrial()!=null){
                list.add(listBeanX.getTrial());
            }

            // An empty list hides the label row instead of showing an empty RecyclerView.
            if (list.size()!=0){
                labelList.setVisibility(View.VISIBLE);
                //适配器
                labelAdapter=new LabelAdapter(list,listBeanX,context,listener);
                //LayoutManager
                labelList.setLayoutManager(flowLayoutManager);
                //绑定
                labelList.setAdapter(labelAdapter);
            }else {
                labelList.setVisibility(View.GONE);
            }

            // The food name and the body are joined with a full-width stop and passed through
            // colorHashtags as one string.
            String content=listBeanX.getFood_name()+"。"+listBeanX.getContent();
            //内容
            if (!TextUtils.isEmpty(content)){
                publishContent.setText(TextSpanUtils.colorHashtags(content));
            }else {
                publishContent.setText("");
            }
            // A tap on the text is reported with publishContent as the key view and the whole card
            // as data.
            publishContent.setOnClickListener(v-> onContentClick(listBeanX,v));

            // The comment preview and the picture grid come from the adapter's shared helpers, the
            // same ones the works card uses.
            bindInteractiveComments(commentAreaLayout,listBeanX,comment1Layout,comment2Layout,comment1Publisher,comment2Publisher);

            bindPictures(listBeanX,publishPicList);
        }

        @SensorsDataInstrumented
        private void onPraiseClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            doPraise(listBeanX,praiseIcon,praiseCount);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onCommentClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            // The listener receives commentArea as the key view and the whole card as data.
            listener.onItemClick(commentArea,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onSayClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(saySomething,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onCommentLayoutClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            // Taps on the comment preview block report commentAreaLayout, which lets the listener
            // tell them apart from taps on the comment button.
            listener.onItemClick(commentAreaLayout,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onOuterClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            // A tap anywhere else on the card reports the outermost layout with the card.
            listener.onItemClick(outerMost,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onHeaderClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            // Header and name taps pass getUser_info() rather than the card. The like-user,
            // follow-user and video holders pass the card itself instead, so the listener has to
            // handle both object types.
            listener.onItemClick(headerLayout, listBeanX.getUser_info());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onPublisherClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(publisherName, listBeanX.getUser_info());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onContentClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(publishContent,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


     /**
      * Works counterpart of InspirationViewHolder. It shows the food name and the content in
      * separate title and description views, adds a clickable content layout, and adds a
      * completion badge.
      */
     class WorksViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView labelList;
        private FlowLayoutManager flowLayoutManager=new FlowLayoutManager();
        private LabelAdapter labelAdapter;
         public TextView title;
         private MyRelativeLayout headerLayout;
         private TextView publisherName;
         private TextView actionName;
         private LinearLayout comment1Layout,comment2Layout;
         private TextView comment1Publisher,comment2Publisher,saySomething;
         private ConstraintLayout commentAreaLayout;
         private LinearLayout praiseArea,commentArea,contentLayout;
         private ImageView contentTypeIcon,praiseIcon,commentIcon;
         private TextView praiseCount,commentCount,publishTime,contentTitle,contentDesc;
         private RecyclerView publishPicList;
         private ImageView completeIcon;
         private RelativeLayout outerMost;

        public WorksViewHolder(@NonNull View itemView) {
            super(itemView);
            headerLayout=itemView.findViewById(R.id.myrl_top_header);
            title=itemView.findViewById(R.id.tv_concentration_title);
            publisherName=itemView.findViewById(R.id.tv_publish_user_name);
            contentTypeIcon=itemView.findViewById(R.id.iv_publish_content_type);
            actionName=itemView.findViewById(R.id.tv_publish_action_name);
            praiseArea=itemView.findViewById(R.id.ll_praise_area);
            commentArea=itemView.findViewById(R.id.ll_comment_area);
            praiseIcon=itemView.findViewById(R.id.iv_attention_praise_icon);
            praiseCount=itemView.findViewById(R.id.tv_attention_praise_count);
            commentIcon=itemView.findViewById(R.id.iv_attention_comment_icon);
            commentCount=itemView.findViewById(R.id.tv_attention_comment_count);
            publishTime=itemView.findViewById(R.id.tv_publish_time);
            labelList=itemView.findViewById(R.id.rlv_label);

            comment1Layout=itemView.findViewById(R.id.ll_comment1);
            comment1Publisher=itemView.findViewById(R.id.tv_comment1_pulisher);
            comment2Layout=itemView.findViewById(R.id.ll_comment2);
            comment2Publisher=itemView.findViewById(R.id.tv_comment2_pulisher);

            saySomething=itemView.findViewById(R.id.tv_what_say_something);
            commentAreaLayout=itemView.findViewById(R.id.constlayout_comment_area);
            contentLayout=itemView.findViewById(R.id.ll_publish_content);
            contentTitle=itemView.findViewById(R.id.tv_publish_content_title);
            contentDesc=itemView.findViewById(R.id.tv_publish_content_desc);
            publishPicList=itemView.findViewById(R.id.rlv_publish_content_pic);
            completeIcon=itemView.findViewById(R.id.iv_icon_complete);
            outerMost=itemView.findViewById(R.id.rl_outer_most);

            // Added once per holder, as in the inspiration card, so rebinding never stacks
            // spacing.
            publishPicList.addItemDecoration(new GridSpaceDecoration.Builder(context)
                    .setHorizontalSpace(12.0F).setVerticalSpace(12.0F).build());
        }



        /**
         * Binding mirrors the inspiration card up to the labels. After them it fills the
         * completion badge and the separate title and description views.
         */
        public void bind(CommunitySquareResponseData.RecommendBean recommend, CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX) {
            if (listBeanX.getUser_infos()!=null){
                headerLayout.setData(listBeanX.getUser_infos());
                // Same publisher-name rule as the inspiration card: one user shows the nick name,
                // more than five show a count, and any other count hides the name.
                if (listBeanX.getUser_infos().size()==1){
                    publisherName.setVisibility(View.VISIBLE);
                    String name = TextUtils.isEmpty(listBeanX.getUser_infos().get(0).getNick_name()) ? "" : listBeanX.getUser_infos().get(0).getNick_name();
                    publisherName.setText(name);

                }else if (listBeanX.getUser_infos().size()>5){
                    publisherName.setVisibility(View.VISIBLE);
                    publisherName.setText(context.getString(R.string.person_num,listBeanX.getUser_infos().size()));
                }else {
                    publisherName.setVisibility(View.GONE);
                }
            }
            praiseArea.setOnClickListener(v-> onPraiseClick(listBeanX,v));

            commentArea.setOnClickListener(v-> onCommentClick(listBeanX,v));

            saySomething.setOnClickListener(v-> onSayClick(listBeanX,v));

            commentAreaLayout.setOnClickListener(v-> onCommentLayoutClick(listBeanX,v));

            // The content layout, its title and its description each report their own view, so the
            // listener can tell which part was tapped.
            contentLayout.setOnClickListener(v-> onContentClick(listBeanX,v));

            outerMost.setOnClickListener(v-> onOuterClick(listBeanX,v));

            contentTitle.setOnClickListener(v-> onContentTitleClick(listBeanX,v));

            contentDesc.setOnClickListener(v-> onContentDescClick(listBeanX,v));

            headerLayout.setOnClickListener(v-> onHeaderClick(listBeanX,v));

            publisherName.setOnClickListener(v-> onPublisherClick(listBeanX,v));

            title.setText(TextUtils.isEmpty(recommend.getTitle()) ? "" : recommend.getTitle());
            //点子
            contentTypeIcon.setImageResource("2".equals(listBeanX.getWork_type()) ? R.mipmap.icon_attention_inspiration_type : R.mipmap.icon_attention_work_type);
            //是否点赞
            praiseIcon.setImageResource("1".equals(listBeanX.getPs()) ? R.mipmap.icon_praise_selected : R.mipmap.icon_praise_unselected);
            actionName.setText("2".equals(listBeanX.getWork_type())?context.getString(R.string.string_community_published_inspiration):context.getString(R.string.string_community_published_works));
            praiseCount.setText(TextUtils.isEmpty(listBeanX.getZan()) ? "" : listBeanX.getZan());
            commentIcon.setImageResource(R.mipmap.icon_comment_unselected);
            commentCount.setText(TextUtils.isEmpty(listBeanX.getComment_sum()) ? "" : listBeanX.getComment_sum());
            // Seconds are converted to milliseconds here too, for example 120 becomes 120000.
            String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(listBeanX.getTime()) * 1000L);
            publishTime.setText(time);

            List<Object> list=new ArrayList<>();
            //菜谱标签
            if (listBeanX.getLabel()!=null){
                list.addAll(listBeanX.getLabel());
            }
            //试做标签
            if (listBeanX.getTrial()!=null){
                list.add(listBeanX.getTrial());
            }

            // With no labels and no trial, the label row is hidden.
            if (list.size()!=0){
                labelList.setVisibility(View.VISIBLE);
                //适配器
                labelAdapter=new LabelAdapter(list,listBeanX,context,listener);
                //LayoutManager
                labelList.setLayoutManager(flowLayoutManager);
                //绑定
                labelList.setAdapter(labelAdapter);
            }else {
                labelList.setVisibility(View.GONE);
            }

            //是否完成
            if (!TextUtils.isEmpty(listBeanX.getCompletion())&&"100".equals(listBeanX.getCompletion())){
                // The badge shows only when completion is exactly the string "100". Values such as
                // "99" or "100.0" hide it.
                completeIcon.setVisibility(View.VISIBLE);
            }else {
                completeIcon.setVisibility(View.GONE);
            }

            // The food name becomes the content title. The description passes through
            // colorHashtags only when content is non-empty.
            contentTitle.setText(TextUtils.isEmpty(listBeanX.getFood_name()) ? "" : listBeanX.getFood_name());
            if (!TextUtils.isEmpty(listBeanX.getContent())){
                contentDesc.setText(TextSpanUtils.colorHashtags(listBeanX.getContent()));
            }else {
                contentDesc.setText("");
            }
            // an empty TextView still takes a line: a work without a description shows none
            contentDesc.setVisibility(TextUtils.isEmpty(listBeanX.getContent()) ? View.GONE : View.VISIBLE);

            // Comments and pictures are bound last, through the same helpers the inspiration card
            // uses.
            bindInteractiveComments(commentAreaLayout,listBeanX,comment1Layout,comment2Layout,comment1Publisher,comment2Publisher);

            bindPictures(listBeanX,publishPicList);
        }

        @SensorsDataInstrumented
        private void onPraiseClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            doPraise(listBeanX,praiseIcon,praiseCount);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onCommentClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(commentArea,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onSayClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(saySomething,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onCommentLayoutClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(commentAreaLayout,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onContentClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(contentLayout,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onOuterClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(outerMost,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onContentTitleClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            // The title reports contentTitle rather than the enclosing contentLayout.
            listener.onItemClick(contentTitle,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onContentDescClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(contentDesc,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onHeaderClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            // As in the inspiration card, header taps pass getUser_info() and not the card.
            listener.onItemClick(headerLayout, listBeanX.getUser_info());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onPublisherClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(publisherName, listBeanX.getUser_info());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    /**
     * Static because it uses nothing from the adapter. It binds only the section title and ignores
     * listBeanX.
     */
    static class ThemeUpdateViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ThemeUpdateViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.tv_concentration_title);
        }

        public void bind(CommunitySquareResponseData.RecommendBean recommend,CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX) {
            // A null or empty recommend title is shown as blank text.
            title.setText(TextUtils.isEmpty(recommend.getTitle()) ? "" : recommend.getTitle());
        }
    }

     /**
      * Holds the grid of hot topics shown at row 0. It is an inner class because it needs context
      * and listener.
      */
     class HotThemeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout moreLayout;
        public RecyclerView topicList;
        private HotThemeAdapter topicAdapter;

        public HotThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.tv_hot_theme_title);
            moreLayout=itemView.findViewById(R.id.ll_hot_theme_more);
            topicList=itemView.findViewById(R.id.rlv_hot_theme);
        }

        /**
         * hot_subject must be non-null, because its title is read straight away. A new
         * HotThemeAdapter and a new layout manager are built on every bind from its list.
         */
        public void bind(CommunitySquareResponseData.HotSubjectBean hot_subject) {
            title.setText(TextUtils.isEmpty(hot_subject.getTitle()) ? "" : hot_subject.getTitle());
            // The "more" link reports the whole hot_subject bean, not a card, so the listener
            // receives a different data type here.
            moreLayout.setOnClickListener(v-> onMoreClick(hot_subject,v));
            //适配器
            topicAdapter = new HotThemeAdapter(context, hot_subject.getList(), listener);
            //LayoutManager
            CustomGridLayoutManager manager=new CustomGridLayoutManager(context,2, RecyclerView.HORIZONTAL,false,true,false);
            // The manager is created with span count 2 and horizontal orientation.
            topicList.setLayoutManager(manager);
            //绑定
            topicList.setAdapter(topicAdapter);
        }

        @SensorsDataInstrumented
        private void onMoreClick(CommunitySquareResponseData.HotSubjectBean hot_subject,View v) {
            listener.onItemClick(moreLayout, hot_subject);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Card for card_type "3". Unlike the inspiration and works cards, it wires praise, comment and
     * join through bindActionButtons, and it shows one cover picture instead of a grid.
     */
    class LikeUserViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        private MyRelativeLayout headerLayout;
        private TextView publisherName,actionName,officialTitle;
        private ConstraintLayout commentAreaLayout;
        private LinearLayout comment1Layout,comment2Layout,publishContentLayout,praiseArea,commentArea,joinLayout, outerMost ;
        private TextView comment1Publisher,comment2Publisher,saySomething,praiseCount,commentCount,publishTime,contentTitle;
        private ImageView contentTypeIcon,praiseIcon,commentIcon,contentPicture;
        public LikeUserViewHolder(@NonNull View itemView) {
            super(itemView);
            publishContentLayout=itemView.findViewById(R.id.ll_publish_content);
            headerLayout=itemView.findViewById(R.id.myrl_top_header);
            contentPicture=itemView.findViewById(R.id.iv_publish_content_picture);
            contentTitle=itemView.findViewById(R.id.tv_publish_content_title);
            title=itemView.findViewById(R.id.tv_concentration_title);
            publisherName=itemView.findViewById(R.id.tv_publish_user_name);
            contentTypeIcon=itemView.findViewById(R.id.iv_publish_content_type);
            actionName=itemView.findViewById(R.id.tv_publish_action_name);
            officialTitle=itemView.findViewById(R.id.tv_official_title);

            commentAreaLayout=itemView.findViewById(R.id.constlayout_comment_area);
            comment1Layout=itemView.findViewById(R.id.ll_comment1);
            comment1Publisher=itemView.findViewById(R.id.tv_comment1_pulisher);
            comment2Layout=itemView.findViewById(R.id.ll_comment2);
            comment2Publisher=itemView.findViewById(R.id.tv_comment2_pulisher);
            saySomething=itemView.findViewById(R.id.tv_what_say_something);

            praiseArea=itemView.findViewById(R.id.ll_praise_area);
            commentArea=itemView.findViewById(R.id.ll_comment_area);
            praiseIcon=itemView.findViewById(R.id.iv_attention_praise_icon);
            praiseCount=itemView.findViewById(R.id.tv_attention_praise_count);
            commentIcon=itemView.findViewById(R.id.iv_attention_comment_icon);
            commentCount=itemView.findViewById(R.id.tv_attention_comment_count);
            publishTime=itemView.findViewById(R.id.tv_publish_time);

            joinLayout=itemView.findViewById(R.id.ll_join);
            outerMost=itemView.findViewById(R.id.ll_outer_most);
        }

        public void bind(CommunitySquareResponseData.RecommendBean recommend, CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX) {
            if (listBeanX.getUser_infos()!=null){
                headerLayout.setData(listBeanX.getUser_infos());
                // The single user's nick name is passed to setText as is. More than five users
                // show a count, and other counts hide the name.
                if (listBeanX.getUser_infos().size()==1){
                    publisherName.setVisibility(View.VISIBLE);
                    publisherName.setText(listBeanX.getUser_infos().get(0).getNick_name());

                }else if (listBeanX.getUser_infos().size()>5){
                    publisherName.setVisibility(View.VISIBLE);
                    publisherName.setText(context.getString(R.string.person_num,listBeanX.getUser_infos().size()));
                }else {
                    publisherName.setVisibility(View.GONE);
                }
            }

            // The type icon is loaded from the card's icon URL and hidden when that URL is empty,
            // instead of being chosen from work_type.
            if (TextUtils.isEmpty(listBeanX.getIcon())){
                contentTypeIcon.setVisibility(View.GONE);
            }else {
                contentTypeIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(contentTypeIcon,listBeanX.getIcon());
            }
            // The tagline shows as the official title only when it is non-empty.
            if (!TextUtils.isEmpty(listBeanX.getTagline())){
                officialTitle.setVisibility(View.VISIBLE);
                officialTitle.setText(listBeanX.getTagline());
            }else {
                officialTitle.setVisibility(View.GONE);
            }
            // The comment preview uses this holder's own comment views through the shared helper.
            bindInteractiveComments(commentAreaLayout,listBeanX,comment1Layout,comment2Layout,comment1Publisher,comment2Publisher);

            saySomething.setOnClickListener(v-> onSayClick(listBeanX,v));

            commentAreaLayout.setOnClickListener(v-> onCommentLayoutClick(listBeanX,v));

            // Visibility, icons, counts and click handlers for praise, comment and join all come
            // from bindActionButtons.
            bindActionButtons(listBeanX,praiseArea,commentArea,joinLayout,praiseIcon,praiseCount,commentIcon,commentCount);

            title.setText(TextUtils.isEmpty(recommend.getTitle()) ? "" : recommend.getTitle());

            actionName.setText(listBeanX.getAction_name());

            // One cover picture from pic_url, plus the card's own title.
            MyApp.appHelper.loadUrl(contentPicture,listBeanX.getPic_url());
            contentTitle.setText(listBeanX.getTitle());
            // Seconds are scaled to milliseconds before formatting, as in the other cards.
            String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(listBeanX.getTime()) * 1000L);
            publishTime.setText(time);

            publishContentLayout.setOnClickListener(v-> onContentClick(listBeanX,v));

            outerMost.setOnClickListener(v-> onOuterClick(listBeanX,v));

            headerLayout.setOnClickListener(v-> onHeaderClick(listBeanX,v));

            publisherName.setOnClickListener(v-> onPublisherClick(listBeanX,v));
        }

        @SensorsDataInstrumented
        private void onSayClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(saySomething,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onCommentLayoutClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(commentAreaLayout,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onContentClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(publishContentLayout,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onOuterClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(outerMost,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onHeaderClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            // Header and name taps pass the whole card in this holder.
            listener.onItemClick(headerLayout, listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onPublisherClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(publisherName, listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Card for card_type "4". Besides the shared parts, it shows the followed user's avatar,
     * pendant, auth badge and a subtitle that depends on the role.
     */
    class FollowUserViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        private MyRelativeLayout headerLayout;
        private ShapeableImageView avatar;
        private ImageView pendantIcon,authIcon;
        private TextView publisherName,actionName,officialTitle,contentTitle,duty;
        private ImageView  contentTypeIcon;
        private ConstraintLayout commentAreaLayout;
        private LinearLayout comment1Layout, comment2Layout, publishContentLayout, praiseArea, commentArea, joinLayout, outerMost ;
        private TextView comment1Publisher,comment2Publisher,saySomething,praiseCount,commentCount,publishTime;
        private ImageView praiseIcon,commentIcon;

        public FollowUserViewHolder(@NonNull View itemView) {
            super(itemView);
            publishContentLayout=itemView.findViewById(R.id.ll_publish_content);
            headerLayout=itemView.findViewById(R.id.myrl_top_header);
            avatar =itemView.findViewById(R.id.cimg_header);
            pendantIcon =itemView.findViewById(R.id.iv_pendant);
            authIcon =itemView.findViewById(R.id.iv_icon);
            title=itemView.findViewById(R.id.tv_concentration_title);
            contentTypeIcon=itemView.findViewById(R.id.iv_publish_content_type);
            contentTitle=itemView.findViewById(R.id.tv_publish_content_title);
            duty=itemView.findViewById(R.id.tv_duty);
            actionName=itemView.findViewById(R.id.tv_publish_action_name);
            publisherName=itemView.findViewById(R.id.tv_publish_user_name);
            officialTitle=itemView.findViewById(R.id.tv_official_title);

            commentAreaLayout=itemView.findViewById(R.id.constlayout_comment_area);
            comment1Layout=itemView.findViewById(R.id.ll_comment1);
            comment1Publisher=itemView.findViewById(R.id.tv_comment1_pulisher);
            comment2Layout=itemView.findViewById(R.id.ll_comment2);
            comment2Publisher=itemView.findViewById(R.id.tv_comment2_pulisher);
            saySomething=itemView.findViewById(R.id.tv_what_say_something);

            praiseArea=itemView.findViewById(R.id.ll_praise_area);
            commentArea=itemView.findViewById(R.id.ll_comment_area);
            praiseIcon=itemView.findViewById(R.id.iv_attention_praise_icon);
            praiseCount=itemView.findViewById(R.id.tv_attention_praise_count);
            commentIcon=itemView.findViewById(R.id.iv_attention_comment_icon);
            commentCount=itemView.findViewById(R.id.tv_attention_comment_count);
            publishTime=itemView.findViewById(R.id.tv_publish_time);

            joinLayout=itemView.findViewById(R.id.ll_join);
            outerMost=itemView.findViewById(R.id.ll_outer_most);
        }

        public void bind(CommunitySquareResponseData.RecommendBean recommend, CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX) {
            if (listBeanX.getUser_infos()!=null){
                headerLayout.setData(listBeanX.getUser_infos());
                if (listBeanX.getUser_infos().size()==1){
                    publisherName.setVisibility(View.VISIBLE);
                    publisherName.setText(listBeanX.getUser_infos().get(0).getNick_name());

                }else if (listBeanX.getUser_infos().size()>5){
                    publisherName.setVisibility(View.VISIBLE);
                    publisherName.setText(context.getString(R.string.person_num,listBeanX.getUser_infos().size()));
                }else {
                    publisherName.setVisibility(View.GONE);
                }
            }
            // The type icon comes from the card's icon URL and is hidden when that URL is empty.
            if (TextUtils.isEmpty(listBeanX.getIcon())){
                contentTypeIcon.setVisibility(View.GONE);
            }else {
                contentTypeIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(contentTypeIcon,listBeanX.getIcon());
            }

            title.setText(TextUtils.isEmpty(recommend.getTitle()) ? "" : recommend.getTitle());

            // Default subtitle. The role switch below overwrites it for roles 1 to 6.
            actionName.setText(listBeanX.getAction_name());
            //关注的用户
            if (listBeanX.getFollow_user()!=null){

                // The avatar always loads from follow_user's pic_url. The pendant and auth icon
                // are hidden when their URLs are empty, so they do not keep images from a recycled
                // card.
                MyApp.appHelper.loadUrl(avatar,listBeanX.getFollow_user().getPic_url());

                if (TextUtils.isEmpty(listBeanX.getFollow_user().getAvatar_pendant())){
                    pendantIcon.setVisibility(View.GONE);
                }else {
                    pendantIcon.setVisibility(View.VISIBLE);
                    MyApp.appHelper.loadUrl(pendantIcon,listBeanX.getFollow_user().getAvatar_pendant());
                }

                if (TextUtils.isEmpty(listBeanX.getFollow_user().getAuth_icon())){
                    authIcon.setVisibility(View.GONE);
                }else {
                    authIcon.setVisibility(View.VISIBLE);
                    MyApp.appHelper.loadUrl(authIcon,listBeanX.getFollow_user().getAuth_icon());
                }

                // getRole() must be non-null, because a String switch throws on null. Role 1 shows
                // the duty line and uses unit as subtitle. Roles 2–4 use brief, and 5–6 use
                // slogan, with the duty line hidden. Any other role keeps action_name and leaves
                // contentTitle and the duty line as the recycled view had them.
                switch (listBeanX.getFollow_user().getRole()){
                    case "1":
                        duty.setVisibility(View.VISIBLE);
                        contentTitle.setText(listBeanX.getFollow_user().getNick_name());
                        duty.setText(listBeanX.getFollow_user().getDuty());
                        actionName.setText(listBeanX.getFollow_user().getUnit());
                        break;
                    case "2":
                    case "3":
                    case "4":
                        duty.setVisibility(View.GONE);
                        contentTitle.setText(listBeanX.getFollow_user().getNick_name());
                        actionName.setText(listBeanX.getFollow_user().getBrief());
                        break;
                    case "5":
                    case "6":
                        duty.setVisibility(View.GONE);
                        contentTitle.setText(listBeanX.getFollow_user().getNick_name());
                        actionName.setText(listBeanX.getFollow_user().getSlogan());
                        break;
                }
            }

            // With a null follow_user, the avatar block keeps its earlier images; comments and
            // buttons are still bound here.
            bindInteractiveComments(commentAreaLayout,listBeanX,comment1Layout,comment2Layout,comment1Publisher,comment2Publisher);

            saySomething.setOnClickListener(v-> onSayClick(listBeanX,v));

            commentAreaLayout.setOnClickListener(v-> onCommentLayoutClick(listBeanX,v));

            bindActionButtons(listBeanX,praiseArea,commentArea,joinLayout,praiseIcon,praiseCount,commentIcon,commentCount);

            // The tagline shows as the official title only when it is non-empty.
            if (!TextUtils.isEmpty(listBeanX.getTagline())){
                officialTitle.setVisibility(View.VISIBLE);
                officialTitle.setText(listBeanX.getTagline());
            }else {
                officialTitle.setVisibility(View.GONE);
            }

            // Seconds are converted to milliseconds for the relative-time text.
            String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(listBeanX.getTime()) * 1000L);
            publishTime.setText(time);

            publishContentLayout.setOnClickListener(v-> onContentClick(listBeanX,v));

            outerMost.setOnClickListener(v-> onOuterClick(listBeanX,v));

            headerLayout.setOnClickListener(v-> onHeaderClick(listBeanX,v));

            publisherName.setOnClickListener(v-> onPublisherClick(listBeanX,v));
        }

        @SensorsDataInstrumented
        private void onSayClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(saySomething,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onCommentLayoutClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(commentAreaLayout,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onContentClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(publishContentLayout,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onOuterClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(outerMost,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onHeaderClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            // Header and name taps pass the whole card, as in the like-user card.
            listener.onItemClick(headerLayout, listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onPublisherClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(publisherName, listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

     /**
      * Card for card_type "5". It is bound like the like-user card: icon URL, tagline, comment
      * preview, action buttons, one cover picture and a title.
      */
     class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
         private MyRelativeLayout headerLayout;
         private TextView publisherName,actionName,contentTitle,officialTitle;
         private ImageView contentPicture,contentTypeIcon;
         private ConstraintLayout commentAreaLayout;
         private LinearLayout comment1Layout, comment2Layout,publishContentLayout, praiseArea, commentArea, joinLayout,outerMost ;
         private TextView comment1Publisher,comment2Publisher,saySomething,praiseCount,commentCount,publishTime;
         private ImageView praiseIcon,commentIcon;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            publishContentLayout=itemView.findViewById(R.id.ll_publish_content);
            headerLayout=itemView.findViewById(R.id.myrl_top_header);
            title=itemView.findViewById(R.id.tv_concentration_title);
            contentPicture=itemView.findViewById(R.id.iv_publish_content_picture);
            contentTypeIcon=itemView.findViewById(R.id.iv_publish_content_type);
            actionName=itemView.findViewById(R.id.tv_publish_action_name);
            contentTitle=itemView.findViewById(R.id.tv_publish_content_title);
            publisherName=itemView.findViewById(R.id.tv_publish_user_name);
            officialTitle=itemView.findViewById(R.id.tv_official_title);

            commentAreaLayout=itemView.findViewById(R.id.constlayout_comment_area);
            comment1Layout=itemView.findViewById(R.id.ll_comment1);
            comment1Publisher=itemView.findViewById(R.id.tv_comment1_pulisher);
            comment2Layout=itemView.findViewById(R.id.ll_comment2);
            comment2Publisher=itemView.findViewById(R.id.tv_comment2_pulisher);
            saySomething=itemView.findViewById(R.id.tv_what_say_something);

            praiseArea=itemView.findViewById(R.id.ll_praise_area);
            commentArea=itemView.findViewById(R.id.ll_comment_area);
            praiseIcon=itemView.findViewById(R.id.iv_attention_praise_icon);
            praiseCount=itemView.findViewById(R.id.tv_attention_praise_count);
            commentIcon=itemView.findViewById(R.id.iv_attention_comment_icon);
            commentCount=itemView.findViewById(R.id.tv_attention_comment_count);
            publishTime=itemView.findViewById(R.id.tv_publish_time);

            joinLayout=itemView.findViewById(R.id.ll_join);
            outerMost=itemView.findViewById(R.id.ll_outer_most);
        }

        public void bind(CommunitySquareResponseData.RecommendBean recommend, CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX) {
            if (listBeanX.getUser_infos()!=null){
                headerLayout.setData(listBeanX.getUser_infos());
                // One user shows that user's nick name. More than five users show the person_num
                // count, and other counts hide the name.
                if (listBeanX.getUser_infos().size()==1){
                    publisherName.setVisibility(View.VISIBLE);
                    publisherName.setText(listBeanX.getUser_infos().get(0).getNick_name());

                }else if (listBeanX.getUser_infos().size()>5){
                    publisherName.setVisibility(View.VISIBLE);
                    publisherName.setText(context.getString(R.string.person_num,listBeanX.getUser_infos().size()));
                }else {
                    publisherName.setVisibility(View.GONE);
                }
            }
            if (TextUtils.isEmpty(listBeanX.getIcon())){
                contentTypeIcon.setVisibility(View.GONE);
            }else {
                contentTypeIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(contentTypeIcon,listBeanX.getIcon());
            }
            if (!TextUtils.isEmpty(listBeanX.getTagline())){
                officialTitle.setVisibility(View.VISIBLE);
                officialTitle.setText(listBeanX.getTagline());
            }else {
                officialTitle.setVisibility(View.GONE);
            }
            bindInteractiveComments(commentAreaLayout,listBeanX,comment1Layout,comment2Layout,comment1Publisher,comment2Publisher);

            saySomething.setOnClickListener(v-> onSayClick(listBeanX,v));

            commentAreaLayout.setOnClickListener(v-> onCommentLayoutClick(listBeanX,v));

            // Praise, comment and join controls come from the shared bindActionButtons helper.
            bindActionButtons(listBeanX,praiseArea,commentArea,joinLayout,praiseIcon,praiseCount,commentIcon,commentCount);

            title.setText(TextUtils.isEmpty(recommend.getTitle()) ? "" : recommend.getTitle());

            actionName.setText(listBeanX.getAction_name());

            // The cover comes from pic_url and the title from the card's own title field.
            MyApp.appHelper.loadUrl(contentPicture,listBeanX.getPic_url());
            contentTitle.setText(listBeanX.getTitle());
            String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(listBeanX.getTime()) * 1000L);
            publishTime.setText(time);

            publishContentLayout.setOnClickListener(v-> onContentClick(listBeanX,v));

            outerMost.setOnClickListener(v-> onOuterClick(listBeanX,v));

            headerLayout.setOnClickListener(v-> onHeaderClick(listBeanX,v));

            publisherName.setOnClickListener(v-> onPublisherClick(listBeanX,v));
        }

        @SensorsDataInstrumented
        private void onSayClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(saySomething,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onCommentLayoutClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(commentAreaLayout,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onContentClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(publishContentLayout,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onOuterClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(outerMost,listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onHeaderClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            // Header and name taps pass the whole card.
            listener.onItemClick(headerLayout, listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onPublisherClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
            listener.onItemClick(publisherName, listBeanX);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Adapter-level handlers used by bindActionButtons. They take the target views as arguments
     * because they are not inside a holder that owns those views.
     */
    @SensorsDataInstrumented
    private void onPraiseClick(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,ImageView praiseIcon, TextView praiseCount,View v) {
        doPraise(listBeanX,praiseIcon,praiseCount);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCommentClick(LinearLayout commentArea,CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
        // Comment-button taps report the passed commentArea with the card.
        listener.onItemClick(commentArea,listBeanX);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onJoinClick(LinearLayout joinLayout,CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX,View v) {
        // Join taps report joinLayout, so the listener can route them apart from comment taps.
        listener.onItemClick(joinLayout,listBeanX);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fills up to two comment previews for the inspiration, works, like-user, follow-user and
     * video cards. Only the views passed in are touched.
     */
    private void bindInteractiveComments(ConstraintLayout commentAreaLayout,CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX, LinearLayout comment1Layout, LinearLayout comment2Layout, TextView comment1Publisher, TextView comment2Publisher) {
        // The whole block shows only when is_show_interactive is exactly "1". A null, empty or
        // other value hides it and skips the rest.
        if (TextUtils.isEmpty(listBeanX.getIs_show_interactive())||!"1".equals(listBeanX.getIs_show_interactive())){
            commentAreaLayout.setVisibility(View.GONE);
            return;
        }
        commentAreaLayout.setVisibility(View.VISIBLE);
        // With no comments, the block stays visible and both preview lines are hidden.
        if (listBeanX.getComment()==null
                || listBeanX.getComment().size()==0
                ){
            comment1Layout.setVisibility(View.GONE);
            comment2Layout.setVisibility(View.GONE);
            return;
        }
        // Exactly one comment shows only the first line. Lists of more than two comments still
        // show only the first two.
        if (listBeanX.getComment().size()==1){
            comment1Layout.setVisibility(View.VISIBLE);
            comment2Layout.setVisibility(View.GONE);
            String content = listBeanX.getComment().get(0).getComment();
            // With an empty nick name, the line's text is not set at all, so a recycled view keeps
            // its old text.
            if (!TextUtils.isEmpty(listBeanX.getComment().get(0).getNick_name())){
                // The nick name gets a full-width colon, and a bold span covers the name only. For
                // "Ann", the text "Ann：" has length 4 and the bold span covers 0 to 3.
                SpannableStringBuilder builder=new SpannableStringBuilder(listBeanX.getComment().get(0).getNick_name()+"：");
                // The span ends before the colon, so the colon and the appended comment stay in
                // normal weight.
                builder.setSpan(new StyleSpan(Typeface.BOLD),0,
                        builder.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A null comment becomes an empty string before emoji conversion.
                content=TextUtils.isEmpty(content)?"":content;
                //添加emoji
                comment1Publisher.setText(builder.append(TextSpanUtils.addHotEmoji(context,comment1Publisher,content)));
            }

        }else{
            // Two or more comments: both preview lines are shown, each built the same way.
            comment1Layout.setVisibility(View.VISIBLE);
            comment2Layout.setVisibility(View.VISIBLE);
            String content = listBeanX.getComment().get(0).getComment();
            if (!TextUtils.isEmpty(listBeanX.getComment().get(0).getNick_name())){
                SpannableStringBuilder builder=new SpannableStringBuilder(listBeanX.getComment().get(0).getNick_name()+"：");
                builder.setSpan(new StyleSpan(Typeface.BOLD),0,
                        builder.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content=TextUtils.isEmpty(content)?"":content;
                //添加emoji
                comment1Publisher.setText(builder.append(TextSpanUtils.addHotEmoji(context,comment1Publisher,content)));
            }
            // For the second comment, content1 is copied into content after the empty check, and
            // content is what gets rendered.
            String content1 = listBeanX.getComment().get(1).getComment();
            if (!TextUtils.isEmpty(listBeanX.getComment().get(1).getNick_name())){
                SpannableStringBuilder builder=new SpannableStringBuilder(listBeanX.getComment().get(1).getNick_name()+"：");
                builder.setSpan(new StyleSpan(Typeface.BOLD),0,
                        builder.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content=TextUtils.isEmpty(content1)?"":content1;
                comment2Publisher.setText(builder.append(TextSpanUtils.addHotEmoji(context,comment2Publisher,content)));
            }
        }
    }

    /**
     * Sets visibility, state and click handlers for the praise, comment and join controls of the
     * like-user, follow-user and video cards.
     */
    private void bindActionButtons(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX, LinearLayout praiseArea, LinearLayout commentArea, LinearLayout joinLayout, ImageView praiseIcon, TextView praiseCount, ImageView commentIcon, TextView commentCount) {
        // Praise and comment controls show only when the card carries a non-empty praise_type or
        // comment_type.
        if (TextUtils.isEmpty(listBeanX.getPraise_type())){
            praiseArea.setVisibility(View.GONE);
        }else {
            praiseArea.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(listBeanX.getComment_type())){
            commentArea.setVisibility(View.GONE);
        }else {
            commentArea.setVisibility(View.VISIBLE);
        }
        // The join button shows only when show_go_join_button is exactly "1".
        if ((!TextUtils.isEmpty(listBeanX.getShow_go_join_button()) && listBeanX.getShow_go_join_button().equals("1"))){
            joinLayout.setVisibility(View.VISIBLE);
        }else {
            joinLayout.setVisibility(View.GONE);
        }
        // Handlers are set even when a control is hidden. A GONE view receives no taps.
        praiseArea.setOnClickListener(v-> onPraiseClick(listBeanX,praiseIcon,praiseCount,v));

        commentArea.setOnClickListener(v-> onCommentClick(commentArea,listBeanX,v));

        // equals is called on getPs() directly, so ps must be non-null on these cards. "1" selects
        // the praised icon.
        praiseIcon.setImageResource(listBeanX.getPs().equals("1")?R.mipmap.icon_praise_selected:R.mipmap.icon_praise_unselected);
        praiseCount.setText(listBeanX.getZan());
        commentIcon.setImageResource(R.mipmap.icon_comment_unselected);
        commentCount.setText(""+listBeanX.getComment_sum());
        // Join taps go through onJoinClick with the joinLayout passed in.
        joinLayout.setOnClickListener(v-> onJoinClick(joinLayout,listBeanX,v));
    }

    /**
     * Builds the picture grid for the inspiration and works cards. Each picture is tagged with the
     * publisher's nick name, and the grid gets two or three columns depending on the picture
     * count.
     */
    private void bindPictures(CommunitySquareResponseData.RecommendBean.ListBeanX listBeanX, RecyclerView publishPicList) {
        //图片集合
        List<PicUrlListBean> pic_url_list = listBeanX.getPic_url_list();
        if (pic_url_list!=null && pic_url_list.size()>0){
            // Each picture stores the publisher's nick name before the adapter is built.
            // getUser_info() must be non-null here and in the adapter construction below.
            for (PicUrlListBean item : pic_url_list) {
                item.setPictureNickName(""+listBeanX.getUser_info().getNick_name());
            }
        }
        //适配器
        CommunityPicAdapter picAdapter=new CommunityPicAdapter(context,pic_url_list,listener,listBeanX.getUser_info().getWatermark_location());

        // A null or empty list counts as 0 pictures and gets the three-column manager.
        int picSize = listBeanX.getPic_url_list() == null ? 0 : listBeanX.getPic_url_list().size();

        RecyclerView.LayoutManager layoutManager=null;
        // Two or four pictures split into two equal columns: 2 fill one row and 4 fill two rows of
        // two. Any other count uses three columns, so 5 fill a row of three and a row of two.
        if (picSize==2 || picSize==4){
            //直接按两列平分
            layoutManager = new CustomGridLayoutManager(context, 2, false,false);
        }else {
            //LayoutManager
            layoutManager = new CustomGridLayoutManager(context, 3, false,false);
        }
        // A new manager and a new adapter replace the old ones on each bind. The spacing
        // decoration stays from the holder constructor.
        publishPicList.setLayoutManager(layoutManager);
        //绑定
        publishPicList.setAdapter(picAdapter);
    }

}
