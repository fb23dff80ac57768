/*
 * Copies three Int values from an Injector into a FollowListTabFragment's public fields. For each
 * field it builds a Type from the matching TypeToken subclass and asks getValue for it by field
 * name in AUTO mode. It assigns the result only when it is non-null, so a missing value keeps the
 * field's current value. @Keep keeps the class through code shrinking.
 */
package com.member.ui.normaluser

import androidx.annotation.Keep
import injection.AbstractInjection
import injectmode.InjectMode
import injector.Injector
import injecttype.InjectType

@Keep
class FollowListTabFragmentInjection : AbstractInjection<FollowListTabFragment>() {
    override fun inject(target: Any, injector: Injector) {
        // A target of another type becomes null. getValue is still called, but nothing is
        // assigned.
        val result = target as? FollowListTabFragment
        var value: Any?
        //绑定字段：follow_type
        val typeTokenFollowTypeType = FollowTypeTypeToken().type
        // A non-null return that is not an Int throws ClassCastException at this cast.
        value = injector.getValue(
            this,
            result,
            "follow_type",
            typeTokenFollowTypeType,
            Int::class,
            InjectMode.AUTO
        ) as Int?
        if (value != null && result != null) {
            result.follow_type = value
        }
        //绑定字段：follow_num
        val typeTokenFollowNumType = FollowNumTypeToken().type
        value = injector.getValue(
            this,
            result,
            "follow_num",
            typeTokenFollowNumType,
            Int::class,
            InjectMode.AUTO
        ) as Int?
        if (value != null && result != null) {
            result.follow_num = value
        }
        //绑定字段：followed_num
        val typeTokenFollowedNumType = FollowedNumTypeToken().type
        value = injector.getValue(
            this,
            result,
            "followed_num",
            typeTokenFollowedNumType,
            Int::class,
            InjectMode.AUTO
        ) as Int?
        if (value != null && result != null) {
            result.followed_num = value
        }
    }

    /**
     * Reports this injection as fragment-type.
     */
    override fun getType() = InjectType.FRAGMENT
}
