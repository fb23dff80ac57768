/*
 * Pages a list of fragments: the count is the list size, and a position outside the list falls
 * back to the first fragment.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListAdapter(
    var fragments: ArrayList<Fragment>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        var fragment = fragments.getOrNull(position)
        if (fragment == null) {
            // With an empty list this index throws IndexOutOfBoundsException.
            fragment = fragments[0]
        }
        return fragment
    }
}
