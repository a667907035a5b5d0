/*
 * Reports a RecyclerView's scroll state to app-wide hooks in MyApp. attachScrollListener adds a
 * new listener on each call. That listener maps the idle state to MyApp.onListScrollIdle, and both
 * the dragging and settling states to MyApp.onListScrolling.
 */
package cn.com.brirovan.widget

import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp

/**
 * 为RecyclerView添加滚动监听
 */
class RecyclerScrollHelper {
    companion object {
        /**
         * Each call adds another listener, so attaching twice to the same list reports every state
         * change twice.
         */
        fun attachScrollListener(recyclerView: RecyclerView) {
            recyclerView.addOnScrollListener(RecyclerScrollStateListener())
        }

        private class RecyclerScrollStateListener : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE ->
                        //滚动停止
                        MyApp.onListScrollIdle()
                    //滑动状态
                    RecyclerView.SCROLL_STATE_DRAGGING,
                        //惯性滑动
                    RecyclerView.SCROLL_STATE_SETTLING -> MyApp.onListScrolling()
                }
            }

            /**
             * Only forwards to the superclass; no per-pixel scroll offsets are reported to MyApp.
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        }
    }
}
