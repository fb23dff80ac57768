package im.model

/** The signed-in IM account and its sync cursors (offline box sequence id, last conversation time). */
object AccountStore {
    @Volatile var uid: String? = null
    @Volatile var signUuid: String? = null
    @Volatile var boxSeqId: Long? = null
    @Volatile var lastConvTime: Long? = null
}
