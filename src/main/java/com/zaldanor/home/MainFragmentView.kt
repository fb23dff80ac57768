package com.zaldanor.home

import com.core.common.bean.member.Member
import com.core.common.event.member.InviteCodeEvent
import com.core.common.event.member.InviteMemberCodeEvent

interface MainFragmentView {
    fun showMainBuyCoin(check: Boolean = false)
    fun riskStatus(msg: String? = null)
    /**
     * isFemale is the only argument without a default and must always be passed.
     */
    fun matchPop(
        from: String? = "",
        isFemale: Int,
        gender: Int = 0,
        matched: Int = 0,
        age: Long? = null,
        msg: String? = null,
    )
    fun loadTabs()
    fun checkSignDialogToday()
    fun loadVipInfo()
    fun sendMsgInstead()
    fun flagSecure()
    fun sign()
    fun getInviteCode()
    fun reportActive()
    fun reportTimestamp()
    fun checkEvaluation(type: Int?, liveId: String, member: Member)
    fun getPopInfo()
    fun onInviteCode(event: InviteCodeEvent)
    fun onInviteMemberCode(event: InviteMemberCodeEvent)
    fun indexOf(tabTag: String): Int
}
