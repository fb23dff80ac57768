/*
 * Fills LivePreviewFragment's type during fragment injection. It resolves an Int named "type" in
 * AUTO mode and assigns it only when both the result and the cast target are non-null, so
 * otherwise the fragment keeps its existing type.
 */
package com.quararo.iwee.live.ui.live

import androidx.annotation.Keep
import injection.AbstractInjection
import injectmode.InjectMode
import injector.Injector
import injecttype.InjectType
import com.google.gson.reflect.TypeToken

@Keep
class LivePreviewFragmentInjection : AbstractInjection<LivePreviewFragment>() {
    override fun getType(): InjectType =
        InjectType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val injectTarget = target as? LivePreviewFragment
        var indicator: Int?
        indicator = injector.resolve(this, injectTarget, "type", object : TypeToken<Int>() {}.type, Int::class, InjectMode.AUTO) as Int?
        indicator?.let {
            injectTarget?.type = it
        }
    }
}
