/*
 * Builds a RouteTable with ten fragment routes, three injection entries and two consumers, then
 * returns it. MemberDetailFragment and ReportSelectTypeFirstDialog are imported and written by
 * short name. FollowListTabFragment is also used in both routes and injections but is written
 * fully qualified. Every key in both tables is still a plain string.
 */
package com.fendarel.core.apt.modules

import app.router.loader.ConsumerInfo
import app.router.loader.InjectionInfo
import app.router.loader.RouteInfo
import app.router.loader.RouteTable
import registry.RouterModule
import injecttype.InjectType

import androidx.annotation.Keep

import com.member.detail.MemberDetailFragment
import com.member.detail.MemberDetailFragmentInjection
import com.member.ui.dialog.ReportSelectTypeFirstDialog
import com.member.ui.dialog.ReportSelectTypeFirstDialogInjection
import com.member.ui.normaluser.FollowListTabFragmentInjection
import com.fendarel.core.apt.consumers.MemberModuleUserTaskEnterEmailConsumer
import com.fendarel.core.apt.consumers.MemberModuleUserTaskEnterPhoneConsumer

@Keep
class MemberModule : RouterModule{
    override fun getMeta():RouteTable {
        val meta = RouteTable()
        meta.version = -1
        val routes = meta.routes
        // This path and /report/more sit outside the /member prefix, so a search by that prefix
        // misses them; both lead to classes in com.member.ui.dialog.
        routes["/feedback/report_center"] =
            RouteInfo("/feedback/report_center", InjectType.FRAGMENT, ReportSelectTypeFirstDialog::class.java)
        routes["/member/backpack_new"] =
            RouteInfo("/member/backpack_new", InjectType.FRAGMENT, com.member.ui.normaluser.BackPackNewFragment::class.java)
        routes["/member/baseinfo"] =
            RouteInfo("/member/baseinfo", InjectType.FRAGMENT, com.member.ui.baseinfo.BaseInfoFragment::class.java)
        // The same class is the target of the com.member.detail.MemberDetailFragment injection
        // below; renaming it changes both literals but not that key string.
        routes["/member/detail"] =
            RouteInfo("/member/detail", InjectType.FRAGMENT, MemberDetailFragment::class.java)
        routes["/member/feedback"] =
            RouteInfo("/member/feedback", InjectType.FRAGMENT, com.member.ui.normaluser.FeedbackFragment::class.java)
        // This is the one routed class in this file written fully qualified that also has an
        // injection entry, at the last injection below.
        routes["/member/follow_list"] =
            RouteInfo("/member/follow_list", InjectType.FRAGMENT, com.member.ui.normaluser.FollowListTabFragment::class.java)
        routes["/member/mission_center"] =
            RouteInfo("/member/mission_center", InjectType.FRAGMENT, com.member.ui.normaluser.MissionCenterFragment::class.java)
        routes["/member/setting"] =
            RouteInfo("/member/setting", InjectType.FRAGMENT, com.member.setting.MemberSettingFragment::class.java)
        routes["/member/setting_more"] =
            RouteInfo("/member/setting_more", InjectType.FRAGMENT, com.member.setting.MemberSettingMoreFragment::class.java)
        routes["/report/more"] =
            RouteInfo("/report/more", InjectType.FRAGMENT, com.member.ui.dialog.BottomMoreDialog::class.java)
        // Only three of the ten routed classes get injections; the key is always the fully
        // qualified name, even where the class literal uses the imported short name.
        meta.injections["com.member.detail.MemberDetailFragment"] =
            InjectionInfo(MemberDetailFragment::class.java, MemberDetailFragmentInjection::class.java)
        meta.injections["com.member.ui.dialog.ReportSelectTypeFirstDialog"] =
            InjectionInfo(ReportSelectTypeFirstDialog::class.java, ReportSelectTypeFirstDialogInjection::class.java)
        meta.injections["com.member.ui.normaluser.FollowListTabFragment"] =
            InjectionInfo(com.member.ui.normaluser.FollowListTabFragment::class.java, FollowListTabFragmentInjection::class.java)
        // Both consumers are added after the injections, and no route or injection entry refers to
        // them.
        meta.consumers.add(ConsumerInfo(MemberModuleUserTaskEnterEmailConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberModuleUserTaskEnterPhoneConsumer::class.java))
        return meta
    }
}
