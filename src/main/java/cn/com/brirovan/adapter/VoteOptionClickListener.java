/*
 * Captures an adapter, progress bar, view holder, vote, option and a view at construction. On
 * click it forwards all of them, together with the view that was clicked, to
 * NewHomeFragmentAdapter.handleVoteOptionClick.
 */
package cn.com.brirovan.adapter;

import android.view.View;
import android.widget.ProgressBar;

import cn.com.brirovan.model.homePageV3P.HomeVoteBean;
import cn.com.brirovan.model.homePageV3P.OptionData;

public final class VoteOptionClickListener implements View.OnClickListener {
    public final NewHomeFragmentAdapter adapter;
    public final ProgressBar progressBar;
    public final NewHomeFragmentAdapter.VoteSelectViewHolder holder;
    public final HomeVoteBean vote;
    public final OptionData option;
    public final View view;

    public VoteOptionClickListener(NewHomeFragmentAdapter adapter, ProgressBar progressBar, NewHomeFragmentAdapter.VoteSelectViewHolder holder, HomeVoteBean vote, OptionData option, View view) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.holder = holder;
        this.vote = vote;
        this.option = option;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Two views are passed: this.view is the one captured at construction, and view is the one
        // that fired the click. The two may differ.
        NewHomeFragmentAdapter.handleVoteOptionClick(adapter, progressBar, holder, vote, option, this.view, view);
    }
}
