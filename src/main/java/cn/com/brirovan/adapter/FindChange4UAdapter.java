/*
 * Feeds a RecyclerView of mixed "为你推荐" cards from one list of FindData4UData, and each item's des
 * string picks one of four layouts: live/news/article, recommended user, dish, or topic.
 * getItemViewType maps des to a view type, and onCreateViewHolder inflates the matching holder and
 * wires a throttled whole-card click that jumps by des and id. onBindViewHolder then dispatches on
 * the holder class to one bind method per card type. Every bind method applies the same
 * position-based rule to the edge spacer views. User cards also carry a follow button whose click
 * flips the item's is_follow through updateFollowState and restyles the button in place.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.FindData4UList;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.UserInfoFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * @描述 发现页"为你推荐"
 */
public class FindChange4UAdapter extends RecyclerView.Adapter {
    /**
     * Backing list shared by type lookup, binding and the click handlers; updateFollowState also
     * writes new follow states into it, so later binds of that position show the changed state.
     */
    ArrayList<FindData4UList.FindData4UData> items;

    /**
     * Used for inflating, image loading and string lookup, and cast to Activity in the follow
     * click, so a list that contains user cards must be given an Activity.
     */
    private Context context;

    public FindChange4UAdapter(ArrayList<FindData4UList.FindData4UData> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Maps the item's des to a view type: newsview, liveview and articlesview give 0, userview
     * gives 1, foodview gives 2 and topicview gives 3. Any other des also falls back to 0, so
     * unknown items render as live/news cards and onCreateViewHolder only ever receives 0 to 3.
     */
    @Override
    public int getItemViewType(int position) {
        // 图文直播view/文章view
        if (items.get(position).getDes().equals("newsview") || items.get(position).getDes().equals("liveview") || items
                .get(position).getDes().equals("articlesview")) {
            return 0;
        } else if (items.get(position).getDes().equals("userview")) {
            // 大V推荐
            return 1;
        } else if (items.get(position).getDes().equals("foodview")) {
            // 菜品推荐
            return 2;
        } else if (items.get(position).getDes().equals("topicview")) {
            // 话题推荐
            return 3;
        }
        return 0;
    }

    /**
     * Inflates one of four layouts by viewType and attaches the card click and analytics
     * properties once per holder, not on every bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;
        // Because getItemViewType returns only 0 to 3, one case always runs and viewHolder is
        // assigned before it is used below.
        switch (viewType) {
            case 0:
                view = View.inflate(context, R.layout.fragment_find_4_u_live_news_topic_item, null);
                viewHolder = new LiveNewsViewHolder(view);
                break;
            case 1:
                view = View.inflate(context, R.layout.fragment_find_4_u_user_item, null);
                viewHolder = new UserViewHolder(view);
                break;
            case 2:
                view = View.inflate(context, R.layout.fragment_find_4_u_food_item, null);
                viewHolder = new FoodViewHolder(view);
                break;
            case 3:
                view = View.inflate(context, R.layout.fragment_find_4_u_topic_item, null);
                viewHolder = new TopicViewHolder(view);
                break;
            //只处理这四个类型
        }
        // Final copy so the anonymous subscriber can ask the holder for its current position when
        // a click arrives.
        final RecyclerView.ViewHolder holder = viewHolder;
        // throttleFirst passes the first click and drops further clicks for 1000 ms, so a double
        // tap opens the target once; for example, taps at 0 ms and 400 ms give one jump, and
        // another tap at 1200 ms gives a second.
        com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onItemClick(aVoid);
                    }

                    public void onItemClick(Void aVoid) {
                        // Uses getAdapterPosition at click time because the holder is recycled
                        // across positions; if the item was just removed this returns NO_POSITION
                        // (-1) and the click is ignored.
                        int clickPosition = holder.getAdapterPosition();
                        if (clickPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The jump target is chosen from the item's des and its id turned into a
                        // string; the third argument is left empty for these cards.
                        JumpUtil.jump(items.get(clickPosition).getDes(), "" + items.get(clickPosition).getId(), "",
                                context);
                    }
                });
        // Every card in this list gets the same element_title, whatever its type.
        HashMap<String, Object> trackParams = new HashMap<>();
        trackParams.put("element_title", "发现页:为你推荐");
        AnalyticsTracker.getInstance().setViewProperties(viewHolder.itemView, trackParams);
        return viewHolder;
    }

    /**
     * Dispatches on the holder's class rather than on the view type; this matches because each
     * view type is created with exactly one holder class.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof LiveNewsViewHolder) {
            //图文直播view/文章view
            LiveNewsViewHolder liveNewsViewHolder = (LiveNewsViewHolder) holder;
            bindLiveNewsHolder(liveNewsViewHolder, position);
        } else if (holder instanceof FoodViewHolder) {
            //菜品推荐
            FoodViewHolder foodViewHolder = (FoodViewHolder) holder;
            bindFoodHolder(foodViewHolder, position);
        } else if (holder instanceof UserViewHolder) {
            //大V推荐
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            bindUserHolder(userViewHolder, position);
        } else if (holder instanceof TopicViewHolder) {
            //话题推荐
            TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
            bindTopicHolder(topicViewHolder, position);
        }
    }

    /**
     * 绑定 LiveNewsViewHolder
     */
    private void bindLiveNewsHolder(LiveNewsViewHolder holder, final int position) {

        // Edge spacers: position 0 shows only leftView, the last position shows divView and
        // rightView, and every other position shows only divView. With five items, position 4 gets
        // the divider and the right margin. With a single item, the position 0 branch is tested
        // first, so only leftView shows.
        if (position == 0) {
            holder.leftView.setVisibility(View.VISIBLE);
            holder.divView.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.GONE);
        } else if (position == items.size() - 1) {
            holder.leftView.setVisibility(View.GONE);
            holder.divView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.VISIBLE);
        } else {
            holder.leftView.setVisibility(View.GONE);
            holder.divView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.GONE);
        }
        // The cover URL is read at the holder's adapter position, while the type name and title
        // below are read at the bound position.
        int position_last = holder.getAdapterPosition();
        MyApp.appHelper.loadUrlWithContext(context, holder.image, items.get(position_last).getPic());
        holder.typeName.setText(items.get(position).getType_name());
        holder.title.setText(items.get(position).getTitle());
        // The live badge is shown only for liveview items and is explicitly hidden otherwise, so a
        // recycled holder does not keep a badge from an earlier live item.
        if (items.get(position).getDes().equals("liveview")) {
            holder.liveIcon.setVisibility(View.VISIBLE);
        } else {
            holder.liveIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定 FoodViewHolder
     */
    private void bindFoodHolder(FoodViewHolder holder, final int position) {
        // Same edge-spacer rule as the live/news cards.
        if (position == 0) {
            holder.leftView.setVisibility(View.VISIBLE);
            holder.divView.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.GONE);
        } else if (position == items.size() - 1) {
            holder.leftView.setVisibility(View.GONE);
            holder.divView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.VISIBLE);
        } else {
            holder.leftView.setVisibility(View.GONE);
            holder.divView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.GONE);
        }
        int position_last = holder.getAdapterPosition();
        MyApp.appHelper.loadUrlWithContext(context, holder.image, items.get(position_last).getPic());
        holder.typeName.setText(items.get(position).getType_name());
        // Member badge beside the dish card, sized from its ratio in bindMemberAvatars.
        bindMemberAvatars(holder.members, position);

        holder.foodName.setText(items.get(position).getTitle());
        if (items.get(position).getDes().equals("liveview")) {
            holder.liveIcon.setVisibility(View.VISIBLE);

        } else {
            holder.liveIcon.setVisibility(View.GONE);
        }

        // The poster's avatar, auth icon, nickname and info line repeat the user-card fields
        // inside the dish card.
        MyApp.appHelper.loadUrlAvatar(holder.headImage, items.get(position).getHead_pic());
        // The auth icon is hidden when its URL is null or empty, which also clears it on a
        // recycled holder.
        if (!TextUtils.isEmpty(items.get(position).getAuth_icon())) {
            holder.authIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.authIcon, items.get(position).getAuth_icon());
        } else {
            holder.authIcon.setVisibility(View.GONE);
        }
        holder.nickName.setText(items.get(position).getNick_name());
        // UserInfoFormatter builds one info string from unit, duty, experience and role; role is
        // turned into a string by appending an empty string.
        String userInfo = UserInfoFormatter.format(items.get(position).getUnit(), items.get(position).getDuty(), items
                        .get(position).getExperience(), items.get(position).getRole() + "",
                context);
        holder.info.setText(userInfo);
    }

    /**
     * 绑定 UserViewHolder
     */
    private void bindUserHolder(UserViewHolder holder, final int position) {
        // Same edge-spacer rule as the other card types.
        if (position == 0) {
            holder.leftView.setVisibility(View.VISIBLE);
            holder.divView.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.GONE);
        } else if (position == items.size() - 1) {
            holder.leftView.setVisibility(View.GONE);
            holder.divView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.VISIBLE);
        } else {
            holder.leftView.setVisibility(View.GONE);
            holder.divView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.GONE);
        }

        MyApp.appHelper.loadUrlAvatar(holder.headImage, items.get(position).getHead_pic());
        bindMemberAvatars(holder.members, position);
        if (!TextUtils.isEmpty(items.get(position).getAuth_icon())) {
            holder.authIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.authIcon, items.get(position).getAuth_icon());
        } else {
            holder.authIcon.setVisibility(View.GONE);
        }
        holder.nickName.setText(items.get(position).getNick_name());
        // Shows up to two cuisine tags. Both tags are hidden first, so a recycled holder does not
        // keep its old tags when the new item has fewer.
        holder.tag0.setVisibility(View.GONE);
        holder.tag1.setVisibility(View.GONE);
        // A null or empty cuisine list leaves both tags hidden. One entry shows tag0, two or more
        // show tag0 and tag1, and any entries after the second are not shown.
        if (items.get(position).getCuisine() != null && items.get(position).getCuisine().size() > 0) {
            if (items.get(position).getCuisine().size() > 0) {
                holder.tag0.setVisibility(View.VISIBLE);
                holder.tag0.setText((CharSequence) items.get(position).getCuisine().get(0));
            }
            if (items.get(position).getCuisine().size() > 1) {
                holder.tag1.setVisibility(View.VISIBLE);
                holder.tag1.setText((CharSequence) items.get(position).getCuisine().get(1));
            }
        }
        String userInfo = UserInfoFormatter.format(items.get(position).getUnit(), items.get(position).getDuty(), items
                        .get(position).getExperience(), items.get(position).getRole() + "",
                context);
        holder.info.setText(userInfo);
        // Made visible first; the self check below may hide it again.
        holder.followButton.setVisibility(View.VISIBLE);

        // Any is_follow other than 0 and 3 gets the followed look, with #ad8748 text on
        // follow_ed_gray, while 0 and 3 get white text on follow_un_ad8748. The label is chosen
        // separately: 1 shows the haveforce string, 2 the mutual-follow string, and any other
        // value the attention string.
        if (items.get(position).getIs_follow() != 0 && items.get(position).getIs_follow() != 3) {
            holder.followButton.setTextColor(Color.parseColor("#ad8748"));
            holder.followButton.setBackgroundResource(R.drawable.follow_ed_gray);
        } else {
            holder.followButton.setBackgroundResource(R.drawable.follow_un_ad8748);
            holder.followButton.setTextColor(Color.WHITE);
        }
        holder.followButton.setText(context.getString(items.get(position).getIs_follow() == 1 ? R.string
                .live_user_card_haveforce : items.get(position).getIs_follow() == 2 ? R.string.followed_eachother
                : R.string.attention));

        // The button becomes INVISIBLE, keeping its space in the layout, when the logged-in uid
        // parsed as an int equals the item's uid. An empty uid means nobody is logged in, so the
        // button stays visible.
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid()) && Integer.parseInt(MyApp.userInfo.getUid()) == items.get(position)
                .getUid()) {
            //隐藏关注
            holder.followButton.setVisibility(View.INVISIBLE);
        } else {
            //显示关注
            holder.followButton.setVisibility(View.VISIBLE);
        }
        //关注
        com.jakewharton.rxbinding.view.RxView.clicks(holder.followButton)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    // Follow taps pass through at most once per 1500 ms, so a quick double tap
                    // does not toggle twice.
                    @Override
                    public void call(Void aVoid) {
                        onFollowClick(aVoid);
                    }

                    // If nobody is logged in, this shows the login toast and opens the login
                    // screen. Otherwise FollowHelper receives the item id and the state before the
                    // toggle, updateFollowState flips the stored state and returns the new label,
                    // and the background and text color are recomputed from the flipped state. For
                    // example, with is_follow 0, FollowHelper gets 0, the state becomes 1, the
                    // label becomes the haveforce string and the button takes the followed look.
                    public void onFollowClick(Void aVoid) {
                        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                            Toast.makeText(context, R.string.longin, Toast.LENGTH_SHORT).show();
                            JumpUtil.toLogin(context);
                        } else {
                            // Runs before updateFollowState so FollowHelper sees the old state;
                            // swapping the two calls would hand it the already flipped value.
                            FollowHelper.toggleFollowState((Activity) context, "" + items.get(position).getId(), items
                                    .get(position)
                                    .getIs_follow());
                            holder.followButton.setText(updateFollowState(position, items.get(position)
                                    .getIs_follow()));
                            holder.followButton.setBackgroundResource(items.get(position).getIs_follow() != 0 && items
                                    .get(position).getIs_follow() != 3 ? R.drawable.follow_ed_gray : R.drawable
                                    .follow_un_ad8748);
                            holder.followButton.setTextColor(items.get(position).getIs_follow() != 0 && items.get
                                    (position).getIs_follow() != 3 ? Color.parseColor("#ad8748") : Color.WHITE);
                        }
                    }
                });
    }

    /**
     * Flips a follow state and stores it on the item: 0 becomes 1, 1 becomes 0, 2 becomes 3 and 3
     * becomes 2, so following or unfollowing keeps whether the other side follows back. Returns
     * the label for the new state. Any other value is stored unchanged and the returned label is
     * empty.
     */
    String updateFollowState(int position, int state) {
        //关注状态 0表示未关注 1表示已关注 2表示互相关注 3表示被关注
        String value = "";
        switch (state) {
            case 0:
                state = 1;
                value = context.getString(R.string.live_user_card_haveforce);
                break;
            case 1:
                state = 0;
                value = context.getString(R.string.attention);
                break;
            case 2:
                state = 3;
                value = context.getString(R.string.attention);
                break;
            case 3:
                state = 2;
                value = context.getString(R.string.followed_eachother);
                break;
            default:
                break;
        }
        // The parameter now holds the new state and is written back, so the next bind and the next
        // click read it.
        items.get(position).setIs_follow(state);
        return value;
    }

    /**
     * 显示会员标识图，宽度按数据中返回的比例设置
     */
    private void bindMemberAvatars(ImageView avatar, int position) {
        // Only the first member entry is used, and with none the badge is hidden. Height is w and
        // width is ratio times w, where w is DensityUtil2.dip2px(16, context); for example, if w
        // is 32 and the ratio is 3, the badge is 96 by 32 pixels.
        if (items.get(position).getMembers() != null && items.get(position).getMembers().size() > 0) {
            int w = DensityUtil2.dip2px(16, context);
            avatar.setVisibility(View.VISIBLE);
            int raibo = items.get(position).getMembers().get(0).getRatio();
            ViewGroup.LayoutParams layoutParams = avatar.getLayoutParams();
            layoutParams.width = raibo * w;
            layoutParams.height = w;
            // Setting the params again makes the view request a layout with the changed size.
            avatar.setLayoutParams(layoutParams);
            MyApp.appHelper.loadUrlAvatar(avatar, items.get(position).getMembers().get(0).getPic());

        } else {
            avatar.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定 TopicViewHolder
     */
    private void bindTopicHolder(TopicViewHolder holder, final int position) {
        // Same edge-spacer rule as the other card types.
        if (position == 0) {
            holder.leftView.setVisibility(View.VISIBLE);
            holder.divView.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.GONE);
        } else if (position == items.size() - 1) {
            holder.leftView.setVisibility(View.GONE);
            holder.divView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.VISIBLE);
        } else {
            holder.leftView.setVisibility(View.GONE);
            holder.divView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.GONE);
        }
        // On topic cards, the type name goes into the icon text view.
        holder.icon.setText(items.get(position).getType_name());
        holder.title.setText(items.get(position).getTitle());
        // Up to three joiner avatars load into head0, head1 and head2 in order; a list of two
        // fills head0 and head1 only, and entries after the third are not shown.
        if (items.get(position).getJoin_head_pic() != null && items.get(position).getJoin_head_pic().size() > 0) {
            MyApp.appHelper.loadUrlAvatar(holder.head0, items.get(position).getJoin_head_pic().get(0));
            if (items.get(position).getJoin_head_pic().size() > 1) {
                MyApp.appHelper.loadUrlAvatar(holder.head1, items.get(position).getJoin_head_pic().get(1));
            }
            if (items.get(position).getJoin_head_pic().size() > 2) {
                MyApp.appHelper.loadUrlAvatar(holder.head2, items.get(position).getJoin_head_pic().get(2));
            }
        }
        // The join count is concatenated directly with the had_join string resource, with no
        // separator added here.
        holder.num.setText(items.get(position).getJoin_num() + context.getString(R.string
                .findfragment_4_u_topic_had_join));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the binding methods, which index items, are never called
        // for it.
        return items == null ? 0 : items.size();
    }

    /**
     * 图文直播，文章 ViewHolder
     */
    class LiveNewsViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView typeName;
        private TextView title;
        private RelativeLayout container;
        private ImageView liveIcon;
        private View leftView;
        private View divView;
        private View rightView;

        /**
         * Looks each child view up once by id, so binds reuse the references instead of searching
         * the view tree again.
         */
        public LiveNewsViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.findfragment_4_u_top);
            image = (ImageView) itemView.findViewById(R.id.findfragment_4_u_img);
            typeName = (TextView) itemView.findViewById(R.id.findfragment_4_u_icon);
            liveIcon = (ImageView) itemView.findViewById(R.id.findfragment_4_u_liveicon);
            title = (TextView) itemView.findViewById(R.id.findfragment_4_u_text);
            leftView = itemView.findViewById(R.id.findfragment_4_u_top_left_view);
            divView = itemView.findViewById(R.id.findfragment_4_u_top_div_view);
            // All four holder types look up the spacer views by these same three ids, so every
            // bind method can apply one identical edge rule.
            rightView = itemView.findViewById(R.id.findfragment_4_u_top_ritht_view);
        }
    }


    /**
     * 菜品ViewHolder
     */
    private class FoodViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView typeName;
        private TextView foodName;
        private TextView text;
        private TextView info;
        private RelativeLayout container;
        private ImageView liveIcon;

        private CircleImageView headImage;
        private CircleImageView authIcon;
        private TextView nickName;
        private ImageView members;
        private View leftView;
        private View divView;
        private View rightView;

        /**
         * The dish layout reuses the user-card ids for avatar, auth icon, name, info and member
         * badge, along with the top-card ids for image, type name and live icon.
         */
        public FoodViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.findfragment_4_u_top);
            image = (ImageView) itemView.findViewById(R.id.findfragment_4_u_img);
            typeName = (TextView) itemView.findViewById(R.id.findfragment_4_u_icon);
            liveIcon = (ImageView) itemView.findViewById(R.id.findfragment_4_u_liveicon);
            foodName = (TextView) itemView.findViewById(R.id.findfragment_4_u_foodname);
            members = (ImageView) itemView.findViewById(R.id.find4u_user_members);
            text = (TextView) itemView.findViewById(R.id.findfragment_4_u_text);
            headImage = (CircleImageView) itemView.findViewById(R.id.find4u_user_headimg);
            authIcon = (CircleImageView) itemView.findViewById(R.id.find4u_user_head_icon);
            nickName = (TextView) itemView.findViewById(R.id.find4u_user_name);
            info = (TextView) itemView.findViewById(R.id.find4u_user_info);

            leftView = itemView.findViewById(R.id.findfragment_4_u_top_left_view);
            divView = itemView.findViewById(R.id.findfragment_4_u_top_div_view);
            rightView = itemView.findViewById(R.id.findfragment_4_u_top_ritht_view);
        }
    }


    /**
     * 推荐大V ViewHolder
     */
    private class UserViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView headImage;
        private CircleImageView authIcon;
        private TextView nickName;
        private ImageView members;
        private TextView tag0;
        private TextView tag1;
        private TextView info;
        private TextView followButton;
        private View leftView;
        private View divView;
        private View rightView;

        /**
         * tag0 and tag1 are the only tag slots, which is why bindUserHolder shows at most two
         * cuisines.
         */
        public UserViewHolder(View itemView) {
            super(itemView);
            headImage = (CircleImageView) itemView.findViewById(R.id.find4u_user_headimg);
            authIcon = (CircleImageView) itemView.findViewById(R.id.find4u_user_head_icon);
            nickName = (TextView) itemView.findViewById(R.id.find4u_user_name);
            members = (ImageView) itemView.findViewById(R.id.find4u_user_members);
            tag0 = (TextView) itemView.findViewById(R.id.find4u_user_tag0);
            tag1 = (TextView) itemView.findViewById(R.id.find4u_user_tag1);
            info = (TextView) itemView.findViewById(R.id.find4u_user_info);
            followButton = (TextView) itemView.findViewById(R.id.find4u_user_follow);
            leftView = itemView.findViewById(R.id.findfragment_4_u_top_left_view);
            divView = itemView.findViewById(R.id.findfragment_4_u_top_div_view);
            rightView = itemView.findViewById(R.id.findfragment_4_u_top_ritht_view);
        }
    }


    /**
     * 推荐话题 ViewHolder
     */
    private class TopicViewHolder extends RecyclerView.ViewHolder {

        private TextView icon;
        private TextView title;
        private CircleImageView head0;
        private CircleImageView head1;
        private CircleImageView head2;
        private TextView num;
        private TextView join;
        private View leftView;
        private View divView;
        private View rightView;

        /**
         * head0 to head2 are the three joiner avatar slots that bindTopicHolder fills in order.
         */
        public TopicViewHolder(View itemView) {
            super(itemView);
            icon = (TextView) itemView.findViewById(R.id.findfragment_4_u_icon);
            title = (TextView) itemView.findViewById(R.id.findfragment_4_u_topic_title);
            head0 = (CircleImageView) itemView.findViewById(R.id.findfragment_4_u_topic_head0);
            head1 = (CircleImageView) itemView.findViewById(R.id.findfragment_4_u_topic_head1);
            head2 = (CircleImageView) itemView.findViewById(R.id.findfragment_4_u_topic_head2);
            num = (TextView) itemView.findViewById(R.id.findfragment_4_u_topic_num);
            join = (TextView) itemView.findViewById(R.id.findfragment_4_u_topic_join);
            leftView = itemView.findViewById(R.id.findfragment_4_u_top_left_view);
            divView = itemView.findViewById(R.id.findfragment_4_u_top_div_view);
            rightView = itemView.findViewById(R.id.findfragment_4_u_top_ritht_view);
        }
    }

}
