package app.oss

import com.core.member.oss.OssAuthData
import com.core.member.oss.OssUploadLogData
import lg.a_2
import lg.f_2
import lg.o_2
import net.rallazo.ApiCall

interface OssUploadApi{
    /**
     * Both calls return ApiCall objects, which OssUploader runs through execute2.
     */
    @f_2("auth/v1/aliyun/oss")
    fun fetchOssAuth(): ApiCall<OssAuthData>

    @o_2("members/v1/upload_logs")
    fun uploadLogs(@a_2 ossUploadLogData: OssUploadLogData): ApiCall<Any>
}
