/*
 * Injects the "comefrom" value into a MatchLiveFragment. inject asks the Injector for an Int under
 * that key, with the TypeToken subclass carrying the type, and passes the value to setComefrom.
 * When no value comes back, or the target is not a MatchLiveFragment, nothing is set.
 */
package com.quararo.iwee.live.ui.match

import androidx.annotation.Keep
import injector.Injector
import injection.AbstractInjection
import injectmode.InjectMode
import injecttype.InjectType
import com.google.gson.reflect.TypeToken

@Keep
class MatchLiveFragmentInjection : AbstractInjection<MatchLiveFragment>() {


    class ComeFromTypeToken : TypeToken<Int>()

    override fun getType(): InjectType = InjectType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? MatchLiveFragment
        val comefrom: Int = injector.injectValue(
            this,
            fragment,
            "comefrom",
            ComeFromTypeToken().type,
            Int::class,
            InjectMode.AUTO
        ) ?: return
        if (fragment != null) {
            fragment.setComefrom(comefrom)
        }
    }

}
