/*
 * Shows the replies under a dynamics post as single lines of text, one per comment. Each line is
 * the nickname and the comment text joined by a full-width colon, with the nickname part and the
 * comment part in two colours. The text then goes through TextSpanUtils.addProducerEmoji before it
 * is set on the view. A listener set through setOnCommentClickListener is told which row was
 * tapped.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.dynamics.DynamicsBean;
import cn.com.brirovan.util.TextSpanUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class DynamicsCommentAdapter extends RecyclerView.Adapter<DynamicsCommentAdapter.CommentViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list and keeps that reference.
     * getItemCount still allows a null list and reports 0 items for it.
     */
    List<DynamicsBean.ListBean.CommentsBean> comments = new ArrayList<>();
    OnCommentClickListener listener;

    public DynamicsCommentAdapter(List<DynamicsBean.ListBean.CommentsBean> comments) {
        this.comments = comments;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(
                parent.getContext()).inflate(
                R.layout.template_comment_second_item_layout,
                parent,
                false);
        return new CommentViewHolder(view);

    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        DynamicsBean.ListBean.CommentsBean comment = comments.get(position);

        String name = comment.getNickname();

        // The separator is a full-width colon of one character, so the name part of the text ends
        // at name.length() + 1.
        String wholeText = name + "：" + comment.getComment();

        SpannableString spannableString = new SpannableString(wholeText);
        // The first colour covers the nickname and the colon, and the second covers the rest. For
        // example, nickname "Ann" and comment "hi" give "Ann：hi" of length 6, so the spans run
        // over 0–4 and 4–6. The nickname must not be null, because its length is used for the span
        // bounds.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.comment_name_color)), 0, name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dynamics_publish_color)), name.length() + 1, wholeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colored text is passed through TextSpanUtils before it is set, so its spans are
        // applied first.
        holder.contentView.setText(TextSpanUtils.addProducerEmoji(holder.itemView.getContext(), holder.contentView, spannableString));

    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    public void setOnCommentClickListener(OnCommentClickListener l) {
        listener = l;

    }


    /**
     * Comment item's click listener
     */
    public interface OnCommentClickListener {
        void onCommentClick(View view, int position);
    }

    /**
     * RecyclerView's ViewHolder
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.comment_content);
            // The listener is attached once, when the holder is created, rather than on each bind.
            // It asks for getLayoutPosition when clicked, so a recycled holder reports the row it
            // is showing now.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The adapter's listener field is read when the click happens, so a listener
                    // set after the rows were created still receives clicks. If none is set, only
                    // the analytics tracking runs.
                    if (listener != null) {
                        listener.onCommentClick(v, getLayoutPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
