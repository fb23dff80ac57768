/*
 * Fills the momentId of a MomentDetailFragment through the Injector, which is called with the key
 * "moment_id", the Int type from IntegerTypeToken and automatic mode. InjectType.FRAGMENT marks
 * the target kind, and @Keep keeps the class name as it is.
 */
package com.quararo.moment.fragment

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import injecttype.InjectType

@Keep
internal class MomentDetailFragmentInjection : AbstractInjection<MomentDetailFragment>() {
    override fun getType(): InjectType = InjectType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val view = target as? MomentDetailFragment
        val momentIdValue = injector.resolve(
            this,
            view,
            "moment_id",
            IntegerTypeToken().type,
            Int::class,
            InjectMode.AUTO
        ) as Int?
        if (momentIdValue != null && view != null) {
            view.momentId = momentIdValue
        }
    }
}
