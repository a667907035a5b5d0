package cn.com.brirovan.fucation.order.adapter

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.o_2

class OrderTabPagerAdapter @SuppressLint("WrongConstant")
/**
 * The second constructor argument is 1; the lint check on it is suppressed.
 */
constructor(fm: FragmentManager, mFragment: MutableList<Fragment>) : o_2(fm, 1) {

    private var fragments: MutableList<Fragment> = ArrayList()

    init {
        // The caller's list is kept, not copied, so replaceFragments also clears and refills that
        // list.
        this.fragments = mFragment
    }

    override fun e(): Int = fragments.size

    override fun v(position: Int): Fragment = fragments[position]

    fun replaceFragments(list: List<Fragment>?) {
        fragments.clear()
        // A null list throws here, after the old fragments have already been cleared.
        fragments.addAll(list!!)
        // Calls l() once the list has been replaced.
        l()
    }

    // 不保存页面状态
    override fun o(): Parcelable? = null

}
