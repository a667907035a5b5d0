/*
 * Renders one of three list kinds, chosen by the type string at construction: "topic" and "news"
 * both draw from the topic list, and "brand" draws from the brand list. onCreateViewHolder picks
 * the layout and holder from type alone, onBindViewHolder dispatches on the holder class to the
 * matching bind method, and getItemCount reports the size of the list that type uses. loadTopics
 * and loadBrands either replace or append to their list and then redraw everything. Brand rows
 * also nest a horizontal member list and a product grid, and let a signed-in user toggle
 * following.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.BrandListsBean;
import cn.com.brirovan.bean.TopicListBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.NoScrollGridView;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.UserInfoFormatter;

import com.android.emojetextview.EmojiFormatter;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 *  根据列表类型进行不同显示
 */
public class ListTypeAdapter extends RecyclerView.Adapter {
    /**
     * Set by the constructor and compared as an exact string; a type other than "topic", "brand"
     * or "news" yields zero rows, so no holder is ever requested for it.
     */
    public String type;
    public Context context;
    /**
     * Shared by the "topic" and "news" modes; only the mode matching type reads it.
     */
    private List<TopicListBean> topics = new ArrayList<>();
    private List<BrandListsBean> brands = new ArrayList<>();
    private boolean hasMore;

    public ListTypeAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Stays null only for an unknown type, which getItemCount already reduces to zero rows.
        RecyclerView.ViewHolder viewHolder = null;
        if (type.equals("topic")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_list, parent, false);
            viewHolder = new ViewHolder1(view);
        } else if (type.equals("brand")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_list_item, parent, false);
            viewHolder = new ViewHolder2(view);
        } else if (type.equals("news")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_news_list, parent, false);
            viewHolder = new NewsViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by type, so each holder always reaches the
        // bind method for its own layout.
        if (holder instanceof ViewHolder1) {
            bindTopicItem((ViewHolder1) holder, position);
        } else if (holder instanceof ViewHolder2) {
            bindBrandItem((ViewHolder2) holder, position);
        } else if (holder instanceof NewsViewHolder) {
            bindNewsItem((NewsViewHolder) holder, position);
        }
    }

    public void bindTopicItem(final ViewHolder1 holder, final int position) {
        holder.titleView.setText(topics.get(position).getTitle());
        holder.labelView.setText(topics.get(position).getStitle());
        MyApp.appHelper.loadUrlWithContext(context, holder.picView, topics.get(position).getPicnewurl());
        // The click reads topics at the bound position to open that topic's detail page.
        holder.layoutView.setOnClickListener(new View.OnClickListener() {
            @Override

            @SensorsDataInstrumented
            public void onClick(View v) {
                JumpUtil.toTopicDetail(context, topics.get(position).getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public void bindBrandItem(final ViewHolder2 holder, final int position) {
        int fs = brands.get(position).getFs();
        // fs values 1 and 2 each select their own follow-button background; any other value shows
        // the add-follow image.
        if (fs == 1) {
            holder.followButton.setBackgroundResource(R.mipmap.user_following);
        } else if (fs == 2) {
            holder.followButton.setBackgroundResource(R.mipmap.user_followed_eachother);
        } else {
            holder.followButton.setBackgroundResource(R.mipmap.addfollow);
        }
        holder.nameView.setText(brands.get(position).getNick_name());
        MyApp.appHelper.loadUrlAvatar(holder.headerImage, brands.get(position).getHead_pic());
        // Only the first experience entry goes to the info formatter; a null or empty list passes
        // null. Role is turned into text by string concatenation.
        if (brands.get(position).getExperience() != null && brands.get(position).getExperience().size() != 0) {
            UserInfoFormatter.setUserInfo(brands.get(position).getUnit(), brands.get(position).getDuty(), brands.get(position).getExperience().get(0), brands.get(position).getRole() + "", holder.infoView, context);

        } else {
            UserInfoFormatter.setUserInfo(brands.get(position).getUnit(), brands.get(position).getDuty(), null, brands.get(position).getRole() + "", holder.infoView, context);
        }

        // Members appear in a new horizontal list with a new FicAdapter on every bind; with no
        // members the list is hidden, so a recycled row shows none.
        if (brands.get(position).getMembers() != null && brands.get(position).getMembers().size() > 0) {
            holder.ficList.setVisibility(View.VISIBLE);
            holder.ficList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.ficList.setAdapter(new FicAdapter(brands.get(position).getMembers(), context, false));

        } else {
            holder.ficList.setVisibility(View.GONE);
        }


        List product = brands.get(position).getProduct();
        // With a null product list the grid's adapter is cleared so the recycled row shows no products.
        if (product != null) {
            // The context is cast to Activity here and for the follow toggle, so brand mode needs
            // an Activity context.
            holder.attentionGrid.setAdapter(new GridProductAdapter((Activity)context, product, "brand", brands.get(position).getUid() + ""));
        } else {
            holder.attentionGrid.setAdapter(null);
        }
        // The auth badge is shown and loaded only for a non-empty icon URL and is hidden
        // otherwise, because rows are recycled.
        if (!TextUtils.isEmpty(brands.get(position).getAuth_icon())) {
            holder.headerIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.headerIcon, brands.get(position).getAuth_icon());
        } else {
            holder.headerIcon.setVisibility(View.GONE);
        }
        // The avatar and the header layout both open the same user page for the row's uid.
        holder.headerImage.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                JumpUtil.toUserPage(brands.get(position).getUid() + "", context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.headerLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                JumpUtil.toUserPage(brands.get(position).getUid() + "", context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Without a signed-in uid, the tap shows a login prompt and opens login instead of
                // following.
                if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                    Toast.makeText(context, R.string.longin, Toast.LENGTH_SHORT).show();
                    JumpUtil.toLogin(context);
                } else {
                    // toggleFollowButton receives the current fs as text and returns the new
                    // state, which is parsed and stored back so the next bind draws the matching
                    // background.
                    String isother = FollowHelper.toggleFollowButton((Activity) context, brands.get(position).getUid() + "", holder.followButton, brands.get(position).getFs() + "");

                    brands.get(position).setFs(Integer.parseInt(isother));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void bindNewsItem(NewsViewHolder holder, final int pos) {
        MyApp.appHelper.loadUrl(holder.imageView, topics.get(pos).picnewurl);
        holder.nameView.setText(topics.get(pos).stitle);
        // Items of type "4" get a label from a string resource prepended to the title; all others
        // show the title alone.
        if (topics.get(pos).getType().equals("4")) {
            holder.titleView.setText(EmojiFormatter.prependLabel(context.getString(R.string.new_itme_article), topics.get(pos).title, context));
        } else {
            holder.titleView.setText(topics.get(pos).title);
        }
        // addtime is seconds as text; multiplying by 1000 gives milliseconds before the dot-style
        // date formatting, e.g. "1500000000" becomes "1500000000000".
        String titleTime = DateUtil.formatDotDateFromString(Long.parseLong(topics.get(pos).addtime) * 1000 + "");
        holder.timeView.setText(titleTime);


        // throttleFirst passes only the first click in each 1000 ms window, so a quick double tap
        // opens the news detail once.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        JumpUtil.toNewsDetail(topics.get(pos).id, context,"List");

                    }
                });


    }
    @Override
    public int getItemCount() {
        // "topic" and "news" count topics, "brand" counts brands, and any other type gives 0.
        if (type.equals("topic") || type.equals("news")) {
            return topics.size();
        } else if (type.equals("brand")) {
            return brands.size();
        }
        return 0;
    }

    public void loadTopics(List<TopicListBean> allTopics, boolean isRefresh) {
        // A refresh clears and refills the list; otherwise the new items are appended in order
        // after the existing ones, and both paths end with a full redraw.
        if (isRefresh) {
            topics.clear();
            topics.addAll(allTopics);
        } else {
            for (int i = 0; i < allTopics.size(); i++) {
                topics.add(allTopics.get(i));
            }
        }

        notifyDataSetChanged();
    }

    public void loadBrands(List<BrandListsBean> allBrands, boolean isRefresh) {
        // Follows the same replace-or-append rule as loadTopics, applied to brands.
        if (isRefresh) {
            brands.clear();
            brands.addAll(allBrands);

        } else {
            for (int i = 0; i < allBrands.size(); i++) {
                brands.add(allBrands.get(i));
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Holder for topic rows: picture, title, label and the clickable container.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        private ImageView picView;
        private TextView titleView, labelView;
        private RelativeLayout layoutView;

        public ViewHolder1(View itemView) {
            super(itemView);
            picView = (ImageView) itemView.findViewById(R.id.topic_item_pic);
            titleView = (TextView) itemView.findViewById(R.id.topic_item_title);
            labelView = (TextView) itemView.findViewById(R.id.topic_item_label);
            layoutView = (RelativeLayout) itemView.findViewById(R.id.topic_layout_id);
        }
    }

    /**
     * Holder for brand rows, including the nested product grid, the member list and the follow
     * button.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {

        NoScrollGridView attentionGrid;
        ImageView headerImage;
        CircleImageView headerIcon;
        TextView nameView;
        TextView infoView;
        Button followButton;
        RelativeLayout headerLayout;
        RecyclerView ficList;

        public ViewHolder2(View itemView) {
            super(itemView);
            attentionGrid = (NoScrollGridView) itemView.findViewById(R.id.grideView_attention);
            headerImage = (ImageView) itemView.findViewById(R.id.cimg_header);
            headerIcon = (CircleImageView) itemView.findViewById(R.id.cimg_header_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_header_name);
            infoView = (TextView) itemView.findViewById(R.id.tv_header_info);
            followButton = (Button) itemView.findViewById(R.id.bt_attention);
            headerLayout = (RelativeLayout) itemView.findViewById(R.id.include_header_m);
            ficList = (RecyclerView) itemView.findViewById(R.id.recycler_fic);
        }
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameView, titleView, timeView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_news);
            nameView = (TextView) itemView.findViewById(R.id.tv_news_name);
            titleView = (TextView) itemView.findViewById(R.id.tv_news_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_news_time);
        }
    }

    class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

}
