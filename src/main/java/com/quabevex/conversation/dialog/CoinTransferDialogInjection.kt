/*
 * Fills CoinTransferDialog's targetUrl, targetName and targetUid from an Injector, each resolved
 * by its key as a String in AUTO mode. A field is assigned only when the resolved value is
 * non-null and the target really is a CoinTransferDialog. Otherwise the field keeps its earlier
 * value.
 */
package com.quabevex.conversation.dialog

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injecttype.InjectType

@Keep
class CoinTransferDialogInjection : AbstractInjection<CoinTransferDialog>() {
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A safe cast gives null for any other type; resolve is still called, but nothing is
        // assigned.
        val fragment = target as? CoinTransferDialog
        (injector.resolve(
            this,
            fragment,
            "target_url",
            TargetUrlType().type,
            String::class,
            InjectMode.AUTO
        ) as String?)?.let {
            if (fragment != null) {
                fragment.targetUrl = it
            }
        }

        (injector.resolve(
            this,
            fragment,
            "target_name",
            TargetNameType().type,
            String::class,
            InjectMode.AUTO
        ) as String?)?.let {
            if (fragment != null) {
                fragment.targetName = it
            }
        }

        (injector.resolve(
            this,
            fragment,
            "target_uid",
            TargetUidType().type,
            String::class,
            InjectMode.AUTO
        ) as String?)?.let {
            if (fragment != null) {
                fragment.targetUid = it
            }
        }

    }


    /**
     * Each subclass exists so that its type property yields a Type for String, passed to resolve
     * with its key.
     */
    class TargetUrlType : TypeToken<String>()

    class TargetNameType : TypeToken<String>()

    class TargetUidType : TypeToken<String>()
}
