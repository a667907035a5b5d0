/*
 * Contract for reporting a click on a child view inside a list item, with both positions.
 */
package cn.com.brirovan.fucation.brand

import android.view.View

interface BrandItemChildClickListener {
    fun onItemChildClick(view: View, position: Int, childPosition: Int)
}
