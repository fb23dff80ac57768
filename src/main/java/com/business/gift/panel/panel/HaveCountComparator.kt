package com.business.gift.panel.panel

import com.core.common.bean.gift.Gift
import java.util.Comparator

// 按拥有数量从多到少排序
class HaveCountComparator<T> : Comparator<Any> {

    override fun compare(o1: Any?, o2: Any?): Int {
        val p1: Gift = o1 as Gift
        val p2: Gift = o2 as Gift
        // The arguments are swapped to sort in descending order, so counts 3 and 7 sort as 7, 3.
        return compareValues(p2.have_count, p1.have_count)
    }
}
