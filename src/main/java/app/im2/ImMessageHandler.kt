package app.im2

import com.core.common.utils.CommonUtils
import logging.LogHolder
import im.adapter.ImManager
import user.UserManager

object ImMessageHandler {
    private val TAG = ImMessageHandler::class.java.simpleName

    class ImLogReporter : ImManager.ImEventListener {
        override fun onEvent(event: String, log: MutableMap<String, String>) {
            // Super runs first. The keys below are then added to the caller's map in place before
            // upload.
            super.onEvent(event, log)
            LogHolder.logger.info(TAG, "[:0, ]:Mars IM zyIMLogCallBack $event $log")

            // Missing ids become empty strings, so the uploaded map holds no nulls.
            val mUid = UserManager.getUid() ?: ""
            val nUid = UserManager.getSession().getMember().member_id ?: ""

            log.put("uid", mUid)
            log.put("nUid", nUid)
            log.put("zyVersion", ImManager.getString())
            log.put("systemTime", ImManager.getTime().toString())
            log.put("isVisible", if (CommonUtils.isDebugMode()) "visible" else "noVisible")
            // Test configs upload to a separate path. The event name is appended under obrovan/.
            var path = if (CommonUtils.isTestConfig()) "imtest" else "im"
            com.ralnevan.core.ApmService.getMiddlePlatformUploader()
                .uploadData(path, "obrovan/$event", log)
        }
    }
}
