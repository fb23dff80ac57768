/*
 * Copies injected values into a `NorviTraWebDialogFragment`: the "url" key goes to `url` and the
 * "is_write" key goes to `isWriteBg`. Each field is assigned only when the value is non-null and
 * the target has the right type, so missing values leave the field unchanged.
 */
package com.quararo.webview.ui

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injecttype.InjectType

@Keep
class NorviTraWebDialogFragmentInjection : AbstractInjection<NorviTraWebDialogFragment>() {

  /**
   * `TypeToken` subclasses that supply the type passed to `getValue`.
   */
  private class StringTypeToken : TypeToken<String>()

  private class BooleanTypeToken : TypeToken<Boolean>()

  override fun getType(): InjectType = InjectType.FRAGMENT

  override fun inject(target: Any, injector: Injector) {
    // A target of another type becomes null, so both assignments below are skipped.
    val tempTarget: NorviTraWebDialogFragment? = target as? NorviTraWebDialogFragment

    val url: String? = injector.getValue(this,
        tempTarget, "url", StringTypeToken().type, String::class,
        InjectMode.AUTO) as String?
    if (url != null && tempTarget != null) {
      tempTarget.url = url
    }

    // Uses the key "is_write", not the field name.
    val isWriteBg: Boolean? = injector.getValue(this,
        tempTarget, "is_write", BooleanTypeToken().type, Boolean::class,
        InjectMode.AUTO) as Boolean?
    if (isWriteBg != null && tempTarget != null) {
      tempTarget.isWriteBg = isWriteBg
    }

  }
}
