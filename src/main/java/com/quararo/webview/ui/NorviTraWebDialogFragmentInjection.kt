package com.quararo.webview.ui

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import va.a_2
import injecttype.InjectType

@Keep
class NorviTraWebDialogFragmentInjection : AbstractInjection<NorviTraWebDialogFragment>() {

  private class StringTypeToken : a_2<String>()

  private class BooleanTypeToken : a_2<Boolean>()

  override fun getType(): InjectType = InjectType.FRAGMENT

  override fun inject(target: Any, injector: Injector) {
    val tempTarget: NorviTraWebDialogFragment? = target as? NorviTraWebDialogFragment

    val url: String? = injector.getValue(this,
        tempTarget, "url", StringTypeToken().e(), String::class,
        InjectMode.AUTO) as String?
    if (url != null && tempTarget != null) {
      tempTarget.url = url
    }

    val isWriteBg: Boolean? = injector.getValue(this,
        tempTarget, "is_write", BooleanTypeToken().e(), Boolean::class,
        InjectMode.AUTO) as Boolean?
    if (isWriteBg != null && tempTarget != null) {
      tempTarget.isWriteBg = isWriteBg
    }

  }
}
