/*
 * Fills a TextHintDialog's content and btntxt fields from values the injector resolves by name,
 * and marks itself as a FRAGMENT injection. Each field is assigned only when the resolved value
 * and the cast target are both non-null, so unresolved names leave the existing values untouched.
 */
package com.quararo.iwee.live.ui.invite

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import injecttype.InjectType
import com.google.gson.reflect.TypeToken

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class TextHintDialogInjection : AbstractInjection<TextHintDialog>() {
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // The safe cast gives null for any other target; resolve is still called, but nothing is
        // assigned.
        val dialog = target as? TextHintDialog
        val contentParam = injector.resolve(
            this,
            dialog,
            "content",
            object : TypeToken<String>() {}.type,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (contentParam != null && dialog != null) {
            dialog.content = contentParam
        }
        val btntxtParam = injector.resolve(
            this,
            dialog,
            "btntxt",
            object : TypeToken<String>() {}.type,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (btntxtParam != null && dialog != null) {
            dialog.btntxt = btntxtParam
        }
    }
}
