package app.logupload

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews
import app.util.JsonUtils
import com.core.common.utils.CommonUtils
import com.zaldanor.MainActivity
import com.zaldanor.bean.VideoPushBean
import com.garsavo.bean.InviteMember
import com.garsavo.bean.PushMsg
import app.res.IdRes
import app.res.LayoutRes

object VideoCallPushNotifier {

    /**
     * Returns null unless the push is a VideoCall whose status is absent or 0. Missing or
     * unparsable extend_data leaves status null, so it passes.
     */
    fun buildNotificationView(msg: PushMsg?, bitmap: Bitmap?, message: String, requestCode: Int): RemoteViews? {
        val videoPushBean: VideoPushBean? = JsonUtils.fromJson(msg?.extend_data, VideoPushBean::class.java)
        val status: Int? = videoPushBean?.status
        if (status != null) {
            if (status != 0) {
                return null
            }
        }
        if (msg?.content_type != "VideoCall") {
            return null
        }
        val remoteViews: RemoteViews = RemoteViews(CommonUtils.getAppContext().packageName, LayoutRes.videoCallNotification)
        val nicknameId: Int = IdRes.nickname
        val inviteMember: InviteMember? = videoPushBean?.member_info
        remoteViews.setTextViewText(nicknameId, inviteMember?.nickname.toString())
        remoteViews.setTextViewText(IdRes.description, msg.desc.toString())
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(IdRes.avatar, bitmap)
        }
        val intent = Intent()
        intent.setClass(CommonUtils.getAppContext(), MainActivity::class.java)
        intent.setAction("action_push")
        intent.putExtra("intent_key_push_content_type", msg.content_type)
        // The payload is stored under the content type itself as the key, next to the content type
        // under its own key.
        intent.putExtra(msg.content_type, msg.extend_data)
        intent.putExtra("intent_key_push_msg", message)
        intent.putExtra("intent_click_button", "accept")
        // requestCode keeps this PendingIntent apart from others built on equal intents, which
        // Android would otherwise treat as the same one.
        val clickPendingIntent: PendingIntent = PendingIntent.getActivity(CommonUtils.getAppContext(), requestCode, intent, 201326592)
        remoteViews.setOnClickPendingIntent(IdRes.acceptButton, clickPendingIntent)
        return remoteViews
    }

    /**
     * Uses the same test as buildNotificationView: a VideoCall push with status absent or 0. The
     * type is checked first, so extend_data is parsed only for VideoCall pushes.
     */
    fun isVideoCallPush(msg: PushMsg?): Boolean {
        val contentType = msg?.content_type
        contentType ?: return false
        if (contentType != "VideoCall") {
            return false
        }

        val videoPushBean: VideoPushBean? = JsonUtils.fromJson(msg?.extend_data, VideoPushBean::class.java)
        val status: Int? = videoPushBean?.status
        if (status != null) {
            if (status != 0) {
                return false
            }
        }

        return true
    }
}
