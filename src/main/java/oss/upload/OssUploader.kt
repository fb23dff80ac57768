/*
 * Uploads a local file to an OSS bucket with temporary STS credentials and asks the service to
 * call a server back once the object is stored. upload checks the bean's fields in a fixed order:
 * keys, expiration, bucket and endpoint, then remote path and name. It stops at the first missing
 * one and reports a null key with a message. Otherwise it builds the object key, a client from
 * buildClient, and the callback parameters and variables, then starts an asynchronous put whose
 * outcome is reported through the same callback.
 */
package oss.upload

import android.content.Context
import com.obrovan.base.ossupload.oss.bean.OssUploadBean
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import app.thread.runInBackground
import java.io.File
import java.util.HashMap

object OssUploader {
    /**
     * The callback receives the object key and a success message when the upload works, or null
     * and an error text for any failed check, exception or upload failure.
     */
    fun upload(
        context: Context,
        ossUploadBean: OssUploadBean,
        filePath: String,
        callback: ((String?, String) -> Unit)?
    ) {
        // All checks and the upload request run inside the runInBackground block; each early exit
        // uses the labelled return to leave only that block.
        runInBackground {
            if (ossUploadBean.accessKeyId == null || ossUploadBean.accessKeySecret == null || ossUploadBean.accessToken == null) {
                callback?.invoke(null, "ossUploadBean oss key is null")
                return@runInBackground
            }
            // An expiration of 0 is rejected the same way as a missing one.
            if (ossUploadBean.expiration == null || ossUploadBean.expiration == 0L) {
                callback?.invoke(
                    null,
                    "ossUploadBean oss expiration is null or expiration is 0"
                )
                return@runInBackground
            }

            if (ossUploadBean.bucket == null || ossUploadBean.endpoint == null) {
                callback?.invoke(null, "ossUploadBean  bucket or endpoint is null")
                return@runInBackground
            }
            if (ossUploadBean.remotePath == null || ossUploadBean.remoteFileName == null) {
                callback?.invoke(
                    null,
                    "ossUploadBean  remoteFileName or remotePath is null"
                )
                return@runInBackground
            }

            // The catch clauses only handle exceptions thrown while the request and client are
            // being built; a failed asynchronous put is reported through onFailure instead.
            try {
                // 上传至OSS
                val targetObj =
                    "${ossUploadBean.remotePath}${File.separator}${ossUploadBean.remoteFileName}.zip"
                // The key joins remotePath, File.separator, remoteFileName and a fixed .zip
                // suffix, so "logs" and "a" become "logs/a.zip" with a "/" separator; this same
                // key is passed to the callback on success.
                val putRequest = PutObjectRequest(ossUploadBean.bucket, targetObj, filePath)
                // The non-null assertions depend on the checks above having already returned for
                // every null field.
                val ossClient = buildClient(
                    context,
                    ossUploadBean.endpoint!!,
                    ossUploadBean.accessKeyId!!,
                    ossUploadBean.accessKeySecret!!,
                    ossUploadBean.accessToken!!,
                    ossUploadBean.expiration!!
                )

                // Without a callback URL the upload is abandoned and never sent.
                if (ossUploadBean.ossCallbackUrl != null) {
                    val callbackParam = HashMap<String, String>()
                    callbackParam["callbackUrl"] = ossUploadBean.ossCallbackUrl ?: ""
                    // The dollar signs are escaped so the placeholders reach the service as
                    // literal text; the x:id and x:cli_msg_id placeholders match the keys set in
                    // callbackVars below.
                    callbackParam["callbackBody"] =
                        "{\"bucket\":\${bucket},\"object\":\${object},\"id\":\${x:id},\"cli_msg_id\":\${x:cli_msg_id}}"
                    callbackParam["callbackBodyType"] = "application/json"
                    putRequest.setCallbackParam(callbackParam)
                } else {
                    callback?.invoke(null, "ossUploadBean  callbackParam is null")
                    return@runInBackground
                }

                // Only the client id is checked here; a missing ossCallbackVarId is sent as an
                // empty string.
                if (ossUploadBean.ossCallbackVarClientId != null) {
                    val callbackVars = HashMap<String, String>()
                    callbackVars["x:id"] = ossUploadBean.ossCallbackVarId ?: ""
                    callbackVars["x:cli_msg_id"] = ossUploadBean.ossCallbackVarClientId ?: ""
                    putRequest.setCallbackVars(callbackVars)
                } else {
                    callback?.invoke(null, "ossUploadBean  callbackVars is null")
                    return@runInBackground
                }


                ossClient.asyncPutObject(putRequest, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        // The server's callback reply is only placed in the message text, while
                        // the first argument is the object key.
                        val callbackResult = result?.serverCallbackReturnBody
                        callback?.invoke(
                            targetObj,
                            "success path=$targetObj callback $callbackResult"
                        )
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: com.alibaba.sdk.android.oss.ClientException?,
                        serviceException: com.alibaba.sdk.android.oss.ServiceException?
                    ) {
                        // The message takes the client exception's text first and uses the service
                        // exception's text only when the first one is null.
                        callback?.invoke(
                            null,
                            "onFailure  errorCode clientException or ServiceException ${clientException?.message ?: serviceException?.message}" +
                                    "targetTokenObj=$targetObj filePath=$filePath"
                        )
                    }
                })

            } catch (e: com.alibaba.sdk.android.oss.ClientException) {
                callback?.invoke(null, "clientException" + e.message)
            } catch (e: com.alibaba.sdk.android.oss.ServiceException) {
                callback?.invoke(null, "ServiceException" + e.message)
            } catch (e: java.lang.Exception) {
                callback?.invoke(null, "Exception" + e.message)
            }
        }

    }

    // expiredTime is accepted but not passed on to the credential provider
    private fun buildClient(
        context: Context,
        endpoint: String,
        ak: String,
        sk: String,
        token: String,
        expiredTime: Long
    ): OSS {
        val provider = OSSStsTokenCredentialProvider(ak, sk, token)
        val config = ClientConfiguration().apply {
            // Both timeouts are in milliseconds, so 15 * 1000 gives 15 seconds; failed requests
            // are retried at most twice.
            connectionTimeout = 15 * 1000
            socketTimeout = 15 * 1000
            maxConcurrentRequest = 10
            maxErrorRetry = 2
        }

        return OSSClient(context, endpoint, provider, config)
    }
}
