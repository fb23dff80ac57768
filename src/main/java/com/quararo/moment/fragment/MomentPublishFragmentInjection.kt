/*
 * Fills three fields of a MomentPublishFragment from the Injector, in this order: loginBean,
 * localPath and tagType. Each key is resolved the same way, by passing the key string, a
 * TypeToken-derived Type, a Kotlin class and automatic mode. A field is assigned only when the
 * target cast succeeded and its own value is non-null, so a missing key leaves just that field
 * untouched. The other two fields are still filled.
 */
package com.quararo.moment.fragment

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import com.core.common.bean.login.LoginBean
import injecttype.InjectType

@Keep
internal class MomentPublishFragmentInjection : AbstractInjection<MomentPublishFragment>() {
    override fun getType(): InjectType = InjectType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val view = target as? MomentPublishFragment
        val loginBeanValue = injector.resolve(
            this,
            view,
            "loginBean",
            LoginBeanTypeToken().type,
            LoginBean::class,
            InjectMode.AUTO
        ) as LoginBean?
        if (loginBeanValue != null && view != null) {
            view.mLoginBean = loginBeanValue
        }
        val localPathValue = injector.resolve(
            this,
            view,
            "localPath",
            LocalPathTypeToken().type,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (localPathValue != null && view != null) {
            view.localPath = localPathValue
        }
        // tagType uses its own TagTypeToken. Like LocalPathTypeToken, that token stands for
        // String, so both keys resolve to the same Type with different key names.
        val tagTypeValue = injector.resolve(
            this,
            view,
            "tagType",
            TagTypeToken().type,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (tagTypeValue != null && view != null) {
            view.tagType = tagTypeValue
        }
    }
}
