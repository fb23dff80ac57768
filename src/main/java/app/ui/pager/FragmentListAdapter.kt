package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.G_2

class FragmentListAdapter(
    var fragments: ArrayList<Fragment>,
    fm: FragmentManager
) : G_2(fm) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun a(position: Int): Fragment {
        // Positions outside the list fall back to the first fragment. An empty list still throws.
        var fragment = fragments.getOrNull(position)
        if (fragment == null) {
            fragment = fragments[0]
        }
        return fragment
    }
}
