package im.callback

/** Outcome of an IM login. */
interface LoginCallback {
    fun onSuccess(str: String)
    fun onError(i: Int, str: String)
}
