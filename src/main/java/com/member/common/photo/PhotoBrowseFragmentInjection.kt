/*
 * Fills PhotoBrowseFragment's public fields from named values. For each key it asks the Injector
 * to resolve a value in AUTO mode, using a TypeToken for the generic type plus the Kotlin class. A
 * non-null result is cast and assigned, while a null result leaves the field at its default. The
 * keys match the field names except img_list, which fills imgUrl.
 */
package com.member.common.photo

import androidx.annotation.Keep
import com.core.common.bean.member.Member
import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import injecttype.InjectType

/**
 * Keep stops shrinking tools from removing or renaming this class.
 */
@Keep
class PhotoBrowseFragmentInjection : AbstractInjection<PhotoBrowseFragment>() {
    override fun inject(
        target: Any,
        injector: Injector
    ) {
        // A target of any other type becomes null, so each resolve still runs but every assignment
        // is skipped.
        val targetObj = target as? PhotoBrowseFragment
        injector.resolve(this, targetObj, "img_list", ImgListTypeToken().type, ArrayList::class,
            InjectMode.AUTO)?.let {
            targetObj?.imgUrl = it as ArrayList<String>
        }
        injector.resolve(this, targetObj, "showTitle", ShowTitleTypeToken().type, Boolean::class,
            InjectMode.AUTO)?.let {
            targetObj?.showTitle = it as Boolean
        }
        injector.resolve(this, targetObj, "pos", PosTypeToken().type, Int::class, InjectMode.AUTO)?.let {
            targetObj?.pos = it as Int
        }
        injector.resolve(this, targetObj, "width", WidthTypeToken().type, Int::class, InjectMode.AUTO)
            ?.let {
                targetObj?.width = it as Int
            }
        injector.resolve(this, targetObj, "height", HeightTypeToken().type, Int::class, InjectMode.AUTO)
            ?.let {
                targetObj?.height = it as Int
            }
        injector.resolve(this, targetObj, "member", MemberTypeToken().type,Member::class, InjectMode.AUTO)
            ?.let {
                targetObj?.member = it as Member
            }
        injector.resolve(this, targetObj, "momentId", MomentIdTypeToken().type, Int::class, InjectMode.AUTO)
            ?.let {
                targetObj?.momentId = it as Int
            }
        injector.resolve(this, targetObj, "duration", DurationTypeToken().type, Long::class, InjectMode.AUTO)
            ?.let {
                targetObj?.duration = it as Long
            }
    }

    override fun getType(): InjectType = InjectType.FRAGMENT
}
