/*
 * Fills a WebViewHalfFullFragment from an Injector. For each of five keys it calls getValue with
 * this injection, the fragment, the key, a TypeToken subclass carrying the generic type and the
 * raw KClass, all in InjectMode.AUTO. Each result is cast to the nullable field type and written
 * only when both it and the fragment are non-null, so a key with no value leaves that field as it
 * was. getType labels the injection as FRAGMENT.
 */
package com.quararo.webview.ui

import androidx.annotation.Keep
import injection.AbstractInjection
import injectmode.InjectMode
import injector.Injector
import injecttype.InjectType
import com.google.gson.reflect.TypeToken

@Keep
class WebViewHalfFullFragmentInjection : AbstractInjection<WebViewHalfFullFragment>() {
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A target of another type gives null here; getValue is still called for every key, but
        // nothing is assigned.
        val fragment: WebViewHalfFullFragment? = target as? WebViewHalfFullFragment

        // If the injector returns a value that is not a String, the cast below throws
        // ClassCastException rather than skipping the field.
        injector.getValue(this, fragment, "url", UrlType().type, String::class, InjectMode.AUTO)
            ?.let { it as String? }
            .run {
                if (this != null && fragment != null) {
                    fragment.url = this
                }
            }

        injector.getValue(this, fragment, "no_title", NoTitleType().type, Boolean::class, InjectMode.AUTO)
            ?.let { it as Boolean? }
            .run {
                if (this != null && fragment != null) {
                    fragment.noTitle = this
                }
            }

        injector.getValue(
            this,
            fragment,
            "check_recharge",
            CheckRechargeType().type,
            Boolean::class,
            InjectMode.AUTO
        )?.let { it as Boolean? }
            .run {
                if (this != null && fragment != null) {
                    fragment.checkRecharge = this
                }
            }

        injector.getValue(
            this,
            fragment,
            "transparentBg",
            TransparentBgType().type,
            Boolean::class,
            InjectMode.AUTO
        )?.let { it as Boolean? }
            .run {
                if (this != null && fragment != null) {
                    fragment.transparentBg = this
                }
            }

        injector.getValue(this, fragment, "from_page", FromPageType().type, String::class, InjectMode.AUTO)
            ?.let { it as String? }
            .run {
                if (this != null && fragment != null) {
                    fragment.fromPage = this
                }
            }
    }

    /** Type token for the "url" field. */
    class UrlType: TypeToken<String>(){}

    /** Type token for the "no_title" field. */
    class NoTitleType: TypeToken<Boolean>(){}

    /** Type token for the "check_recharge" field. */
    class CheckRechargeType: TypeToken<Boolean>(){}

    /** Type token for the "transparentBg" field. */
    class TransparentBgType: TypeToken<Boolean>(){}

    /** Type token for the "from_page" field. */
    class FromPageType: TypeToken<String>(){}
}
