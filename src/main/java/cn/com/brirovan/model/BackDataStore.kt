/*
 * Pairs two integer scores, score_a and score_b, either of which may be null.
 */
package cn.com.brirovan.model

data class BackDataStore(var score_a: Int?, var score_b: Int?)
