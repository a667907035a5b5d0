/*
 * Binds a list of posts into ListView rows. getView fills a ViewHolder-backed row with the author
 * header, post text, time, counts, follow state, an image or video grid and an embedded comment
 * preview, or shows a placeholder when the bean is flagged as no-data. Click listeners bound for
 * each row forward to navigation, follow and like helpers, and most of them end by reporting the
 * click to the Sensors analytics helper. The follow and like handlers write the new state back
 * into the bean, so the next bind of a recycled row shows it. The list is filled through setItems,
 * appendItems or addAllItems, and each of these redraws the list.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.bean.dynamics.DynamicsBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.SlideFadeAnimations;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ActionRequest;
import cn.com.brirovan.util.DateTextUtil;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.TimeFormatUtils;

import com.android.emojetextview.EmojiContentFiller;
import com.android.newnineimage.PhotoContents;
import com.android.newnineimage.ImagePreview;
import com.android.nineimage.ImageInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.callback.ActionCallback;

public class DynamicsAdapter extends BaseAdapter {

    /**
     * Backing list of posts. setItems replaces it with the caller's own list rather than a copy,
     * so appends made after that call change the caller's list.
     */
    private List<DynamicsBean.ListBean> items = new ArrayList<>(); // 数据源项
    private Context context; // 上下文依赖

    /**
     * Passed through to EmojiContentFiller when the post text is rendered.
     */
    private String source;
    /**
     * Holds the grid adapter made by the latest getView call that had media. Each such bind
     * creates a new one, so this field does not belong to any one row.
     */
    ImageGridAdapter imageAdapter;

    /**
     * topic_id is used only in the analytics properties sent when a user is followed or unfollowed
     * from this list.
     */
    public DynamicsAdapter(Context context,String source,String topic_id) {
        this.context = context;
        this.source = source;
        this.topic_id = topic_id;
    }

    String topic_id;

    @Override
    public int getCount() {
        // Returns 0 when setItems was given null.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id moves with its row when items are inserted.
        return position;
    }

    /**
     * 获取一个在数据集合中指定了位置的视图
     *
     * @param position    要显示数据的位置
     * @param convertView 重用已有的视图
     * @param parent      用来绑定我们返回的视图，在这里是：LISTVIEW它的父组件
     * @return 返回指定位置的视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 隐式的给convertView赋值
        if (convertView == null) {
            //得到一个View list_item
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamics_adapter_layout, null);
            // The holder looks up every child view once. Storing it in the tag lets recycled rows
            // skip findViewById.
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();


        // Only the first row shows the first blank spacer and every other row shows the second, so
        // the top gap can differ from the gap between rows.
        if (position == 0) {
            viewHolder.view_blank_item_two.setVisibility(View.GONE);
            viewHolder.view_blank_item_one.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view_blank_item_two.setVisibility(View.VISIBLE);
            viewHolder.view_blank_item_one.setVisibility(View.GONE);
        }

        DynamicsBean.ListBean bean = items.get(position);

        // Placeholder beans with isNoData set show only tv_no_data, and none of the listeners
        // below are bound for them.
        if (!bean.isNoData) {//用于判断无数据的图片
            viewHolder.re_has_data.setVisibility(View.VISIBLE);
            viewHolder.tv_no_data.setVisibility(View.GONE);
            MyApp.appHelper.loadUrlAvatar(viewHolder.headView, bean.getAuthor().getHeadpic());
            // The avatar, nickname and duty text all open the same author page through the bean's
            // uid.
            viewHolder.headView.setOnClickListener(v -> onHeadClick(bean, v));
            // The small badge over the avatar appears only when the author has an auth_icon URL.
            // Otherwise it is hidden, so a recycled row drops the previous badge.
            if (!TextUtils.isEmpty(bean.getAuthor().getAuth_icon())) {
                viewHolder.cimg_header_icon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(viewHolder.cimg_header_icon, bean.getAuthor().getAuth_icon());
            } else {
                viewHolder.cimg_header_icon.setVisibility(View.GONE);
            }

            viewHolder.nameText.setOnClickListener(v -> onNameClick(bean, v));
            viewHolder.infoText.setOnClickListener(v -> onInfoClick(bean, v));

            viewHolder.nameText.setText(bean.getAuthor().getNick_name());
            // 添加单位
            if (!TextUtils.isEmpty(bean.getAuthor().getUnit_duty())) {
                // When unit_duty is empty the text is cleared, so a recycled row does not keep
                // the previous author's duty text.
                viewHolder.infoText.setText(bean.getAuthor().getUnit_duty());
            } else {
                viewHolder.infoText.setText("");
            }

            EmojiContentFiller.fill(bean.getContent(), context, viewHolder.detailText,
                    bean.getTag(), bean.isHotTopic(), source);
            // 格式化发布时间
            String time = "";
            // addtime is in seconds. Appending three zeros turns it into milliseconds before
            // chat-style formatting, e.g. 1600000000 becomes 1600000000000. A non-numeric value
            // throws NumberFormatException.
            time = TimeFormatUtils.formatChatTime(
                    Long.parseLong(bean.getAddtime() + "000"));
            viewHolder.publishTimeText.setText(time);
            String commentsCount = bean.getComment_sum();
            // comment_sum and zan arrive as strings and are parsed to int before
            // DateTextUtil.formatCount shortens them. A non-numeric string throws here.
            commentsCount = DateTextUtil.formatCount(Integer.parseInt(commentsCount));
            viewHolder.attentionCommentText.setText(commentsCount);
            String zanCount = bean.getZan();
            zanCount = DateTextUtil.formatCount(Integer.parseInt(zanCount));
            viewHolder.zanCountText.setText(zanCount);
            viewHolder.zanLayout.setVisibility(View.VISIBLE);
            //自己的动态不显示关注按钮
            if (bean.getUid().equals(MyApp.userInfo.getUid())) {
                viewHolder.attentionButton.setVisibility(View.GONE);

            } else {
                viewHolder.attentionButton.setVisibility(View.VISIBLE);
                // fs holds the follow state: 2 is mutual follow, 1 is following, and any other
                // number is not following. Each state picks a different button background.
                int state = Integer.parseInt(bean.getFs());
                //已经互相关注的用户
                if (state == 2) {
                    viewHolder.attentionButton.setBackgroundResource(R.mipmap.user_followed_eachother);
                } else if (state == 1) {
                    viewHolder.attentionButton.setBackgroundResource(R.mipmap.user_following);
                } else {
                    viewHolder.attentionButton.setBackgroundResource(R.mipmap.addfollow);
                }
            }

            // Listeners are rebound on every bind, so a recycled row's lambdas capture the current
            // bean and holder.
            viewHolder.attentionButton.setOnClickListener(v -> onFollowClick(bean, viewHolder, v));
            viewHolder.re_lookmore.setOnClickListener(v -> openDetail(bean,v));

            //没有视频和图片时，隐藏grid
            // 导入图片信息
            List<ImageInfo> imageInfos = new ArrayList<>();
            //判断视频和图片是否为空，以确定lay是否可见
            boolean isvideo = !TextUtils.isEmpty(bean.getDynamiclive());
            // A non-empty dynamiclive takes precedence over the picture list, so a post that has
            // both shows only the video cell.
            boolean pic = bean.getPiclist() != null;
            // Made visible first because the final else branch may have hidden it on an earlier
            // bind of this recycled row.
            viewHolder.photoContent.setVisibility(View.VISIBLE);

            if (isvideo) {
                ImageInfo imageInfo = new ImageInfo();
                int height = bean.getLiveimgsize().getHeight();
                imageInfo.setImageViewHeight(height);
                int width = bean.getLiveimgsize().getWidth();
                imageInfo.setImageViewWidth(width);
                // videolength is in seconds. The appended zeros make it milliseconds for the
                // length label, e.g. 15 becomes 15000.
                String videotime = bean.getVideolength() + "000";
                long viode_ime = Long.parseLong(videotime);
                imageInfo.setLivelength(Strings.millisToString(viode_ime));
                imageInfo.setVideo(true);
                imageInfo.setVideopath(bean.getDynamiclive());
                // The row's list position is stored in the X field of the video's image info.
                imageInfo.setImageViewX(position);
                imageInfo.setBigImageUrl(bean.getDynamiclivepic());
                imageInfo.setThumbnailUrl(bean.getDynamiclivepic());
                imageInfos.add(imageInfo);
                imageAdapter = new ImageGridAdapter(context, imageInfos);
                viewHolder.photoContent.setAdapter(imageAdapter);
            } else if (pic) {
                List<DynamicsBean.ListBean.PiclistBean> plist = bean.getPiclist();
                int imageSize = plist.size();

                // A single picture keeps its real width and height so the grid can size it.
                // Entries in the multi-picture branch below carry no size.
                if (imageSize == 1) {
                    ImageInfo imageInfo = new ImageInfo();
                    DynamicsBean.ListBean.PiclistBean b = plist.get(0);
                    // Picture sizes arrive as strings and are parsed here, so a non-numeric size
                    // throws.
                    int swith = Integer.parseInt(b.getWidth());
                    int sheight = Integer.parseInt(b.getHeight());

                    // 长图比例设定为 <9/16
                    if (swith * 16 < sheight * 9) {
                        // This tests width/height < 9/16 without division. 900x1700 gives 14400 <
                        // 15300 and is marked long. 900x1600 gives 14400 < 14400, which is false,
                        // so it is not.
                        imageInfo.setLongPic(true);
                    }

                    if (bean.getAuthor() != null) {
                        imageInfo.setName(bean.getAuthor().getNick_name());
                    }

                    imageInfo.setVideo(false);
                    imageInfo.setLivelength("");
                    imageInfo.setVideopath("");
                    imageInfo.setImageViewWidth(swith);
                    imageInfo.setImageViewHeight(sheight);
                    imageInfo.setThumbnailUrl(b.getPicurl());
                    imageInfo.setBigImageUrl(b.getPicurl_photo());
                    imageInfos.add(imageInfo);
                } else {
                    for (int i = 0; i < imageSize; i++) {
                        DynamicsBean.ListBean.PiclistBean b = plist.get(i);
                        ImageInfo imageInfo = new ImageInfo();

                        if (bean.getAuthor() != null) {
                            imageInfo.setName(bean.getAuthor().getNick_name());
                        }

                        // Long-picture marking applies only to the single-picture case. Every cell
                        // in a multi-picture grid is explicitly marked not long.
                        imageInfo.setLongPic(false);
                        imageInfo.setThumbnailUrl(b.getPicurl());
                        imageInfo.setBigImageUrl(b.getPicurl_photo());
                        imageInfos.add(imageInfo);
                    }
                }
                imageAdapter = new ImageGridAdapter(context, imageInfos);
                viewHolder.photoContent.setAdapter(imageAdapter);
            } else {
                viewHolder.photoContent.setVisibility(View.GONE);
            }

            // A tap on any grid cell opens ImagePreview at the tapped index over the grid's image
            // list.
            viewHolder.photoContent.setmOnItemClickListener((imageView, position1, photoInfos, isvideoAdapter) -> onImageClick(imageView, position1, photoInfos, isvideoAdapter));
            viewHolder.recomRecycler.setLayoutManager(new LinearLayoutManager(context));

            // If comments is null and comment_sum is 0, the comment list, look-more row and
            // blank are hidden so a recycled row does not keep them.
            if (bean.getComments() != null || Integer.parseInt(bean.getComment_sum()) > 0) {
                List<DynamicsBean.ListBean.CommentsBean> commentList = new ArrayList<>();

                // The preview shows every comment in the bean's comments list. commentnum only
                // decides the look-more row: 3 or more shows it and hides the divider line, while
                // fewer hides it and shows the line.
                if (bean.getComments() != null && bean.getComments().size() > 0) {
                    int num = Integer.parseInt(bean.getCommentnum());

                    if (num >= 3) {
                        viewHolder.lookMoreLayout.setVisibility(View.VISIBLE);
                        viewHolder.view_line.setVisibility(View.GONE);
                    } else {
                        viewHolder.lookMoreLayout.setVisibility(View.GONE);
                        viewHolder.view_line.setVisibility(View.VISIBLE);
                    }
                    int s = bean.getComments().size();

                    for (int i = 0; i < s; i++) {
                        commentList.add(bean.getComments().get(i));
                    }

                    viewHolder.view_blank.setVisibility(View.VISIBLE);
                    viewHolder.recomRecycler.setVisibility(View.VISIBLE);
                    CommentAdapter commentAdapter = new CommentAdapter(commentList);
                    viewHolder.recomRecycler.setAdapter(commentAdapter);
                    commentAdapter.setOnCommentClickListener((v, position12) -> openCommentDetail(bean, v, position12));
                    // The label is the look_all string, then the raw comment_sum, then
                    // comment_count, e.g. a comment_sum of 12 puts 12 between the two resource
                    // strings.
                    viewHolder.lookMoreText.setText(context.getString(R.string.look_all) + bean.getComment_sum() + context.getString(R.string.comment_count));
                    viewHolder.lookMoreText.setOnClickListener(v -> openCommentsDetail(bean,v));
                } else {
                    // Reached when comment_sum is positive but the bean carries no embedded
                    // comments.
                    viewHolder.recomRecycler.setVisibility(View.GONE);
                    viewHolder.lookMoreLayout.setVisibility(View.GONE);
                    viewHolder.view_blank.setVisibility(View.GONE);
                }
            } else {
                viewHolder.recomRecycler.setVisibility(View.GONE);
                viewHolder.lookMoreLayout.setVisibility(View.GONE);
                viewHolder.view_blank.setVisibility(View.GONE);
            }

            //赞状态图标
            if (Integer.parseInt(bean.getPs()) == 1) {
                viewHolder.zanButton.setBackgroundResource(R.mipmap.icon_ingood);
                viewHolder.zanAnimationButton.setBackgroundResource(R.mipmap.icon_ingood);
            } else {
                viewHolder.zanButton.setBackgroundResource(R.mipmap.icon_good);
                viewHolder.zanAnimationButton.setBackgroundResource(R.mipmap.icon_good);
            }

            final String id = bean.getId();

            viewHolder.zanLayout.setOnClickListener(v -> onZanClick(bean,viewHolder,id,v));

            viewHolder.commentButton.setOnClickListener(v -> onCommentClick(bean,v));
        } else {
            viewHolder.re_has_data.setVisibility(View.GONE);
            viewHolder.tv_no_data.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    String topicTitle;

    /**
     * The title is sent only with the unfollow analytics event.
     */
    public void setTopicTitle(String title) {
        this.topicTitle = title;
    }

    /**
     * 关注选择按钮点击
     *
     * @param bean
     * @param viewHolder
     */
    @SensorsDataInstrumented
    private void onFollowClick(DynamicsBean.ListBean bean, ViewHolder viewHolder,View view) {
        // The event is chosen from the state before toggling. A value of 1 logs the unfollow event
        // with topic_title, and any other value logs the follow event without it.
        int state = Integer.parseInt(bean.getFs());
        // 神策--专题集合下：关注/取关 用户
        if (state == 1) {
            //取消关注
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("topic_id",topic_id);
            properties.put("affected_user_id",bean.getAuthor().getUid());
            properties.put("topic_title",topicTitle);
            properties.put("nickname",bean.getAuthor().getNick_name());
            ShareApi.getInstance().trackEvent(properties, "topicColectionUnfollowUser");
        } else {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("topic_id",topic_id);
            properties.put("affected_user_id",bean.getAuthor().getUid());
            properties.put("nickname",bean.getAuthor().getNick_name());
            ShareApi.getInstance().trackEvent(properties, "topicColectionFollowUser");
        }
        // FollowHelper changes the button and returns the new fs value. Saving that value into the
        // bean keeps the next bind consistent. The cast requires the adapter to have been built
        // with an Activity context.
        String status = FollowHelper.toggleFollowButton((Activity) context, bean.getAuthor().getUid(), viewHolder.attentionButton, bean.getFs());
        bean.setFs(status);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 打开对应详情页
     *
     * @param bean
     */
    @SensorsDataInstrumented
    private void openDetail(DynamicsBean.ListBean bean, View view) {
        // Passes false, as the look-more and comment-preview paths do. onCommentClick is the only
        // opener that passes true.
        AppNavigator.openDynamicDetail(context, bean.getId(), false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 查看更多评论
     *
     * @param bean
     */
    @SensorsDataInstrumented
    private void openCommentsDetail(DynamicsBean.ListBean bean,View view) {
        AppNavigator.openDynamicDetail(context, bean.getId(), false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 头像点击跳转
     *
     * @param bean
     */
    @SensorsDataInstrumented
    private void onHeadClick(DynamicsBean.ListBean bean,View view) {
        AppNavigator.openUserPage(bean.getUid(), context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * 昵称点击跳转
     *
     * @param bean
     */
    @SensorsDataInstrumented
    private void onNameClick(DynamicsBean.ListBean bean,View view) {
        AppNavigator.openUserPage(bean.getUid(), context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 认证信息点击
     *
     * @param bean
     */
    @SensorsDataInstrumented
    private void onInfoClick(DynamicsBean.ListBean bean, View view) {
        AppNavigator.openUserPage(bean.getUid(), context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 赞的点击操作
     *
     * @param bean
     * @param holder
     */
    @SensorsDataInstrumented
    private void onZanClick(DynamicsBean.ListBean bean, ViewHolder holder, String id, View view) {
        //如果未登录不能赞
        if (!LoginUtil.isLoggedIn()) {
            // Without a login, the click only asks the user to log in, and no like request is
            // sent.
            LoginUtil.requireLogin((Activity) context);
        } else {

            // An already-liked post only plays the fading hint text and sends nothing, so a like
            // cannot be undone from this row.
            if ("1".equals(bean.getPs())) {

                holder.zanPastText.setVisibility(View.VISIBLE);

                SlideFadeAnimations.slideAndFadeOutAndHide(holder.zanPastText);

            } else {
                /**
                 * 点赞
                 * **/
                ActionRequest.sendActionWithCallback(context, id, "8", new ActionCallback() {
                    // The request sends action type 8 with the post id. The row changes only on
                    // success, and an error leaves it as it was.
                    @Override
                    public void onSuccess() {
                        // The count is raised locally from the bean's value, e.g. zan 9 becomes
                        // 10. It is then written back together with ps 1, so rebinding shows the
                        // liked state.
                        int zan = Integer.parseInt(bean.getZan()) + 1;
                        //点赞之后显示动画
                        holder.zanAnimationLayout.setVisibility(View.VISIBLE);
                        //赞动画
                        SlideFadeAnimations.slideAndFadeOut(holder.zanAnimationLayout);

                        holder.zanButton.setBackgroundResource(R.mipmap.icon_ingood);
                        holder.zanAnimationButton.setBackgroundResource(R.mipmap.icon_ingood);
                        holder.zanCountText.setText(DateTextUtil.formatCount(zan));
                        bean.setPs("1");
                        bean.setZan(String.valueOf(zan));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });


            }

        }
        // The click is reported whether or not the user was logged in.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 评论点击事件
     *
     * @param bean
     */
    @SensorsDataInstrumented
    private void onCommentClick(DynamicsBean.ListBean bean,View view) {
        // Opens the same detail page as the other handlers but passes true where they pass false.
        AppNavigator.openDynamicDetail(context, bean.getId(), true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /***
     * 打开评论详情页
     * **/
    private void openCommentDetail(DynamicsBean.ListBean bean, View v, int position) {
        // The tapped comment's position is not used, so every comment in the preview opens the
        // same post detail.
        AppNavigator.openDynamicDetail(context, bean.getId(), false);
    }

    private void onImageClick(ImageView imageView, int position, List photoInfos, boolean isvidoAdpter) {
        ImagePreview.show(position, photoInfos, isvidoAdpter, context);
    }


    // 追加数据
    public void appendItems(List<DynamicsBean.ListBean> list) {
        // A null list is ignored. Otherwise the items are appended and the list redraws.
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新当前页数据
     *
     * @param list
     */
    public void setItems(List<DynamicsBean.ListBean> list) {
        // Keeps the given list itself. A null list is accepted and shows zero rows.
        items = list;
        notifyDataSetChanged();
    }

    /**
     * 加载下一页的数据
     *
     * @param list
     */
    public void addAllItems(List<DynamicsBean.ListBean> list) {
        // Appends and redraws like appendItems, but without its null check.
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Caches every child view of one row. It is built once per inflated layout and reused through
     * the view tag.
     */
    static class ViewHolder {
        CircleImageView headView; //头像
        CircleImageView cimg_header_icon; //小图标
        TextView nameText; // 姓名
        TextView infoText; // 信息 ：职业或头衔什么的
        TextView detailText; // 内容
        PhotoContents photoContent;
        Button attentionButton; // 关注按钮
        TextView publishTimeText; // 发表时间
        LinearLayout commentLayout; // 存放评论按钮＋关注按钮
        Button commentButton; // 评论按钮
        TextView attentionCommentText; // 评论数
        TextView commentCountMoreText; // 评论数
        View view_line; // 评论线
        LinearLayout zanLayout; // 赞存放
        Button zanButton; // 赞按钮
        TextView zanCountText; // 赞数
        TextView zanCountMoreText; // 赞数
        RecyclerView recomRecycler; // 最新评论
        RelativeLayout re_lookmore; // 查看更多的内容
        TextView zanPastText; // 赞动画
        Button zanAnimationButton; // 赞动画背景图
        RelativeLayout zanAnimationLayout; // 赞动画背景
        LinearLayout lookMoreLayout; // 查看更多界面
        TextView lookMoreText; // 查看全部评论文字
        View view_blank; // 空白的界面
        View view_blank_item_one; // 空白的界面
        View view_blank_item_two; // 空白的界面
        RelativeLayout re_has_data;
        TextView tv_no_data;
        FrameLayout fr_image_video;

        ViewHolder(View view) {
            headView = view.findViewById(R.id.cimg_header);
            nameText = view.findViewById(R.id.tv_header_name);
            infoText = view.findViewById(R.id.tv_header_info);
            detailText = view.findViewById(R.id.detail_text);
            photoContent = view.findViewById(R.id.photo_content);
            attentionButton = view.findViewById(R.id.bt_attention);
            publishTimeText = view.findViewById(R.id.tv_publish_time);
            commentLayout = view.findViewById(R.id.view_comment);
            commentButton = view.findViewById(R.id.bt_comment);
            attentionCommentText = view.findViewById(R.id.tv_attention_comment);
            commentCountMoreText = view.findViewById(R.id.tv_topic_comment_count_more);
            view_line = view.findViewById(R.id.comment_line);
            zanLayout = view.findViewById(R.id.view_zan);
            zanButton = view.findViewById(R.id.bt_zan);
            zanCountText = view.findViewById(R.id.tv_attention_zan_count);
            zanCountMoreText = view.findViewById(R.id.tv_topic_zan_count_more);
            recomRecycler = view.findViewById(R.id.recomment_recycler_view);
            re_lookmore = view.findViewById(R.id.look_more_content_re);
            zanPastText = view.findViewById(R.id.tv_zan_past);
            zanAnimationButton = view.findViewById(R.id.bt_zan_animation);
            zanAnimationLayout = view.findViewById(R.id.view_zan_animation);
            lookMoreLayout = view.findViewById(R.id.look_more);
            lookMoreText = view.findViewById(R.id.look_more_content);
            view_blank = view.findViewById(R.id.view_blank1);
            view_blank_item_one = view.findViewById(R.id.view_blank_item_one);
            view_blank_item_two = view.findViewById(R.id.view_blank_item_two);
            re_has_data = view.findViewById(R.id.re_has_data);
            tv_no_data = view.findViewById(R.id.tv_no_data);
            fr_image_video = view.findViewById(R.id.fr_image_video);
            cimg_header_icon = view.findViewById(R.id.cimg_header_icon);
        }
    }
}
