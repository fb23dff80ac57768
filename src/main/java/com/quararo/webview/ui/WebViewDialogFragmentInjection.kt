/*
 * Copies values from the injector into a WebViewDialogFragment. For each of the keys url,
 * transparentBg and from_page, it resolves a value of the matching type and assigns it to url,
 * transparentBg or fromPage. A property changes only when the target is a WebViewDialogFragment
 * and the resolved value is non-null, so missing keys keep the fragment's defaults, such as
 * transparentBg = true.
 */
package com.quararo.webview.ui

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injecttype.InjectType

@Keep
class WebViewDialogFragmentInjection : AbstractInjection<WebViewDialogFragment>() {
    
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    
    override fun inject(target: Any, injector: Injector) {
        val tempTarget = target as? WebViewDialogFragment
        var keyResult: Any?
        var key: String = "url"
        keyResult = injector.resolve(this, tempTarget, key, object: TypeToken<String>() {}.getType(), String::class, InjectMode.AUTO)
        if (keyResult != null && tempTarget != null) {
            tempTarget.url = keyResult as String
        }
        key = "transparentBg"
        keyResult = injector.resolve(this, tempTarget, key, object: TypeToken<Boolean>() {}.getType(), Boolean::class, InjectMode.AUTO)
        if (keyResult != null && tempTarget != null) {
            tempTarget.transparentBg = keyResult as Boolean
        }
        key = "from_page"
        keyResult = injector.resolve(this, tempTarget, key, object: TypeToken<String>() {}.getType(), String::class, InjectMode.AUTO)
        if (keyResult != null && tempTarget != null) {
            tempTarget.fromPage = keyResult as String
        }
    }
}
