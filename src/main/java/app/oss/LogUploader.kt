/*
 * Zips the app's log folders, a log database and a preferences snapshot of permission states and
 * device details, then uploads the archive through OssUploader and reports the outcome.
 * zipAndUpload moves the work to a MainThread pool thread. If the archive cannot be built, the
 * callback receives (false, null) on the main thread. When the upload completes, the result is
 * passed back to the main thread. There the zip is deleted and the callback gets the success flag
 * and file token. Each stage records a log_upload APM event with the time elapsed since the start.
 */
package app.oss

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.task.MainThread
import app.util.ZipUtils
import com.ralnevan.core.ApmService
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LogUploader {

    /**
     * Permissions whose granted or denied state is written into the upload_log preferences
     * snapshot that goes into the zip.
     */
    private val PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Returns at once; zipping and upload run on a pool thread, and callback may be null.
     */
    fun zipAndUpload(context: Context, triggerFrom: String, triggerReason: String, callback: ((success: Boolean, fileToken: String?) -> Unit)?) {
        MainThread.executeAsync { zipLogs(context, triggerFrom, triggerReason, callback) }
    }

    private fun zipLogs(context: Context, triggerFrom: String, triggerReason: String, callback: ((success: Boolean, fileToken: String?) -> Unit)?) {
        val startTime = System.currentTimeMillis()
        try {
            val zipFile = collectLogFiles(context, triggerFrom, triggerReason)
            // collectLogFiles returns null on any failure or an empty zip, so this branch covers
            // every zip-building failure.
            if (zipFile == null || !zipFile.exists()) {
                trackUpload(
                    "zip_failed", triggerFrom, triggerReason,
                    success = false,
                    reason = "log file create failed",
                    durationMs = System.currentTimeMillis() - startTime
                )
                // This runs on a pool thread, so the failure callback is posted to the main
                // handler rather than run inline.
                MainThread.runDelayedOnMain {
                    notifyZipFailed(callback)
                }
                return
            }
            // Size is read before upload because onUploadFinished deletes the file before it
            // tracks the size.
            val fileSize = zipFile.length()
            // No hash is passed; the path that OssUploader reports back is forwarded as the file
            // token.
            OssUploader.uploadFile(
                context,
                zipFile.path,
                null
            ) { success, fileToken ->
                uploadFile(zipFile, triggerFrom, triggerReason, fileSize, startTime, callback, success, fileToken)
            }
        } catch (e: Exception) {
            // Any exception here, including one thrown while starting the upload, is tracked and
            // reported to the callback as a failure.
            e.printStackTrace()
            trackUpload(
                "exception", triggerFrom, triggerReason,
                success = false,
                reason = e.message ?: "unknown exception",
                durationMs = System.currentTimeMillis() - startTime
            )
            MainThread.runDelayedOnMain {
                notifyZipException(callback)
            }
        }
    }

    /**
     * Runs on the main thread and deletes the zip whether or not the upload succeeded, so each
     * trigger builds a fresh archive.
     */
    private fun onUploadFinished(
        zipFile: File,
        success: Boolean,
        triggerFrom: String,
        triggerReason: String,
        fileSize: Long,
        fileToken: String?,
        startTime: Long,
        callback: ((success: Boolean, fileToken: String?) -> Unit)?
    ) {
        zipFile.delete()
        trackUpload(
            if (success) "upload_success" else "upload_failed",
            triggerFrom, triggerReason,
            success = success,
            fileSize = fileSize,
            fileToken = fileToken,
            durationMs = System.currentTimeMillis() - startTime
        )
        callback?.invoke(success, fileToken)
    }

    private fun notifyZipFailed(callback: ((success: Boolean, fileToken: String?) -> Unit)?) {
        callback?.invoke(false, null)
    }

    private fun notifyZipException(callback: ((success: Boolean, fileToken: String?) -> Unit)?) {
        callback?.invoke(false, null)
    }

    /**
     * Adds only sources that exist; if none of the log folders exist, the zip can hold just the
     * preferences file, or nothing.
     */
    private fun collectLogFiles(context: Context, triggerFrom: String?, triggerReason: String?): File? {
        try {
            val sourceFolders = ArrayList<String?>()

            // getDatabasePath only builds the path and does not check for the database, hence the
            // exists check below.
            val appLogPath = context.getDatabasePath("app_log")
            if (appLogPath != null) {
                val databasePath = appLogPath.path
                if (databasePath != null && File(databasePath).exists()) {
                    sourceFolders.add(databasePath)
                }
            }

            val zylogDir = File(context.filesDir, "zylog")
            if (zylogDir.exists() && zylogDir.isDirectory) {
                sourceFolders.add(zylogDir.absolutePath)
            }

            val iweeLogDir = File(context.filesDir, "iweeLog")
            if (iweeLogDir.exists() && iweeLogDir.isDirectory) {
                sourceFolders.add(iweeLogDir.absolutePath)
            }

            // The diagnostic snapshot goes into a private preferences file, which is then zipped
            // along with the logs.
            val sharedPreferences = context.getSharedPreferences("upload_log", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            for (permission in PERMISSIONS) {
                val granted: Boolean = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                editor.putString(permission, if (granted) "GRANTED" else "DENIED")
            }
            editor.putString("android.os.Build.BRAND", Build.BRAND)
            editor.putString("android.os.Build.MODEL", Build.MODEL)
            editor.putString("android.os.Build.MANUFACTURER", Build.MANUFACTURER)
            editor.putString("android.os.Build.VERSION", Build.VERSION.RELEASE)
            editor.putBoolean("areNotificationsEnable", NotificationManagerCompat.from(context).areNotificationsEnabled())
            editor.putString("upload_time", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()))
            editor.putString("trigger_from", triggerFrom)
            editor.putString("trigger_reason", triggerReason)
            // commit writes the preferences to disk before the file is zipped.
            editor.commit()

            val slash = File.separator
            // Builds the usual shared_prefs location of upload_log.xml from the package name; if
            // it is not there, it is simply left out.
            val spFile = File(slash + "data" + slash + "data" + slash + context.packageName + slash + "shared_prefs" + slash + "upload_log.xml")
            if (spFile.exists()) {
                sourceFolders.add(spFile.absolutePath)
            }

            val uploadLogDir = File(context.filesDir.getAbsolutePath() + slash + "upload_log")
            if (!uploadLogDir.exists()) {
                uploadLogDir.mkdirs()
            }

            // The archive name is fixed, so any earlier archive is deleted first and the new one
            // starts empty.
            val zipFile = File(uploadLogDir, "app_upload.zip")
            if (zipFile.exists()) {
                zipFile.delete()
            }
            zipFile.createNewFile()

            val success = ZipUtils.zip(sourceFolders, zipFile.absolutePath)

            // A zip that reports success but has zero length is still treated as a failure.
            return if (success && zipFile.exists() && zipFile.length() > 0) {
                zipFile
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Hands the upload result to the main thread, where cleanup, tracking and the callback run.
     */
    private fun uploadFile(
        file: File, triggerFrom: String, triggerReason: String, fileSize: Long, startTime: Long,
        callback: ((success: Boolean, fileToken: String?) -> Unit)?, uploadSuccess: Boolean, fileToken: String?
    ) {
        MainThread.runDelayedOnMain {
            onUploadFinished(file, uploadSuccess, triggerFrom, triggerReason, fileSize, fileToken, startTime, callback)
        }
    }

    /** Track upload events via APM. */
    private fun trackUpload(
        action: String, triggerFrom: String, triggerReason: String,
        success: Boolean, fileSize: Long = 0, fileToken: String? = null, reason: String? = null, durationMs: Long = 0
    ) {
        // Tracking errors are caught and printed so a failing event service does not interrupt the
        // upload flow.
        try {
            ApmService.getEventService().track("log_upload") { builder ->
                builder.put("action", action)
                builder.put("trigger_from", triggerFrom)
                builder.put("trigger_reason", triggerReason)
                builder.put("success", success.toString())
                builder.put("file_size", fileSize.toString())
                builder.put("duration_ms", durationMs.toString())
                // Token and reason are added only when non-null; the flag and the numbers are sent
                // as strings.
                fileToken?.let { builder.put("file_token", it) }
                reason?.let { builder.put("reason", it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
