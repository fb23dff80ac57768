/*
 * Copies the route parameters url, no_title, check_recharge and from_page from the Injector onto a
 * WebViewFragment target. Each field is left unchanged when its parameter is null or the target is
 * not a WebViewFragment.
 */
package com.quararo.webview.ui

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import typeholder.TypeHolder
import injecttype.InjectType

@Keep
class WebViewFragmentInjection : AbstractInjection<WebViewFragment>() {
  override fun getType(): InjectType = InjectType.FRAGMENT
  override fun inject(target: Any, injector: Injector) {
    val t: WebViewFragment? = target as? WebViewFragment
    // The anonymous TypeHolder subclass captures the generic type, which is passed to getParam
    // along with the Kotlin class and InjectMode.AUTO.
    var value1: String? = injector.getParam(this, t, "url", object : TypeHolder<String>() {}.type, String::class, InjectMode.AUTO) as String?
    if (value1 != null && t != null) {
      t.url = value1
    }
    var value2: Boolean? = injector.getParam(this, t, "no_title", object : TypeHolder<Boolean>() {}.type, Boolean::class, InjectMode.AUTO) as Boolean?
    if (value2 != null && t != null) {
      t.noTitle = value2
    }
    var value3: Boolean? = injector.getParam(this, t, "check_recharge", object : TypeHolder<Boolean>() {}.type, Boolean::class, InjectMode.AUTO) as Boolean?
    if (value3 != null && t != null) {
      t.checkRecharge = value3
    }
    var value4: String? = injector.getParam(this, t, "from_page", object : TypeHolder<String>() {}.type, String::class, InjectMode.AUTO) as String?
    if (value4 != null && t != null) {
      t.fromPage = value4
    }
  }
}
