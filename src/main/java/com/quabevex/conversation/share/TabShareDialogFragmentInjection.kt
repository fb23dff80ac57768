/*
 * Copies room_id and from into a TabShareDialogFragment from the injector's lookups, keyed by
 * those names in AUTO mode. Each field is overwritten only when its lookup returns a non-null
 * value, so otherwise the current value stays. @Keep keeps the class through code shrinking.
 */
package com.quabevex.conversation.share

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injecttype.InjectType

@Keep
class TabShareDialogFragmentInjection: AbstractInjection<TabShareDialogFragment>() {
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // If the target is not this type, t is null; the lookups still run, but nothing is
        // assigned.
        val t = target as? TabShareDialogFragment
        // The as Int? cast throws if the injector returns a non-null value of any other type.
        val intValue = injector.get(
            this,
            t,
            "room_id",
            IntegerTypeToken().type,
            Int::class,
            InjectMode.AUTO
        ) as Int?

        intValue?.let {
            t?.room_id = it
        }

        val stringValue = injector.get(
            this,
            t,
            "from",
            StringTypeToken().type,
            String::class,
            InjectMode.AUTO
        ) as String?

        stringValue?.let {
            t?.from = it
        }
    }

    /**
     * These TypeToken subclasses carry the full Int and String types that get passes to the
     * injector.
     */
    class IntegerTypeToken : TypeToken<Int>()
    class StringTypeToken : TypeToken<String>()
}
