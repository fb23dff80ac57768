package app.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Downloads of gift and emoji resource files by their full url.
 */
interface GiftService {
    @Streaming
    @GET
    fun download(@Url url: String?): Call<ResponseBody>
}
