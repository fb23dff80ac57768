/*
 * Collects diagnostic log files, packs them with a device snapshot into one zip archive and hands
 * it to OssUploader, reporting outcomes through ApmService events. The flow runs scheduleUpload,
 * then packAndUpload, then getLogPaths and zipLogs, then uploadArchive, then onUploadResult. The
 * shared uploading flag lets only one pass run at a time: packAndUpload clears it before packing,
 * and uploadArchive or onUploadResult set it back when the pass ends. Callers give a size limit in
 * megabytes, and it is checked against the archive's size in kilobytes.
 */
package app.logupload

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import app.log5.LogPaths
import app.oss.OssUploader
import rtc.RtcProvider
import app.task.MainThread
import app.util.DeviceInfo
import app.util.TimeUtils
import app.util.ZipUtils
import com.ralnevan.core.ApmService
import com.core.common.utils.CommonUtils
import com.core.rtc.RtcService
import com.core.rtc.service.IRtcService
import java.io.File

object LogUploader {

    /**
     * Permissions whose granted or denied state zipLogs records in the archived preferences file.
     */
    val PERMISSIONS: Array<String> = arrayOf("android.permission.RECORD_AUDIO", "android.permission.CAMERA")

    // true while no upload is in progress, so a new one may start
    var uploading = true

    /**
     * Sends one "log_upload" event with every value as a string; the "reason" key is added only
     * when reason is non-null, so failure events from onUploadResult carry no reason and a logSize
     * of 0.
     */
    fun trackUploadEvent(action: String, result: Boolean, logSize: Long = 0, reason: String? = null, liveId: String, msgReason: String) {
        ApmService.getEventService().track("log_upload") {
            this["action"] = action
            this["result"] = result.toString()
            this["log_size"] = logSize.toString()
            this["liveId"] = liveId
            this["msgReason"] = msgReason
            reason?.let {
                this["reason"] = it
            }
        }
    }

    fun scheduleUpload(context: Context, sizeLimitMb: Int, liveId: String, reason: String, uploadOption: Int?) {
        // Packing and uploading run wherever MainThread.executeAsync dispatches them, not on the
        // caller's stack.
        MainThread.executeAsync {
            packAndUpload(liveId, context, sizeLimitMb, reason, uploadOption)
        }
    }

    fun packAndUpload(liveId: String, context: Context, sizeLimitMb: Int, reason: String, uploadOption: Int?) {
        // A call made while a pass is running does nothing; it is not queued for later.
        if (uploading) {
            uploading = false
            val pair = zipLogs(context, getLogPaths(liveId))
            val zipFile: File? = pair.first
            val size: Long = pair.second
            uploadArchive(zipFile, size, sizeLimitMb, liveId, reason, uploadOption)
        }
    }

    /**
     * The upload callback's second value arrives here as reason. A success is tracked only when
     * that value is non-empty, while every failure is tracked. In both cases the flag is reset so
     * the next call may upload.
     */
    fun onUploadResult(logSize: Long, liveId: String, msgReason: String, success: Boolean, reason: String?) {
        if (success) {
            if (!TextUtils.isEmpty(reason)) {
                trackUploadEvent("upload", true, logSize, reason.toString(), liveId, msgReason)
            }
        } else {
            trackUploadEvent("upload", false, liveId = liveId, msgReason = msgReason)
        }
        uploading = true
    }

    /**
     * An empty or null liveId adds the app_log database (with its write-ahead log, which holds
     * the lines not yet checkpointed into it) and the faceunity log. The RTC log directory is
     * added whenever the service returns one. Every entry's flag is false here.
     */
    fun getLogPaths(liveId: String?): MutableList<Pair<String, Boolean>> {
        val list: MutableList<Pair<String, Boolean>> = ArrayList()
        var path: String? = null
        if (TextUtils.isEmpty(liveId)) {
            val dataDbPath: String? = CommonUtils.getAppContext().getDatabasePath("app_log")?.getPath()
            dataDbPath?.let { list.add(it to false); list.add("$it-wal" to false) }
            val databasePath: File = LogPaths.logFile(CommonUtils.getAppContext(), "faceunity")
            path = databasePath.getAbsolutePath()
            path?.let { list.add(it to false) }
        }
        // This runs for every liveId, so a non-empty liveId yields at most this one RTC entry.
        val rtcService: IRtcService? = RtcService.getInstance(CommonUtils.getAppContext(), RtcProvider.AGORA.value)
        val databasePathx: File? = rtcService?.getLogDir()
        if (databasePathx != null) {
            path = databasePathx.getAbsolutePath()
            if (path != null) {
                list.add(path to false)
            }
        }
        return list
    }

    fun uploadArchive(file: File?, logSize: Long, sizeLimitMb: Int, liveId: String, reason: String, uploadOption: Int?) {
        if (file != null && logSize > 0) {
            // logSize is in kilobytes, so the limit is scaled from megabytes: a limit of 5 allows
            // up to 5120 KB, and a 6000 KB archive is rejected without uploading. A limit of zero
            // or less turns the check off.
            if (sizeLimitMb > 0 && sizeLimitMb * 1024 < logSize) {
                trackUploadEvent("upload", false, 0, "local size  $logSize kb opt size $sizeLimitMb mb", liveId, reason)
                uploading = true
                return
            }
            OssUploader.uploadFile(CommonUtils.getAppContext(), file.getPath(), uploadOption) { success, url ->
                onUploadResult(logSize, liveId, reason, success, url)
            }
        } else {
            // No archive, or one reported as 0 KB (zipping failed, or the files came to under 1024
            // bytes), ends the pass without an event.
            uploading = true
        }
    }

    /**
     * Returns the archive and its size in whole kilobytes (1500 bytes gives 1), or null with 0
     * when zipping fails or any step throws. The Boolean in each logPaths entry is ignored; only
     * the paths are zipped.
     */
    fun zipLogs(context: Context, logPaths: MutableList<Pair<String, Boolean>>?): Pair<File?, Long> {
        try {
            val list = mutableListOf<String?>()
            if(logPaths != null && logPaths.isNotEmpty()){
                for(item in logPaths){
                    list.add(item.first)
                }
            }
            // The device snapshot is stored as preferences so that their XML file can be zipped
            // along with the logs.
            val share: SharedPreferences = context.getSharedPreferences("upload_log", 0)
            val editor = share.edit()
            for (permission in PERMISSIONS) {
                var status: String = if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    "PackageManager.PERMISSION_GRANTED"
                } else {
                    "PackageManager.PERMISSION_DENIED"
                }
                editor.putString(permission, status)
            }
            editor.putString("android.os.Build.BRAND", DeviceInfo.getBrand())
            editor.putString("android.os.Build.MODEL", DeviceInfo.getModel())
            editor.putString("android.os.Build.MANUFACTURER", DeviceInfo.getManufacturer())
            editor.putString("android.os.Build.VERSION", DeviceInfo.getOsVersion())
            editor.putBoolean("areNotificationsEnable", NotificationManagerCompat.from(CommonUtils.getAppContext()).areNotificationsEnabled())
            editor.putString("upload_time", TimeUtils.currentTime())
            // commit writes synchronously, so the XML file is on disk before its existence is
            // checked below.
            editor.commit()
            var file: File = File(context.dataDir, "shared_prefs" + File.separator + "upload_log.xml")
            if (file.exists()) {
                var absolutePath :String = file.absolutePath
                list.add(absolutePath)
            }
            var filesDir: String? = CommonUtils.getAppContext().getFilesDir()?.absolutePath
            filesDir += File.separator + "upload_log"
            file = File(filesDir, "app_upload.zip")
            // An archive left over from an earlier pass is deleted; otherwise its directory is
            // created first.
            if (file.exists()) {
                file.delete()
            } else {
                var parentFile: File? = null
                val parent = file.parent
                if (parent != null) {
                    parentFile = File(parent)
                }
                parentFile?.mkdirs()
                file.createNewFile()
            }
            // Success needs both a true result from ZipUtils and the archive still present
            // afterwards.
            if (ZipUtils.zipFiles(list, file.absolutePath) && file.exists()) {
                return file to file.length() / 1024
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null to 0L
    }
}
