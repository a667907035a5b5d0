/*
 * Lists question items, each showing a title, content, and follower and answer counts, from a list
 * that setData replaces and addData extends. The RecyclerView callbacks forward to
 * createItemViewHolder and bindItem.
 */
package cn.com.brirovan.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.questionanswer.PopularAnswerBean;

import java.util.ArrayList;
import java.util.List;

public class LatestProblemAdapter extends RecyclerView.Adapter {
    private List<PopularAnswerBean> answers = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row comes from the single layout built in createItemViewHolder, so this cast
        // always holds.
        bindItem((PopularAnswerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setData(List<PopularAnswerBean> list) {
        // The caller's list is kept by reference, so later addData calls append into that same
        // list object.
        this.answers = list;
        notifyDataSetChanged();
    }

    public void addData(List<PopularAnswerBean> list) {
        answers.addAll(list);
        notifyDataSetChanged();
    }

    public PopularAnswerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_answer_adapter_item_layout,parent,false);
        return new PopularAnswerViewHolder(view);
    }


    public void bindItem(PopularAnswerViewHolder holder, int position) {
        PopularAnswerBean bean = answers.get(position);
        holder.titleView.setText(bean.getTitle());
        holder.contentView.setText(bean.getContent());
        // Each count is shown as the number followed by a fixed label, e.g. an attention number of
        // 12 renders as "12关注".
        holder.attentionView.setText(bean.getAttentionnum() + "关注");
        holder.answerView.setText(bean.getAnswernum() + "回答");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return answers == null ? 0 : answers.size();
    }

    class PopularAnswerViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView, contentView, attentionView, answerView;

        public PopularAnswerViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            attentionView = itemView.findViewById(R.id.tv_attention_count);
            answerView = itemView.findViewById(R.id.tv_answer_count);
        }
        

    }
}
