/*
 * Declares one Retrofit GET that fetches the live-room user list as an ApiCall.
 */
package live.repository

import com.quararo.iwee.live.data.UserListBean
import retrofit2.http.GET
import net.rallazo.ApiCall

interface LiveUserListApi {
    @GET("live/v1/love_room/user_list_new")
    fun getUserList(): ApiCall<UserListBean>
}
