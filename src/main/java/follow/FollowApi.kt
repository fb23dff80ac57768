/*
 * Declares two Retrofit POST endpoints under /v1/relations; each sends the caller's string map as
 * the request body and answers with an ApiCall of FollowBean.
 */
package follow

import com.core.common.bean.member.response.FollowBean
import net.rallazo.ApiCall
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Follow and unfollow a member; the body holds target_id.
 */
interface FollowApi {
    @POST("/v1/relations/follow")
    @JvmSuppressWildcards
    fun follow(@Body request: HashMap<String, String>): ApiCall<FollowBean>

    @POST("/v1/relations/unfollow")
    @JvmSuppressWildcards
    fun unfollow(@Body request: HashMap<String, String>): ApiCall<FollowBean>
}
