/*
 * Retrofit endpoints that fetch OSS upload credentials and post a log-upload record; OssUploader
 * executes both.
 */
package app.oss

import com.core.member.oss.OssAuthData
import com.core.member.oss.OssUploadLogData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import net.rallazo.ApiCall

interface OssUploadApi{
    @GET("auth/v1/aliyun/oss")
    fun fetchOssAuth(): ApiCall<OssAuthData>

    @POST("members/v1/upload_logs")
    fun uploadLogs(@Body ossUploadLogData: OssUploadLogData): ApiCall<Any>
}
