/*
 * Turns push payloads into system notifications that open MainActivity with the push attached.
 * show parses the payload into a PushMsg and posts it on the high-importance "push" channel. For
 * video calls, show swaps in the custom layout from buildNotificationView. isVideoCallPush applies
 * the same content-type and status test that buildNotificationView uses to decide whether that
 * layout applies.
 */
package app.logupload

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import com.obrovan.base.push.bean.PushData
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
     * A received push (PushManager's observer): a notification whose tap opens MainActivity with
     * the push, as buildNotificationView's "accept" does; a VideoCall push shows that view.
     */
    fun show(data: PushData?) {
        // A payload that does not parse into a PushMsg posts nothing.
        val msg: PushMsg = JsonUtils.fromJson(data?.content, PushMsg::class.java) ?: return
        val context = CommonUtils.getAppContext()
        // The extend data is stored under a key equal to the content type itself, alongside the
        // raw payload.
        val intent = Intent(context, MainActivity::class.java).setAction("action_push")
            .putExtra("intent_key_push_content_type", msg.content_type)
            .putExtra(msg.content_type, msg.extend_data).putExtra("intent_key_push_msg", data?.content)
        val manager = context.getSystemService(NotificationManager::class.java)
        // Creating the channel with the same id on each push does not add a second channel.
        manager.createNotificationChannel(NotificationChannel("push", "push", NotificationManager.IMPORTANCE_HIGH))
        // Title and text fall back to title and desc when the push-specific fields are null.
        val builder = NotificationCompat.Builder(context, "push").setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(msg.push_title ?: msg.title).setContentText(msg.push_content ?: msg.desc).setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, msg.notifyIdWithId, intent, 201326592))
        // The accept button's request code is the bitwise inverse of the notification id (5 gives
        // -6), which keeps its PendingIntent apart from the content intent's. No bitmap is passed
        // here, so no avatar is set.
        buildNotificationView(msg, null, data?.content.orEmpty(), msg.notifyIdWithId.inv())?.let { builder.setCustomContentView(it) }
        // Reusing notifyIdWithId as the notification id replaces any earlier notification posted
        // with the same id.
        manager.notify(msg.notifyIdWithId, builder.build())
    }

    fun buildNotificationView(msg: PushMsg?, bitmap: Bitmap?, message: String, requestCode: Int): RemoteViews? {
        val videoPushBean: VideoPushBean? = JsonUtils.fromJson(msg?.extend_data, VideoPushBean::class.java)
        val status: Int? = videoPushBean?.status
        // A missing status, or extend data that does not parse, still lets the view be built; only
        // a non-zero status rejects it.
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
        intent.putExtra(msg.content_type, msg.extend_data)
        intent.putExtra("intent_key_push_msg", message)
        // These are the same extras as the content intent in show, plus this marker that sets a
        // tap on the accept button apart from a tap on the notification body.
        intent.putExtra("intent_click_button", "accept")
        val clickPendingIntent: PendingIntent = PendingIntent.getActivity(CommonUtils.getAppContext(), requestCode, intent, 201326592)
        remoteViews.setOnClickPendingIntent(IdRes.acceptButton, clickPendingIntent)
        return remoteViews
    }

    /**
     * True only for a "VideoCall" push whose status is absent or 0; a status of 1 gives false.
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
