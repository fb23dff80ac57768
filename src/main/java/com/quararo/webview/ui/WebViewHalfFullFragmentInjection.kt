package com.quararo.webview.ui

import androidx.annotation.Keep
import injection.AbstractInjection
import injectmode.InjectMode
import injector.Injector
import injecttype.InjectType
import va.a_2

@Keep
class WebViewHalfFullFragmentInjection : AbstractInjection<WebViewHalfFullFragment>() {
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A target of any other type gives a null fragment, so every field below is skipped.
        val fragment: WebViewHalfFullFragment? = target as? WebViewHalfFullFragment

        // run executes even when getValue returns null, so the null check inside it is required. A
        // missing value leaves the fragment's current setting unchanged. A value of another type
        // makes the cast throw ClassCastException.
        injector.getValue(this, fragment, "url", UrlType().e(), String::class, InjectMode.AUTO)
            ?.let { it as String? }
            .run {
                if (this != null && fragment != null) {
                    fragment.setUrl(this)
                }
            }

        injector.getValue(this, fragment, "no_title", NoTitleType().e(), Boolean::class, InjectMode.AUTO)
            ?.let { it as Boolean? }
            .run {
                if (this != null && fragment != null) {
                    fragment.setNoTitle(this)
                }
            }

        // Same rule as "url": set only when both the value and the fragment are non-null.
        injector.getValue(
            this,
            fragment,
            "check_recharge",
            CheckRechargeType().e(),
            Boolean::class,
            InjectMode.AUTO
        )?.let { it as Boolean? }
            .run {
                if (this != null && fragment != null) {
                    fragment.setCheckRecharge(this)
                }
            }

        injector.getValue(
            this,
            fragment,
            "transparentBg",
            TransparentBgType().e(),
            Boolean::class,
            InjectMode.AUTO
        )?.let { it as Boolean? }
            .run {
                if (this != null && fragment != null) {
                    fragment.setTransparentBg(this)
                }
            }

        injector.getValue(this, fragment, "from_page", FromPageType().e(), String::class, InjectMode.AUTO)
            ?.let { it as String? }
            .run {
                if (this != null && fragment != null) {
                    fragment.setFromPage(this)
                }
            }
    }

    /** Type token for the "url" field. */
    class UrlType: a_2<String>(){}

    /** Type token for the "no_title" field. */
    class NoTitleType: a_2<Boolean>(){}

    /** Type token for the "check_recharge" field. */
    class CheckRechargeType: a_2<Boolean>(){}

    /** Type token for the "transparentBg" field. */
    class TransparentBgType: a_2<Boolean>(){}

    /** Type token for the "from_page" field. */
    class FromPageType: a_2<String>(){}
}
