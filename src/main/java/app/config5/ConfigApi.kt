package app.config5

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.AdPlacementInfoBean
import com.core.common.bean.member.PayFeedbackConfigBean
import com.core.common.bean.member.response.GameListBean
import com.core.common.utils.CommonUtils
import com.quararo.config.bean.AppConfiguration
import com.quararo.config.bean.H5ZipBean
import com.quararo.config.bean.TargetPayConfig
import lg.f_2
import lg.t_2
import net.rallazo.ApiCall

interface ConfigApi {
    /**
     * category defaults to "Pay" when callers omit it.
     */
    @f_2("v1/feedback/categories")
    fun getPayFeedbackConfig(
        @t_2(value = "category") type: String = "Pay",
    ): ApiCall<PayFeedbackConfigBean>

    @f_2("/v1/api/game_list")
    fun getGameList(
        @t_2(value = "game_list_type") game_list_type: Int?
    ): ApiCall<GameListBean>

    @f_2("members/v1/config/static")
    fun getStaticConfig(): ApiCall<AppConfiguration>

    /**
     * Unless passed, area_short is read from the SIM country on every call. This method returns
     * jg.b_2 rather than ApiCall, so callers attach a jg.d_2 through q instead of async.
     */
    @f_2("/auth/v1/get_custom_url")
    fun getTargetPayConfig(
        @t_2(value = "scene") scene: String?,
        @t_2(value = "extra") extra: String?,
        @t_2(value = "area_short") area_short: String = CommonUtils.getSimCountry()
    ): jg.b_2<ResponseBaseBean<TargetPayConfig>>

    @f_2("/v1/device/h5_dist_zip_url")
    fun getH5DistZipUrl(
        @t_2(value = "local_url") local_url: String?
    ): ApiCall<H5ZipBean>

    @f_2("/v1/device/get_ad_placement_info")
    fun getAdPlacementInfo(): ApiCall<AdPlacementInfoBean>

    @f_2("members/v1/getcfg")
    fun getAppConfig(): ApiCall<AppConfiguration>
}
