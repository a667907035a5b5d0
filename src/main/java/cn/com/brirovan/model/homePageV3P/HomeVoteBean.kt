/*
 * Wraps one nullable HomeVote1Data payload in a mutable data class.
 */
package cn.com.brirovan.model.homePageV3P

data class HomeVoteBean(var data:HomeVote1Data?)
