/*
 * Orders members by ascending mic_id; compareValues puts a null mic_id first.
 */
package party.gift

import com.core.common.bean.member.Member

class MicIdComparator : Comparator<Member> {
    override fun compare(
        o1: Member,
        o2: Member
    ): Int {
        return compareValues(
            o1.mic_id, o2.mic_id
        )
    }
}
