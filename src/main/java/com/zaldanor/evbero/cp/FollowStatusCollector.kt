/*
 * Reacts to follow results from the member view model. Only result code 201 shows the
 * follow-cancelled toast and calls the top view's refreshFollow with true and that member's id.
 */
package com.zaldanor.evbero.cp

import com.core.common.bean.member.Member
import com.core.common.utils.ToastUtils
import common.R
import kotlinx.coroutines.flow.FlowCollector

internal class FollowStatusCollector(
    private val fragment: CpLiveFragment,
) : FlowCollector<Pair<Member, Int>?> {
    override suspend fun emit(value: Pair<Member, Int>?) {
        value?.let {
            if (it.second == 201) {
                ToastUtils.showToastResId(R.string.followed_cancel_tips)

                fragment.mBinding?.topView?.refreshFollow(true, it.first.id)
            }
        }
    }
}
