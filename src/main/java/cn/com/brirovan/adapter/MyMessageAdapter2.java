/*
 * Shows the user's messages in three row layouts chosen by each message's mode: text only, with a
 * small picture, or with a large picture. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hands the row to that holder's bind. Each
 * bind fills the time, title and content, and shows a "more" area only when the message has a URL
 * or a destination. Tapping that area calls onItemClick, which reports the click and then either
 * follows the destination route or opens the URL. The three holders are inner classes and read the
 * adapter's message list directly by position.
 */
package cn.com.brirovan.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MyMessageBean;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.UrlHandler;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

//我的消息 用recycyview
public class MyMessageAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and may be null, in which case getItemCount reports zero rows and no bind
     * reads it.
     */
    private ArrayList<MyMessageBean> messages;
    /**
     * Used both to inflate the rows and as the context handed to the navigation helpers in
     * onItemClick.
     */
    private Activity activity;

    public MyMessageAdapter2(Activity activity, ArrayList<MyMessageBean> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        if (messages == null) {
            return 0;
        } else {
            return messages.size();
        }
    }

    /**
     * Maps the mode string "0", "1" or "2" to view types 0, 1 and 2; any other value, and a null
     * mode, fall back to view type 0.
     */
    @Override
    public int getItemViewType(int position) {
        // Any other mode leaves 0, shown as a message without a picture.
        int itemType = 0;
        // String.valueOf turns a null mode into text before the switch, because switching on a
        // null String would throw a NullPointerException.
        switch (String.valueOf(messages.get(position).getMode())) {
            case "0":
                itemType = 0;//无图
                break;
            case "1":
                itemType = 1;//小图
                break;
            case "2":
                itemType = 2;//大图
                break;
        }
        return itemType;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // onCreateViewHolder fixed each holder's class from its view type, so exactly one branch
        // matches; each bind is passed the same holder it is called on.
        if (holder instanceof NoPicViewHolder) {
            ((NoPicViewHolder) holder).bind((NoPicViewHolder) holder, position);
        } else if (holder instanceof SmallPicViewHolder) {
            ((SmallPicViewHolder) holder).bind((SmallPicViewHolder) holder, position);
        } else if (holder instanceof BigPicViewHolder) {
            ((BigPicViewHolder) holder).bind((BigPicViewHolder) holder, position);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than 0, 1 or 2, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            //无图消息源 item
            View noPicItem = LayoutInflater.from(activity).inflate(R.layout.mymessage_notify_item, parent, false);
            holder = new NoPicViewHolder(noPicItem);
        } else if (viewType == 1) {
            //小图消息源 item
            View smallPicItem = LayoutInflater.from(activity).inflate(R.layout.mymessage_notify_item_with_small_pic, parent, false);
            holder = new SmallPicViewHolder(smallPicItem);
        } else if (viewType == 2) {
            //大图消息源 item
            View bigPicItem = LayoutInflater.from(activity).inflate(R.layout.mymessage_notify_item_with_big_pic, parent, false);
            holder = new BigPicViewHolder(bigPicItem);
        }


        return holder;
    }

    //无图消息
    class NoPicViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;//时间
        TextView titleView;//标题
        TextView contentView;//消息
        TextView moreView;//查看更多
        LinearLayout moreLayout;//跳转区
        LinearLayout parentLayout;
        /**
         * Divider that is shown and hidden together with moreLayout.
         */
        View lineView;

        /**
         * All three layouts use the same ids for their common views, so the holders repeat the
         * same lookups.
         */
        public NoPicViewHolder( View ItemView) {
            super(ItemView);
            timeView = ItemView.findViewById(R.id.mymsg_c2_time);
            titleView = ItemView.findViewById(R.id.tv_title);
            contentView = ItemView.findViewById(R.id.mymsg_c2_content_view);
            moreView = ItemView.findViewById(R.id.tv_more);
            moreLayout = ItemView.findViewById(R.id.ll_more);
            parentLayout = ItemView.findViewById(R.id.ll_parent);
            lineView = ItemView.findViewById(R.id.view_line);
        }

        /**
         * Rows are recycled across positions, so every view whose visibility changes is set in
         * both branches, and empty text fields are written as "" rather than skipped.
         */
        public void bind(NoPicViewHolder holder, int position) {
            // A null or empty date shows as blank, which also clears the text a recycled row held.
            holder.timeView.setText(TextUtils.isEmpty(messages.get(position).getDate_format()) ? "" : messages.get(position).getDate_format());
            // A blank title is hidden with GONE so it takes no space; the VISIBLE branch restores
            // it when the row is reused for a titled message.
            if (TextUtils.isEmpty(messages.get(position).getTitle())) {
                holder.titleView.setVisibility(View.GONE);
            } else {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(messages.get(position).getTitle());
            }

            holder.contentView.setText(TextUtils.isEmpty(messages.get(position).getContent()) ? "" : messages.get(position).getContent());

            // The listener is set again on every bind, so a recycled row always reports the
            // position given to this bind.
            holder.moreLayout.setOnClickListener(v -> {
                onItemClick(position);
            });

            // The more area only appears when onItemClick has somewhere to go. For example, a
            // message with an empty URL and an empty destination hides it, while one with a URL
            // but no destination shows it.
            if (TextUtils.isEmpty(messages.get(position).getUrl()) && TextUtils.isEmpty(messages.get(position).getDes())) {
                //全空即隐藏
                holder.moreLayout.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.moreLayout.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.VISIBLE);
                //更多按钮的文案展示
                if (!TextUtils.isEmpty(messages.get(position).getGo_type_text())) {
                    // The button text is replaced only when the message supplies a non-empty
                    // label.
                    holder.moreView.setText(messages.get(position).getGo_type_text());
                }
            }
        }
    }

    //小图消息
    class SmallPicViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;//时间
        TextView titleView;//标题
        TextView contentView;//消息
        ShapeableImageView smallPicView;//小图
        TextView moreView;//查看更多
        LinearLayout moreLayout;//更多按钮跳转区域
        View lineView;


        /**
         * Same lookups as the text-only row, plus the small image view.
         */
        public SmallPicViewHolder(@NonNull  View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.mymsg_c2_time);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.mymsg_c2_content_view);
            smallPicView = itemView.findViewById(R.id.iv_small);
            moreView = itemView.findViewById(R.id.tv_more);
            moreLayout = itemView.findViewById(R.id.ll_more);
            lineView = itemView.findViewById(R.id.view_line);

        }

        /**
         * Same steps as the text-only row, except that the message's picture is loaded into the
         * small image view first.
         */
        public void bind(SmallPicViewHolder holder, int position) {
            //小图数据
            MyApp.appHelper.loadUrl(holder.smallPicView, messages.get(position).getObj_pic_url());
            //其他文字
            holder.timeView.setText(TextUtils.isEmpty(messages.get(position).getDate_format()) ? "" : messages.get(position).getDate_format());
            // A blank title is hidden with GONE; the other branch makes it visible again on reuse.
            if (TextUtils.isEmpty(messages.get(position).getTitle())) {
                holder.titleView.setVisibility(View.GONE);
            } else {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(messages.get(position).getTitle());
            }

            holder.contentView.setText(TextUtils.isEmpty(messages.get(position).getContent()) ? "" : messages.get(position).getContent());

            // Set on every bind so the reused row reports this position.
            holder.moreLayout.setOnClickListener(v -> {
                onItemClick(position);
            });

            // Hidden only when both the URL and the destination are empty, matching what
            // onItemClick can act on.
            if (TextUtils.isEmpty(messages.get(position).getUrl()) && TextUtils.isEmpty(messages.get(position).getDes())) {
                //全空即隐藏
                holder.moreLayout.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.moreLayout.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.VISIBLE);
                //更多按钮的文案展示
                if (!TextUtils.isEmpty(messages.get(position).getGo_type_text())) {
                    holder.moreView.setText(messages.get(position).getGo_type_text());
                }
            }
        }
    }

    //大图消息
    class BigPicViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;//时间
        TextView titleView;//标题
        TextView contentView;//消息
        ShapeableImageView bigPicView;//大图
        TextView moreView;//查看更多
        LinearLayout moreLayout;//更多按钮的跳转区域
        View lineView;


        /**
         * Same lookups as the other rows, plus the large image view.
         */
        public BigPicViewHolder(@NonNull  View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.mymsg_c2_time);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.mymsg_c2_content_view);
            bigPicView = itemView.findViewById(R.id.iv_big);
            moreView = itemView.findViewById(R.id.tv_more);
            moreLayout = itemView.findViewById(R.id.ll_more);
            lineView = itemView.findViewById(R.id.view_line);
        }

        /**
         * Same steps as the other two rows, except that the picture goes into the large image
         * view.
         */
        public void bind(BigPicViewHolder holder, int position) {
            //大图
            MyApp.appHelper.loadUrl(holder.bigPicView, messages.get(position).getObj_pic_url());
            //其他文字
            holder.timeView.setText(TextUtils.isEmpty(messages.get(position).getDate_format()) ? "" : messages.get(position).getDate_format());
            if (TextUtils.isEmpty(messages.get(position).getTitle())) {
                holder.titleView.setVisibility(View.GONE);
            } else {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(messages.get(position).getTitle());
            }

            holder.contentView.setText(TextUtils.isEmpty(messages.get(position).getContent()) ? "" : messages.get(position).getContent());

            // Set on every bind so the reused row reports this position.
            holder.moreLayout.setOnClickListener(v -> {
                onItemClick(position);
            });

            // Shown when either the URL or the destination is present.
            if (TextUtils.isEmpty(messages.get(position).getUrl()) && TextUtils.isEmpty(messages.get(position).getDes())) {
                //全空即隐藏
                holder.moreLayout.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.moreLayout.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.VISIBLE);
                //更多按钮的文案展示
                if (!TextUtils.isEmpty(messages.get(position).getGo_type_text())) {
                    holder.moreView.setText(messages.get(position).getGo_type_text());
                }
            }
        }
    }

    //更多按钮点击跳转
    private void onItemClick(int position) {
        // All fields are read and the click is reported before any routing, so tracking happens
        // even when neither branch below navigates.
        String url = messages.get(position).getUrl();
        String id = messages.get(position).getId();
        String content = messages.get(position).getContent();
        String mode = messages.get(position).getMode();
        String addtime = messages.get(position).getAddtime();
        ShareApi.getInstance().trackClickMsg(url,id,content,mode,addtime);
        // A destination takes precedence, and the URL is still passed to the route handler. With a
        // destination and a URL, handleRoute runs. With only a URL, handleUrl runs. With neither,
        // only the tracking call happens.
        if (!TextUtils.isEmpty(messages.get(position).getDes())) {
            AppNavigator.handleRoute(messages.get(position).getDes(), messages.get(position).getSkuid(), messages.get(position).getUrl(), activity);
        } else if (!TextUtils.isEmpty(messages.get(position).getUrl())) {
            UrlHandler.handleUrl(messages.get(position).getUrl(), activity, false);
        }

    }


}
