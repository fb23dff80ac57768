/*
 * Contract between the gift presenter and the panel UI. GiftShowPresenter reads targetMemberList
 * and sceneType from it and pushes sub-panel gifts, orientation and rose counts back. The
 * remaining members cover refreshes, combo effects, rose purchase and the no-coin dialog.
 */
package com.business.gift.panel.panel

import chat.RoomType
import com.business.gift.panel.bean.GiftResponse
import com.core.common.bean.gift.Gift
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.GiftProgressBarResponse
import com.core.common.bean.member.response.GiftSendResponse
import giftpanel.GiftPanel
import giftpanel.GiftPanelApi

interface GiftPanelView {

    val config: GiftPanelApi.PanelConfig?

    val giftBoxesData: GiftResponse?

    fun setSubPanelData(id: String?, gifts: MutableList<Gift>?)

    /**
     * GiftShowPresenter calls this only when targetMemberList is non-empty.
     */
    fun showMemberListPanel()

    fun showMemberListTips()

    fun refreshSubPanelData(id: String?)

    fun refreshConsumeLevel()

    fun refreshBackpack()

    fun refreshGiftList()

    // 横竖屏礼物面板
    fun setOrientation(orientation: GiftPanel.GiftPanelOrientation)

    fun refreshProgressBar(gift: Gift?, pb: GiftProgressBarResponse.ProgressBarInfo?)

    fun showComboEffect(info: GiftSendResponse.ContinuousInfo?)

    // 购买玫瑰
    fun buyRose(isBuyMore: Boolean? = false)

    /**
     * Written by GiftShowPresenter.refreshRoseCounts only when the repository call succeeds.
     */
    var roseCounts: Long

    fun showNoCoinDialog()

    val curSubGiftMode: String?

    val targetMemberList: List<Member>?

    val targetMember: Member?
    val sceneId: String?
    val sceneType: RoomType?
    val mListener: GiftPanelApi.PanelListener?
}
