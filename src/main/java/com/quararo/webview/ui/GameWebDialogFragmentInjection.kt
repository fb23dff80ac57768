/*
 * Copies route values from an Injector into a GameWebDialogFragment, reading each key in AUTO mode
 * with a TypeToken for its type. String keys "url", "game_id" and "room_id" (stored in
 * source_room_id), Int keys "game_screen" and "roomId", and the Boolean key "room_owner" (stored
 * in isRoomOwner) are assigned only when the value is present and has the expected type.
 */
package com.quararo.webview.ui

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injecttype.InjectType

@Keep
class GameWebDialogFragmentInjection : AbstractInjection<GameWebDialogFragment>() {
    class UrlType : TypeToken<String>() {}
    class GameIdType : TypeToken<String>() {}
    class RoomSourceIdType : TypeToken<String>() {}
    class GameScreenType : TypeToken<Int>() {}
    class RoomIdType : TypeToken<Int>() {}
    class RoomOwnerType : TypeToken<Boolean>() {}
    override fun getType(): InjectType =
        InjectType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // If target is another type, _target is null and nothing is assigned.
        val _target: GameWebDialogFragment? = target as? GameWebDialogFragment
        var m: InjectMode = InjectMode.AUTO
        var match = injector.getValue(this, _target, "url", UrlType().type, String::class, m) as? String
        if (match != null) _target?.apply { url = match }

        match = injector.getValue(this, _target, "game_id", GameIdType().type, String::class, m) as? String
        if (match != null) _target?.apply { game_id = match }

        // The snake_case key "room_id" is a String and goes to source_room_id, while the camelCase
        // key "roomId" further down is an Int and goes to roomId.
        match = injector.getValue(this, _target, "room_id", RoomSourceIdType().type, String::class, m) as? String
        if (match != null) _target?.apply { source_room_id = match }

        // matchI is reused for both Int keys; a missing key leaves that field unchanged.
        var matchI = injector.getValue(this, _target, "game_screen", GameScreenType().type, Int::class, m) as? Int
        if (matchI != null) _target?.apply { game_screen = matchI }

        matchI = injector.getValue(this, _target, "roomId", RoomIdType().type, Int::class, m) as? Int
        if (matchI != null) _target?.apply { roomId = matchI }

        val matchB = injector.getValue(this, _target, "room_owner", RoomOwnerType().type, Boolean::class, m) as? Boolean
        if (matchB != null) _target?.apply { isRoomOwner = matchB }
    }
}
