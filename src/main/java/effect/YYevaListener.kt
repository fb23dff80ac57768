package effect

import app.resource.ResInfo

/**
 * Playback events of a YYevaView, reported on the view's UI thread: start and stop carry the
 * resource being played, an error its message.
 */
interface YYevaListener {
    fun onStart(res: ResInfo)

    fun onStop(res: ResInfo)

    fun onError(msg: String)
}
