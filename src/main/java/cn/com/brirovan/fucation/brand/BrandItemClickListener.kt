/*
 * Contract that reports the clicked view and its item position in a list.
 */
package cn.com.brirovan.fucation.brand

import android.view.View

/**
 * 点击事件接口
 */
interface BrandItemClickListener {
    fun onItemClick(view: View, position: Int)
}
