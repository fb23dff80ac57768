/*
 * Pages through a fixed list of fragments; only the visible page is resumed, and the others stay
 * at most started.
 */
package com.quabevex.conversation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.permission.safeGetListItem

class TabFragmentAdapter(
    private var fragments: ArrayList<Fragment>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // 根据位置返回对应的 Fragment
    override fun getItem(position: Int): Fragment {
        // An out-of-range position falls back to the first fragment, which requires the list to be
        // non-empty.
        return fragments.safeGetListItem(position)
            ?: fragments[0] // 如果越界返回第一个 Fragment
    }

    // 返回总数量
    override fun getCount(): Int {
        return fragments.size
    }
}
