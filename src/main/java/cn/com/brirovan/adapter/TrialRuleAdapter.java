/*
 * Shows tasting rules as numbered lines: each rule string is prefixed with its 1-based index, and
 * only that prefix is colored gold through a span.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirovan.R;

import java.util.ArrayList;
import java.util.List;

public class TrialRuleAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor argument; getItemCount calls size() on it, so the list passed in
     * must be non-null.
     */
    private List<String> rules = new ArrayList<>();

    public TrialRuleAdapter(List<String> rules) {
        this.rules = rules;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRuleHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRuleHolder((RuleViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    public RuleViewHolder createRuleHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_trial_tasting_rules_item, parent, false);
        return new RuleViewHolder(view);
    }

    public void bindRuleHolder(RuleViewHolder holder, int position) {
        final String rule = rules.get(position);
        holder.tipView.setText(buildRuleText(holder.itemView.getContext(), position, rule));
    }

    /**
     * 构建 rule 序号的展示效果
     * @param context context
     * @param position position
     * @param rule rule
     * @return text
     */
    private SpannableString buildRuleText(Context context, int position, String rule) {
        // Position 0 gives the prefix "1.  " (digit, dot, two spaces: four characters), so rule
        // "abc" becomes "1.  abc"; from position 9 on the prefix is five characters.
        String num = (position + 1) + ".  ";
        String text = num + rule;
        SpannableString textSpan = new SpannableString(text);
        // Only characters 0 to num.length() are colored, so the number and its spacing turn gold
        // while the rule keeps the TextView's color; using num.length() keeps this right when the
        // prefix widens.
        textSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gold)), 0, num.length(), 33);
        return textSpan;
    }

    class RuleViewHolder extends RecyclerView.ViewHolder {

        TextView tipView;

        public RuleViewHolder(View itemView) {
            super(itemView);
            tipView = itemView.findViewById(R.id.tv_rules_tip);
        }
    }

}
