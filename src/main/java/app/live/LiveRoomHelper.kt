/*
 * Keeps process-wide live-room state: a weakly held current Activity, a lazily fetched Vibrator
 * used by vibrate and cancelVibration, and room info stored by saveRoomExtInfo and logged on every
 * read of roomExtInfo.
 */
package app.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.os.Vibrator
import app.live.track.LiveRoomManager
import com.core.common.utils.CommonUtils
import java.lang.ref.WeakReference

object LiveRoomHelper {

    private var activityRef: WeakReference<Activity>? = null

    fun getActivity(): Activity? = activityRef?.get()

    /**
     * Clears the old reference first; getActivity yields null before any call or once the Activity
     * has been collected.
     */
    fun setActivity(activity: Activity) {
        activityRef?.clear()
        activityRef = WeakReference(activity)
    }

    // 震动
    var vibrator: Vibrator? = null
        get() {
            // Looked up only while the field is null, so a lookup that yields null or a
            // non-Vibrator is retried on the next read.
            if (field == null) {
                field = CommonUtils.getAppContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
            return field
        }

    // 直播间相关信息
    var roomExtInfo: Triple<Int?, Int?, Int?>? = null
        get() {
            LiveRoomManager.logger.i("LiveAppUtils", "getRoomExtInfo :: source = ${field?.first}, comefrom = ${field?.second}, userType = ${field?.third}")
            return field
        }

    // 保存直播间相关信息
    fun saveRoomExtInfo(source: Int?, comeFrom: Int?, userType: Int? = 0, disableVideo: Int? = 0) {
        roomExtInfo = Triple(source, comeFrom, userType)
        LiveRoomManager.logger.i("LiveAppUtils", "saveRoomExtInfo :: source = $source, comefrom = $comeFrom, userType = $userType, disable_video =$disableVideo")
    }

    @SuppressLint("MissingPermission")
    fun vibrate(force: Boolean = false, pattern: LongArray = longArrayOf(0, 800, 500, 800)) {
        // With force, repeat index 0 loops the pattern until cancelVibration; otherwise -1 plays
        // it once. The default pattern waits 0 ms, vibrates 800 ms, pauses 500 ms, then vibrates
        // 800 ms.
        val repeat = if (force) 0 else -1
        val vibrationEffect = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()
        vibrator?.vibrate(pattern, repeat, vibrationEffect)
    }

    @SuppressLint("MissingPermission")
    fun cancelVibration() {
        vibrator?.cancel()
    }
}
