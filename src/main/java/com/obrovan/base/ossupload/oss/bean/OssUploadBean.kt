package com.obrovan.base.ossupload.oss.bean

/**
 * One OSS upload the server asked for: STS credentials, bucket and endpoint, the local file and
 * where it goes, and the upload callback settings.
 */
class OssUploadBean {
    var localPath: String? = null
    var remotePath: String? = null
    var remoteFileName: String? = null
    var maxFileSize: Long = 0L
    var bucket: String? = null
    var endpoint: String? = null
    var accessToken: String? = null
    var accessKeySecret: String? = null
    var accessKeyId: String? = null
    var expiration: Long? = null
    var ossCallbackUrl: String? = null
    var ossCallbackVarClientId: String? = null
    var ossCallbackVarId: String? = null
}
