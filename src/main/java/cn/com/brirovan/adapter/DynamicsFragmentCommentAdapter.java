/*
 * Shows the comments of a collected dynamics item as single coloured lines: the nickname and the
 * colon in one colour, the comment text in another. The text passes through
 * TextSpanUtils.addProducerEmoji before it is set on the view. Taps on a row's text are passed to
 * an optional listener together with the row's current layout position.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.DynamicCollectedBean;
import cn.com.brirovan.util.TextSpanUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class DynamicsFragmentCommentAdapter extends RecyclerView.Adapter<DynamicsFragmentCommentAdapter.CommentViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list and keeps that reference.
     * getItemCount treats a null list as empty.
     */
    List<DynamicCollectedBean.CommentsBean> comments = new ArrayList<>();
    OnCommentClickListener listener;

    public DynamicsFragmentCommentAdapter(List<DynamicCollectedBean.CommentsBean> comments) {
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
        DynamicCollectedBean.CommentsBean comment = comments.get(position);
        Context context = holder.itemView.getContext();
        String name = comment.getNickname();

        // The full-width colon is one character, so the nickname's colour span ends at
        // name.length() + 1 and the comment's span starts there.
        String wholeText = name + "：" + comment.getComment();

        SpannableString spannableString = new SpannableString(wholeText);

        // ContextCompat.getColor resolves each colour against the row's context. For example,
        // nickname "Li" and comment "ok" give "Li：ok", with colour spans over 0–3 and 3–5. A null
        // nickname would fail here when its length is read.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.comment_name_color)), 0, name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.dynamics_publish_color)), name.length() + 1, wholeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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
            // One listener is attached per holder when it is created, not on every bind. Because
            // it calls getLayoutPosition at click time, a recycled holder reports the row it
            // currently shows.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The listener is read when the click happens, so one registered later still
                    // gets taps on rows that already exist.
                    if (listener != null) {
                        listener.onCommentClick(v, getLayoutPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
