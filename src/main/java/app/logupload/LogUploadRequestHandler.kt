package app.logupload

import com.core.common.utils.CommonUtils
import com.garsavo.event.EventGetLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Answers the server's request for this user's logs (EventGetLog, posted by the IM handler) by
 * packing and uploading them through LogUploader.
 */
object LogUploadRequestHandler {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetLog(event: EventGetLog) {
        LogUploader.scheduleUpload(
            CommonUtils.getAppContext(),
            event.fileSize.toInt(),
            event.liveId ?: "",
            event.reason ?: "",
            null
        )
    }
}
