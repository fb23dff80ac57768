/*
 * Fills the four String fields of a ReportSelectTypeFirstDialog from an Injector, using the keys
 * "member_id", "report_source", "report_source_id" and "nick_name". Each key is resolved with a
 * Type taken from a Gson TypeToken subclass and with InjectMode.AUTO. A field is assigned only
 * when its resolved value is non-null, so a null result leaves the existing value in place. If the
 * target is not that dialog, the safe cast yields null: resolve is still called, but nothing is
 * assigned.
 */
package com.member.ui.dialog

import androidx.annotation.Keep
import injection.AbstractInjection
import injectmode.InjectMode
import injector.Injector
import injecttype.InjectType
import java.lang.reflect.Type

@Keep
class ReportSelectTypeFirstDialogInjection :
    AbstractInjection<ReportSelectTypeFirstDialog>() {
    override fun getType(): InjectType =
        InjectType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val injectTarget = target as? ReportSelectTypeFirstDialog
        // The TypeToken subclass captures the generic String? as a reflection Type for the
        // resolver.
        val memberIdType: Type = MemberIdType().type
        val memberId = injector.resolve(
            this,
            injectTarget,
            "member_id",
            memberIdType,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (null != memberId) {
            injectTarget?.mTargetId = memberId
        }

        val reportSourceType: Type = ReportSourceType().type
        val reportSource = injector.resolve(
            this,
            injectTarget,
            "report_source",
            reportSourceType,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (null != reportSource) {
            injectTarget?.report_source = reportSource
        }

        val reportSourceIdType: Type = ReportSourceIdType().type
        val reportSourceId = injector.resolve(
            this,
            injectTarget,
            "report_source_id",
            reportSourceIdType,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (null != reportSourceId) {
            injectTarget?.report_source_id = reportSourceId
        }

        // The "nick_name" key feeds nickName, which the dialog shows in its nick name view.
        val nickNameType: Type = NickNameType().type
        val nickName = injector.resolve(
            this,
            injectTarget,
            "nick_name",
            nickNameType,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (null != nickName) {
            injectTarget?.nickName = nickName
        }
    }
}
