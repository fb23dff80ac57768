/*
 * Follow-button handler that opens the unfollow dialog when already following and otherwise
 * toggles follow through the view model.
 */
package com.member.detail

import android.view.View
import com.core.uikit.emoji.utils.NoDoubleClickListener
import kotlin.jvm.internal.Ref

/**
 * 关注按钮的点击逻辑。当用户已经关注时，调用取消关注流程；
 * 否则直接触发关注操作。
 */
internal class RelationFollowClickListener(
    private val isFollow: Ref.BooleanRef,
    private val fragment: MemberDetailFragment,
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        // The shared ref is read on every click, so later changes to it take effect.
        if (isFollow.element) {
            fragment.mViewModel?.showUnfollowDialog()
        } else {
            fragment.mViewModel?.toggleFollow()
        }
    }
}
