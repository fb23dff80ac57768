/*
 * Declares Retrofit endpoints for reporting a member, blocking a member and listing report
 * categories, each addressed by a path relative to the client's base URL.
 */
package api

import com.core.common.api.ApiResult
import com.core.common.api.ResponseBaseBean
import com.core.common.bean.member.ReportData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import net.rallazo.ApiCall

/**
 * 举报相关接口
 */
interface ReportApi {

    /**
     * Every report field travels as a query parameter on the POST under a bracketed report[...]
     * name; Retrofit leaves out any parameter whose value is null, so unset fields are not sent.
     */
    @POST("v1/reports/member")
    fun reportMember(
        @Query("target_id")
        target_id: String?,
        @Query("report[reason]")
        reason: String?,
        @Query("report[report_type]")
        report_type: String?,
        @Query("report[report_money]")
        report_money: String?,
        @Query("report[report_category]")
        report_category: String?,
        @Query("report[report_sub_category]")
        report_sub_category: String?,
        @Query("report[big_account_id]")
        big_account_id: String?,
        @Query("report[is_block]")
        is_block: String?,
        @Query("report[report_source]")
        report_source: String?,
        @Query("report[report_source_id]")
        report_source_id: String?,
        @Query("report[report_email]")
        report_email: String?
    ): Call<ResponseBaseBean<ApiResult?>>


    /**
     * This returns the library's ApiCall instead of Retrofit's Call, so the Retrofit instance that
     * creates this interface needs a call adapter for that type.
     */
    @POST("v1/relations/block")
    fun blockMember(@Query("member_id") memberId: String,
                    @Query("action") action: String): ApiCall<String>


    /**
     * 举报所有的分类原因
     */
    @GET("v1/reports/categories")
    fun getReportCategories(
        @Query("targetId")
        targetId: String?,
        @Query("source")
        source: Int
    ): Call<ResponseBaseBean<List<ReportData>?>>
}
