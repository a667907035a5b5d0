/*
 * Shows a numbered list of rule strings, each prefixed with its one-based number, with only that
 * prefix drawn in an accent colour. Binding builds the styled text from the position and the rule.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;

import java.util.ArrayList;
import java.util.List;

public class TrialTastingRulesAdapter extends RecyclerView.Adapter<TrialTastingRulesAdapter.RulesViewHolder> {

    private List<String> rules = new ArrayList<>();

    /**
     * The field's initial empty list is replaced by the argument, which may be null; getItemCount
     * handles that case.
     */
    public TrialTastingRulesAdapter(List<String> rules) {
        this.rules = rules;
    }

    static class RulesViewHolder extends RecyclerView.ViewHolder {

        TextView ruleText;

        public RulesViewHolder(View itemView) {
            super(itemView);
            this.ruleText = itemView.findViewById(R.id.tv_rules_tip);
        }
    }

    /**
     * The span covers only the prefix. For position 0 and rule "X" the text is "1.  X" and the
     * colour spans indices 0 to 4; for position 9 the prefix "10.  " has length 5.
     */
    private SpannableString buildRuleSpan(Context context, int position, String rule) {
        String leadingText = (position + 1) + ".  ";
        String ruleText = leadingText + rule;
        SpannableString spannableString = new SpannableString(ruleText);
        ForegroundColorSpan numColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_AD8748));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of the prefix from taking the
        // colour.
        spannableString.setSpan(numColorSpan, 0, leadingText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onBindViewHolder(RulesViewHolder viewHolder, int i) {
        // The prefix number comes from the binding index, so it always matches the row order.
        String rule = rules.get(i);
        viewHolder.ruleText.setText(buildRuleSpan(viewHolder.itemView.getContext(), i, rule));
    }

    @Override
    public RulesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_trial_tasting_rules_item, viewGroup, false);

        return new RulesViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list produces no rows.
        return rules == null ? 0 : rules.size();
    }
}
