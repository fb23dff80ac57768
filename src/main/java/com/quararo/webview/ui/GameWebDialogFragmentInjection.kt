package com.quararo.webview.ui

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import va.a_2
import injecttype.InjectType

@Keep
class GameWebDialogFragmentInjection : AbstractInjection<GameWebDialogFragment>() {
    class UrlType : a_2<String>() {}
    class GameIdType : a_2<String>() {}
    class RoomSourceIdType : a_2<String>() {}
    class GameScreenType : a_2<Int>() {}
    class RoomIdType : a_2<Int>() {}
    class RoomOwnerType : a_2<Boolean>() {}
    override fun getType(): InjectType =
        InjectType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val _target: GameWebDialogFragment? = target as? GameWebDialogFragment
        var m: InjectMode = InjectMode.AUTO
        var match = injector.getValue(this, _target, "url", UrlType().e(), String::class, m) as? String
        if (match != null) _target?.apply { setUrl(match) }

        match = injector.getValue(this, _target, "game_id", GameIdType().e(), String::class, m) as? String
        if (match != null) _target?.apply { setGame_id(match) }

        match = injector.getValue(this, _target, "room_id", RoomSourceIdType().e(), String::class, m) as? String
        if (match != null) _target?.apply { setSource_room_id(match) }

        var matchI = injector.getValue(this, _target, "game_screen", GameScreenType().e(), Int::class, m) as? Int
        if (matchI != null) _target?.apply { setGame_screen(matchI) }

        matchI = injector.getValue(this, _target, "roomId", RoomIdType().e(), Int::class, m) as? Int
        if (matchI != null) _target?.apply { setRoomId(matchI) }

        val matchB = injector.getValue(this, _target, "room_owner", RoomOwnerType().e(), Boolean::class, m) as? Boolean
        if (matchB != null) _target?.apply { setRoomOwner(matchB) }
    }
}
