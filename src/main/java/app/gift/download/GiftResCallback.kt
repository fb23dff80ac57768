package app.gift.download

interface GiftResCallback {
    fun isResCached(id: String?): Boolean
    fun isResReady(id: String?, giftType: Int?): Boolean

    /**
     * isDownload and callback are optional; callback gets whether the resource is ready.
     */
    fun downloadSingleGiftRes(id: String, isDownload: Boolean = false, callback: ((Boolean) -> Unit)? = null)
}
