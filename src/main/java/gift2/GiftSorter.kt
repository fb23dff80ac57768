/*
 * Reorders a flat gift list page by page, eight gifts per page, interleaving each page's first and
 * second halves so indices come out as 0,4,1,5,2,6,3,7. A short last page is padded with empty
 * Gift() objects up to eight entries. Null entries inside the list are dropped without padding, so
 * the result can be shorter than pages times eight.
 */
package gift2

import app.log2.LogFacade
import com.core.common.bean.gift.Gift
import java.util.LinkedList

object GiftSorter {

    fun sortGiftList(giftList: List<Gift?>?): LinkedList<Gift> {
        val gifts = LinkedList<Gift>()
        // A null or empty input returns an empty list, with no padding page.
        if (giftList.isNullOrEmpty()) return gifts

        // Uses ceiling division, e.g. 17 gifts gives 3 pages, and the result holds 24 entries, 7
        // of them empty padding.
        val numOfPages = if (giftList.size % 8 == 0) giftList.size / 8 else giftList.size / 8 + 1
        LogFacade.debug("Utils", "sortGiftList :: pageCount = $numOfPages")

        var i = 0
        while (i < numOfPages) {
            // For i = 1 the page reads indices 8,12,9,13,10,14,11,15 in that order.
            val start = 8 * i

            // 0 → 4
            if (start < giftList.size) {
                val gift = giftList[start]
                if (gift != null) gifts.add(gift)
            } else {
                gifts.add(Gift())
            }
            // 4
            if (start + 4 < giftList.size) {
                val gift = giftList[start + 4]
                if (gift != null) gifts.add(gift)
            } else {
                gifts.add(Gift())
            }

            // 1 → 5
            if (start + 1 < giftList.size) {
                val gift = giftList[start + 1]
                if (gift != null) gifts.add(gift)
            } else {
                gifts.add(Gift())
            }
            // 5
            if (start + 5 < giftList.size) {
                val gift = giftList[start + 5]
                if (gift != null) gifts.add(gift)
            } else {
                gifts.add(Gift())
            }

            // 2 → 6
            if (start + 2 < giftList.size) {
                val gift = giftList[start + 2]
                if (gift != null) gifts.add(gift)
            } else {
                gifts.add(Gift())
            }
            // 6
            if (start + 6 < giftList.size) {
                val gift = giftList[start + 6]
                if (gift != null) gifts.add(gift)
            } else {
                gifts.add(Gift())
            }

            // 3 → 7
            if (start + 3 < giftList.size) {
                val gift = giftList[start + 3]
                if (gift != null) gifts.add(gift)
            } else {
                gifts.add(Gift())
            }
            // 7
            if (start + 7 < giftList.size) {
                val gift = giftList[start + 7]
                if (gift != null) gifts.add(gift)
            } else {
                gifts.add(Gift())
            }

            i++
        }

        return gifts
    }
}
