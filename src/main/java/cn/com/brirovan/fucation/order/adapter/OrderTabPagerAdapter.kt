/*
 * Pages a list of fragments supplied by the caller, can swap the whole list at runtime, and saves
 * no pager state.
 */
package cn.com.brirovan.fucation.order.adapter

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OrderTabPagerAdapter @SuppressLint("WrongConstant")
/**
 * The behaviour flag is passed as the literal 1, which is why the WrongConstant lint check is
 * suppressed.
 */
constructor(fm: FragmentManager, mFragment: MutableList<Fragment>) : FragmentPagerAdapter(fm, 1) {

    private var fragments: MutableList<Fragment> = ArrayList()

    init {
        // Holds the caller's list itself, so replaceFragments also empties and refills the
        // caller's list.
        this.fragments = mFragment
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    fun replaceFragments(list: List<Fragment>?) {
        fragments.clear()
        // list must be non-null, or !! throws.
        fragments.addAll(list!!)
        // Calls notifyDataSetChanged() once the list has been replaced.
        notifyDataSetChanged()
    }

    // 不保存页面状态
    override fun saveState(): Parcelable? = null

}
