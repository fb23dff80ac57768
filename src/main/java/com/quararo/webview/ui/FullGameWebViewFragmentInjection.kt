/*
 * Copies route values from an Injector into a FullGameWebViewFragment. Each key is read in AUTO
 * mode with a TypeToken describing its type: "url", "game_id", "room_id" (stored in
 * source_room_id), "online_mode" and "from_page". A result that is null or of the wrong type
 * leaves the fragment's current value unchanged.
 */
package com.quararo.webview.ui

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injecttype.InjectType

/**
 * Keeps this class from being removed or renamed by code shrinking.
 */
@Keep
class FullGameWebViewFragmentInjection : AbstractInjection<FullGameWebViewFragment>() {
    /**
     * An empty subclass of TypeToken captures the generic type, which .type returns for the
     * injector.
     */
    class UrlType : TypeToken<String>() {}
    class GameIdType : TypeToken<String>() {}
    class RoomIdType : TypeToken<String>() {}
    class OnlineModeType : TypeToken<Boolean>() {}
    class FromPageType : TypeToken<String>() {}
    override fun getType(): InjectType =
        InjectType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // If target is not a FullGameWebViewFragment, _target is null and every apply block is
        // skipped.
        val _target: FullGameWebViewFragment? = target as? FullGameWebViewFragment
        var m: InjectMode = InjectMode.AUTO
        var match = injector.getValue(this, _target, "url", UrlType().type, String::class, m) as? String
        if (match != null) _target?.apply { url = match }
        match = injector.getValue(this, _target, "game_id", GameIdType().type, String::class, m) as? String
        if (match != null) _target?.apply { game_id = match }
        match = injector.getValue(this, _target, "room_id", RoomIdType().type, String::class, m) as? String
        if (match != null) _target?.apply { source_room_id = match }
        // A separate Boolean variable is used because match is typed as String?.
        val matchListO = injector.getValue(this, _target, "online_mode", OnlineModeType().type, Boolean::class, m) as? Boolean
        if (matchListO != null) _target?.apply { onLineMode = matchListO }

        match = injector.getValue(this, _target, "from_page", FromPageType().type, String::class, m) as? String
        if (match != null) _target?.apply { fromPage = match }
    }
}
