/*
 * Opens "/report/more" with block and follow state, member identity and titles, and a fixed report
 * source of "4". The superclass gets the page name as title, "more" as content and the path as
 * target_user_id.
 */
package com.member.detail

import android.view.View
import com.core.common.bean.member.MemberRelationBean
import com.member.detail.sensros.SensorPersonClickListener
import kotlin.jvm.internal.Ref
import router.Router

/**
 * “更多”关系按钮点击事件。
 *
 * 跳转到举报/更多页面，并带上拉黑、关注状态及成员信息。
 */
internal class RelationMoreClickListener(
    private val relation: MemberRelationBean,
    private val isFollow: Ref.BooleanRef,
    private val fragment: MemberDetailFragment,
    pageName: String,
    path: String,
) : SensorPersonClickListener(
    title = pageName,
    ele_content = "more",
    target_user_id = path,
) {
    override fun click(v: View?) {
        val type = relation.type
        // Types 4 and 8 are the only ones sent as blocked; for example, type 4 gives true and type
        // 1 gives false.
        val isBlacked = type == 4 || type == 8
        Router.build("/report/more")
            .put("is_blocked", isBlacked)
            .put("is_follow", isFollow.element)
            .put("member_id", fragment.memberId)
            .put("is_female", fragment.mIsFemale)
            .put("nick_name", fragment.nickName)
            .put("report_source", "4")
            .put("title", fragment.getName())
            .put("title_cn", fragment.getCnTitle())
            .put("target_member_id", fragment.mViewModel?.memberState?.value?.member_id)
            .navigate()
    }
}
