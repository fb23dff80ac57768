/*
 * Declares the presenter side of the gift panel: callback-based loads of operation position,
 * progress bar, target member and gift list, plus showPanel and rose count refresh. In
 * GiftShowPresenter, these callbacks receive null on failure.
 */
package com.business.gift.panel.panel

import com.business.gift.panel.bean.GiftResponse
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.GiftProgressBarResponse

interface GiftPresenter {

    /**
     * 刷新玫瑰数量.
     */
    fun refreshRoseCounts()

    fun loadOperationPosition(cb: (OperationPositionBean?) -> Unit)

    fun loadGiftProgressBar(giftId: Int?, userLevel: Int?, cb: (GiftProgressBarResponse?) -> Unit)

    fun showPanel(response: GiftResponse?)
    fun loadTargetMemberList()
    fun showGiftPanel(sceneId: String?, giftType: String?, action: (GiftResponse?) -> Unit)
    fun loadTargetMember(cb: (Member?) -> Unit)

}
