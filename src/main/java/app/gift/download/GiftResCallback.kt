package app.gift.download

interface GiftResCallback {
    fun isResCached(resUrl: String): Boolean
    fun isResReady(resUrl: String, taskId: Int?): Boolean

    /**
     * reload and onSuccess are optional; onSuccess gets a cache flag.
     */
    fun downSingleGiftRes(resUrl: String, reload: Boolean = false, onSuccess: ((cache:Boolean)->Unit)? = null)
}
