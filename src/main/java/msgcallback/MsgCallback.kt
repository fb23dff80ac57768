package msgcallback

/**
 * Run once a message sync (SyncMessageHelper.startSync) has finished.
 */
interface MsgCallback {
    fun run()
}
