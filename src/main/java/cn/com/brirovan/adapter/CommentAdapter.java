/*
 * Renders comment entries as single text rows. Each row shows the commenter's nickname, a
 * full-width colon and the comment body in two colours. onCreateViewHolder inflates a row, and its
 * holder routes taps on the text to the registered OnCommentClickListener. onBindViewHolder builds
 * the coloured text and runs it through TextSpanUtils.addProducerEmoji before setting it. The
 * listener is read only when a tap happens, so it can be set before or after rows are shown.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.dynamics.DynamicsBean;
import cn.com.brirovan.util.TextSpanUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so rows are read straight
     * from the caller's list; getItemCount treats a null list as zero rows.
     */
    List<DynamicsBean.ListBean.CommentsBean> comments = new ArrayList<>();
    OnCommentClickListener listener;

    public CommentAdapter(List<DynamicsBean.ListBean.CommentsBean> comments) {
        this.comments = comments;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        DynamicsBean.ListBean.CommentsBean commentsBean = comments.get(position);
        String name = commentsBean.getNickname();

        String content = name + "：" + commentsBean.getComment();
        // The full-width colon is one character, so the first span ends at name.length() + 1 and
        // covers the nickname plus the colon. For nickname "Li" and comment "hi", the text is
        // "Li：hi": the first colour covers indices 0 to 3 and the second covers 3 to 5.
        SpannableString spannable = new SpannableString(content);
        ForegroundColorSpan color1 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_212121));
        ForegroundColorSpan color2 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_4A4A4A));
        //颜色适用范围
        spannable.setSpan(color1, 0, name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(color2, name.length() + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Emoji conversion runs on the already coloured text, and the content view is passed to
        // TextSpanUtils together with the text.
        holder.getContentView().setText(TextSpanUtils.addProducerEmoji(holder.itemView.getContext(),
                holder.getContentView(), spannable));

    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_comment_second_item_layout, parent, false);

        CommentViewHolder viewHolder = new CommentViewHolder(rootView);
        return viewHolder;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.comment_content);
            // The click listener is attached once per holder, not on each bind, so a recycled row
            // keeps the same handler.
            contentView.setOnClickListener(v -> onItemClick(v));
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // getLayoutPosition gives the row's current position at tap time; with no listener
            // set, the tap is only tracked.
            if (listener != null)
                listener.onCommentClick(v, getLayoutPosition());
            // Analytics tracking runs on every tap, whether or not a listener was called.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        private TextView getContentView() {
            return contentView;
        }
    }

    /**
     * Callback for taps on a comment's text, given the tapped view and its row position.
     */
    public interface OnCommentClickListener {
        void onCommentClick(View view, int position);
    }
}
