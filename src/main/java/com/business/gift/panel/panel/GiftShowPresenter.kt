/*
 * Drives the gift panel from repository results. Each load method passes the result to its
 * callback on success and null on failure, while refreshRoseCounts writes the count into the view
 * only on success. showPanel starts a new session id, picks the panel orientation, fills each gift
 * box's sub-panel, then refreshes the rose count. Orientation comes from a configured collection
 * checked against the current user's converted id modulo 10. loadTargetMemberList shows the member
 * list panel when there are targets, and otherwise shows tips only in voice rooms.
 */
package com.business.gift.panel.panel

import logging.LoggerFactory
import chat.RoomType
import com.business.gift.common.configuration.GiftConfiguration
import com.business.gift.panel.bean.GiftResponse
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.GiftProgressBarResponse
import gift.GiftRepository
import giftpanel.GiftPanel
import store.GiftModel
import user.UserManager
import app.util.MemberUidConverter
import java.util.UUID

/**
 * 礼物面板的额外逻辑处理.
 */
class GiftShowPresenter(
    private val view: GiftPanelView?,
    private val model: GiftModel?
) : GiftPresenter {
    // 是否进行面板样式分流检测
    private var styleCheckEnabled = true

    override fun refreshRoseCounts() {
        GiftRepository.getRoseCount { success, roseNums ->
            if (success) {
                view?.roseCounts = roseNums
            }
        }
    }

    override fun loadOperationPosition(cb: (OperationPositionBean?) -> Unit) {
        GiftRepository.getOperation { success, bean ->
            if (success) {
                cb(bean)
            } else {
                cb(null)
            }
        }
    }

    override fun loadGiftProgressBar(giftId: Int?, userLevel: Int?, cb: (GiftProgressBarResponse?) -> Unit) {
        GiftRepository.getProgressBar(giftId, userLevel) { success, response ->
            if (success) {
                cb(response)
            } else {
                cb(null)
            }
        }
    }

    // 一次礼物面板显示的会话标识.
    private var sessionId: String? = null

    override fun showPanel(response: GiftResponse?) {
        sessionId = UUID.randomUUID().toString()
        checkGiftPanelStyle()
        showSubPanel(response)
        refreshRoseCounts()
    }

    override fun loadTargetMemberList() {
        LoggerFactory.getLogger().i("GiftShowPresenter", "loadTargetMemberList:: ")
        // With an empty or null target list, only voice rooms get the tips; other scenes show
        // nothing.
        if (view?.targetMemberList.isNullOrEmpty()) {
            if (view?.sceneType === RoomType.LADO_VOICE_ROOM) {
                view?.showMemberListTips()
            }
        } else {
            view?.showMemberListPanel()
        }
    }

    override fun showGiftPanel(sceneId: String?, giftType: String?, action: (GiftResponse?) -> Unit) {
        LoggerFactory.getLogger().i("GiftShowPresenter", "showGiftPanel:: ")
        // Only the success flag and response are used; the two middle callback values are ignored.
        GiftRepository.getGiftList(sceneId, giftType) { s, _, _, response ->
            if (s) {
                action(response)
            } else {
                action(null)
            }
        }
    }

    override fun loadTargetMember(cb: (Member?) -> Unit) {
        GiftRepository.getConsumeLevel { success, consumeLevelR ->
            if (success) {
                cb(consumeLevelR)
            } else {
                cb(null)
            }
        }
    }

    // 检测分流面板
    fun checkGiftPanelStyle() {
        // styleCheckEnabled is only read in this class, so every showPanel runs the check.
        if (styleCheckEnabled) {
            LoggerFactory.getLogger().i("GiftShowPresenter", "checkGiftPanelStyle:: ")
        } else {
            return
        }
        val configuration = GiftConfiguration.getInstance()
        val gift_panel_style_test = configuration?.gift_panel_style_test

        val idStr = UserManager.getInstance().getCurrentUser().id?.takeIf {
            it.isNotBlank()
        }?.let {
            MemberUidConverter.convert(it, MemberUidConverter.UidType.MEMBER)
        }
        // A missing or blank user id gives 0, so idMod10 is 0 and the user is placed in the
        // vertical group only if the config contains 0.
        val lastIdNum = idStr?.toInt() ?: 0
        // Example: a converted id of 12345 gives idMod10 = 5.
        val idMod10 = lastIdNum % 10
        LoggerFactory
            .getLogger().d("GiftShowPresenter", "checkGiftPanelStyleTest:: lastIdNum = $idMod10  config=$gift_panel_style_test")

        // A null config, or one without idMod10, keeps the horizontal layout.
        if (gift_panel_style_test?.let { idMod10 in it } == true) {
            LoggerFactory.getLogger().i("GiftShowPresenter", "checkGiftPanelStyle:: VERTICAL")
            view?.setOrientation(GiftPanel.GiftPanelOrientation.VERTICAL)
        } else {
            LoggerFactory.getLogger().i("GiftShowPresenter", "checkGiftPanelStyle:: HORIZONTAL")
            view?.setOrientation(GiftPanel.GiftPanelOrientation.HORIZONTAL)
        }
    }

    // 构造状态型面板的数据
    fun showSubPanel(giftBoxesData: GiftResponse?) {
        LoggerFactory.getLogger().i("GiftShowPresenter", "showSubPanel")
        // A null response or a null boxes list leaves sub-panels untouched; otherwise each box id
        // is paired with its own gift list.
        if (giftBoxesData == null) {
            return
        }
        giftBoxesData.boxes?.forEach {
            view?.setSubPanelData(it.id, it.gifts)
        }
    }
}
