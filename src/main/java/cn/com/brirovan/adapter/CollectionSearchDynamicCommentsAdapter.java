/*
 * Renders the short comment list inside one dynamic row, each line showing the nickname and the
 * comment with a different colour for each part, run through the emoji helper. The parent adapter
 * builds one instance per bind with a copied list and sets one listener, which every line's tap
 * forwards to along with the line's position.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.MyCollectionDynamicSearch;
import cn.com.brirovan.util.TextSpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 描述：收藏动态搜索列表里面的 评论adapter
 */
public class CollectionSearchDynamicCommentsAdapter extends RecyclerView.Adapter {
    /**
     * Holds the list given to the constructor, not a copy; getItemCount treats null as empty.
     */
    List<MyCollectionDynamicSearch.Comments> comments = new ArrayList<>();
    CommentClickListener clickListener;

    /**
     * Receives the tapped text view and its layout position.
     */
    public interface CommentClickListener {
        void onItemClick(View v, int position);
    }


    public CollectionSearchDynamicCommentsAdapter(List<MyCollectionDynamicSearch.Comments> comments) {
        this.comments = comments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindComment((CommentViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    public CommentViewHolder createCommentHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so no context has to be stored in the adapter.
        View commentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_comment_second_item_layout, parent, false);
        return new CommentViewHolder(commentView);
    }

    /**
     * Can be called after holders exist, because the click handler reads this field at tap time
     * rather than capturing it.
     */
    public void setClickListener(CommentClickListener listener) {
        this.clickListener = listener;
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        private TextView contentText;

        public CommentViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.comment_content);
            // The listener is attached once per holder, not per bind, and looks up the current
            // position when the tap happens.
            contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public void bindComment(CommentViewHolder holder, int position) {
        MyCollectionDynamicSearch.Comments commentModel = comments.get(position);
        Context context = holder.itemView.getContext();
        String name = commentModel.getNickname();

        // The separator is a full-width colon, so the name span below ends one character past the
        // name to colour it too.
        String commentText = name + "：" + commentModel.getComment();

        SpannableString spannable = new SpannableString(commentText);
        // For the name "Li" and comment "hi" the text is "Li：hi"; the name colour covers 0 to 3,
        // which is the name plus the colon, and the content colour covers 3 to 5.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.comment_name_color)),
                0, name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.dynamics_publish_color)),
                name.length() + 1, commentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The emoji helper receives the already-coloured spannable and the target view, and its
        // result is what gets shown.
        holder.contentText.setText(TextSpanUtils.addProducerEmoji(holder.itemView.getContext(), holder.contentText, spannable));

    }


}
