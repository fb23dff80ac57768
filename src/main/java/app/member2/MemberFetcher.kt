/*
 * A callback-based contract for loading any member or the signed-in user.
 */
package app.member2

import com.core.common.bean.member.Member

interface MemberFetcher {
    fun getMember(memberId: String?, scene: String? = null, callback: (Member?) -> Unit)

    fun getSelfMember(callback: (Boolean, String?, Int?) -> Unit)
}
