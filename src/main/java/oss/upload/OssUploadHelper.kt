/*
 * Zips a folder under the app's files directory and uploads the zip, reporting each phase through
 * a callback with a phase name and a string map. upload runs in the background, checks that both
 * names resolve inside their directories, claims the single upload slot, then calls createZip and
 * doUpload in that order. The uploading flag is shared state: true means free, and doUpload sets
 * it back to true on each early return and inside the upload callback. A valid call made while an
 * upload is running returns silently.
 */
package oss.upload

import android.content.Context
import android.text.TextUtils
import com.obrovan.base.ossupload.oss.bean.OssUploadBean
import app.thread.runInBackground
import app.util.ZipUtils
import java.io.File

object OssUploadHelper {
    /**
     * Volatile lets the quick check in upload read the latest value without taking the lock.
     */
    @Volatile
    private var uploading = true

    private fun isWithinDir(baseDir: File, target: File): Boolean {
        // Canonical paths resolve .. and links; if resolving throws, the target counts as outside.
        return runCatching {
            val basePath = baseDir.canonicalPath
            val targetPath = target.canonicalPath
            targetPath == basePath || targetPath.startsWith(basePath + File.separator)
        }.getOrDefault(false)
    }

    private fun buildFileList(context: Context, localPath: String): List<Pair<String, Boolean>> {
        val filePaths = mutableListOf<Pair<String, Boolean>>()
        // Only the path in each pair is read by createZip.
        val cacheDirPath = context.filesDir?.canonicalPath + File.separator + localPath
        filePaths.add(Pair(cacheDirPath, false))
        return filePaths
    }

    private fun createZip(
        context: Context,
        remoteFileName: String,
        filePaths: List<Pair<String, Boolean>>,
        function: ((phase: String, params: Map<String, String>?) -> Unit?)?,
    ): Pair<File?, Long> {
        return try {
            val paths = mutableListOf<String>()
            filePaths.forEach { pair ->
                paths.add(pair.first)
                function?.invoke("zipSuc", mapOf("filesName" to pair.first))
            }
            val zipDirPath =
                context.filesDir?.canonicalPath + File.separator + "upload_log"
            val zipName = "$remoteFileName.zip"
            function?.invoke("zipSuc", mapOf("child" to zipName, "parentFile=" to zipDirPath))
            val zipFile = File(zipDirPath, zipName)
            // An existing zip of the same name is deleted first; otherwise its parent directory
            // and an empty file are created.
            if (zipFile.exists()) {
                zipFile.delete()
            } else {
                zipFile.parent?.let { File(it) }?.mkdirs()
                zipFile.createNewFile()
            }
            val zipSuc = ZipUtils.zipFiles(
                paths,
                zipFile.absolutePath
            )
            if (zipSuc && zipFile.exists()) {
                // Size is in whole kilobytes, so a zip under 1024 bytes gives 0 and doUpload
                // rejects it.
                val fileSize = zipFile.length() / 1024
                function?.invoke("zipSuc", mapOf("zip" to zipFile.path, "size" to fileSize.toString()))
                return Pair(zipFile, fileSize)
            } else {
                Pair(null, 0L)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            function?.invoke("zipErr", mapOf("exception" to e.message.toString()))
            Pair(null, 0L)
        }
    }

    private fun doUpload(
        context: Context,
        file: File?,
        size: Long,
        ossUploadBean: OssUploadBean,
        function: ((phase: String, params: Map<String, String>?) -> Unit?)?,
    ) {
        if (file == null || size <= 0) {
            if (file == null) {
                function?.invoke("upload", mapOf("success" to "false", "reason" to "file is null"))
            } else {
                function?.invoke("upload", mapOf("success" to "false", "reason" to "size is null"))
            }
            uploading = true
            return
        }
        // maxFileSize is in megabytes and size in kilobytes: with maxFileSize 5 the limit is 5120,
        // so a 6000 KB zip is rejected, while 0 or less turns the limit off.
        if (ossUploadBean.maxFileSize > 0 && ossUploadBean.maxFileSize * 1024 < size) {
            function?.invoke("upload", mapOf("success" to "false", "reason" to "local size  $size kb opt size ${ossUploadBean.maxFileSize} mb"))
            uploading = true
            return
        }
        OssFileUploader.uploadLocalFile(context, ossUploadBean, file.path) { success, remoteUrl, message ->
            if (success) {
                // A success with an empty URL sends no phase callback but still frees the slot
                // below.
                if (!TextUtils.isEmpty(remoteUrl)) {
                    function?.invoke(
                        "upload", mapOf("success" to "true", "reason" to (message ?: ""), "file" to remoteUrl!!)
                    )
                }
            } else {
                function?.invoke("upload", mapOf("success" to "false", "reason" to (message ?: "")))
            }
            uploading = true
        }
    }

    fun upload(context: Context, ossUploadBean: OssUploadBean, function: ((phase: String, params: Map<String, String>?) -> Unit?)?) {
        runInBackground {
            val localPath = ossUploadBean.localPath
            val remoteFilName = ossUploadBean.remoteFileName
            if (localPath == null || remoteFilName == null) {
                function?.invoke("upload", mapOf("success" to "false", "reason" to "ossUploadBean localPath or remoteFilName is null"))
                return@runInBackground
            } else if (!uploading) {
                return@runInBackground
            }
            val filesDir = context.filesDir
            if (filesDir != null) {
                val zipDir = File(filesDir.canonicalPath + File.separator + "upload_log")
                // A localPath such as ../other resolves outside filesDir and the request is
                // refused; both checks are skipped when filesDir is null.
                val localOk = isWithinDir(filesDir, File(filesDir.canonicalPath + File.separator + localPath))
                val remoteOk = isWithinDir(zipDir, File(zipDir, "$remoteFilName.zip"))
                if (!localOk || !remoteOk) {
                    function?.invoke("upload", mapOf("success" to "false", "reason" to "ossUploadBean localPath or remoteFilName is invalid"))
                    return@runInBackground
                }
            }
            // The check is repeated under the lock so two background tasks that both passed the
            // earlier check cannot both claim the slot.
            synchronized(this) {
                if (!uploading) {
                    return@runInBackground
                }
                uploading = false
            }
            val pair = createZip(context, remoteFilName, buildFileList(context, localPath), function)
            doUpload(context, pair.first, pair.second, ossUploadBean, function)
        }
    }

}
