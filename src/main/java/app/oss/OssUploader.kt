/*
 * Runs OssUploadApi calls and returns their responses directly. It also checks a local file before
 * handing its upload to OssLogUploader. That upload reports success together with the resulting
 * path, and failure with null.
 */
package app.oss

import android.content.Context
import android.text.TextUtils
import app.task.MainThread
import app.util.NetworkUtils
import com.core.member.oss.OssUploadLogData
import java.io.File
import network.RetrofitClient
import net.rallazo.ApiResponse
import com.core.member.oss.OssAuthData

object OssUploader {
    fun fetchAuth(): ApiResponse<OssAuthData> {
        // Creates a new service proxy on each call and returns the result of execute2 directly.
        return RetrofitClient.instance.create(OssUploadApi::class.java).fetchOssAuth().execute2()
    }

    fun uploadLog(ossUploadLogData: OssUploadLogData): ApiResponse<Any> {
        return RetrofitClient.instance.create(OssUploadApi::class.java)
            .uploadLogs(ossUploadLogData).execute2()
    }


    fun uploadFile(context: Context?, path: String?, hash: Int?, callback: ((success: Boolean, finalFilePath: String?) -> Unit)?) {
        // Missing context, no network or an empty path invoke the callback on the caller's thread;
        // a missing file instead posts it to the main thread.
        if (context == null || !NetworkUtils.isNetworkConnected(context)) {
            callback?.invoke(false, null)
            return
        }
        if (TextUtils.isEmpty(path)) {
            callback?.invoke(false, null)
            return
        }

        // path is non-empty here because TextUtils.isEmpty rejects both null and empty strings.
        val file = File(path!!)
        if (!file.exists()) {
            MainThread.runDelayedOnMain {
                callback?.invoke(false, null)
            }
            return
        }

        OssLogUploader.uploadVideo(context, path, hash) { finalFilePath ->
            // A non-null path means the upload succeeded.
            if (finalFilePath != null) {
                callback?.invoke(true, finalFilePath)
            } else {
                callback?.invoke(false, null)
            }
        }
    }
}
