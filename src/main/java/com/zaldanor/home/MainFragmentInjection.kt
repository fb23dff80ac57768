package com.zaldanor.home

import androidx.annotation.Keep
import injection.AbstractInjection
import injector.Injector
import injecttype.InjectType
import injectmode.InjectMode
import typeholder.TypeHolder

@Keep
class MainFragmentInjection : AbstractInjection<MainFragment>() {
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A target that is not a MainFragment gives null, so nothing is assigned.
        val fragment = target as? MainFragment
        // A null tab_index leaves mTabIndex at its current value.
        val tabIndex = injector.resolve(
            this,
            fragment,
            "tab_index",
            object : TypeHolder<Int?>() {}.getType(),
            Int::class,
            InjectMode.AUTO
        ) as Int?
        if (tabIndex != null && fragment != null) fragment.mTabIndex = tabIndex
        // Likewise, a null tab_tag leaves mTabTag unchanged.
        val tabTag = injector.resolve(
            this,
            fragment,
            "tab_tag",
            object : TypeHolder<String?>() {}.getType(),
            String::class,
            InjectMode.AUTO
        ) as String?
        if (tabTag != null && fragment != null) fragment.mTabTag = tabTag
    }
}
