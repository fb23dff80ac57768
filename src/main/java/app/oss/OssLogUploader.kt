/*
 * Uploads a local file to OSS and then registers its stored path with the server. uploadVideo
 * hands the work to MainThread.executeAsync; uploadFileSync builds the object path, gets a client
 * with temporary credentials from createOssClient, puts the file, then reports the path with
 * feedbackId through OssUploader.uploadLog. The callback receives the path, posted through
 * MainThread.runDelayedOnMain, only when that report returns HTTP 200 and code 0; every other
 * outcome, exceptions included, invokes it with null directly on the thread doing the upload.
 */
package app.oss

import android.content.Context
import app.log.LogUtils
import app.task.MainThread
import app.util.TimeUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.core.common.utils.CommonUtils
import com.core.member.oss.OssUploadLogData
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import java.io.IOException
import java.util.Date

object OssLogUploader {
    fun uploadVideo(
        context: Context?,
        filePath: String,
        feedbackId: Int?,
        callback: Function1<String?, Unit>?
    ) {
        // Returns at once; the work runs in the block handed to MainThread.executeAsync.
        MainThread.executeAsync {
            uploadFileSync(filePath, context, callback, feedbackId)
        }
    }

    private fun uploadFileSync(
        filePath: String,
        context: Context?,
        callback: Function1<String?, Unit>?,
        feedbackId: Int?
    ) {
        //上传文件OSS的唯一路径
        val objectKey = UploadKeyBuilder.buildObjectKey(filePath)

        try {
            val videoUploadDir = buildUploadDirectory()
            // Full object path: the dated directory plus the key from UploadKeyBuilder, e.g.
            // uploads/member_logs/yyyy-MM-dd/userId-timestamp.mp4.
            val objectTokenObj = "$videoUploadDir$objectKey"

            val request =
                PutObjectRequest(
                    getBucketName(),
                    objectTokenObj,
                    filePath
                )
            // Null means the credential request failed; the caller gets null and nothing is
            // uploaded.
            val ossClient = createOssClient(context)
            if (ossClient == null) {
                callback?.invoke(null)
                return
            }

            // Blocks until the file is stored; SDK failures surface as ClientException or
            // ServiceException and land in the catches below.
            ossClient.putObject(request)
            val logData = OssUploadLogData().apply {
                file_path = objectTokenObj
                feedback_id = feedbackId
            }

            val result = OssUploader.uploadLog(
                logData
            )
            LogUtils.getInstance().d(
                "OssServiceKt",
                "uploadVideo = $result"
            )
            // httpCode is the transport status and code the server's own result; both must signal
            // success.
            if (result.httpCode == 200) {
                if (result.code == 0) {
                    MainThread.runDelayedOnMain {
                        notifyUploadResult(callback, objectTokenObj)
                    }
                } else {
                    callback?.invoke(null)
                }
            } else {
                callback?.invoke(null)
            }
        } catch (e: ClientException) {
            callback?.invoke(null)
        } catch (e: ServiceException) {
            callback?.invoke(null)
        } catch (e: Exception) {
            callback?.invoke(null)
        }
    }

    /**
     * 回调
     */
    private fun notifyUploadResult(callback: Function1<String?, Unit>?, targetTokenObj: String) {
        callback?.invoke(targetTokenObj)
    }

    fun getBucketName(): String {
        return "sampleapp-client-log"
    }

    /**
     * 创建OssClient
     * @param context
     * @return OssClient
     */
    @Throws(IOException::class)
    fun createOssClient(context: Context?): OSS? {
        val result = OssUploader.fetchAuth()
        if (result.isSuccessful) {
            val ossData = result.data
            val mConfig: ClientConfiguration = ClientConfiguration()
            mConfig.connectionTimeout = 15 * 1000 // 连接超时，15秒
            mConfig.socketTimeout = 15 * 1000 // socket超时，15秒
            mConfig.maxConcurrentRequest = 10 // 最大并发请求数
            mConfig.maxErrorRetry = 2 // 失败后最大重试次数
            // Temporary credentials from fetchAuth; null fields in the response are passed through
            // as they are.
            val ossAuthData = OSSStsTokenCredentialProvider(
                ossData?.access_key_id,
                ossData?.access_key_secret,
                ossData?.access_token
            )
            val endpoint = ossData?.endpoint
            return OSSClient(context, endpoint, ossAuthData, mConfig)
        }
        return null
    }


    /**
     * 构建上传文件的目录
     * @return 云端存储-上传目录字符串
     */
    fun buildUploadDirectory(): String {
        // The test configuration writes under uploads-dev instead of uploads, and each day gets
        // its own folder from the current date.
        return if (CommonUtils.isTestConfig()) {
            "uploads-dev/member_logs/" + TimeUtils.formatDate(
                Date(),
                "yyyy-MM-dd"
            ) + "/"
        } else {
            "uploads/member_logs/" + TimeUtils.formatDate(
                Date(),
                "yyyy-MM-dd"
            ) + "/"
        }
    }
}
