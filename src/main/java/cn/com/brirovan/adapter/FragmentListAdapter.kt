/*
 * Serves a fixed, caller-supplied list of fragments to a ViewPager2, one page per list entry,
 * handing back the same instances by position.
 */
package cn.com.brirovan.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(activity: FragmentActivity, fragmentList: List<Fragment>) :
    FragmentStateAdapter(activity) {

    private val fragments = fragmentList

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
