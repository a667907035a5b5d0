/*
 * Applies the reply to a vote-select action. onNext enables the tapped view, redraws the holder
 * through adapter.updateVoteSelectResult with home_vote_2, and copies its join, status, option id
 * and option into voteData; onError only enables the view.
 */
package cn.com.brirovan.adapter

import android.app.Activity
import android.view.View

import cn.com.brirovan.model.homePageV3P.HomeV3P0List
import cn.com.brirovan.model.homePageV3P.HomeVote1Data

import cn.com.brirovan.subscriber.ApiSubscriber

class HomeVoteRefreshObserver(
    private val view: View,
    private val adapter: NewHomeFragmentAdapter,
    private val holder: NewHomeFragmentAdapter.VoteSelectViewHolder,
    private val voteData: HomeVote1Data?,
    activity: Activity?
) :
    ApiSubscriber<HomeV3P0List>(activity) {

    override fun onNext(data: HomeV3P0List) {
        view.isEnabled = true
        adapter.updateVoteSelectResult(holder, data.home_vote_2)
        // These are copied even when null, so a reply without home_vote_2 clears the cached
        // fields.
        voteData?.join = data.home_vote_2?.data?.join
        voteData?.join_status = data.home_vote_2?.data?.join_status
        voteData?.vote_option_id = data.home_vote_2?.data?.vote_option_id
        voteData?.option = data.home_vote_2?.data?.option
    }


    override fun onError(e: Throwable?) {
        super.onError(e)
        view.isEnabled = true
    }

}
