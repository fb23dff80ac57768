/*
 * Turns app-scheme deep links into Router navigations, and sends plain text straight to a single
 * messaging app. handleDeepLink parses the URL and ignores any scheme other than iweetalk. It then
 * picks a route by host and passes query values along as navigation extras. The share helpers
 * build an ACTION_SEND text intent pinned to one package, and show a toast when it cannot be
 * started.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.core.common.utils.ToastUtils
import res.StringRes
import router.Router

object DeepLinkRouter {
    fun handleDeepLink(url: String?) {
        try {
            if (url == null) return
            val uri = Uri.parse(url)
            // Any other scheme, and any host not matched below, does nothing.
            if (uri.scheme != "iweetalk") return

            when (uri.host) {
                "game" -> {
                    val gameId = uri.getQueryParameter("game_id")
                    val isHalf = uri.getQueryParameter("is_half")
                    val roomId = uri.getQueryParameter("room_id")
                    // Only the exact string "true" selects the half room; a missing or different
                    // value goes to the full room.
                    if ("true" == isHalf) {
                        Router.navigate(
                            "/game/halfRoom",
                            "game_id" to gameId,
                            "room_id" to (roomId?.toInt() ?: 0)
                        )
                    } else {
                        Router.navigate(
                            "/game/fullRoom",
                            "game_id" to gameId,
                            "room_id" to (roomId?.toInt() ?: 0),
                            "from" to "banner"
                        )
                    }
                }
                "evbero" -> {
                    val liveId = uri.getQueryParameter("live_id")
                    val gameId = uri.getQueryParameter("game_id")
                    // The game_id value is sent under the room_id key, and missing ids are passed
                    // as null rather than 0 here.
                    Router.navigate(
                        "/evbeRo/live",
                        "live_id" to liveId?.toInt(),
                        "room_id" to gameId?.toInt(),
                        "room_mode" to 0,
                        "source" to 17,
                        "page" to "banner"
                    )
                }
                "gameweeklyrank" -> {
                    val roomId = uri.getQueryParameter("room_id")
                    // Unlike the game routes, room_id stays a String here.
                    Router.navigate("/party_room/game_weekly_rank", "room_id" to roomId)
                }
            }
        } catch (e: Exception) {
            // Any failure is dropped here, and the caller gets no signal.
            e.stackTrace
        }
    }

    fun shareToMessenger(context: Activity?, text: String?) {
        val intent = Intent()
        intent.setAction("android.intent.action.SEND")
        intent.setType("text/plain")
        intent.setPackage("com.facebook.orca")
        intent.putExtra("android.intent.extra.TEXT", text)
        try {
            // A null context makes this a no-op with no toast.
            context?.startActivity(intent)
        } catch (e: Exception) {
            // Reached when startActivity throws, for example when the target app is not installed.
            ToastUtils.showShortToast(context?.getString(StringRes.messenger_app_not_found))
        }
    }

    fun shareToWhatsApp(context: Activity?, text: String?) {
        val intent = Intent()
        intent.setAction("android.intent.action.SEND")
        intent.setType("text/plain")
        intent.setPackage("com.whatsapp")
        intent.putExtra("android.intent.extra.TEXT", text)
        try {
            context?.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShortToast(context?.getString(StringRes.whatsapp_app_not_found))
        }
    }
}
