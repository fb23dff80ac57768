package com.zaldanor.home

import tab.TabItem
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.BannedMoment
import com.core.common.bean.member.HomePageBean
import com.core.common.bean.member.Member
import com.core.common.bean.member.SignData
import com.zaldanor.bean.DailyCoinBean

/**
 * Every method except addTabs takes nullable arguments, so implementations must handle null.
 */
interface HomeView {

    fun addTabs(tabs:List<TabItem>,flags:Int)

    fun updateTab(flag:Int,tab: TabItem?)

    fun showNewBannedDialog(it: BannedMoment?)

    fun updateVipReward(it: DailyCoinBean?)
    /**
     * Unlike MainFragmentView.showMainBuyCoin, this takes a String rather than a Boolean check.
     */
    fun showMainBuyCoin(string: String?)
    fun showPop(it: OperationPositionBean?)
    fun showMomentGuideView(it: HomePageBean.MomentRemindBean?)
    fun showDefaultDialog(it: String?)
    fun showSignDialog(it:SignData?)
    fun setFlagSecure(it: Boolean?)
    fun showEvaluationDialog(score:Int?,content: String?,member: Member?)
    fun checkUpdate(it:Int?)
}
