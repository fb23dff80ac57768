/*
 * Retrofit form-encoded POST calls to one device registration path: one sends the device token
 * under an Authorization header, the other sends it with no header.
 */
package app.push

import http.ApiRequest
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface PushApi {

    @POST("/base/push/register")
    @FormUrlEncoded
    fun registerDevice(
        @Header("Authorization") token: String,
        @Field("Platform") platform: Int,
        @Field("DeviceToken") deviceToken: String?
    ): ApiRequest<Any>?

    @POST("/base/push/register")
    @FormUrlEncoded
    fun registerGuestDevice(
        @Field("DeviceToken") deviceToken: String?,
        @Field("Platform") platform: Int
    ): ApiRequest<Any>?
}
