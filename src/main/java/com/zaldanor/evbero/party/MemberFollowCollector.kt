/*
 * Handles follow results. A (member, code) pair with code 201 shows a success toast and marks that
 * member's id as followed in the top view.
 */
package com.zaldanor.evbero.party

import com.core.common.bean.member.Member
import com.core.common.utils.ToastUtils
import kotlinx.coroutines.flow.FlowCollector
import evbero.R

internal class MemberFollowCollector(private val fragment: NorviTraFragment) : FlowCollector<Pair<Member, Int>?> {
    override suspend fun emit(value: Pair<Member, Int>?) = refreshFollowOnResult(value)

    private fun refreshFollowOnResult(value: Pair<Member, Int>?) {
        // Null pairs are ignored, and any code other than 201 leaves the UI unchanged.
        value?.let { (member, code) ->
            // Code 201: toast and mark the member as followed in the top view
            if (code == 201) {
                ToastUtils.showShortToastResId(R.string.follow_success)
                fragment.mBinding?.topView?.refreshFollow(true, member.id)
            }
        }
    }
}
