package com.quararo.webview.ui

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import va.a_2
import injecttype.InjectType

@Keep
class FullGameWebViewFragmentInjection : AbstractInjection<FullGameWebViewFragment>() {
    class UrlType : a_2<String>() {}
    class GameIdType : a_2<String>() {}
    class RoomIdType : a_2<String>() {}
    class OnlineModeType : a_2<Boolean>() {}
    class FromPageType : a_2<String>() {}
    override fun getType(): InjectType =
        InjectType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val _target: FullGameWebViewFragment? = target as? FullGameWebViewFragment
        var m: InjectMode = InjectMode.AUTO
        var match = injector.getValue(this, _target, "url", UrlType().e(), String::class, m) as? String
        if (match != null) _target?.apply { url = match }
        match = injector.getValue(this, _target, "game_id", GameIdType().e(), String::class, m) as? String
        if (match != null) _target?.apply { game_id = match }
        match = injector.getValue(this, _target, "room_id", RoomIdType().e(), String::class, m) as? String
        if (match != null) _target?.apply { source_room_id = match }
        val matchListO = injector.getValue(this, _target, "online_mode", OnlineModeType().e(), Boolean::class, m) as? Boolean
        if (matchListO != null) _target?.apply { onLineMode = matchListO }

        match = injector.getValue(this, _target, "from_page", FromPageType().e(), String::class, m) as? String
        if (match != null) _target?.apply { fromPage = match }
    }
}
