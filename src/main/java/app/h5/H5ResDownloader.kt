/*
 * Fetches a config describing a zip of H5 resources, then downloads that zip over https only when
 * its URL differs from the one last recorded, unzips it into H5ResManager's directory and records
 * the URL on success. Control runs from fetchH5ResList to ConfigRepository, then to downloadRes,
 * which queues a DownloadTask; onCompleted hands the file to unzipRes and deletes it afterwards.
 * The only shared state is the H5_RES_URL entry in notClearCache, which needDownload reads,
 * saveUrl sets and resetUrl blanks. Every failure path blanks it, so the next fetch downloads
 * again.
 */
package app.h5

import android.text.TextUtils
import app.config3.ConfigLog
import app.config5.ConfigRepository
import app.storage.StorageInitializer
import app.task.MainThread
import app.util.FileUtil
import app.download.DownloadListener
import app.download.DownloadManager
import app.download.DownloadQueue
import app.download.DownloadTask
import h5.zip.H5FileZipWriter
import java.io.File
import java.io.FileInputStream

class H5ResDownloader {

    private val TAG = "H5ResDownloader"
    fun fetchH5ResList() {
        ConfigLog.logger().i(TAG, "downH5ResList:: ")
        // 旧缓存中的地址迁移到不清除的缓存中
        val oldCacheUrl = StorageInitializer.cache.getString(H5_RES_URL)
        // Removing the old entry after copying makes the migration run once; an empty value is not
        // migrated.
        if (oldCacheUrl != null && oldCacheUrl != "") {
            StorageInitializer.notClearCache.put(H5_RES_URL, oldCacheUrl)
            StorageInitializer.cache.remove(H5_RES_URL)
        }
        // Read after the migration, so a just-moved URL is the one passed on.
        val url = StorageInitializer.notClearCache.getString(H5_RES_URL)
        ConfigRepository.fetchH5Zip(url) { success, h5ZipBean ->
            if (success) {
                ConfigLog.logger().i(
                    TAG,
                    "downH5ResList:: res url=" + h5ZipBean?.url?.toString() + ", switch=" + h5ZipBean?.switch?.toString()
                )
                // This is the value H5ResManager.isSwitchOn compares against SwitchState.ON.
                StorageInitializer.notClearCache.putString(SWITCH_GROUP, h5ZipBean?.switch)
                MainThread.executeAsync {
                    // Retry count 10 is handed to the DownloadQueue in downloadRes.
                    downloadRes(h5ZipBean?.url, 10 )
                }
            } else {
                ConfigLog.logger().e(TAG, "downH5ResList:: error")
            }
        }
    }

    fun downloadRes(url: String?, retryCount: Int, force: Boolean = false, callback: ((String, Boolean) -> Unit)? = null) {
        ConfigLog.logger().i(TAG, "downloadRes:: url= $url, retryCount=$retryCount, forceDownload=$force")
        ConfigLog.logger().i(TAG, "downloadRes:: current thread=" + Thread.currentThread())
        var task: DownloadTask? = null
        if (url != null && url.startsWith("https://") && needDownload(url) || force) {
            val folderPath = H5ResManager.getH5Dir().toString() + File.separator
            task = DownloadManager.getInstance().newTask(url).setPath(folderPath, true)
                .setTag(url)
        }
        // Without a task the method returns and the callback is not invoked.
        if (task == null) {
            ConfigLog.logger().i(TAG, "downloadRes:: task is null")
            return
        }
        val taskQueue = DownloadQueue(object : TaskListenerAdapter() {
            override fun onCompleted(task: DownloadTask?) {

                ConfigLog.logger().i(TAG, "downloadRes:: completed task=" + task?.getUrl())
                // The zip is expected in the same H5 directory that unzipRes extracts into.
                val filePath: String = H5ResManager.getH5Dir().toString() + File.separator + task?.getFileName()
                val file = File(filePath)
                // A completion with no file on disk is handled like a failure: the stored URL is
                // blanked and the callback gets false.
                if (!file.exists()) {
                    ConfigLog.logger().e(
                        TAG,
                        "downloadRes:: completed:: download error code = " +
                                task?.getStatus() + ",msg=" + task?.getError()?.message
                                + " url=" + task?.getUrl()
                    )
                    resetUrl(task, task?.getError()?.message)
                    callback?.invoke(task?.getTag().toString(), false)
                    return
                }
                // The delete runs after unzipRes returns on every outcome, because unzipRes
                // catches its own exceptions.
                MainThread.executeAsync {
                    unzipRes(filePath, task, callback)

                    // 压缩包处理完了必须删除
                    FileUtil.deleteFile(filePath)
                }
            }

            override fun onFailed(task: DownloadTask?, throwable: Throwable?) {
                ConfigLog.logger().e(TAG, "downloadRes::  error msg=" + throwable?.message)
                callback?.invoke(task?.getTag().toString(), false)
                resetUrl(task, "download error msg=" + throwable?.message)
            }

        })
        taskQueue.setRetryCount(retryCount)
        taskQueue.addTasks(listOf(task))
        taskQueue.start()
    }

    /**
     * Returns false for a null or empty URL, otherwise true when it differs from the stored one.
     * For example, after resetUrl has stored "", any non-empty URL returns true.
     */
    fun needDownload(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val oldUrl = StorageInitializer.notClearCache.getString(H5_RES_URL)
        val needDownload = oldUrl != url
        ConfigLog.logger().i(TAG, "needDownload:: url = $url, oldUrl = $oldUrl")
        return needDownload
    }

    /**
     * Stores "" instead of removing the key, so needDownload treats every later non-empty URL as
     * new.
     */
    fun resetUrl(task: DownloadTask?, msg: String?) {
        StorageInitializer.notClearCache.putString(H5_RES_URL, "")
    }

    /**
     * The tag holds the URL set in downloadRes; this is called only after a successful unzip, so a
     * URL is recorded only once its content is extracted.
     */
    fun saveUrl(task: DownloadTask?) {
        StorageInitializer.notClearCache.putString(H5_RES_URL, task?.getTag().toString())
    }

    /**
     * writeToFile returns (success, message). Exceptions, such as the zip file failing to open,
     * take the same reset-and-false path as a reported failure.
     */
    fun unzipRes(filePath: String, task: DownloadTask?, callback: ((String, Boolean) -> Unit)?) {
        try {
            val result: Pair<Boolean, String> =
                H5FileZipWriter.writeToFile(FileInputStream(filePath), H5ResManager.getH5Dir() + File.separator)
            if (result.first) {
                ConfigLog.logger().i(TAG, "downloadRes:: unzip success url=" + task?.getUrl())
                saveUrl(task)
                callback?.invoke(task?.getTag().toString(), true)
            } else {
                ConfigLog.logger().e(TAG, "downloadRes:: unzip error msg-=" + result.second + " url=" + task?.getUrl())
                resetUrl(task, "unzip error msg=" + result.second)
                callback?.invoke(task?.getTag().toString(), false)
            }
        } catch (e: Exception) {
            ConfigLog.logger().e(TAG, "downloadRes:: unzip error msg=" + e.message + " url=" + task?.getUrl())
            resetUrl(task, "unzip error msg=" + e.message)
            callback?.invoke(task?.getTag().toString(), false)
        }
    }

    /**
     * Empty bodies for the other events let the anonymous listener in downloadRes override only
     * onCompleted and onFailed.
     */
    abstract class TaskListenerAdapter : DownloadListener() {
        override fun onWaiting(task: DownloadTask?, type: Int, code: Int) {}
        override fun onProgress(task: DownloadTask?, type: Int, size: Int) {}
        override fun onPaused(task: DownloadTask?, type: Int, code: Int) {}
        override fun onRemoved(task: DownloadTask?) {}
    }

    companion object {
        /**
         * Holds the last URL unzipped successfully, or "" after a failure.
         */
        private const val H5_RES_URL = "h5_res_url"
        /**
         * Must equal H5ResManager's SWITCH_GROUP string, since the manager reads what
         * fetchH5ResList writes.
         */
        private const val SWITCH_GROUP = "h5_res_switch"
    }
}
