/*
 * Handles the server reply to a vote-and-evaluate action on the home page and updates the row in
 * holder through the adapter. onNext sets the join count text. It then either reveals the result
 * views and copies the new join state into voteData, or shows the voting controls. Both onNext and
 * onError end by enabling the like and unlike buttons.
 */
package cn.com.brirovan.adapter

import android.app.Activity
import android.view.View

import cn.com.brirovan.R
import cn.com.brirovan.model.homePageV3P.HomeV3P0List
import cn.com.brirovan.model.homePageV3P.HomeVote1Data

import cn.com.brirovan.subscriber.ApiSubscriber

class HomeVoteJoinObserver(
    private val holder: NewHomeFragmentAdapter.VoteEvaluateViewHolder,
    private val adapter: NewHomeFragmentAdapter,
    private val voteData: HomeVote1Data?,
    activity: Activity?
) :
    ApiSubscriber<HomeV3P0List>(activity) {

    override fun onNext(data: HomeV3P0List) {
        if (data.home_vote_1?.data?.join.isNullOrEmpty()) {
            holder.countText.text =
                adapter.activity
                    .getString(R.string.find_trial_joins)
        } else {
            val a = data.home_vote_1?.data?.join
            // A count of "1" appends the singular string, giving "1" plus find_trial_join, while
            // "5" gives "5" plus find_trial_joins; an empty or null count shows only the plural
            // string with no number.
            holder.countText.text = a + if (a?.toInt() == 1) {
                adapter.activity
                    .getString(R.string.find_trial_join)
            } else {
                adapter.activity
                    .getString(R.string.find_trial_joins)
            }
        }

        if (data.home_vote_1?.data?.join_status == "1") { //已经参与
            holder.resultGroup.visibility = View.VISIBLE
            holder.clickGroup.visibility = View.GONE
            holder.likeProgress.visibility = View.VISIBLE
            holder.unlikeProgress.visibility = View.VISIBLE
            holder.likePercentText.visibility = View.VISIBLE
            holder.unlikePercentText.visibility = View.VISIBLE
            // Only this joined branch writes into voteData; otherwise the cached item keeps its
            // earlier join, join_status and option.
            adapter.showVoteEvaluateResult(
                data.home_vote_1?.data
                , holder, true
            )
            //同步更新紧凑传回来的家楼状态
            voteData?.join = data.home_vote_1?.data?.join
            voteData?.join_status = data.home_vote_1?.data?.join_status
            voteData?.option = data.home_vote_1?.data?.option
        } else {
            holder.clickGroup.visibility = View.VISIBLE
            holder.likeProgress.visibility = View.INVISIBLE
            holder.unlikeProgress.visibility = View.INVISIBLE
            holder.likePercentText.visibility = View.INVISIBLE
            holder.unlikePercentText.visibility = View.INVISIBLE
            holder.resultGroup.visibility = View.INVISIBLE
        }

        // This runs after either branch, so both buttons are clickable once any reply arrives.
        holder.likeText.isEnabled = true
        holder.unlikeText.isEnabled = true

    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        holder.likeText.isEnabled = true
        holder.unlikeText.isEnabled = true
    }

}
