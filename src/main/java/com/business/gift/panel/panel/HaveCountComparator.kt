/*
 * Orders gifts by have_count, highest first, after casting both arguments to Gift.
 */
package com.business.gift.panel.panel

import com.core.common.bean.gift.Gift
import java.util.Comparator

// 按拥有数量从多到少排序
class HaveCountComparator<T> : Comparator<Any> {

    override fun compare(o1: Any?, o2: Any?): Int {
        val gift1: Gift = o1 as Gift
        val gift2: Gift = o2 as Gift
        return compareValues(gift2.have_count, gift1.have_count)
    }
}
