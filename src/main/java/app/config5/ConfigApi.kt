/*
 * Declares the Retrofit GET endpoints for configuration data: feedback categories, game list,
 * static and full app configuration, a custom pay URL, an H5 zip URL and ad placement info. Every
 * method except getTargetPayConfig returns an ApiCall, which callers bind with async;
 * ConfigRepository and AppConfigLoader build this interface through RetrofitClient and own the
 * callbacks. Some paths start with a slash and some don't. Under Retrofit, that decides whether
 * the path resolves from the host root or is appended to the base URL's path.
 */
package app.config5

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.AdPlacementInfoBean
import com.core.common.bean.member.PayFeedbackConfigBean
import com.core.common.bean.member.response.GameListBean
import com.core.common.utils.CommonUtils
import com.quararo.config.bean.AppConfiguration
import com.quararo.config.bean.H5ZipBean
import com.quararo.config.bean.TargetPayConfig
import retrofit2.http.GET
import retrofit2.http.Query
import net.rallazo.ApiCall

interface ConfigApi {
    @GET("v1/feedback/categories")
    fun getPayFeedbackConfig(
        @Query(value = "category") type: String = "Pay",
    ): ApiCall<PayFeedbackConfigBean>

    /**
     * A null type leaves game_list_type out of the query, since Retrofit drops null query values.
     */
    @GET("/v1/api/game_list")
    fun getGameList(
        @Query(value = "game_list_type") game_list_type: Int?
    ): ApiCall<GameListBean>

    @GET("members/v1/config/static")
    fun getStaticConfig(): ApiCall<AppConfiguration>

    /**
     * Unless passed, area_short is read from the SIM country on every call. This method returns
     * a retrofit2.Call rather than ApiCall, so callers attach a retrofit2.Callback through enqueue instead of async.
     */
    @GET("/auth/v1/get_custom_url")
    fun getTargetPayConfig(
        @Query(value = "scene") scene: String?,
        @Query(value = "extra") extra: String?,
        @Query(value = "area_short") area_short: String = CommonUtils.getSimCountry()
    ): retrofit2.Call<ResponseBaseBean<TargetPayConfig>>

    @GET("/v1/device/h5_dist_zip_url")
    fun getH5DistZipUrl(
        @Query(value = "local_url") local_url: String?
    ): ApiCall<H5ZipBean>

    @GET("/v1/device/get_ad_placement_info")
    fun getAdPlacementInfo(): ApiCall<AdPlacementInfoBean>

    /**
     * AppConfigLoader.fetchAppConfigFull reaches this through RetrofitClient's FULL mode, while
     * getStaticConfig is used with BASIC mode.
     */
    @GET("members/v1/getcfg")
    fun getAppConfig(): ApiCall<AppConfiguration>
}
