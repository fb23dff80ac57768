package api

import com.core.common.api.ApiResult
import com.core.common.api.ResponseBaseBean
import com.core.common.bean.member.ReportData
import jg.b_2
import lg.f_2
import lg.o_2
import lg.t_2
import net.rallazo.ApiCall

/**
 * 举报相关接口
 */
interface ReportApi {

    /**
     * Every value is a String, including the money, block flag and email. Keys use the report[...]
     * form.
     */
    @o_2("v1/reports/member")
    fun reportMember(
        @t_2("target_id")
        target_id: String,
        @t_2("report[reason]")
        reason: String,
        @t_2("report[report_type]")
        report_type: String,
        @t_2("report[report_money]")
        report_money: String,
        @t_2("report[report_category]")
        report_category: String,
        @t_2("report[report_sub_category]")
        report_sub_category: String,
        @t_2("report[big_account_id]")
        big_account_id: String,
        @t_2("report[is_block]")
        is_block: String,
        @t_2("report[report_source]")
        report_source: String,
        @t_2("report[report_source_id]")
        report_source_id: String,
        @t_2("report[report_email]")
        report_email: String
    ): b_2<ResponseBaseBean<ApiResult?>>


    /**
     * action receives "block" or "cancel" from BlackListRepository.follow.
     */
    @o_2("/v1/relations/block")
    fun blockMember(@t_2("member_id") memberId: String,
                    @t_2("action") action: String): ApiCall<String>


    /**
     * 举报所有的分类原因
     */
    @f_2("v1/reports/categories")
    fun getReportCategories(
        @t_2("targetId")
        targetId: String,
        @t_2("source")
        source: Int
    ): b_2<ResponseBaseBean<List<ReportData?>?>>
}
