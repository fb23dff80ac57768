/*
 * Checks that the context is valid, the local path is non-empty and the file exists, then hands
 * the file to OssUploader and turns its result into a success flag plus remote URL.
 */
package oss.upload

import android.content.Context
import android.text.TextUtils
import com.obrovan.base.ossupload.oss.bean.OssUploadBean
import app.util.NetworkUtils
import java.io.File

object OssFileUploader {
    /**
     * 上传本地文件到OOS
     * @param mContext : 本地上下文
     * @param ossUploadBean ： 上传桶配置
     * @param localFilePath ： 本地文件路径
     * @param callback ： 回调成功和失败，
     * 成功返回success = true
     * 失败 success = false
     */
    fun uploadLocalFile(
        mContext: Context,
        ossUploadBean: OssUploadBean,
        localFilePath: String?,
        callback: ((success: Boolean, remoteFileUrl: String?, message: String?) -> Unit)?,
    ) {
        // Each failed check reports through the callback with a null URL and returns, so a null
        // callback makes failures silent.
        if (!NetworkUtils.isContextValid(mContext)) {
            callback?.invoke(false, null, "context is null")
            return
        }
        if (TextUtils.isEmpty(localFilePath)) {
            callback?.invoke(false, null, "localFilePath is null")
            return
        }
        val exists = File(localFilePath!!).exists()
        if (!exists) {
            callback?.invoke(false, null, "localFilePath is not exist")
            return
        }
        OssUploader.upload(mContext, ossUploadBean, localFilePath) { remoteUrl, message ->
            if (remoteUrl != null) {
                callback?.invoke(true, remoteUrl, message)
            } else {
                callback?.invoke(false, null, message)
            }
        }
    }
}
